/*
 * Contract for the other resources section, which receives a tagged flat resource list, refreshes
 * it and reports its load status.
 */
package com.nd.android.slp.teacher.presenter.viewintf;

import com.nd.android.slp.teacher.constant.ELoadDataStatus;
import com.nd.android.slp.teacher.entity.resource.RecommendResourceInfo;

import java.util.List;

public interface INewOtherResourceView extends IBaseResourceView {

    void initResource(String tag, List<RecommendResourceInfo> resourcesInfoArrayList);

    void notifyDataChange();

    void onEmptyStatusChange(ELoadDataStatus tabTypeEnumByPosition);
}
