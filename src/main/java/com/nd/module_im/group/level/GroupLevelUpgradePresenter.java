/*
 * Turns a group level upgrade dispatch into display text. Inside an Observable, the message JSON
 * is deserialized into DispatchGroupLevelUpgrade. The group name and the new level's number and
 * name then fill one localized template. The text is paired with true, and failures go to onError.
 */
package com.nd.module_im.group.level;

import android.content.Context;
import android.support.v4.util.Pair;

import com.nd.app.factory.slp.teacher.R;
import com.nd.module_im.im.widget.chat_listitem.item_presenter.impl.sysMsg.BaseSysMsgItemPresenter;
import com.nd.module_im.sysmsg.BaseSysMsgPresenter;
import com.nd.smartcan.core.restful.ClientResourceUtils;

import nd.sdp.android.im.core.im.messageImpl.SystemMessageImpl;
import nd.sdp.android.im.sdk.group.level.Dispatch.DispatchGroupLevelUpgrade;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

/**
 * 群升级通知
 */
public class GroupLevelUpgradePresenter extends BaseSysMsgPresenter {
    public GroupLevelUpgradePresenter(Context context, SystemMessageImpl message, BaseSysMsgItemPresenter.View view) {
        super(context, message, view);
    }

    @Override
    public Observable<Pair<Boolean, CharSequence>> buildText() {
        return buildLevelUpgradeText(mContext, mContent);
    }

    /**
     * 群聊升级通知
     */
    private Observable<Pair<Boolean, CharSequence>> buildLevelUpgradeText(final Context context, final JSONObject data) {
        // The work is deferred: the parse and format run anew for each subscriber.
        return Observable.create(new Observable.OnSubscribe<Pair<Boolean, CharSequence>>() {
            @Override
            public void call(Subscriber<? super Pair<Boolean, CharSequence>> subscriber) {
                try {
                    // Converts the JSONObject to a string so the utility can map it onto the
                    // dispatch type.
                    DispatchGroupLevelUpgrade levelUpgrade = ClientResourceUtils.stringToObj(data.toString(), DispatchGroupLevelUpgrade.class);
                    String content = context.getString(R.string.im_chat_group_level_upgrade, levelUpgrade.getGroup().getGroupName(), levelUpgrade.getSetting().getLevelNum(), levelUpgrade.getSetting().getLevelName());
                    subscriber.onNext(Pair.create(true, (CharSequence) content));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    // Any failure, such as a parse error or a null-pointer error from a missing
                    // group or setting, is logged and passed to onError without an onNext.
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });
    }
}
