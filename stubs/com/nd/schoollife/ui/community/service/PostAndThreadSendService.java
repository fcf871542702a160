package com.nd.schoollife.ui.community.service;

import android.content.Context;
import android.content.Intent;

import com.nd.schoollife.bussiness.service.ForumService;
import com.nd.smartcan.core.restful.ClientResource;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Stand-in (maker's schoollife/forum UI): sends a comment on a post in the background (POST
 * /posts/{id}/threads; the pictures are not uploaded here) and broadcasts
 * "BROADCAST_SENDPOST_ACTION" with service_send_type 1, INT_POST_ID and service_send_status (0
 * sent, 2 failed).
 */
public class PostAndThreadSendService {

    public static void startSend(final Context context, String localId, final String forumId, final String content,
                                 ArrayList<String> images, final String postId) {
        new Thread() {
            @Override
            public void run() {
                int status = 0;
                try {
                    ClientResource resource = ForumService.resource("/posts/${id}/threads");
                    resource.bindArgument("id", postId);
                    Map<String, Object> body = new LinkedHashMap<>();
                    body.put("content", content);
                    body.put("forum_id", forumId);
                    resource.addField(body).post(String.class);
                } catch (Exception e) {
                    status = 2;
                }
                context.sendBroadcast(new Intent("BROADCAST_SENDPOST_ACTION").putExtra("service_send_type", 1)
                        .putExtra("service_send_status", status).putExtra("INT_POST_ID", postId));
            }
        }.start();
    }
}
