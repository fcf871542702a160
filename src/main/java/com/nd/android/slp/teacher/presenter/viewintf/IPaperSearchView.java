/*
 * View contract for paper search results: an initial adapter fill with the result PaperInfo list,
 * later data-change notifications, and load-status reporting.
 */
package com.nd.android.slp.teacher.presenter.viewintf;

import com.nd.android.slp.teacher.constant.ELoadDataStatus;
import com.nd.android.slp.teacher.entity.PaperInfo;

import java.util.List;

public interface IPaperSearchView extends IBaseView {
    void initAdapter(List<PaperInfo> resultPapers);

    void notifyDataSetChange(List<PaperInfo> result);

    void onLoadData(ELoadDataStatus eLoadDataStatus, boolean isLift);
}
