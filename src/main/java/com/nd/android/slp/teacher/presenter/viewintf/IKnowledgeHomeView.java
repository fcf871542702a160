/*
 * Marker view contract that adds nothing to IStudentListView for the knowledge home screen.
 */
package com.nd.android.slp.teacher.presenter.viewintf;

public interface IKnowledgeHomeView extends IStudentListView {
}
