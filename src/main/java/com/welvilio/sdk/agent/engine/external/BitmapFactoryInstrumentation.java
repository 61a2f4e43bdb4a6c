/*
 * Static pass-throughs to four BitmapFactory decode calls with default options; results, including
 * null for input that can't be decoded, come back unchanged.
 */
package com.welvilio.sdk.agent.engine.external;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.InputStream;

/** The monitoring agent's wrappers around BitmapFactory: they decode as BitmapFactory does. */
public final class BitmapFactoryInstrumentation {
    private BitmapFactoryInstrumentation() {
    }

    public static Bitmap decodeFile(String pathName) {
        return BitmapFactory.decodeFile(pathName);
    }

    public static Bitmap decodeStream(InputStream is) {
        // The stream is read but not closed here; the caller still owns it.
        return BitmapFactory.decodeStream(is);
    }

    public static Bitmap decodeResource(Resources res, int id) {
        return BitmapFactory.decodeResource(res, id);
    }

    /**
     * offset and length pick the slice of data to decode: 0 and data.length decode the whole
     * array.
     */
    public static Bitmap decodeByteArray(byte[] data, int offset, int length) {
        return BitmapFactory.decodeByteArray(data, offset, length);
    }
}
