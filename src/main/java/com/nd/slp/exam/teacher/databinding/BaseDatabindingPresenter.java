/*
 * Base presenter that creates the view model for its view and keeps the instance passed to
 * attachViewModel in mViewModel for subclasses.
 */
package com.nd.slp.exam.teacher.databinding;

import com.nd.sdp.slp.sdk.teacer.base.BasePresenter;
import com.nd.sdp.slp.sdk.teacer.intf.IBaseView;

public abstract class BaseDatabindingPresenter<V extends IBaseView, VM extends BaseViewModel>
        extends BasePresenter<V>{
    protected VM mViewModel;

    public BaseDatabindingPresenter() {
    }

    //创建ViewModel
    protected abstract VM createViewModel();

    public void attachViewModel(VM model){
        mViewModel=model;
    }
}
