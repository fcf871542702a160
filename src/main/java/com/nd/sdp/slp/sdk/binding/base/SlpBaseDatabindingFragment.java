/*
 * Puts a subclass's data-bound layout inside a shared fragment layout and wires it to a view
 * model. onCreateView binds the layout from getLayoutId and publishes the fragment and the model
 * from createViewModel as binding variables. It passes any loading-state or search ViewStub in the
 * content to setState or setSearchBar, along with the model's matching part. Once the host
 * activity is created, afterCreate receives the stored root view, which findViewById also
 * searches.
 */
package com.nd.sdp.slp.sdk.binding.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.binding.BaseBindingFragment;
import com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState;
import com.nd.sdp.slp.sdk.binding.vm.CommonSearchModel;

/**
 * 通用实现FRAGMENT
 *
 * @param <VM>
 */
public abstract class SlpBaseDatabindingFragment<VM extends SlpBaseViewModel> extends BaseBindingFragment implements ISlpBaseView {

    /**
     * Taken from the runtime class, so each subclass gets its own name.
     */
    public final String TAG = getClass().getSimpleName();
    /**
     * databinding的接口
     */
    protected
    ViewDataBinding mBinding;
    protected VM mViewModel;

    protected CommonLoadingState mCommonLoadingState;

    protected CommonSearchModel mSearchModel;
    /**
     * Root of the base layout; it stays null, and onCreateView returns null, when getLayoutId is
     * not positive.
     */
    private View mRoot;

    public SlpBaseDatabindingFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        int layoutId = getLayoutId();
        if (layoutId > 0) {
            mRoot = inflater.inflate(R.layout.slp_fragment_databinding_base, container, false);
            final ViewGroup contentRoot = (ViewGroup) mRoot.findViewById(
                    R.id.rl_content);
            View contentView = LayoutInflater.from(getActivity()).inflate(layoutId, contentRoot, false);
            mBinding = DataBindingUtil.bind(contentView);
            if (mBinding != null) {
                mBinding.setVariable(getVariableId(), this);
            }
            mViewModel = createViewModel();
            // Stubs are wired only when both a model and a binding exist; otherwise the content is
            // still added without a model.
            if (mViewModel != null && mBinding != null) {
                mViewModel.attachView(this);
                mBinding.setVariable(mViewModel.getVariableId(), mViewModel);
                ViewStub stateViewStub = (ViewStub) contentView.findViewById(R.id.state_view_stub);
                if (stateViewStub != null) {
                    ViewStubProxy stubProxy = new ViewStubProxy(stateViewStub);
                    stubProxy.setContainingBinding(mBinding);
                    mCommonLoadingState = mViewModel.commonLoadingState;
                    setState(stubProxy, mViewModel.commonLoadingState);
                }
                ViewStub searchViewStub = (ViewStub) contentView.findViewById(R.id.search_view_stub);
                if (searchViewStub != null) {
                    ViewStubProxy stubProxy = new ViewStubProxy(searchViewStub);
                    stubProxy.setContainingBinding(mBinding);
                    mSearchModel = mViewModel.searchModel;
                    setSearchBar(stubProxy, mViewModel.searchModel);
                }
            }
            // Added only after stub setup, at index 0, ahead of any existing children of
            // rl_content.
            contentRoot.addView(contentView, 0);
        }
        return mRoot;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Called here rather than in onCreateView, so subclass setup runs after the host activity
        // is created; root may be null as described for mRoot.
        afterCreate(mRoot, savedInstanceState);
    }

    protected abstract void afterCreate(View root, Bundle savedInstanceState);

    /**
     * 创建VM
     *
     * @return
     */
    protected abstract VM createViewModel();

    /**
     * Unchecked cast to whatever type the caller expects, so a wrong type fails with
     * ClassCastException at the call site; returns null before the view exists.
     */
    protected <T> T findViewById(@IdRes int id) {
        if (mRoot != null) {
            return (T) mRoot.findViewById(id);
        }
        return null;
    }

}
