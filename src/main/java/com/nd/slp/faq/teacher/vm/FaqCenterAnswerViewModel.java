/*
 * Holds the answer text typed on the answer screen in a bindable field that starts empty, and
 * registers itself under BR.viewModel.
 */
package com.nd.slp.faq.teacher.vm;

import android.databinding.ObservableField;

import com.nd.sdp.slp.sdk.teacer.databinding.BaseViewModel;
import com.nd.slp.faq.BR;
import com.nd.slp.faq.teacher.FaqCenterAnswerActivity;

public class FaqCenterAnswerViewModel extends BaseViewModel<FaqCenterAnswerActivity> {

    public final ObservableField<String> content = new ObservableField<>("");

    @Override
    protected int getVariableId() {
        return BR.viewModel;
    }
}
