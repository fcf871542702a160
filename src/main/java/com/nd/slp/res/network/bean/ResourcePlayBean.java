/*
 * Has most of the fields of ResourceItemBean plus the play record, but it does not extend that
 * class, so the two are not interchangeable. Several fields have setters, so a caller can fill or
 * adjust a record in place; there is no play_count here.
 */
package com.nd.slp.res.network.bean;

import java.io.Serializable;

/**
 * A play record of a resource: the resource and how far it was played (progress, 0 to 1), and
 * when.
 */
public class ResourcePlayBean implements Serializable {
    private String play_record_id;
    private String id;
    private String title;
    private String cover;
    private String origin;
    private String creator_id;
    private String creator_real_name;
    private float weighted_point;
    private boolean is_excellent;
    private boolean is_valid = true;                        //是否有效（默认有效）
    /**
     * When unset it stays 0, which reads the same as no progress at all.
     */
    private float progress;
    private String play_time;
    private String play_date;

    public String getPlay_record_id() {
        return play_record_id;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCover() {
        return cover;
    }

    public String getOrigin() {
        return origin;
    }

    public void setOrigin(String origin) {
        this.origin = origin;
    }

    public String getCreator_id() {
        return creator_id;
    }

    public String getCreator_real_name() {
        return creator_real_name;
    }

    public float getWeighted_point() {
        return weighted_point;
    }

    /**
     * Setters here change only this object's field; nothing else is updated or notified.
     */
    public void setWeighted_point(float weighted_point) {
        this.weighted_point = weighted_point;
    }

    public boolean is_excellent() {
        return is_excellent;
    }

    public void setIs_excellent(boolean is_excellent) {
        this.is_excellent = is_excellent;
    }

    public boolean is_valid() {
        return is_valid;
    }

    /**
     * is_valid starts true and changes only through this setter.
     */
    public void setIs_valid(boolean is_valid) {
        this.is_valid = is_valid;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    /**
     * play_time has a getter and no setter, while play_date has a setter and no getter.
     */
    public String getPlay_time() {
        return play_time;
    }

    public void setPlay_date(String play_date) {
        this.play_date = play_date;
    }
}
