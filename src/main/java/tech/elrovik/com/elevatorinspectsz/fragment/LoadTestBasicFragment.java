package tech.elrovik.com.elevatorinspectsz.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.welvilio.sdk.agent.engine.external.ActivityInfo;

/**
 * 基准负载
 */
public class LoadTestBasicFragment extends Fragment{

    @Override
    public void onCreate(Bundle savedInstanceState) {
        ActivityInfo.startCreateFragment(getLifecycleActivity(), this);
        super.onCreate(savedInstanceState);
        ActivityInfo.endCreateFragment(getLifecycleActivity(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        // No layout is inflated here; this returns whatever the default Fragment implementation
        // gives. The lifecycle overrides below only wrap their super calls in ActivityInfo traces.
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        ActivityInfo.startOnHiddenChanged(getLifecycleActivity(), this, hidden);
        super.onHiddenChanged(hidden);
        ActivityInfo.endOnHiddenChanged(getLifecycleActivity(), this, hidden);
    }

    @Override
    public void onPause() {
        ActivityInfo.startOnPauseFragment(getLifecycleActivity(), this);
        super.onPause();
        ActivityInfo.endOnPauseFragment(getLifecycleActivity(), this);
    }

    @Override
    public void onResume() {
        ActivityInfo.startOnResumeFragment(getLifecycleActivity(), this);
        super.onResume();
        ActivityInfo.endOnResumeFragment(getLifecycleActivity(), this);
    }

    @Override
    public void onStart() {
        ActivityInfo.startOnStartFragment(getLifecycleActivity(), this);
        super.onStart();
        ActivityInfo.endOnStartFragment(getLifecycleActivity(), this);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        ActivityInfo.startUserVisibleHint(getLifecycleActivity(), this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        ActivityInfo.endUserVisibleHint(getLifecycleActivity(), this, isVisibleToUser);
    }
}
