/*
 * Makes the activity's content view shorter while the soft keyboard covers part of the window, and
 * gives the height back when the keyboard closes. assistActivity attaches a global layout listener
 * to the first child of android.R.id.content. On every layout pass the listener measures the
 * visible window frame and, only when that height has changed, sets the child's layout height. It
 * has to be called after setContentView, because the content frame needs a child at index 0.
 */
package tech.elrovik.com.elevatorinspectsz.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;

/**软键盘弹出时调整内容高度，避免底部遮挡*/
public class SoftHideKeyBoardUtil {
    private View mChildOfContent;
    /**
     * Starts at 0, so the first layout pass always sets a height.
     */
    private int usableHeightPrevious;
    private FrameLayout.LayoutParams frameLayoutParams;

    public static void assistActivity(Activity activity) {
        // The instance is not kept here; the registered listener holds a reference to it.
        new SoftHideKeyBoardUtil(activity);
    }

    private SoftHideKeyBoardUtil(Activity activity) {
        FrameLayout content = (FrameLayout)activity.findViewById(android.R.id.content);
        mChildOfContent = content.getChildAt(0);
        mChildOfContent.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            public void onGlobalLayout() {
                possiblyResizeChildOfContent();
            }
        });
        frameLayoutParams = (FrameLayout.LayoutParams)mChildOfContent.getLayoutParams();
    }

    private void possiblyResizeChildOfContent() {
        int usableHeightNow = computeUsableHeight();
        if (usableHeightNow != usableHeightPrevious) {
            int usableHeightSansKeyboard = mChildOfContent.getRootView().getHeight();
            int heightDifference = usableHeightSansKeyboard -usableHeightNow;
            // A loss of more than a quarter of the root height counts as the keyboard being open:
            // with a root of 2000 and a visible height of 1200, the difference is 800, which is
            // over 500, so the height becomes 1200; with a visible height of 1940, it is restored
            // to 2000.
            if (heightDifference > (usableHeightSansKeyboard/4)) {
                frameLayoutParams.height = usableHeightSansKeyboard -heightDifference;
            } else {
                frameLayoutParams.height = usableHeightSansKeyboard;
            }
            mChildOfContent.requestLayout();
            // The value is recorded only after a change, so the layout pass that requestLayout
            // triggers sees the same height and does nothing.
            usableHeightPrevious = usableHeightNow;
        }
    }

    private int computeUsableHeight() {
        Rect r = new Rect();
        mChildOfContent.getWindowVisibleDisplayFrame(r);
        // The height of the visible frame, which excludes the status bar and any area covered by
        // the keyboard.
        return (r.bottom -r.top);
    }
}
