/*
 * Reads serialized report parameters and a resource limit from the launching Intent, then sets up
 * the view's top layout and hands off to the subclass's afterInit.
 */
package com.nd.android.slp.teacher.presenter;

import android.content.Intent;

import com.nd.android.slp.teacher.entity.params.BaseReportKnowledgeParams;
import com.nd.android.slp.teacher.presenter.viewintf.IBaseReportKnowledgeResourceView;

/**
 * 基础报告问题、获取推荐资源
 *
 */
public abstract class BaseReportKnowledgeResourcePresenter
        <Params extends BaseReportKnowledgeParams, T extends IBaseReportKnowledgeResourceView> extends BaseRecommendResourcePresenter<T> {

    protected Params mParams;
    protected int mResourceLimit;

    public final void init(Intent intent) {
        mParams = (Params) intent.getSerializableExtra("web_param");
        // Defaults to 5 when the extra is absent.
        mResourceLimit = intent.getIntExtra("resource_limit", 5);

        // No parameters means nothing to show, so the activity closes and afterInit does not run.
        if (mParams == null) {
            getView().finishActivity();
        } else {
            getView().initTopLayout(mParams);

            afterInit();
        }
    }

    abstract void afterInit();

}
