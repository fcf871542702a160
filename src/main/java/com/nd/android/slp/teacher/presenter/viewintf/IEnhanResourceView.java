/*
 * Contract for the Enhan resource report page, which receives its setup from EnhanResourceParams
 * on top of the report knowledge resource methods.
 */
package com.nd.android.slp.teacher.presenter.viewintf;

import com.nd.android.slp.teacher.entity.params.EnhanResourceParams;

/**
 * 专项培养参数（练习标识参数）
 */
public interface IEnhanResourceView extends IBaseReportKnowledgeResourceView {

    void initComponent(EnhanResourceParams params);
}
