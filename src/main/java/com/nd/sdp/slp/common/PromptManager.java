package com.nd.sdp.slp.common;

import android.content.Context;
import android.widget.Toast;

/**
 * 提示信息显示管理器
 *
 */
public class PromptManager {

    /**
     * 显示长时间的 toast 提示
     *
     * @param context 上下文
     * @param msg     消息内容
     */
    public static void showLongToast(Context context, String msg) {
        Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * strId must be a string resource id; getText throws Resources.NotFoundException for an
     * unknown id.
     */
    public static void showLongToast(Context context, int strId) {
        Toast.makeText(context,context.getText(strId),Toast.LENGTH_LONG).show();
    }

}
