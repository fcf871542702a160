package com.nd.sdp.android.ele.state.view;

/**
 * Stand-in (maker's e-learning state views): the states a page can show.
 */
public interface StateView {
    enum STATE {
        LOADING, LOAD_FAIL, EMPTY, CONTENT
    }

    STATE getState();
}
