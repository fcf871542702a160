/*
 * Holds a teacher's answer statistics as delivered by the server: five integer counters. Unknown
 * JSON keys are ignored, and any counter missing from the payload reads as 0.
 */
package com.nd.slp.faq.teacher.net.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TeacherAnswersCountResponse {

    private int ask_count;
    private int answer_count;
    private int accept_count;
    private int support_count;
    /**
     * This value is stored exactly as received. Nothing in this class computes it from
     * accept_count and answer_count, so the two can disagree if the server sends inconsistent
     * data.
     */
    private int accept_percent;


    public int getAsk_count() {
        return ask_count;
    }

    public void setAsk_count(int ask_count) {
        this.ask_count = ask_count;
    }

    public int getAnswer_count() {
        return answer_count;
    }

    public void setAnswer_count(int answer_count) {
        this.answer_count = answer_count;
    }

    public int getAccept_count() {
        return accept_count;
    }

    public void setAccept_count(int accept_count) {
        this.accept_count = accept_count;
    }

    public int getSupport_count() {
        return support_count;
    }

    public void setSupport_count(int support_count) {
        this.support_count = support_count;
    }

    public int getAccept_percent() {
        return accept_percent;
    }

    public void setAccept_percent(int accept_percent) {
        this.accept_percent = accept_percent;
    }
}
