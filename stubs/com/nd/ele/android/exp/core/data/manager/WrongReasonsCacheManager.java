package com.nd.ele.android.exp.core.data.manager;

import com.nd.ele.android.exp.data.model.wq.UserTag;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in (maker's e-learning exam player): the wrong reasons as the user tagged them, and who
 * is told when a reason's text changes.
 */
public class WrongReasonsCacheManager {
    private static final WrongReasonsCacheManager INSTANCE = new WrongReasonsCacheManager();
    private final List<OnWrongReasonRefreshListener> listeners = new ArrayList<OnWrongReasonRefreshListener>();

    public interface OnWrongReasonRefreshListener {
        void onRefresh(String userTagId, String value);
    }

    public static WrongReasonsCacheManager getInstance() {
        return INSTANCE;
    }

    public synchronized void addOnWrongReasonRefreshListener(OnWrongReasonRefreshListener listener) {
        listeners.add(listener);
    }

    public synchronized void removeOnWrongReasonRefreshListener(OnWrongReasonRefreshListener listener) {
        listeners.remove(listener);
    }

    /** The reasons' texts. */
    public List<String> getWrongReasons(List<UserTag> tags) {
        List<String> reasons = new ArrayList<String>();
        if (tags != null) {
            for (UserTag tag : tags) {
                if (tag.getValue() != null) {
                    reasons.add(tag.getValue());
                }
            }
        }
        return reasons;
    }
}
