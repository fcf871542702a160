package com.nd.android.slp.teacher.presenter.viewintf;

import com.nd.android.slp.teacher.constant.ELoadDataStatus;
import com.nd.android.slp.teacher.entity.report.KnowledgeUtsRatesInfo;
import com.nd.sdp.slp.sdk.teacer.intf.IBaseView;

import java.util.List;

/**
 * 知识催查，核心概念列表（不包含知识树）接口。
 */
public interface IUrgeCoreConceptListView extends IBaseView {

    /**
     * 加载数据.
     *
     * @param sCourseCode            科目编码
     * @param lstKnowledgeUtsRateRst 数据内容
     * @param sStartDt               开始日期
     * @param sEndDt                 截止日期
     */
    void initCoreConcepts(String sCourseCode, List<KnowledgeUtsRatesInfo> lstKnowledgeUtsRateRst,
                          String sStartDt, String sEndDt);


    /**
     * Redraws the list without new data. New data and a new date range come only through
     * initCoreConcepts.
     */
    void notifyDataChange();

    /**
     * 知识图谱下级列表加载不了数据时显示
     *
     * @param eStatus 加载数据状态
     */
    void onEmptyStatusChange(ELoadDataStatus eStatus);
}
