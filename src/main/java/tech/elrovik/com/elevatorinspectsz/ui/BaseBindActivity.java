/*
 * Serves as the base for screens whose layout is inflated through data binding. The binding is
 * stored in mBinding before any subclass hook runs, so initView and the later hooks can use it.
 * Every layout must contain head_back_img, whose click finishes the activity, and a
 * head_title_name TextView for setBarTitle.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.utils.ToastUtils;

/**
 * Activity on a data-binding layout with the common title bar (head_back_img, head_title_name).
 * onCreate binds the layout, then calls initView, initEventHandler and loadData(false) in that
 * order.
 */
public abstract class BaseBindActivity<VB extends ViewDataBinding> extends BaseActivity {

    protected VB mBinding;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void initEventHandler();

    protected abstract void loadData(boolean isRefresh);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, getLayoutId());
        // findViewById gives null when the layout lacks head_back_img, and this call would then
        // throw inside onCreate.
        findViewById(R.id.head_back_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        initView();
        initEventHandler();
        loadData(false);
    }

    /**
     * The cast needs head_title_name to be a TextView in every subclass layout.
     */
    protected void setBarTitle(String title) {
        ((TextView) findViewById(R.id.head_title_name)).setText(title);
    }

    /**
     * Shows a toast; may be called from any thread.
     */
    protected void sendMyToast(final String message) {
        // runOnUiThread runs the toast at once when already on the UI thread; otherwise it posts
        // the toast to that thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ToastUtils.show(BaseBindActivity.this, message);
            }
        });
    }

    protected void sendMyToast(int resId) {
        sendMyToast(getString(resId));
    }
}
