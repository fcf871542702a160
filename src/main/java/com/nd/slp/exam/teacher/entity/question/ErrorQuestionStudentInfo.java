/*
 * Pairs one student, given by user id, real name and session, with a list of error questions, each
 * known only by its QuestionIdInfo id.
 */
package com.nd.slp.exam.teacher.entity.question;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ErrorQuestionStudentInfo implements Serializable {
    /**
     * user_id identifies the student; real_name is plain text carried alongside it.
     */
    private String user_id;
    /**
     * Entries carry only a question id, with no content or score.
     */
    private List<com.nd.slp.exam.teacher.entity.question.QuestionIdInfo> error_questions;
    private String real_name;
    /**
     * session_id is separate from user_id, so one student's entries can be told apart by session.
     */
    private String session_id;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public List<com.nd.slp.exam.teacher.entity.question.QuestionIdInfo> getError_questions() {
        return error_questions;
    }

    public void setError_questions(List<com.nd.slp.exam.teacher.entity.question.QuestionIdInfo> error_questions) {
        this.error_questions = error_questions;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

}
