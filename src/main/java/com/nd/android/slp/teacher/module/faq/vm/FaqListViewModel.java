/*
 * Holds the observable question list that the list presenter fills page by page, and opens a
 * question's detail screen from the fragment's host activity.
 */
package com.nd.android.slp.teacher.module.faq.vm;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;

import com.nd.android.slp.teacher.biz.IntentHelp;
import com.nd.android.slp.teacher.databinding.BaseViewModel;
import com.nd.android.slp.teacher.entity.FaqCenterQuestionInfo;
import com.nd.android.slp.teacher.module.faq.fragment.FaqListFragment;
import com.nd.sdp.android.cmp.slp.teacher.BR;

public class FaqListViewModel extends BaseViewModel<FaqListFragment> {
    public final ObservableList<FaqCenterQuestionInfo> mQuestions = new ObservableArrayList<>();

    public FaqListViewModel() {
    }

    @Override
    protected int getVariableId() {
        return BR.viewModel;
    }

    public void toQuestionDetail(String questionId){
        // Started from the activity rather than the fragment, with just the question id.
        IntentHelp.toFaqCenterDetail(getView().getViewActivity(), questionId);
    }
}
