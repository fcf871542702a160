/*
 * Holds a cached knowledge structure together with a list of weak-knowledge records. Both are
 * fixed when the object is built and returned as they are, with no setters.
 */
package com.nd.android.slp.teacher.module.knowlegemap.entity;

import com.nd.android.slp.teacher.entity.WeakKnowledgeInfo;
import com.nd.sdp.slp.datastore.knowledge.KnowledgeRealm;

import java.util.List;

public class CombineGroupResp {
    private List<WeakKnowledgeInfo> weaks;
    private KnowledgeRealm tags;

    public CombineGroupResp(KnowledgeRealm tags, List<WeakKnowledgeInfo> weaks) {
        this.tags = tags;
        this.weaks = weaks;
    }

    public KnowledgeRealm getTags() {
        return tags;
    }

    public List<WeakKnowledgeInfo> getWeaks() {
        return weaks;
    }
}
