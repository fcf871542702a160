/*
 * Presenter for the dual-teacher classroom screen. It makes no requests, so init and refreshData
 * only switch to the success view.
 */
package com.nd.android.slp.teacher.presenter;

import com.nd.android.slp.teacher.presenter.viewintf.IDoubleTeacherView;
import com.nd.sdp.slp.sdk.teacer.base.BasePresenter;

/**
 * 双师课堂Presenter
 */
public class DoubleTeacherPresenter extends BasePresenter<IDoubleTeacherView> {

    public void init() {
        refreshData();
    }

    @Override
    public void refreshData() {
        // 暂无网络请求
        showSuccessView();
    }
}
