/*
 * Builds the text for a member-removal notice that names only the operator. After checking that
 * the message has a gid, it resolves the operator's display name through the contact cache. It
 * then formats that name into a localized template and pairs the text with the lookup's flag.
 */
package com.nd.module_im.group.member;

import android.content.Context;
import android.support.v4.util.Pair;
import android.text.TextUtils;

import com.nd.app.factory.slp.teacher.R;
import com.nd.im.contactscache.ContactCacheType;
import com.nd.im.contactscache.NameValue;
import com.nd.module_im.contactCache.ContactCacheManagerProxy;
import com.nd.module_im.group.sysmsg.presenter.BaseGroupMemberPresenter;
import com.nd.module_im.im.widget.chat_listitem.item_presenter.impl.sysMsg.BaseSysMsgItemPresenter;

import nd.sdp.android.im.core.im.messageImpl.SystemMessageImpl;

import org.json.JSONObject;

import rx.Observable;
import rx.functions.Func1;

public class MemberRemovedPresenter extends BaseGroupMemberPresenter {
    public MemberRemovedPresenter(Context context, SystemMessageImpl message, BaseSysMsgItemPresenter.View view) {
        super(context, message, view);
    }

    @Override
    protected Observable<Pair<Boolean, CharSequence>> buildMemberText(Context context, JSONObject data) {
        // Reads the inherited context and content rather than its parameters.
        return buildRemovedText(mContext, mContent);
    }

    /**
     * 移除群成员本人通知
     */
    private Observable<Pair<Boolean, CharSequence>> buildRemovedText(final Context context, JSONObject data) {
        String gid = data.optString("gid");
        // An empty gid makes the method return null rather than an Observable.
        if (TextUtils.isEmpty(gid)) {
            return null;
        }
        final String operator = data.optString("operator");//操作者

        return ContactCacheManagerProxy.getInstance().getDisplayNameValue(ContactCacheType.USER, operator)
                .map(new Func1<NameValue, Pair<Boolean, CharSequence>>() {
                    @Override
                    public Pair<Boolean, CharSequence> call(NameValue nameValue) {
                        String operatorName = nameValue.second.toString();
                        // Only the operator's name fills the template; no member names are looked
                        // up.
                        return Pair.create(nameValue.first, context.getString(R.string.im_chat_group_member_removed,operatorName));
                    }
                });
    }
}
