/*
 * Serves a fixed, caller-built list of fragments to a ViewPager. FragmentPagerAdapter calls
 * getItem only when a page's fragment is not already in the FragmentManager. The instances from
 * the list are therefore added once and then reused.
 */
package tech.elrovik.com.elevatorinspectsz.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages over a fixed list of fragments. The pages are told when they become visible
 * (setUserVisibleHint), which BaseFragment's lazy loading relies on.
 */
public class MyFragmentPagerAdapter extends FragmentPagerAdapter {

    private final List<Fragment> mFragments;

    public MyFragmentPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        // In this mode the adapter calls setUserVisibleHint on the pages instead of limiting the
        // hidden pages' lifecycle to STARTED.
        super(fm, BEHAVIOR_SET_USER_VISIBLE_HINT);
        mFragments = fragments;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
