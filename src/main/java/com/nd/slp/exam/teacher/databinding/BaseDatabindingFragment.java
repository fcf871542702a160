/*
 * Base fragment that connects Android data binding to the presenter and view lifecycle.
 * onCreateView lets the parent fragment build the layout and then binds its content view.
 * onActivityCreated asks the presenter for a view model, links the presenter, view model and
 * fragment, and sets the model as a layout variable before subclasses run afterCreate.
 * Loading-state and search-bar view stubs are inflated on demand and bound to this fragment as
 * their event handler. The handler methods do nothing by default, and subclasses override them.
 */
package com.nd.slp.exam.teacher.databinding;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.nd.sdp.slp.sdk.binding.databinding.CommonSearchStubBinding;
import com.nd.sdp.slp.sdk.binding.databinding.CommonStateStubBinding;
import com.nd.sdp.slp.sdk.binding.intf.IHandlerLoadingStateStub;
import com.nd.sdp.slp.sdk.binding.intf.IHandlerSearchStub;
import com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState;
import com.nd.sdp.slp.sdk.binding.vm.CommonSearchModel;
import com.nd.sdp.slp.sdk.teacer.intf.IBaseView;
import com.nd.slp.exam.teacher.fragment.BaseFragment;

public abstract class BaseDatabindingFragment<VM extends BaseViewModel, V extends IBaseView, P extends BaseDatabindingPresenter<V,VM>>
        extends BaseFragment<V,P> implements IHandlerLoadingStateStub, IHandlerSearchStub{

    protected Context mContext;
    protected View mRoot;
    private ViewDataBinding mBinding;
    private ViewStubProxy mStateStubProxy;
    private ViewStubProxy mSearchStubProxy;
    protected VM mViewModel;

    public BaseDatabindingFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Stored before any view is created, so subclasses can use it from onCreateView onward.
        mContext = context;
    }
    @Override
    protected int getContentViewId() {
        return getLayoutId();
    }

    /**
     * 返回当前布局的绑定对象
     */
    protected ViewDataBinding getViewBinding(){
        return mBinding;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRoot = super.onCreateView(inflater, container, savedInstanceState);
        // mContentView comes from the base fragment. When it is null, mBinding stays null and
        // every later addBindViewModel call is skipped without notice.
        if(mContentView!=null){
            mBinding= DataBindingUtil.bind(mContentView);
        }
        return mRoot;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // A null root skips view-model creation and leaves mViewModel null, but afterCreate still
        // runs, so subclasses must allow for a null model.
        if(mRoot!=null){
            // 1.构建ViewModel
            mViewModel = mPresenter.createViewModel();
            // 2.订立沟通及喇叭
            mPresenter.attachViewModel(mViewModel);
            mViewModel.attachView(this);
            // 3.ViewModel和xml绑定
            addBindViewModel(mViewModel.getVariableId(),mViewModel);
        }
        afterCreate(mRoot, savedInstanceState);
    }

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

    @Override
    public View findViewById(int id) {
        // Returns null until onCreateView has stored the root.
        return mRoot == null ? null : mRoot.findViewById(id);
    }

    /**
     * 加载状态布局，并在加载后绑定处理者和加载状态
     */
    public void setState(ViewStubProxy stubProxy, CommonLoadingState commonLoadingState) {
        // Only the first call per stub has effect. Later calls with the same stub are ignored.
        if (mStateStubProxy != stubProxy) {
            // The listener below captures this commonLoadingState object. A later call with the
            // same stub keeps that first object, so change its fields instead of passing a new
            // one. Passing a different stub replaces the tracked stub and registers the listener
            // again.
            mStateStubProxy = stubProxy;
            // The state view is bound only inside this inflate listener. If the stub was already
            // inflated, inflate below does nothing and the listener never runs, so the view stays
            // unbound.
            mStateStubProxy.setOnInflateListener((ViewStub stub, View inflated) -> {
                CommonStateStubBinding binding = DataBindingUtil.bind(inflated);
                binding.setHandler(this);
                binding.setLoadingState(commonLoadingState);
            });
            inflate(mStateStubProxy);
        }
    }

    public void setSearchBar(ViewStubProxy stubProxy, CommonSearchModel searchModel){
        // Same one-time rule as setState: only the first search model per stub is used.
        if (mSearchStubProxy != stubProxy) {
            mSearchStubProxy = stubProxy;
            // The search model is captured the same way, so a new model for an already tracked
            // stub is never bound.
            mSearchStubProxy.setOnInflateListener((ViewStub stub, View inflated) -> {
                CommonSearchStubBinding binding = DataBindingUtil.bind(inflated);
                binding.setHandler(this);
                binding.setSearch(searchModel);
            });
            inflate(mSearchStubProxy);
        }
    }

    private void inflate(ViewStubProxy stubProxy){
        // A ViewStub can be inflated only once, because it removes itself from its parent on the
        // first inflate. This check keeps repeated set-up calls from inflating it again.
        if(!stubProxy.isInflated()){
            stubProxy.getViewStub().inflate();
        }
    }

    /**
     * 点击了错误提示
     */
    @Override
    public void onClickErrorState(View v) {
    }

    /**
     * The search and state handlers do nothing by default. Override the ones the bound stub
     * layouts actually trigger.
     */
    @Override
    public void onSearchTextChanged(Editable s) {

    }

    @Override
    public void onClickSearchClear(View v) {

    }

    //子类可重写此方法处理搜索文本变化后的事件
    @Override
    public void onAfterSearchTextChanged(Editable s) {}

    /**
     * 点击了空提示
     */
    @Override
    public void onClickEmptyState(View v) {
    }

    /**
     * 自动关联的对应布局
     */
    @LayoutRes protected abstract int getLayoutId();

    /**
     * 在onActivityCreated完成ViewModel绑定后调用
     */
    protected abstract void afterCreate(View rootView, Bundle savedInstanceState);
}
