/*
 * Marker view contract that adds nothing to IStudentListView, so implementers supply only the
 * methods inherited from it.
 */
package com.nd.android.slp.teacher.presenter.viewintf;

public interface IAbilityAttainmenHomeView extends IStudentListView {
}
