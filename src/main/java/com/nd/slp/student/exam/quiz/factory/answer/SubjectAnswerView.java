/*
 * Shows a single text field for a subjective answer, followed by the shared attachment grid. The
 * field is prefilled with the stored answer. In normal-response mode a watcher copies every edit
 * into the QuizDataConfig and notifies the answer listener; otherwise the field is disabled and
 * has no hint.
 */
package com.nd.slp.student.exam.quiz.factory.answer;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.EditText;

import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.student.exam.quiz.QuizDataConfig;
import com.nd.slp.student.exam.quiz.QuizMode;

/**
 *
 * 主观题型的答案填充
 */
public class SubjectAnswerView extends AbstractAnswerView {

    public SubjectAnswerView() {
    }

    @Override
    public void createView(ViewGroup vg, QuizDataConfig data) {
        EditText etAnswer = (EditText) LayoutInflater.from(data.getContext()).inflate(R.layout.slp_quiz_subject_input, vg, false);
        vg.addView(etAnswer);
        // The text is set before the watcher is attached, so prefilling is not reported as a
        // change.
        etAnswer.setText(data.getSubAnswer());
        boolean canResponse = QuizMode.isNormalResponse(data.getMode());
        if (canResponse) {
            etAnswer.setHint(R.string.slp_quiz_input_hint);
            etAnswer.setEnabled(true);
            TextWatcher mTextWatcher = new SubjectTextWatcher(data);
            etAnswer.addTextChangedListener(mTextWatcher);
        } else {
            etAnswer.setHint("");
            etAnswer.setEnabled(false);
        }
        // The attachment grid goes below the text field.
        createImageAnswerView(vg, data);
    }

    @Override
    public void destroy() {

    }

    /**
     * Keeps the config's answer in step with the field.
     */
    private class SubjectTextWatcher implements TextWatcher {

        private final QuizDataConfig mData;

        public SubjectTextWatcher(QuizDataConfig data) {
            this.mData = data;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // The full text replaces the stored answer on each change, so clearing the field
            // stores "".
            if (s != null) {
                mData.setSubAnswer(s.toString());
                if (mData.getAnswerListener() != null) {
                    mData.getAnswerListener().onAnswerChange(mData);
                }
            }
        }

    }

}
