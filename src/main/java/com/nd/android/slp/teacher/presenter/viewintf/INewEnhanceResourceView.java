/*
 * Contract for the new Enhan resource section. It receives a tagged flat list of resources,
 * refreshes it, reports load status, can swap the empty text and hide the section, and exposes its
 * EmptyStatusOptions.
 */
package com.nd.android.slp.teacher.presenter.viewintf;

import com.nd.android.slp.teacher.biz.EmptyStatusOptions;
import com.nd.android.slp.teacher.constant.ELoadDataStatus;
import com.nd.android.slp.teacher.entity.resource.RecommendResourceInfo;

import java.util.List;

public interface INewEnhanceResourceView extends IBaseResourceView {
    void initResource(String tag, List<RecommendResourceInfo> resourcesInfoArrayList);

    void notifyDataChange();

    void onEmptyStatusChange(ELoadDataStatus tabTypeEnumByPosition);

    void updateEmptyText(int textResId);

    void showEnhanceResource(boolean isVisiable);

    /**
     * The only method here that returns a value: the view hands its EmptyStatusOptions back to the
     * caller.
     */
    EmptyStatusOptions getEmptyStatusOptions();

}
