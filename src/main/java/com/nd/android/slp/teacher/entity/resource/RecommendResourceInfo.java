/*
 * A recommended resource as the server sends it, plus one client-side flag. Each resource has an
 * id, a title, a catalog of ResourceCatalogInfo entries, a float progress, validity and excellence
 * flags, and whether a teacher recommended it and which one. showRecommend is marked @JsonIgnore,
 * so Jackson neither reads nor writes it, and it starts false after each parse.
 */
package com.nd.android.slp.teacher.entity.resource;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import java.io.Serializable;
import java.util.List;

/**
 * 推荐资源; showRecommend is set on the client.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class RecommendResourceInfo implements Serializable {
    private String id;
    private String title;
    private List<ResourceCatalogInfo> catalog;
    /**
     * A missing progress reads as 0.0. Its scale is whatever the server uses, and nothing here
     * clamps it.
     */
    private float progress;
    private boolean is_valid;
    private boolean is_excellent;
    private boolean teacher_recommend;
    private String teacher_id;
    private String teacher_name;
    /**
     * The field is not transient, so Java serialization still carries it even though JSON does
     * not.
     */
    @JsonIgnore
    private boolean showRecommend;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public List<ResourceCatalogInfo> getCatalog() {
        return catalog;
    }

    public void setCatalog(List<ResourceCatalogInfo> catalog) {
        this.catalog = catalog;
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
    }

    public boolean is_valid() {
        return is_valid;
    }

    public void setIs_valid(boolean is_valid) {
        this.is_valid = is_valid;
    }

    public boolean is_excellent() {
        return is_excellent;
    }

    public void setIs_excellent(boolean is_excellent) {
        this.is_excellent = is_excellent;
    }

    /**
     * Jackson maps this getter to the key teacher_recommend by stripping the is prefix.
     */
    public boolean isTeacher_recommend() {
        return teacher_recommend;
    }

    public void setTeacher_recommend(boolean teacher_recommend) {
        this.teacher_recommend = teacher_recommend;
    }

    public String getTeacher_id() {
        return teacher_id;
    }

    public void setTeacher_id(String teacher_id) {
        this.teacher_id = teacher_id;
    }

    public String getTeacher_name() {
        return teacher_name;
    }

    public void setTeacher_name(String teacher_name) {
        this.teacher_name = teacher_name;
    }

    public boolean isShowRecommend() {
        return showRecommend;
    }

    public void setShowRecommend(boolean showRecommend) {
        this.showRecommend = showRecommend;
    }
}
