/*
 * Handler for the question detail screen, with only an empty constructor.
 */
package com.nd.slp.faq.handler;

/**
 * 问题详情界面的处理类
 */
public class QuestionDetailHandler {

    public QuestionDetailHandler() {
    }
}
