/*
 * Fetches the question list of a paper by GET. It binds paper_id into the path and can narrow the
 * list by question ids, which getUrl writes into the URL itself rather than through the
 * annotations.
 */
package com.nd.android.slp.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.android.slp.teacher.utils.EmptyUtil;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

import java.util.List;

@ApiProvider(type = HttpType.GET)
@UrlProvider(url = "v1/papers/${paper_id}/questions")
public class GetQuestionListRequest extends CommonRequest {
	@RestfulFieldProvider(type = FieldType.BIND)
	private String paper_id;

	/**
	 * ignoreField keeps qids out of the annotation-driven handling, because getUrl adds them to
	 * the URL by hand.
	 */
	@RestfulFieldProvider(ignoreField = true)
	private List<String> qids;

	public GetQuestionListRequest() {
	}

	public String getPaper_id() {
		return paper_id;
	}

	public void setPaper_id(String paper_id) {
		this.paper_id = paper_id;
	}

	public List<String> getQids() {
		return qids;
	}

	public void setQids(List<String> qids) {
		this.qids = qids;
	}

	// Appends each question id as a repeated "qid" query parameter
	@Override
	public String getUrl() {
		// When EmptyUtil.isEmpty reports the list empty, the base URL is returned unchanged, so no
		// bare "?" is appended.
		if(EmptyUtil.isEmpty(qids)){
			return super.getUrl();
		}else{
			StringBuilder sb = new StringBuilder();
			sb.append(super.getUrl());
			sb.append("?");
			// Only the first id is written without a leading "&". For qids ["a","b"] the result is
			// the base URL followed by "?qid=a&qid=b".
			for(int i = 0; i < qids.size(); i++){
				if(i == 0){
					sb.append("qid=" + qids.get(i));
				}else{
					sb.append("&qid=" + qids.get(i));
				}
			}
			return sb.toString();
		}
	}
}
