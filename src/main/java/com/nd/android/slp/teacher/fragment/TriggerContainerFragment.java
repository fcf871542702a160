/*
 * Hosts a fragment supplied by an app-factory event handler. It requires a non-empty event name in
 * its arguments and throws during onCreate without one. Each time its view is built, it fires that
 * event with its child fragment manager and the id of its inner container, so the handler can put
 * its content inside this fragment.
 */
package com.nd.android.slp.teacher.fragment;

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

/**
 * 触发器容器Fragment
 */
public class TriggerContainerFragment extends Fragment {

    /**
     * A public event name that callers can pass to newInstance.
     */
    public static final String TRIGGER_EVENT_ACTIVROOM_FRAGMENT = "event_slp_ar_activroom_fragment";

    private static final String TRIGGER_PARAM_FRAGMENT_MANAGER = "fragment_manager";
    private static final String TRIGGER_PARAM_CONTAINER_ID = "fragment_container_id";
    private static final String PARAM_KEY_TRIGGER_EVENT = "trigger_event";

    private String mTriggerEvent;

    public TriggerContainerFragment() {
        // Required empty public constructor
    }

    public static TriggerContainerFragment newInstance(@NonNull String triggerEvent) {
        TriggerContainerFragment fragment = new TriggerContainerFragment();
        Bundle args = new Bundle();
        // A String is Serializable, so onCreate can read it back with getString.
        args.putSerializable(PARAM_KEY_TRIGGER_EVENT, triggerEvent);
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

        // Failing here stops the fragment from ever firing an empty event name.
        if (TextUtils.isEmpty(mTriggerEvent)) {
            throw new InvalidParameterException("触发器事件为空！");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.slp_tea_fragment_trigger_container, container, false);

        MapScriptable mapScriptable = new MapScriptable();
        // The child fragment manager ties any fragment the handler adds to this fragment's
        // lifecycle.
        mapScriptable.put(TRIGGER_PARAM_FRAGMENT_MANAGER, getChildFragmentManager());
        mapScriptable.put(TRIGGER_PARAM_CONTAINER_ID,R.id.trigger_container);

        // Fires on every onCreateView, so recreating the view triggers the event again.
        AppFactory.instance().getIApfEvent().triggerEvent(getContext(), mTriggerEvent, mapScriptable);

        return view;
    }
}
