/*
 * Serves a caller-built list of views as ViewPager pages. instantiateItem attaches the view at a
 * position and returns that view itself as the page key, and destroyItem detaches it again. The
 * list is held, not copied, so the count and the pages follow it.
 */
package tech.elrovik.com.elevatorinspectsz.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.List;

/**
 * Pages over ready-made views, one view per page (the home page's entrance grids).
 */
public class CagegoryViewPagerAdapter extends PagerAdapter {

    private final List<View> mViews;

    public CagegoryViewPagerAdapter(List<View> views) {
        mViews = views;
    }

    @Override
    public int getCount() {
        return mViews.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The key returned by instantiateItem is the view itself, so identity is the whole test.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View view = mViews.get(position);
        // A view can have only one parent, so destroyItem must have removed it before the pager
        // asks for the same page again.
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
