package com.nd.schoollife.ui.post.task;

import android.app.Activity;

import com.nd.schoollife.bussiness.bean.ThreadInfoBean;
import com.nd.schoollife.bussiness.service.ForumService;
import com.nd.schoollife.ui.common.base.callback.TaskCallback;
import com.nd.schoollife.ui.common.task.CallStyle;
import com.nd.schoollife.ui.common.task.SchoollifeTask;
import com.nd.smartcan.core.restful.ClientResource;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in (maker's schoollife/forum UI): task 13 replies to a post (POST /posts/{id}/threads):
 * parameters {post id, content, uid replied to, parent reply id, forum category, forum id, post
 * author, then the section's certification mark, scope type and scope id when known}.
 */
public class PostTask extends SchoollifeTask {

    public PostTask(Activity activity, int taskId, CallStyle callStyle, TaskCallback callback) {
        super(activity, taskId, callStyle, callback);
    }

    public void startTask(String[] params) {
        execute(params);
    }

    @Override
    protected Object run(String... params) throws Exception {
        ClientResource resource = ForumService.resource("/posts/${id}/threads");
        resource.bindArgument("id", params[0]);
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("content", params[1]);
        body.put("reply_uid", params[2]);
        body.put("parent_id", params[3]);
        body.put("forum_id", params[5]);
        return resource.addField(body).post(ThreadInfoBean.class);
    }
}
