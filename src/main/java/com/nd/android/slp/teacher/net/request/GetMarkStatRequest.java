/*
 * GET on v1.1/marks/actions/get_mark_stat with exam_id, class_id, session_id and range sent as
 * parameters. class_id and session_id start as "" and range starts as "unmark", so only exam_id is
 * null when nothing is set.
 */
package com.nd.android.slp.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

/**
 * 获取批阅统计
 * 
 */
@ApiProvider(type = HttpType.GET)
@UrlProvider(url = "v1.1/marks/actions/get_mark_stat")
public class GetMarkStatRequest extends CommonRequest {

	@RestfulFieldProvider(type = FieldType.PARAMS)
	private String exam_id;

	@RestfulFieldProvider(type = FieldType.PARAMS)
	private String class_id = "";

	@RestfulFieldProvider(type = FieldType.PARAMS)
	private String session_id = "";

	/**
	 * Used when setRange is never called; setRange stores any value unchanged, null included.
	 */
	@RestfulFieldProvider(type = FieldType.PARAMS)
	private String range = "unmark";

	public String getExam_id() {
		return exam_id;
	}

	public void setExam_id(String exam_id) {
		this.exam_id = exam_id;
	}

	public String getClass_id() {
		return class_id;
	}

	public void setClass_id(String class_id) {
		// Only class_id maps null to ""; setSession_id and setRange store null as given, replacing
		// their non-null defaults.
		if (class_id == null) {
			this.class_id = "";
		} else {
			this.class_id = class_id;
		}
	}

	public String getSession_id() {
		return session_id;
	}

	public void setSession_id(String session_id) {
		this.session_id = session_id;
	}

	public String getRange() {
		return range;
	}

	public void setRange(String range) {
		this.range = range;
	}

}
