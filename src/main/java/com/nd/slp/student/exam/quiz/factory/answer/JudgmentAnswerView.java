/*
 * Shows a true/false question as a two-option group labelled "对" and "错" at positions A and B.
 * Stored answers use the words while the option view uses letters. answerConvertIndex and
 * indexConvertAnswer translate between the two through a pair of parallel arrays. Building the
 * view converts the stored and standard answers to letters, and each click converts the chosen
 * letter back to a word before storing it and notifying the listener.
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
import com.nd.slp.student.exam.network.bean.ExamQuestionSubBean;
import com.nd.slp.student.exam.quiz.QuizDataConfig;
import com.nd.slp.student.exam.quiz.factory.IViewCreator;
import com.nd.slp.student.exam.util.EmptyUtil;
import com.nd.slp.student.exam.util.ExamUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 判断题型的答案填充。该类型按照选项的填充方式来填充：A（代表正确），B（代表错误）
 * 但是需要进行与具体答案的转换，转换的规则定义在JUDGE_OPTION_ANSWER中
 */
public class JudgmentAnswerView implements IViewCreator {

    /**
     * The two arrays are paired by position: "对" goes with "A" and "错" goes with "B". Changing one
     * array requires changing the other.
     */
    private final String[] JUDGE_OPTION_ANSWER = {"对", "错"};
    private final String[] JUDGE_OPTION_INDEX = {"A", "B"};

    public JudgmentAnswerView() {
    }

    @Override
    public void createView(ViewGroup vg, QuizDataConfig data) {
        OptionItemGroup optionView = (OptionItemGroup) LayoutInflater.from(data.getContext()).inflate(R.layout.slp_quiz_option_group, vg, false);
        vg.addView(optionView);
        String userAnswer = data.getSubAnswer();
        // The question bean is used only to pick the option type.
        ExamQuestionSubBean questionBean = data.getSubQuestion();
        List<String> options = new ArrayList<>();
        options.add(JUDGE_OPTION_ANSWER[0]);
        options.add(JUDGE_OPTION_ANSWER[1]);
        // A stored "对" becomes "A" for checkByStr; an empty or unrecognised answer becomes null.
        userAnswer = answerConvertIndex(userAnswer);
        int type = ExamUtil.getOptionQuestionType(questionBean.getQuestion_type());
        String[] optionsArr = new String[options.size()];
        options.toArray(optionsArr);
        QuizOption.Builder optionBuilder = new QuizOption.Builder(type)
                .content(optionsArr)
                .checkByStr(userAnswer);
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
                    // The standard answer is converted the same way, so "错" marks option B.
                    String standardAnswer = answerConvertIndex(data.getSubAnalyse().getAnswer());
                    optionBuilder.markByStr(standardAnswer);
                }
                break;
            default:
                break;
        }
        QuizOption option = optionBuilder.build();
        optionView.buildOptions(option);
        OptionItemClickListener itemClickListener = new OptionItemClickListener(data);
        // Exactly two children, one per judgement option, share one listener.
        for (int i = 0; i < options.size(); i++) {
            optionView.getChildAt(i).setOnClickListener(itemClickListener);
        }
    }

    @Override
    public void destroy() {
    }

    /**
     * Stores the word for the clicked option. Any click replaces the answer outright, whatever the
     * option's checked state.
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
            // Index 1 gives 'B', which indexConvertAnswer turns into "错".
            String indexAnswer = String.valueOf((char) (index + 'A'));
            String userAnswer = indexConvertAnswer(indexAnswer);
            mData.setSubAnswer(userAnswer);
            if (mData.getAnswerListener() != null) {
                mData.getAnswerListener().onAnswerChange(mData);
            }
        }

    }

    /**
     * 对错转A/B
     */
    private String answerConvertIndex(String answer) {
        // Linear search over the words; null, empty or unmatched input returns null.
        if (!EmptyUtil.isEmpty(answer)) {
            for (int i = 0; i < JUDGE_OPTION_ANSWER.length; i++) {
                if (answer.equals(JUDGE_OPTION_ANSWER[i])) {
                    return JUDGE_OPTION_INDEX[i];
                }
            }
        }
        return null;
    }

    /**
     * A/B字符串转对错
     */
    private String indexConvertAnswer(String indexAnswer) {
        // The inverse lookup; any letter other than "A" or "B" returns null.
        if (!EmptyUtil.isEmpty(indexAnswer)) {
            for (int i = 0; i < JUDGE_OPTION_INDEX.length; i++) {
                if (indexAnswer.equals(JUDGE_OPTION_INDEX[i])) {
                    return JUDGE_OPTION_ANSWER[i];
                }
            }
        }
        return null;
    }
}
