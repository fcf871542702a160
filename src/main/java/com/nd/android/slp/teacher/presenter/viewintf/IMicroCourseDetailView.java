/*
 * Contract for a micro course detail screen. It is filled from MicroCourseDetailInfo and can start
 * a video for a given ResourceCatalogInfo with a title.
 */
package com.nd.android.slp.teacher.presenter.viewintf;

import com.nd.android.slp.teacher.entity.resource.ResourceCatalogInfo;
import com.nd.android.slp.teacher.entity.service.MicroCourseDetailInfo;

public interface IMicroCourseDetailView extends IBaseResourceView {
    void initData(MicroCourseDetailInfo microCourse);

    /**
     * The video is set up per catalog entry, so one course detail can play different entries.
     */
    void initVideo(ResourceCatalogInfo catalogInfo, String title);
}
