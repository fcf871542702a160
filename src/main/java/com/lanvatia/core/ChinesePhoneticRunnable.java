/*
 * Deferred phonetic lookup: run passes the word and service.getChinesePhonetic(word) to the
 * callback, and with a null callback the lookup is skipped entirely.
 */
package com.lanvatia.core;

class ChinesePhoneticRunnable implements Runnable {
    final CoreService service;

    final PhoneticCallback callback;
    final String word;

    ChinesePhoneticRunnable(CoreService service, PhoneticCallback callback, String word) {
        this.service = service;
        this.callback = callback;
        this.word = word;
    }

    public void run() {
        if (callback != null) {
            callback.callback(word, service.getChinesePhonetic(word));
        }
    }

}
