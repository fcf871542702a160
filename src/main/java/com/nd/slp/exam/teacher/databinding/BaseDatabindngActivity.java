/*
 * Base activity that, when getLayoutId returns a positive id, sets that layout and binds it. It
 * then obtains a view model from the presenter, links the presenter, view model and activity, and
 * sets the model as a layout variable. onCreateImpl always runs last.
 */
package com.nd.slp.exam.teacher.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.nd.sdp.slp.sdk.teacer.base.BasePActivity;

public abstract class BaseDatabindngActivity<VM extends BaseViewModel, V extends BaseDatabindngActivity,
        P extends BaseDatabindingPresenter<V,VM>>
        extends BasePActivity<V,P>{
    private ViewDataBinding mBinding;
    protected VM mViewModel;

    public BaseDatabindngActivity() {
    }

    /**
     * 返回布局资源ID，小于等于0时不设置布局也不绑定ViewModel
     */
    protected abstract int getLayoutId();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int resId=getLayoutId();
        if(resId>0){
            //加载xml布局
            setContentView(resId);
            // Binds the content view held by the base activity once setContentView has run. If no
            // binding results, addBindViewModel ignores every later call.
            mBinding= DataBindingUtil.bind(mContentView);
            //1.构建ViewModel
            if(mPresenter!=null){
                mViewModel=mPresenter.createViewModel();
                if(mViewModel!=null){
                    // 2.订立沟通及喇叭
                    mPresenter.attachViewModel(mViewModel);
                    mViewModel.attachView(this);
                    // 3.ViewModel和xml绑定
                    addBindViewModel(mViewModel.getVariableId(),mViewModel);
                }
            }
        }

        onCreateImpl(savedInstanceState);
    }

    protected abstract void onCreateImpl(Bundle savedInstanceState);

    /**
     *
     * @param variableId 对应的实体类在XML中的字段
     * @param value 实体类对象
     */
    public void addBindViewModel(int variableId,Object value){
        if(mBinding!=null){
            mBinding.setVariable(variableId, value);
        }
    }
}
