/*
 * Adds knowledge-query filters to the shared request parameters: validity, code, education period
 * and two status values, all held as plain strings. Jackson ignores unknown keys, so a request
 * that carries extra fields still binds.
 */
package com.nd.slp.exam.teacher.entity.params;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class BaseKnowledgeParams extends BaseParams{
    /**
     * Every filter is a String with no default, so an unset filter stays null. Each JSON key
     * follows its accessor name exactly as spelled, including sutend_status.
     */
    private String validity;
    private String code;
    private String edu_period;
    private String uts_status;
    private String sutend_status;

    public BaseKnowledgeParams() {
    }

    public String getSutend_status() {
        return sutend_status;
    }

    public void setSutend_status(String sutend_status) {
        this.sutend_status = sutend_status;
    }

    public String getEdu_period() {
        return edu_period;
    }

    public void setEdu_period(String edu_period) {
        this.edu_period = edu_period;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getUts_status() {
        return uts_status;
    }

    public void setUts_status(String uts_status) {
        this.uts_status = uts_status;
    }

    public String getValidity() {
        return validity;
    }

    public void setValidity(String validity) {
        this.validity = validity;
    }

}
