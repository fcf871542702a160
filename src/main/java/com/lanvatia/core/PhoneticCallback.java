/*
 * Given to CoreService.getChinesePhonetic, which hands it to a task on the worker.
 */
package com.lanvatia.core;

/**
 * 汉字词语的拼音（带声调数字，以空格分隔）
 */
public interface PhoneticCallback {
    void callback(String word, String phonetic);
}
