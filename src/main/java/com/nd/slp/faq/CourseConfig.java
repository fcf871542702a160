/*
 * Converts between a course's code and its display name by searching a list of code items in a
 * straight line. Each method returns the first match it finds.
 */
package com.nd.slp.faq;

import com.nd.sdp.slp.datastore.realmdata.CommonCodeItemBean;

import java.util.List;

public class CourseConfig {

    public CourseConfig() {
    }


    /**
     * When the code is not found, including when the list is empty, the code itself is returned
     * unchanged, so callers always get some text to show.
     */
    static public String getCourseName(List<CommonCodeItemBean> courseItemList, String courseCode) {
        for (CommonCodeItemBean itemBean : courseItemList) {
            // The item's code is the receiver of equals, so a null courseCode just fails to match,
            // but an item whose code is null throws NullPointerException.
            if (itemBean.getCode().equals(courseCode)) {
                return itemBean.getName();
            }
        }
        return courseCode;
    }

    /**
     * Unlike getCourseName, a miss returns the empty string rather than the input name.
     */
    static public String getCourseByName(List<CommonCodeItemBean> courseItemList, String courseName) {
        for (CommonCodeItemBean itemBean : courseItemList) {
            if (itemBean.getName().equals(courseName)) {
                return itemBean.getCode();
            }
        }
        return "";
    }

}
