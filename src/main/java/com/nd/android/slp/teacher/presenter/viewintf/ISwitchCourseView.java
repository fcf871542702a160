package com.nd.android.slp.teacher.presenter.viewintf;

import com.nd.sdp.slp.sdk.biz.teacher.entity.TeacherClassInfo;
import com.nd.sdp.slp.sdk.teacer.intf.IBaseView;

import java.util.List;

/**
 * 班级-切换课程页面View接口
 */
public interface ISwitchCourseView extends IBaseView {

    /**
     * 班级信息多班级时初始化组件.
     *
     * @param subjectCode   课程编码
     * @param rcvCourseList 多课程列表
     */
    void initMultiCourse(String subjectCode, List<TeacherClassInfo> rcvCourseList);

    /**
     * 课程切换成功.
     *
     * @param curSubjectCode 切换到的课程编码
     */
    void switchCourseSuccess(String curSubjectCode);

    /**
     * 确认课程切换.
     *
     * @param subjectcode 待切换的课程编码
     */
    void confirmCourseChoose(String subjectcode);
}
