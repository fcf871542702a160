/*
 * Contract for a simple recommended unit test section, which either receives a unit test list or
 * is told that no recommendation is needed, and also reports refresh and load status.
 */
package com.nd.android.slp.teacher.presenter.viewintf;

import com.nd.android.slp.teacher.constant.ELoadDataStatus;
import com.nd.android.slp.teacher.entity.service.UnittestInfo;

import java.util.List;

public interface INewSimpleRecommendUnittestView extends IBaseResourceView {

    /**
     * This is the alternative to initRecommendUnittest for when there is nothing to recommend.
     */
    void noNeedRecommendUnittest();

    void initRecommendUnittest(List<UnittestInfo> unittestInfos);

    void notifyDataChange();

    void onEmptyStatusChange(ELoadDataStatus status);
}
