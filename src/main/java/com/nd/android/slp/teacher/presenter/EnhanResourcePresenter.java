/*
 * Shows knowledge-point resources by passing the stored parameters to the view on refresh and then
 * showing the success state; both recommended-resource callbacks do nothing.
 */
package com.nd.android.slp.teacher.presenter;

import com.nd.android.slp.teacher.entity.params.EnhanResourceParams;
import com.nd.android.slp.teacher.entity.resource.RecommendResourceInfo;
import com.nd.android.slp.teacher.presenter.viewintf.IEnhanResourceView;

import java.util.List;

/**
 * 知识点资源 presenter
 */
public class EnhanResourcePresenter extends BaseReportKnowledgeResourcePresenter<EnhanResourceParams, IEnhanResourceView> {

	public EnhanResourcePresenter() {
	}
	
	@Override
	void afterInit() {
		firstInitData();
	}
	
	@Override
	public void refreshData() {
		// mParams is held by the base class and is passed through unchanged.
		getView().initComponent(mParams);
		showSuccessView();
	}

	@Override
	void onRecommendResourceGetSuccess(int searchType, List<RecommendResourceInfo> infos) {
	}

	@Override
	void onRecommendResourceGetFail(int searchType, String errorCode, String prompt) {
	}

}
