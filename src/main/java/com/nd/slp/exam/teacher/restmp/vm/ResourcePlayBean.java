/*
 * Serializable holder for one played-resource record, so it can be put in a Bundle or written with
 * Java serialization. The snake_case field names are kept as they stand in every accessor. It only
 * stores values: no setter checks ranges, nulls or duplicates, and no method computes anything
 * from the fields.
 */
package com.nd.slp.exam.teacher.restmp.vm;

import java.io.Serializable;

public class ResourcePlayBean implements Serializable {
    private String origin;
    private String creator_id;
    private String cover;
    private String creator_real_name;
    private String id;
    private String play_record_id;
    /**
     * Primitive fields start at 0, 0.0 and false until their setters run, so an unfilled bean
     * cannot be told apart from one holding real zeros.
     */
    private int progress;
    private String title;
    private double weighted_point;
    private boolean is_excellent;
    private boolean is_valid;

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getCreator_id() {
        return creator_id;
    }

    public void setCreator_id(String creator_id) {
        this.creator_id = creator_id;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCreator_real_name() {
        return creator_real_name;
    }

    public void setCreator_real_name(String creator_real_name) {
        this.creator_real_name = creator_real_name;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPlay_record_id() {
        return play_record_id;
    }

    public void setPlay_record_id(String play_record_id) {
        this.play_record_id = play_record_id;
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public double getWeighted_point() {
        return weighted_point;
    }

    public void setWeighted_point(double weighted_point) {
        this.weighted_point = weighted_point;
    }

    /**
     * The boolean accessors keep the field names, is_excellent() and is_valid(), instead of the
     * getX form used by the other properties.
     */
    public boolean is_excellent() {
        return is_excellent;
    }

    public void setIs_excellent(boolean is_excellent) {
        this.is_excellent = is_excellent;
    }

    public boolean is_valid() {
        return is_valid;
    }

    public void setIs_valid(boolean is_valid) {
        this.is_valid = is_valid;
    }

}
