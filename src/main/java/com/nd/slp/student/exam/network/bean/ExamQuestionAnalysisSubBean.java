/*
 * Serializable holder of one answer string, used for the per-sub-item entries of
 * ExamQuestionAnalysisBean.
 */
package com.nd.slp.student.exam.network.bean;

import java.io.Serializable;

public class ExamQuestionAnalysisSubBean implements Serializable {
    private String answer;

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

}
