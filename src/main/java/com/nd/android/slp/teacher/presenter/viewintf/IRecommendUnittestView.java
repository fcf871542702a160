/*
 * View contract that receives a course name with its UnittestInfo list and is told when that data
 * changes.
 */
package com.nd.android.slp.teacher.presenter.viewintf;

import com.nd.android.slp.teacher.entity.service.UnittestInfo;

import java.util.List;

public interface IRecommendUnittestView extends IBaseView {
    void initData(String courseName, List<UnittestInfo> unittestList);

    void notifyDataChanged();
}
