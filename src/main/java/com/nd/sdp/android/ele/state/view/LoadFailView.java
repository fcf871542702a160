/*
 * State view for a failed data load: it reports the LOAD_FAIL state and routes a click to a
 * RetryListener. setListener attaches the click handler to the retry button when the layout has
 * one, and otherwise to the whole view.
 */
package com.nd.sdp.android.ele.state.view;

import android.content.Context;
import android.view.View;

import com.nd.app.factory.slp.teacher.R;

/**
 * 数据加载失败View
 *
 */
public class LoadFailView extends BaseStateView {
    protected RetryListener mListener;

    public LoadFailView(View view) {
        super(view);
    }

    public LoadFailView(Context context,int layoutId) {
        super(context,layoutId);
    }

    @Override
    public StateView.STATE getState() {
        return StateView.STATE.LOAD_FAIL;
    }

    public void setListener(RetryListener listener) {
        this.mListener = listener;
        // A null listener attaches no handler. Handlers from an earlier call stay attached but do
        // nothing, because they read mListener only when clicked.
        if (mListener != null) {
            View view = getView().findViewById(R.id.btn_load_fail_retry);
            if (view != null) {
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != mListener) {
                            mListener.onRetry();
                        }
                    }
                });
            } else {
                getView().setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (null != mListener) {
                            mListener.onRetry();
                        }
                    }
                });
            }
        }
    }

}
