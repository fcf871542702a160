/*
 * Student list presenter for the IUrgeCheckHomeView screen that adds nothing but reporting no
 * first item, returning null from getFirstItemObject.
 */
package com.nd.android.slp.teacher.presenter;

import com.nd.android.slp.teacher.presenter.viewintf.IUrgeCheckHomeView;
import com.nd.android.slp.teacher.widget.studentlist.StudentListView;

/**
 * 催作业主页面Presenter
 * 
 *
 */
public class UrgeCheckHomePresenter extends StudentListViewPresenter<IUrgeCheckHomeView> {

    public UrgeCheckHomePresenter() {
    }

    @Override
    public StudentListView.Student getFirstItemObject() {
        return null;
    }

}
