/*
 * Presenter that reuses a view model handed in by its creator instead of building one; refreshing
 * only shows the success view and sends no request.
 */
package com.nd.android.slp.teacher.module.subscribe.presenter;

import com.nd.android.slp.teacher.module.subscribe.SetMasterSubscribeTimeFragment;
import com.nd.android.slp.teacher.module.subscribe.vm.SetMasterSubscribeTimeVm;
import com.nd.sdp.slp.sdk.teacer.databinding.BaseDatabindingPresenter;

public class SetMasterSubscribeTimePresenter extends BaseDatabindingPresenter<SetMasterSubscribeTimeFragment,SetMasterSubscribeTimeVm>  {
    public SetMasterSubscribeTimePresenter(SetMasterSubscribeTimeVm viewModel) {
        mViewModel=viewModel;
    }

    @Override
    protected SetMasterSubscribeTimeVm createViewModel() {
        // Returns the model passed to the constructor; no new instance is made.
        return mViewModel;
    }

    @Override
    public void refreshData() {
        showSuccessView();
    }
}
