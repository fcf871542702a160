/*
 * Presenter for the learning-analysis screen. It loads nothing; refreshData only shows the success
 * view.
 */
package com.nd.android.slp.teacher.presenter;

import com.nd.android.slp.teacher.presenter.viewintf.ILearningAnalyseView;
import com.nd.sdp.slp.sdk.teacer.base.BasePresenter;

/**
 * 学情分析
 */
public class LearningAnalysePresenter extends BasePresenter<ILearningAnalyseView> {
    @Override
    public void refreshData() {
        showSuccessView();
    }
}
