/*
 * Holds the two questionnaire addresses returned by the server, one for the web and one for
 * mobile, filled by Jackson through the setters; unknown keys are ignored and a missing key leaves
 * its field null.
 */
package com.nd.android.slp.teacher.net.response;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 获取问卷地址返回结果
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class QuestionURLResponse {
    private String web_url;
    private String mobile_url;

    public QuestionURLResponse() {
    }

    public String getWeb_url() {
        return web_url;
    }

    public void setWeb_url(String web_url) {
        this.web_url = web_url;
    }

    public String getMobile_url() {
        return mobile_url;
    }

    public void setMobile_url(String mobile_url) {
        this.mobile_url = mobile_url;
    }
}
