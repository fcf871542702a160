/*
 * Checked Exception carrying only a message; callers must catch or declare it.
 */
package com.nd.module_im.im.messageDisplay;

/**
 * 内容提供器得到异常内容时上报的异常
 */
public class ContentSupplierException extends Exception {
    public ContentSupplierException(String message) {
        super(message);
    }
}
