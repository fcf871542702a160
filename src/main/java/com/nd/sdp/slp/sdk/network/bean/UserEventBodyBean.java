/*
 * Serializable body that describes a user event by event type, target id and range id. The nested
 * EventType class supplies the fixed strings for the event type.
 */
package com.nd.sdp.slp.sdk.network.bean;

import java.io.Serializable;

/**
 * 用户相关事件bean
 * 
 */
@Deprecated
public class UserEventBodyBean implements Serializable {

	/**
	 * 事件id
	 */
	private String event_type;

	/**
	 * 用户id
	 */
	private String target_id;

	/**
	 * 应用id
	 */
	private String range_id;

	public UserEventBodyBean() {
	}

	public String getEvent_type() {
        return event_type;
    }

    /**
     * Any string is accepted; nothing limits the value to the EventType constants.
     */
    public void setEvent_type(String event_type) {
        this.event_type = event_type;
    }

    public String getTarget_id() {
        return target_id;
    }

    public void setTarget_id(String target_id) {
        this.target_id = target_id;
    }

    public String getRange_id() {
        return range_id;
    }

    public void setRange_id(String range_id) {
        this.range_id = range_id;
    }

	/**
	 * Holds only static getters that return constant event type strings, so no instance is needed
	 * to use it.
	 */
	public static class EventType {
		public EventType() {
		}

		/**
		 * 绑定手机事件id
		 */
		public static String getBindMobile() {
		    return "BIND_MOBILE";
        }

		/**
		 * 绑定邮箱事件id
		 */
        public static String getBindEmail() {
            return "BIND_EMAIL";
        }

		/**
		 * 查询学期报告
		 */
        public static String getQueryTermReport() {
            // The three QUERY_..._EXAMINATION_REPORT getters here and below differ only in the
            // middle word.
            return "QUERY_TERM_EXAMINATION_REPORT";
        }

		/**
		 * 查询日常报告
		 */
        public static String getQueryDailyReport() {
            return "QUERY_DAILY_EXAMINATION_REPORT";
        }

		/**
		 * 查询单元报告
		 */
        public static String getQueryUnitReport() {
            return "QUERY_UNIT_EXAMINATION_REPORT";
        }

		/**
		 * 查询QOM报告
		 */
        public static String getQueryQomReport() {
            return "QUERY_QOM_EXAMINATION_REPORT";
        }
    }
}
