/*
 * Long-press action that deletes a chat message on an io thread while a cancellable progress
 * dialog is shown. The deletion removes the message from its conversation. It stops playback if
 * the message is an audio clip that is playing, and for a group file message it also drops the
 * matching chat file list entry. Results are observed on the main thread to dismiss the dialog,
 * and cancelling the dialog unsubscribes.
 */
package com.nd.module_im.viewInterface.chat.longClick;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.nd.android.common.widget.recorder.library.player.AudioRecordPlayer;
import com.nd.android.im.extend.interfaces.view.IChatListLongClickMenu;
import com.nd.module_im.R;
import com.nd.module_im.chatfilelist.ChatFileManager;
import com.nd.module_im.chatfilelist.model.ChatFileItem;
import com.nd.module_im.common.helper.AudioPlayItem;
import com.nd.module_im.common.helper.AudioPlaybackHelper;
import com.nd.module_im.common.helper.aop.EventAspect;
import com.nd.module_im.common.utils.ActivityUtil;
import com.nd.module_im.im.util.MessageUtils;
import com.nd.sdp.android.common.res.StyleUtils;

import nd.sdp.android.im.sdk._IMManager;
import nd.sdp.android.im.sdk.im.conversation.IConversation;
import nd.sdp.android.im.sdk.im.message.IAudioMessage;
import nd.sdp.android.im.sdk.im.message.IFileMessage;
import nd.sdp.android.im.sdk.im.message.ISDPMessage;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MenuItemDelete implements IChatListLongClickMenu {
    /**
     * Shared by onClick and its callbacks. Each click passes the previous dialog to
     * showProgressDialogCancelable and stores the one it returns.
     */
    private ProgressDialog mProgressDialog;

    public MenuItemDelete() {
    }

    @Override
    public String getLabel(Context context) {
        return context.getString(R.string.im_chat_delete);
    }

    /**
     * Runs on the io thread, and any exception it throws reaches the subscriber's onError.
     */
    private void dodelete(ISDPMessage message) throws Exception {
        EventAspect.triggerEvent("IM_talk_news", "删除");
        IConversation conversation = _IMManager.instance.getConversation(message.getConversationId());
        conversation.deleteMessage(message);
        if (message instanceof IAudioMessage) {
            String path = ((IAudioMessage) message).getAudioFile().getPath();
            // Playback is matched by local message id and audio path, so only this message's clip
            // is stopped.
            if (AudioPlaybackHelper.isPlaying(new AudioPlayItem(message.getLocalMsgID(), path))) {
                AudioRecordPlayer.stop();
            }
        }
        // Only group file messages have a chat file entry removed from module 2, matched by local
        // message id; an empty id skips the lookup.
        if (message instanceof IFileMessage && MessageUtils.isGroupMessage(message)) {
            String messageLId = message.getLocalMsgID();

            if (!TextUtils.isEmpty(messageLId)) {
                ChatFileItem chatFileItem = ChatFileManager.getInstance().getModule(2).getDao().findByLocalMsgId(messageLId);
                if (chatFileItem != null) {
                    ChatFileManager.getInstance().getModule(2).getDao().delete(chatFileItem);
                }
            }
        }
    }
    @Override
    public void onClick(Context context, final ISDPMessage message) {

        mProgressDialog = ActivityUtil.showProgressDialogCancelable(StyleUtils.contextThemeWrapperToActivity(context), mProgressDialog, null, context.getString(R.string.im_chat_deleting));
        // Subscribing starts the work at once. The Subscription is kept so the cancel listener can
        // stop delivery.
        final Subscription deleteMsgSub = Observable.create(new Observable.OnSubscribe<Void>() {
            {
            }

            @Override
            public void call(Subscriber<? super Void> subscriber) {
                try {
                    dodelete(message);
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                } catch (Exception e) {
                    subscriber.onError(e);
                }
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<Void>() {
            {
            }

            @Override
            public void onCompleted() {
                // Completion and error both dismiss the dialog. A failure is only printed and is
                // not shown to the user.
                mProgressDialog.dismiss();
            }

            @Override
            public void onError(Throwable e) {
                mProgressDialog.dismiss();
                e.printStackTrace();
            }

            @Override
            public void onNext(Void aVoid) {

            }
        });
        mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            {
            }

            @Override
            public void onCancel(DialogInterface dialog) {
                // Unsubscribing stops the callbacks but does not undo a deletion that has already
                // run on the io thread.
                deleteMsgSub.unsubscribe();
            }
        });


    }

    @Override
    public int getIConResId() {
        return R.drawable.chat_popup_longpress_button_delete;
    }

    // 同类型的菜单项视为相等
    @Override
    public boolean equals(Object o) {
        // && binds tighter than ||, so any MenuItemDelete is equal to this one. This matches the
        // class-name hash code below, so sets hold one delete item.
        return o != null && o instanceof MenuItemDelete || super.equals(o);
    }

    @Override
    public int hashCode() {
        return getClass().getName().hashCode();
    }
}
