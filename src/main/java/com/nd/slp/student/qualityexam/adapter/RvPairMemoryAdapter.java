/*
 * Shows the pairs of an image–text pairing question, one row per PairMemoryQuestion. Each row has
 * a left and a right HTML text view filled from the pair's tempLeft and tempRight strings. Both
 * sides are limited to the width of a two-per-line layout with 10 dp margins, computed from the
 * screen width, which is read once and cached.
 */
package com.nd.slp.student.qualityexam.adapter;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.student.htmltext.HtmlTextHelper;
import com.nd.slp.student.htmltext.MixedUtils;
import com.nd.slp.student.qualityexam.question.PairMemoryQuestion;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 图文配对
 **/
public class RvPairMemoryAdapter extends RecyclerView.Adapter<RvPairMemoryAdapter.PairViewHolder>{
    private FragmentActivity mHostActivity;
    private LayoutInflater mLayoutInflater;
    private List<PairMemoryQuestion> mData;
    private int mLastSelectPosition = -1;
    /**
     * Cached screen width in pixels; 0 until getTVMaxWidth first reads it.
     */
    private int screenWidth = 0;

    public RvPairMemoryAdapter(FragmentActivity act, List<PairMemoryQuestion> data) {
        mHostActivity = act;
        mData = data;
        if (mData == null) {
            mData = new ArrayList<PairMemoryQuestion>();
        }
        mLayoutInflater = LayoutInflater.from(act);
    }
    /**
     * @description 计算文本控件的最大宽度
     * @param lineCount 一行的个数
     * @param dpMargin 边距(dp)
     * @return 最大宽度(px)
     */
    public int getTVMaxWidth(int lineCount, int dpMargin) {
        if (screenWidth == 0) {
            screenWidth = MixedUtils.getScreenDimention(mHostActivity)[0];
        }
        // Removes 2 × dpMargin for each of lineCount items and splits the rest into lineCount + 1
        // parts. For example, with a 1080 px screen and 10 dp = 30 px, getTVMaxWidth(2, 10) gives
        // (1080 − 2·2·30) / 3 = 320 px.
        return (screenWidth - lineCount * 2 * MixedUtils.dpToPx(mHostActivity, dpMargin)) / (lineCount + 1);
    }


    /**
     * The list is swapped in and every row is rebound. Unlike the constructor, a null list is not
     * replaced by an empty one here.
     */
    public void setData(List<PairMemoryQuestion> data) {
        mData = data;
        notifyDataSetChanged();
    }

    @Override
    public PairViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        //加载条目布局
        View view = mLayoutInflater.inflate(R.layout.item_rv_pair_memory,parent,false);

        return new PairViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PairViewHolder holder, final int position) {
        PairMemoryQuestion pairMemoryQuestion = mData.get(position);
        // Both sides of a row get the same width limit and the same host activity, which is used
        // for the image lightbox.
        HtmlTextHelper.setHtmlTextAndImageLightBox(holder.tvLeft, getTVMaxWidth(2, 10), pairMemoryQuestion.tempLeft, mHostActivity);
        HtmlTextHelper.setHtmlTextAndImageLightBox(holder.tvRight, getTVMaxWidth(2, 10), pairMemoryQuestion.tempRight, mHostActivity);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }
    class PairViewHolder extends RecyclerView.ViewHolder {
        TextView tvLeft;//左边id
        TextView tvRight;//右边id
        View rlItem;//整个item的view
        View llAnswer;//答案的内部rl

        public PairViewHolder(View itemView) {
            super(itemView);
            rlItem = itemView.findViewById(R.id.rl_item_view);
            llAnswer = itemView.findViewById(R.id.ll_answer);
            tvLeft = (TextView) itemView.findViewById(R.id.tv_html_left);
            tvRight = (TextView) itemView.findViewById(R.id.tv_html_right);
        }
    }
}
