/*
 * Loads answer status codes and titles from two string-array resources into lists that callers
 * read through the getters.
 */
package com.nd.slp.faq.vm;

import android.content.res.Resources;

import com.nd.app.factory.slp.teacher.R;

import java.util.Arrays;
import java.util.List;

/**
 * 回答编辑状态Model
 */
public class AnswerStatusModel {
    private List<String> codes;
    private List<String> titles;

    /**
     * 构造函数
     * @param res Resources对象
     */
    public AnswerStatusModel(Resources res){
        // Arrays.asList wraps the array, so these lists cannot grow or shrink.
        codes = Arrays.asList(res.getStringArray(R.array.slp_faq_answer_status_code));
        titles = Arrays.asList(res.getStringArray(R.array.slp_faq_answer_status_title));
    }

    public List<String> getCodes() {
        return codes;
    }

    public List<String> getTitles() {
        return titles;
    }
}
