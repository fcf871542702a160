/*
 * Base presenter that creates its view model through createViewModel and keeps the one passed to
 * attachViewModel in mViewModel, so subclasses can read it.
 */
package com.nd.sdp.slp.sdk.teacer.databinding;

import com.nd.sdp.slp.sdk.teacer.base.BasePresenter;
import com.nd.sdp.slp.sdk.teacer.intf.IBaseView;

/**
 * 增加DataBinding的ViewModel接入。
 */

public abstract class BaseDatabindingPresenter<V extends IBaseView, VM extends BaseViewModel> extends BasePresenter<V> {

    protected VM mViewModel;

    public BaseDatabindingPresenter() {
    }

    /**
     * data binding 模式下，创建viewModel。children自己具体实现
     *
     * @return ViewModel
     */
    protected abstract VM createViewModel();

    /**
     * Each call replaces the stored model; null is accepted as given.
     */
    public void attachViewModel(VM viewModel) {
        mViewModel = viewModel;
    }
}
