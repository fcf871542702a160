/*
 * Carries a click event type plus an optional untyped parameter; both stay mutable through setters
 * after construction.
 */
package com.nd.slp.student.mediaplay.model;

/**
 * 点击事件model
 *
 */
public class VideoClickEvent {
    private int eventType;
    /**
     * The constructors never check the type, so any int is accepted, not just 0 or 1.
     */
    public static final int EVENT_TYPE_BACK_BUTTON = 0;
    public static final int EVENT_TYPE_TOOL_BAR_STATE_CHANGED = 1;
    private Object param;

    public VideoClickEvent(int eventType) {
        this.eventType = eventType;
    }

    /**
     * The one-argument constructor leaves param null.
     */
    public VideoClickEvent(int eventType, Object param) {
        this.eventType = eventType;
        this.param = param;
    }

    public int getEventType() {
        return eventType;
    }

    public void setEventType(int eventType) {
        this.eventType = eventType;
    }

    public Object getParam() {
        return param;
    }

    public void setParam(Object param) {
        this.param = param;
    }
}
