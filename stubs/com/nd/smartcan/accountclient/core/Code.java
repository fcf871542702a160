package com.nd.smartcan.accountclient.core;

import com.nd.smartcan.core.restful.ExtraErrorInfo;

/**
 * Stand-in (UC sign-in SDK): the error code of a failed UC call, read from the server's error info.
 */
public class Code {

    private final String code;

    private Code(String code) {
        this.code = code;
    }

    /**
     * An empty code when the call carried no error info.
     */
    public static Code valueOf(ExtraErrorInfo info) {
        return new Code(info == null || info.getCode() == null ? "" : info.getCode());
    }

    public String getCode() {
        return code;
    }
}
