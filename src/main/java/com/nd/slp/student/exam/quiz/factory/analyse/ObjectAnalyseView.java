/*
 * Writes the analysis line for objective questions into one TextView. The line is the standard
 * answer followed by a verdict on the user's answer, in two colours. The standard part comes from
 * the analysis answer, but only for choice and judgment types. The user part is added only in
 * VIEW_ANALYSE mode and depends on the marked answer status. getUserAnswerSpan then colours the
 * user part by that same status.
 */
package com.nd.slp.student.exam.quiz.factory.analyse;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.student.exam.SlpExamConstant;
import com.nd.slp.student.exam.network.bean.ExamQuestionAnalysisSubBean;
import com.nd.slp.student.exam.network.bean.ExamQuestionMarkedBean;
import com.nd.slp.student.exam.network.bean.ExamQuestionSubBean;
import com.nd.slp.student.exam.quiz.QuizDataConfig;
import com.nd.slp.student.exam.quiz.QuizMode;
import com.nd.slp.student.exam.quiz.factory.IViewCreator;

public class ObjectAnalyseView implements IViewCreator {

    public ObjectAnalyseView() {
    }

    @Override
    public void createView(ViewGroup vg, QuizDataConfig data) {
        // The layout's root must be a TextView, because it is cast directly.
        TextView tvAnalyse = (TextView) LayoutInflater.from(data.getContext()).inflate(R.layout.slp_quiz_object_analyse,
                vg, false);
        vg.addView(tvAnalyse);

        String standardAnswerStr = getObjectStandardAnswerContent(data);
        String userAnswerStr = "";
        // In VIEW_SUBMIT_ANALYSE the user part stays empty, so the second span covers an empty
        // range.
        if (QuizMode.VIEW_ANALYSE == data.getMode()) {
            userAnswerStr = getObjectUserAnswerContent(data);
        }
        SpannableString answerResultStr = new SpannableString(standardAnswerStr + userAnswerStr);
        // The spans split the text at the standard part's length. For example, a 9-character
        // standard part and a 6-character user part give spans 0–9 and 9–15.
        answerResultStr.setSpan(new ForegroundColorSpan(data.getContext().getResources().getColor(R.color.slp_main_text)), 0,
                standardAnswerStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        answerResultStr.setSpan(getUserAnswerSpan(data), standardAnswerStr.length(),
                answerResultStr.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvAnalyse.setText(answerResultStr);
    }

    @Override
    public void destroy() {
    }

    /**
     * Returns the formatted standard-answer string, which is never empty. Any type other than
     * choice or judgment, or missing analysis data, formats an empty answer into it. When analysis
     * data exists, the sub question must be non-null.
     */
    protected String getObjectStandardAnswerContent(QuizDataConfig data) {
        ExamQuestionSubBean questionSubBean = data.getSubQuestion();
        ExamQuestionAnalysisSubBean analysisSubBean = data.getSubAnalyse();
        String standardAnswerStr = "";
        if (analysisSubBean != null) {
            int questionType = questionSubBean.getQuestion_type();
            switch (questionType) {
                case SlpExamConstant.ELearningQuestionType.SINGLE_CHOICE:
                case SlpExamConstant.ELearningQuestionType.MULTIPLE_CHOICE:
                case SlpExamConstant.ELearningQuestionType.INDEFINITE_CHOICE:
                case SlpExamConstant.ELearningQuestionType.JUDGMENT:
                    standardAnswerStr = analysisSubBean.getAnswer();
                    break;
                default:
                    break;
            }
        }
        return data.getContext().getString(R.string.slp_quiz_explain_standard_answer_format, standardAnswerStr);
    }

    /**
     * Starts from the user's raw sub answer and returns an empty string when there is no marked
     * bean. For objective types, a known status replaces the raw answer with an undo, right or
     * error message. Other types and unknown statuses keep the raw answer.
     */
    protected String getObjectUserAnswerContent(QuizDataConfig data) {
        ExamQuestionSubBean questionSubBean = data.getSubQuestion();
        ExamQuestionMarkedBean.SubBean markedSubBean = data.getSubMarked();
        String userAnswerStr = data.getSubAnswer();
        if (markedSubBean == null) {
            userAnswerStr = "";
        } else {
            int questionType = questionSubBean.getQuestion_type();
            switch (questionType) {
                case SlpExamConstant.ELearningQuestionType.SINGLE_CHOICE:
                case SlpExamConstant.ELearningQuestionType.MULTIPLE_CHOICE:
                case SlpExamConstant.ELearningQuestionType.INDEFINITE_CHOICE:
                case SlpExamConstant.ELearningQuestionType.JUDGMENT:
                    switch (markedSubBean.getQuestion_answer_status()) {
                        // not do
                        case SlpExamConstant.QuestionAnswerStatus.UNDO:
                            userAnswerStr = data.getContext().getString(R.string.slp_quiz_explain_user_answer_undo);
                            break;
                        // correct
                        case SlpExamConstant.QuestionAnswerStatus.CORRECT:
                            userAnswerStr = data.getContext().getString(R.string.slp_quiz_explain_user_answer_right);
                            break;
                        // incorrect
                        case SlpExamConstant.QuestionAnswerStatus.WRONG:
                            // Only the wrong case puts the user's own answer into the message.
                            userAnswerStr = data.getContext().getString(R.string.slp_quiz_explain_user_answer_error, data
                                    .getSubAnswer());
                            break;
                        default:
                            break;
                    }
                    break;
                default:
                    break;
            }
        }
        return userAnswerStr;
    }

    /**
     * Uses status 0 when there is no marked bean. Correct gets green and undone or wrong gets red.
     * Any other status leaves the span null.
     */
    private ForegroundColorSpan getUserAnswerSpan(QuizDataConfig data) {
        int result = 0;
        ExamQuestionMarkedBean.SubBean markedSubBean = data.getSubMarked();
        if (markedSubBean != null) {
            result = markedSubBean.getQuestion_answer_status();
        }

        ForegroundColorSpan userAnswerSpan = null;
        switch (result) {
            // correct
            case SlpExamConstant.QuestionAnswerStatus.CORRECT:
                userAnswerSpan = new ForegroundColorSpan(Color.parseColor("#57ad3d"));
                break;
            // not do or incorrect
            case SlpExamConstant.QuestionAnswerStatus.UNDO:
            case SlpExamConstant.QuestionAnswerStatus.WRONG:
                userAnswerSpan = new ForegroundColorSpan(Color.parseColor("#f15a5a"));
                break;
            default:
                break;
        }
        return userAnswerSpan;
    }
}
