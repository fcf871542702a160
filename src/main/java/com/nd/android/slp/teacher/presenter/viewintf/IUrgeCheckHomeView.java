package com.nd.android.slp.teacher.presenter.viewintf;

/**
 * 催答解
 */
public interface IUrgeCheckHomeView extends IStudentListView {

}
