/*
 * Contract for a report page with knowledge resource tabs. The header is filled from
 * BaseReportKnowledgeParams, and the content is refreshed as a whole through notifyDataChanged.
 */
package com.nd.android.slp.teacher.presenter.viewintf;

import com.nd.android.slp.teacher.entity.params.BaseReportKnowledgeParams;

/**
 * 更新更新 提建3个Tab 的内容的页面：参数（总体掌握率）
 */
public interface IBaseReportKnowledgeResourceView extends IBaseResourceView {
    void notifyDataChanged();

    void initTopLayout(BaseReportKnowledgeParams mReportParams);
}
