/*
 * Builds the option list for choice questions, storing answers as strings of option letters such
 * as "AC". It inflates an OptionItemGroup, fills it from the sub-question's options and pre-checks
 * the stored answer. It then enables or marks the options according to the quiz mode. A single
 * inner listener is attached to every option child; on each click it rewrites the answer string in
 * the QuizDataConfig and notifies the answer listener.
 */
package com.nd.slp.student.exam.quiz.factory.answer;

import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.component.quiz.option.OptionItemGroup;
import com.nd.sdp.component.quiz.option.OptionItemView;
import com.nd.sdp.component.quiz.option.data.QuizOption;
import com.nd.sdp.slp.common.utils.Log;
import com.nd.sdp.slp.sdk.view.LatexPreviewActivity;
import com.nd.slp.student.exam.network.bean.ExamQuestionSubBean;
import com.nd.slp.student.exam.quiz.QuizDataConfig;
import com.nd.slp.student.exam.quiz.factory.IViewCreator;
import com.nd.slp.student.exam.quiz.factory.question.QuestionView;
import com.nd.slp.student.exam.util.EmptyUtil;
import com.nd.slp.student.exam.util.ExamUtil;
import com.zen.android.rt.RichTextView;

import java.util.List;

/**
 *
 * 选择题型的答案填充
 */
public class ChoiceAnswerView implements IViewCreator {

    public ChoiceAnswerView() {
    }

    @Override
    public void createView(ViewGroup vg, @NonNull QuizDataConfig data) {
        OptionItemGroup optionView = (OptionItemGroup) LayoutInflater.from(data.getContext()).inflate(R.layout.slp_quiz_option_group, vg, false);
        vg.addView(optionView);
        String userAnswer = data.getSubAnswer();
        ExamQuestionSubBean questionBean = data.getSubQuestion();
        List<String> options = questionBean.getOptions();
        // With a null or empty option list the group is still added but stays empty, and no click
        // listeners are attached.
        if (!EmptyUtil.isEmpty(options)) {
            // Each entry in the list returned by getOptions is replaced in place with its
            // tagProcess result before being handed to the builder.
            for (int i = 0; i < options.size(); i++) {
                options.set(i, QuestionView.tagProcess(options.get(i)));
            }
            int type = ExamUtil.getOptionQuestionType(questionBean.getQuestion_type());
            String[] optionsArr = new String[options.size()];
            options.toArray(optionsArr);
            // checkByStr receives the stored answer letters, so options chosen earlier appear
            // checked when the view is rebuilt.
            QuizOption.Builder optionBuilder = new QuizOption.Builder(type)
                    .content(optionsArr)
                    .checkByStr(userAnswer)
                    .setOnLatexClickListener(new RichTextView.OnLatexClickListener() {
                        {
                        }

                        @Override
                        public void onLatexClick(String latex) {
                            // A tapped formula opens the LaTeX preview activity through the
                            // config's context; a null formula is ignored.
                            if (latex != null) {
                                Log.d("~~~latex", latex);
                                data.getContext().startActivity(LatexPreviewActivity.getIntent(data.getContext(), latex,
                                        data.getContext().getString(R.string.slp_latex_zoom)));
                            }
                        }
                    });
            // Only NORMAL_RESPONSE enables input. The two analyse modes also mark the standard
            // answer when analysis data exists, and any other mode leaves the builder's default
            // state.
            switch (data.getMode()) {
                case NORMAL_RESPONSE:
                    optionBuilder.enabled(true);
                    break;
                case REVIEW_RESPONSE:
                    optionBuilder.enabled(false);
                    break;
                case VIEW_ANALYSE:
                case VIEW_SUBMIT_ANALYSE:
                    optionBuilder.enabled(false);
                    if (data.getSubAnalyse() != null) {
                        optionBuilder.markByStr(data.getSubAnalyse().getAnswer());
                    }
                    break;
                default:
                    break;
            }
            QuizOption option = optionBuilder.build();
            optionView.buildOptions(option);
            OptionItemClickListener itemClickListener = new OptionItemClickListener(data);
            // Child position i is paired with option i, and one listener instance is shared by all
            // children.
            for (int i = 0; i < options.size(); i++) {
                optionView.getChildAt(i).setOnClickListener(itemClickListener);
            }
        }
    }

    @Override
    public void destroy() {

    }

    /**
     * Turns a click on an option into an update of the stored letter string.
     */
    private class OptionItemClickListener implements View.OnClickListener {

        private final QuizDataConfig mData;

        public OptionItemClickListener(@NonNull QuizDataConfig data) {
            this.mData = data;
        }

        @Override
        public void onClick(View v) {
            OptionItemView itemView = (OptionItemView) v;
            int index = itemView.getOptionItemViewId();
            // The option index maps to a letter by offset from 'A', for example 0 gives "A" and 2
            // gives "C".
            String userAnswer = String.valueOf((char) (index + 'A'));
            boolean checked = itemView.getOptionState();
            Log.e("ChoiceAnswerView", "checked=" + checked);
            String oldAnswer = mData.getSubAnswer();
            // For single choice, or when no answer exists yet, the answer becomes just the clicked
            // letter, or "" if the option ended unchecked.
            if (ExamUtil.isSingleChoiceQuestion(mData.getQuestionType()) || oldAnswer == null) {
                oldAnswer = checked ? userAnswer : "";
                mData.setSubAnswer(oldAnswer);
            } else {
                String newAnswer;
                // For multiple choice, checking C on "A" gives "AC", and unchecking A on "AC"
                // gives "C". Letters are appended in click order, so "CA" is also possible.
                if (checked) {
                    newAnswer = oldAnswer.concat(userAnswer);
                } else {
                    newAnswer = oldAnswer.replace(userAnswer, "");
                }
                mData.setSubAnswer(newAnswer);
            }
            // The listener is optional and is called after the answer is already stored.
            if (mData.getAnswerListener() != null) {
                mData.getAnswerListener().onAnswerChange(mData);
            }
        }

    }

}
