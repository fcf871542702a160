package com.nd.sdp.android.commentui.utils.comment;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.widget.TextView;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.nd.android.cmtirt.bean.counter.CmtIrtObjectCounter;
import com.nd.android.cmtirt.bean.counter.CmtIrtObjectCounterList;
import com.nd.sdp.android.commentui.bean.CommentInfo;
import com.nd.sdp.android.commentui.bean.cmpparam.CommentListParamExtraParamInfo;
import com.nd.sdp.android.commentui.bean.cmpparam.CommentListParamInfo;
import com.nd.smartcan.core.restful.ResourceException;

import java.io.IOException;

/** Stand-in (maker's comment UI): reading, naming and timing comments. */
public class CommentUtils {
    private static final ObjectMapper MAPPER = new ObjectMapper()
            .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false);

    /** The comment of this JSON text; null if it is none. */
    public static CommentInfo getCommentInfo(String json) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        try {
            return MAPPER.readValue(json, CommentInfo.class);
        } catch (IOException e) {
            return null;
        }
    }

    /** The parameters of a reply to this comment, in the given organisation. */
    public static CommentListParamInfo generateReplyParamInfo(CommentInfo comment, long orgId, long vorgId) throws ResourceException {
        CommentListParamInfo param = new CommentListParamInfo();
        if (comment != null) {
            param.setBizType(comment.getBizType());
            param.setObjectId(comment.getId());
            param.setObjectType("comment");
            param.setObjectUid(comment.getUid());
            param.setEditType(CommentListParamInfo.EDIT_TYPE_REPLY);
            param.setEditReplyUid(comment.getUid());
        }
        CommentListParamExtraParamInfo extra = new CommentListParamExtraParamInfo();
        extra.setOrgId(orgId);
        extra.setVorgId(vorgId);
        param.setExtraParam(extra);
        return param;
    }

    /** Puts the comment's own counter (praises) of the list into it. */
    public static void addCounterinfo(CommentInfo comment, CmtIrtObjectCounterList counters) {
        if (comment == null || counters == null || counters.getItems() == null) {
            return;
        }
        for (CmtIrtObjectCounter counter : counters.getItems()) {
            if (counter.getObjectId() == null || counter.getObjectId().equals(comment.getId())) {
                comment.setCounter(counter);
            }
        }
    }

    /** "5 minutes ago" and the like. */
    public static String format2HumanTime(Context context, long time) {
        return DateUtils.getRelativeTimeSpanString(time, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString();
    }

    /** The name to show: the user's nickname, else the name the comment carries, else the uid. */
    public static String getUserNickName(long uid, String nickName, String displayName) {
        if (!TextUtils.isEmpty(nickName) && !nickName.equals(String.valueOf(uid))) {
            return nickName;
        }
        if (!TextUtils.isEmpty(displayName)) {
            return displayName;
        }
        return String.valueOf(uid);
    }

    /** Whether the VIP component is there to mark VIP names; it is not in this app. */
    public static boolean isHavaVipComp() {
        return false;
    }

    /** Marks the name of a VIP user; without the VIP component names stay as they are. */
    public static void nickNameShowForVip(TextView name) {
    }
}
