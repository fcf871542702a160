/*
 * Page script reaches native code through callNative: a method code and JSON text.
 */
package com.nd.slp.exam.teacher.net.js;

/**
 * <p>Title: JS回调Android</p>
 */
public interface JsCallback {
    void callNative(String methodCode, String json);
}
