/*
 * Implemented by the answers screen and called by its presenter; as an IBaseView it also provides
 * that interface's methods.
 */
package com.nd.slp.faq.teacher.presenter.viewintf;

import com.nd.sdp.slp.sdk.teacer.intf.IBaseView;
import com.nd.slp.faq.teacher.entity.TeacherAnwserInfo;

import java.util.List;

/**
 * The teacher's answers screen as its presenter drives it: loading, a page of answers, the end
 * of loading, and clearing the list before a new search.
 */
public interface ITeacherAnswersView extends IBaseView {
    void showLoading();

    void updateData(List<TeacherAnwserInfo> answers);

    void loadOver();

    /**
     * Empties the shown list so the next updateData starts from nothing.
     */
    void clearData();
}
