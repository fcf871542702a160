/*
 * Wraps one part bean of a paper for data binding, giving its HTML title as plain text and its
 * question count as a string.
 */
package com.nd.slp.student.exam.vm;

import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.os.Build;
import android.text.Html;

import com.nd.slp.student.exam.network.bean.ExamMineUserDataPaperBean;

public class ExamPrepareItemModel extends BaseObservable {
    private ExamMineUserDataPaperBean.PartsBean bean;

    public ExamPrepareItemModel(ExamMineUserDataPaperBean.PartsBean bean) {
        this.bean = bean;
    }

    @Bindable
    public String getPartTitle(){
        // API 24 and up uses the overload with a mode flag, and older versions use the
        // one-argument form; either way the markup is dropped and the whitespace trimmed.
        return Build.VERSION.SDK_INT>=24 ? Html.fromHtml(bean.getTitle(), Html.FROM_HTML_MODE_LEGACY).toString().trim() :
            Html.fromHtml(bean.getTitle()).toString().trim();
    }

    @Bindable
    public String getQuestionCount(){
        return bean.getQuestion_identities_noversion().size() + "";
    }
}
