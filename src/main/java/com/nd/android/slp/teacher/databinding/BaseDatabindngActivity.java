/*
 * Activity counterpart of the fragment base. onCreate sets and binds the layout, creates the view
 * model through the presenter, links the model to the presenter and this activity, stores it as a
 * binding variable, and then calls onCreateImpl.
 */
package com.nd.android.slp.teacher.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;

import com.nd.android.slp.teacher.activity.base.BasePActivity;

public abstract class BaseDatabindngActivity<VM extends BaseViewModel, V extends BaseDatabindngActivity, P extends BaseDatabindingPresenter<V, VM>>
		extends BasePActivity<V, P> {

	protected VM mViewModel;

	private ViewDataBinding mBinding;

    public BaseDatabindngActivity() {
    }

    protected abstract int getLayoutId();

    protected abstract void onCreateImpl(Bundle savedInstanceState);

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        int contentId = getLayoutId();

        // With a layout id of zero or less, no content, binding or view model is set up.
        // onCreateImpl still runs, and addBindViewModel does nothing because mBinding stays null.
        if (contentId > 0) {
            setContentView(contentId);
            mBinding = DataBindingUtil.bind(mContentView);
            // A missing presenter or a null view model is skipped, which leaves mViewModel null.
            if (null != mPresenter) {

                mViewModel = mPresenter.createViewModel();

                if (null != mViewModel) {
                    mPresenter.attachViewModel(mViewModel);

                    mViewModel.attachView(this);

                    addBindViewModel(mViewModel.getVariableId(), mViewModel);
                }
            }
        }
        onCreateImpl(savedInstanceState);
    }

	public void addBindViewModel(int variableId, Object value) {
		if (null != mBinding) {
			mBinding.setVariable(variableId, value);
		}
	}
}
