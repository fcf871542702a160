/*
 * Displays an objective, choice-style question or sub-question: the stem, then a read-only option
 * group showing the student's choice and the standard answer. displayQuestion looks up the item at
 * the current sub-question index and calls showQuestionBody, then showQuestionAnswer. The label,
 * the answer index and whether a student answer is shown all depend on the question mode and on
 * whether the question sits inside a composite.
 */
package com.nd.slp.exam.teacher.widget.new_question;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.component.quiz.option.OptionItemGroup;
import com.nd.sdp.component.quiz.option.data.QuizOption;
import com.nd.slp.exam.teacher.biz.IntentHelp;
import com.nd.slp.exam.teacher.entity.mark.QuestionMarkItemInfo;
import com.nd.slp.exam.teacher.entity.question.QuestionItemInfo;
import com.nd.slp.exam.teacher.utils.EmptyUtil;
import com.nd.slp.exam.teacher.utils.StringUtil;
import com.nd.smartcan.commons.util.language.StringUtils;
import com.zen.android.rt.RichTextView;

import java.util.List;

/**
 * 客观题显示实现类
 *
 */
public class ObjectiveQuestionDisplay extends BaseQuestionDisplay {

    public ObjectiveQuestionDisplay(QuestionAndMarkInfo question) {
        super(question);
    }

    @Override
    void beforeDisplay(QuestionContainView container) {
        if (!EmptyUtil.isEmpty(mQuestion.getQuestionItemList())) {
            container.getContext();
            mQuestion.getSubQuestionItemInfo(mSubQuestionIndex);
        }
    }

    /**
     * Nothing is drawn when the item list is empty or when a composite sub-question is shown in
     * mode 0; a standalone question is drawn in every mode, and a composite sub-question in any
     * other mode.
     */
    @Override
    void displayQuestion(QuestionContainView container) {
        // 如果没有题目内容，不显示题目
        if ((!mQuestion.isBelongComplex() || mQuestion.getCurrentMode() != 0) &&
                !EmptyUtil.isEmpty(mQuestion.getQuestionItemList())) {
            QuestionItemInfo curQuestion = mQuestion.getSubQuestionItemInfo(mSubQuestionIndex);
            if (curQuestion != null) {
                showQuestionBody(container, curQuestion);
                showQuestionAnswer(container, curQuestion);
            }
        }
    }

    @Override
    void afterDisplay(QuestionContainView container) {

    }

    @Override
    public void onDestroy() {

    }

    /**
     * Exactly one label is set: a composite sub-question gets a numbered type heading and no tip,
     * while a standalone question gets a tip only.
     */
    protected void showQuestionBody(QuestionContainView container, QuestionItemInfo questionItemInfo) {
        // 若是组合题中的小题，显示：(1) "单项选择题"
        // 如果不是组合题中的小题，而且是解答模式，显示："题干"
        // 如果不是组合题中的小题，而且是预览模式，显示："题型"，例如：单项选择题
        Context context = container.getContext();
        boolean isBelongComplex = mQuestion.isBelongComplex();
        String commonViewTip = null;
        String commonViewQueType = null;
        if (isBelongComplex) {
            // Numbering is one-based, so sub-question index 1 becomes "(2)" followed by the type
            // name.
            commonViewQueType = StringUtil.concat("(", String.valueOf(mSubQuestionIndex + 1), ")",
                                                  QuestionUtils.getQuestionTypeName(context, questionItemInfo.getQuestion_type()));
        } else {
            if (mQuestion.getCurrentMode() == 0) {
                commonViewTip = context.getString(R.string.slp_te_correctwidget_question_stem);
            } else {
                commonViewTip = QuestionUtils.getQuestionTypeName(context, questionItemInfo.getQuestion_type());
            }
        }
        View questionBodyView = QuestionUtils.getCommonView(context,
                                                            questionItemInfo.getBody(),
                                                            commonViewTip,
                                                            commonViewQueType);
        container.addQuestionBody(questionBodyView);
    }

    /**
     * The student-answer tip appears only in mode 0, and the answer index stays 0 for a standalone
     * question.
     */
    protected void showQuestionAnswer(QuestionContainView container, QuestionItemInfo questionItemInfo) {
        String answerViewTip = null;
        int answerViewQueIndex = 0;
        Context context = container.getContext();
        if (mQuestion.getCurrentMode() == 0) {
            answerViewTip = context.getString(R.string.slp_te_correctwidget_student_answer);
        }
        // 组合题中的小题，需要传入实际的答案位置索引值
        if (mQuestion.isBelongComplex()) {
            // 预览模式下，答案为空，传入一个不存在的值    -1
            // 答题模式下，可能是不存在的值，判断由方法内部自己完成
            answerViewQueIndex = mQuestion.getCurrentMode() == 1 ? -1 : mSubQuestionIndex;
        }
        View userAnswerView = getObjectiveUserAnswerView(context, questionItemInfo, answerViewTip, answerViewQueIndex);
        container.addView(userAnswerView);
    }

    /**
     * 获取客观题用户答案View
     */
    private View getObjectiveUserAnswerView(final Context context, QuestionItemInfo questionItemInfo, String tips, int index) {

        // Builds the answer view from a layout; the option group is filled only when the item has
        // options, otherwise only the tip area is shown.
        List<String> options = questionItemInfo.getOptions();
        View view = LayoutInflater.from(context).inflate(R.layout.slp_te_view_common_answer, null);
        OptionItemGroup studentAnswer = (OptionItemGroup) view.findViewById(R.id.tv_answer_content);
        TextView quetionTip = ((TextView) view.findViewById(R.id.tv_answer_tip));
        ImageView bolder = (ImageView) view.findViewById(R.id.iv_answer_bolder);
        // The tip text and its border are hidden or shown together.
        if (EmptyUtil.isEmpty(tips)) {
            quetionTip.setVisibility(View.GONE);
            bolder.setVisibility(View.GONE);
        } else {
            quetionTip.setVisibility(View.VISIBLE);
            bolder.setVisibility(View.VISIBLE);
            quetionTip.setText(tips);
        }
        // The student answer stays empty in mode 1; otherwise it is read from the mark item at
        // index, and -1 or an index past the end of the list also leaves it empty.
        String userAnswer = "";
        if (mQuestion.getCurrentMode() != 1) {
            List<QuestionMarkItemInfo> subs = mQuestion.getMarkItemList();
            if (subs != null && subs.size() > 0 && index != -1 && index < subs.size()) {
                userAnswer = subs.get(index).getAnswer();
            }
            // 判断题答案为对或者错，需要转为A/B传入
            if (30 == questionItemInfo.getQuestion_type()) {
                // Any non-empty answer other than "对" becomes B, so a filled answer is always A or
                // B; an empty answer stays empty.
                if (!StringUtils.isEmpty(userAnswer)) {

                    if (userAnswer.equals("对")) {
                        userAnswer = "A";
                    } else {
                        userAnswer = "B";
                    }

                }
            }
        }

        // The display kind passed to the option builder is derived from the question type by
        // QuestionUtils.
        int type = QuestionUtils.getAnswerQuestionType(questionItemInfo.getQuestion_type());
        if (options != null && options.size() > 0) {
            // Each option's markup goes through tagProcess before it becomes option content,
            // keeping the list order.
            String[] ars = new String[options.size()];
            int j = options.size();
            for (int i = 0; i < j; i++) {
                String element = options.get(i);
                ars[i] = QuestionUtils.tagProcess(element);
            }

            // The standard answer gets the same true/false mapping as the student answer, so both
            // refer to the same two options.
            String standardAnswer = questionItemInfo.getAnswer();
            if (30 == questionItemInfo.getQuestion_type()) {
                if (standardAnswer.equals("对")) {
                    standardAnswer = "A";
                } else {
                    standardAnswer = "B";
                }
            }
            // The group is built disabled, so it only shows the student's choice through
            // checkByStr and the standard answer through markByStr.
            QuizOption option = new QuizOption.Builder(type)
                    .enabled(false)
                    .content(ars)
                    .checkByStr(userAnswer)
                    .markByStr(standardAnswer)
                    .setOnLatexClickListener(new RichTextView.OnLatexClickListener() {
                        @Override
                        public void onLatexClick(String latex) {
                            // Tapping a formula opens a preview of its LaTeX source; a null source
                            // is ignored.
                            if (latex != null) {
                                IntentHelp.toLatexPreview(context, latex);
                            }
                        }
                    })
                    .build();
            studentAnswer.buildOptions(option);
        }

        return view;
    }
}
