/*
 * A favourited question's record as read from JSON. It holds the ids that tie it to a paper, a
 * question, an answering session and a user, plain strings for owner, type, status and title, and
 * two nested lists: the answers and the paper's parts. It has only getters and setters, skips
 * unknown JSON keys, and leaves a list field null when its key is absent.
 */
package com.nd.android.slp.teacher.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.nd.android.slp.teacher.entity.question.QuestionCategoryInfo;
import com.nd.android.slp.teacher.entity.question.QuestionEleanMarkInfo;
import java.io.Serializable;
import java.util.List;

/**
 * 收藏的一道题的答案.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CollectionItemInfo implements Serializable {
    /**
     * Id of this record itself, separate from paper_id and question_id.
     */
    private String id;
    /**
     * All ids are kept as the strings the JSON gives; nothing here checks or parses them.
     */
    private String paper_id;
    private String question_id;
    private String session_id;
    private String user_id;
    private String owner;
    private String type;
    private String status;
    private String title;
    /**
     * Answer entries as QuestionEleanMarkInfo. This is null, not empty, when the JSON has no
     * answers, so check it before iterating.
     */
    private List<QuestionEleanMarkInfo> answers;
    /**
     * The paper's parts, each a QuestionCategoryInfo, the same element type PaperSummaryInfo uses.
     */
    private List<QuestionCategoryInfo> parts;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPaper_id() {
        return paper_id;
    }

    public void setPaper_id(String paper_id) {
        this.paper_id = paper_id;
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

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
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

    public List<QuestionEleanMarkInfo> getAnswers() {
        return answers;
    }

    public void setAnswers(List<QuestionEleanMarkInfo> answers) {
        this.answers = answers;
    }

    public List<QuestionCategoryInfo> getParts() {
        return parts;
    }

    public void setParts(List<QuestionCategoryInfo> parts) {
        this.parts = parts;
    }
}
