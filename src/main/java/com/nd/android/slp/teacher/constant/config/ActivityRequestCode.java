package com.nd.android.slp.teacher.constant.config;

import com.nd.sdp.imapp.fix.Hack;

/**
 * activity回调标识
 */
public class ActivityRequestCode {
    /**
     * 标准答案，典型错误结果标识码
     */
    public static final int QUESTION_COLLECTION = 0;

    public ActivityRequestCode() {
        // Boolean.FALSE unboxes to false, so this never prints; it only references Hack.
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }
}
