/*
 * Extends IBaseView with a setup callback taking BaseKnowledgeParams and a one-key urge button
 * update.
 */
package com.nd.android.slp.teacher.presenter.viewintf;

import com.nd.android.slp.teacher.entity.params.BaseKnowledgeParams;
import com.nd.sdp.slp.sdk.teacer.intf.IBaseView;

/**
 * 描述：知识催查视图接口
 */
public interface INewUrgeCheckResourceView extends IBaseView {
	/**
	 * Enabled state and visibility are passed as two independent flags.
	 */
	void updateOnekeyUrgeBtn(boolean blEnabled, boolean blShow);

	void initComponent(BaseKnowledgeParams baseData);
}
