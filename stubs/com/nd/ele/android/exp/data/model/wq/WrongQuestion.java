package com.nd.ele.android.exp.data.model.wq;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.nd.ele.android.exp.data.model.UserAnswerInfo;
import com.nd.ele.android.exp.data.model.UserQuestionMark;

import java.io.Serializable;
import java.util.List;

/**
 * Stand-in (maker's e-learning exam player): a question in the user's wrong-question book: its content, source, note, wrong reasons, counts, marks and the user's last answer.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class WrongQuestion implements Serializable {
    @JsonProperty("wrong_question_id")
    private String wrongQuestionId;
    @JsonProperty("question_id")
    private String questionId;
    @JsonProperty("content")
    private String content;
    @JsonProperty("source")
    private Source source;
    @JsonProperty("note")
    private String note;
    @JsonProperty("user_tags")
    private List<UserTag> userTags;
    @JsonProperty("answer_times")
    private int answerTimes;
    @JsonProperty("wrong_times")
    private int wrongTimes;
    @JsonProperty("is_mastered")
    private boolean mastered;
    @JsonProperty("is_mark_key")
    private boolean markKey;
    @JsonProperty("user_answer")
    private UserAnswerInfo userAnswer;
    @JsonProperty("user_question_mark")
    private UserQuestionMark userQuestionMark;

    public String getWrongQuestionId() {
        return wrongQuestionId;
    }

    public void setWrongQuestionId(String wrongQuestionId) {
        this.wrongQuestionId = wrongQuestionId;
    }

    public void setQuestionId(String questionId) {
        this.questionId = questionId;
    }

    public String getContent() {
        return content;
    }

    public Source getSource() {
        return source;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public List<UserTag> getUserTags() {
        return userTags;
    }

    public void setUserTags(List<UserTag> userTags) {
        this.userTags = userTags;
    }

    public int getAnswerTimes() {
        return answerTimes;
    }

    public int getWrongTimes() {
        return wrongTimes;
    }

    public boolean isMastered() {
        return mastered;
    }

    public void setMastered(boolean mastered) {
        this.mastered = mastered;
    }

    public boolean isMarkKey() {
        return markKey;
    }

    public void setMarkKey(boolean markKey) {
        this.markKey = markKey;
    }

    public UserAnswerInfo getUserAnswer() {
        return userAnswer;
    }

    public UserQuestionMark getUserQuestionMark() {
        return userQuestionMark;
    }
}
