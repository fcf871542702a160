package com.nd.smartcan.accountclient.model;

/**
 * Stand-in (sign-in service): a picture code: its id and the address of its picture.
 */
public class Captcha {
    private final String tId;
    private final String url;

    public Captcha(String tId, String url) {
        this.tId = tId;
        this.url = url;
    }

    public String getTId() {
        return tId;
    }

    public String getUrl() {
        return url;
    }
}
