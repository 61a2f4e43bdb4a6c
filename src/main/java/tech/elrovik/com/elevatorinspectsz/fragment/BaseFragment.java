/*
 * Base for fragments that defer their loading until they have both a view and a visible hint.
 * onCreateView sets isInit, and both onActivityCreated and setUserVisibleHint funnel into
 * isCanLoadData, so whichever of the two comes last starts lazyLoad. onDestroyView resets both
 * flags and the stored view, so the next view goes through its setup again. Two static-style
 * helpers let record tabs reach their host: hostRecord takes the record from whichever record
 * activity hosts the tab, and hostView maps view ids between those two activities.
 */
package tech.elrovik.com.elevatorinspectsz.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.talmevan.teamob.activity.AbstractBasicFragment;

import tech.elrovik.com.elevatorinspectsz.R;
import tech.elrovik.com.elevatorinspectsz.db.RepairRecordBean;
import tech.elrovik.com.elevatorinspectsz.ui.ElevatorBasicActivity;
import tech.elrovik.com.elevatorinspectsz.ui.SpeedLimiterActivity;

/**
 * Lazy-loading fragment: lazyLoad() runs once the content view exists and the fragment is visible
 * to the user, and again each time a pager makes it visible. isLoad is true after the first run
 * for the current view, so subclasses put their one-time setup behind {@code if (!isLoad)}.
 * Subclasses give their layout through setContentView(), or build the view in their own
 * onCreateView and then set isInit and call isCanLoadData() themselves.
 */
public abstract class BaseFragment extends AbstractBasicFragment {

    /**
     * Uses the runtime class, so each subclass logs under its own simple name.
     */
    protected final String TAG = getClass().getSimpleName();

    /** True while the content view exists. */
    protected boolean isInit = false;

    /** True once lazyLoad() has run for the current content view. */
    protected boolean isLoad = false;

    private View mContentView;

    /**
     * The layout of the content view; 0 for subclasses that inflate their own view.
     */
    protected int setContentView() {
        return 0;
    }

    /**
     * Called when the fragment has its view and is visible to the user.
     */
    protected void lazyLoad() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // A class-level @ContentView layout is inflated by the base; otherwise setContentView()
        // names the layout.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        if (view == null) {
            // A subclass with neither a base-level layout nor a setContentView() override must
            // replace onCreateView, because 0 names no layout to inflate.
            view = inflater.inflate(setContentView(), container, false);
        }
        mContentView = view;
        isInit = true;
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The view is in place (getView() works), so a visible fragment loads now.
        isCanLoadData();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // A pager may call this before the view exists; isCanLoadData ignores that call while
        // isInit is false, and onActivityCreated covers it later.
        isCanLoadData();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // A new view needs the setup again.
        isInit = false;
        isLoad = false;
        mContentView = null;
    }

    /**
     * Runs lazyLoad() if the view exists and the fragment is visible to the user.
     */
    protected void isCanLoadData() {
        if (!isInit) {
            return;
        }
        // An invisible fragment waits here; a later setUserVisibleHint(true) loads it.
        if (getUserVisibleHint()) {
            lazyLoad();
            // isLoad is set only after lazyLoad returns, so on the first run lazyLoad still sees
            // false, which is what an if (!isLoad) guard inside it relies on.
            isLoad = true;
        }
    }

    /**
     * The view inflated from setContentView(), or null before onCreateView and after
     * onDestroyView.
     */
    protected View getContentView() {
        return mContentView;
    }

    /**
     * The local record of the record screen that hosts a record tab: ElevatorBasicActivity, or
     * SpeedLimiterActivity, which hosts the same tabs.
     */
    protected static RepairRecordBean hostRecord(Activity host) {
        // The host must be one of these two activities; any other host fails the cast to
        // ElevatorBasicActivity.
        return host instanceof SpeedLimiterActivity ? ((SpeedLimiterActivity) host).mRepairRecordDb
                : ((ElevatorBasicActivity) host).getmRepairRecordDb();
    }

    /**
     * A view of the record screen that hosts a record tab, by ElevatorBasicActivity's id; SpeedLimiterActivity
     * names its pager and title elevator_basic_viewpager and page_title_txt.
     */
    protected <T extends View> T hostView(int id) {
        if (getActivity() instanceof SpeedLimiterActivity) {
            // For example, hostView(R.id.view_pager) inside SpeedLimiterActivity looks up
            // R.id.elevator_basic_viewpager; ids other than the two mapped ones pass through
            // unchanged.
            id = id == R.id.view_pager ? R.id.elevator_basic_viewpager : id == R.id.tv_name ? R.id.page_title_txt : id;
        }
        // Returns null when the host has no such view; getActivity() must be non-null, so call
        // this only while the fragment is attached.
        return getActivity().findViewById(id);
    }
}
