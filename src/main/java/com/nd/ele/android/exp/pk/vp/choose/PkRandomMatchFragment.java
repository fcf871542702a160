/*
 * Shows a screen where the user picks a randomly matched opponent. afterCreate binds the views and
 * list adapter, then builds a presenter from the gateway service and the pk id in the serialized
 * config and starts it. The presenter reports back through setPkUser, addHistoryList,
 * setLoadingIndicator and showErrorIndicator. The header's right button reloads the opponent list,
 * and tapping an opponent opens the challenge page and closes this activity. onStop drops the
 * presenter's pending requests.
 */
package com.nd.ele.android.exp.pk.vp.choose;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.graphics.drawable.RoundedBitmapDrawable;
import android.support.v4.graphics.drawable.RoundedBitmapDrawableFactory;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.nd.app.factory.slp.teacher.R;
import com.nd.ele.android.exp.common.widget.ExpComSkinHeader;
import com.nd.ele.android.exp.common.widget.LoadingAndTipView;
import com.nd.ele.android.exp.common.widget.RecyclerViewHeaderFooterAdapter;
import com.nd.ele.android.exp.common.widget.SwipeRefreshLayoutPlus;
import com.nd.ele.android.exp.core.common.schedulers.SchedulerProvider;
import com.nd.ele.android.exp.core.common.utils.NumberUtil;
import com.nd.ele.android.exp.data.model.UcUserDisplay;
import com.nd.ele.android.exp.data.model.pk.PkRandomUser;
import com.nd.ele.android.exp.data.model.pk.PkUser;
import com.nd.ele.android.exp.data.model.pk.PkUserRank;
import com.nd.ele.android.exp.pk.common.helper.PkGoPageHelper;
import com.nd.ele.android.exp.pk.common.utlis.PkUserUtils;
import com.nd.ele.android.exp.pk.vp.base.PkBaseFragment;
import com.nd.hy.android.commons.bus.EventBus;
import com.nd.hy.android.commons.data.Restore;
import com.nd.hy.android.problem.util.ui.FragmentBuilder;

import java.util.List;

/**
 * 随机匹配界面
 */
public class PkRandomMatchFragment extends PkBaseFragment implements PkRandomMatchContract.View {

    private static final String PK_RANDOM_MATCH_CONFIG = "pk_random_match_config";
    private ExpComSkinHeader mSimpleHeader;
    private LoadingAndTipView mLoadingAndTipView;
    private PkRandomMatchContract.Presenter mPresenter;

    private SwipeRefreshLayoutPlus mSwipeRefreshLayout;
    private RecyclerViewHeaderFooterAdapter mRecyclerViewAdapter;
    private RecyclerView mRecyclerView;
    private PkRandomMatchIntermediary mIntermediary;
    private ImageView mIvAvatar;
    private TextView mTvRankValue;
    private TextView mTvIntegral;
    private TextView mTvWinRate;

    /**
     * Supplies the pk id to the presenter and to the challenge page; getPkId is called without a
     * null check, so the fragment is expected to be created through newInstance with a non-null
     * config.
     */
    @Restore(PK_RANDOM_MATCH_CONFIG)
    private PkRandomMatchConfig mRandomMatchConfig;

    /**
     * Puts the config into the fragment arguments via FragmentBuilder instead of a constructor
     * argument.
     */
    public static PkRandomMatchFragment newInstance(PkRandomMatchConfig config) {
        return (PkRandomMatchFragment) FragmentBuilder
                .create(new PkRandomMatchFragment())
                .putSerializable(PK_RANDOM_MATCH_CONFIG, config)
                .build();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ele_exp_pk_fragment_random_match;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);
        // The views and adapter are bound before the presenter starts, because every presenter
        // callback writes into them.
        initView();
        intiPresenter();
    }

    @Override
    public void onStop() {
        // Clearing the presenter's subscriptions here keeps responses that arrive after the
        // fragment stops from reaching its views.
        super.onStop();
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
    }

    private void intiPresenter() {
        // getDataLayer comes from the base fragment; the presenter gets this fragment as its view
        // and the shared scheduler provider for io and ui threads.
        mPresenter = new PkRandomMatchPresenter(getDataLayer().getPkGatewayService(), this,
                SchedulerProvider.getInstance(), mRandomMatchConfig.getPkId());
        mPresenter.start();
    }

    private void initView() {
        mSimpleHeader = (ExpComSkinHeader) findView(R.id.sh_header);
        mLoadingAndTipView = (LoadingAndTipView) findView(R.id.view_loading_and_tip);
        mSwipeRefreshLayout = (SwipeRefreshLayoutPlus) findView(R.id.srl_list);
        mRecyclerView = (RecyclerView) findView(R.id.rv_list);
        mIvAvatar = (ImageView) findView(R.id.iv_avatar);
        mTvRankValue = (TextView) findView(R.id.tv_rank_value);
        mTvIntegral = (TextView) findView(R.id.tv_integral);
        mTvWinRate = (TextView) findView(R.id.tv_win_rate);

        mSimpleHeader.bindBackAction(getActivity());
        mSimpleHeader.setCenterText(R.string.ele_exp_pk_choose_opponent);
        // The right header button shows the refresh spinner and asks only for a new opponent list;
        // addHistoryList or showErrorIndicator hides the spinner again.
        mSimpleHeader.bindRightView(0, getString(R.string.ele_exp_pk_change), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mSwipeRefreshLayout.setRefreshing(true);
                mPresenter.onRefreshing();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(),
                LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mIntermediary = new PkRandomMatchIntermediary(
                getContext(), new PkRandomMatchIntermediary.OnItemClick() {
                    @Override
                    public void onClick(PkRandomUser pkRandomUser) {
                        // Only a user with display data can be challenged; the numeric user id is
                        // turned into a String for the challenge page. The sticky event stays
                        // posted for subscribers that register later, and the activity is finished
                        // so the chooser leaves the back stack.
                        if (pkRandomUser != null) {
                            UcUserDisplay ucUserDisplay = pkRandomUser.getUcUserDisplay();
                            if (ucUserDisplay != null) {
                                String userId = String.valueOf(ucUserDisplay.getUserId());
                                PkGoPageHelper.goPagePkChallenge(getContext(), mRandomMatchConfig.getPkId(), userId);
                                EventBus.postEventSticky("REFRESH_PREPARE_FRAGMENT");
                                getActivity().finish();
                            }
                        }
                    }
                });
        mRecyclerViewAdapter = new RecyclerViewHeaderFooterAdapter(linearLayoutManager, mIntermediary);
        mRecyclerView.setAdapter(mRecyclerViewAdapter);
        // Pull-to-refresh is disabled, so the layout only shows the spinner started by the header
        // button; the two colours style that spinner.
        mSwipeRefreshLayout.setEnabled(false);
        mSwipeRefreshLayout.setColorSchemeResources(R.color.ele_exp_color14, R.color.ele_exp_color17);
    }

    @Override
    public void setPkUser(PkUser pkUser) {
        if (pkUser != null) {
            showAvatar(mIvAvatar, PkUserUtils.getIcon(pkUser.getUcUserDisplay()));

            PkUserRank pkUserRank = pkUser.getUserRank();
            if (pkUserRank != null) {
                int rankValue = pkUserRank.getRank();
                if (rankValue < 0) {
                    mTvRankValue.setText(R.string.ele_exp_pk_none_rank);
                    mTvRankValue.setContentDescription(getString(R.string.ele_exp_pk_none_rank));
                } else {
                    mTvRankValue.setText(String.valueOf(rankValue));
                    mTvRankValue.setContentDescription(String.valueOf(rankValue));
                }
                mTvIntegral.setText(String.valueOf(pkUserRank.getPkPoint()));
                mTvIntegral.setContentDescription(String.valueOf(pkUserRank.getPkPoint()));
            }

            mTvWinRate.setText(NumberUtil.formatPercent(pkUser.getWinRate()));
        }
    }

    @Override
    public void addHistoryList(List<PkRandomUser> pkRandomUserList) {
        // Replaces rather than appends: the list is cleared before the new batch is added, so each
        // refresh shows only the latest opponents.
        mSwipeRefreshLayout.setRefreshing(false);
        mIntermediary.clearData();
        mIntermediary.addData(pkRandomUserList);
        mRecyclerViewAdapter.notifyDataSetChanged();
    }

    private void showAvatar(ImageView ivAvatar, String url) {
        // Loads the image as a bitmap, centre-cropped, with the empty-avatar placeholder until it
        // arrives, then wraps it in a circular RoundedBitmapDrawable.
        Glide.with(getContext())
                .load(url)
                .asBitmap()
                .centerCrop()
                .placeholder(R.drawable.ele_exp_core_avatar_empty)
                .into(new BitmapImageViewTarget(ivAvatar) {
                    @Override
                    protected void setResource(Bitmap resource) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        ivAvatar.setImageDrawable(circularBitmapDrawable);
                    }
                });
    }

    @Override
    public void setLoadingIndicator(boolean active) {
        if (active) {
            mLoadingAndTipView.showLoadingView();
        } else {
            mLoadingAndTipView.dismissLoadingView();
        }
    }

    @Override
    public void showErrorIndicator(int msgId) {
        showErrorIndicator(getString(msgId));
    }

    @Override
    public void showErrorIndicator(String msg) {
        mSwipeRefreshLayout.setRefreshing(false);
        if (mIntermediary != null && mIntermediary.getItemCount() > 0) {
            showMessage(msg);
        } else {
            mLoadingAndTipView.showFail(msg, new LoadingAndTipView.ClickRetryListener() {
                @Override
                public void onRetry() {
                    if (mPresenter != null) {
                        mPresenter.start();
                    }
                }
            });
        }
    }
}
