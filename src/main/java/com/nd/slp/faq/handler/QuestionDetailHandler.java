package com.nd.slp.faq.handler;

import com.nd.sdp.imapp.fix.Hack;

/**
 * 问题详情界面的处理类
 */
public class QuestionDetailHandler {

    public QuestionDetailHandler() {
        // Boolean.FALSE unboxes to false, so this print never runs.
        if (Boolean.FALSE) {
            System.out.println(Hack.class);
        }
    }
}
