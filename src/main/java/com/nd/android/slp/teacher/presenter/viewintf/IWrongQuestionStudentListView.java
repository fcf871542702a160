/*
 * View contract whose single operation passes it the ErrorQuestionStudentInfo list to show.
 */
package com.nd.android.slp.teacher.presenter.viewintf;

import com.nd.android.slp.teacher.entity.question.ErrorQuestionStudentInfo;

import java.util.List;

/**
 * Description： 出错学生列表
 */
public interface IWrongQuestionStudentListView extends IBaseView{

    void updateStudentList(List<ErrorQuestionStudentInfo> list);
}
