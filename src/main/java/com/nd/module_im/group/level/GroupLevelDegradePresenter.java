/*
 * Turns a group level downgrade dispatch into display text. Inside an Observable, the message JSON
 * is deserialized into DispatchGroupLevelDegrade. The cause code then picks one of three localized
 * templates, filled with the group name and the level number and name. The text is always paired
 * with true, and any parse or access failure is delivered through onError instead of text.
 */
package com.nd.module_im.group.level;

import android.content.Context;
import android.support.v4.util.Pair;

import com.nd.app.factory.slp.teacher.R;
import com.nd.module_im.im.widget.chat_listitem.item_presenter.impl.sysMsg.BaseSysMsgItemPresenter;
import com.nd.module_im.sysmsg.BaseSysMsgPresenter;
import com.nd.smartcan.core.restful.ClientResourceUtils;

import nd.sdp.android.im.core.im.messageImpl.SystemMessageImpl;
import nd.sdp.android.im.sdk.group.level.Dispatch.DispatchGroupLevelDegrade;

import org.json.JSONObject;

import rx.Observable;
import rx.Subscriber;

/**
 * 群降级通知
 */
public class GroupLevelDegradePresenter extends BaseSysMsgPresenter {

    public GroupLevelDegradePresenter(Context context, SystemMessageImpl message, BaseSysMsgItemPresenter.View view) {
        super(context, message, view);
    }

    @Override
    public Observable<Pair<Boolean, CharSequence>> buildText() {
        return buildLevelDegradeText(mContext, mContent);
    }

    /**
     * 群聊降级通知
     */
    private Observable<Pair<Boolean, CharSequence>> buildLevelDegradeText(final Context context, final JSONObject data) {
        // Observable.create defers the work: parsing and formatting run again on every
        // subscription, on the subscribing thread.
        return Observable.create(new Observable.OnSubscribe<Pair<Boolean, CharSequence>>() {
            @Override
            public void call(Subscriber<? super Pair<Boolean, CharSequence>> subscriber) {

                try {
                    // Turns the JSONObject into its string form so the restful utility can map it
                    // onto the dispatch type.
                    DispatchGroupLevelDegrade levelDegrade = ClientResourceUtils.stringToObj(data.toString(), DispatchGroupLevelDegrade.class);
                    String content = null;
                    // Cause 0 uses the "modify" template, which also reads getLastSetting for the
                    // previous level; a null there throws and ends in onError.
                    if (levelDegrade.getCause() == 0) {
                        content = context.getString(R.string.im_chat_group_level_degrade_modify, levelDegrade.getLastSetting().getLevelNum(), levelDegrade.getLastSetting().getLevelName(), levelDegrade.getGroup().getGroupName(), levelDegrade.getSetting().getLevelNum(), levelDegrade.getSetting().getLevelName());
                    } else if (levelDegrade.getCause() == 2) {
                        // Cause 2 uses the "expire" template; every other cause value, including
                        // unknown ones, falls through to "unqualify".
                        content = context.getString(R.string.im_chat_group_level_degrade_expire, levelDegrade.getGroup().getGroupName(), levelDegrade.getSetting().getLevelNum(), levelDegrade.getSetting().getLevelName());
                    } else {
                        content = context.getString(R.string.im_chat_group_level_degrade_unqualify, levelDegrade.getGroup().getGroupName(), levelDegrade.getSetting().getLevelNum(), levelDegrade.getSetting().getLevelName());
                    }
                    subscriber.onNext(Pair.create(true, (CharSequence) content));
                    subscriber.onCompleted();
                } catch (Exception e) {
                    // Catching Exception covers deserialization failures and null-pointer errors
                    // from missing nested objects, so no onNext is emitted in those cases.
                    e.printStackTrace();
                    subscriber.onError(e);
                }
            }
        });
    }
}
