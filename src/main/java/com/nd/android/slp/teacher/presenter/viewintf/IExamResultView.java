/*
 * Contract for one student's exam result screen. It is set up from an ExamStudentInfo and a
 * ReportParamInfo, and it receives the answer sheet grouped by question category.
 */
package com.nd.android.slp.teacher.presenter.viewintf;

import com.nd.android.slp.teacher.entity.ExamStudentInfo;
import com.nd.android.slp.teacher.entity.question.QuestionCategoryInfo;
import com.nd.android.slp.teacher.entity.report.ReportParamInfo;

import java.util.List;

public interface IExamResultView extends IBaseResourceView {
    /**
     * The answer sheet arrives already grouped into QuestionCategoryInfo entries.
     */
    void initAnswerSheet(List<QuestionCategoryInfo> categoryInfoList);
    void initComponent(ExamStudentInfo studentInfo, ReportParamInfo reportParams);
}
