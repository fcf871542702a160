package com.nd.ele.android.exp.data.model.wq;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.List;

/**
 * Stand-in (maker's e-learning wrong-question book): a subject of the book and its teaching
 * materials.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class SubjectTagStat extends TagStat {
    @JsonProperty("material_tags")
    private List<TagStat> materialTags;

    public List<TagStat> getMaterialTags() {
        return materialTags;
    }
}
