/*
 * Renders one grid cell per question on the answer sheet, numbered from 1. Each cell's background
 * and number colour depend on two things: whether the question counts as answered, which hasAnswer
 * decides from the submitted answer and the question type, and whether the cell is at
 * mCurrentPosition, the question being worked on. A mark icon shows on questions flagged by
 * isMark. The fragment sets the current position once, before attaching the adapter to the grid.
 */
package com.nd.slp.student.qualityexam;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.student.qualityexam.question.BaseAnswer;
import com.nd.slp.student.qualityexam.question.BaseQuestion;
import com.nd.slp.student.qualityexam.question.ConditionQuestion;
import com.nd.slp.student.qualityexam.question.EmotionAnswer;

import java.util.ArrayList;

class AnswerSheetAdapter extends BaseAdapter {

    private LayoutInflater mInflater;
    private ArrayList<BaseQuestion> data;
    private Resources mResources;
    private int mCurrentPosition;

    public AnswerSheetAdapter(Context cxt, ArrayList<BaseQuestion> data) {
        this.data = data;
        mInflater = LayoutInflater.from(cxt);
        mResources = cxt.getResources();
    }


    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Cells are recycled through the ViewHolder kept as the view tag, so every styled property
        // below is set on each call instead of relying on a freshly inflated layout.
        ViewHolder vh = null;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_answer_sheet, null, false);
            vh = new ViewHolder();
            vh.rlItem = convertView.findViewById(R.id.rl_item_answer_sheet);
            vh.tv = ((TextView) convertView.findViewById(R.id.tv_item));
            vh.ivMark = (ImageView) convertView.findViewById(R.id.iv_mark);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }


        BaseQuestion item = data.get(position);
        // The defaults below are applied first so that styles left by a recycled cell are cleared;
        // the later checks only override them.
        boolean hasAnswered = hasAnswer(item);
        // Shows a one-based number, so position 0 displays "1".
        vh.tv.setText("" + (position + 1));

        //默认颜色,题号 和 背景
        vh.tv.setTextColor(mResources.getColor(R.color.answer_sheet_color_default));
        vh.rlItem.setBackgroundResource(R.drawable.shape_answer_sheet_default);

        //已经答过，颜色变化
        if (hasAnswered) {
            vh.rlItem.setBackgroundResource(R.drawable.shape_answer_sheet_has_answered);
            vh.tv.setTextColor(Color.WHITE);
        }
        //当前答题
        if (position == mCurrentPosition) {
            if (hasAnswered) {
                vh.rlItem.setBackgroundResource(R.drawable.shape_answer_sheet_answering_has_answered);
                vh.tv.setTextColor(mResources.getColor(R.color.slp_theme_color));
            } else {
                vh.rlItem.setBackgroundResource(R.drawable.shape_answer_sheet_answering);
                vh.tv.setTextColor(mResources.getColor(R.color.answer_sheet_color_answering));
            }
        }
        //是否标记
        if (item.isMark()) {
            vh.ivMark.setVisibility(View.VISIBLE);
        } else {
            vh.ivMark.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * No submitted answer means unanswered. An EmotionAnswer defers to its hasCorrectSubmitAnswer.
     * Otherwise a ConditionQuestion defers to its hasSubmitAnswer, and any other question with a
     * non-null submitted answer counts as answered.
     */
    private boolean hasAnswer(BaseQuestion item) {
        BaseAnswer submitAnswer = item.getSubmitAnswer();
        boolean hasCorrectSubmitAnswer = false;
        if (submitAnswer == null) {
            hasCorrectSubmitAnswer = false;
        } else {
            if (submitAnswer instanceof EmotionAnswer) {
                EmotionAnswer sa = (EmotionAnswer) submitAnswer;
                hasCorrectSubmitAnswer = sa.hasCorrectSubmitAnswer();
            } else {
                if (item instanceof ConditionQuestion) {
                    ConditionQuestion cq = (ConditionQuestion) item;
                    hasCorrectSubmitAnswer = cq.hasSubmitAnswer();
                } else {
                    hasCorrectSubmitAnswer = true;
                }
            }
        }
        return hasCorrectSubmitAnswer;
    }

    class ViewHolder {
        View rlItem;
        TextView tv;
        ImageView ivMark;

        ViewHolder() {
        }
    }

    /**
     * This is the index highlighted as the current question; getView reads it for every cell, so
     * it has to be set before the grid draws.
     */
    public int getmCurrentPosition() {
        return mCurrentPosition;
    }

    public void setmCurrentPosition(int mCurrentPosition) {
        this.mCurrentPosition = mCurrentPosition;
    }
}
