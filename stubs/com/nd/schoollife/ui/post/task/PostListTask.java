package com.nd.schoollife.ui.post.task;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;
import com.nd.android.forum.bean.post.ForumPostInfo;
import com.nd.schoollife.bussiness.bean.PostInfoBean;
import com.nd.schoollife.bussiness.bean.PostInfoBeanList;
import com.nd.schoollife.bussiness.service.ForumService;
import com.nd.schoollife.bussiness.service.PostInfoConverter;
import com.nd.schoollife.ui.common.base.listener.TaskResultListener;
import com.nd.schoollife.ui.common.task.CallStyle;
import com.nd.schoollife.ui.common.task.SchoollifeTask;
import com.nd.smartcan.core.restful.ClientResource;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in (maker's schoollife/forum UI): a page of a section's posts, the most recently active
 * first, below max_active (GET /sections/{id}/posts?max_active=&limit=).
 */
public class PostListTask extends SchoollifeTask {

    /** The service's answer. */
    @JsonIgnoreProperties(ignoreUnknown = true)
    public static class Page {
        @JsonProperty("items")
        public List<ForumPostInfo> items;
        @JsonProperty("min_active")
        public long minActive;
    }

    public PostListTask(Context context, int taskId, CallStyle callStyle, TaskResultListener listener) {
        super(context, taskId, callStyle, listener);
    }

    @Override
    protected Object run(String... params) throws Exception {
        ClientResource resource = ForumService.resource("/sections/${id}/posts?max_active=${max}&limit=${limit}");
        resource.bindArgument("id", params[0]);
        resource.bindArgument("max", params[1]);
        resource.bindArgument("limit", params[2]);
        Page page = resource.get(Page.class);
        PostInfoBeanList list = new PostInfoBeanList();
        List<PostInfoBean> beans = new ArrayList<>();
        if (page.items != null) {
            for (ForumPostInfo post : page.items) {
                beans.add(new PostInfoConverter().convert(post, true, true, true));
            }
        }
        list.setList(beans);
        list.setMinActive(page.minActive);
        return list;
    }
}
