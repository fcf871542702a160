/*
 * Holds back updates while the fragment is not visible to the user. requestUpdate runs lazyUpdate
 * at once when the user-visible hint is true; otherwise it marks an update as pending, and
 * setUserVisibleHint runs it once the fragment becomes visible.
 */
package com.nd.android.slp.teacher.fragment;

import com.nd.android.slp.teacher.intf.ILazyUpdate;
import com.nd.android.slp.teacher.presenter.BasePresenter;
import com.nd.android.slp.teacher.presenter.viewintf.IBaseView;

/**
 * 不可见时推迟更新，等到对用户可见时再执行lazyUpdate()
 */
public abstract class LazyUpdateFragment<V extends IBaseView, T extends BasePresenter<V>> extends BaseFragment<V, T> implements ILazyUpdate
{
    /**
     * Pending-update flag; it is cleared after each run, so later visibility changes do not repeat
     * the update.
     */
    protected boolean mIsUpdate;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            if (mIsUpdate) {
                lazyUpdate();
                mIsUpdate = false;
            }
        }
    }

    @Override
    public void requestUpdate() {
        if (getUserVisibleHint()) {
            lazyUpdate();
            mIsUpdate = false;
        } else {
            mIsUpdate = true;
        }
    }

    /**
     * Package-private, so only subclasses in this package can implement it.
     */
    abstract void lazyUpdate();
}
