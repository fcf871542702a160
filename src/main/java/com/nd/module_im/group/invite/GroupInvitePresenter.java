/*
 * Produces the text for a notice that someone invited the user into a group, and supplies a lazily
 * created NtfGroupInvitedItemPresenter for the same message. buildText checks the message JSON,
 * looks up the inviting operator's display name, and formats it with the group name into a
 * localized string. The ntf presenter is cached in the inherited mNtfPresenter field, so repeated
 * calls reuse one instance.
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
import com.nd.module_im.im.widget.chat_listitem.item_presenter.impl.sysMsg.NtfGroupInvitedItemPresenter;
import com.nd.module_im.sysmsg.BaseSysMsgPresenter;
import com.nd.module_im.sysmsg.NtfPresenter;

import nd.sdp.android.im.core.im.messageImpl.SystemMessageImpl;

import org.json.JSONObject;

import rx.Observable;
import rx.functions.Func1;

/**
 * 群聊邀请通知
 */
public class GroupInvitePresenter extends BaseSysMsgPresenter {

    public GroupInvitePresenter(Context context, SystemMessageImpl message, BaseSysMsgItemPresenter.View view) {
        super(context, message, view);
    }

    /**
     * 群聊邀请通知的展示者，首次调用时创建
     */
    @Override
    public NtfPresenter getNtfPresenter() {
        // With no message there is nothing to present, so null is returned and nothing is cached.
        if (mMessage == null)
            return null;
        if (mNtfPresenter == null) {
            mNtfPresenter = new NtfGroupInvitedItemPresenter(mContext, mMessage, mView);
        }
        return mNtfPresenter;
    }

    @Override
    public Observable<Pair<Boolean, CharSequence>> buildText() {
        return buildInviteText(mContext, mContent);
    }

    /**
     * 群聊邀请通知
     */
    private Observable<Pair<Boolean, CharSequence>> buildInviteText(final Context context, JSONObject data) {
        String groupId = data.optString("gid");
        // The nested "info" object is required here: it supplies the group name and can stand in
        // for a missing top-level gid.
        JSONObject info = data.optJSONObject("info");
        if (info == null) {
            return null;
        }
        // The gid is only checked, not used: the top-level value wins, otherwise info.gid is
        // checked, and if both are empty null is returned.
        if (TextUtils.isEmpty(TextUtils.isEmpty(groupId) ? info.optString("gid") : groupId)) {
            return null;
        }

        final String operator = data.optString("operator");
        // A missing "gname" puts an empty string into the text rather than a null.
        final String groupName = info.optString("gname");
        return ContactCacheManagerProxy.getInstance().getDisplayNameValue(ContactCacheType.USER, operator)
                .map(new Func1<NameValue, Pair<Boolean, CharSequence>>() {
                    @Override
                    public Pair<Boolean, CharSequence> call(NameValue nameValue) {
                        String operatorName = nameValue.second.toString();
                        // Example: an operator named Amy and a gname of Study fill the template
                        // with ("Amy", "Study"), paired with the operator lookup's flag.
                        return Pair.create(nameValue.first, context.getString(R.string.im_chat_group_invite, operatorName, groupName));
                    }
                });
    }
}
