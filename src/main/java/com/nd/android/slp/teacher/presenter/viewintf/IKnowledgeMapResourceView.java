/*
 * Extends the knowledge resource contract with a third section of other resources and with
 * recommended unit tests. Each section has its own init, visibility and notify calls.
 */
package com.nd.android.slp.teacher.presenter.viewintf;

import com.nd.android.slp.teacher.constant.ELoadDataStatus;
import com.nd.android.slp.teacher.entity.resource.RecommendResourceInfo;
import com.nd.android.slp.teacher.entity.service.UnittestInfo;

import java.util.List;

public interface IKnowledgeMapResourceView extends IBaseKnowledgeResourceView {
    void showOtherResource(boolean isVisiable);
    void initOtherResources(String knowledgeName, List<RecommendResourceInfo> imkResourceInfoStringList);


    /**
     * resType picks which resource section the load status applies to, since this page has several
     * sections.
     */
    void onEmptyStatusChange(int resType, ELoadDataStatus tabTypeEnumByPosition);

    void notifyOtherResourcesDataChange();

    /**
     * This is the alternative to initRecommendUnittest for when no unit test recommendation
     * applies.
     */
    void noNeedRecommendUnittest();

    void initRecommendUnittest(List<UnittestInfo> unittestInfos);
}
