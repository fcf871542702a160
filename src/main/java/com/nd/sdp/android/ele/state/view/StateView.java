/*
 * The four states a page can show, and the getter each state view answers.
 */
package com.nd.sdp.android.ele.state.view;

/**
 * E-learning state views, written from its callers: the states a page can show.
 */
public interface StateView {
    enum STATE {
        LOADING, LOAD_FAIL, EMPTY, CONTENT
    }

    STATE getState();
}
