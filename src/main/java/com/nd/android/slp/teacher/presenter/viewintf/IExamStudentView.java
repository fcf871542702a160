/*
 * Contract for the list of exam students. It is set up with a title, then receives an index bar
 * and the student list, and it can be told to refresh the list.
 */
package com.nd.android.slp.teacher.presenter.viewintf;

import com.nd.android.slp.teacher.entity.ExamStudentInfo;

import java.util.List;

public interface IExamStudentView extends IBaseView {
    void initComponent(String title);
    /**
     * The index labels in braket are passed together with a student list that has already been
     * sorted to match them.
     */
    void initIndexLv(List<String> braket, List<ExamStudentInfo> sortedDbStudentList);
    void initStudentList(String title, List<ExamStudentInfo> studentList);
    void notifyStudentListChanged();
}
