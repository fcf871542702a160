package com.nd.slp.exam.teacher.presenter.viewintf;

import com.nd.sdp.slp.sdk.teacer.intf.IBaseView;

import com.nd.slp.exam.teacher.entity.ExamStudentInfo;

import java.util.List;

/**
 * <p>Description:视图操作接口类</p>
 */
public interface IExamStudentView extends IBaseView {

    /**
     * Sets only the title; list data arrives later through initIndexLv or initStudentList.
     */
    void initComponent(String title);

    /**
     * 初始化ListView数据
     * <p/>
     *
     * @param clsNameList  班级名列表
     * @param studentInfos 学生数据
     */
    void initIndexLv(List<String> clsNameList, List<ExamStudentInfo> studentInfos);

    /**
     * 刷新ListView数据
     * <p/>
     *
     * @param clsName      班级名称
     * @param studentInfos 学生数据
     */
    void initStudentList(String clsName, List<ExamStudentInfo> studentInfos);

    /**
     * 学生列表数据发生变更
     */
    void notifyStudentListChanged();
}
