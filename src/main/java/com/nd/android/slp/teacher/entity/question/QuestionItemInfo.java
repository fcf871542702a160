/*
 * One sub-question of a question. It carries numeric type codes, sq_code, body, answer,
 * explanation, an option list, a score and a list of ScoreStandardInfo items. Jackson binds every
 * field by its snake_case key and ignores extra keys. Object fields missing from the JSON stay
 * null, while the int type codes read as 0 and score reads as 0.0.
 */
package com.nd.android.slp.teacher.entity.question;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

/**
 * 题目的一个小题.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class QuestionItemInfo implements Serializable {
    /**
     * Both type codes are kept as raw ints; this class gives them no meaning and does not check
     * their range.
     */
    private int question_type;
    private int custom_question_type;
    private String sq_code;
    private String body;
    private String answer;
    private String explanation;
    private List<String> options;
    /**
     * Score is a float, so a value such as 2.5 keeps its fraction.
     */
    private float score;
    private List<ScoreStandardInfo> items;

    public int getQuestion_type() {
        return question_type;
    }

    public void setQuestion_type(int question_type) {
        this.question_type = question_type;
    }

    public int getCustom_question_type() {
        return custom_question_type;
    }

    public void setCustom_question_type(int custom_question_type) {
        this.custom_question_type = custom_question_type;
    }

    public String getSq_code() {
        return sq_code;
    }

    public void setSq_code(String sq_code) {
        this.sq_code = sq_code;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public String getAnswer() {
        return answer;
    }

    public void setAnswer(String answer) {
        this.answer = answer;
    }

    public String getExplanation() {
        return explanation;
    }

    public void setExplanation(String explanation) {
        this.explanation = explanation;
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

    public List<ScoreStandardInfo> getItems() {
        return items;
    }

    public void setItems(List<ScoreStandardInfo> items) {
        this.items = items;
    }
}
