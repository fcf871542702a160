package com.nd.ele.android.exp.pk.vp.prepare.base;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.nd.ele.android.exp.common.widget.ExpComSimpleHeader;
import com.nd.ele.android.exp.common.widget.LoadingAndTipView;
import com.nd.ele.android.exp.common.widget.SwipeRefreshLayoutPlus;
import com.nd.ele.android.exp.data.model.pk.PkDetailV2;
import com.nd.ele.android.exp.data.model.pk.PkVo;
import com.nd.ele.android.exp.data.model.type.PkTimeZoneType;
import com.nd.ele.android.exp.pk.common.helper.PkGoPageHelper;
import com.nd.ele.android.exp.pk.common.helper.PkTimeZoneTypeHelper;
import com.nd.ele.android.exp.pk.vp.base.PkBaseFragment;
import com.nd.hy.android.commons.data.Restore;
import com.nd.hy.android.frame.data.model.KVInfoVo;
import com.zen.android.rt.RichTextView;

/**
 * Stand-in (maker's e-learning PK module): the base of a prepare page: header with the PK's name,
 * pull to refresh, the description, the answer button and the ranking link; the page gives its
 * views and decides the rest from the PK detail it is given.
 */
public abstract class BasePrepareFragment extends PkBaseFragment implements View.OnClickListener {
    @Restore("pk_id")
    protected String mExamId;
    protected PkDetailV2 mPkDetailV2;
    protected PkTimeZoneType mPkTimeZoneType;
    protected BasePreparePresenter mPresenter;
    protected ExpComSimpleHeader mHeader;
    protected LoadingAndTipView mLoadingAndTipView;
    protected SwipeRefreshLayoutPlus mSrlPrepare;
    protected TextView mTvFirstResponse;
    protected TextView mTvPblRanking;
    protected TextView mTvResponseDuration;
    protected boolean mIsOnPause;

    protected abstract BasePreparePresenter getPresenter();

    public abstract int getEnrollContainerId();

    public abstract void setEnrollVisibility(boolean visibility);

    public abstract boolean isEnrollContainChild();

    public abstract void enablePkRank(KVInfoVo kvInfoVo);

    public abstract void setEnrollHintVisibility(boolean visibility);

    public abstract ExpComSimpleHeader getSimpleHeader();

    public abstract LoadingAndTipView getLoadingAndTipView();

    public abstract SwipeRefreshLayoutPlus getSwipeRefreshLayout();

    public abstract TextView getPblRanking();

    public abstract TextView getResponse();

    public abstract TextView getResponseDuration();

    public abstract RichTextView getDescription();

    public abstract ScrollView getScrollViewContainer();

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        initView();
        initClickEvent();
        mPresenter = getPresenter();
        mPresenter.start();
    }

    protected void initView() {
        mHeader = getSimpleHeader();
        mHeader.bindBackAction(getActivity());
        mLoadingAndTipView = getLoadingAndTipView();
        mSrlPrepare = getSwipeRefreshLayout();
        mTvFirstResponse = getResponse();
        mTvPblRanking = getPblRanking();
        mTvResponseDuration = getResponseDuration();
        mSrlPrepare.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPresenter.getPkDetail();
            }
        });
    }

    protected void initClickEvent() {
        mTvFirstResponse.setOnClickListener(this);
        mTvPblRanking.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == mTvFirstResponse) {
            clickAnswerBtn(true);
        } else if (v == mTvPblRanking) {
            PkGoPageHelper.goPageToPkRanking(getContext(), mExamId);
        }
    }

    /** Opens the answering of the PK (the first one, or one to raise the score). */
    protected void clickAnswerBtn(boolean isFirst) {
        PkGoPageHelper.goPagePkAnswer(getContext(), mExamId, null, isFirst);
    }

    public void setLoadingIndicator(boolean showLoading) {
        if (showLoading) {
            mLoadingAndTipView.showLoadingView();
        } else {
            mLoadingAndTipView.dismissLoadingView();
        }
    }

    public void showErrorIndicator(String msg) {
        mSrlPrepare.setRefreshing(false);
        mLoadingAndTipView.showFail(msg, new LoadingAndTipView.ClickRetryListener() {
            @Override
            public void onRetry() {
                mPresenter.start();
            }
        });
    }

    /** Shows the PK: its name and description, and where now is in its time range. */
    public void refreshView(PkDetailV2 pkDetailV2) {
        mSrlPrepare.setRefreshing(false);
        mPkDetailV2 = pkDetailV2;
        PkVo pkVo = pkDetailV2.getPkVo();
        mPkTimeZoneType = pkVo == null ? PkTimeZoneType.ONGOING : PkTimeZoneTypeHelper.getTimeZoneType(pkVo.getStartTime(), pkVo.getEndTime());
        if (pkVo != null) {
            mHeader.setCenterText(pkVo.getName());
            if (pkVo.getDescription() != null) {
                getDescription().setHtmlFromString(pkVo.getDescription());
            }
        }
    }

    public void setResponseBtnContent(int textId, boolean isEnable) {
        mTvFirstResponse.setText(textId);
        mTvFirstResponse.setEnabled(isEnable);
    }

    @Override
    public void onPause() {
        super.onPause();
        mIsOnPause = true;
    }

    @Override
    public void onStop() {
        super.onStop();
        mPresenter.unSubscribe();
    }
}
