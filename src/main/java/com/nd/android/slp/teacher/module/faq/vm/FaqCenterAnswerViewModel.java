/*
 * Holds the text typed on the answer screen as an observable string bound under BR.viewModel,
 * starting empty rather than null.
 */
package com.nd.android.slp.teacher.module.faq.vm;

import android.databinding.ObservableField;

import com.nd.android.slp.teacher.databinding.BaseViewModel;
import com.nd.android.slp.teacher.module.faq.FaqCenterAnswerActivity;
import com.nd.sdp.android.cmp.slp.teacher.BR;

public class FaqCenterAnswerViewModel extends BaseViewModel<FaqCenterAnswerActivity> {

    public final ObservableField<String> content = new ObservableField<>("");

    public FaqCenterAnswerViewModel() {
    }

    @Override
    protected int getVariableId() {
        return BR.viewModel;
    }
}
