package com.nd.android.forum.bean.post;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.google.gson.annotations.SerializedName;
import com.nd.android.forum.bean.section.ForumSectionSummary;

/**
 * Stand-in (maker's forum SDK): a post of a section: who wrote it, its title and text, how many
 * replies it has, and its flags (0x01 top, 0x02 essence).
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class ForumPostInfo {
    @JsonProperty("id")
    @SerializedName("id")
    private String id;
    @JsonProperty("uid")
    @SerializedName("uid")
    private long uid;
    @JsonProperty("title")
    @SerializedName("title")
    private String title;
    @JsonProperty("article")
    @SerializedName("article")
    private String article;
    @JsonProperty("summary")
    @SerializedName("summary")
    private String summary;
    @JsonProperty("thread_num")
    @SerializedName("thread_num")
    private int threadNum;
    @JsonProperty("flag")
    @SerializedName("flag")
    private int flag;
    @JsonProperty("forum")
    @SerializedName("forum")
    private ForumSectionSummary forumSummary;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getArticle() {
        return article;
    }

    public void setArticle(String article) {
        this.article = article;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
    }

    public int getThreadNum() {
        return threadNum;
    }

    public void setThreadNum(int threadNum) {
        this.threadNum = threadNum;
    }

    public int getFlag() {
        return flag;
    }

    public ForumSectionSummary getForumSummary() {
        return forumSummary;
    }

    public void setForumSummary(ForumSectionSummary forumSummary) {
        this.forumSummary = forumSummary;
    }
}
