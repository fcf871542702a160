package com.nd.sdp.android.commentui.business;

import android.text.TextUtils;

import com.nd.android.cmtirt.bean.comment.CmtIrtReportComment;
import com.nd.android.cmtirt.bean.counter.CmtIrtObjectCounterList;
import com.nd.android.cmtirt.dao.comment.bean.CmtIrtPostReportComment;
import com.nd.sdp.android.commentui.bean.CommentInfo;
import com.nd.sdp.android.commentui.bean.PostParam;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.core.restful.ClientResource;
import com.nd.smartcan.core.restful.ResourceException;
import com.nd.smartcan.frame.exception.DaoException;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in (maker's comment/interaction SDK): the comment service at the comment component's
 * "cmtirt_url": comments (GET /comments?biz_type=&object_id=, POST, DELETE /comments/{id}), reports (POST /reports) and counters
 * (GET /counters). Failures come out as DaoException with the server's status.
 */
public class CommentServiceExt {
    static final String COMPONENT = "com.nd.social.commentsocialcomponent";

    private static String base() {
        return AppFactory.instance().getConfigManager().getComponentConfigBean(COMPONENT).getProperty("cmtirt_url", "");
    }

    private static ClientResource resource(String path, long orgId, long vOrgId) {
        ClientResource resource = new ClientResource(base() + path);
        if (orgId > 0) {
            resource.addHeader("orgId", String.valueOf(orgId));
        }
        if (vOrgId > 0) {
            resource.addHeader("vorgId", String.valueOf(vOrgId));
        }
        return resource;
    }

    private static DaoException failed(ResourceException e) {
        return new DaoException(e.getStatus().getCode(), e.getMessage());
    }

    public CmtIrtReportComment reportComment(CmtIrtPostReportComment report, long orgId, long vOrgId) throws DaoException {
        try {
            return resource("/reports", orgId, vOrgId).addField(report).post(CmtIrtReportComment.class);
        } catch (ResourceException e) {
            throw failed(e);
        }
    }

    public void deleteComment(String bizType, String commentId, long orgId, long vOrgId) throws DaoException {
        try {
            ClientResource resource = resource("/comments/${id}?biz_type=${biz_type}", orgId, vOrgId);
            resource.bindArgument("id", commentId);
            resource.bindArgument("biz_type", bizType);
            resource.delete(String.class);
        } catch (ResourceException e) {
            throw failed(e);
        }
    }

    /** The comments of an object, as the server's JSON text: {"items": [comment, ...]}. */
    public String getComments(String bizType, String objectId) throws DaoException {
        ClientResource resource = resource("/comments?biz_type=${biz_type}&object_id=${object_id}", 0, 0);
        resource.bindArgument("biz_type", bizType);
        resource.bindArgument("object_id", objectId);
        try {
            return resource.get(String.class);
        } catch (ResourceException e) {
            throw failed(e);
        }
    }

    /** Sends a comment written here; the server answers the stored comment. */
    public CommentInfo postComment(PostParam param) throws DaoException {
        Map<String, Object> body = new HashMap<>();
        body.put("biz_type", param.getBizType());
        body.put("object_id", param.getObjectId());
        body.put("content", param.getContent());
        try {
            return resource("/comments", 0, 0).addField(body).post(CommentInfo.class);
        } catch (ResourceException e) {
            throw failed(e);
        }
    }

    public CmtIrtObjectCounterList getCounters(String bizType, List<String> objectIds, List<String> typeIds,
                                               long orgId, long vOrgId) throws DaoException {
        ClientResource resource = resource("/counters?biz_type=${biz_type}&object_ids=${ids}&type_ids=${types}", orgId, vOrgId);
        resource.bindArgument("biz_type", bizType);
        resource.bindArgument("ids", TextUtils.join(",", objectIds));
        resource.bindArgument("types", TextUtils.join(",", typeIds));
        try {
            return resource.get(CmtIrtObjectCounterList.class);
        } catch (ResourceException e) {
            throw failed(e);
        }
    }
}
