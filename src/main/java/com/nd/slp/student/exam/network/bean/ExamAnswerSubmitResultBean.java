/*
 * Holds the server's reply after answers are submitted, which is just the submitable flag; the
 * flag defaults to false.
 */
package com.nd.slp.student.exam.network.bean;

import java.io.Serializable;

/**
 * 考试-提交答案之后服务器返回的结果
 */
public class ExamAnswerSubmitResultBean implements Serializable
{
    private boolean submitable;

    public boolean isSubmitable() {
        return submitable;
    }

    public void setSubmitable(boolean submitable) {
        this.submitable = submitable;
    }
}
