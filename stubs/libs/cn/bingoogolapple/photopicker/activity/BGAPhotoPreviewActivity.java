// Replacement for cn.bingoogolapple.photopicker's BGAPhotoPreviewActivity, which no registry
// serves: shows the given photos (file paths or URLs, loaded with Glide) one at a time, swiping
// between them, starting at the given position, with an "n/total" counter. A tap closes it. When
// a save directory is given, a "Save" button copies the current photo there. Views are built in
// code; IntentBuilder makes the Intent that starts it.
package cn.bingoogolapple.photopicker.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;

public class BGAPhotoPreviewActivity extends FragmentActivity {
    private static final String EXTRA_PHOTOS = "EXTRA_PREVIEW_PHOTOS";
    private static final String EXTRA_POSITION = "EXTRA_CURRENT_POSITION";
    private static final String EXTRA_SAVE_DIR = "EXTRA_SAVE_IMG_DIR";

    private ArrayList<String> photos;
    private ViewPager pager;
    private TextView counter;

    public static class IntentBuilder {
        private final Intent intent;

        public IntentBuilder(Context context) {
            intent = new Intent(context, BGAPhotoPreviewActivity.class);
        }

        /** Where "Save" puts photos; null (what every caller passes) shows no Save button. */
        public IntentBuilder saveImgDir(File saveImgDir) {
            intent.putExtra(EXTRA_SAVE_DIR, saveImgDir);
            return this;
        }

        public IntentBuilder previewPhoto(String photoPath) {
            ArrayList<String> one = new ArrayList<>();
            one.add(photoPath);
            intent.putStringArrayListExtra(EXTRA_PHOTOS, one);
            return this;
        }

        public IntentBuilder previewPhotos(ArrayList<String> photoPaths) {
            intent.putStringArrayListExtra(EXTRA_PHOTOS, photoPaths);
            return this;
        }

        public IntentBuilder currentPosition(int currentPosition) {
            intent.putExtra(EXTRA_POSITION, currentPosition);
            return this;
        }

        public Intent build() {
            return intent;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        photos = getIntent().getStringArrayListExtra(EXTRA_PHOTOS);
        if (photos == null) {
            photos = new ArrayList<>();
        }
        int position = Math.max(0, Math.min(getIntent().getIntExtra(EXTRA_POSITION, 0),
                photos.size() - 1));
        File saveDir = (File) getIntent().getSerializableExtra(EXTRA_SAVE_DIR);

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        pager.setAdapter(new PhotoAdapter());
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int p) {
                showCount(p);
            }
        });
        root.addView(pager, new FrameLayout.LayoutParams(-1, -1));
        counter = new TextView(this);
        counter.setTextColor(Color.WHITE);
        counter.setPadding(24, 24, 24, 24);
        root.addView(counter, new FrameLayout.LayoutParams(-2, -2,
                Gravity.TOP | Gravity.CENTER_HORIZONTAL));
        if (saveDir != null) {
            Button save = new Button(this);
            save.setText("Save");
            save.setOnClickListener(v -> saveCurrent(saveDir));
            root.addView(save, new FrameLayout.LayoutParams(-2, -2, Gravity.TOP | Gravity.END));
        }
        setContentView(root);
        pager.setCurrentItem(position, false);
        showCount(position);
    }

    private void showCount(int p) {
        counter.setText(photos.isEmpty() ? "" : (p + 1) + "/" + photos.size());
    }

    /** Copies the shown photo (through Glide's download, so URLs work too) into dir. */
    private void saveCurrent(File dir) {
        if (photos.isEmpty()) {
            return;
        }
        String photo = photos.get(pager.getCurrentItem());
        Context app = getApplicationContext();
        new Thread(() -> {
            String message;
            try {
                File src = Glide.with(app).asFile().load(photo).submit().get();
                dir.mkdirs();
                File dst = new File(dir, "photo_" + System.currentTimeMillis() + ".jpg");
                Files.copy(src.toPath(), dst.toPath(), StandardCopyOption.REPLACE_EXISTING);
                message = "Saved to " + dst.getPath();
            } catch (Exception e) {
                message = "Save failed";
            }
            String shown = message;
            runOnUiThread(() -> Toast.makeText(app, shown, Toast.LENGTH_SHORT).show());
        }).start();
    }

    private class PhotoAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return photos.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int p) {
            // A plain ImageView, so pictures cannot be pinch-zoomed as they can in the library's
            // preview, which uses PhotoView.
            ImageView image = new ImageView(BGAPhotoPreviewActivity.this);
            image.setScaleType(ImageView.ScaleType.FIT_CENTER);
            image.setOnClickListener(v -> finish());
            container.addView(image, new ViewGroup.LayoutParams(-1, -1));
            Glide.with(BGAPhotoPreviewActivity.this).load(photos.get(p)).into(image);
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int p, @NonNull Object object) {
            container.removeView((View) object);
        }
    }
}
