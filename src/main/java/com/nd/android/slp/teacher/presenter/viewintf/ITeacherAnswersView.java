/*
 * View contract for a TeacherAnwserInfo list with loading, update, load-finished and clear
 * operations.
 */
package com.nd.android.slp.teacher.presenter.viewintf;

import com.nd.android.slp.teacher.entity.TeacherAnwserInfo;

import java.util.List;

public interface ITeacherAnswersView extends IBaseView {

    void showLoading();

    void updateData(List<TeacherAnwserInfo> anws);

    void loadOver();

    void clearData();
}
