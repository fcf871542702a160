/*
 * GET to v1/marks/actions/get_report_status whose query string is assembled by hand from a list of
 * exam ids rather than from annotated fields.
 */
package com.nd.android.slp.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

import java.util.List;

/**
 * 获取测试报告状态
 * 
 */
@ApiProvider(type = HttpType.GET)
@UrlProvider(url = "v1/marks/actions/get_report_status")
public class GetExamReportStatusRequest extends CommonRequest {
	/**
	 * ignoreField keeps the list out of the annotation-driven field handling; getUrl writes it
	 * into the URL instead.
	 */
	@RestfulFieldProvider(ignoreField = true)
	private List<String> examIds;
	public List<String> getExamIds() {
		return examIds;
	}
	public void setExamIds(List<String> examIds) {
		this.examIds = examIds;
	}
	/**
	 * Appends "?" and then one exam_id pair per id, joined by "&": ids ["a","b"] give
	 * base?exam_id=a&exam_id=b, and an empty list gives base?. examIds must be set first, because
	 * size() is called on it.
	 */
	@Override
	public String getUrl() {
		StringBuilder sb = new StringBuilder();
		sb.append(super.getUrl()).append("?");
		for(int i = 0;i < this.examIds.size();i++) {
			if(i==0) {
				sb.append("exam_id="+this.examIds.get(i));
			} else {
				sb.append("&exam_id="+this.examIds.get(i));
			}
		}
		return sb.toString();
	}
}
