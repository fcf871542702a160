/*
 * Contract for the group knowledge map. It receives a title, display-ready tag items, a selection
 * map and a load status for its single list.
 */
package com.nd.android.slp.teacher.presenter.viewintf;

import com.nd.android.slp.teacher.adapter.KnowledgeMapPersonalAdapter;
import com.nd.android.slp.teacher.constant.ELoadDataStatus;

import java.util.List;
import java.util.Map;

/**
 * 知识点列表
 */
public interface IKnowledgeMapGroupView extends IBaseView {
    void setTitle(String title);

    /**
     * Items are KnowledgeMapPersonalAdapter.TagItemInfoShow, the same type the personal map uses;
     * the flag tells whether the list follows analyse-tag sorting.
     */
    void updateTagInfo(List<KnowledgeMapPersonalAdapter.TagItemInfoShow> knowledgeMapGroupViews, boolean isAnalyseTagSort);

    /**
     * Selection is keyed by a string id and maps to a selected flag.
     */
    void updateSelectView(Map<String, Boolean> selectInfo);

    void onEmptyStatusChange(ELoadDataStatus tabTypeEnumByPosition);
}
