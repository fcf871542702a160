package com.nd.slp.exam.teacher.presenter.viewintf;

import com.nd.sdp.slp.sdk.teacer.intf.IBaseView;

import com.nd.slp.exam.teacher.entity.ExamInfo;
import com.nd.slp.exam.teacher.fragment.PaperMarkFragment;

/**
 * <p>Description:视图操作接口类(作业情况)</p>
 */
public interface IPaperView extends IBaseView {

    /**
     * Description  : 检测课程
     */
    void checkCourse();

    /**
     * Description ：视图实现
     * <p></p>
     */
    void initComponent(ExamInfo examInfo);

    /**
     * Description : 作业标注视图
     * <p></p>
     */
    PaperMarkFragment getPaperMarkFragment();

    /**
     * Description : 视图中取数据
     * <p/>
     *
     * @param fragment 片段
     */
    ExamInfo getExamInfo(PaperMarkFragment fragment);
}
