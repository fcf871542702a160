/*
 * One tutoring record: a title, a description, the answer text and the time the question was
 * asked.
 */
package com.nd.android.slp.teacher.entity.service;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.Date;

/**
 * 辅导记录.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class TrainingRecordInfo implements Serializable {
    private String title;
    private String description;
    private String answer_content;
    /**
     * A java.util.Date, so by default Jackson reads it from an epoch-millisecond number or a
     * standard date string. It writes it back as epoch milliseconds unless the mapper is
     * configured otherwise.
     */
    private Date ask_time;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getAnswer_content() {
        return answer_content;
    }

    public void setAnswer_content(String answer_content) {
        this.answer_content = answer_content;
    }

    public Date getAsk_time() {
        return ask_time;
    }

    public void setAsk_time(Date ask_time) {
        this.ask_time = ask_time;
    }
}
