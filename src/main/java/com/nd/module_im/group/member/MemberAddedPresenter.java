/*
 * Builds the text announcing members added to a group. The member ids and the operator uri from
 * the message JSON are resolved to display names through the contact cache as two Observables.
 * combineLatest merges them into one localized string plus a flag that is true only when the
 * operator's flag and every member's flag are true. The message "type", and whether the operator
 * is the current user, choose among three templates, and a "has_more" value of 1 appends an
 * ellipsis.
 */
package com.nd.module_im.group.member;

import android.content.Context;
import android.support.v4.util.Pair;
import android.text.TextUtils;

import com.nd.app.factory.slp.teacher.R;
import com.nd.im.contactscache.ContactCacheType;
import com.nd.im.contactscache.NameValue;
import com.nd.module_im.IMGlobalVariable;
import com.nd.module_im.contactCache.ContactCacheManagerProxy;
import com.nd.module_im.group.sysmsg.presenter.BaseGroupMemberPresenter;
import com.nd.module_im.im.widget.chat_listitem.item_presenter.impl.sysMsg.BaseSysMsgItemPresenter;

import java.util.ArrayList;
import java.util.List;

import nd.sdp.android.im.core.im.messageImpl.SystemMessageImpl;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

/**
 * 群聊新增成员
 */
public class MemberAddedPresenter extends BaseGroupMemberPresenter {

    public MemberAddedPresenter(Context context, SystemMessageImpl message, BaseSysMsgItemPresenter.View view) {
        super(context, message, view);
    }

    @Override
    protected Observable<Pair<Boolean, CharSequence>> buildMemberText(Context context, JSONObject data) {
        // The parameters are not used; the inherited context and content fields are read instead.
        return buildAddedInviteText(mContext, mContent);
    }

    /**
     * 群聊新增成员本人通知
     */
    private Observable<Pair<Boolean, CharSequence>> buildAddedInviteText(final Context context, final JSONObject data) {
        String gid = data.optString("gid");
        // Falls back to the gid inside "info" when the top-level one is empty; if both are empty,
        // null is returned.
        if (TextUtils.isEmpty(gid )) {
            JSONObject info = data.optJSONObject("info");
            if (info != null) {
                gid = info.optString("gid");
            }
        }
        if (TextUtils.isEmpty(gid)) {
            return null;
        }

        // A value of 1 selects the invitation wording; optInt returns 0 when the key is absent,
        // which gives the plain "added" wording.
        final int type = data.optInt("type");//1：邀请加群
        final String operator = data.optString("operator");//操作者
        ArrayList<String> memberIds = parseMemberIds(data);
        // The ids are looked up as an array; an empty id list becomes an empty array.
        Observable<List<Pair<String, NameValue>>> cachedMembers = ContactCacheManagerProxy.getInstance().getDisplayNames(ContactCacheType.USER, memberIds.toArray(new String[memberIds.size()]));
        // Drops the id half of each pair and keeps the order of the lookup's result.
        Observable<List<NameValue>> memberRaw = cachedMembers.map(new Func1<List<Pair<String, NameValue>>, List<NameValue>>() {
            @Override
            public List<NameValue> call(List<Pair<String, NameValue>> pairs) {
                return extractValues(pairs);
            }

            public List<NameValue> extractValues(List<Pair<String, NameValue>> names) {
                List<NameValue> values = new ArrayList<>();
                for (Pair<String, NameValue> pair : names) {
                    values.add(pair.second);
                }
                return values;
            }
        });

        Observable<NameValue> operatorNameValue = ContactCacheManagerProxy.getInstance().getDisplayNameValue(ContactCacheType.USER, operator);

        // combineLatest emits only after both sources have emitted, and again whenever either
        // emits later, so the text can update as names resolve.
        return Observable.combineLatest(memberRaw, operatorNameValue, new Func2<List<NameValue>, NameValue, Pair<Boolean, CharSequence>>() {
            @Override
            public Pair<Boolean, CharSequence> call(List<NameValue> nameValues, NameValue nameValue) {
                CharSequence members = joinNames(nameValues);
                String operatorName = nameValue.second.toString();
                boolean confirmed = nameValue.first && allConfirmed(nameValues);
                // Example: names A, B and C with has_more set to 1 give "A,B,C...".
                if (data.optInt("has_more") == 1) {
                    StringBuilder builder = new StringBuilder(members);
                    builder.append("...");
                    members = builder;
                }
                Pair<Boolean, CharSequence> result = null;
                if (type == 1) {
                    // When the current user did the inviting, the operator's name is left out and
                    // the self-invitation template is used.
                    if (operator != null && operator.equals(IMGlobalVariable.getCurrentUri())) {
                        result = Pair.create(confirmed, context.getString(R.string.im_chat_group_member_added_invite_me, members));
                    } else {
                        result = Pair.create(confirmed, context.getString(R.string.im_chat_group_member_added_invite, operatorName, members));
                    }
                } else {
                    result = Pair.create(confirmed, context.getString(R.string.im_chat_group_member_added, members));
                }
                return result;
            }
        });

    }

    /**
     * getJSONArray throws when "members" is missing or not an array; the error is caught and an
     * empty list results. Each element is turned into a string, so a numeric id 123 becomes "123".
     */
    private ArrayList<String> parseMemberIds(JSONObject data) {
        ArrayList<String> list = new ArrayList<>();
        try {
            JSONArray members = data.getJSONArray("members");
            if (members != null && members.length() > 0) {
                for (int i = 0; i < members.length(); i++) {
                    list.add(String.valueOf(members.get(i)));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 用逗号连接各显示名
     */
    public CharSequence joinNames(List<NameValue> list) {
        // Example: names A and B join to "A,B"; an empty list yields an empty builder.
        StringBuilder builder = new StringBuilder();
        int size = list.size();
        for (int i = 0; i < size; i++) {
            builder.append(list.get(i).second);
            if (i != size - 1) {
                builder.append(",");
            }
        }
        return builder;
    }

    /**
     * 列表中每一项的 first 是否都为 true
     */
    public boolean allConfirmed(List<NameValue> list) {
        // An empty list returns true, so the combined flag then depends on the operator alone.
        int size = list.size();
        for (int i = 0; i < size; i++) {
            if (!list.get(i).first) {
                return false;
            }
        }
        return true;
    }
}
