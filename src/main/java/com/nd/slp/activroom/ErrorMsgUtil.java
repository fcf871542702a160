/*
 * Maps a server error code string from the FEP family to the string resource ID of its localized
 * message, and falls back to a generic unknown-error message.
 */
package com.nd.slp.activroom;

import com.nd.app.factory.slp.teacher.R;

/**
 * ErrorMsgUtil 异常错误码提示
 */
public class ErrorMsgUtil {

    /**
     * fep 错误码转国际化资源文件ID
     * @param fepErrorCode fep 错误码: FEP/CANNOT_SUBSCRIBE
     * @return 返回国际化资源文件ID:  R.string.SLP_ERR_CANNOT_SUBSCRIBE
     */
    public static int getMessageResId(String fepErrorCode) {
        int msgId;
        // Matches the whole code exactly and case-sensitively: "FEP/CANNOT_SUBSCRIBE" yields
        // R.string.SLP_ERR_CANNOT_SUBSCRIBE, while "fep/cannot_subscribe" falls to the default. As
        // a String switch, a null code throws NullPointerException.
        switch (fepErrorCode) {
            case "FEP/FORBIDDEN" :
                msgId = R.string.SLP_ERR_FORBIDDEN;
                break;

            case "FEP/MASTER_SUBSCRIBED" :
                msgId = R.string.SLP_ERR_MASTER_SUBSCRIBED;
                break;

            case "FEP/CANNOT_SUBSCRIBE" :
                msgId = R.string.SLP_ERR_CANNOT_SUBSCRIBE;
                break;

            case "FEP/SUBSCRIBE_ONLY_ONE_TEACHER" :
                msgId = R.string.SLP_ERR_SUBSCRIBE_ONLY_ONE_TEACHER;
                break;

            case "FEP/SUBSCRIBE_ONLY_ONE_PERDAY" :
                msgId = R.string.SLP_ERR_SUBSCRIBE_ONLY_ONE_PERDAY;
                break;

            case "FEP/SUBSCRIBE_CANCELED" :
                msgId = R.string.SLP_ERR_SUBSCRIBE_CANCELED;
                break;

            case "FEP/LIVE_LESSON_NOT_FOUND" :
                msgId = R.string.SLP_ERR_LIVE_LESSON_NOT_FOUND;
                break;

            case "FEP/INVALID_PARAMETER" :
                msgId = R.string.SLP_ERR_INVALID_PARAMETER;
                break;

            case "FEP/EMPTY_PARAMETER" :
                msgId = R.string.SLP_ERR_EMPTY_PARAMETER;
                break;

            case "FEP/SAME_SCHOOL_CANNOT_SUBSCRIBE" :
                msgId = R.string.SAME_SCHOOL_CANNOT_SUBSCRIBE;
                break;

            case "FEP/SUBSCRIBE_RANGE_RESTRICTED" :
                msgId = R.string.SLP_ERR_SUBSCRIBE_RANGE_RESTRICTED;
                break;

            case "FEP/SUBSCRIBE_BEFORE_HALF_HOUR":
                msgId = R.string.slp_subscribe_limit_error_msg;
                break;

            case "FEP/SUBSCRIBE_CANCEL_BEFORE_HALF_HOUR":
                msgId = R.string.slp_subscribe_cancel_limit_error_msg;
                break;

            // Any code not listed above returns R.string.SLP_ERR_UNKNOWN, so every non-null input
            // gets a resource ID to show.
            default:
                msgId = R.string.SLP_ERR_UNKNOWN;
                break;
        }
        return msgId;
    }
}
