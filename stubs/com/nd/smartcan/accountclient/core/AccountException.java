package com.nd.smartcan.accountclient.core;

import com.nd.smartcan.core.restful.ExtraErrorInfo;

/**
 * Stand-in (sign-in service): a refused account operation.
 */
public class AccountException extends Exception {
    private final ExtraErrorInfo errorInfo;

    public AccountException(String code, String message) {
        super(message);
        errorInfo = new ExtraErrorInfo(code, message);
    }

    public ExtraErrorInfo getErrorInfo() {
        return errorInfo;
    }

    public String getErrorMessage() {
        return errorInfo.getMessage();
    }
}
