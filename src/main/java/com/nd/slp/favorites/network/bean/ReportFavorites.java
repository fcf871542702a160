/*
 * Read-only fields with getters; status and end_date stay raw strings, neither parsed nor checked
 * here.
 */
package com.nd.slp.favorites.network.bean;

/**
 * A favorited exam report: the exam, its course, status and end date.
 */
public class ReportFavorites extends BaseFavoriteResponse {
    private String exam_id;
    private String exam_name;
    private String course;
    private String status;
    private String end_date;

    public String getExam_id() {
        return exam_id;
    }

    public String getExam_name() {
        return exam_name;
    }

    public String getCourse() {
        return course;
    }

    public String getStatus() {
        return status;
    }

    public String getEnd_date() {
        return end_date;
    }
}
