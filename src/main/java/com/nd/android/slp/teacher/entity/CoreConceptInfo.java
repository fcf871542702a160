/*
 * Holds a code with its uts_status and validity strings. The three-argument constructor builds one
 * directly, while the no-arg constructor and setters let Jackson fill it from JSON, skipping
 * unknown keys. It is Serializable and has only String fields.
 */
package com.nd.android.slp.teacher.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CoreConceptInfo implements Serializable {

    private String code;
    private String uts_status;
    private String validity;

    public CoreConceptInfo(){
    }

    public CoreConceptInfo(String code, String uts_status, String validity){
        this.code = code;
        this.uts_status = uts_status;
        this.validity = validity;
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
