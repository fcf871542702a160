/*
 * Keeps a fixed list of four question status options, each pairing the status string the server
 * uses with a localized name. It also tracks the index of the selected option. Lookups by code
 * fall back to the first entry.
 */
package com.nd.android.slp.teacher.module.faq.vm;

import android.content.Context;
import android.databinding.BaseObservable;
import android.text.TextUtils;

import com.nd.sdp.android.cmp.slp.teacher.R;

import java.util.ArrayList;
import java.util.List;

public class FaqQuestionStatusModel extends BaseObservable {

    private final List<QuestionStatus> statuses = new ArrayList<>();
    private int mSelectPosition;


    public FaqQuestionStatusModel(Context context) {
        //注意要和后台确认字符串
        statuses.add(new QuestionStatus("", context.getString(R.string.slp_faq_center_filter_all)));
        statuses.add(new QuestionStatus("unresolved", context.getString(R.string.slp_faq_center_filter_wait_answer)));
        statuses.add(new QuestionStatus("waiting", context.getString(R.string.slp_faq_center_filter_pending)));
        statuses.add(new QuestionStatus("resolved", context.getString(R.string.slp_faq_center_filter_resolved)));

        // The first option is selected by default.
        mSelectPosition = 0;
    }

    /**
     * Codes that are null, empty or not in the list all return the first entry; for example,
     * "closed" gives the first entry.
     */
    public QuestionStatus getQuestionStatusByCode(String status) {
        if (!TextUtils.isEmpty(status)) {
            for (QuestionStatus questionStatus : statuses) {
                if (status.equals(questionStatus.code)) {
                    return questionStatus;
                }
            }
            return statuses.get(0);
        } else {
            return statuses.get(0);
        }

    }
    public void setSelectStatus(QuestionStatus status) {
        // QuestionStatus doesn't override equals, so only instances taken from this list match;
        // any other argument is ignored without notifying.
        int p = statuses.indexOf(status);
        if (p >= 0) {
            mSelectPosition = p;
            notifyChange();
        }
    }

    public int getSelectPosition() {
        return mSelectPosition;
    }

    public String getSelectStatusCode() {
        return statuses.get(mSelectPosition).code;
    }

    public void setSelectQuestionStatus(int position){
        // Neither checks the range nor notifies, unlike setSelectStatus; an index outside 0 to 3
        // makes getSelectStatusCode throw.
        mSelectPosition = position;
    }

    public List<QuestionStatus> getStatuses(){
        // Returns the live internal list, not a copy.
        return statuses;
    }

    public List<String> getStatusNames(){
        List<String> list =new ArrayList<>();
        for(QuestionStatus status:statuses){
            list.add(status.name);
        }
        return list;
    }

    /**
     * An inner class, so each instance holds a reference to its enclosing model.
     */
    public class QuestionStatus {
        public String code;
        public String name;
        public QuestionStatus(String code, String name) {
            this.code = code;
            this.name = name;
        }
    }
}
