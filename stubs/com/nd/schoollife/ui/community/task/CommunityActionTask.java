package com.nd.schoollife.ui.community.task;

import android.content.Context;

import com.nd.android.forum.bean.user.ForumSectionUserInfo;
import com.nd.schoollife.bussiness.service.ForumService;
import com.nd.schoollife.ui.common.base.callback.TaskCallback;
import com.nd.schoollife.ui.common.task.CallStyle;
import com.nd.schoollife.ui.common.task.SchoollifeTask;
import com.nd.smartcan.core.restful.ClientResource;

import java.util.HashMap;

/**
 * Stand-in (maker's schoollife/forum UI): an action on a section, by action code: 4112 join
 * (POST /sections/{id}/members), 4113 quit (DELETE /sections/{id}/members/me), 4106 dismiss
 * (DELETE /sections/{id}). The callback hears the start and the result (the membership, or the
 * exception).
 */
public class CommunityActionTask extends SchoollifeTask {
    private final CommunityActionCallback actionCallback;
    private HashMap<String, Object> params;

    public interface CommunityActionCallback {
        void onStart();

        void onProgress(Object... values);

        void onResult(Object result);
    }

    public CommunityActionTask(Context context, int action, CallStyle callStyle, final CommunityActionCallback callback) {
        super(context, action, callStyle, new TaskCallback() {
            @Override
            public void processOnPostExecute(int taskId, CallStyle cs, Object result) {
                callback.onResult(result);
            }
        });
        actionCallback = callback;
    }

    @Override
    protected void onPreExecute() {
        actionCallback.onStart();
    }

    @Override
    protected Object run(String... ids) throws Exception {
        ClientResource resource;
        switch (taskId) {
            case 4112:
                resource = ForumService.resource("/sections/${id}/members");
                resource.bindArgument("id", ids[0]);
                return resource.addField(params == null ? new HashMap<String, Object>() : params).post(ForumSectionUserInfo.class);
            case 4113:
                resource = ForumService.resource("/sections/${id}/members/me");
                resource.bindArgument("id", ids[0]);
                return resource.delete(ForumSectionUserInfo.class);
            case 4106:
                resource = ForumService.resource("/sections/${id}");
                resource.bindArgument("id", ids[0]);
                return resource.delete(String.class);
            default:
                throw new IllegalArgumentException("unknown section action " + taskId);
        }
    }
}
