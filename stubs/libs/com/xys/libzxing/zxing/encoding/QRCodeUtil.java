// Replacement for com.xys.libzxing's QRCodeUtil, which no registry serves: makes a real QR code
// bitmap with zxing's QRCodeWriter and draws a logo over its centre.
package com.xys.libzxing.zxing.encoding;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.RectF;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

public class QRCodeUtil {

    /**
     * A size x size QR code of content, black on white. When logo is not null it is drawn in the
     * centre, logoScale (0..1) times the code's width; the highest error correction keeps the code
     * readable under it. Returns null for empty content or when zxing cannot encode it.
     */
    public static Bitmap createQRCodeBitmap(String content, int size, Bitmap logo, float logoScale) {
        if (content == null || content.isEmpty() || size <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException e) {
            return null;
        }
        int[] pixels = new int[size * size];
        for (int y = 0; y < size; y++) {
            for (int x = 0; x < size; x++) {
                pixels[y * size + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap qr = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        qr.setPixels(pixels, 0, size, 0, 0, size, size);
        if (logo != null && logoScale > 0 && logo.getWidth() > 0 && logo.getHeight() > 0) {
            float w = size * Math.min(logoScale, 1f);
            float h = w * logo.getHeight() / logo.getWidth();
            float left = (size - w) / 2f;
            float top = (size - h) / 2f;
            new Canvas(qr).drawBitmap(logo, new Rect(0, 0, logo.getWidth(), logo.getHeight()),
                    new RectF(left, top, left + w, top + h), null);
        }
        return qr;
    }
}
