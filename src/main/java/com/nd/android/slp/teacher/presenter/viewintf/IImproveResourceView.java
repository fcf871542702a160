/*
 * Extends IBaseView with a single setup callback taking ImproveResourceParams and an int
 * improveTextVisible value.
 */
package com.nd.android.slp.teacher.presenter.viewintf;

import com.nd.android.slp.teacher.entity.params.ImproveResourceParams;
import com.nd.sdp.slp.sdk.teacer.intf.IBaseView;

/**
 * 描述：学生提升资源包视图接口
 */
public interface IImproveResourceView extends IBaseView {

	void initComponent(ImproveResourceParams resourceParams, int improveTextVisible);
}
