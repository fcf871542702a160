/*
 * Hosts a subclass's data-bound layout inside a shared base layout and connects it to a view
 * model. onCreate inflates the layout from getLayoutId and binds it. It publishes the activity and
 * the model from createViewModel as binding variables. It then hands any title, state or search
 * ViewStub found in the content to the matching setup method, together with the model's matching
 * part. onCreateImpl runs last, so subclasses see the binding and model already in place.
 */
package com.nd.sdp.slp.sdk.binding.base;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.binding.BaseBindingActivity;
import com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState;
import com.nd.sdp.slp.sdk.binding.vm.CommonSearchModel;
import com.nd.sdp.slp.sdk.binding.vm.CommonTitleBar;

public abstract class SlpBaseDatabindingActivity<VM extends SlpBaseViewModel> extends BaseBindingActivity implements ISlpBaseView {

    /**
     * Null when getLayoutId is not positive, the content root is missing, or the inflated view is
     * not a data-binding layout.
     */
    protected ViewDataBinding mBinding;

    protected VM mViewModel;

    /**
     * This field and the two below are copied from the view model only when the content holds the
     * matching stub; otherwise they stay null.
     */
    protected CommonTitleBar mTitleBar;

    private CommonLoadingState mCommonLoadingState;

    private CommonSearchModel mSearchModel;

    public SlpBaseDatabindingActivity() {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.slp_activity_databinding_base);
        int layoutId = getLayoutId();
        ViewGroup contentRootView = ((ViewGroup) findViewById(R.id.rl_content_root));
        // With no positive layout id or no content root, nothing is inflated and createViewModel
        // is never called, so mViewModel stays null.
        if (layoutId > 0 && contentRootView != null) {
            // Inflated against the root so it gets that root's layout params, but not attached
            // until all stubs are wired below.
            View contentView = LayoutInflater.from(this).inflate(layoutId, contentRootView, false);
            mBinding = DataBindingUtil.bind(contentView);
            if (mBinding != null) {
                mBinding.setVariable(getVariableId(), this);
            }
            mViewModel = createViewModel();
            if (mViewModel != null && mBinding != null) {
                mViewModel.attachView(this);
                mBinding.setVariable(mViewModel.getVariableId(), mViewModel);
                ViewStub titleViewStub = (ViewStub) contentView.findViewById(R.id.title_view_stub);
                if (titleViewStub != null) {
                    // Wrapping the stub and giving it the containing binding lets the setup method
                    // inflate it later as part of this binding.
                    ViewStubProxy stubProxy = new ViewStubProxy(titleViewStub);
                    stubProxy.setContainingBinding(mBinding);
                    mTitleBar = mViewModel.titleBar;
                    setTitleBar(stubProxy, mViewModel.titleBar);
                }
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
            // Inserted at index 0, so it comes before any children the base layout already has in
            // that root.
            contentRootView.addView(contentView, 0);
        }
        // Runs even when no content was inflated, so subclasses must allow for a null binding and
        // model.
        onCreateImpl(savedInstanceState);
    }

    /**
     * Reaches the title bar without null checks, so call it only after onCreate has created a view
     * model that has a title bar.
     */
    public void setCommonTitle(String s) {
        mViewModel.titleBar.setTitle(s);
    }

    /**
     * Does nothing when there is no view model or no title bar.
     */
    public void setCommonTitle(int stringId) {
        if (mViewModel != null && mViewModel.titleBar != null) {
            mViewModel.titleBar.setTitle(getResources(), stringId);
        }

    }

    protected abstract void onCreateImpl(Bundle savedInstanceState);

    protected abstract VM createViewModel();

}
