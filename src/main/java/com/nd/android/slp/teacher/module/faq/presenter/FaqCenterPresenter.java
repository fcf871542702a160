/*
 * Builds the status filters for the FAQ center screen. No data is fetched here, so refreshData
 * only shows the success view. createViewModel fills the filter list with four entries (all,
 * resolved, waiting, unresolved). Each entry holds a label and a status string, and the unresolved
 * one ends up selected.
 */
package com.nd.android.slp.teacher.module.faq.presenter;

import com.nd.android.slp.teacher.databinding.BaseDatabindingPresenter;
import com.nd.android.slp.teacher.module.faq.FaqCenterActivity;
import com.nd.android.slp.teacher.module.faq.vm.FaqCenterFilter;
import com.nd.android.slp.teacher.module.faq.vm.FaqCenterViewModel;
import com.nd.sdp.android.cmp.slp.teacher.R;

public class FaqCenterPresenter extends BaseDatabindingPresenter<FaqCenterActivity, FaqCenterViewModel> {

    public FaqCenterPresenter() {
    }

    @Override
    public void refreshData() {
        // 本地
        showSuccessView();
    }

    @Override
    protected FaqCenterViewModel createViewModel() {
        FaqCenterViewModel viewModel = new FaqCenterViewModel();
        initFilterData(viewModel);
        return viewModel;
    }

    private void initFilterData(FaqCenterViewModel viewModel) {
        // Clearing first stops repeated calls from duplicating the entries.
        viewModel.filterItems.clear();

        FaqCenterFilter f1 = new FaqCenterFilter();
        // Labels come from getView(), so the view must be attached before createViewModel runs.
        f1.filterName = getView().getString(R.string.slp_faq_center_filter_all_question);
        f1.itemName = getView().getString(R.string.slp_faq_center_filter_all);
        // Only this entry has an item name different from its filter name, and its status is
        // empty.
        f1.status = "";
        viewModel.filterItems.add(f1);
        viewModel.mFilter = f1;
        viewModel.finalFiler.set(f1);

        FaqCenterFilter f2 = new FaqCenterFilter();
        f2.filterName = getView().getString(R.string.slp_faq_center_filter_resolved);
        f2.itemName = f2.filterName;
        f2.status = "resolved";
        viewModel.filterItems.add(f2);

        FaqCenterFilter f3 = new FaqCenterFilter();
        f3.filterName = getView().getString(R.string.slp_faq_center_filter_pending);
        f3.itemName = f3.filterName;
        f3.status = "waiting";
        viewModel.filterItems.add(f3);

        FaqCenterFilter f5 = new FaqCenterFilter();
        f5.filterName = getView().getString(R.string.slp_faq_center_filter_wait_answer);
        f5.itemName = f5.filterName;
        f5.status = "unresolved";
        viewModel.filterItems.add(f5);
        // The unresolved filter replaces the initial "all" selection, so the screen starts on it.
        viewModel.onFilterSelect(f5);

        viewModel.finalFiler.set(f5);
    }
}
