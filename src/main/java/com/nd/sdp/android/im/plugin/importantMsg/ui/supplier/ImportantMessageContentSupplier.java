/*
 * Builds the one-line preview for a message in the conversation list from its importance flag.
 * Levels ONE to THREE become a colored, bracketed title, and ZERO yields an empty CharSequence.
 * The observable variant wraps that same synchronous result, paired with true, in a single-item
 * Observable.
 */
package com.nd.sdp.android.im.plugin.importantMsg.ui.supplier;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;
import android.text.Html;
import android.text.TextUtils;

import com.nd.app.factory.slp.teacher.R;
import com.nd.module_im.im.messageDisplay.BaseMessageContentSupplier;
import com.nd.sdp.android.im.plugin.importantMsg.enums.ImportantLevel;
import com.nd.sdp.android.im.plugin.importantMsg.util.MessageFlagUtil;

import nd.sdp.android.im.sdk.im.message.ISDPMessage;

import rx.Observable;

class ImportantMessageContentSupplier extends BaseMessageContentSupplier {

    ImportantMessageContentSupplier() {
    }

    @Override
    protected CharSequence getContent(final Context context, ISDPMessage message) {

        final ImportantLevel level = MessageFlagUtil.getImportantLevel(message.getFlag());
        String title = "";
        // The switch has no default branch. A level not matched here leaves title empty, so the
        // method returns "" and no colored text is produced.
        switch (level) {
            case ZERO:
                //普通消息不显示
                break;
            case ONE:
                title = context.getString(R.string.important_msg_plugin_title_important_level_1);
                break;
            case TWO:
                title = context.getString(R.string.important_msg_plugin_title_important_level_2);
                break;
            case THREE:
                title = context.getString(R.string.important_msg_plugin_title_important_level_3);
                break;
        }

        //会话列表单条item，显示文案：[消息类型]，不显示内容
        //标题显示为可以配置的颜色
        CharSequence content = "";
        if (!TextUtils.isEmpty(title)){
            int textColor = ContextCompat.getColor(context, R.color.im_chat_someone_at_you);
            // Masks off the alpha byte and prints the RGB as six uppercase hex digits. For
            // example, 0xFF3399FF becomes #3399FF, the form the font tag's color attribute
            // expects.
            String formatColor = String.format("#%06X", (0xFFFFFF & textColor));
            content = Html.fromHtml(String.format("<font color='%s'>[%s]</font>", formatColor, title));
        }
        return content;
    }

    @Override
    protected Observable<Pair<Boolean, CharSequence>> getContentObservable(Context context , ISDPMessage iSdpMessage) {
        CharSequence content = getContent(context, iSdpMessage);
        // The content is computed immediately on the calling thread. The Observable only wraps the
        // result and does no deferred work.
        return Observable.just(Pair.create(true, content));
    }

    @NonNull
    @Override
    public String getContentType() {
        return "";
    }
}
