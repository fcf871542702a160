/*
 * Extends IBaseView with one setup callback, initComponent, that takes a BaseKnowledgeParams
 * object.
 */
package com.nd.android.slp.teacher.presenter.viewintf;

import com.nd.android.slp.teacher.entity.params.BaseKnowledgeParams;
import com.nd.sdp.slp.sdk.teacer.intf.IBaseView;

/**
 * 描述：新版知识图谱视图接口
 */
public interface INewKnowledgeMapResourceView extends IBaseView {
	void initComponent(BaseKnowledgeParams baseParams);
}
