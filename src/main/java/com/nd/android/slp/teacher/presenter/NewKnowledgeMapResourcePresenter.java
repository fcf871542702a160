/*
 * Reads the knowledge params from the Bundle and closes the screen if they are missing; otherwise
 * it hands them to the view and shows the success state without loading anything. getParams
 * returns null before init or when the params are absent.
 */
package com.nd.android.slp.teacher.presenter;

import android.os.Bundle;

import com.nd.android.slp.teacher.entity.params.BaseKnowledgeParams;
import com.nd.android.slp.teacher.presenter.viewintf.INewKnowledgeMapResourceView;
import com.nd.sdp.slp.sdk.teacer.base.BasePresenter;

public class NewKnowledgeMapResourcePresenter extends BasePresenter<INewKnowledgeMapResourceView> {

    private BaseKnowledgeParams mParams;

    public NewKnowledgeMapResourcePresenter() {
    }

    public void init(Bundle d){
        mParams = (BaseKnowledgeParams) d.getSerializable("knowledge_resource_param");
        if(mParams == null){
            getView().finishActivity();
            return;
        }

        getView().initComponent(mParams);
        refreshData();
    }

    @Override
    public void refreshData() {
        // Nothing is fetched here, so refreshing only re-shows the success view.
        showSuccessView();
    }

    public BaseKnowledgeParams getParams() {
        return mParams;
    }
}
