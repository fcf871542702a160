package com.nd.schoollife.common.util.data;

import com.nd.schoollife.bussiness.bean.PostInfoBean;

import java.util.ArrayList;
import java.util.List;

/** Stand-in (maker's schoollife/forum UI): the ids of posts, and their rewards put into them. */
public class RewardInfoHelper {
    public static List<String> getPostIds(List<PostInfoBean> posts) {
        List<String> ids = new ArrayList<>();
        for (PostInfoBean post : posts) {
            if (post != null && post.isValidObject()) {
                ids.add(post.getPostId());
            }
        }
        return ids;
    }

    public static void fillRewardInfo(List<PostInfoBean> posts, List<PostInfoBean.RewardInfo> rewards) {
        if (posts == null || rewards == null) {
            return;
        }
        for (PostInfoBean post : posts) {
            for (PostInfoBean.RewardInfo reward : rewards) {
                if (post.isValidObject() && post.getPostId().equals(reward.getPostId())) {
                    post.setRewardInfo(reward);
                }
            }
        }
    }
}
