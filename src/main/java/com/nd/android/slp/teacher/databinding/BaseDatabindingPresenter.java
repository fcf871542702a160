/*
 * Base presenter that creates the view model for its screen and holds it once the fragment or
 * activity attaches it.
 */
package com.nd.android.slp.teacher.databinding;

import com.nd.android.slp.teacher.presenter.BasePresenter;
import com.nd.android.slp.teacher.presenter.viewintf.IBaseView;

public abstract class BaseDatabindingPresenter<V extends IBaseView, VM extends BaseViewModel>
		extends BasePresenter<V> {

    protected VM mViewModel;

    public BaseDatabindingPresenter() {
    }

	/**
	 * Called once by the hosting view during creation.
	 */
	protected abstract VM createViewModel();

    public void attachViewModel(VM viewModel) {
        mViewModel = viewModel;
    }
}
