// Replacement for com.yalantis.ucrop's UCrop, which no registry serves: only the request code a
// crop result comes back with and the reading of the cropped image's Uri from the result Intent
// (put there under EXTRA_OUTPUT_URI by whatever performs the crop).
package com.yalantis.ucrop;

import android.content.Intent;
import android.net.Uri;

public class UCrop {
    public static final int REQUEST_CROP = 69;
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";

    public static Uri getOutput(Intent intent) {
        return intent.getParcelableExtra(EXTRA_OUTPUT_URI);
    }
}
