/*
 * Hosts an empty child-fragment container and lets an app-factory event fill it. The arguments
 * carry an event name and a course code, and onCreate reads them back, refusing an empty event
 * name, so the fragment has to be built through newInstance. onCreateView then inflates the layout
 * and fires that event with this fragment's child FragmentManager, the container view id and the
 * course code in a MapScriptable. Whatever handles the event can then place its own fragments
 * inside this one.
 */
package com.nd.android.slp.teacher.module.favorites.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nd.app.factory.slp.teacher.R;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;

import java.security.InvalidParameterException;

public class TriggerContainerFragment extends Fragment {
	private static final String TRIGGER_PARAM_FRAGMENT_MANAGER = "fragment_manager";
	private static final String PARAM_KEY_TRIGGER_EVENT = "trigger_event";
	private static final String TRIGGER_PARAM_CONTAINER_ID = "container_id";
	private static final String TRIGGER_PARAM_COURSE_CODE = "course_code";

	private String mTriggerEvent;
	private String mCourse;

	public TriggerContainerFragment() {
	}

	public static TriggerContainerFragment newInstance(@NonNull String triggerEvent, String Course) {
		TriggerContainerFragment fragment = new TriggerContainerFragment();
		Bundle args = new Bundle();
		// Both values go in with putSerializable, but they are Strings, so onCreate can read them
		// back with getString.
		args.putSerializable(PARAM_KEY_TRIGGER_EVENT, triggerEvent);
		args.putSerializable(TRIGGER_PARAM_COURSE_CODE, Course);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		if (getArguments() != null) {
			if (getArguments().containsKey(PARAM_KEY_TRIGGER_EVENT)) {
				mTriggerEvent = getArguments().getString(PARAM_KEY_TRIGGER_EVENT, null);
			}
		}
		// If no course code was passed, mCourse stays null and is sent to the event handler as
		// null.
		mCourse = getArguments().getString(TRIGGER_PARAM_COURSE_CODE);
		// Without an event name there is nothing to show, so creation fails here rather than
		// leaving an empty container.
		if (TextUtils.isEmpty(mTriggerEvent)) {
			throw new InvalidParameterException("触发器事件为空！");
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.slp_tea_fragment_trigger_container, container, false);

		MapScriptable mapScriptable = new MapScriptable();
		// The child FragmentManager and the trigger_container id let the event's handler add
		// fragments into this fragment's own layout.
		mapScriptable.put(TRIGGER_PARAM_FRAGMENT_MANAGER, getChildFragmentManager());
		mapScriptable.put(TRIGGER_PARAM_CONTAINER_ID, R.id.trigger_container);
		mapScriptable.put(TRIGGER_PARAM_COURSE_CODE, mCourse);
		// The event fires before the inflated view is returned to the framework.
		AppFactory.instance().getIApfEvent().triggerEvent(getContext(), mTriggerEvent, mapScriptable);
		return view;
	}
}
