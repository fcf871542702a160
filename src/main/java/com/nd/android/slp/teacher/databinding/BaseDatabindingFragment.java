/*
 * Binds the fragment's content view to a data-binding object and connects the presenter, view
 * model and fragment before subclasses run their own setup. onCreateView creates the binding.
 * onActivityCreated then asks the presenter for a view model, gives it to the presenter and to
 * this fragment, and stores it in the binding. afterCreate runs last. The fragment also inflates
 * optional loading-state and search-bar view stubs, binding this fragment as their handler along
 * with a state or search model.
 */
package com.nd.android.slp.teacher.databinding;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.os.Bundle;
import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nd.android.slp.teacher.fragment.BaseFragment;
import com.nd.android.slp.teacher.presenter.viewintf.IBaseView;
import com.nd.sdp.slp.sdk.binding.databinding.CommonSearchStubBinding;
import com.nd.sdp.slp.sdk.binding.databinding.CommonStateStubBinding;
import com.nd.sdp.slp.sdk.binding.intf.IHandlerLoadingStateStub;
import com.nd.sdp.slp.sdk.binding.intf.IHandlerSearchStub;
import com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState;
import com.nd.sdp.slp.sdk.binding.vm.CommonSearchModel;

public abstract class BaseDatabindingFragment<VM extends BaseViewModel, V extends IBaseView, P extends BaseDatabindingPresenter<V, VM>>
        extends BaseFragment<V, P> implements IHandlerLoadingStateStub,
        IHandlerSearchStub {
	/**
	 * Stays null when the inherited content view is null, and then addBindViewModel does nothing.
	 */
	private ViewDataBinding mBinding;

	protected VM mViewModel;

	protected View mRoot;

	/**
	 * Each of these holds only the last stub passed in, so calling with stub A, then B, then A
	 * again registers A's listener a second time.
	 */
	private ViewStubProxy mSearchStubProxy;
    private ViewStubProxy mStateStubProxy;
    protected Context mContext;

    public BaseDatabindingFragment() {
    }

	/* (non-Javadoc)
	 * @see com.nd.android.slp.teacher.fragment.BaseFragment#getContentViewId()
	 */
	@Override
	protected int getContentViewId() {
		return getLayoutId();
	}

	protected abstract int getLayoutId();

	protected ViewDataBinding getViewBinding() {
		return mBinding;
	}

	protected abstract void afterCreate(View rootView, Bundle savedInstanceState);

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		mRoot = super.onCreateView(inflater, container, savedInstanceState);

		// mContentView comes from the base fragment's view creation, so it can only be bound after
		// super.onCreateView returns.
		if (mContentView != null) {
			mBinding = DataBindingUtil.bind(mContentView);
		}
		return mRoot;
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);

		if (mRoot != null) {

			// The view model must exist and be linked to the presenter and this view before it is
			// stored in the binding, so the layout sees a fully wired model.
			mViewModel = mPresenter.createViewModel();

			mPresenter.attachViewModel(mViewModel);

			mViewModel.attachView(this);

			addBindViewModel(mViewModel.getVariableId(), mViewModel);
		}
		// Runs even when mRoot is null, so subclasses must handle a null root view.
		afterCreate(mRoot, savedInstanceState);
	}

	public void addBindViewModel(int variableId, Object value) {
		if (mBinding != null) {
			mBinding.setVariable(variableId, value);
		}
	}

	@Override
	public View findViewById(int viewId) {
		// Looks only inside this fragment's root and returns null before onCreateView has set it.
		return mRoot == null ? null : mRoot.findViewById(viewId);
	}

    public void setState(ViewStubProxy stubProxy,
                         final CommonLoadingState commonLoadingState) {
        // Only the first call per stub takes effect. Later calls with the same stub are ignored.
        if (mStateStubProxy != stubProxy) {
            mStateStubProxy = stubProxy;
            // The listener has to be set before the inflate call below. If the stub was already
            // inflated, inflate is skipped and this listener never fires, so the new state is not
            // bound.
            mStateStubProxy
                    .setOnInflateListener((stub, inflated) -> {
                        final CommonStateStubBinding stubBinding = DataBindingUtil
                                .bind(inflated);
                        // Setting this fragment as the handler sends the stub's error and empty
                        // clicks to onClickErrorState and onClickEmptyState.
                        stubBinding.setHandler(BaseDatabindingFragment.this);
                        stubBinding.setLoadingState(commonLoadingState);
                    });
            inflate(stubProxy);
        }
    }

    public void setSearchBar(ViewStubProxy stubProxy, final CommonSearchModel searchModel) {

        if (mSearchStubProxy != stubProxy) {
            mSearchStubProxy = stubProxy;
            // Same rules as setState: first call per stub only, and the listener must precede
            // inflation.
            mSearchStubProxy
                    .setOnInflateListener((stub, inflated) -> {
                        CommonSearchStubBinding stubBinding = DataBindingUtil
                                .bind(inflated);
                        stubBinding.setHandler(BaseDatabindingFragment.this);
                        stubBinding.setSearch(searchModel);
                    });
            inflate(stubProxy);
        }
    }

    private void inflate(ViewStubProxy stubProxy) {
        // The check stops a stub from being inflated a second time when it is passed in again.
        if (!stubProxy.isInflated()) {
            stubProxy.getViewStub().inflate();
        }
    }

    /**
     * These handlers do nothing by default; subclasses override the ones their stubs use.
     */
    @Override
    public void onClickErrorState(View v) {
    }

    @Override
    public void onSearchTextChanged(Editable s) {
    }

    @Override
    public void onClickSearchClear(View v) {
    }

    @Override
    public void onClickEmptyState(View v) {
    }
}
