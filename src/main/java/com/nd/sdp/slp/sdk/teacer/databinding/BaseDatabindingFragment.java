package com.nd.sdp.slp.sdk.teacer.databinding;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nd.sdp.slp.sdk.binding.databinding.CommonSearchStubBinding;
import com.nd.sdp.slp.sdk.binding.databinding.CommonStateStubBinding;
import com.nd.sdp.slp.sdk.binding.intf.IHandlerLoadingStateStub;
import com.nd.sdp.slp.sdk.binding.intf.IHandlerSearchStub;
import com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState;
import com.nd.sdp.slp.sdk.binding.vm.CommonSearchModel;
import com.nd.sdp.slp.sdk.teacer.base.BaseFragment;
import com.nd.sdp.slp.sdk.teacer.intf.IBaseView;

/**
 * 使用data binding的基Fragment，包含common module - state和search模块绑定
 */

public abstract class BaseDatabindingFragment<VM extends BaseViewModel, V extends IBaseView, P extends BaseDatabindingPresenter<V, VM>> extends BaseFragment<V, P> implements IHandlerLoadingStateStub, IHandlerSearchStub {

    /**
     * Root returned by the base onCreateView. It stays null when the base creates no view, which
     * skips the view model setup and makes findViewById return null.
     */
    protected View mRoot;
    private ViewDataBinding mBinding;
    private ViewStubProxy mStateStubProxy;
    private ViewStubProxy mSearchStubProxy;
    protected VM mViewModel;
    protected Context mContext;

    public BaseDatabindingFragment() {
    }

    @Override
    protected int getContentViewId() {
        return getLayoutId();
    }

    protected ViewDataBinding getViewBinding() {
        return mBinding;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mRoot = super.onCreateView(inflater, container, savedInstanceState);
        // A binding exists only when the base class produced a content view. While it is null,
        // every addBindViewModel call is a no-op.
        if (mContentView != null) {
            mBinding = DataBindingUtil.bind(mContentView);
        }
        return mRoot;
    }

    @Override
    protected void onContentBound(ViewDataBinding binding) {
        // The view model is created, handed to the presenter, attached to this view and only then
        // bound, so the layout receives a fully wired model (before the state stub's forced pass).
        mBinding = binding;
        mViewModel = mPresenter.createViewModel();
        mPresenter.attachViewModel(mViewModel);
        mViewModel.attachView(this);
        addBindViewModel(mViewModel.getVariableId(), mViewModel);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // afterCreate runs even when there is no root.
        afterCreate(mRoot, savedInstanceState);
    }

    /**
     * fragment绑定的数据变量可以超过一个，子类可以指定
     *
     * @param variableId id
     * @param value      对象
     */
    public void addBindViewModel(int variableId, Object value) {
        if (mBinding != null) {
            mBinding.setVariable(variableId, value);
        }
    }

    protected abstract int getLayoutId();

    protected abstract void afterCreate(View root, Bundle savedInstanceState);


    @Override
    public View findViewById(final int id) {
        return mRoot == null ? null : mRoot.findViewById(id);
    }

    /**
     * 包含状态页的stub
     *
     * @param stateStubProxy {@link ViewStubProxy}
     * @param state          {@link CommonLoadingState}
     */
    public void setState(ViewStubProxy stateStubProxy, CommonLoadingState state) {
        // Only the first call per stub takes effect. Later calls with the same stub are ignored,
        // even with a different state, because the listener keeps the first state.
        if (mStateStubProxy != stateStubProxy) {
            mStateStubProxy = stateStubProxy;
            // The listener is set before inflating so that the inflated view is bound with this
            // handler and state.
            mStateStubProxy.setOnInflateListener((stub, inflated) -> {
                CommonStateStubBinding binding = DataBindingUtil.bind(inflated);
                binding.setHandler(this);
                binding.setLoadingState(state);
            });
            inflate(mStateStubProxy);
        }
    }

    /**
     * search bar 封装
     *
     * @param searchProxy {@linkplain ViewStubProxy}
     * @param search      hint，以及clear button 状态
     */
    public void setSearchBar(ViewStubProxy searchProxy, CommonSearchModel search) {
        if (mSearchStubProxy != searchProxy) {
            mSearchStubProxy = searchProxy;
            mSearchStubProxy.setOnInflateListener((stub, inflated) -> {
                CommonSearchStubBinding binding = DataBindingUtil.bind(inflated);
                binding.setHandler(this);
                binding.setSearch(search);
            });
            inflate(mSearchStubProxy);
        }
    }

    private void inflate(ViewStubProxy stub) {
        // A ViewStub is detached from its parent once it is inflated and cannot inflate a second
        // time.
        if (!stub.isInflated()) {
            stub.getViewStub().inflate();
        }
    }

    /**
     * These handler callbacks do nothing by default; subclasses override the ones their stub
     * layouts use.
     */
    @Override
    public void onClickErrorState(View view) {

    }

    @Override
    public void onSearchTextChanged(Editable text) {

    }

    @Override
    public void onClickSearchClear(View view) {

    }

    @Override
    public void onClickEmptyState(View view) {

    }

    @Override
    public void onAfterSearchTextChanged(Editable text) {

    }
}
