/*
 * Presenter for the cognitive-recommendation resource list. init reads the params and a resource
 * limit from the Intent, then refreshData passes both to the view and shows success.
 */
package com.nd.android.slp.teacher.presenter;

import android.content.Intent;

import com.nd.android.slp.teacher.entity.params.ImproveResourceParams;
import com.nd.android.slp.teacher.presenter.viewintf.IImproveResourceView;
import com.nd.sdp.slp.sdk.teacer.base.BasePresenter;

/**
 * 认知推荐  资源列表
 */

public class ImproveResourcePresenter extends BasePresenter<IImproveResourceView>{

    private ImproveResourceParams mParams;
    private int mResourceLimit;

    @Override
    public void refreshData() {
        getView().initComponent(mParams, mResourceLimit);
        showSuccessView();
    }

    public void init(Intent intent){
        mParams = (ImproveResourceParams) intent.getSerializableExtra("web_param");
        // When the extra is absent, the limit defaults to 5.
        mResourceLimit = intent.getIntExtra("resource_limit", 5);
        refreshData();
    }


}
