/*
 * Wraps one wrong-answer bean as a data-binding observable so that a list row can bind to it. The
 * bean reference is final and never replaced.
 */
package com.nd.slp.student.exam.vm;

import android.databinding.BaseObservable;

import com.nd.slp.student.exam.network.bean.ExamWrongAnswerItemBean;

/**
 * The model of one row of the wrong-question list: the wrong answer it shows.
 */
public class WrongItemVM extends BaseObservable {
    private final ExamWrongAnswerItemBean itemBean;

    public WrongItemVM(ExamWrongAnswerItemBean itemBean) {
        this.itemBean = itemBean;
    }

    public ExamWrongAnswerItemBean getItemBean() {
        return itemBean;
    }
}
