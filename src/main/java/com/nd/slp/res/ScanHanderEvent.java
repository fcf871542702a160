/*
 * Holds a scanned content string, set at construction, for posting on EventBus.
 */
package com.nd.slp.res;

public class ScanHanderEvent {
    private String mContent;

    public ScanHanderEvent(String content) {
        this.mContent = content;
    }

    public String getContent() {
        return mContent;
    }
}
