/*
 * Adds one parameterless initComponent callback on top of IBaseView.
 */
package com.nd.android.slp.teacher.presenter.viewintf;

import com.nd.sdp.slp.sdk.teacer.intf.IBaseView;

/**
 * 教学服务-手机端-二期 习题卡分析主页view
 */
public interface IAnalyseHomeView extends IBaseView {
	void initComponent();
}
