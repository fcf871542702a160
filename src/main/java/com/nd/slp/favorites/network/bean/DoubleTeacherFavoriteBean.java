/*
 * Holds one favorited teacher entry, adding profile, school, teaching and guidance fields on top
 * of the favorite id, validity and pinned flags it inherits. The sample JSON in the class comment
 * shows the expected field names. Online times are nested as OnlineRange entries, each with a week
 * value and a list of Range start/end pairs. A separate isSpecialEmptyBean flag lives only on the
 * client and is not among the sample's fields. Most fields are plain getter/setter pairs.
 * is_master has two setter overloads and a Boolean getter.
 */
package com.nd.slp.favorites.network.bean;

import java.util.List;

/**
 * 名师导学 花名册=中心内的资源收藏bean
 */

public class DoubleTeacherFavoriteBean extends BaseFavoriteResponse {


    /**
     * ico_url : string
     * is_master : true
     * favorite_id : string
     * real_name : string
     * school_id : string
     * school_name : string
     * course : 1
     * professional_title : string
     * honorary_titles : ["特级","名教师"]
     * teach_grade : [1000,2000]
     * guide_student_evaluate : string
     * guide_student_count : 0
     * guide_status : 0
     * online_range : [{"week":7,"ranges":[{"start":"21:10","end":"21:30"}]}]
     */

    private String ico_url;
    /**
     * Boxed, so it is null until set. Unboxing getIs_master() into a boolean while it is null
     * throws NullPointerException.
     */
    private Boolean is_master;
    /**
     * Kept apart from the inherited favorite_id, so an entry carries two ids.
     */
    private String id;
    private String real_name;
    private String school_id;
    private String school_name;
    /**
     * Stored as text even though the sample shows a number, e.g. course 1.
     */
    private String course;
    private String professional_title;
    private List<String> honorary_titles;
    /**
     * A list of strings, while the sample shows numbers such as [1000,2000].
     */
    private List<String> teach_grade;
    private String guide_student_evaluate;
    private int guide_student_count;
    /**
     * An int that stays 0 when never set, which is also the sample's value.
     */
    private int guide_status;
    /**
     * One entry per week value. For example, week 7 with ranges [{"start":"21:10","end":"21:30"}]
     * gives one OnlineRange holding a single Range.
     */
    private List<OnlineRange> online_range;
    /**
     * Not among the sample JSON fields. It is false unless setSpecialEmptyBean(true) is called.
     */
    private boolean isSpecialEmptyBean;

    public List<SlpMasterSubscribeRangeBean> getSubscribe_range() {
        return subscribe_range;
    }

    public void setSubscribe_range(List<SlpMasterSubscribeRangeBean> subscribe_range) {
        this.subscribe_range = subscribe_range;
    }

    /**
     * Declared after its accessors and absent from the sample JSON, but read and written through
     * getSubscribe_range and setSubscribe_range like the others.
     */
    private List<SlpMasterSubscribeRangeBean> subscribe_range;

    public boolean isSpecialEmptyBean() {
        return isSpecialEmptyBean;
    }

    public void setSpecialEmptyBean(boolean specialEmptyBean) {
        isSpecialEmptyBean = specialEmptyBean;
    }

    /**
     * Holds teaching years as text. It is not listed in the sample JSON.
     */
    private String teach_years;


    public String getIco_url() {
        return ico_url;
    }

    public void setIco_url(String ico_url) {
        this.ico_url = ico_url;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOnline_range(List<OnlineRange> online_range) {
        this.online_range = online_range;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public void setCourse(String course) {
        this.course = course;
    }

    public void setTeach_grade(List<String> teach_grade) {
        this.teach_grade = teach_grade;
    }

    public void setProfessional_title(String professional_title) {
        this.professional_title = professional_title;
    }

    public void setHonorary_titles(List<String> honorary_titles) {
        this.honorary_titles = honorary_titles;
    }

    public void setGuide_student_evaluate(String guide_student_evaluate) {
        this.guide_student_evaluate = guide_student_evaluate;
    }

    public void setGuide_student_count(int guide_student_count) {
        this.guide_student_count = guide_student_count;
    }

    public void setGuide_status(int guide_status) {
        this.guide_status = guide_status;
    }

    /**
     * Java picks this overload for a primitive argument such as setIs_master(true), and the value
     * is autoboxed into the Boolean field.
     */
    public void setIs_master(boolean is_master) {
        this.is_master = is_master;
    }

    public int getGuide_status() {
        return guide_status;
    }

    public List<OnlineRange> getOnline_range() {
        return online_range;
    }

    public List<String> getTeach_grade() {
        return teach_grade;
    }



    public List<String> getHonorary_titles() {
        return honorary_titles;
    }

    public String getGuide_student_evaluate() {
        return guide_student_evaluate;
    }

    public int getGuide_student_count() {
        return guide_student_count;
    }


    public String getTeach_years() {
        return teach_years;
    }

    public void setTeach_years(String teach_years) {
        this.teach_years = teach_years;
    }

    public String getId() {
        return id;
    }

    public String getReal_name() {
        return real_name;
    }

    public String getSchool_id() {
        return school_id;
    }

    public String getSchool_name() {
        return school_name;
    }

    public String getCourse() {
        return course;
    }

    public String getProfessional_title() {
        return professional_title;
    }


    /**
     * Returns the boxed value, so callers must handle null when the field was never set.
     */
    public Boolean getIs_master() {

        return is_master;
    }

    /**
     * Unlike the primitive overload, this one can store null.
     */
    public void setIs_master(Boolean is_master) {
        this.is_master = is_master;
    }

    /**
     * One time window as start and end text, e.g. start "21:10" and end "21:30". Its fields have
     * no accessors in this class.
     */
    public static class Range {
        /**
         * start : 21:10
         * end : 21:30
         */

        private String start;
        private String end;

    }

    /**
     * Groups the time windows for one week value. The sample pairs week 7 with a single 21:10 to
     * 21:30 window.
     */
    public static class OnlineRange {
        /**
         * week : 7
         * ranges : [{"start":"21:10","end":"21:30"}]
         */

        private int week;
        private List<Range> ranges;

        public List<Range> getRanges() {
            return ranges;
        }

        public void setRanges(List<Range> ranges) {
            this.ranges = ranges;
        }

        public int getWeek() {
            return week;
        }

        public void setWeek(int week) {
            this.week = week;
        }
    }
}
