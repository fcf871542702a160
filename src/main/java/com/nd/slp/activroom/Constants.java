/*
 * Shared names: the event key posted when enrollment state changes, and a business-type name.
 */
package com.nd.slp.activroom;

public final class Constants {
    /***（活动）报名状态发生变化*/
    public static final String EVENT_SIGN_UP_STATE_CHANGE = "EVENT_SIGN_UP_STATE_CHANGE";
    /***综合业务名*/
    public static String BIZ_TYPE_LIVE_CLASS = "BIZ_TYPE_LIVE_CLASS";
}
