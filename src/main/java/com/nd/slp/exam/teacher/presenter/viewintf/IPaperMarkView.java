package com.nd.slp.exam.teacher.presenter.viewintf;

import com.nd.sdp.slp.sdk.teacer.intf.IBaseView;

import com.nd.slp.exam.teacher.constant.ELoadDataStatus;
import com.nd.slp.exam.teacher.entity.PaperInfo;

import java.util.List;

/**
 * <p>Description:视图操作接口类</p>
 */
public interface IPaperMarkView extends IBaseView {


    /**
     * Description ：Activity 实现
     * <p></p>
     */
    IPaperView getPaperActivity();

    /**
     * Description : 重新加载作业
     * <p></p>
     */
    void reloadPaperList();

    /**
     * Description : ListView 设置适配器
     * <p></p>
     *
     * @param paperList  作业列表
     * @param totalCount 作业总数
     */
    void initAdapter(List<PaperInfo> paperList, int totalCount);

    /**
     * Description : 加载数据
     *
     * @param status 加载成功状态
     * @param isLoad 是否已经全部加载
     */
    void onLoadData(final ELoadDataStatus status, final boolean isLoad);

    /**
     * Description : 刷新
     */
    void refresh();
}
