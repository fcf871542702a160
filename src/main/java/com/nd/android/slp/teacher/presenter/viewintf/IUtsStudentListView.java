/*
 * View contract whose single operation passes it a UtsStudentInfo list to show.
 */
package com.nd.android.slp.teacher.presenter.viewintf;

import com.nd.android.slp.teacher.entity.report.UtsStudentInfo;

import java.util.List;

public interface IUtsStudentListView extends IBaseView {
    void updateStudentList(List<UtsStudentInfo> list);
}
