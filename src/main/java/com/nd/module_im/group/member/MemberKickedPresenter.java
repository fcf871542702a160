/*
 * Builds the text telling a group that an operator removed members. Member ids and the operator
 * uri from the message JSON are resolved to display names through the contact cache. combineLatest
 * joins the two results into one localized string naming the operator and the comma-separated
 * members. The flag paired with it is true only when the operator's flag and every member's flag
 * are true.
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

import java.util.ArrayList;
import java.util.List;

import nd.sdp.android.im.core.im.messageImpl.SystemMessageImpl;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Observable;
import rx.functions.Func1;
import rx.functions.Func2;

public class MemberKickedPresenter extends BaseGroupMemberPresenter {
    public MemberKickedPresenter(Context context, SystemMessageImpl message, BaseSysMsgItemPresenter.View view) {
        super(context, message, view);
    }

    @Override
    protected Observable<Pair<Boolean, CharSequence>> buildMemberText(Context context, JSONObject data) {
        // Uses the inherited context and content fields, not the parameters.
        return buildKickedText(mContext, mContent);
    }

    /**
     * 移除群成员通知
     */
    private Observable<Pair<Boolean, CharSequence>> buildKickedText(final Context context, JSONObject data) {
        String gid = data.optString("gid");
        // Without a gid, null is returned instead of an Observable; unlike the added case, there
        // is no fallback to an "info" object.
        if (TextUtils.isEmpty(gid)) {
            return null;
        }
        // A missing or malformed "members" value yields an empty list rather than an error.
        ArrayList<String> memberIds = parseMemberIds(data);//被移除uri
        final String operator = data.optString("operator");//操作者

        ContactCacheManagerProxy.getInstance().getCache(ContactCacheType.USER);
        Observable<List<Pair<String, NameValue>>> cachedMembers = ContactCacheManagerProxy.getInstance().getDisplayNames(ContactCacheType.USER, memberIds.toArray(new String[memberIds.size()]));
        // Keeps only the NameValue of each pair, in the lookup's order.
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

        // The combined Observable emits once both the member names and the operator name have
        // arrived, and emits again if either source emits again.
        return Observable.combineLatest(memberRaw, operatorNameValue, new Func2<List<NameValue>, NameValue, Pair<Boolean, CharSequence>>() {
            @Override
            public Pair<Boolean, CharSequence> call(List<NameValue> nameValues, NameValue nameValue) {
                CharSequence members = joinNames(nameValues);
                String operatorName = nameValue.second.toString();
                boolean confirmed = nameValue.first && allConfirmed(nameValues);
                // Example: an operator named Amy removing B and C fills the template with ("Amy",
                // "B,C").
                return Pair.create(confirmed, context.getString(R.string.im_chat_group_member_removed_kick_role, operatorName, members));
            }
        });

    }

    private ArrayList<String> parseMemberIds(JSONObject data) {
        ArrayList<String> list = new ArrayList<>();
        try {
            // getJSONArray throws a JSONException for a missing key; it is caught and logged,
            // leaving the list empty.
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
        // Commas go only between names, never after the last one.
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
        // Returns false at the first unset flag; an empty list counts as all set.
        int size = list.size();
        for (int i = 0; i < size; i++) {
            if (!list.get(i).first) {
                return false;
            }
        }
        return true;
    }
}
