/*
 * Class-level parameters for knowledge-improvement resources: a class name, a list of user ids and
 * a list of uts_rates, added to the inherited fields.
 */
package com.nd.android.slp.teacher.entity.params;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

/**
 * 班级知识点提升资源参数.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ClassImproveResourceParams extends ImproveResourceParams implements Serializable {
    private String class_name;
    /**
     * The two lists are separate fields. Nothing here ties an entry in user_ids to the entry at
     * the same index in uts_rates, or checks that their sizes agree.
     */
    private List<String> user_ids;
    private List<Float> uts_rates;

    public String getClass_name() {
        return class_name;
    }

    public void setClass_name(String class_name) {
        this.class_name = class_name;
    }

    public List<String> getUser_ids() {
        return user_ids;
    }

    public void setUser_ids(List<String> user_ids) {
        this.user_ids = user_ids;
    }

    public List<Float> getUts_rates() {
        return uts_rates;
    }

    public void setUts_rates(List<Float> uts_rates) {
        this.uts_rates = uts_rates;
    }
}
