/*
 * Contract for a micro course list with batch management. It switches between normal and batch
 * mode, tracks select-all state, receives status filters and course pages, and reports load status
 * separately for first load and load more.
 */
package com.nd.android.slp.teacher.presenter.viewintf;

import com.nd.android.slp.teacher.constant.ELoadDataStatus;
import com.nd.android.slp.teacher.entity.CodeTitleInfo;
import com.nd.android.slp.teacher.entity.service.MicroCourseInfo;

import java.util.List;

public interface IMicroCourseResourceView extends IBaseResourceView {
    /**
     * completeManager and batchManager are the two sides of the management mode switch.
     */
    void completeManager();

    void batchManager();

    void showImageToast(int resId);

    /**
     * Changes only the select-all indicator, without touching the state of individual items.
     */
    void changeSelectAllStateOnly(boolean isSelected);

    void beforeRefreshDataSet();

    void initData(List<MicroCourseInfo> courseList);

    void initStatusData(List<CodeTitleInfo> result);

    /**
     * isLoadMore separates a status for an appended page from one for a fresh load.
     */
    void onLoadData(ELoadDataStatus tabTypeEnumByPosition, boolean isLoadMore);
}
