/*
 * Network response for a course's mastery rates: course, an overall uts_rate float, and a tree of
 * RateCodeItemBean children that UtsRateStore flattens and groups by status.
 */
package com.nd.sdp.slp.datastore.bean;

import java.util.List;

public class CourseRatesBean extends BaseBean{

    private String course;

    private float uts_rate;

    private List<RateCodeItemBean> children;

    public CourseRatesBean() {
    }

    public String getCourse() {
        return course;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public float getUts_rate() {
        return uts_rate;
    }

    public void setUts_rate(float uts_rate) {
        this.uts_rate = uts_rate;
    }

    public List<RateCodeItemBean> getChildren() {
        return children;
    }

    public void setChildren(List<RateCodeItemBean> children) {
        this.children = children;
    }
}
