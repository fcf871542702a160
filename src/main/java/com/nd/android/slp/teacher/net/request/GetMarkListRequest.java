/*
 * GET on v1/marks with every field sent as a parameter. course, class_id, knowledges and range
 * start as "" and their setters map null back to "", so they never hold null. status and mark_mode
 * accept null as given. orderby stays "mobile".
 */
package com.nd.android.slp.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

/**
 * 获取作业批阅列表
 *
 */
@ApiProvider(type = HttpType.GET)
@UrlProvider(url = "v1/marks")
public class GetMarkListRequest extends CommonRequest {

	/**
	 * One of four fields that start as ""; together with its null-mapping setter it stays non-null
	 * for the object's whole life.
	 */
	@RestfulFieldProvider(type = FieldType.PARAMS)
	private String course = "";

	@RestfulFieldProvider(type = FieldType.PARAMS)
	private String status;

	@RestfulFieldProvider(type = FieldType.PARAMS)
	private String title;

	/**
	 * A boxed Boolean, so it can hold null as well as true or false. Its accessors are getAssign
	 * and setAssign, not named after the field.
	 */
	@RestfulFieldProvider(type = FieldType.PARAMS)
	private Boolean is_assign;

	@RestfulFieldProvider(type = FieldType.PARAMS)
	private int limit;

	@RestfulFieldProvider(type = FieldType.PARAMS)
	private int offset;

	@RestfulFieldProvider(type = FieldType.PARAMS)
	private String test_type;

	@RestfulFieldProvider(type = FieldType.PARAMS)
	private String class_id = "";

	@RestfulFieldProvider(type = FieldType.PARAMS)
	private String knowledges = "";

	@RestfulFieldProvider(type = FieldType.PARAMS)
	private String mark_mode;

	@RestfulFieldProvider(type = FieldType.PARAMS)
	private String range = "";

	/**
	 * No setter exists in this class, so this parameter stays "mobile" on every instance.
	 */
	@RestfulFieldProvider(type = FieldType.PARAMS)
	private String orderby = "mobile";


	public Boolean getAssign() {
		return is_assign;
	}

	public void setAssign(Boolean is_assign) {
		this.is_assign = is_assign;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		if (title == null) {
			this.title = "";
		} else {
			this.title = title;
		}
	}

	public String getTest_type() {
		return test_type;
	}

	/**
	 * test_type starts null, but once set it is never null: setTest_type(null) stores "".
	 */
	public void setTest_type(String test_type) {
		if (test_type == null) {
			this.test_type = "";
		} else {
			this.test_type = test_type;
		}
	}

	public int getLimit() {
		return limit;
	}

	public void setLimit(int limit) {
		this.limit = limit;
	}

	public int getOffset() {
		return offset;
	}

	public void setOffset(int offset) {
		this.offset = offset;
	}

	public String getCourse() {
		return course;
	}

	public void setCourse(String course) {
		if (course == null) {
			this.course = "";
		} else {
			this.course = course;
		}
	}

	public String getClass_id() {
		return class_id;
	}

	public void setClass_id(String class_id) {
		if (class_id == null) {
			this.class_id = "";
		} else {
			this.class_id = class_id;
		}
	}

	public String getKnowledges() {
		return knowledges;
	}

	public void setKnowledges(String knowledges) {
		if (knowledges == null) {
			this.knowledges = "";
		} else {
			this.knowledges = knowledges;
		}
	}

	public String getMark_mode() {
		return mark_mode;
	}

	public void setMark_mode(String mark_mode) {
		this.mark_mode = mark_mode;
	}

	public String getRange() {
		return range;
	}

	public void setRange(String range) {
		// Same null-to-"" rule as the other setters, written as a conditional expression.
		this.range =  range== null ? "" : range;
	}
}
