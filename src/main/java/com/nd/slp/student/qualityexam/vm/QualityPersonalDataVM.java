/*
 * Holds the observable list of personal data items for the quality personal data screen, so adding
 * or removing items notifies whatever is bound to datas.
 */
package com.nd.slp.student.qualityexam.vm;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableList;

import com.nd.sdp.slp.sdk.binding.base.SlpBaseViewModel;
import com.nd.slp.student.qualityexam.BR;
import com.nd.slp.student.qualityexam.QualityPersonalDataActivity;
import com.nd.slp.student.qualityexam.model.PersonalDataItem;

public class QualityPersonalDataVM extends SlpBaseViewModel<QualityPersonalDataActivity>{
    public final ObservableList<PersonalDataItem> datas = new ObservableArrayList<>();

    public QualityPersonalDataVM() {
    }

    @Override
    protected int getVariableId() {
        // The whole view model is bound under the generated viewModel variable, while each item
        // uses itemBRId.
        return BR.viewModel;
    }
    public final int itemBRId = BR.model;
}
