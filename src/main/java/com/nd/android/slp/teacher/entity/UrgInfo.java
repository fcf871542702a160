/*
 * Records whether homework reminders were sent and when the last one was, as Jackson reads it from
 * JSON with unknown keys skipped.
 */
package com.nd.android.slp.teacher.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;

/**
 * 作业催促提醒Entity
 */
@JsonIgnoreProperties(ignoreUnknown=true)
public class UrgInfo{
	private boolean has_urges = false;// 是否有过催促提醒
	/**
	 * Null until it is set; has_urges is stored separately and is not tied to it.
	 */
	private Date last_urged_date; // 最后一次催促的时间

	public UrgInfo() {
	}

	public Date getLast_urged_date() {
		return last_urged_date;
	}
	public void setLast_urged_date(Date last_urged_date) {
		this.last_urged_date = last_urged_date;
	}
	public boolean isHas_urges() {
		return has_urges;
	}
	public void setHas_urges(boolean has_urges) {
		this.has_urges = has_urges;
	}
}
