/*
 * Declares no members of its own; it only extends IBaseView.
 */
package com.nd.android.slp.teacher.presenter.viewintf;

import com.nd.sdp.slp.sdk.teacer.intf.IBaseView;

public interface IDoubleTeacherView extends IBaseView {
}
