/*
 * Serializable holder of a single session id string, with a plain getter and setter.
 */
package com.nd.slp.student.exam.network.bean;

import java.io.Serializable;

public class ExamStartAndSubmitBean implements Serializable {
    private String session_id;

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

}
