/*
 * Presenter for the master teacher list. There is no request, so refreshData goes straight to the
 * success view.
 */
package com.nd.android.slp.teacher.presenter;

import com.nd.android.slp.teacher.presenter.viewintf.IMasterTeacherlListView;
import com.nd.sdp.slp.sdk.teacer.base.BasePresenter;

/**
 * 名师列表Presenter
 */
public class MasterTeacherListPresenter extends BasePresenter<IMasterTeacherlListView>{
    @Override
    public void refreshData() {
        //暂无网络接口请求
        showSuccessView();
    }
}
