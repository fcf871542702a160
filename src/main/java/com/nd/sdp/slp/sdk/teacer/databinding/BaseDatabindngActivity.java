/*
 * Activity base that inflates a data-bound layout and wires a presenter-built view model into it.
 * onCreate sets the layout from getLayoutId, binds the content view and only then calls
 * onCreateImpl. onContentBound creates the model, gives it to the presenter, attaches this
 * activity and sets it on the binding. Extra variables go through addBindViewModel.
 */
package com.nd.sdp.slp.sdk.teacer.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.nd.sdp.slp.sdk.teacer.base.BasePActivity;

/**
 * 绑定数据model的Activity
 */

public abstract class BaseDatabindngActivity<VM extends BaseViewModel, V extends BaseDatabindngActivity, P extends BaseDatabindingPresenter<V, VM>> extends BasePActivity<V, P> {

    private ViewDataBinding mBinding;
    protected VM mViewModel;

    public BaseDatabindngActivity() {
    }

    protected abstract void onCreateImpl(Bundle savedInstanceState);

    protected abstract int getLayoutId();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int contentViewId = getLayoutId();
        // A layout id of zero or less skips setContentView, so mBinding stays null and every
        // addBindViewModel call does nothing.
        if (contentViewId > 0) {
            setContentView(contentViewId);
            mBinding = DataBindingUtil.bind(mContentView);
        }
        onCreateImpl(savedInstanceState);
    }

    @Override
    protected void onContentBound(ViewDataBinding binding) {
        mBinding = binding;
        if (mPresenter != null) {
            // A null presenter or a null model leaves mViewModel unset and binds nothing.
            mViewModel = (VM) mPresenter.createViewModel();
            if (mViewModel != null) {
                mPresenter.attachViewModel(mViewModel);
                mViewModel.attachView(this);
                addBindViewModel(mViewModel.getVariableId(), mViewModel);
            }
        }
    }

    /**
     * Activity绑定的数据变量可以超过一个，子类可以指定
     *
     * @param variableId id
     * @param value      对象
     */
    public void addBindViewModel(int variableId, Object value) {
        if (mBinding != null) {
            mBinding.setVariable(variableId, value);
        }
    }

}
