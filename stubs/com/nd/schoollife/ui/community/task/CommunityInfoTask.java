package com.nd.schoollife.ui.community.task;

import android.content.Context;

import com.nd.android.forum.bean.section.ForumSectionInfo;
import com.nd.schoollife.bussiness.service.ForumService;
import com.nd.schoollife.ui.common.base.listener.TaskResultListener;
import com.nd.schoollife.ui.common.task.CallStyle;
import com.nd.schoollife.ui.common.task.SchoollifeTask;
import com.nd.smartcan.core.restful.ClientResource;

import java.util.HashMap;

/**
 * Stand-in (maker's schoollife/forum UI): fetches a section: task 2 by its id (GET
 * /sections/{id}), task 3 the section of the given parameters, made when it does not exist yet
 * (POST /sections/actions/get_or_create).
 */
public class CommunityInfoTask extends SchoollifeTask {
    private HashMap<String, Object> params;

    public CommunityInfoTask(Context context, int taskId, CallStyle callStyle, TaskResultListener listener) {
        super(context, taskId, callStyle, listener);
    }

    public CommunityInfoTask setParams(HashMap<String, Object> params) {
        this.params = params;
        return this;
    }

    @Override
    protected Object run(String... ids) throws Exception {
        if (taskId == 3) {
            return ForumService.resource("/sections/actions/get_or_create").addField(params).post(ForumSectionInfo.class);
        }
        ClientResource resource = ForumService.resource("/sections/${id}");
        resource.bindArgument("id", ids[0]);
        return resource.get(ForumSectionInfo.class);
    }
}
