/*
 * Base fragment that builds its view through LayoutInject and brackets each lifecycle callback
 * between matching ActivityInfo start and end calls placed around the superclass call.
 * onCreateView gets the content view from LayoutInject; later, onActivityCreated runs
 * LayoutInject's layout and event injection before the superclass step. Subclasses overriding
 * these callbacks should call super to keep both the injection and the start/end pairs.
 */
package com.talmevan.teamob.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.welvilio.sdk.agent.engine.external.ActivityInfo;
import com.talmevan.teamob.component.Layout.LayoutInject;

public abstract class AbstractBasicFragment extends Fragment{

	/**
	 * Not a Fragment callback; the default reports the key as unhandled, and subclasses override
	 * it to return true when they consume the key.
	 */
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		return false;
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		ActivityInfo.startTraceFragment(getClass().getName());
		View v = LayoutInject.injetLayoutContentFragment(this, inflater, container);
		ActivityInfo.endTraceFragment(getClass().getName());
		return v;
	}
	
	@Override
	public void onActivityCreated(Bundle savedInstanceState){
		// Runs after onCreateView has returned the view, so the fragment's view already exists
		// when layout and events are injected.
		LayoutInject.injectLayout(this);
		LayoutInject.injectEvents(this);
		super.onActivityCreated(savedInstanceState);
	}

	public void onCreate(Bundle savedInstanceState) {
		// Each lifecycle override follows this pattern: start call, superclass call, end call, all
		// with the same arguments.
		ActivityInfo.startCreateFragment(getActivity(), this);
		super.onCreate(savedInstanceState);
		ActivityInfo.endCreateFragment(getActivity(), this);
	}

	public void onHiddenChanged(boolean hidden) {
		ActivityInfo.startOnHiddenChanged(getActivity(), this, hidden);
		super.onHiddenChanged(hidden);
		ActivityInfo.endOnHiddenChanged(getActivity(), this, hidden);
	}

	public void onPause() {
		ActivityInfo.startOnPauseFragment(getActivity(), this);
		super.onPause();
		ActivityInfo.endOnPauseFragment(getActivity(), this);
	}

	public void onResume() {
		ActivityInfo.startOnResumeFragment(getActivity(), this);
		super.onResume();
		ActivityInfo.endOnResumeFragment(getActivity(), this);
	}

	public void onStart() {
		ActivityInfo.startOnStartFragment(getActivity(), this);
		super.onStart();
		ActivityInfo.endOnStartFragment(getActivity(), this);
	}

	public void setUserVisibleHint(boolean isVisibleToUser) {
		ActivityInfo.startUserVisibleHint(getActivity(), this, isVisibleToUser);
		super.setUserVisibleHint(isVisibleToUser);
		ActivityInfo.endUserVisibleHint(getActivity(), this, isVisibleToUser);
	}
	
}
