package com.nd.slp.student.qualityexam.doexam;

import java.io.Serializable;
import java.util.List;

public class ExamPart implements Serializable {
    private List<com.nd.slp.student.qualityexam.guidestep.BaseGuideStep> guideSteps;
    private List<com.nd.slp.student.qualityexam.doexam.ExamPartQuestion> questions;
    private long timeLimit;
    private String qomTags;

    public List<com.nd.slp.student.qualityexam.guidestep.BaseGuideStep> getGuideSteps() {
        return guideSteps;
    }

    public void setGuideSteps(List<com.nd.slp.student.qualityexam.guidestep.BaseGuideStep> guideSteps) {
        this.guideSteps = guideSteps;
    }

    public List<com.nd.slp.student.qualityexam.doexam.ExamPartQuestion> getQuestions() {
        return questions;
    }

    public void setQuestions(List<com.nd.slp.student.qualityexam.doexam.ExamPartQuestion> questions) {
        this.questions = questions;
    }

    public long getTimeLimit() {
        return timeLimit;
    }

    public void setTimeLimit(long timeLimit) {
        this.timeLimit = timeLimit;
    }

    public String getQomTags() {
        return qomTags;
    }

    public void setQomTags(String qomTags) {
        this.qomTags = qomTags;
    }

}
