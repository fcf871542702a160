/*
 * Jackson bean for one collection entry. Setters named after the snake_case keys bind the JSON;
 * unknown keys are ignored and absent keys leave fields null. answers and parts are read as typed
 * lists of question classes, while items and user_data are kept as plain strings, so a JSON object
 * under those keys would fail to bind.
 */
package com.nd.slp.exam.teacher.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CollectionItemInfo implements Serializable {
    private String type;
    private String question_id;
    private String session_id;
    /**
     * Java serialisation of this object also needs the element classes to be Serializable, as with
     * parts.
     */
    private List<com.nd.slp.exam.teacher.entity.question.QuestionEleanMarkInfo> answers;
    private List<com.nd.slp.exam.teacher.entity.question.QuestionCategoryInfo> parts;
    /**
     * Read as a plain string; Jackson also coerces a number or boolean under this key to its text.
     */
    private String items;
    private String user_id;
    private String id;
    private String owner;
    /**
     * Like items, a scalar value is bound as text.
     */
    private String user_data;
    private String paper_id;
    private String status;
    private String title;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getQuestion_id() {
        return question_id;
    }

    public void setQuestion_id(String question_id) {
        this.question_id = question_id;
    }

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    /**
     * Returns the list held, not a copy; null when the key was absent.
     */
    public List<com.nd.slp.exam.teacher.entity.question.QuestionEleanMarkInfo> getAnswers() {
        return answers;
    }

    public void setAnswers(List<com.nd.slp.exam.teacher.entity.question.QuestionEleanMarkInfo> answers) {
        this.answers = answers;
    }

    public List<com.nd.slp.exam.teacher.entity.question.QuestionCategoryInfo> getParts() {
        return parts;
    }

    public void setParts(List<com.nd.slp.exam.teacher.entity.question.QuestionCategoryInfo> parts) {
        this.parts = parts;
    }

    public String getItems() {
        return items;
    }

    public void setItems(String items) {
        this.items = items;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getUser_data() {
        return user_data;
    }

    public void setUser_data(String user_data) {
        this.user_data = user_data;
    }

    public String getPaper_id() {
        return paper_id;
    }

    public void setPaper_id(String paper_id) {
        this.paper_id = paper_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

}
