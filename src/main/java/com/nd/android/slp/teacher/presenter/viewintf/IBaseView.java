/*
 * Base view contract that most contracts here extend. On top of IToastView it adds finishing the
 * screen, whole-page states (loading, empty, error, content), a separate loading indicator, string
 * resource lookup and access to the host Activity.
 */
package com.nd.android.slp.teacher.presenter.viewintf;

import android.app.Activity;

import com.nd.sdp.slp.common.intf.IToastView;

public interface IBaseView extends IToastView {
    void finishActivity();
    void showLoadingView();
    void showEmptyView();
    void showErrorView();
    /**
     * These overloads let the caller choose the string and drawable resource ids for the empty or
     * error state.
     */
    void showEmptyView(int strResId, int drawableResId);
    void showErrorView(int strResId, int drawableResId);
    void showContentView();

    /**
     * showLoading accepts either literal text or a string resource id, and dismissLoading closes
     * it.
     */
    void showLoading(String msg);
    void showLoading(int strResId);
    void dismissLoading();
    String getResString(int resId);

    Activity getViewActivity();
}
