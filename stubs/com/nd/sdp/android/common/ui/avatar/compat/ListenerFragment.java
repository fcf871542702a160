package com.nd.sdp.android.common.ui.avatar.compat;

import android.support.v4.app.Fragment;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in (maker's avatar library): a view-less fragment that tells its listeners when the
 * screen comes back to the front.
 */
public class ListenerFragment extends Fragment {
    private final List<OnFragmentResume> listeners = new ArrayList<OnFragmentResume>();

    public interface OnFragmentResume {
        void onResume(ListenerFragment fragment);
    }

    public void addOnFragmentResume(OnFragmentResume listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeOnFragmentResume(OnFragmentResume listener) {
        listeners.remove(listener);
    }

    @Override
    public void onResume() {
        super.onResume();
        for (OnFragmentResume listener : new ArrayList<OnFragmentResume>(listeners)) {
            listener.onResume(this);
        }
    }
}
