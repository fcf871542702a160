/*
 * Holds answer statistics bound by Jackson from JSON through the underscore-named accessors, with
 * unknown keys skipped and absent keys left at 0. Each figure is stored exactly as received, and
 * none is computed from the others here.
 */
package com.nd.android.slp.teacher.net.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class TeacherAnswersCountResponse {
    private int ask_count; // 答疑问题总数
    private int answer_count; // 回答次数
    private int accept_count; // 采纳次数
    private int support_count; // 支持的次数
    /**
     * Taken from the response as an int, not derived from accept_count and answer_count, so it can
     * disagree with them if the figures received are inconsistent.
     */
    private int accept_percent; // 采纳率

    public TeacherAnswersCountResponse() {
    }
    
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
