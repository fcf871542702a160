/*
 * Serializable paper layout: a list of parts, each with a title and two lists of question identity
 * strings, one with versions and one without. Lists are stored and returned as given, with no
 * copy, so a caller that edits a returned list changes the bean itself.
 */
package com.nd.slp.student.exam.network.bean;

import java.io.Serializable;
import java.util.List;

public class ExamMineUserDataPaperBean implements Serializable {
    /**
     * Null until set, so callers must check before iterating.
     */
    private List<com.nd.slp.student.exam.network.bean.ExamMineUserDataPaperBean.PartsBean> parts;

    public List<com.nd.slp.student.exam.network.bean.ExamMineUserDataPaperBean.PartsBean> getParts() {
        return parts;
    }

    public void setParts(List<com.nd.slp.student.exam.network.bean.ExamMineUserDataPaperBean.PartsBean> parts) {
        this.parts = parts;
    }

    /**
     * Must be Serializable itself, because serializing the paper also serializes every part in its
     * list.
     */
    public static class PartsBean implements Serializable {
        /**
         * Nothing in this class keeps this list in step, by size or by order, with
         * question_identities.
         */
        private List<String> question_identities_noversion;
        private String title;
        private List<String> question_identities;

        public List<String> getQuestion_identities_noversion() {
            return question_identities_noversion;
        }

        public void setQuestion_identities_noversion(List<String> question_identities_noversion) {
            this.question_identities_noversion = question_identities_noversion;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<String> getQuestion_identities() {
            return question_identities;
        }

        public void setQuestion_identities(List<String> question_identities) {
            this.question_identities = question_identities;
        }

    }
}
