package com.nd.schoollife.bussiness.bean;

import android.text.TextUtils;

import com.nd.android.cmtirt.bean.counter.CmtIrtObjectCounter;
import com.nd.android.forum.bean.post.ForumPostInfo;

import java.util.ArrayList;

/**
 * Stand-in (maker's schoollife/forum UI): a post as lists show it: the post, its counter (praises,
 * comments allowed), its rewards, and for a post written here its pictures and send status
 * (1 sending, 2 failed).
 */
public class PostInfoBean {
    private ForumPostInfo mainPost;
    private CmtIrtObjectCounter counter;
    private int sendStatus;
    private boolean localPost;
    private ArrayList<ForumImageInfo> imageList;
    private RewardInfo rewardInfo;

    /** The rewards given to a post. */
    public static class RewardInfo {
        private final String postId;
        private final int count;

        public RewardInfo(String postId, int count) {
            this.postId = postId;
            this.count = count;
        }

        public String getPostId() {
            return postId;
        }
    }

    public ForumPostInfo getMainPost() {
        return mainPost;
    }

    public void setMainPost(ForumPostInfo mainPost) {
        this.mainPost = mainPost;
    }

    /** The id of the post. */
    public String getId() {
        return mainPost == null ? null : mainPost.getId();
    }

    public String getPostId() {
        return getId();
    }

    /** Whether it is a post at all (one with an id). */
    public boolean isValidObject() {
        return mainPost != null && !TextUtils.isEmpty(mainPost.getId());
    }

    public CmtIrtObjectCounter getCounter() {
        return counter;
    }

    public void setCounter(CmtIrtObjectCounter counter) {
        this.counter = counter;
    }

    public int getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }

    public boolean isLocalPost() {
        return localPost;
    }

    public void setIsLocalPost(boolean localPost) {
        this.localPost = localPost;
    }

    public void setImageList(ArrayList<ForumImageInfo> imageList) {
        this.imageList = imageList;
    }

    public void setRewardInfo(RewardInfo rewardInfo) {
        this.rewardInfo = rewardInfo;
    }
}
