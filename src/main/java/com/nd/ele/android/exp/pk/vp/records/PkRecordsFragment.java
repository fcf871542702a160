/*
 * Shows a PK record screen: a summary of win, lose and draw counts with win and precision rates,
 * above a list of past records that supports swipe-to-refresh and load-more paging. The fragment
 * is the View half of a presenter, which afterCreate builds from the gateway service, the restored
 * pk id and the base class's schedulers. Refresh, load-more, retry and item clicks are forwarded
 * to the presenter, which pushes loading, empty, error and list states back through the contract
 * methods. Views must be bound before the presenter starts, and the presenter's subscriptions are
 * dropped in onStop.
 */
package com.nd.ele.android.exp.pk.vp.records;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.ele.android.exp.common.utils.RecyclerViewLoadMoreUtil;
import com.nd.ele.android.exp.common.widget.ExpComSimpleHeader;
import com.nd.ele.android.exp.common.widget.LoadingAndTipView;
import com.nd.ele.android.exp.common.widget.RecyclerViewHeaderFooterAdapter;
import com.nd.ele.android.exp.common.widget.SwipeRefreshLayoutPlus;
import com.nd.ele.android.exp.core.common.utils.NumberUtil;
import com.nd.ele.android.exp.data.model.pk.PkRecord;
import com.nd.ele.android.exp.data.model.pk.PkUser;
import com.nd.ele.android.exp.pk.vp.base.PkBaseFragment;
import com.nd.hy.android.commons.data.Restore;
import com.nd.hy.android.problem.util.ui.FragmentBuilder;

import java.util.List;

/**
 * PK记录界面
 */
public class PkRecordsFragment extends PkBaseFragment implements PkRecordsContract.View {

    private ExpComSimpleHeader mHeader;
    private TextView mTvWin;
    private TextView mTvLose;
    private TextView mTvDraw;
    private TextView mTvWinRate;
    private TextView mTvPrecisionRate;

    private LoadingAndTipView mViewLoadingAndTip;
    private SwipeRefreshLayoutPlus mSwipeRefreshLayout;
    private RecyclerView mRecyclerView;
    private PkRecordsIntermediary mRecordsIntermediary;
    private RecyclerViewHeaderFooterAdapter mRecyclerViewHeaderFooterAdapter;
    private RecyclerViewLoadMoreUtil mRecyclerViewLoadMoreUtil;

    private PkRecordsContract.Presenter mPresenter;

    /**
     * Filled from the "pk_id" fragment argument, so this key must stay identical to the one
     * newInstance writes.
     */
    @Restore("pk_id")
    private String mPkId;


    public static PkRecordsFragment newInstance(String pkId) {

        PkRecordsFragment fragment = new PkRecordsFragment();
        return (PkRecordsFragment) FragmentBuilder.create(fragment)
                .putString("pk_id", pkId)
                .build();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.ele_exp_pk_fragment_records;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);

        // initViews must run before initEvents, because the listeners are attached to objects that
        // initViews creates.
        initViews();
        initEvents();
        // Passing null fills the summary with the defaults of an empty PkUser until real user data
        // arrives.
        showPersonInfo(null);

        // Built after the listeners are attached; the listeners read mPresenter only when they
        // fire, so they see this instance.
        mPresenter = new PkRecordsPresenter(this,
                getDataLayer().getPkGatewayService(),
                mPkId,
                transformSchedulers());
        mPresenter.start();
    }

    private void initViews() {
        mHeader = (ExpComSimpleHeader) findView(R.id.sh_header);
        mHeader.setCenterText(R.string.ele_exp_pk_records);
        mHeader.bindBackAction(getActivity());
        mTvWin = (TextView) findView(R.id.tv_win);
        mTvLose = (TextView) findView(R.id.tv_lose);
        mTvDraw = (TextView) findView(R.id.tv_draw);
        mTvWinRate = (TextView) findView(R.id.tv_win_rate);
        mTvPrecisionRate = (TextView) findView(R.id.tv_precision_rate);
        mViewLoadingAndTip = (LoadingAndTipView) findView(R.id.view_loading_and_tip);
        mSwipeRefreshLayout = (SwipeRefreshLayoutPlus) findView(R.id.srl_records);

        mRecyclerView = (RecyclerView) findView(R.id.rv_records);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        mRecordsIntermediary = new PkRecordsIntermediary(getActivity());
        // The header/footer adapter wraps the intermediary that holds the records, and the
        // load-more util uses the same adapter to show the bottom loading state.
        mRecyclerViewHeaderFooterAdapter = new RecyclerViewHeaderFooterAdapter(linearLayoutManager, mRecordsIntermediary);
        mRecyclerViewLoadMoreUtil = new RecyclerViewLoadMoreUtil(getContext(), mRecyclerView, mRecyclerViewHeaderFooterAdapter);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mRecyclerViewHeaderFooterAdapter);
    }

    private void initEvents() {
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull to refresh reloads both the summary numbers and the first page of
                // records.
                mPresenter.loadUserData();
                mPresenter.loadNewestData();
            }
        });

        mRecyclerViewLoadMoreUtil.setOnLoadMoreListener(new RecyclerViewLoadMoreUtil.LoadMoreListener() {
            @Override
            public void onLoadMore() {
                mPresenter.loadMoreData();
            }
        });

        mRecordsIntermediary.setOnItemClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tag is expected to be a ClickedItemInfo set on each item view; any other tag
                // makes this cast throw.
                ClickedItemInfo info = (ClickedItemInfo) v.getTag();
                mPresenter.viewPkItemDetail(getActivity(), info);
            }
        });

    }


    @Override
    public void setLoadingIndicator(boolean showLoading) {
        if (showLoading) {
            mViewLoadingAndTip.showLoadingView();
        } else {
            mViewLoadingAndTip.dismissLoadingView();
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        mSwipeRefreshLayout.setRefreshing(refreshing);
    }

    @Override
    public void showErrorIndicator(String msg) {
        mViewLoadingAndTip.showFail(msg, new LoadingAndTipView.ClickRetryListener() {
            @Override
            public void onRetry() {
                // Retry runs the full start sequence again rather than reloading a single part.
                if (mPresenter != null) {
                    mPresenter.start();
                }
            }
        });
    }

    @Override
    public void setEmptyViewVisible(boolean visible) {
        if (visible) {
            mViewLoadingAndTip.showEmpty();
        } else {
            // Hiding the empty state reuses dismissLoadingView, the same call that hides the
            // loading indicator.
            mViewLoadingAndTip.dismissLoadingView();
        }
    }

    @Override
    public void showNewestPkRecords(List<PkRecord> newestPkRecords) {
        // setItems replaces the list, whereas showMorePkRecords appends with addItems; both then
        // notify the whole wrapping adapter.
        mRecordsIntermediary.setItems(newestPkRecords);
        mRecyclerViewHeaderFooterAdapter.notifyDataSetChanged();
    }

    @Override
    public void showMorePkRecords(List<PkRecord> pkRecords) {
        mRecordsIntermediary.addItems(pkRecords);
        mRecyclerViewHeaderFooterAdapter.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // The count comes from the intermediary's records, not from the wrapping adapter.
        return mRecordsIntermediary.getItemCount();
    }

    @Override
    public void setRecyclerViewBottomState(int state) {
        mRecyclerViewLoadMoreUtil.setBottomState(state);
    }

    @Override
    public void showPersonInfo(PkUser pkUser) {
        // A null user is swapped for a default PkUser so that every text view is still formatted,
        // for example showing zero counts before loading.
        if (pkUser == null) {
            pkUser = new PkUser();
        }

        String winValue = String.format(getResources().getString(R.string.ele_exp_pk_records_num_win), pkUser.getWinTimes());
        mTvWin.setText(winValue);
        // Only the win view gets an accessibility description, prefixed with the "my record"
        // label.
        mTvWin.setContentDescription(getString(R.string.ele_exp_pk_my_record) + winValue);
        mTvLose.setText(String.format(getResources().getString(R.string.ele_exp_pk_records_num_lose), pkUser.getLoseTimes()));
        mTvDraw.setText(String.format(getResources().getString(R.string.ele_exp_pk_records_num_draw), pkUser.getDrawTimes()));
        // Both rates are narrowed to float before NumberUtil formats them as percentages for the
        // rate templates.
        mTvWinRate.setText(String.format(getResources().getString(R.string.ele_exp_pk_records_win_rate), NumberUtil.formatPercent((float) pkUser.getWinRate())));
        mTvPrecisionRate.setText(String.format(getResources().getString(R.string.ele_exp_pk_records_precision_rate), NumberUtil.formatPercent((float) pkUser.getPrecisionRate())));
    }

    @Override
    public void onStop() {
        super.onStop();
        // Unsubscribing here keeps pending loads from updating the views once the fragment is
        // stopped.
        if (mPresenter != null) {
            mPresenter.unSubscribe();
        }
    }

}
