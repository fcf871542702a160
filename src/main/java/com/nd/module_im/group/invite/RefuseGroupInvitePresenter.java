/*
 * Builds the chat text shown when a user declines a group invitation. buildText takes the group
 * id, the group name and the declining user's uri from the inherited message content. It then
 * resolves that user's display name through the contact cache and formats it into a localized
 * refusal string paired with the lookup's flag.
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
 * 拒绝群聊邀请
 */
public class RefuseGroupInvitePresenter extends BaseSysMsgPresenter {
    public RefuseGroupInvitePresenter(Context context, SystemMessageImpl message, BaseSysMsgItemPresenter.View view) {
        super(context, message, view);
    }

    @Override
    public Observable<Pair<Boolean, CharSequence>> buildText() {
        // Uses the inherited context and content; the result may be null rather than an
        // Observable.
        return buildRefuseInviteText(mContext, mContent);
    }

    /**
     * 群聊拒绝邀请通知
     */
    private Observable<Pair<Boolean, CharSequence>> buildRefuseInviteText(final Context context, JSONObject data) {
        String gid = data.optString("gid");
        // An empty gid stops the build, and null is returned to the caller.
        if (TextUtils.isEmpty(gid)) {
            return null;
        }
        JSONObject info = data.optJSONObject("group_info");
        // The gid stands in as the group name when "group_info" is absent; a present object
        // without "gname" gives an empty string.
        final String groupNameCopy = info == null ? gid : info.optString("gname");

        final String operator = data.optString("uri");
        return ContactCacheManagerProxy.getInstance().getDisplayNameValue(ContactCacheType.USER, operator)
                .map(new Func1<NameValue, Pair<Boolean, CharSequence>>() {
                    @Override
                    public Pair<Boolean, CharSequence> call(NameValue nameValue) {
                        // The flag in nameValue.first passes straight through, and second becomes
                        // the operator's name in the text.
                        String operatorName = nameValue.second.toString();
                        return Pair.create(nameValue.first, context.getString(R.string.im_chat_refuse_group_invite, operatorName, groupNameCopy));
                    }
                });
    }
}
