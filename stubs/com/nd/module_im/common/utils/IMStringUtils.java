package com.nd.module_im.common.utils;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;

import com.nd.smartcan.content.CsManager;

/** Stand-in (maker's IM component): text and address helpers of the chat. */
public class IMStringUtils {
    /** The text with its first {@code end} characters in the colour and type face given. */
    public static CharSequence getSpannedContent(Context context, String text, int end, int colorRes, int typeface) {
        SpannableString spannable = new SpannableString(text);
        spannable.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, colorRes)), 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(new StyleSpan(typeface), 0, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannable;
    }

    /** A message file's address: a full address as it is, a dentry id on the content service. */
    public static String getConversationFileDownloadUrl(String conversationId, String fileType, String url) {
        return url != null && url.startsWith("http") ? url : CsManager.getDownCsUrlByRangeDen(url);
    }

    /** A picture's address at a size (0: the original). */
    public static String getFullImageUrl(String url, int size) {
        String full = getConversationFileDownloadUrl(null, null, url);
        return size > 0 ? full + (full.contains("?") ? "&" : "?") + "size=" + size : full;
    }
}
