/*
 * Maps an error code string, from the exam service or from local failures, to the string resource
 * id of a user-facing message through one exact, case-sensitive string switch.
 */
package com.nd.slp.student.exam.util;

import com.nd.app.factory.slp.teacher.R;

public class ExamErrorMsgUtil {
    public static int getMessageResId(String fepErrorCode) {
        int resId;
        // A switch on a String throws NullPointerException for a null code. Prefixes are matched
        // literally, so "EXAM_INVALID" without "FEP/" falls through to the default.
        switch (fepErrorCode) {
            case "FEP/EXAM_INVALID":
                resId = R.string.SLP_EXAM_ERR_EXAM_INVALID;
                break;
            case "FEP/EXAM_NOT_EXIST":
                resId = R.string.SLP_EXAM_ERR_EXAM_NOT_EXIST;
                break;
            case "FEP/FORBIDDEN":
                resId = R.string.SLP_EXAM_ERR_FORBIDDEN;
                break;
            case "FEP/INVALID_SESSION_ID":
                resId = R.string.SLP_EXAM_ERR_INVALID_SESSION_ID;
                break;
            case "FEP/WAF/AUXO_EXAM_NEEDREADY_UNJOINANDFINISHED":
                resId = R.string.SLP_EXAM_ERR_NEEDREADY_UNJOINANDFINISHED;
                break;
            case "WAF/INTERNAL_SERVER_ERROR":
                resId = R.string.SLP_EXAM_ERR_INTERNAL_SERVER_ERROR;
                break;
            case "BAD_REQUEST":
                resId = R.string.SLP_EXAM_ERR_BAD_REQUEST;
                break;
            case "LOCAL/NETWORK_INVALID":
                resId = R.string.network_invalid;
                break;
            case "LOCAL/UPLOAD_EXAM_ATTACHMENT_ERROR":
                resId = R.string.SLP_EXAM_ERR_UPLOAD_EXAM_ATTACHMENT_ERROR;
                break;
            case "LOCAL/POST_ANSWER_ERROR":
                resId = R.string.SLP_EXAM_ERR_POST_ANSWER_ERROR;
                break;
            // Any unlisted code, including an empty string, yields the generic unknown-error
            // message.
            default:
                resId = R.string.SLP_ERR_UNKNOWN;
        }
        return resId;
    }
}
