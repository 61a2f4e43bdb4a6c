// Replacement for com.xys.libzxing's CaptureActivity, which no registry serves: a scan screen
// started for a result. It decodes the frame it gets from the stand-in camera (FrameSource) with
// zxing's MultiFormatReader and returns the text as RESULT_OK with the extra "result", the name
// every caller reads in onActivityResult. A text that is one of the operation codes its callers
// read under "operation" (CA, RR, ER) is also returned under that extra. Back or "Cancel" returns
// RESULT_CANCELED. Views are built in code; the "type" extra some callers pass is not used.
package com.xys.libzxing.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.xys.libzxing.zxing.camera.FrameSource;

import java.util.Arrays;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class CaptureActivity extends Activity {
    private static final String EXTRA_RESULT = "result";
    private static final String EXTRA_OPERATION = "operation";
    private static final List<String> OPERATIONS = Arrays.asList("CA", "RR", "ER");

    private final Runnable onFrame = this::tryFrame;
    private TextView status;
    private boolean resumed;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        status = new TextView(this);
        status.setTextColor(Color.WHITE);
        status.setGravity(Gravity.CENTER);
        status.setText("Scanning: put the QR code in the frame");
        root.addView(status, new FrameLayout.LayoutParams(-1, -1));
        Button cancel = new Button(this);
        cancel.setText("Cancel");
        cancel.setOnClickListener(v -> {
            setResult(RESULT_CANCELED);
            finish();
        });
        root.addView(cancel, new FrameLayout.LayoutParams(-2, -2,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);
    }

    @Override
    protected void onResume() {
        super.onResume();
        resumed = true;
        FrameSource.watch(onFrame);
        tryFrame(); // a frame may already be waiting
    }

    @Override
    protected void onPause() {
        resumed = false;
        FrameSource.watch(null);
        super.onPause();
    }

    private void tryFrame() {
        if (!resumed || isFinishing()) {
            return;
        }
        Bitmap frame = FrameSource.take();
        if (frame == null) {
            return;
        }
        String text = decode(frame);
        if (text == null) {
            status.setText("No code found, try again");
            return;
        }
        Intent data = new Intent();
        data.putExtra(EXTRA_RESULT, text);
        if (OPERATIONS.contains(text)) {
            data.putExtra(EXTRA_OPERATION, text);
        }
        setResult(RESULT_OK, data);
        finish();
    }

    /** The text of the first barcode zxing finds in the bitmap, or null. */
    static String decode(Bitmap bitmap) {
        int w = bitmap.getWidth();
        int h = bitmap.getHeight();
        int[] pixels = new int[w * h];
        bitmap.getPixels(pixels, 0, w, 0, 0, w, h);
        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        try {
            return new MultiFormatReader().decode(
                    new BinaryBitmap(new HybridBinarizer(new RGBLuminanceSource(w, h, pixels))),
                    hints).getText();
        } catch (NotFoundException e) {
            return null;
        }
    }
}
