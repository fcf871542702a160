/*
 * Pairs an integer resource weight with a list of tag codes and serves as the element type of
 * MicroCourseDetailInfo's standards list. It must stay Serializable for that holder to be written
 * with Java serialization.
 */
package com.nd.android.slp.teacher.entity.service;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.nd.android.slp.teacher.entity.tag.TagCodeInfo;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class MicroCourseTagWeightInfo implements Serializable {

    private int resource_weight;
    private List<TagCodeInfo> tags;

   public MicroCourseTagWeightInfo(){
   }

    public int getResource_weight() {
        return resource_weight;
    }

    public void setResource_weight(int resouce_weight) {
        this.resource_weight = resouce_weight;
    }

    public List<TagCodeInfo> getTags() {
        return tags;
    }

    public void setTags(List<TagCodeInfo> tags) {
        this.tags = tags;
    }
}
