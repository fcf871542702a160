/*
 * View contract for a paper-marking list: it hands back its host IPaperView, fills an adapter with
 * PaperInfo items plus a total count, and reports load status.
 */
package com.nd.android.slp.teacher.presenter.viewintf;

import com.nd.android.slp.teacher.constant.ELoadDataStatus;
import com.nd.android.slp.teacher.entity.PaperInfo;

import java.util.List;

public interface IPaperMarkView extends IBaseView {

    IPaperView getPaperActivity();

    void initAdapter(List<PaperInfo> list, int totalCount);

    void refresh();

    void onLoadData(ELoadDataStatus eLoadDataStatus, boolean isLike);

    void reloadPaperList();
}
