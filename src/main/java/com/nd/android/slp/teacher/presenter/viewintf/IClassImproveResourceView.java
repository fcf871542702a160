/*
 * Contract for the class-level improve resource page, built on the report knowledge resource
 * contract. Beyond that base it covers the one-key urge checkbox, the resource list with its
 * quotas and a recommendation text, and a load-status callback for the urge area.
 */
package com.nd.android.slp.teacher.presenter.viewintf;

import com.nd.android.slp.teacher.constant.ELoadDataStatus;
import com.nd.android.slp.teacher.entity.resource.RecommendResourceInfo;
import com.nd.android.slp.teacher.entity.tag.QuotaInfo;

import java.util.List;

public interface IClassImproveResourceView extends IBaseReportKnowledgeResourceView {
    /**
     * 只更新一键督促checkbox的状态
     */
    void updateOnekeyUrgeBtn(boolean needHideWrong, boolean isValid);

    /**
     * 初始化已阅读提醒
     */
    void initResource(String knowledgeId, String knowledgeName, List<QuotaInfo> quotas, List<List<RecommendResourceInfo>> questionResourceList, String recommendText);

    /**
     * 初始化历史推荐督促的时候 发起督促 这块儿的布局变化
     */
    void onEmptyStatusChange(ELoadDataStatus tabTypeEnumByPosition);


}
