/*
 * The four HTTP methods a request can be sent with.
 */
package com.nd.android.component.mafnet.constant;

/**
 * Http请求类型
 */
public enum HttpType {
    POST,
    GET,
    PUT,
    DELETE
}
