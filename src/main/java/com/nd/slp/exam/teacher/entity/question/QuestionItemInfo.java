/*
 * Carries one question as read from JSON by Jackson: its type codes, body, answer, explanation,
 * choice options, score, a code string and the scoring items for subjective questions. It is a
 * plain bean whose getters and setters only store and return fields, with no checks.
 */
package com.nd.slp.exam.teacher.entity.question;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * JSON keys with no matching property are skipped instead of failing the whole parse.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class QuestionItemInfo implements Serializable {
    /**
     * The snake_case field and accessor names match the JSON keys, since Jackson derives property
     * names from the getters and setters.
     */
    private int custom_question_type;
    private int question_type;
    private String body;
    private String answer;
    private String explanation;
    private List<String> options;
    private float score;
    private String sq_code;
    private List<ScoreStandardInfo> items;   // 主观题评分项列表

    public QuestionItemInfo() {
    }

    /**
     * 获取题目类别
     */
    public int getCustom_question_type() {
        return custom_question_type;
    }

    public void setCustom_question_type(int custom_question_type) {
        this.custom_question_type = custom_question_type;
    }

    public int getQuestion_type() {
        return question_type;
    }

    public void setQuestion_type(int question_type) {
        this.question_type = question_type;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getExplanation() {
        return explanation;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public List<String> getOptions() {
        return options;
    }

    public void setOptions(List<String> options) {
        this.options = options;
    }

    public float getScore() {
        return score;
    }

    public void setScore(float score) {
        this.score = score;
    }

    public String getSq_code() {
        return sq_code;
    }

    public void setSq_code(String sq_code) {
        this.sq_code = sq_code;
    }

    public List<ScoreStandardInfo> getItems() {
        return items;
    }

    public void setItems(List<ScoreStandardInfo> items) {
        this.items = items;
    }
}
