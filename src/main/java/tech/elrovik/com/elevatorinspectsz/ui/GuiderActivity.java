/*
 * Shows an introduction in a ViewFlipper turned by horizontal flings, with a row of dots below and
 * an enter button that leads to LoginActivity. onCreate adds one page and one dot per GUIDE_PAGES
 * entry, so both always match that array. It then routes the flipper's touches to a
 * GestureDetector whose onFling moves the pages. Every page change goes through updatePage, which
 * repaints the dots and sets the enter button's visibility.
 */
package tech.elrovik.com.elevatorinspectsz.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.welvilio.sdk.agent.engine.external.MethodInfo;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.databinding.ActivityGuiderBinding;

/**
 * 引导页：左右滑动翻页，底部圆点指示当前页，最后一页显示"立即体验"进入登录页
 */
public class GuiderActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Array order is page order; adding an entry adds both a page and a dot, and moves the enter
     * button to the new last page.
     */
    private static final int[] GUIDE_PAGES = {R.drawable.guide_1, R.drawable.guide_2, R.drawable.guide_3};
    // A fling shorter than this (px) does not turn the page.
    private static final int FLING_MIN_DISTANCE = 100;

    private ActivityGuiderBinding mBinding;
    private GestureDetector mGestureDetector;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityGuiderBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        initPages();
        initIndicator();
        mGestureDetector = new GestureDetector(this, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true here is required, because otherwise the detector drops the
                // gesture after the down event and onFling is never reported.
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                // Either event can be null when the detector did not see the start of the gesture,
                // and such a fling is ignored.
                if (e1 == null || e2 == null) {
                    return false;
                }
                // Only horizontal travel counts. For example, dx = -150 goes to the next page and
                // dx = 150 to the previous one, while anything between -100 and 100 does nothing.
                float dx = e2.getX() - e1.getX();
                if (dx < -FLING_MIN_DISTANCE) {
                    showNextPage();
                    return true;
                } else if (dx > FLING_MIN_DISTANCE) {
                    showPreviousPage();
                    return true;
                }
                return false;
            }
        });
        mBinding.vfActivity.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returning the detector's result lets the flipper keep receiving the rest of the
                // gesture after onDown accepted it.
                return mGestureDetector.onTouchEvent(event);
            }
        });
        mBinding.tvInNew.setOnClickListener(this);
        updatePage();
    }

    private void initPages() {
        for (int page : GUIDE_PAGES) {
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(page);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            mBinding.vfActivity.addView(imageView, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    private void initIndicator() {
        // Each dot is a square of R.dimen.space pixels with R.dimen.space2 on each side; its image
        // is only set later by updatePage.
        int size = getResources().getDimensionPixelSize(R.dimen.space);
        for (int i = 0; i < GUIDE_PAGES.length; i++) {
            ImageView dot = new ImageView(this);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = getResources().getDimensionPixelSize(R.dimen.space2);
            params.rightMargin = params.leftMargin;
            mBinding.indicatorLayout.addView(dot, params);
        }
    }

    private void showNextPage() {
        // The flipper does not wrap around: the last page stays until "立即体验" is tapped.
        if (mBinding.vfActivity.getDisplayedChild() < GUIDE_PAGES.length - 1) {
            mBinding.vfActivity.showNext();
            updatePage();
        }
    }

    private void showPreviousPage() {
        // Stops at the first page, mirroring the bound check in showNextPage.
        if (mBinding.vfActivity.getDisplayedChild() > 0) {
            mBinding.vfActivity.showPrevious();
            updatePage();
        }
    }

    /**
     * Marks the current page's dot and shows the enter button on the last page only.
     */
    private void updatePage() {
        int current = mBinding.vfActivity.getDisplayedChild();
        // The cast relies on every indicator child being an ImageView, which initIndicator
        // ensures.
        for (int i = 0; i < mBinding.indicatorLayout.getChildCount(); i++) {
            ((ImageView) mBinding.indicatorLayout.getChildAt(i)).setImageResource(
                    i == current ? R.drawable.ic_page_indicator_focused : R.drawable.ic_page_indicator);
        }
        mBinding.tvInNew.setVisibility(current == GUIDE_PAGES.length - 1 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        // onClickEventEnter and onClickEventEnd wrap the whole handler and run as a pair even for
        // clicks on other views.
        MethodInfo.onClickEventEnter(v, this);
        if (v.getId() == R.id.tvInNew) {
            // finish removes the guide from the back stack, so going back from the login screen
            // does not return here.
            startActivity(new Intent(GuiderActivity.this, LoginActivity.class));
            finish();
        }
        MethodInfo.onClickEventEnd();
    }
}
