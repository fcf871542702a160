package com.nd.schoollife.bussiness;

import android.content.Intent;

import java.util.List;

import rx.SingleSubscriber;

/**
 * Stand-in (maker's schoollife/forum UI): rewards of posts, offered when the host has the reward
 * component; this app has none, so rewards are not supported.
 */
public enum RewardManager {
    INSTANCE;

    public boolean isRewardSupported() {
        return false;
    }

    /** The rewards of the posts; without the reward component, none. */
    @SuppressWarnings("unchecked")
    public void getRewardPersonAsync(List<String> postIds, SingleSubscriber subscriber) {
        subscriber.onSuccess(new java.util.ArrayList<Object>());
    }

    public String getPostIdFromRewardResult(Intent data) {
        return data == null ? null : data.getStringExtra("post_id");
    }
}
