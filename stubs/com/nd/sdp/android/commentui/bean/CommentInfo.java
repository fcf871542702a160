package com.nd.sdp.android.commentui.bean;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;
import com.nd.android.cmtirt.bean.counter.CmtIrtObjectCounter;

import java.util.Date;

/**
 * Stand-in (maker's comment UI): a comment as the list shows it, read from the server's JSON and
 * kept per signed-in user (curr_uid) in the local table. cmt_id is above 0 once the server has
 * stored it; a comment written here carries its PostParam until then.
 */
@DatabaseTable(tableName = "comment_inf_ext")
@JsonIgnoreProperties(ignoreUnknown = true)
public class CommentInfo {
    @DatabaseField(generatedId = true)
    @JsonIgnore
    private long localId;
    @DatabaseField(columnName = "curr_uid")
    @JsonIgnore
    private long currUid;
    @DatabaseField(columnName = "comment_id")
    @JsonProperty("id")
    private String id;
    @DatabaseField(columnName = "cmt_id")
    @JsonProperty("cmt_id")
    private long cmtId;
    @DatabaseField
    @JsonProperty("uid")
    private long uid;
    @DatabaseField(columnName = "biz_type")
    @JsonProperty("biz_type")
    private String bizType;
    @DatabaseField
    @JsonProperty("content")
    private String content;
    @DatabaseField(columnName = "display_name")
    @JsonProperty("display_name")
    private String displayName;
    @DatabaseField(columnName = "op_time")
    @JsonProperty("op_time")
    private Date opTime;
    @JsonIgnore
    private PostParam mPostParam;
    @JsonIgnore
    private CharSequence mContentSS;
    @JsonIgnore
    private CmtIrtObjectCounter counter;

    public long getCurrUid() {
        return currUid;
    }

    public void setCurrUid(long currUid) {
        this.currUid = currUid;
    }

    public String getId() {
        return id;
    }

    public long getCmtId() {
        return cmtId;
    }

    public long getUid() {
        return uid;
    }

    public String getBizType() {
        return bizType;
    }

    public String getContent() {
        return content;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Date getOpTime() {
        return opTime;
    }

    public void setOpTime(Date opTime) {
        this.opTime = opTime;
    }

    @JsonIgnore
    public PostParam getmPostParam() {
        return mPostParam;
    }

    public void setmPostParam(PostParam postParam) {
        mPostParam = postParam;
    }

    @JsonIgnore
    public CharSequence getmContentSS() {
        return mContentSS;
    }

    public void setmContentSS(CharSequence contentSS) {
        mContentSS = contentSS;
    }

    @JsonIgnore
    public CmtIrtObjectCounter getCounter() {
        return counter;
    }

    public void setCounter(CmtIrtObjectCounter counter) {
        this.counter = counter;
    }
}
