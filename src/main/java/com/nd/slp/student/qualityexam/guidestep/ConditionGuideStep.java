/*
 * Guide step carrying a ConditionProperty plus the part's questions, the available condition
 * options and the options chosen so far.
 */
package com.nd.slp.student.qualityexam.guidestep;

import com.nd.slp.student.qualityexam.doexam.ExamPartQuestion;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * Title:部分考试条件问题类
 * Description:
 * </pre>
 *
 */
public class ConditionGuideStep extends BaseGuideStep<ConditionProperty> {

    private List<ExamPartQuestion> questions;
    private List<PartConditionOption> conditionOptions;

    /**
     * Chosen options, kept apart from conditionOptions; nothing here checks that each one also
     * appears there.
     */
    private List<PartConditionOption> selectOptions;

    public ConditionGuideStep() {
    }

    public List<ExamPartQuestion> getQuestions() {
        return questions;
    }

    public void setQuestions(List<ExamPartQuestion> questions) {
        this.questions = questions;
    }

    public List<PartConditionOption> getConditionOptions() {
        return conditionOptions;
    }

    public void setConditionOptions(List<PartConditionOption> conditionOptions) {
        this.conditionOptions = conditionOptions;
    }

    public List<PartConditionOption> getSelectOptions() {
        // Lazily creates an empty list, so callers always get a non-null list they can add to
        // directly; after setSelectOptions(null) the next call makes a fresh one.
        if (selectOptions == null) {
            selectOptions = new ArrayList<>();
        }
        return selectOptions;
    }

    public void setSelectOptions(List<PartConditionOption> result) {
        this.selectOptions = result;
    }
}
