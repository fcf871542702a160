/*
 * Extends IBaseView with one callback taking a video URL and its name.
 */
package com.nd.android.slp.teacher.presenter.viewintf;

import com.nd.sdp.slp.sdk.teacer.intf.IBaseView;

/**
 * 知识图谱view
 */
public interface IBaseResourceView extends IBaseView {
	void confirmPlayVideoInMobileNetwork(String url, String videoName);
}
