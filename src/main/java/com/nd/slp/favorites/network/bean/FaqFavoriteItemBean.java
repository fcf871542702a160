/*
 * Read-only: the fields have getters but no setters here, and is_valid only returns the inherited
 * isIs_valid.
 */
package com.nd.slp.favorites.network.bean;

import com.nd.slp.sdk.networkx.data.AttachmentBean;

import java.util.List;

/**
 * A favorited question of the FAQ centre: the question, its course and answer, and its pictures.
 */
public class FaqFavoriteItemBean extends BaseFavoriteResponse {
    private String question_id;
    private String course;
    private String title;
    private String answer;
    private List<AttachmentBean> attachments;

    public String getQuestion_id() {
        return question_id;
    }

    public String getCourse() {
        return course;
    }

    public String getTitle() {
        return title;
    }

    public String getAnswer() {
        return answer;
    }

    public List<AttachmentBean> getAttachments() {
        return attachments;
    }

    public boolean is_valid() {
        return isIs_valid();
    }
}
