/*
 * Pairs a cached knowledge structure with one student's course rates. The personal map screen
 * treats a null tags side or a null rates side as an empty result.
 */
package com.nd.android.slp.teacher.module.knowlegemap.entity;

import com.nd.sdp.slp.datastore.bean.CourseRatesBean;
import com.nd.sdp.slp.datastore.knowledge.KnowledgeRealm;

/**
 * 把单个知识图谱和知识状态拼装起来
 */
public class CombineResp {
    private CourseRatesBean rates;
    private KnowledgeRealm tags;

    public CombineResp(KnowledgeRealm tags, CourseRatesBean rates) {
        this.tags = tags;
        this.rates = rates;
    }

    public KnowledgeRealm getTags() {
        return tags;
    }

    public CourseRatesBean getRates() {
        return rates;
    }
}
