package com.nd.android.slp.teacher.presenter.viewintf;

import android.app.Activity;

import com.nd.android.slp.teacher.constant.ELoadDataStatus;
import com.nd.android.slp.teacher.entity.QuestionDetailInfo;
import com.nd.sdp.slp.sdk.teacer.intf.IBaseView;

/**
 * 知识点菜单页面View接口，辅助资料服务器端拉取接口。
 */
public interface IFaqView extends IBaseView {


    /**
     * 获取Activity.
     */
    @Override
    Activity getViewActivity();


    /**
     * 初始化问题详情.
     *
     * @param questionDetails 问题详情对象
     */
    void initQuestionDetail(QuestionDetailInfo questionDetails);



    /**
     * 获取服务器数据响应处理.
     *
     * @param eStatus        加载数据状态
     * @param blIfLoadedMore 是否返回了多页数据
     */
    void onLoadData(ELoadDataStatus eStatus, boolean blIfLoadedMore);
}
