package com.nd.android.exception;

/**
 * Stand-in (maker's exception reporter): how bad a reported exception is.
 */
public enum ExcLevel {
    INFO, WARN, ERROR
}
