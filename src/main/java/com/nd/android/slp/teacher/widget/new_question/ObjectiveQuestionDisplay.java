/*
 * Draws a question answered by choosing options: its body under a heading, then a read-only option
 * group in which the student's answer is checked and the standard answer is marked.
 * displayQuestion takes the item at mSubQuestionIndex and calls showQuestionBody before
 * showQuestionAnswer, so the body view is added first. The mode (0 or 1) and the belong-complex
 * flag decide the headings, whether the student answer is read, and which mark item it comes from.
 */
package com.nd.android.slp.teacher.widget.new_question;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.android.slp.teacher.biz.IntentHelp;
import com.nd.android.slp.teacher.entity.mark.QuestionMarkItemInfo;
import com.nd.android.slp.teacher.entity.question.QuestionItemInfo;
import com.nd.android.slp.teacher.utils.EmptyUtil;
import com.nd.android.slp.teacher.utils.StringUtil;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.component.quiz.option.OptionItemGroup;
import com.nd.sdp.component.quiz.option.data.QuizOption;
import com.nd.smartcan.commons.util.language.StringUtils;
import com.zen.android.rt.RichTextView;

import java.util.List;

public class ObjectiveQuestionDisplay extends BaseQuestionDisplay{

    public ObjectiveQuestionDisplay(QuestionAndMarkInfo markInfo) {
        super(markInfo);
    }

    @Override
    void beforeDisplay(QuestionContainView parent) {
        if(!EmptyUtil.isEmpty(mQuestion.getQuestionItemList())){
            parent.getContext();
            mQuestion.getSubQuestionItemInfo(mSubQuestionIndex);
        }
    }

    @Override
    void displayQuestion(QuestionContainView parent) {
        if((mQuestion.isBelongComplex()) && (mQuestion.getCurrentMode() == 0)){
            // a sub question of a complex question shows nothing in mode 0
        }else {
            if(!EmptyUtil.isEmpty(mQuestion.getQuestionItemList())){
                // A null item adds no views at all.
                QuestionItemInfo questionItem = mQuestion.getSubQuestionItemInfo(mSubQuestionIndex);
                if(questionItem != null){
                    showQuestionBody(parent, questionItem);
                    showQuestionAnswer(parent, questionItem);
                }
            }
        }
    }

    @Override
    void afterDisplay(QuestionContainView parent) {
    }

    protected void showQuestionBody(QuestionContainView parent, QuestionItemInfo questionItem){
        String queType = null;
        String queTip = null;
        Context context = parent.getContext();

        // For index 1, a sub question gets the label "(2)" plus the type name and no tip. A
        // standalone question gets only a tip: the stem string in mode 0 and the type name
        // otherwise.
        if(mQuestion.isBelongComplex()){
            queType = StringUtil.concat("(", String.valueOf(mSubQuestionIndex + 1), ")",
                    QuestionUtils.getQuestionTypeName(context,questionItem.getQuestion_type()));
        }else{
            if(mQuestion.getCurrentMode() == 0){
                queTip = context.getString(R.string.slp_correctwidget_question_stem);
            }else{
                queTip = QuestionUtils.getQuestionTypeName(context,questionItem.getQuestion_type());
            }
        }

        View questionBodyView = QuestionUtils.getCommonView(context, questionItem.getBody(), queTip, queType);

        parent.addQuestionBody(questionBodyView);
    }

    protected void showQuestionAnswer(QuestionContainView parent, QuestionItemInfo questionItem) {

        String answerTip = null;
        int queIndex = 0;
        Context context = parent.getContext();

        // Only mode 0 gets the student-answer caption; with no caption, the tip and its border
        // image are hidden below.
        if(mQuestion.getCurrentMode() == 0){
            answerTip = context.getString(R.string.slp_correctwidget_student_answer);
        }

        // A standalone question always reads mark item 0. Inside a complex question, mode 1 uses
        // -1, which the answer view treats as "no student answer"; any other mode uses the
        // sub-question index.
        if(mQuestion.isBelongComplex()){

            if(mQuestion.getCurrentMode() == 1){
                queIndex = -1;
            }else{
                queIndex = mSubQuestionIndex;
            }
        }


        View answerView = getObjectiveUserAnswerView(context, questionItem, answerTip, queIndex);

        parent.addView(answerView);
    }


    private View getObjectiveUserAnswerView(Context context, QuestionItemInfo questionItem, String answerTips, int queIndex){

        List<String> options = questionItem.getOptions();

        View convertView = LayoutInflater.from(context).inflate(R.layout.view_common_answer, null);

        OptionItemGroup tvAnswerContent = (OptionItemGroup) convertView.findViewById(R.id.tv_answer_content);

        TextView tvAnswerTip = (TextView) convertView.findViewById(R.id.tv_answer_tip);

        ImageView ivAnswerBolder = (ImageView) convertView.findViewById(R.id.iv_answer_bolder);

        // The caption and the border image are shown or hidden together.
        if(EmptyUtil.isEmpty(answerTips)){
            tvAnswerTip.setVisibility(View.GONE);
            ivAnswerBolder.setVisibility(View.GONE);
        }else{
            tvAnswerTip.setVisibility(View.VISIBLE);
            ivAnswerBolder.setVisibility(View.VISIBLE);
            tvAnswerTip.setText(answerTips);
        }


        String userAnswer = "";

        // In mode 1, userAnswer stays empty, so no option is checked.
        if(mQuestion.getCurrentMode() != 1){
            List<QuestionMarkItemInfo> subs = mQuestion.getMarkItemList();

            // An index of -1 or one past the end of the mark list leaves the answer empty.
            if(subs != null && subs.size() > 0 && queIndex != -1 && queIndex < subs.size()){
                userAnswer = subs.get(queIndex).getAnswer();
            }

            // judge questions map their answer onto option A or B
            if(30 == questionItem.getQuestion_type()
                    && !StringUtils.isEmpty(userAnswer)) {
                // Only the exact literal 对 becomes A; any other non-empty answer becomes B, and an
                // empty answer stays empty.
                if(userAnswer.equals("对")){
                    userAnswer= "A";
                }else{
                    userAnswer="B";
                }
            }
        }

        int type = QuestionUtils.getAnswerQuestionType(questionItem.getQuestion_type());

        // Without options, no option group is built and the view holds only the tip.
        if(options != null && options.size() > 0){
            String[] ars = new String[options.size()];
            for (int i = 0, j = options.size(); i < j; i++) {
                // Each option's markup goes through tagProcess before it is handed to the option
                // group.
                ars[i] = QuestionUtils.tagProcess(options.get(i));
            }

            String standardAnswer = questionItem.getAnswer();
            // The standard answer gets the same letter mapping, so the checked and marked values
            // compare as letters.
            if(30 == questionItem.getQuestion_type()){
                if(standardAnswer.equals("对")){
                    standardAnswer= "A";
                }else{
                    standardAnswer="B";
                }
            }
            // A final copy lets the anonymous listener below capture the context.
            final Context c = context;
            // enabled(false) keeps the group read-only; checkByStr shows the student's choice and
            // markByStr shows the standard answer.
            QuizOption qvOption = new QuizOption.Builder(type)
                    .enabled(false)
                    .content(ars)
                    .checkByStr(userAnswer)
                    .markByStr(standardAnswer)
                    .setOnLatexClickListener(new RichTextView.OnLatexClickListener() {
                        {
                        }

                        @Override
                        public void onLatexClick(String latex) {
                            // Tapping a formula opens a LaTeX preview, and a null formula is
                            // ignored.
                            if (latex != null) {
                                IntentHelp.toLatexPreview(c, latex);
                            }
                        }
                    })
                    .build();

            tvAnswerContent.buildOptions(qvOption);
        }

        return convertView;
    }
}
