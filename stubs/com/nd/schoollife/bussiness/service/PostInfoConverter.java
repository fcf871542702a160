package com.nd.schoollife.bussiness.service;

import com.nd.android.cmtirt.bean.counter.CmtIrtObjectCounter;
import com.nd.android.forum.bean.post.ForumPostInfo;
import com.nd.schoollife.bussiness.bean.PostInfoBean;

/** Stand-in (maker's schoollife/forum UI): a post of the forum service as lists show it (with an empty counter). */
public class PostInfoConverter {
    public PostInfoBean convert(ForumPostInfo post, boolean withCounter, boolean withUser, boolean withReward) {
        PostInfoBean bean = new PostInfoBean();
        bean.setMainPost(post);
        bean.setCounter(new CmtIrtObjectCounter());
        return bean;
    }
}
