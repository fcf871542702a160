/*
 * Screen contract whose presenter replaces the shown student list with a new list of entries.
 */
package com.nd.slp.exam.teacher.presenter.viewintf;

import com.nd.sdp.slp.sdk.teacer.intf.IBaseView;

import com.nd.slp.exam.teacher.entity.report.UtsStudentInfo;

import java.util.List;

public interface IUtsStudentListView extends IBaseView {

    void updateStudentList(List<UtsStudentInfo> students);
}
