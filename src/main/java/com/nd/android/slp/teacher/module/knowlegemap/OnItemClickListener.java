/*
 * Callback through which knowledge-map views report the data of a clicked item.
 */
package com.nd.android.slp.teacher.module.knowlegemap;

import com.nd.android.slp.teacher.module.knowlegemap.entity.KnowledgeMapItemData;

public interface OnItemClickListener {

    public void onItemClick(KnowledgeMapItemData data);
}
