/*
 * Drives the FAQ centre screen. When the view model is built, it fills it with four status filters
 * and selects the "unresolved" one. On each refresh it shows the content at once and, in parallel,
 * asks the server for the current user's answer points and answering limit. If the points have
 * reached the limit for the current period, it shows a dialog naming that period. The filter setup
 * reads strings from getView(), so the view must already be attached when createViewModel runs.
 */
package com.nd.slp.faq.teacher.presenter;

import com.nd.android.component.mafnet.IRestfulCallback;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.biz.UserInfoBiz;
import com.nd.sdp.slp.sdk.teacer.databinding.BaseDatabindingPresenter;
import com.nd.slp.faq.teacher.FaqCenterActivity;
import com.nd.slp.faq.teacher.biz.SlpTeacherNetBiz;
import com.nd.slp.faq.teacher.net.response.FaqCenterPeriodQuestionPointResponse;
import com.nd.slp.faq.teacher.vm.FaqCenterFilter;
import com.nd.slp.faq.teacher.vm.FaqCenterViewModel;

public class FaqCenterPresenter extends BaseDatabindingPresenter<FaqCenterActivity, FaqCenterViewModel> {
    public FaqCenterPresenter() {
    }

    @Override
    public void refreshData() {
        // The quota check can only raise a dialog. The success view is shown straight away,
        // without waiting for its response.
        getPeriodQuestionPoint();
        showSuccessView();
    }

    @Override
    protected FaqCenterViewModel createViewModel() {
        FaqCenterViewModel viewModel = new FaqCenterViewModel();
        initFilterData(viewModel);
        return viewModel;
    }

    public void getPeriodQuestionPoint() {
        // Uses the logged-in user's id, so user info must be available at this point.
        SlpTeacherNetBiz.getPeriodQuestionPointRequest(UserInfoBiz.getInstance().getUserInfo().getId(),
                                                       new IRestfulCallback<FaqCenterPeriodQuestionPointResponse>() {
                                                           {
                                                           }

                                                           @Override
                                                           public void onSuccess(FaqCenterPeriodQuestionPointResponse result) {
                                                               // The limit counts as reached when answer_point is
                                                               // at least current_effective_limit. For example, 5
                                                               // points against a limit of 5 shows the dialog, and
                                                               // 4 does not.
                                                               if (result != null && result.getAnswer_performance_limit() != null &&
                                                                   result.getAnswer_point() >= result.getAnswer_performance_limit().getCurrent_effective_limit()) {
                                                                   // The same localized period word fills both
                                                                   // placeholders of the limit message. Types other
                                                                   // than day, week and month show nothing.
                                                                   if (result.getAnswer_performance_limit().getCurrent_effective_type().equals("day")) {
                                                                       String msg = String.format(getView().getString(R.string.slp_faq_center_period_question_limit),
                                                                                                  getView().getString(R.string.slp_faq_center_day),
                                                                                                  getView().getString(R.string.slp_faq_center_day));
                                                                       getView().showPeriodQuestionLimitDialog(msg);
                                                                   } else if (result.getAnswer_performance_limit().getCurrent_effective_type().equals("week")) {
                                                                       String msg = String.format(getView().getString(R.string.slp_faq_center_period_question_limit),
                                                                                                  getView().getString(R.string.slp_faq_center_week),
                                                                                                  getView().getString(R.string.slp_faq_center_week));
                                                                       getView().showPeriodQuestionLimitDialog(msg);
                                                                   } else if (result.getAnswer_performance_limit().getCurrent_effective_type().equals("month")) {
                                                                       String msg = String.format(getView().getString(R.string.slp_faq_center_period_question_limit),
                                                                                                  getView().getString(R.string.slp_faq_center_month),
                                                                                                  getView().getString(R.string.slp_faq_center_month));
                                                                       getView().showPeriodQuestionLimitDialog(msg);
                                                                   }
                                                               }
                                                           }

                                                           @Override
                                                           public void onFailure(int httpCode, String errorCode, String errorMsg) {

                                                           }
                                                       });
    }

    private void initFilterData(FaqCenterViewModel viewModel) {
        // Clears the list first, so running this again does not duplicate filters.
        viewModel.filterItems.clear();
        FaqCenterFilter filter = new FaqCenterFilter();
        filter.filterName = getView().getString(R.string.slp_faq_center_filter_all_question);
        filter.itemName = getView().getString(R.string.slp_faq_center_filter_all);
        // An empty status stands for no status filter.
        filter.status = "";
        viewModel.filterItems.add(filter);
        // "All" becomes the selection for a moment here, and is then overridden at the end of this
        // method.
        viewModel.mFilter = filter;
        viewModel.finalFiler.set(filter);
        FaqCenterFilter filter1 = new FaqCenterFilter();
        filter1.filterName = getView().getString(R.string.slp_faq_center_filter_resolved);
        filter1.itemName = filter1.filterName;
        filter1.status = "resolved";
        viewModel.filterItems.add(filter1);
        FaqCenterFilter filter2 = new FaqCenterFilter();
        filter2.filterName = getView().getString(R.string.slp_faq_center_filter_pending);
        filter2.itemName = filter2.filterName;
        filter2.status = "waiting";
        viewModel.filterItems.add(filter2);
        FaqCenterFilter filter3 = new FaqCenterFilter();
        filter3.filterName = getView().getString(R.string.slp_faq_center_filter_wait_answer);
        filter3.itemName = filter3.filterName;
        filter3.status = "unresolved";
        viewModel.filterItems.add(filter3);

        // The final default is the "unresolved" filter, the same status that FaqListPresenter
        // starts with in mStatus.
        viewModel.onFilterSelect(filter3);
        viewModel.finalFiler.set(filter3);
    }

}
