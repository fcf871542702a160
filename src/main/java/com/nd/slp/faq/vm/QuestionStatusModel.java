/*
 * Holds a fixed list of question-status filter choices, each a server code paired with a localized
 * label, plus the index of the selected one. The first entry means "all" and has an empty code.
 * Lookups by code fall back to that entry, and the selected code is read back through the stored
 * position.
 */
package com.nd.slp.faq.vm;

import android.content.Context;
import android.databinding.BaseObservable;
import android.text.TextUtils;

import com.nd.app.factory.slp.teacher.R;

import java.util.ArrayList;
import java.util.List;

public class QuestionStatusModel extends BaseObservable {
    /**
     * Always holds four entries in this order: all, resolved, unresolved, waiting.
     */
    private final List<QuestionStatus> statuses = new ArrayList<>();
    private int mSelectPosition;

    public QuestionStatusModel(Context context) {
        statuses.add(new QuestionStatus("", context.getString(R.string.slp_faq_answer_status_all)));
        statuses.add(new QuestionStatus("resolved", context.getString(R.string.slp_faq_answer_status_resolved)));
        statuses.add(new QuestionStatus("unresolved", context.getString(R.string.slp_faq_answer_status_unresolved)));
        statuses.add(new QuestionStatus("waiting", context.getString(R.string.slp_faq_answer_status_waiting)));

        mSelectPosition = 0;
    }

    /**
     * An empty, null or unmatched code all return the "all" entry at index 0.
     */
    public QuestionStatus getQuestionStatusByCode(String statusCode) {
        if (!TextUtils.isEmpty(statusCode)) {
            for (QuestionStatus status : statuses) {
                if (statusCode.equals(status.code)) {
                    return status;
                }
            }
        } else {
            return statuses.get(0);
        }

        return statuses.get(0);
    }

    public void setSelectStatus(QuestionStatus status) {
        // QuestionStatus does not override equals, so only an instance taken from this list is
        // found; any other object leaves the selection unchanged.
        int index = statuses.indexOf(status);
        if (index >= 0) {
            mSelectPosition = index;
            notifyChange();
        }
    }

    public int getSelectPosition() {
        return mSelectPosition;
    }

    public String getSelectStatusCode() {
        // A position at or past the end gives an empty code, the same code as the "all" entry.
        return (statuses != null && mSelectPosition < statuses.size()) ? statuses.get(mSelectPosition).code : "";
    }


    /**
     * Stores the index without a range check and without notifyChange, unlike setSelectStatus.
     */
    public void setSelectQuestionStatus(int index) {
        this.mSelectPosition = index;
    }

    public List<QuestionStatus> getStatuses() {
        return statuses;
    }

    public List<String> getStatusNames() {
        List<String> names = new ArrayList<String>();
        for (QuestionStatus status : statuses) {
            names.add(status.name);
        }

        return names;
    }

    public class QuestionStatus {
        public String name;
        public String code;

        public QuestionStatus(String code, String name) {
            this.code = code;
            this.name = name;
        }
    }
}
