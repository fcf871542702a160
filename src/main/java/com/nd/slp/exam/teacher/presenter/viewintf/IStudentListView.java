/*
 * Screen contract that builds a student list from class entries and gives the presenter its
 * Android context.
 */
package com.nd.slp.exam.teacher.presenter.viewintf;

import com.nd.sdp.slp.sdk.teacer.intf.IBaseView;

import android.content.Context;

import com.nd.slp.exam.teacher.widget.studentlist.StudentListView;

import java.util.List;

public interface IStudentListView extends IBaseView {

    Context getContext();

    void initStudentListView(List<StudentListView.ClassEntity> classEntities);
}
