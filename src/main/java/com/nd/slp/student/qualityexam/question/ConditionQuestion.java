/*
 * Condition question holding body text, option strings and a display mode, plus a UI-side list of
 * selected options. hasSubmitAnswer counts the answer as complete only when the answer map has
 * exactly as many entries as that list.
 */
package com.nd.slp.student.qualityexam.question;

import com.nd.slp.student.qualityexam.guidestep.PartConditionOption;

import java.util.ArrayList;
import java.util.List;

public class ConditionQuestion extends BaseQuestion<ConditionAnswer> {
    private String body;//题目内容
    private List<String> options;

    private String choice_display_mode;


    private List<PartConditionOption> selectOptions;

    public ConditionQuestion() {
    }

    @Override
    public boolean hasSubmitAnswer() {
        // Returns false if the submitted answer or its map is null. getSelectOptions never returns
        // null, so that check always passes. Example: three select options and a three-key map
        // give true, while two keys give false. An empty list with an empty map also counts as
        // submitted.
        return getSelectOptions() != null&&getSubmitAnswer()!= null &&getSubmitAnswer().getAnswerMap() !=null ? getSelectOptions().size() == getSubmitAnswer().getAnswerMap().size() : false;
    }
    /////////////////以下用于UI，不是Service中来的选项//////////////////////////////
    public List<PartConditionOption> getSelectOptions() {
        // The list is created lazily, so callers can add to it without a null check.
        if (selectOptions == null){
            selectOptions = new ArrayList<>();//保证不为空
        }
        return selectOptions;
    }

    public void setSelectOptions(List<PartConditionOption> selectOptions) {
        this.selectOptions = selectOptions;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public List<String> getOptions() {
        return options;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }
}
