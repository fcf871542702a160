/*
 * The view a presenter drives: its page states, a loading dialog, prompts from IToastView, and
 * access to its activity and string resources.
 */
package com.nd.sdp.slp.sdk.teacer.intf;

import android.app.Activity;

import com.nd.sdp.slp.common.intf.IToastView;

/**
 * The view of a presenter: loading, content, error and empty states, the loading dialog and
 * prompts.
 */
public interface IBaseView extends IToastView {
    void finishActivity();

    void showLoadingView();

    void showContentView();

    void showEmptyView();

    /**
     * The two ids choose the text and the picture of the state.
     */
    void showEmptyView(int textResId, int drawableResId);

    void showErrorView();

    void showErrorView(int textResId, int drawableResId);

    void showLoading(String msg);

    void showLoading(int resId);

    void dismissLoading();

    /**
     * Lets a presenter read a string resource through its view.
     */
    String getResString(int resId);

    Activity getViewActivity();
}
