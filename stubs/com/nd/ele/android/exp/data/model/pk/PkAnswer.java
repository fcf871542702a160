package com.nd.ele.android.exp.data.model.pk;

import com.nd.ele.android.exp.data.model.UcUserDisplay;
import com.nd.ele.android.exp.data.model.UserExamSession;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import java.io.Serializable;

/**
 * Stand-in (maker's e-learning exam player): one answering of a PK: its exam session and status (2 won, 3 lost, 4 drawn).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class PkAnswer implements Serializable {
    @JsonProperty("user_exam_session")
    private UserExamSession userExamSession;
    @JsonProperty("status")
    private int status;

    public UserExamSession getUserExamSession() {
        return userExamSession;
    }

    public int getStatus() {
        return status;
    }
}
