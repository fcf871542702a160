/*
 * Base for presenters that drive an attached view through loading, content, empty and error
 * states. attachView must run first: the view is held only weakly, and every show method and
 * firstInitData dereference getView() unchecked, so they need a live view. firstInitData shows
 * loading and calls the subclass's refreshData, which reports back through showSuccessView or a
 * failure or empty method; those outcomes set or clear the success flag.
 */
package com.nd.android.slp.teacher.presenter;

import com.nd.android.slp.teacher.presenter.viewintf.IBaseView;
import com.nd.sdp.slp.sdk.teacer.util.NetWorkUtil;
import com.nd.sdp.android.cmp.slp.teacher.R;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;

/**
 * 所有的Presenter的基类。
 *
 */
public abstract class BasePresenter<T extends IBaseView> {

    protected final String TAG = this.getClass().getSimpleName();

    /**
     * Weak, so the presenter does not keep a destroyed view alive; it is null before attachView
     * and after detachView.
     */
    protected Reference<T> mViewRef;

    private boolean mHadRequestSuccess;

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

    public abstract void refreshData();

    public void showSuccessView() {
        mHadRequestSuccess = true;
        getView().showContentView();
    }

    public void showFailureView() {
        // When the network is reachable, 0 selects the generic reload prompt; otherwise the
        // network-error text is shown.
        if (NetWorkUtil.checkNetWork(false)) {
            showFailureView(0);
        } else {
            showFailureView(R.string.slp_net_error);
        }
    }

    public void showEmptyView() {
        this.showEmptyView(0);
    }

    public void showEmptyView(int textId) {
        // Zero means use the default, e.g. showEmptyView() passes 0 and gets slp_prompt_no_data.
        int resId = textId == 0 ? R.string.slp_prompt_no_data : textId;
        getView().showEmptyView(resId, 0);
        getView().dismissLoading();
    }

    public void showFailureView(int textId) {
        this.mHadRequestSuccess = false;
        int emptyName = textId == 0 ? R.string.slp_prompt_reload : textId;
        getView().showErrorView(emptyName, 0);
        getView().dismissLoading();
    }

    public boolean hadRequestSuccess() {
        return this.mHadRequestSuccess;
    }

    /**
     * Offline, loading is skipped and refreshData is never called.
     */
    public void firstInitData() {
        if (NetWorkUtil.checkNetWork(false)) {
            getView().showLoadingView();
            refreshData();
        } else {
            getView().showErrorView(R.string.slp_net_error, 0);
        }
    }
}
