/*
 * Shows one option of a conditional guide step as a checkbox. The box is ticked when the option is
 * in the step's selected options, and toggling it adds the option to or removes it from that same
 * collection.
 */
package com.nd.slp.student.qualityexam.adapter;

import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.view.adapter.IViewModel;
import com.nd.sdp.slp.sdk.view.adapter.ViewHolder;
import com.nd.slp.student.qualityexam.guidestep.ConditionGuideStep;
import com.nd.slp.student.qualityexam.guidestep.PartConditionOption;

/**
 * @des: 引导选项ItemView
 */

public class StepConditionOptionIView  implements IViewModel {

    private ConditionGuideStep conditionGuideStep;
    public StepConditionOptionIView(ConditionGuideStep conditionGuideStep) {
        this.conditionGuideStep = conditionGuideStep;
    }


    @Override
    public int getLayoutResId() {
        return R.layout.item_step_condition_option;
    }

    @Override
    public void onBindView(ViewHolder vh, Object data, int position) {
        final PartConditionOption option = (PartConditionOption) data;
        CheckBox cbOption = (CheckBox)vh.get(R.id.cb_option);
        cbOption.setText(option.getSelect_title());
        // The old listener is removed first, so that setting the checked state of a recycled
        // checkbox does not add or remove the option of the item it showed before.
        cbOption.setOnCheckedChangeListener(null);
        // The ticked state is derived from the step's shared selection on every bind. Membership
        // depends on how PartConditionOption defines equals.
        cbOption.setChecked(conditionGuideStep.getSelectOptions().contains(option));
        cbOption.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ticking adds the option to the step's selection, and unticking removes it, so
                // the step always holds the current picks.
                if (isChecked) {//记录选中的这一项
                    conditionGuideStep.getSelectOptions().add(option);
                } else {
                    conditionGuideStep.getSelectOptions().remove(option);
                }
            }
        });
    }

}
