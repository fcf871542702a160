/*
 * Holds a list of TagCodeInfo entries together with an integer resource weight.
 */
package com.nd.android.slp.teacher.entity.tag;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

/**
 * Lets Jackson skip JSON properties that have no matching field, instead of failing
 * deserialization.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class StandardTagCodeInfo implements Serializable {

    private List<TagCodeInfo> tags;

    private int resource_weight;

    public StandardTagCodeInfo() {
    }

    public List<TagCodeInfo> getTags() {
        return tags;
    }

    public void setTags(List<TagCodeInfo> tags) {
        this.tags = tags;
    }

    /**
     * resource_weight is a primitive int, so it reads 0 when it was never set.
     */
    public int getResource_weight() {
        return resource_weight;
    }

    public void setResource_weight(int resource_weight) {
        this.resource_weight = resource_weight;
    }
}
