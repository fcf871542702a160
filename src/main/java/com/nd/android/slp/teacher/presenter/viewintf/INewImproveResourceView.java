/*
 * Contract for the new improve resource section. It receives quota-grouped resources with a tag
 * and teacher recommendation, unit test info, a refresh call, a visibility toggle and a load
 * status.
 */
package com.nd.android.slp.teacher.presenter.viewintf;

import com.nd.android.slp.teacher.constant.ELoadDataStatus;
import com.nd.android.slp.teacher.entity.report.KnowledgeQuotaRateInfo;
import com.nd.android.slp.teacher.entity.resource.RecommendResourceInfo;
import com.nd.android.slp.teacher.entity.tag.QuotaInfo;

import java.util.List;

public interface INewImproveResourceView extends IBaseResourceView {

    /**
     * Receives the unit test data as a KnowledgeQuotaRateInfo.
     */
    void updateUnittest(KnowledgeQuotaRateInfo knowledgeQuotaRateInfo);


    void initResource(String tag, String teacherRecommend, List<QuotaInfo> quotaInfoArrayList, List<List<RecommendResourceInfo>> resourcesInfoArrayList);

    void showTeacherRecommend(String teacherRecommend);

    void notifyDataChange();

    /**
     * Shows or hides the whole improve section rather than individual items.
     */
    void showImproveResource(boolean show);

    void onEmptyStatusChange(ELoadDataStatus status);
}
