/*
 * Guide step carrying a TestProperty, the part's questions and the options selected so far; unlike
 * ConditionGuideStep it holds no list of available options.
 */
package com.nd.slp.student.qualityexam.guidestep;

import com.nd.slp.student.qualityexam.doexam.ExamPartQuestion;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 * Title:考试指导节点实体类
 * Description:
 * </pre>
 *
 */
public class TestGuideStep extends BaseGuideStep<TestProperty> {

    private List<ExamPartQuestion> questions;
    private List<PartConditionOption> selectOptions;

    public TestGuideStep() {
    }

    public List<ExamPartQuestion> getQuestions() {
        return questions;
    }

    public void setQuestions(List<ExamPartQuestion> questions) {
        this.questions = questions;
    }

    public List<PartConditionOption> getSelectOptions() {
        // Created on first access, so the result is never null and additions made through it are
        // kept on this step.
        if (selectOptions == null) {
            selectOptions = new ArrayList<>();
        }
        return selectOptions;
    }

    public void setSelectOptions(List<PartConditionOption> selectOptions) {
        this.selectOptions = selectOptions;
    }
}
