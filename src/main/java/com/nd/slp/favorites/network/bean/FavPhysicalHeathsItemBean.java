/*
 * Read-only fields with getters; grade, uts and favorite_type are kept as raw strings with no
 * parsing here.
 */
package com.nd.slp.favorites.network.bean;

/**
 * A favorited physical-health report: the exam, its grade, score and level (uts), and which kind
 * of report it is (favorite_type).
 */
public class FavPhysicalHeathsItemBean extends BaseFavoriteResponse {
    private String exam_id;
    private String exam_name;
    private String favorite_type;
    private String grade;
    /**
     * A primitive double, so a missing score reads 0.
     */
    private double score;
    private String uts;

    public String getExam_id() {
        return exam_id;
    }

    public String getExam_name() {
        return exam_name;
    }

    public String getFavorite_type() {
        return favorite_type;
    }

    public String getGrade() {
        return grade;
    }

    public double getScore() {
        return score;
    }

    public String getUts() {
        return uts;
    }
}
