/*
 * Contract for an H5 improve resource page with a single tab. It is set up from
 * ImproveResourceParams, receives knowledge-scoped resources grouped by quota, reports that tab's
 * load status, and can show a teacher recommendation for a knowledge point.
 */
package com.nd.android.slp.teacher.presenter.viewintf;

import com.nd.android.slp.teacher.constant.ELoadDataStatus;
import com.nd.android.slp.teacher.entity.params.ImproveResourceParams;
import com.nd.android.slp.teacher.entity.resource.RecommendResourceInfo;
import com.nd.android.slp.teacher.entity.tag.QuotaInfo;

import java.util.List;

public interface IH5ImproveResourceView extends IBaseReportKnowledgeResourceView {
    /**
     * The parameter is named example but carries the page's ImproveResourceParams.
     */
    void initComponent(ImproveResourceParams example);

    /**
     * Unlike the class-level variant, no recommendation text is passed here; showTeacherRecommend
     * delivers it separately, keyed by knowledge name.
     */
    void initResource(String knowledgeId, String knowledgeName, List<QuotaInfo> quotaInfoList, List<List<RecommendResourceInfo>> resourceGroupDataList);

    /**
     * 该页面只含一个tab 此为该tab的输入
     *
     * @param tabTypeEnumByPosition
     */
    void onEmptyStatusChange(ELoadDataStatus tabTypeEnumByPosition);

    /**
     * 教情分析提及推荐督促
     * @param knowledgeName
     */
    void showTeacherRecommend(String knowledgeName);
}
