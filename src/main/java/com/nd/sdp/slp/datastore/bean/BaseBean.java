/*
 * Base response bean carrying a list of error_questions strings; CourseRatesBean extends it.
 */
package com.nd.sdp.slp.datastore.bean;

import java.util.List;

public class BaseBean {

    private List<String> error_questions;

    public BaseBean() {
    }

    public List<String> getError_questions() {
        return error_questions;
    }

    public void setError_questions(List<String> error_questions) {
        this.error_questions = error_questions;
    }
}
