/*
 * Builds the chat text shown when a user accepts a group invitation. buildText reads the inherited
 * message content and takes the group id, the group name and the accepting user's uri from it. It
 * then resolves that user's display name through the contact cache, without blocking, and formats
 * the name into a localized string paired with the lookup's flag.
 */
package com.nd.module_im.group.invite;

import android.content.Context;
import android.support.v4.util.Pair;
import android.text.TextUtils;

import com.nd.app.factory.slp.teacher.R;
import com.nd.im.contactscache.ContactCacheType;
import com.nd.im.contactscache.NameValue;
import com.nd.module_im.contactCache.ContactCacheManagerProxy;
import com.nd.module_im.im.widget.chat_listitem.item_presenter.impl.sysMsg.BaseSysMsgItemPresenter;
import com.nd.module_im.sysmsg.BaseSysMsgPresenter;

import nd.sdp.android.im.core.im.messageImpl.SystemMessageImpl;

import org.json.JSONObject;

import rx.Observable;
import rx.functions.Func1;

/**
 * 接受群聊邀请
 */
public class AcceptGroupInvitePresenter extends BaseSysMsgPresenter {
    public AcceptGroupInvitePresenter(Context context, SystemMessageImpl message, BaseSysMsgItemPresenter.View view) {
        super(context, message, view);
    }

    @Override
    public Observable<Pair<Boolean, CharSequence>> buildText() {
        // Passes the inherited context and JSON content to the builder, which may return null
        // instead of an Observable.
        return buildAcceptInviteText(mContext, mContent);
    }

    /**
     * 群聊接受邀请本人通知
     */
    private Observable<Pair<Boolean, CharSequence>> buildAcceptInviteText(final Context context, JSONObject data) {
        String gid = data.optString("gid");
        // Without a group id no text is built and null is returned, so callers must check for null
        // before subscribing.
        if (TextUtils.isEmpty(gid)) {
            return null;
        }
        JSONObject info = data.optJSONObject("group_info");
        // When "group_info" is missing, the raw gid is shown as the group name; when it is present
        // but has no "gname", optString yields an empty string.
        final String groupNameCopy = info == null ? gid : info.optString("gname");

        final String operator = data.optString("uri");
        return ContactCacheManagerProxy.getInstance().getDisplayNameValue(ContactCacheType.USER, operator)
                .map(new Func1<NameValue, Pair<Boolean, CharSequence>>() {
                    @Override
                    public Pair<Boolean, CharSequence> call(NameValue nameValue) {
                        // nameValue.first is carried unchanged as the pair's Boolean, and second
                        // is the name text put into the template.
                        String operatorName = nameValue.second.toString();
                        return Pair.create(nameValue.first, context.getString(R.string.im_chat_accept_group_invite, operatorName, groupNameCopy));
                    }
                });
    }
}
