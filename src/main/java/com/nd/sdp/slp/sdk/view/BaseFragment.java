/*
 * Base for fragments: onCreateView inflates the subclass's layout, keeps the root in mRootView,
 * then runs initView, initData and initEvent in that order, so each hook can rely on the steps
 * before it. findView looks views up under that root.
 */
package com.nd.sdp.slp.sdk.view;

import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment base: inflates getLayoutId(), then runs initView, initData and initEvent in that order.
 */
public abstract class BaseFragment extends Fragment {
    private View mRootView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Not attached to the container here, because the fragment's host adds the returned view
        // itself.
        mRootView = inflater.inflate(getLayoutId(), container, false);
        initView();
        initData();
        initEvent();
        return mRootView;
    }

    @LayoutRes
    protected abstract int getLayoutId();

    protected void initView() {
    }

    protected void initData() {
    }

    protected void initEvent() {
    }

    /**
     * Valid only after onCreateView has set the root; the cast is unchecked, so a wrong type fails
     * where the result is used.
     */
    @SuppressWarnings("unchecked")
    public <T extends View> T findView(int id) {
        return (T) mRootView.findViewById(id);
    }
}
