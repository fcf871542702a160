/*
 * Long-press action that opens the voice transform component's Audio2Text page for an audio
 * message. It looks for a local copy of the audio, first the message's transmit file and then the
 * path the download manager recorded for the audio's full URL. It URL-encodes that path into the
 * page address. If no existing file is found, it shows a not-downloaded toast; non-audio messages
 * are ignored.
 */
package com.nd.module_im.viewInterface.chat.longClick;

import android.content.Context;
import android.text.TextUtils;

import com.nd.android.sdp.dm.DownloadManager;
import com.nd.android.sdp.dm.pojo.BaseDownloadInfo;
import com.nd.android.sdp.dm.pojo.IDownloadInfo;
import com.nd.module_im.R;
import com.nd.module_im.common.utils.IMStringUtils;
import com.nd.module_im.common.utils.ToastUtils;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.commons.util.logger.Logger;

import java.io.File;
import java.net.URLEncoder;

import nd.sdp.android.im.sdk.im.file.IAudioFile;
import nd.sdp.android.im.sdk.im.message.IAudioMessage;
import nd.sdp.android.im.sdk.im.message.ISDPMessage;

public class MenuItemAudioToText extends MenuItemQuitUserCheck {

    public MenuItemAudioToText() {
    }

    @Override
    public String getLabel(Context context) {
        return context.getString(R.string.im_chat_audio_convert_to_text);
    }

    @Override
    public void doOnAllowClick(Context context, ISDPMessage message) {
        if (message instanceof IAudioMessage) {
            IAudioFile audioFile = ((IAudioMessage) message).getAudioFile();

            String path = null;
            if (audioFile != null) {
                try {
                    File file = audioFile.getTransmitFile();
                    // The transmit file is used only if it exists. Otherwise the download record
                    // for the URL built by getFullImageUrl is checked, and it may not exist
                    // either.
                    if (file == null || !new File(file.getAbsolutePath()).exists()) {
                        if (!TextUtils.isEmpty(audioFile.getUrl())) {
                            String url = IMStringUtils.getFullImageUrl(audioFile.getUrl(),
                                    0);
                            IDownloadInfo info = DownloadManager.INSTANCE.getDownloadInfo(context,
                                    BaseDownloadInfo.class, url);
                            if (info != null) {
                                path = info.getFilePath();
                            }
                        }
                    } else {
                        path = file.getAbsolutePath();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                // A path taken from a download record is checked again here, because a recorded
                // file may no longer exist.
                if (!TextUtils.isEmpty(path) && new File(path).exists()) {
                    // Encoding keeps path characters from breaking the query string, for example
                    // "/sdcard/a b.amr" becomes "%2Fsdcard%2Fa+b.amr".
                    String encoder = URLEncoder.encode(path);
                    if (TextUtils.isEmpty(encoder)) {
                        Logger.e("MenuItemAudioToText", "path encoder error " + path);
                    } else {
                        String url = "cmp://com.nd.sdp.component.voicetransform/Audio2Text?path="
                                + encoder;
                        AppFactory.instance().getIApfPage().goPage(context, url);
                    }
                } else {
                    ToastUtils.display(context, R.string.im_chat_un_download);
                }
            } else {
                ToastUtils.display(context, R.string.im_chat_un_download);
            }
        }
    }

    @Override
    public int getIConResId() {
        return R.drawable.chat_popup_longpress_button_totext;
    }
}
