/*
 * Contract for the history of recommended resources. The page can show resources either by quota
 * or by exam, and switchDisplayContent chooses between the two. It also drives popups for exams,
 * study targets and unit tests, and it has separate notify calls for each kind of list.
 */
package com.nd.android.slp.teacher.presenter.viewintf;

import com.nd.android.slp.teacher.entity.params.BaseKnowledgeParams;
import com.nd.android.slp.teacher.entity.report.KnowledgeQuotaRateInfo;
import com.nd.android.slp.teacher.entity.resource.RecommendResourceInfo;
import com.nd.android.slp.teacher.entity.tag.QuotaInfo;

import java.util.List;

public interface IHistoryRecommendResView extends IBaseResourceView {
    void initPopupWindow(List<KnowledgeQuotaRateInfo> reportinfo, List<QuotaInfo> quotas);

    void updateExam(KnowledgeQuotaRateInfo tempExam);

    /**
     * Both a group position and a child position are needed to locate the QuotaInfo entry in a
     * two-level list.
     */
    void updateQuota(int groupViewPosition, int childViewPosition, QuotaInfo tempQuotaInfo);

    void showStudyTargetPop();

    void showUnitTestPop();

    void notifyQuotaResourceDataChange();

    void initTitle(BaseKnowledgeParams temp);

    /**
     * When isUnittest is true the exam-based content is the choice; otherwise the quota-based
     * content is.
     */
    void switchDisplayContent(boolean isUnittest);

    void initResourceByQuotaView(List<RecommendResourceInfo> recommendResourceInfoList);

    /**
     * By-exam resources are a list of lists that is passed with the exam's quota list, while
     * by-quota resources are a flat list.
     */
    void initResourceByExamView(List<List<RecommendResourceInfo>> recommendResourceInfoString, List<QuotaInfo> examQuotaInfo);

    void notifyExamResourceDataChange();
}
