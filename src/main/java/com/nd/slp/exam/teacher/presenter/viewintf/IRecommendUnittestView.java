/*
 * Screen that lists recommended unit tests: a presenter sets the title and the list, then signals
 * when the list changes.
 */
package com.nd.slp.exam.teacher.presenter.viewintf;

import com.nd.sdp.slp.sdk.teacer.intf.IBaseView;

import com.nd.slp.exam.teacher.entity.service.UnittestInfo;

import java.util.List;

public interface IRecommendUnittestView extends IBaseView {

    void initData(String title, List<UnittestInfo> unittestInfoList);

    void notifyDataChanged();
}
