/*
 * Callback that receives the new list of recommended resources when it changes.
 */
package com.nd.android.slp.teacher.intf;

import com.nd.android.slp.teacher.entity.resource.RecommendResourceInfo;

import java.util.List;

/**
 * @名称 IResourceDataChange.java
 */
public interface IResourceDataChange {

    void onChange(List<RecommendResourceInfo> items);

}
