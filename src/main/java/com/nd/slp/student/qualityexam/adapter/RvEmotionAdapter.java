/*
 * Shows an emotion question as a list: a header with the question body, one slider row per option,
 * and a footer with the total score. mData holds the body at index 0 followed by the options, and
 * one extra position is added for the footer, so option i sits at position i + 1 and its score at
 * mScore[i]. Scores live in the question's submitted answer array and the sliders edit it in
 * place; each change recomputes the total, redraws the footer and, for the last question, notifies
 * the exam activity. setData swaps in another question and reloads its scores.
 */
package com.nd.slp.student.qualityexam.adapter;

import android.graphics.Color;
import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.common.utils.Log;
import com.nd.slp.student.htmltext.HtmlTextHelper;
import com.nd.slp.student.qualityexam.QualityDoExamActivity;
import com.nd.slp.student.qualityexam.question.EmotionAnswer;
import com.nd.slp.student.qualityexam.question.EmotionQuestion;
import com.nd.slp.student.qualityexam.widget.NumberSeekBar;

import java.util.ArrayList;
import java.util.List;

public class RvEmotionAdapter extends RecyclerView.Adapter<RvEmotionAdapter.RvHolder> {

    // item type
    private static final int TYPE_HEAD = 0;
    private static final int TYPE_ITEM = 1;
    private static final int TYPE_FOOT = 2;
    private static final String VERY = "非常";
    private static final String NOT_A_ALL = "一点也不";
    private static final String TAG = "RvEmotionAdapter";
    // 数据集合,将body 及options 合在一起数组存储
    private List<String> mData = null;
    // 用户选择的数值数组
    private int[] mScore = null;
    // 总分
    private int mTotalScore;
    private FragmentActivity mHostActivity;
    private final LayoutInflater mLayoutInflater;
    private EmotionQuestion question;

    public RvEmotionAdapter(FragmentActivity activity, EmotionQuestion question) {
        mHostActivity = activity;
        mLayoutInflater = LayoutInflater.from(mHostActivity);
        this.question = question;
        initScore();
    }

    @Override
    public RvHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = null;
        if (viewType == TYPE_HEAD) {
            view = mLayoutInflater.inflate(R.layout.item_rv_emotion_head, viewGroup, false);
        } else if (viewType == TYPE_ITEM) {
            view = mLayoutInflater.inflate(R.layout.item_rv_emotion_option, viewGroup, false);
        } else if (viewType == TYPE_FOOT) {
            view = mLayoutInflater.inflate(R.layout.item_rv_emotion_foot, viewGroup, false);
        }
        return new RvHolder(view, viewType);
    }

    @Override
    public void onBindViewHolder(RvHolder rvHolder, final int position) {
        if (isHead(position)) {
            // head View
            HtmlTextHelper.setHtmlTextAndImageLightBox(rvHolder.tvMainOption, 0,
                    mData.get(position), mHostActivity);
            return;
        } else if (isFoot(position)) {
            // foot view
            rvHolder.tvHeadTotalScore.setText(mTotalScore + "");
            // 总分为10分时亮显
            if (mTotalScore == 10) {
                // The footer is highlighted only when the total is exactly 10, for example ten
                // options each left at the default of 1, or any mix of scores summing to 10.
                rvHolder.rlHeadTotalScore.setBackgroundResource(R.drawable.shape_rectangle_round_fill);
                rvHolder.tvTotalTip.setTextColor(mHostActivity.getResources().getColor(R.color.slp_light_blue));
                rvHolder.tvHeadTotalScore.setTextColor(Color.WHITE);
            } else {
                rvHolder.rlHeadTotalScore.setBackgroundResource(R.drawable.shape_rectangle_round_gray);
                rvHolder.tvTotalTip.setTextColor(mHostActivity.getResources().getColor(R.color.slp_def_text));
                rvHolder.tvHeadTotalScore.setTextColor(Color.BLACK);
            }

            return;
        }

        // item view
        String content = mData.get(position);

        // Both labels use the same option text, prefixed with the 'not at all' and 'very' words;
        // cleanHtml pulls the prefix inside the option's paragraph.
        HtmlTextHelper.setHtmlTextAndImageLightBox(rvHolder.tvMainOption, 0,
                cleanHtml(NOT_A_ALL + content), mHostActivity);

        HtmlTextHelper.setHtmlTextAndImageLightBox(rvHolder.tvOptionRight, 0,
                cleanHtml(VERY + content), mHostActivity);

        // The position is captured by the listener below, so the score index stays position - 1
        // for this binding only; rebinding replaces the listener.
        rvHolder.ns.setProgress(mScore[position - 1]);
        rvHolder.ns.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags are stored: the programmatic setProgress above, which on a
                // recycled row still reaches the previous position's listener, reports fromUser
                // false and is ignored.
                if (fromUser) {
                    // Stores the NumberSeekBar's getProgressShown value rather than the raw
                    // progress, written straight into the submitted answer array that mScore
                    // refers to.
                    mScore[position - 1] = ((NumberSeekBar) seekBar).getProgressShown();
                    updateTotalScore();
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    @Override
    public int getItemCount() {
        // One row per mData entry (the header plus each option) and one more for the footer: a
        // question with 4 options has 6 rows, positions 0 to 5.
        return mData.size() + 1;
    }


    @Override
    public int getItemViewType(int position) {
        // Position 0 is the header, the last position is the footer, and everything between is an
        // option row.
        return isHead(position) ? TYPE_HEAD : isFoot(position) ? TYPE_FOOT : TYPE_ITEM;
    }

    private boolean isHead(int position) {
        return position == 0;
    }

    private boolean isFoot(int position) {
        return position == getItemCount() - 1;
    }


    /**
     * 设置数据
     *
     * @param question
     */
    public void setData(@NonNull EmotionQuestion question) {
        this.question = question;
        // Clearing mScore makes initScore take the new question's answer array instead of keeping
        // the previous one.
        mScore = null;
        initScore();
        notifyDataSetChanged();
    }

    /**
     * 将 body 及 options 合并为数据集合，并初始化分数
     */
    private void initScore() {
        // Rebuilt on every call so that setData does not keep the previous question's rows.
        mData = new ArrayList<String>();
        mData.add(question.getBody());
        List<String> options = question.getOptions();
        mData.addAll(options);
        mTotalScore = 0;

        // A question without an answer yet gets one with every option scored 1, so 4 options start
        // as [1, 1, 1, 1] with a total of 4.
        if (question.getSubmitAnswer() == null) {
            EmotionAnswer emotionAnswer = new EmotionAnswer();
            question.setSubmitAnswer(emotionAnswer);
            emotionAnswer.setAnswers(new int[mData.size() - 1]);

            for (int i = 1; i < mData.size(); i++) {
                emotionAnswer.getAnswers()[i - 1] = 1;
            }
        }
        // mScore is the same array held by the submitted answer, so slider changes go straight
        // into the answer. It is taken again for each question that setData sets.
        if (mScore == null) {
            mScore = question.getSubmitAnswer().getAnswers();

            for (int i : mScore) {
                mTotalScore += i;
            }
        }
    }


    private String cleanHtml(String html) {
        // Strips every paragraph tag and wraps the trimmed rest in a single paragraph, so the
        // 'very' prefix plus '<p>开心</p>' becomes '<p>非常开心</p>'.
        return "<p>" + html.replace("<p>", "").replace("</p>", "").trim() + "</p>";
    }


    /**
     * 计算总分 并更新Foot item
     */
    public void updateTotalScore() {
        // Recomputed from the whole array rather than adjusted by the change, so the total matches
        // the stored scores after every call.
        mTotalScore = 0;
        for (int i : mScore) {
            mTotalScore += i;
        }
        // Only the footer row is redrawn; the option rows already show the slider positions.
        notifyItemChanged(getItemCount() - 1);

        // 如果是最后一题
        if (question.isLastQuestion() && mHostActivity instanceof QualityDoExamActivity) {
            ((QualityDoExamActivity) mHostActivity).answerLastestQuestion();
        }
    }

    /**
     * view holder
     */
    class RvHolder extends RecyclerView.ViewHolder {
        TextView tvMainOption;
        TextView tvMinValue;
        NumberSeekBar ns;
        TextView tvMaxValue;
        TextView tvOptionRight;

        View rlHeadTotalScore;
        TextView tvHeadTotalScore;
        ImageView ivHeadPhoto;
        TextView tvHeadTips;
        TextView tvTotalTip;

        public RvHolder(View itemView, int viewType) {
            super(itemView);

            if (viewType == TYPE_ITEM) {
                tvMinValue = (TextView) itemView.findViewById(R.id.tv_min_value);
                ns = (NumberSeekBar) itemView.findViewById(R.id.ns_emotion);
                tvMaxValue = (TextView) itemView.findViewById(R.id.tv_max_value);
                tvOptionRight = (TextView) itemView.findViewById(R.id.tv_option_right);
            } else if (viewType == TYPE_FOOT) {
                rlHeadTotalScore = itemView.findViewById(R.id.rl_total_score);
                tvHeadTotalScore = (TextView) itemView.findViewById(R.id.tv_total_score);
                tvTotalTip = (TextView) itemView.findViewById(R.id.tv_total_tip);
            }


            // Looked up for every view type; the header and option bindings set text on it, while
            // the footer binding does not use it.
            tvMainOption = (TextView) itemView.findViewById(R.id.tv_main);
        }
    }

    /**
     * 计算文字所占宽度并输出日志
     */
    private void getWidth(TextView tv, String text) {
        // Measures the text's bounding box with the TextView's paint and only logs its pixel
        // width.
        Rect bounds = new Rect();
        TextPaint paint = tv.getPaint();

        paint.getTextBounds(text, 0, text.length(), bounds);
        int width = bounds.width();
        Log.i(TAG, "getWidth width: " + width + "  text: " + text);
    }

    private int getOptionMaxLength() {
        // Returns the character length of the longest entry, counting the body as well as the
        // options.
        int len = 0;
        for (int i = 0, max = mData.size(); i < max; i++) {
            String option = mData.get(i);
            if (option.length() > len) {
                len = option.length();
            }
        }
        return len;
    }
}
