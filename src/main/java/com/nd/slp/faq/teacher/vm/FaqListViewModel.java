/*
 * Holds the questions shown by the list fragment in an observable list, so changes to the list
 * update the bound view. A tapped question opens its detail screen, passing its id through
 * IntentHelp from the fragment's activity.
 */
package com.nd.slp.faq.teacher.vm;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;

import com.nd.sdp.slp.sdk.teacer.databinding.BaseViewModel;
import com.nd.slp.faq.BR;
import com.nd.slp.faq.teacher.biz.IntentHelp;
import com.nd.slp.faq.teacher.entity.FaqCenterQuestionInfo;
import com.nd.slp.faq.teacher.fragment.FaqListFragment;

public class FaqListViewModel extends BaseViewModel<FaqListFragment> {

    public final ObservableList<FaqCenterQuestionInfo> mQuestions = new ObservableArrayList<>();

    @Override
    protected int getVariableId() {
        return BR.viewModel;
    }

    public void toQuestionDetail(String mQuestionId) {
        IntentHelp.toFaqCenterDetail(getView().getViewActivity(), mQuestionId);
    }

}
