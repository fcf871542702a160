/*
 * Declares the callbacks for a page with two resource sections, improve and Enhan, each with its
 * own init method and a matching notify method for later data changes. It also receives unit test
 * information and two flags that switch its layout.
 */
package com.nd.android.slp.teacher.presenter.viewintf;

import com.nd.android.slp.teacher.entity.report.KnowledgeQuotaRateInfo;
import com.nd.android.slp.teacher.entity.resource.RecommendResourceInfo;
import com.nd.android.slp.teacher.entity.tag.QuotaInfo;

import java.util.List;

public interface IBaseImproveAndEnhanceResourceView extends IBaseResourceView {
    /**
     * 未参与单元测验弹窗
     */
    void updateUnittestInfo(KnowledgeQuotaRateInfo knowledgeQuotaRateInfo);

    /**
     * Resources arrive as a list of lists, so the caller decides the grouping; the quota list and
     * the teacher recommendation text are passed in the same call.
     */
    void initImproveResources(String tag, String teacherRecommend, List<QuotaInfo> quotaInfoArrayList, List<List<RecommendResourceInfo>> resourcesInfoArrayList);

    void initEnhanResources(String tag, List<RecommendResourceInfo> resourcesInfoArrayList);

    /**
     * The two flags are independent: one limits the display to the not-completed exam case, the
     * other controls whether the test exam button is shown.
     */
    void updateUIForValid(boolean onlyShowNoCompletedExam, boolean showTestExamButton);

    void notifyImproveResourcesDataChange();

    void notifyEnhanResourcesDataChange();
}
