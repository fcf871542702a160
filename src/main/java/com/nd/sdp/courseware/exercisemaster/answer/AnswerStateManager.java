/*
 * A single static instance guards its callback list and listener with synchronized methods, so
 * registrations and listener changes from different threads see one list, and setCallback runs
 * while the lock is held.
 */
package com.nd.sdp.courseware.exercisemaster.answer;

import java.util.ArrayList;
import java.util.List;

/**
 * 作答状态的中介：习题容器设置监听者，题目登记回调；两者任一后到，都会把监听者交给回调。
 */
public class AnswerStateManager {
    private static final AnswerStateManager INSTANCE = new AnswerStateManager();

    private final List<AnswerCallback> mCallbacks = new ArrayList<>();
    private AnswerStateListener mListener;

    public static AnswerStateManager getInstance() {
        return INSTANCE;
    }

    public synchronized void registerCallback(AnswerCallback callback) {
        // The list keeps duplicates, so a callback registered twice is called twice and needs two
        // unregister calls.
        mCallbacks.add(callback);
        if (mListener != null) {
            // Callbacks registered before or after the listener is set both end up holding it.
            callback.setCallback(mListener);
        }
    }

    public synchronized void unregisterCallback(AnswerCallback callback) {
        mCallbacks.remove(callback);
    }

    public synchronized void setAnswerStateListener(AnswerStateListener listener) {
        // A null listener is passed on too, which clears it for every registered callback.
        mListener = listener;
        for (AnswerCallback callback : mCallbacks) {
            callback.setCallback(listener);
        }
    }
}
