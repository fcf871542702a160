/*
 * Read-only record with getters only. The id is a long, not a string like the other ids.
 * student_count is a plain int that is 0 when absent, and resources is returned as the stored
 * list, which is null when absent.
 */
package com.nd.slp.res.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * A teacher's recommendation: who recommended which resources when, to how many students.
 */
public class ResourceTeacherRecommendVo implements Serializable {
    private long teacher_recommend_id;
    private String teacher_id;
    private String teacher_name;
    private String create_date;
    private int student_count;
    private List<ResourceItemBean> resources;

    public long getTeacher_recommend_id() {
        return teacher_recommend_id;
    }

    public String getTeacher_id() {
        return teacher_id;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public String getCreate_date() {
        return create_date;
    }

    public int getStudent_count() {
        return student_count;
    }

    public List<ResourceItemBean> getResources() {
        return resources;
    }
}
