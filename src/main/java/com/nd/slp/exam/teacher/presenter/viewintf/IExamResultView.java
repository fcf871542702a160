/*
 * Contract for a screen showing one student's exam report: a presenter first supplies the student
 * and the report details, then the question categories that fill the answer sheet.
 */
package com.nd.slp.exam.teacher.presenter.viewintf;

import com.nd.slp.exam.teacher.entity.ExamStudentInfo;
import com.nd.slp.exam.teacher.entity.question.QuestionCategoryInfo;
import com.nd.slp.exam.teacher.entity.report.ReportParamInfo;

import java.util.List;

/**
 * <p>Description:视图操作接口类</p>
 */
public interface IExamResultView extends IBaseResourceView {
    /**
     * 初始化页面信息
     *
     * @param student    当前回答学生
     * @param reportInfo 当前答题报告信息
     */
    void initComponent(ExamStudentInfo student, ReportParamInfo reportInfo);

    void initAnswerSheet(List<QuestionCategoryInfo> list);
}
