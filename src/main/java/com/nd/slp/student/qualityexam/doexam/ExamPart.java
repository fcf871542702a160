/*
 * One part of an exam paper: its own guide steps, its questions, a time limit, the quality tags
 * and a title. It and its nested QomTags are serializable so they can travel inside ExamPaper.
 */
package com.nd.slp.student.qualityexam.doexam;

import java.io.Serializable;
import java.util.List;

public class ExamPart implements Serializable {
    private List<com.nd.slp.student.qualityexam.guidestep.BaseGuideStep> guideSteps;
    private List<com.nd.slp.student.qualityexam.doexam.ExamPartQuestion> questions;
    /**
     * Nothing here fixes the unit of the time limit; it is 0 until set.
     */
    private long timeLimit;
    private QomTags qomTags;
    private String title;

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

    public QomTags getQomTags() {
        return qomTags;
    }

    public void setQomTags(QomTags qomTags) {
        this.qomTags = qomTags;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /** The quality tags of a part: the quality module it tests. */
    public static class QomTags implements Serializable {
        private String qom;

        public String getQom() {
            return qom;
        }

        public void setQom(String qom) {
            this.qom = qom;
        }
    }
}
