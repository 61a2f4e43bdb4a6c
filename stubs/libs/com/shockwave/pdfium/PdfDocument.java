// Stand-in for pdfium-android's PdfDocument (see PdfiumCore): an open document's page sizes in points.
package com.shockwave.pdfium;

import android.graphics.RectF;
import android.os.ParcelFileDescriptor;

import java.util.ArrayList;
import java.util.List;

public class PdfDocument {
    /** Width and height in points, by page index. */
    final List<float[]> pageSizes = new ArrayList<>();
    ParcelFileDescriptor parcelFileDescriptor;

    PdfDocument() {
    }

    /**
     * pdfium's Meta carries the title, author and similar fields. This one is empty.
     */
    public static class Meta {
    }

    public static class Bookmark {
    }

    public static class Link {
        private final RectF bounds;
        private final Integer destPageIdx;
        private final String uri;

        public Link(RectF bounds, Integer destPageIdx, String uri) {
            this.bounds = bounds;
            this.destPageIdx = destPageIdx;
            this.uri = uri;
        }

        public Integer getDestPageIdx() {
            return destPageIdx;
        }

        public String getUri() {
            return uri;
        }

        public RectF getBounds() {
            return bounds;
        }
    }
}
