/*
 * Shows a zoomable image decoded from a byte array passed in the Intent under "bitmap". onCreate
 * injects the ZoomImageView before decoding and displaying the bytes, and the ActivityInfo calls
 * bracket onCreate, onResume and onPause with start and end markers keyed by the class name.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import android.graphics.Bitmap;
import android.os.Bundle;

import com.welvilio.sdk.agent.engine.external.ActivityInfo;
import com.welvilio.sdk.agent.engine.external.BitmapFactoryInstrumentation;
import com.talmevan.teamob.annontation.ContentView;
import com.talmevan.teamob.component.Layout.LayoutInject;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.view.ZoomImageView;

@ContentView(R.layout.image_activity)
public class ImageActivity extends BaseActivity {


    @ContentView(R.id.my_image)
    private ZoomImageView myImage;

    private Bitmap bitmap;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The start marker comes before super.onCreate and the end marker after initView, so the
        // traced span covers injection and decoding.
        ActivityInfo.startTraceActivity(getClass().getName());
        super.onCreate(savedInstanceState);
        LayoutInject.inject(this);

        initView();
        ActivityInfo.endTraceActivity(getClass().getName());
    }

    @Override
    protected void onResume() {
        ActivityInfo.resumeActivity(getClass().getName());
        super.onResume();
        ActivityInfo.endResumeTrace(getClass().getName());
    }

    @Override
    protected void onPause() {
        ActivityInfo.pauseActivity(getClass().getName());
        super.onPause();
        ActivityInfo.endPauseActivity(getClass().getName());
    }

    private void initView() {
        byte[] bis = getIntent().getByteArrayExtra("bitmap");
        // Decodes the whole array from offset 0; the resulting bitmap is kept in the field and
        // handed to the view.
        bitmap = BitmapFactoryInstrumentation.decodeByteArray(bis, 0, bis.length);
        myImage.setImageBitmap(bitmap);
    }
}
