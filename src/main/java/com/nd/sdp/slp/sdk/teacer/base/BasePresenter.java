/*
 * Holds its view through a weak reference and moves it between loading, content, error and empty
 * states, recording whether the last request succeeded. attachView must come before any state
 * method, and getView returns null once detachView runs or the view is collected.
 */
package com.nd.sdp.slp.sdk.teacer.base;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.teacer.intf.IBaseView;
import com.nd.sdp.slp.sdk.teacer.util.NetWorkUtil;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

public abstract class BasePresenter<T extends IBaseView> {
    protected final String TAG = getClass().getSimpleName();
    protected Reference<T> mViewRef;
    private boolean mHadRequestSuccess;

    public BasePresenter() {
    }

    public void reset() {
        mHadRequestSuccess = false;
    }

    public void attachView(T view) {
        mViewRef = new WeakReference<>(view);
    }

    protected T getView() {
        return mViewRef != null ? mViewRef.get() : null;
    }

    public Reference<T> getViewRef() {
        return mViewRef;
    }

    public boolean isViewAttached() {
        return mViewRef != null && mViewRef.get() != null;
    }

    public void detachView() {
        if (mViewRef != null) {
            mViewRef.clear();
            mViewRef = null;
        }
    }

    public void showSuccessView() {
        mHadRequestSuccess = true;
        // Records success before revealing content; showFailureView clears the flag.
        getView().showContentView();
    }

    public void showFailureView() {
        if (NetWorkUtil.checkNetWork(false)) {
            // Online failures pass 0, which becomes the generic reload prompt; offline failures
            // show the net-error text.
            showFailureView(0);
        } else {
            showFailureView(R.string.slp_net_error);
        }

    }

    public void showEmptyView() {
        showEmptyView(0);
    }

    public void showEmptyView(int textId) {
        // A zero text id falls back to the default no-data prompt, and the loading dialog is
        // dismissed afterwards.
        getView().showEmptyView(textId == 0 ? R.string.slp_prompt_no_data : textId, 0);
        getView().dismissLoading();
    }

    public void showFailureView(int textId) {
        mHadRequestSuccess = false;
        getView().showErrorView(textId == 0 ? R.string.slp_prompt_reload : textId, 0);
        getView().dismissLoading();
    }

    public boolean hadRequestSuccess() {
        return mHadRequestSuccess;
    }

    /**
     * Offline starts on the net-error screen and does not call refreshData; online shows the
     * loading layer first, then fetches.
     */
    public void firstInitData() {
        if (NetWorkUtil.checkNetWork(false)) {
            getView().showLoadingView();
            refreshData();
        } else {
            getView().showErrorView(R.string.slp_net_error, 0);
        }
    }

    public abstract void refreshData();
}
