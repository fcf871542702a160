/*
 * One knowledge-point quota: its code, title, description and course, a knowledgeCode, an examIds
 * string, a float rate and an int count. It is the element type of KnowledgeQuotaRateInfo's
 * quota_datas list. Unknown JSON keys are skipped, and a missing rate or count reads as zero.
 */
package com.nd.android.slp.teacher.entity.tag;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;

/**
 * 知识点指标.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class QuotaInfo implements Serializable {
    private String code;
    private String title;
    private String description;
    private String course;
    /**
     * These two fields use camelCase, unlike the snake_case fields in the other classes, so their
     * JSON keys are exactly knowledgeCode and examIds.
     */
    private String knowledgeCode;
    /**
     * A single String rather than a list; any splitting into separate ids happens outside this
     * class.
     */
    private String examIds;
    private float rate;
    private int count;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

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

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public String getKnowledgeCode() {
        return knowledgeCode;
    }

    public void setKnowledgeCode(String knowledgeCode) {
        this.knowledgeCode = knowledgeCode;
    }

    public String getExamIds() {
        return examIds;
    }

    public void setExamIds(String examIds) {
        this.examIds = examIds;
    }

    public float getRate() {
        return rate;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
