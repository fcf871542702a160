/*
 * A master teacher's micro-course: id, title, status, an excellence flag, its content as one
 * ResourceCatalogInfo, and three lists of CommonCountInfo for questions, discussions and votes.
 * Jackson builds the nested content object and the three lists in one read, and skips unknown
 * keys. Any list missing from the JSON stays null, so check each one before reading its size.
 */
package com.nd.android.slp.teacher.entity.service;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.nd.android.slp.teacher.entity.CommonCountInfo;
import com.nd.android.slp.teacher.entity.resource.ResourceCatalogInfo;
import java.io.Serializable;
import java.util.List;

/**
 * 名师微课.
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class MicroCourseInfo implements Serializable {
    private String id;
    private String title;
    private String status;
    private boolean is_excellent;
    /**
     * ResourceInfo holds a list of catalog entries, but a micro-course holds exactly one entry as
     * its content.
     */
    private ResourceCatalogInfo content;
    private List<CommonCountInfo> questions;
    private List<CommonCountInfo> discussions;
    private List<CommonCountInfo> votes;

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

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    /**
     * Named is_excellent rather than isIs_excellent, matching the getter in RecommendResourceInfo.
     */
    public boolean is_excellent() {
        return is_excellent;
    }

    public void setIs_excellent(boolean is_excellent) {
        this.is_excellent = is_excellent;
    }

    public ResourceCatalogInfo getContent() {
        return content;
    }

    public void setContent(ResourceCatalogInfo content) {
        this.content = content;
    }

    public List<CommonCountInfo> getQuestions() {
        return questions;
    }

    public void setQuestions(List<CommonCountInfo> questions) {
        this.questions = questions;
    }

    public List<CommonCountInfo> getDiscussions() {
        return discussions;
    }

    public void setDiscussions(List<CommonCountInfo> discussions) {
        this.discussions = discussions;
    }

    public List<CommonCountInfo> getVotes() {
        return votes;
    }

    public void setVotes(List<CommonCountInfo> votes) {
        this.votes = votes;
    }
}
