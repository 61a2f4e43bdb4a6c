/*
 * Folds and unfolds its content by animating the height in its layout params. toggleExpand flips
 * the expand flag and runs a ValueAnimator from the current height to 0 or to the measured content
 * height. initExpand sets the height at once. Both cancel any running animation first, so only one
 * animator ever writes the height. After a full expansion the height goes back to WRAP_CONTENT, so
 * the layout follows later changes in its content.
 */
package tech.elrovik.com.elevatorinspectsz.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * A container that folds its content away and unfolds it again, animating its height.
 */
public class ExpandLayout extends FrameLayout {

    private static final long DURATION = 300;

    /**
     * This is the target state; toggleExpand flips it when the animation starts, not when it ends.
     */
    private boolean expand = true;
    private ValueAnimator animator;

    public ExpandLayout(Context context) {
        super(context);
    }

    public ExpandLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Sets the state at once, without animation. */
    public void initExpand(boolean expand) {
        if (animator != null) {
            // Cancelling first stops a running animation from overwriting the height set here on
            // its next frame.
            animator.cancel();
        }
        this.expand = expand;
        setHeight(expand ? ViewGroup.LayoutParams.WRAP_CONTENT : 0);
    }

    public boolean isExpand() {
        return expand;
    }

    /** Unfolds a folded layout and folds an unfolded one. */
    public void toggleExpand() {
        if (animator != null) {
            animator.cancel();
        }
        expand = !expand;
        // Starting from the current height lets a toggle in the middle of an animation reverse
        // smoothly from where it is.
        int from = getHeight();
        int to = expand ? contentHeight() : 0;
        animator = ValueAnimator.ofInt(from, to);
        animator.setDuration(DURATION);
        animator.addUpdateListener(animation -> setHeight((Integer) animation.getAnimatedValue()));
        animator.addListener(new AnimatorListenerAdapter() {
            // Each animation keeps its own flag. ValueAnimator also calls onAnimationEnd after a
            // cancel, and a cancelled run must not reset the height to WRAP_CONTENT.
            private boolean cancelled;

            @Override
            public void onAnimationCancel(Animator animation) {
                cancelled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Once open, follow the content's own height again.
                if (!cancelled && expand) {
                    setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
                }
            }
        });
        animator.start();
    }

    /** The height the content wants at the current width. */
    private int contentHeight() {
        // Before the first layout getWidth is 0, so the measured width is used instead; if both
        // are 0, the width is measured without a limit.
        int width = getWidth() > 0 ? getWidth() : getMeasuredWidth();
        int widthSpec = width > 0
                ? MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY)
                : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        // Measuring with an unlimited height gives the content's full height; the measured size
        // stays overwritten until the next layout pass.
        measure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        return getMeasuredHeight();
    }

    private void setHeight(int height) {
        ViewGroup.LayoutParams params = getLayoutParams();
        // With no layout params yet, new ones are made with MATCH_PARENT width.
        if (params == null) {
            params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        } else {
            params.height = height;
        }
        setLayoutParams(params);
    }
}
