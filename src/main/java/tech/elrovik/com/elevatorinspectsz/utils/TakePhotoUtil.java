/*
 * Launches three external screens for one activity: the camera app, the gallery picker and UCrop's
 * crop screen. Camera and crop calls first make a new output file and keep it in the public
 * fields. The activity's result handler reads those fields, so the same instance must be used when
 * the result arrives. Gallery results are turned into a file path through FileUtils.
 */
package tech.elrovik.com.elevatorinspectsz.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.content.FileProvider;
import androidx.exifinterface.media.ExifInterface;

import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 拍照、相册选择与裁剪
 * Results come back to the activity's onActivityResult under 160 (gallery), 161 (camera) and
 * UCrop.REQUEST_CROP (crop). Camera and crop files go to the "take_photo" folder under the
 * storage root; imgFile/imgUri and mCutFile describe the latest ones.
 */
public class TakePhotoUtil {
    private static final int CODE_GALLERY_REQUEST = 160;
    private static final int CODE_CAMERA_REQUEST = 161;
    /**
     * Upper bound for both sides of the square crop, in px.
     */
    private static final int CROP_SIZE = 480;

    /**
     * Launches every screen and so receives every result.
     */
    private final Activity activity;
    /** The camera's output file and its content Uri. */
    public File imgFile;
    /**
     * Replaced on every openSystemCamera call, so it always describes the most recent camera
     * request.
     */
    public Uri imgUri;
    /** The crop's output file. */
    public File mCutFile;

    public TakePhotoUtil(Activity activity) {
        this.activity = activity;
    }

    /**
     * A content Uri for the file through the app's FileProvider (authority
     * "<package>.FileProvider"), as camera and crop apps need.
     */
    public static Uri getUriForFile(Context context, File file) {
        // The authority must match the FileProvider declared in the manifest, and the file must
        // lie under its configured paths; otherwise FileProvider throws IllegalArgumentException.
        return FileProvider.getUriForFile(context.getApplicationContext(),
                context.getPackageName() + ".FileProvider", file);
    }

    /**
     * Starts the camera app, which writes the photo to a new imgFile.
     */
    public void openSystemCamera() {
        // A fresh name each time keeps an earlier photo from being overwritten; the camera app
        // creates the file's contents.
        imgFile = newPhotoFile("IMG_");
        imgUri = getUriForFile(activity, imgFile);
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, imgUri);
        // Without the write grant the camera app could not write through the content Uri.
        grantOutput(intent, imgUri);
        activity.startActivityForResult(intent, CODE_CAMERA_REQUEST);
    }

    /**
     * Opens the gallery to pick one image.
     */
    public void choseHeadImageFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        // setDataAndType keeps the Uri while adding the MIME type, whereas calling setType alone
        // would clear the data.
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        activity.startActivityForResult(intent, CODE_GALLERY_REQUEST);
    }

    /**
     * The file path of the image a gallery result points to (see FileUtils.getRealPathFromUri).
     */
    public String handleImageOnKitKat(Intent data) {
        // A cancelled pick can deliver no intent; that gives null.
        if (data == null) {
            return null;
        }
        return FileUtils.getRealPathFromUri(activity, data.getData());
    }

    /**
     * Whether the photo's EXIF says it was taken by this device's model of camera.
     */
    public boolean isPhotoTakenByDeviceCamera(Uri uri) {
        // try-with-resources closes the stream. A null stream, an IOException, or a
        // SecurityException when the Uri cannot be read all give false.
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            if (in == null) {
                return false;
            }
            String model = new ExifInterface(in).getAttribute(ExifInterface.TAG_MODEL);
            // Case and surrounding spaces are ignored: "ABC-1 " matches "abc-1"; a missing model
            // tag gives false.
            return !TextUtils.isEmpty(model) && model.trim().equalsIgnoreCase(Build.MODEL.trim());
        } catch (IOException | SecurityException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Starts UCrop's crop screen on the image, writing the result to a new mCutFile. Unless
     * freeStyle is set the crop is a square of at most 480 px, as for an avatar.
     */
    public void cropRawPhoto(Uri uri, boolean freeStyle) {
        mCutFile = newPhotoFile("CROP_");
        // Source and destination both go to UCrop, the destination as a FileProvider Uri for the
        // new mCutFile.
        UCrop crop = UCrop.of(uri, getUriForFile(activity, mCutFile));
        if (!freeStyle) {
            crop.withAspectRatio(1, 1).withMaxResultSize(CROP_SIZE, CROP_SIZE);
        }
        // Starts the crop screen for result with UCrop.REQUEST_CROP.
        crop.start(activity);
    }

    private File newPhotoFile(String prefix) {
        File dir = FileUtils.getSaveFolder("/take_photo");
        if (!dir.exists()) {
            // mkdirs also creates missing parents; its result is not checked here.
            dir.mkdirs();
        }
        // Millisecond precision keeps two calls within one second from sharing a name;
        // Locale.CHINA keeps the digits in Western form whatever the device language.
        String time = new SimpleDateFormat("yyyyMMdd_HHmmss_SSS", Locale.CHINA).format(new Date());
        return new File(dir, prefix + time + ".jpg");
    }

    /**
     * Lets the receiving app write to the output Uri (EXTRA_OUTPUT is not covered by the data
     * grant, so it also goes in the clip data).
     */
    private static void grantOutput(Intent intent, Uri output) {
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        // The ClipData item carries the Uri so the grant flags above also apply to the
        // EXTRA_OUTPUT target.
        intent.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, output));
    }
}
