/*
 * Extends the improve-and-Enhan resource contract with a top section built from
 * BaseKnowledgeParams plus a reading text that the caller has already formatted.
 */
package com.nd.android.slp.teacher.presenter.viewintf;

import com.nd.android.slp.teacher.entity.params.BaseKnowledgeParams;

/**
 * 更新已阅读提建，专项突破，发起督促：  参数（知识点、阅读人数）
 */
public interface IBaseKnowledgeResourceView extends IBaseImproveAndEnhanceResourceView {
    void initTopLayout(BaseKnowledgeParams tagInfo, String readinStr);
}
