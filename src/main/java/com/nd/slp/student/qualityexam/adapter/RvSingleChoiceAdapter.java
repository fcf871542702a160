/*
 * Shows a single-choice question as a list whose row 0 is the question stem and whose later rows
 * are options lettered A, B, C and so on. The layout flags come from the Bundle in the
 * constructor. setSingleChoiceQuestion attaches the question and restores an earlier answer as the
 * highlighted row. Tapping an option moves the highlight, stores a new SingleChoiceAnswer holding
 * the option letter, and, on the exam's last question, notifies QualityDoExamActivity.
 * setSingleChoiceQuestion must run before any option is tapped, because addAnswer writes into that
 * question.
 */
package com.nd.slp.student.qualityexam.adapter;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.common.utils.Log;
import com.nd.slp.student.htmltext.HtmlTextHelper;
import com.nd.slp.student.htmltext.MixedUtils;
import com.nd.slp.student.qualityexam.QualityDoExamActivity;
import com.nd.slp.student.qualityexam.question.SingleChoiceAnswer;
import com.nd.slp.student.qualityexam.question.SingleChoiceQuestion;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 单选Adapter
 **/
public class RvSingleChoiceAdapter extends RecyclerView.Adapter<RvSingleChoiceAdapter.RvItemHolder>{

    //数据源
    private List<String> mData;
    private FragmentActivity mHostActivity;
    private final LayoutInflater mLayoutInflater;
    private SingleChoiceQuestion singleChoiceQuestion;
    /**
     * Position of the previous pick; it is kept only to redraw that row without its highlight.
     */
    private int mLastSelectPosition = -1;
    /**
     * Adapter position of the chosen option; -1 means none. Because row 0 is the stem, option A
     * sits at position 1.
     */
    private int mCurrentSelectPosition = -1;
    private boolean mOptionIndexUp = false;//选项序号在上还是在下
    private boolean mShowOptionRect= false;//是否显示小框
    private boolean mOneOptionPerLine = false;//是否一行只有一个选项
    /**
     * Options per line; it sets the width passed to the HTML text of option rows on later binds.
     */
    private int mLineCount = 1;//一行的选项个数
    private static final int TYPE_HEAD = 0;
    private static final int TYPE_NORMAL = 1;
    private int screenWidth = 0;


    /**
     * The Bundle must not be null. Flags missing from it read as false.
     */
    public RvSingleChoiceAdapter(FragmentActivity activity, List<String> data,Bundle argument) {
        mData = data;
        mHostActivity = activity;
        mOptionIndexUp = argument.getBoolean("option_index_position");
        mShowOptionRect = argument.getBoolean("show_default_option_rectangle");
        mOneOptionPerLine = argument.getBoolean("one_option_per_line");
        mLayoutInflater = LayoutInflater.from(mHostActivity);
        if (mData == null) {
            mData = new ArrayList<>();
        }
    }

    public void setData(List<String> data) {
        mData = data;
        notifyDataSetChanged();
    }

    //设置题目，并根据已提交答案恢复选中项
    public void setSingleChoiceQuestion(SingleChoiceQuestion singleChoiceQuestion) {
        this.singleChoiceQuestion = singleChoiceQuestion;
        SingleChoiceAnswer singleChoiceAnswer = this.singleChoiceQuestion.getSubmitAnswer();

        if (singleChoiceAnswer != null) {
            String answer = singleChoiceAnswer.getAnswer();

            if (!TextUtils.isEmpty(answer)) {
                // The letter is mapped back to an adapter position, skipping the stem: for
                // example, answer "C" gives 'C' − 'A' + 1 = 3.
                mCurrentSelectPosition = answer.charAt(0) - 'A' + 1;
            }
        }
    }

    @Override
    public RvItemHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view;
        if (viewType == TYPE_HEAD) {
            //加载条目布局
            view = mLayoutInflater.inflate(R.layout.item_rv_head_single_choice,viewGroup,false);

        } else {
            //加载条目布局
            view = mLayoutInflater.inflate(R.layout.item_rv_single_choice,viewGroup,false);
        }

        // Stem holders are built with isHead true, so only their text view is looked up.
        return new RvItemHolder(view, mOptionIndexUp, mShowOptionRect, viewType == TYPE_HEAD);
    }

    @Override
    public void onBindViewHolder(RvItemHolder rvHolder, final int position) {
        String option = mData.get(position);
        if (isHeadView(position)) {
            // The stem is laid out as a single full-width item with 15 dp margins.
            HtmlTextHelper.setHtmlTextAndImageLightBox(rvHolder.tvOption, getTVMaxWidth(1, 15), option, mHostActivity);
        } else {
            HtmlTextHelper.setHtmlTextAndImageLightBox(rvHolder.tvOption, getTVMaxWidth(mLineCount, 15), option, mHostActivity);
            // Turns a position into its letter, skipping the stem row: position 1 gives "A",
            // position 3 gives "C".
            final String indexStr = String.valueOf((char) ('A' + position - 1));//第一项是题干不记录
            rvHolder.tvOptionIndexTop.setText(indexStr);
            rvHolder.tvOptionIndexBottom.setText(indexStr);
            // Because each bind sets both background and colour, a recycled holder never keeps
            // another row's highlight.
            if (position == mCurrentSelectPosition) {
                rvHolder.rlOption.setBackgroundResource(R.drawable.shape_answer_selected);
                rvHolder.tvOption.setTextColor(mHostActivity.getResources().getColor(R.color.slp_theme_color));
            }else {
                rvHolder.tvOption.setTextColor(mHostActivity.getResources().getColor(R.color.slp_def_text));
                rvHolder.rlOption.setBackgroundResource(mShowOptionRect ? R.drawable.shape_rectangle_quality_text : 0);
            }

            // Tapping either the row or the option text selects the option and saves the answer in
            // the same way.
            rvHolder.rlItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateSelectAnswer(position);
                    addAnswer(indexStr);

                }
            });
            rvHolder.tvOption.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateSelectAnswer(position);
                    addAnswer(indexStr);
                }
            });
        }
    }

    private void updateSelectAnswer(int position) {
        // Choosing the option already picked causes no redraw. Otherwise the old row (if any) and
        // the new row are redrawn.
        if (position != mCurrentSelectPosition) {
            mLastSelectPosition = mCurrentSelectPosition;
            if (mLastSelectPosition >= 0) {
                notifyItemChanged(mLastSelectPosition);
            }
            mCurrentSelectPosition = position;
            notifyItemChanged(mCurrentSelectPosition);
        }
    }
    /**
     * @description 答案添加到question
     * @param indexChar 选项序号
     */
    private void addAnswer(String indexChar) {
        // Each tap stores a fresh answer object that replaces the previous one, so only the latest
        // letter is kept.
        SingleChoiceAnswer singleChoiceAnswer = new SingleChoiceAnswer();
        singleChoiceAnswer.setAnswer(indexChar);
        singleChoiceQuestion.setSubmitAnswer(singleChoiceAnswer);
        // Only on the last question, and only when the host is QualityDoExamActivity, is the
        // activity told that an answer was given.
        if (singleChoiceQuestion.isLastQuestion() && mHostActivity instanceof QualityDoExamActivity) {
            ((QualityDoExamActivity)mHostActivity).answerLastestQuestion();
        }

        Log.d("SetChoiceIndex","singleChoiceQuestion:"+singleChoiceQuestion.getId()+" add Answer:"+indexChar);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
    @Override
    public int getItemViewType(int position) {
        return isHeadView(position) ? TYPE_HEAD : TYPE_NORMAL;
    }
    private boolean isHeadView(int position) {
        // Only the first row is the stem; every other row is an option.
        return (position == 0);
    }
    /**
     * @description 计算文本控件的最大宽度
     * @param lineCount 一行的选项个数
     * @param dpMargin 边距(dp)
     * @return 最大宽度(px)
     */
    public int getTVMaxWidth(int lineCount, int dpMargin) {
        if (screenWidth == 0) {
            screenWidth = MixedUtils.getScreenDimention(mHostActivity)[0];
        }
        // Same split as elsewhere: remove 2 × dpMargin for each item, then divide by lineCount +
        // 1. For example, with a 1080 px screen and 15 dp = 45 px, getTVMaxWidth(1, 15) gives
        // (1080 − 90) / 2 = 495 px.
        return (screenWidth - lineCount * 2 * MixedUtils.dpToPx(mHostActivity, dpMargin)) / (lineCount + 1);
    }


    class RvItemHolder extends RecyclerView.ViewHolder {
        View rlItemView;
        TextView tvOption;
        TextView tvOptionIndexTop;
        TextView tvOptionIndexBottom;
        View rlOption;

        public RvItemHolder(View itemView, boolean optionIndexUp, boolean showOptionRect, boolean isHead) {
            super(itemView);
            tvOption = (TextView) itemView.findViewById(R.id.tv_option);
            // Option holders look up the extra views. Stem holders leave them null, which is why
            // onBindViewHolder touches them only for option rows.
            if (!isHead) {//如果是头部就不找序号了
                rlItemView = itemView.findViewById(R.id.rl_item_view);
                tvOptionIndexTop = (TextView) itemView.findViewById(R.id.tv_option_index_top);
                tvOptionIndexBottom = (TextView) itemView.findViewById(R.id.tv_option_index_bottom);
                rlOption = (View) itemView.findViewById(R.id.rl_option);
                // Sets the starting frame; onBindViewHolder overrides it on every bind according
                // to selection.
                rlOption.setBackgroundResource(showOptionRect ? R.drawable.shape_rectangle_quality_text : 0);
                //判断序号在哪边
                if (optionIndexUp) {
                    tvOptionIndexBottom.setVisibility(View.GONE);
                } else {
                    tvOptionIndexTop.setVisibility(View.GONE);
                }
                // Reads the enclosing adapter's flag; when set, the option box stretches to the
                // full row width.
                if (mOneOptionPerLine) {
                    ViewGroup.LayoutParams layoutParams = rlOption.getLayoutParams();
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    rlOption.setLayoutParams(layoutParams);
                }
            }


        }
    }
    /**
     * Takes effect only for rows bound after the call.
     */
    public void setLineCount(int count) {
        mLineCount = count;
    }
}
