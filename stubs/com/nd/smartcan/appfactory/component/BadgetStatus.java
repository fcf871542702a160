package com.nd.smartcan.appfactory.component;

import com.nd.smartcan.appfactory.keying.ProtocolConstant;

/**
 * Stand-in (app-factory host): a tab's badge.
 */
public class BadgetStatus {
    private boolean isVisible;
    private ProtocolConstant.TYPE_BADGET type;
    private String message;

    public void setIsVisible(boolean isVisible) {
        this.isVisible = isVisible;
    }

    public void setType(ProtocolConstant.TYPE_BADGET type) {
        this.type = type;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
