/*
 * Fetches report statuses for many exams with one GET. ignoreField keeps examIds out of automatic
 * mapping, and getUrl writes one exam_id parameter for each list element instead.
 */
package com.nd.slp.exam.teacher.net.request;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.sdp.slp.sdk.network.request.CommonRequest;

import java.util.List;

/**
 * 批量获取报告状态
 */
@ApiProvider(type = HttpType.GET)
@UrlProvider(url = "v1/marks/actions/get_report_status")
public class GetExamReportStatusRequest extends CommonRequest {
    /**
     * Must be non-null before getUrl runs, because its size is read there.
     */
    @RestfulFieldProvider(ignoreField = true)
    private List<String> examIds;

    public GetExamReportStatusRequest() {
    }

    public List<String> getExamIds() {
        return examIds;
    }

    public void setExamIds(List<String> examIds) {
        this.examIds = examIds;
    }

    @Override
    public String getUrl() {
        StringBuilder sb = new StringBuilder();
        // The question mark is always added, so an empty list yields the base URL ending in "?". A
        // list [e1,e2] gives ?exam_id=e1&exam_id=e2.
        sb.append(super.getUrl()).append("?");
        for (int i=0; i<examIds.size(); i++) {
            if (i==0) {
                sb.append("exam_id="+examIds.get(i));
            } else {
                sb.append("&exam_id="+examIds.get(i));
            }
        }
        return sb.toString();
    }
}
