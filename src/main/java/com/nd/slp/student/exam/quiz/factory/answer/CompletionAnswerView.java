/*
 * Renders one numbered text field per blank of a fill-in question, followed by the shared
 * attachment grid. Each field is prefilled from the first value of the matching completion answer.
 * In normal-response mode a watcher writes each edit back into the QuizDataConfig by blank index
 * and notifies the answer listener; in other modes the fields are disabled.
 */
package com.nd.slp.student.exam.quiz.factory.answer;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.student.exam.network.bean.ExamAnswerSsCompletionBean;
import com.nd.slp.student.exam.quiz.QuizDataConfig;
import com.nd.slp.student.exam.quiz.QuizMode;
import com.nd.slp.student.exam.util.ExamUtil;
import com.nd.slp.student.exam.util.ViewGenerateIdSupport;

import java.util.List;

/**
 *
 * 填空题型的答案填充
 */
public class CompletionAnswerView extends AbstractAnswerView {

    public CompletionAnswerView() {
    }

    @Override
    public void createView(ViewGroup vg, QuizDataConfig data) {
        // The number of fields comes from the question, not the answers. The answer list may be
        // null or shorter, and those blanks start empty.
        int completionCount = ExamUtil.getCompletionCount(data.getSubQuestion());
        boolean canResponse = QuizMode.isNormalResponse(data.getMode());
        List<ExamAnswerSsCompletionBean> completionAnswerList = data.getCompletionAnswerList();
        for (int i = 0; i < completionCount; i++) {
            ViewGroup viewGroup = (ViewGroup) LayoutInflater.from(data.getContext()).inflate(R.layout.slp_quiz_completion_input, vg, false);
            vg.addView(viewGroup);
            TextView tvCompletionIndex = (TextView) viewGroup.findViewById(R.id.tv_index);
            EditText etAnswer = (EditText) viewGroup.findViewById(R.id.et_input);
            // All fields come from one layout with the same id, so each gets a fresh id and state
            // saving is disabled. This keeps Android's view-state restore from copying one blank's
            // text into another.
            etAnswer.setId(ViewGenerateIdSupport.generateViewId());
            etAnswer.setSaveEnabled(false);
            // Labels are 1-based, so i = 0 shows 【1】.
            tvCompletionIndex.setText("【" + (i + 1) + "】");
            if (completionAnswerList != null && i < completionAnswerList.size()) {
                ExamAnswerSsCompletionBean completionBean = completionAnswerList.get(i);
                // Only the first value of a completion answer is shown, and a null entry is
                // skipped.
                if (completionBean != null && completionBean.getValue().size() > 0) {
                    etAnswer.setText(completionBean.getValue().get(0));
                }
            }
            // The watcher is added after setText, so filling in the saved text is not reported
            // back as a user edit.
            if (canResponse) {
                etAnswer.setHint(R.string.slp_quiz_input_hint);
                etAnswer.setEnabled(true);
                TextWatcher mTextWatcher = new CompletionTextWatcher(data, i);
                etAnswer.addTextChangedListener(mTextWatcher);
            } else {
                etAnswer.setHint("");
                etAnswer.setEnabled(false);
            }
        }
        // The attachment grid is appended after all blanks.
        createImageAnswerView(vg, data);
    }

    @Override
    public void destroy() {

    }

    private class CompletionTextWatcher implements TextWatcher {

        private final QuizDataConfig mData;
        /**
         * Zero-based index of the blank this watcher writes to.
         */
        private int mCompletionIndex;

        public CompletionTextWatcher(QuizDataConfig data, int CompletionIndex) {
            this.mData = data;
            this.mCompletionIndex = CompletionIndex;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Every change writes the field's whole current text to this blank's slot.
            if (s != null) {
                mData.setCompletionSubAnswer(mCompletionIndex, s.toString());
                if (mData.getAnswerListener() != null) {
                    mData.getAnswerListener().onAnswerChange(mData);
                }
            }
        }

    }

}
