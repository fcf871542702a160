/*
 * Supplies the rows of the opponent list to RecyclerViewHeaderFooterAdapter from a list of
 * PkRandomUser. Each row shows the avatar, name, organisation, predicted points for win, draw and
 * loss, and the opponent's win rate, points and rank. The fragment changes the list through
 * clearData and addData and then notifies the adapter; getItemCount and getItem read the same
 * list. Row taps are passed to the OnItemClick given at construction.
 */
package com.nd.ele.android.exp.pk.vp.choose;

import android.content.Context;
import android.graphics.Bitmap;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.nd.app.factory.slp.teacher.R;
import com.nd.ele.android.exp.common.widget.RecyclerViewHeaderFooterAdapter;
import com.nd.ele.android.exp.core.common.utils.NumberUtil;
import com.nd.ele.android.exp.data.model.UcUserDisplay;
import com.nd.ele.android.exp.data.model.pk.PkPrediction;
import com.nd.ele.android.exp.data.model.pk.PkRandomUser;
import com.nd.ele.android.exp.data.model.pk.PkUserRank;
import com.nd.ele.android.exp.data.model.pk.PkUserVo;
import com.nd.ele.android.exp.pk.common.utlis.PkUserUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 随机匹配人员适配器
 */
class PkRandomMatchIntermediary implements
        RecyclerViewHeaderFooterAdapter.IRecyclerViewIntermediary<PkRandomMatchIntermediary.SimpleViewHolder> {

    private Context mContext;
    /**
     * Starts as an empty list; setData swaps the reference itself. getItemCount and getItem treat
     * null as empty, while clearData and addData use it unchecked.
     */
    private List<PkRandomUser> mData;
    private OnItemClick mOnItemClick;

    PkRandomMatchIntermediary(Context context, OnItemClick onItemClick) {
        mData = new ArrayList<>();
        mContext = context;
        mOnItemClick = onItemClick;
    }

    void setData(List<PkRandomUser> data) {
        mData = data;
    }

    List<PkRandomUser> getData() {
        return mData;
    }

    void clearData() {
        mData.clear();
    }

    /**
     * Appends after any existing rows; the fragment calls clearData first so a refresh replaces
     * the list.
     */
    void addData(List<PkRandomUser> data) {
        this.mData.addAll(data);
    }

    @Override
    public SimpleViewHolder getViewHolder(ViewGroup viewGroup, int viewType) {
        return new SimpleViewHolder(LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.ele_exp_pk_item_random_match, viewGroup, false));
    }

    @Override
    public void populateViewHolder(SimpleViewHolder viewHolder, int position) {
        // Null entries are skipped, leaving the recycled row's previous content in place.
        PkRandomUser pkRandomUser = getItem(position);
        if (pkRandomUser != null) {
            populateView(viewHolder, pkRandomUser);
        }
    }

    private void populateView(SimpleViewHolder viewHolder, final PkRandomUser pkRandomUser) {

        if (pkRandomUser != null) {
            UcUserDisplay ucUserDisplay = pkRandomUser.getUcUserDisplay();
            if (ucUserDisplay != null) {
                showAvatar(viewHolder.mIvAvatar, ucUserDisplay.getIcon());
                viewHolder.mTvName.setText(PkUserUtils.getUserName(ucUserDisplay));
                // The organisation name is wrapped in parentheses after the user name.
                viewHolder.mTvOrg.setText("(" + PkUserUtils.getNodeName(ucUserDisplay) + ")");
            }

            PkPrediction pkPrediction = pkRandomUser.getPkPrediction();
            if (pkPrediction != null) {
                // The three predicted point changes, for a win, a draw and a loss, are each
                // formatted and inserted into one string resource in that order.
                viewHolder.mTvPrediction.setText(mContext.getString(R.string.ele_exp_pk_prediction,
                        NumberUtil.formatPoint(pkPrediction.getWinPkPoint()),
                        NumberUtil.formatPoint(pkPrediction.getDrawnPkPoint()),
                        NumberUtil.formatPoint(pkPrediction.getLosePkPoint())));
            }

            PkUserVo pkUserVo = pkRandomUser.getPkUserVo();
            PkUserRank userRank = pkRandomUser.getUserRank();
            // Defaults: "0%" when there are no stats or no pk times, and empty points and rank
            // text when rank data is missing.
            String winRate = "0%";
            String pkPoint = "";
            String rank = "";
            if (pkUserVo != null && pkUserVo.getPkTimes() > 0) {
                // The rate divides wins by wins plus draws plus losses, not by getPkTimes; for 3
                // wins, 1 draw and 2 losses that is 3/6 = 0.5. The float cast keeps the division
                // from truncating to 0.
                int totalTimes = pkUserVo.getWinTimes() + pkUserVo.getDrawTimes() + pkUserVo.getLoseTimes();
                winRate = NumberUtil.formatPercent((float) pkUserVo.getWinTimes() / totalTimes);
            }

            if (userRank != null) {
                pkPoint = String.valueOf(userRank.getPkPoint()) + mContext.getString(R.string.ele_exp_pk_integral);

                int rankValue = userRank.getRank();
                // Zero or above is shown with the rank unit; a negative rank means unranked.
                if (rankValue >= 0) {
                    rank = String.valueOf(rankValue) + mContext.getString(R.string.ele_exp_pk_rank_unit);
                } else {
                    rank = mContext.getString(R.string.ele_exp_pk_none_rank);
                }
            }

            viewHolder.mTvPkInfo.setText(mContext.getString(R.string.ele_exp_pk_info, winRate, pkPoint, rank));

            // The listener is set again on every bind, so a recycled row always reports the user
            // it currently shows.
            viewHolder.mMainContainer.setOnClickListener(
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mOnItemClick.onClick(pkRandomUser);
                        }
                    });
        }

    }

    private void showAvatar(ImageView ivAvatar, String url) {
        // Same circular avatar loading as the fragment uses, but with the context given at
        // construction.
        Glide.with(mContext)
                .load(url)
                .asBitmap()
                .centerCrop()
                .placeholder(R.drawable.ele_exp_core_avatar_empty)
                .into(new BitmapImageViewTarget(ivAvatar) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(mContext.getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        ivAvatar.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    @Override
    public int getItemViewType(int position) {
        // All rows use one layout, so a single view type is enough.
        return 0;
    }

    @Override
    public int getItemCount() {
        return getData() == null ? 0 : getData().size();
    }

    @Override
    public PkRandomUser getItem(int position) {

        // Reads the position without a bounds check; positions come from the adapter within
        // getItemCount.
        return getData() == null ? null : getData().get(position);
    }

    /**
     * Looks up the row's child views once so each bind only sets their content.
     */
    class SimpleViewHolder extends RecyclerView.ViewHolder {

        private RelativeLayout mMainContainer;
        private ImageView mIvAvatar;
        private TextView mTvName;
        private TextView mTvOrg;
        private TextView mTvPrediction;
        private TextView mTvPkInfo;

        SimpleViewHolder(View itemView) {
            super(itemView);
            mMainContainer = (RelativeLayout) itemView.findViewById(R.id.rl_main_container);
            mIvAvatar = (ImageView) itemView.findViewById(R.id.iv_avatar);
            mTvName = (TextView) itemView.findViewById(R.id.tv_name);
            mTvOrg = (TextView) itemView.findViewById(R.id.tv_org);
            mTvPrediction = (TextView) itemView.findViewById(R.id.tv_prediction);
            mTvPkInfo = (TextView) itemView.findViewById(R.id.tv_pk_info);
        }
    }

    /**
     * Receives the opponent of a tapped row; the fragment uses it to open the challenge page.
     */
    public interface OnItemClick {
        public void onClick(PkRandomUser pkRandomUser);
    }
}
