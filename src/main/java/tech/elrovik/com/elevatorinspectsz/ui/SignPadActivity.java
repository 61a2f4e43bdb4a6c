/*
 * Collects a handwritten signature on the pad, saves it as a JPEG and hands the updated bean back.
 * onCreate reads the bean from the intent and routes the three buttons to onClick. save then runs
 * a fixed chain: reject an empty pad, choose the target file with signFile, crop the pad's bitmap
 * with trimmed, and write it with writeBitmap. The bean's path is set and the event posted only
 * after the write succeeds. Any failure shows a toast and keeps the screen open so the user can
 * try again.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.welvilio.sdk.agent.engine.external.MethodInfo;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.bean.SignPadBean;
import tech.elrovik.com.elevatorinspectsz.databinding.ActivitySignPadBinding;
import tech.elrovik.com.elevatorinspectsz.utils.FileUtils;
import tech.elrovik.com.elevatorinspectsz.utils.ToastUtils;

/**
 * 电子签名板。打开时收到 SignPadBean（键为 R.string.sign_pad），保存后把签名图片路径写回
 * signBitmapPath，通过 EventBus 发回原 bean；签名页面按 signId 和 signType 认领。
 */
public class SignPadActivity extends BaseActivity implements View.OnClickListener {

    private static final String SIGN_FOLDER = "/signature";

    private ActivitySignPadBinding mBinding;
    private SignPadBean mSignPadBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivitySignPadBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // The extra must be present, because the next line calls getName on the result and a
        // missing extra leaves it null.
        mSignPadBean = getIntent().getParcelableExtra(getString(R.string.sign_pad));
        setTitle(mSignPadBean.getName());
        mBinding.backBt.setOnClickListener(this);
        mBinding.clearBt.setOnClickListener(this);
        mBinding.saveBt.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        MethodInfo.onClickEventEnter(v, this);
        int id = v.getId();
        if (id == R.id.back_bt) {
            finish();
        } else if (id == R.id.clear_bt) {
            mBinding.signaturePad.clear();
        } else if (id == R.id.save_bt) {
            save();
        }
        MethodInfo.onClickEventEnd();
    }

    private void save() {
        // An untouched or cleared pad writes nothing and shows the slot's name with the "signature
        // null" message.
        if (mBinding.signaturePad.isEmpty()) {
            ToastUtils.show(this, mSignPadBean.getName() + getString(R.string.signature_null));
            return;
        }
        File file = signFile();
        // The path is changed and the bean posted only when compress reports success. A failed
        // directory creation or write leaves the bean as it was.
        if (!writeBitmap(trimmed(mBinding.signaturePad.getSignatureBitmap()), file)) {
            ToastUtils.show(this, getString(R.string.abnormal));
            return;
        }
        mSignPadBean.setSignBitmapPath(file.getAbsolutePath());
        // The bean is posted before finish, so the listener receives it while this screen is still
        // closing.
        EventBus.getDefault().post(mSignPadBean);
        finish();
    }

    /**
     * A signature drawn again for the same slot overwrites the earlier file; a first signature
     * gets a new file named after the record, the slot and the time.
     */
    private File signFile() {
        String oldPath = mSignPadBean.getSignBitmapPath();
        if (!TextUtils.isEmpty(oldPath)) {
            return new File(oldPath);
        }
        // For example, signId 12 and signType 3 give a name like 12_3_<millis>.jpg.
        String fileName = mSignPadBean.getSignId() + "_" + mSignPadBean.getSignType() + "_"
                + System.currentTimeMillis() + ".jpg";
        return new File(FileUtils.getSaveFolder(SIGN_FOLDER), fileName);
    }

    /**
     * The pad's picture cut to the strokes' bounds, with an 8dp white margin, so that the signature fills the wide
     * box that shows it rather than a corner of it.
     */
    private Bitmap trimmed(Bitmap pad) {
        int width = pad.getWidth();
        int[] pixels = new int[width * pad.getHeight()];
        pad.getPixels(pixels, 0, width, 0, 0, width, pad.getHeight());
        // The start values lie outside the picture, so the first stroke pixel pulls them in. right
        // stays -1 only when no such pixel exists.
        int left = width, top = pad.getHeight(), right = -1, bottom = -1;
        for (int i = 0; i < pixels.length; i++) {
            // Any pixel that is not exactly Color.WHITE counts as part of a stroke.
            if (pixels[i] != Color.WHITE) {
                // Index i maps to column i % width and row i / width. With width 400, i = 1205 is
                // column 5, row 3.
                left = Math.min(left, i % width);
                right = Math.max(right, i % width);
                top = Math.min(top, i / width);
                bottom = Math.max(bottom, i / width);
            }
        }
        // A pad with no stroke pixels is returned uncropped.
        if (right < 0) {
            return pad;
        }
        // On a screen with density 2.0 the margin is 16 px.
        int margin = Math.round(8 * getResources().getDisplayMetrics().density);
        // Strokes spanning columns 10..109 and rows 20..59 with a 16 px margin give a 132 x 72
        // bitmap.
        Bitmap result = Bitmap.createBitmap(right - left + 1 + 2 * margin, bottom - top + 1 + 2 * margin,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(result);
        // The margins are filled white because JPEG stores no transparency.
        canvas.drawColor(Color.WHITE);
        // The offset places the stroke bounds exactly margin pixels in from the top-left corner.
        // Anything outside the bounds falls off the canvas.
        canvas.drawBitmap(pad, margin - left, margin - top, null);
        return result;
    }

    private boolean writeBitmap(Bitmap bitmap, File file) {
        File dir = file.getParentFile();
        // If the folder cannot be created, the method returns false and the caller shows the same
        // toast as for a failed write.
        if (dir != null && !dir.exists() && !dir.mkdirs()) {
            return false;
        }
        try (OutputStream out = new FileOutputStream(file)) {
            // At quality 90, compress's result becomes the method's result. try-with-resources
            // closes the stream whatever happens.
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
