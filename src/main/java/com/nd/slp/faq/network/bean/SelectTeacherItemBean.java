/*
 * Describes one teacher entry as plain fields: user_id, user_name and school_name strings, plus
 * two int counters, teach_years and resolved_nums. The Javadoc keys above cover every field except
 * user_name. The int fields read 0 until set, so a stored 0 cannot be told apart from a value that
 * was never set.
 */
package com.nd.slp.faq.network.bean;

import java.io.Serializable;

public class SelectTeacherItemBean implements Serializable {

    /**
     * user_id : 9ea95891-3f0b-4247-8f89-223dc60d0b0b
     * teach_years : 0
     * school_name : sdf
     * resolved_nums : 0
     */

    private String user_id;
    private String user_name;
    private int teach_years;
    private String school_name;
    private int resolved_nums;

    public SelectTeacherItemBean() {
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getUser_name() {
        return user_name;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public int getTeach_years() {
        return teach_years;
    }

    public void setTeach_years(int teach_years) {
        this.teach_years = teach_years;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public int getResolved_nums() {
        return resolved_nums;
    }

    public void setResolved_nums(int resolved_nums) {
        this.resolved_nums = resolved_nums;
    }

}
