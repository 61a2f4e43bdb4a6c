// Replacement for com.bigkoo.convenientbanner.ConvenientBanner (the 2.0.x generic API), which no
// registry serves (or only on the support library): a banner that pages through items in an
// AndroidX ViewPager, shows a row of page dots and turns to the next page on a timer.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Scroller;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * A ViewPager over a list of items, each page made by a {@link Holder} from the creator given to
 * {@link #setPages}, with page dots along the bottom. While turning, it moves to the next page
 * every interval and wraps from the last page back to the first, if looping is on.
 */
public class ConvenientBanner<T> extends FrameLayout {

    /** Where the row of page dots sits. */
    public enum PageIndicatorAlign {
        /**
         * This is the only value; the library also offers ALIGN_PARENT_LEFT and
         * ALIGN_PARENT_RIGHT.
         */
        CENTER_HORIZONTAL
    }

    private final ViewPager viewPager;
    private final LinearLayout pointContainer;
    private final List<ImageView> points = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    private List<T> data = new ArrayList<>();
    private CBViewHolderCreator<?> holderCreator;
    private int[] pointDrawables;
    private boolean canLoop = true;
    private boolean turning;
    private long turningInterval;

    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            if (!turning) {
                return;
            }
            int count = data.size();
            if (canLoop && count > 1) {
                int next = (viewPager.getCurrentItem() + 1) % count;
                // Wrapping back to the first page jumps instead of sliding back over every page.
                viewPager.setCurrentItem(next, next != 0);
            }
            handler.postDelayed(this, turningInterval);
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        pointContainer = new LinearLayout(context);
        pointContainer.setOrientation(LinearLayout.HORIZONTAL);
        int margin = dp(8);
        LayoutParams pointParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        pointParams.setMargins(margin, margin, margin, margin);
        addView(pointContainer, pointParams);

        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updatePoints(position);
            }
        });
    }

    /** Shows one page per item, each made by a new holder from the creator. */
    public ConvenientBanner<T> setPages(CBViewHolderCreator<?> holderCreator, List<T> data) {
        this.holderCreator = holderCreator;
        this.data = data == null ? new ArrayList<T>() : data;
        viewPager.setAdapter(new BannerAdapter());
        if (pointDrawables != null) {
            buildPoints();
        }
        return this;
    }

    /** Drawables for the dots: index 0 for the other pages, index 1 for the current page. */
    public ConvenientBanner<T> setPageIndicator(int[] pageIndicatorIds) {
        this.pointDrawables = pageIndicatorIds;
        buildPoints();
        return this;
    }

    /** Places the dots; CENTER_HORIZONTAL (the only choice) centres them along the bottom. */
    public ConvenientBanner<T> setPageIndicatorAlign(PageIndicatorAlign align) {
        LayoutParams params = (LayoutParams) pointContainer.getLayoutParams();
        params.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        pointContainer.setLayoutParams(params);
        return this;
    }

    public ConvenientBanner<T> setPointViewVisible(boolean visible) {
        pointContainer.setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    /** With looping off the banner does not turn by itself. */
    public ConvenientBanner<T> setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        return this;
    }

    /** Turns to the next page every interval milliseconds until {@link #stopTurning()}. */
    public void startTurning(long interval) {
        // Touching the banner does not pause turning, unlike the library, which stops on
        // touch-down and starts again on release.
        stopTurning();
        turning = true;
        turningInterval = interval;
        handler.postDelayed(turnTask, interval);
    }

    public void stopTurning() {
        turning = false;
        handler.removeCallbacks(turnTask);
    }

    /** Makes each page change (by the timer or by setCurrentItem) slide for the given milliseconds. */
    public void setScrollDuration(int duration) {
        try {
            Field scrollerField = ViewPager.class.getDeclaredField("mScroller");
            scrollerField.setAccessible(true);
            scrollerField.set(viewPager, new FixedDurationScroller(getContext(), duration));
        } catch (ReflectiveOperationException e) {
            // The pager keeps its own scroll speed.
        }
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A ViewPager has no height of its own, so without an exact height the banner takes half its
        // width (capped by the space offered) instead of filling everything below it.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            int height = MeasureSpec.getSize(widthMeasureSpec) / 2;
            if (MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST) {
                height = Math.min(height, MeasureSpec.getSize(heightMeasureSpec));
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private void buildPoints() {
        pointContainer.removeAllViews();
        points.clear();
        if (pointDrawables == null) {
            return;
        }
        int gap = dp(4);
        for (int i = 0; i < data.size(); i++) {
            ImageView point = new ImageView(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMargins(gap, 0, gap, 0);
            pointContainer.addView(point, params);
            points.add(point);
        }
        updatePoints(viewPager.getCurrentItem());
    }

    private void updatePoints(int current) {
        if (pointDrawables == null || pointDrawables.length < 2) {
            return;
        }
        for (int i = 0; i < points.size(); i++) {
            points.get(i).setImageResource(i == current ? pointDrawables[1] : pointDrawables[0]);
        }
    }

    private int dp(int value) {
        return Math.round(value * getResources().getDisplayMetrics().density);
    }

    /** Makes and fills each page through a new holder. */
    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // This is the plain item count, unlike the library's looping adapter, which reports
            // many times as many pages; so here getViewPager().getCurrentItem() is the item index
            // itself.
            return data.size();
        }

        @NonNull
        @Override
        @SuppressWarnings("unchecked")
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            Holder<T> holder = (Holder<T>) holderCreator.createHolder();
            View view = holder.createView(container.getContext());
            holder.UpdateUI(container.getContext(), position, data.get(position));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }

    /** A Scroller whose page slides always take the same time. */
    private static class FixedDurationScroller extends Scroller {
        private final int duration;

        FixedDurationScroller(Context context, int duration) {
            super(context, new Interpolator() {
                @Override
                public float getInterpolation(float t) {
                    // Ease out, like the pager's own slides.
                    t -= 1.0f;
                    return t * t * t * t * t + 1.0f;
                }
            });
            this.duration = duration;
        }

        @Override
        public void startScroll(int startX, int startY, int dx, int dy, int ignoredDuration) {
            super.startScroll(startX, startY, dx, dy, duration);
        }
    }
}
