// Stand-in for pdfium-android (com.shockwave.pdfium), whose native renderer is an Android build that
// can't load here; a renderer is not rebuilt. It has the members android-pdf-viewer's PDFView calls:
// it opens the document (from a file descriptor or bytes) with itext's PdfReader, counts its pages and
// their sizes, and draws each page blank (white). Documents have no links and no table of contents.
package com.shockwave.pdfium;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.RectF;
import android.os.ParcelFileDescriptor;

import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfReader;
import com.shockwave.pdfium.util.Size;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class PdfiumCore {
    private final int dpi;

    public PdfiumCore(Context context) {
        dpi = context.getResources().getDisplayMetrics().densityDpi;
    }

    /** Reads the document from the descriptor, which stays open until closeDocument. */
    public PdfDocument newDocument(ParcelFileDescriptor fd, String password) throws IOException {
        InputStream in = new FileInputStream(fd.getFileDescriptor());
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            bytes.write(buffer, 0, n);
        }
        PdfDocument document = newDocument(bytes.toByteArray(), password);
        document.parcelFileDescriptor = fd;
        return document;
    }

    public PdfDocument newDocument(byte[] data, String password) throws IOException {
        // A wrong or missing password makes itext throw its own BadPasswordException. pdfium
        // throws PdfPasswordException, so a catch for that type does not fire here.
        PdfReader reader = new PdfReader(data, password == null ? null : password.getBytes(StandardCharsets.UTF_8));
        try {
            PdfDocument document = new PdfDocument();
            for (int page = 1; page <= reader.getNumberOfPages(); page++) {
                Rectangle size = reader.getPageSizeWithRotation(page);
                document.pageSizes.add(new float[] {size.getWidth(), size.getHeight()});
            }
            return document;
        } finally {
            reader.close();
        }
    }

    public int getPageCount(PdfDocument doc) {
        return doc.pageSizes.size();
    }

    /** The page's size in pixels at the screen's density (a point is 1/72 inch). */
    public Size getPageSize(PdfDocument doc, int index) {
        float[] points = doc.pageSizes.get(index);
        return new Size(Math.round(points[0] * dpi / 72f), Math.round(points[1] * dpi / 72f));
    }

    /** A page needs no opening here: its index serves as its handle. */
    public long openPage(PdfDocument doc, int pageIndex) {
        return pageIndex;
    }

    /** Draws the page blank: the bitmap is filled white. */
    public void renderPageBitmap(PdfDocument doc, Bitmap bitmap, int pageIndex, int startX, int startY, int drawSizeX,
            int drawSizeY, boolean renderAnnot) {
        bitmap.eraseColor(Color.WHITE);
    }

    public void closeDocument(PdfDocument doc) {
        try {
            if (doc.parcelFileDescriptor != null) {
                doc.parcelFileDescriptor.close();
            }
        } catch (IOException ignored) {
            // already closed
        }
        doc.parcelFileDescriptor = null;
    }

    public PdfDocument.Meta getDocumentMeta(PdfDocument doc) {
        return new PdfDocument.Meta();
    }

    public List<PdfDocument.Bookmark> getTableOfContents(PdfDocument doc) {
        return new ArrayList<>();
    }

    public List<PdfDocument.Link> getPageLinks(PdfDocument doc, int pageIndex) {
        return new ArrayList<>();
    }

    /** Maps a rectangle in page points (origin bottom left) onto the page as drawn at start and size. */
    public RectF mapRectToDevice(PdfDocument doc, int pageIndex, int startX, int startY, int sizeX, int sizeY,
            int rotate, RectF coords) {
        // The rotate argument is ignored here, whereas pdfium's own mapping turns the rectangle by
        // the page rotation.
        float[] points = doc.pageSizes.get(pageIndex);
        float sx = sizeX / points[0];
        float sy = sizeY / points[1];
        return new RectF(startX + coords.left * sx, startY + (points[1] - coords.top) * sy,
                startX + coords.right * sx, startY + (points[1] - coords.bottom) * sy);
    }
}
