package com.nd.schoollife.bussiness.service;

import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.core.restful.ClientResource;

/**
 * Stand-in (maker's forum SDK): the forum service at the forum component's "forum_url":
 * sections (/sections/{id}, /sections/actions/get_or_create, /sections/{id}/posts,
 * /sections/{id}/members), posts (/posts/{id}) and replies (/posts/{id}/threads).
 */
public class ForumService {
    public static final String COMPONENT = "com.nd.social.forum";

    public static ClientResource resource(String path) {
        String base = AppFactory.instance().getConfigManager().getComponentConfigBean(COMPONENT).getProperty("forum_url", "");
        return new ClientResource(base + path);
    }
}
