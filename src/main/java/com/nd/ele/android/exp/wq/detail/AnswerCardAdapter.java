/*
 * Builds the numbered cells of an answer card grid, one cell per question. Each cell shows its
 * question number starting from 1 and carries its zero-based position as a tag. The current
 * question is marked through its background drawable's level. Every cell shares one click listener
 * supplied by the caller, which reads the tag back to learn which question was tapped. The
 * sticky-header interface is met by reporting no headers.
 */
package com.nd.ele.android.exp.wq.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.tonicartos.widget.stickygridheaders.StickyGridHeadersBaseAdapter;

class AnswerCardAdapter extends BaseAdapter implements StickyGridHeadersBaseAdapter {
    private Context mContext;
    private LayoutInflater mInflater;
    private View.OnClickListener mItemClickListener;

    /**
     * Zero-based index of the question to mark, compared directly against adapter positions in
     * populateView.
     */
    private int mCurrentPosition;
    private int mTotal;

    AnswerCardAdapter(Context context, int currentPosition, int total, View.OnClickListener itemClickListener) {
        mContext = context;
        this.mItemClickListener = itemClickListener;
        this.mCurrentPosition = currentPosition;
        this.mTotal = total;
        mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getCount() {
        return mTotal;
    }

    @Override
    public int getCountForHeader(int header) {
        // No header sections exist, so every header count is zero.
        return 0;
    }

    @Override
    public int getNumHeaders() {
        return 0;
    }

    @Override
    public View getHeaderView(int position, View convertView, ViewGroup parent) {
        return null;
    }

    @Override
    public Integer getItem(int position) {
        return 0;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.ele_exp_core_item_answer_card_num, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.populateView(position);
        return convertView;
    }

    protected class ViewHolder {
        private TextView mTvItem;

        public ViewHolder(View view) {
            mTvItem = (TextView) view.findViewById(R.id.tv_answer_card_item);
        }

        public void populateView(int position) {
            // The label is one-based: position 0 shows "1" and position 9 shows "10".
            mTvItem.setText(String.valueOf(position + 1));
            mTvItem.setOnClickListener(mItemClickListener);
            // Level 0 marks the current cell and level 1 marks every other cell, so the background
            // drawable picks its look by level.
            if (mCurrentPosition == position) {
                mTvItem.getBackground().setLevel(0);
            } else {
                mTvItem.getBackground().setLevel(1);
            }
            mTvItem.setTextColor(mContext.getResources().getColor(R.color.ele_exp_core_card_undo_frame));
            // The zero-based position stored here is what the click listener casts back to
            // Integer.
            mTvItem.setTag(position);
        }
    }
}
