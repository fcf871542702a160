/*
 * Extends IBaseView with callbacks for setup, the best-master list, the current course within a
 * raw course list, and the resource-center link.
 */
package com.nd.android.slp.teacher.presenter.viewintf;

import com.nd.android.slp.teacher.net.response.BestMasterResponse;
import com.nd.sdp.slp.sdk.teacer.intf.IBaseView;

import java.util.List;

/**
 * 描述：slp主页视图接口
 */
public interface ISlpHomeView extends IBaseView {

	/**
	 * Receives the whole best-master list in one call.
	 */
	void updateBestMasterView(
			List<BestMasterResponse> bestMastersInfo);

	/**
	 * 更新当前课程.
	 */
	void setCurCourse(String curCourse, List courses);

	void initComponent();

	/**
	 * 显示“资源中心”链接文字.
	 */
	void initResCenterView(String resUrl);
}
