/*
 * Builds an exam answer card as a table of numbered question cells grouped under part titles.
 * onCreate unpacks the exam status, the combined exam data and the current question id from the
 * arguments. onViewCreated then calls addRows, which walks the paper's parts in order, skips
 * questions with no answer bean, and lays out the rest five per row. Each cell's background level
 * and text color depend on the exam status, the question's answer or marking state, and whether it
 * is the current question. While the status is Ready, a marker icon is also shown for flagged
 * questions, and clicks are reported to the hosting context through
 * OnQuestionCardInteractionListener.
 */
package com.nd.slp.student.exam.fragment;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.binding.BaseBindingFragment;
import com.nd.slp.student.exam.network.CombineResponseBean;
import com.nd.slp.student.exam.network.bean.ExamAnswerBean;
import com.nd.slp.student.exam.network.bean.ExamMineBean;
import com.nd.slp.student.exam.network.bean.ExamMineUserDataPaperBean;
import com.nd.slp.student.exam.network.bean.ExamQuestionMarkedBean;
import com.nd.slp.student.exam.service.ExamQuestionMarkService;
import com.nd.slp.student.exam.util.ExamUtil;

import java.util.List;

/**
 * 答题卡
 * Activities that create an instance of this fragment must implement
 * the {@link OnQuestionCardInteractionListener} interface
 * to handle interaction events.
 */
public class QuestionCardFrag extends BaseBindingFragment {

    private static final String ARG_SLP_EXAM_STATUS = "SLP_EXAM_STATUS";
    private static final String ARG_ANSWER_BEANS = "ANSWER_BEANS";
    private static final String ARG_COMBINE_BEAN = "COMBINE_BEAN";
    private static final String ARG_QUESTION_ID = "QUESTION_ID";
    /**
     * Number of question cells per table row; each part title spans this many columns.
     */
    private static final int COLUMN_COUNT = 5;
    private static final String ROW_VIEW_TAG_PART = "PART_ROW";
    private static final String ROW_VIEW_TAG_QUESTION = "QUESTION_ROW";

    /**
     * Compared against Ready, Submit and ReportCompleted; the value picks the cell coloring method
     * and decides whether the mark service is created.
     */
    private String mSlpExamStatus;
    private List<ExamAnswerBean> mAnswerBeanList;
    private CombineResponseBean mCombineBean;
    private ExamMineBean mExamMineBean;
    private OnQuestionCardInteractionListener mListener;
    private TableLayout mTableLayout;
    private LayoutInflater mInflater;
    /**
     * Stays null when newInstance was given an empty or null id.
     */
    private String mCurrentQuestionId;
    /**
     * Created only when the status is Ready and used only in that status.
     */
    private ExamQuestionMarkService mQuestionMarkService;

    public QuestionCardFrag() {
        // Required empty public constructor
    }

    /**
     * Use this factory method to create a new instance of
     * this fragment using the provided parameters.
     *
     * @param slpExamStatus 考试类型
     * @param combineBean       考试数据
     * @param currentQuestionId 当前试题ID
     * @return A new instance of fragment QuestionCardFrag.
     */
    public static QuestionCardFrag newInstance(String slpExamStatus,  CombineResponseBean combineBean, @Nullable String currentQuestionId) {
        QuestionCardFrag fragment = new QuestionCardFrag();
        Bundle args = new Bundle();
        args.putString(ARG_SLP_EXAM_STATUS, slpExamStatus);
        args.putSerializable(ARG_COMBINE_BEAN, combineBean);
        // An empty id is left out of the arguments entirely, so containsKey in onCreate is false
        // for it.
        if (!TextUtils.isEmpty(currentQuestionId)) {
            args.putString(ARG_QUESTION_ID, currentQuestionId);
        }
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onAttachToContext(Context context) {
        super.onAttachToContext(context);
        // Throws on attach if the host cannot receive question clicks; onDetach clears the
        // reference again.
        if (context instanceof OnQuestionCardInteractionListener) {
            mListener = (OnQuestionCardInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnQuestionCardInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            mSlpExamStatus = getArguments().getString(ARG_SLP_EXAM_STATUS);
            mCombineBean = (CombineResponseBean) getArguments().getSerializable(ARG_COMBINE_BEAN);
            // Both the exam structure and the answer beans come from the single combined bean that
            // newInstance stored.
            mExamMineBean = mCombineBean.getExamMineBean();
            mAnswerBeanList = mCombineBean.getRebuildAnswers();
            if (getArguments().containsKey(ARG_QUESTION_ID)) {
                mCurrentQuestionId = getArguments().getString(ARG_QUESTION_ID);
            }
            if ("Ready".equals(mSlpExamStatus)) {
                mQuestionMarkService = ExamQuestionMarkService.getInstance(getActivity().getApplicationContext());
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Kept for addRows, which runs later from onViewCreated and inflates every cell with it.
        mInflater = inflater;
        return inflater.inflate(R.layout.slp_fragment_question_card, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        mTableLayout = (TableLayout) view.findViewById(R.id.question_card_table);
        // Runs only after the table is found, because addRows adds rows straight into
        // mTableLayout.
        addRows();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    /**
     * Fills the table part by part. questionNumOnView counts every question of the paper, whether
     * shown or not, so each displayed number keeps its place in the full paper. Example: if part
     * one has 3 questions and none is in the answer list, that part is skipped and the first
     * question of part two is shown as 4.
     */
    private void addRows() {
        int rowPaddingBottom = getResources().getDimensionPixelOffset(R.dimen.slp_exam_question_card_row_bottom_margin);
        int questionNumOnView = 0;
        TableLayout.LayoutParams paramsRowPart, paramsRowQuestion;
        TableRow.LayoutParams paramsQuestion;
        // Both names refer to one LayoutParams object, so the bottom margin set next applies to
        // part-title rows as well as to question rows.
        paramsRowPart = paramsRowQuestion = new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        paramsRowQuestion.bottomMargin = rowPaddingBottom;
        for (ExamMineUserDataPaperBean.PartsBean partBean : mExamMineBean.getUser_data().getPaper().getParts()) {
            // A part with no question in the answer list gets no title row, but its questions
            // still advance the numbering.
            if (getCountAnswerBeanOfPartBean(partBean) <= 0) {
                questionNumOnView += partBean.getQuestion_identities_noversion().size();
                continue;
            }
            View vPart;
            TableRow rowPart;
            vPart = mInflater.inflate(R.layout.slp_question_card_part_title_item, null);
            TableRow.LayoutParams paramsPart = new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The title cell spans all five columns so that it fills the whole row.
            paramsPart.span = COLUMN_COUNT;
            vPart.setLayoutParams(paramsPart);
            TextView tvPartTitle = (TextView) vPart.findViewById(R.id.question_card_part_title);
            tvPartTitle.setText(getPartTitle(partBean.getTitle()));
            rowPart = new TableRow(mInflater.getContext());
            rowPart.setLayoutParams(paramsRowPart);
            rowPart.setTag(ROW_VIEW_TAG_PART);
            rowPart.addView(vPart);
            mTableLayout.addView(rowPart);

            TableRow rowQuestion;
            int questionIndex = 0;
            // One row is open at a time; it is added to the table when it is full or when the
            // part's last shown question has been placed.
            rowQuestion = new TableRow(mInflater.getContext());
            for (int i = 0; i < partBean.getQuestion_identities_noversion().size(); i++) {
                questionNumOnView++;
                final String strQuestionId = partBean.getQuestion_identities_noversion().get(i);
                // Skipped questions have already been counted, which leaves a gap in the shown
                // numbers.
                if (!hasQuestionInAnswerList(strQuestionId)) {
                    continue;
                }
                rowQuestion.setLayoutParams(paramsRowQuestion);
                rowQuestion.setTag(ROW_VIEW_TAG_QUESTION);

                View vQuestion;
                vQuestion = mInflater.inflate(R.layout.slp_question_card_num_item, null);
                vQuestion.setTag(R.id.slp_exam_question_card_time_tag, strQuestionId);
                paramsQuestion = new TableRow.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT);
                vQuestion.setLayoutParams(paramsQuestion);
                final TextView tvNum = (TextView) vQuestion.findViewById(R.id.question_card_num);
                tvNum.setText(String.valueOf(questionNumOnView));
                // Starts at level 0 and stays there only if the status matches none of the values
                // the set*Item methods handle.
                tvNum.getBackground().setLevel(0);
                tvNum.setOnClickListener(v -> {
                    if (mListener != null) {
                        mListener.onQuestionItemClick(strQuestionId);
                    }
                });
                // ReportCompleted colors cells by marking result; any other status goes through
                // setReadyAndSubmitItem, which changes only Ready and Submit cells.
                if ("ReportCompleted".equals(mSlpExamStatus)) {
                    setReportedItem(strQuestionId, tvNum);
                } else {
                    if ("Ready".equals(mSlpExamStatus)) {
                        // The marked state is looked up by both exam id and question id.
                        if (mQuestionMarkService.isMarked(mExamMineBean.getExam_id(), strQuestionId)) {
                            ImageView imgMarker = (ImageView) vQuestion.findViewById(R.id.question_card_marker);
                            imgMarker.setVisibility(View.VISIBLE);
                        }
                    }
                    setReadyAndSubmitItem(strQuestionId, tvNum);
                }

                rowQuestion.addView(vQuestion);
                // questionIndex counts only the shown questions of this part. The row closes after
                // every fifth cell or after the last shown one: with 7 shown questions, indexes 4
                // and 6 close rows of 5 and 2 cells.
                if (questionIndex % COLUMN_COUNT == COLUMN_COUNT - 1 || questionIndex == getCountAnswerBeanOfPartBean(partBean) - 1) {
                    mTableLayout.addView(rowQuestion);
                    rowQuestion = new TableRow(mInflater.getContext());
                }
                questionIndex++;
            }
        }
    }

    /**
     * Uses the marking status of the first answer bean that ExamUtil treats as the same question.
     * Even levels mark the current question and odd levels the others: status 5 gives 4 or 5,
     * status 30 gives 8 or 9, and anything else, including no marked bean, gives 6 or 7. The text
     * is always white here.
     */
    private void setReportedItem(String strQuestionId, TextView tvNum) {
        ExamAnswerBean answerBean = null;
        ExamQuestionMarkedBean markedBean = null;
        for (ExamAnswerBean bean : mAnswerBeanList) {
            if (ExamUtil.isSameQuestion(strQuestionId, bean.getId())) {
                answerBean = bean;
                markedBean = answerBean.getMarkedBean();
                break;
            }
        }
        if (mSlpExamStatus.equals("ReportCompleted")) {
            tvNum.setTextColor(getResources().getColor(R.color.white));
            if (null != markedBean && markedBean.getQuestion_answer_status() == 5) {//对题
                if (ExamUtil.isSameQuestion(strQuestionId, mCurrentQuestionId)) {
                    tvNum.getBackground().setLevel(4);
                } else {
                    tvNum.getBackground().setLevel(5);
                }
            } else if (null != markedBean && markedBean.getQuestion_answer_status() == 30) {//错题
                if (ExamUtil.isSameQuestion(strQuestionId, mCurrentQuestionId)) {
                    tvNum.getBackground().setLevel(8);
                } else {
                    tvNum.getBackground().setLevel(9);
                }
            } else {//半对半错没打分
                if (ExamUtil.isSameQuestion(strQuestionId, mCurrentQuestionId)) {
                    tvNum.getBackground().setLevel(6);
                } else {
                    tvNum.getBackground().setLevel(7);
                }
            }
        }
    }

    /**
     * Uses whether the matching answer bean is fully answered: if so, level 2 or 3 with white
     * text, otherwise 0 or 1 with the default text color. The lower level of each pair is for the
     * current question, and other statuses leave the cell untouched.
     */
    private void setReadyAndSubmitItem(String strQuestionId, TextView tvNum) {
        ExamAnswerBean answerBean = null;
        for (ExamAnswerBean bean : mAnswerBeanList) {
            if (ExamUtil.isSameQuestion(strQuestionId, bean.getId())) {
                answerBean = bean;
                break;
            }
        }
        if (mSlpExamStatus.equals("Ready") || mSlpExamStatus.equals("Submit")) {
            tvNum.setTextColor(getResources().getColor(R.color.white));
            if (answerBean.isAllAnswered()) {
                if (ExamUtil.isSameQuestion(strQuestionId, mCurrentQuestionId)) {
                    tvNum.getBackground().setLevel(2);
                } else {
                    tvNum.getBackground().setLevel(3);
                }
                tvNum.setTextColor(getResources().getColor(R.color.white));
            } else {
                if (ExamUtil.isSameQuestion(strQuestionId, mCurrentQuestionId)) {
                    tvNum.getBackground().setLevel(0);
                } else {
                    tvNum.getBackground().setLevel(1);
                }
                tvNum.setTextColor(getResources().getColor(R.color.slp_def_text));
            }
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that the null check in the cell click handler ignores clicks after detaching.
        mListener = null;
    }

    /**
     * This interface must be implemented by activities that contain this
     * fragment to allow an interaction in this fragment to be communicated
     * to the activity.
     */
    public interface OnQuestionCardInteractionListener {
        /**
         * 点击子题
         *
         * @param strQuestionId
         */
        void onQuestionItemClick(String strQuestionId);
    }

    /**
     * Exact string match on each bean id; an empty answer list gives false.
     */
    private boolean hasQuestionInAnswerList(String questionId) {
        for (ExamAnswerBean answerBean : mAnswerBeanList) {
            if (questionId.equals(answerBean.getId())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Counts the part's question ids found in the answer list; the break counts each id at most
     * once, even if several beans share it.
     */
    private int getCountAnswerBeanOfPartBean(ExamMineUserDataPaperBean.PartsBean partsBean) {
        int count = 0;
        for (String qid : partsBean.getQuestion_identities_noversion()) {
            for (ExamAnswerBean answerBean : mAnswerBeanList) {
                if (qid.equals(answerBean.getId())) {
                    count++;
                    break;
                }
            }
        }
        return count;
    }

    /**
     * Parses the title as HTML and returns its trimmed plain text, using the flag overload on
     * Android N and later.
     */
    public static String getPartTitle(String title) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY).toString().trim();
        } else {
            return Html.fromHtml(title).toString().trim();
        }
    }
}
