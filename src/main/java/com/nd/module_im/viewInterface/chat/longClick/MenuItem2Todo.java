/*
 * Long-press action that sends a chat message to the to-do feature through MessageOpener. Pictures
 * are passed straight on. Audio and file messages are passed only when their file exists on the
 * device, either at the message's local path or at the download location for the conversation file
 * URL; otherwise a toast asks the user to download first. Other message types are passed without
 * any file check.
 */
package com.nd.module_im.viewInterface.chat.longClick;

import android.content.Context;
import android.text.TextUtils;

import com.nd.module_im.R;
import com.nd.module_im.common.utils.CommonUtils;
import com.nd.module_im.common.utils.IMStringUtils;
import com.nd.module_im.common.utils.ToastUtils;
import com.nd.module_im.im.util.MessageOpener;

import java.io.File;

import nd.sdp.android.im.sdk.im.message.IAudioMessage;
import nd.sdp.android.im.sdk.im.message.IFileMessage;
import nd.sdp.android.im.sdk.im.message.IPictureMessage;
import nd.sdp.android.im.sdk.im.message.ISDPMessage;

public class MenuItem2Todo extends MenuItemQuitUserCheck {

    public MenuItem2Todo() {
    }

    @Override
    public String getLabel(Context context) {
        return context.getString(R.string.im_chat_msg2todo);
    }

    /**
     * Uses the local path first. If that path is empty or the file is gone, it falls back to the
     * expected download file for the conversation's audio URL. The result can be null or point to
     * a missing file, and the caller checks both.
     */
    private File getFromAudioMsg(Context context, IAudioMessage audioMessage) {
        File f = null;
        final String localPath = audioMessage.getAudioFile().getLocalPath();
        if (!TextUtils.isEmpty(localPath)) {
            f = new File(localPath);
        }

        if (f == null || !f.exists()) {
            try {
                f = CommonUtils.getDownloadFile(context, IMStringUtils.getConversationFileDownloadUrl(audioMessage.getConversationId(), audioMessage.getAudioFile().getFileType(), audioMessage.getAudioFile().getUrl()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return f;
    }

    /**
     * Same lookup as getFromAudioMsg, applied to a file message's attachment.
     */
    private File getFromFileMsg(Context context, IFileMessage msgFile) {
        File f = null;
        final String localPath = msgFile.getFile().getLocalPath();
        if (!TextUtils.isEmpty(localPath)) {
            f = new File(localPath);
        }

        if (f == null || !f.exists()) {
            try {
                f = CommonUtils.getDownloadFile(context, IMStringUtils.getConversationFileDownloadUrl(msgFile.getConversationId(), msgFile.getFile().getFileType(), msgFile.getFile().getUrl()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return f;
    }

    @Override
    public void doOnAllowClick(Context context, ISDPMessage sdpMessage) {
        if (sdpMessage instanceof IPictureMessage) {
            MessageOpener.INSTANCE.pictureToTodo(context, (IPictureMessage) sdpMessage);
        } else {
            File targetF = null;
            // takeExist marks types that need a local file. It stays false for other types, so
            // they skip the existence check and go straight to messageToTodo.
            boolean takeExist = false;
            if (sdpMessage instanceof IAudioMessage) {
                targetF = getFromAudioMsg(context, (IAudioMessage) sdpMessage);
                takeExist = true;
            } else if (sdpMessage instanceof IFileMessage) {
                targetF = getFromFileMsg(context, (IFileMessage) sdpMessage);
                takeExist = true;
            }

            if (takeExist && (targetF == null || !targetF.exists())) {
                ToastUtils.display(context, R.string.im_chat_download_file_first);
            } else {
                MessageOpener.INSTANCE.messageToTodo(context, sdpMessage);
            }
        }
    }

    @Override
    public int getIConResId() {
        return R.drawable.chat_popup_longpress_button_todo;
    }
}
