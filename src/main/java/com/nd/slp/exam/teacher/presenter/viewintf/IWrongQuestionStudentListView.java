/*
 * Screen contract that shows the students for an error-question entry, refreshed by passing a
 * whole new list.
 */
package com.nd.slp.exam.teacher.presenter.viewintf;

import com.nd.sdp.slp.sdk.teacer.intf.IBaseView;

import com.nd.slp.exam.teacher.entity.question.ErrorQuestionStudentInfo;

import java.util.List;

public interface IWrongQuestionStudentListView extends IBaseView {

    void updateStudentList(List<ErrorQuestionStudentInfo> students);
}
