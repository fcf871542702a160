/*
 * Shows a paged, pull-to-refresh list of enabled PK entries, most recently updated first, and
 * opens the prepare screen for a tapped entry. Creation and pull-down both call refreshList with
 * offset 0, which replaces the data. Pulling up past the end calls it with the current item count,
 * which appends the next page of 20. Each response updates mTotalCount, which the load-more
 * listener compares with the item count to decide whether another page exists. ListIntermediary
 * holds the rows and feeds the header/footer adapter, whose footer is the loading-more view.
 */
package com.nd.ele.android.exp.pk.vp.sample;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.ele.android.exp.common.utils.TimeUtils;
import com.nd.ele.android.exp.common.widget.RecyclerViewHeaderFooterAdapter;
import com.nd.ele.android.exp.common.widget.SwipeRefreshLayoutPlus;
import com.nd.ele.android.exp.data.model.PagerContainer;
import com.nd.ele.android.exp.data.model.pk.PkInfo;
import com.nd.ele.android.exp.pk.vp.base.PkBaseFragment;
import com.nd.ele.android.exp.pk.vp.prepare.pk.PkPrepareActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import rx.functions.Action1;

public class PkSampleListFragment extends PkBaseFragment {

    private SwipeRefreshLayoutPlus mSwipeRefreshLayout;
    private RecyclerView mRvList;
    private RecyclerViewHeaderFooterAdapter mRecyclerViewAdapter;

    private View mViewLoadingMore;
    /**
     * Total reported by the last successful response. It starts at 0, so a load-more before the
     * first response finds no further page and only hides the indicator.
     */
    private int mTotalCount;
    /**
     * Owns the loaded rows. It is created in afterCreate before the first refresh, and both
     * listeners and the response callback rely on that setup having run.
     */
    private ListIntermediary mIntermediary;

    @Override
    protected int getLayoutId() {
        return R.layout.ele_exp_pk_sample_fragment_list;
    }

    @Override
    protected void afterCreate(Bundle savedInstanceState) {
        super.afterCreate(savedInstanceState);

        mSwipeRefreshLayout = findView(R.id.srl_container);
        mRvList = findView(R.id.rv_exam);

        //下拉刷新
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mSwipeRefreshLayout.setRefreshing(true);
                refreshList(0);
            }
        });

        //上拉加载更多
        mSwipeRefreshLayout.setOnLoadMoreListener(new SwipeRefreshLayoutPlus.OnLoadMoreListener() {
            @Override
            public void onLoadingMore() {
                // Example: with 20 rows loaded and a total of 45 this asks for offset 20, and with
                // 40 rows it asks for offset 40. With all 45 rows loaded it only hides the
                // indicator.
                if (mIntermediary.getItemCount() < mTotalCount) {
                    setLoadingMoreIndicator(true);
                    refreshList(mIntermediary.getItemCount());
                } else {
                    setLoadingMoreIndicator(false);
                }
            }
        });
        mSwipeRefreshLayout.setColorSchemeResources(R.color.ele_exp_color14, R.color.ele_exp_color17);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRvList.setLayoutManager(linearLayoutManager);

        mIntermediary = new ListIntermediary();
        mRecyclerViewAdapter = new RecyclerViewHeaderFooterAdapter(linearLayoutManager, mIntermediary);
        mRvList.setAdapter(mRecyclerViewAdapter);

        // Inflated without a parent and added as the adapter footer. INVISIBLE rather than GONE
        // keeps its space at the end of the list while it is hidden.
        mViewLoadingMore = mInflater.inflate(R.layout.ele_exp_pk_loading_more, null);
        mViewLoadingMore.setVisibility(View.INVISIBLE);
        mRecyclerViewAdapter.addFooter(mViewLoadingMore);

        // Show the spinner and load the first page as soon as the views are set up.
        mSwipeRefreshLayout.setRefreshing(true);
        refreshList(0);
    }


    private void setLoadingMoreIndicator(boolean loadingMore) {
        mSwipeRefreshLayout.setLoadingMore(loadingMore);
        // Disabling the layout while a page loads keeps a pull-down refresh from starting at the
        // same time; the success and error callbacks both clear this again.
        mSwipeRefreshLayout.setEnabled(!loadingMore);
        mViewLoadingMore.setVisibility(loadingMore ? View.VISIBLE : View.INVISIBLE);
    }

    /**
     * 刷新列表
     *
     * @param offset 偏移量
     */
    private void refreshList(final int offset) {
        int limit = 20; // 每页条目数量
        // The filter and sort expressions are URL-encoded before they are passed to the service
        // along with offset and limit.
        String filters = Uri.encode("enabled eq true");
        String orderby = Uri.encode("update_time desc");
        // The response passes through the base fragment's transformSchedulers before reaching the
        // callbacks, and both callbacks stop the spinner and the loading-more indicator.
        getDataLayer().getPkService().getPks(filters, offset, limit, orderby)
                .compose(this.<PagerContainer<PkInfo>>transformSchedulers())
                .subscribe(new Action1<PagerContainer<PkInfo>>() {
                    @Override
                    public void call(PagerContainer<PkInfo> pagerContainer) {
                        mSwipeRefreshLayout.setRefreshing(false);
                        setLoadingMoreIndicator(false);

                        // A null container leaves both the list and the total unchanged.
                        if (pagerContainer != null) {
                            mTotalCount = pagerContainer.getTotal();
                            // Offset 0 means a full refresh, so the old rows are dropped before
                            // the new page is appended. Any other offset appends after the
                            // existing rows.
                            if (offset == 0) {
                                mIntermediary.clearData();
                            }
                            updateData(pagerContainer.getItems());
                        }
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        showMessage(throwable.getMessage());
                        mSwipeRefreshLayout.setRefreshing(false);
                        setLoadingMoreIndicator(false);
                    }
                });

    }

    /**
     * 更新数据
     *
     * @param datas 数据
     */
    private void updateData(List<PkInfo> datas) {
        // A null item list is ignored. Otherwise the rows are appended and the whole adapter is
        // redrawn, including the footer.
        if (datas != null) {
            mIntermediary.addData(datas);
            mRecyclerViewAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Turns the end-time string into local "month-day hour:minute" text using TimeUtils.formatLong
     * and Calendar. MONTH is zero-based, hence the plus one. Example: a moment on 5 March at 09:07
     * local time gives "03-05 09:07".
     */
    private static String getEndTime(String endTime) {
        long time = TimeUtils.formatLong(endTime);
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);

        int month = calendar.get(Calendar.MONTH) + 1;
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        int minute = calendar.get(Calendar.MINUTE);

        StringBuffer endTimeStr = new StringBuffer();
        endTimeStr
                .append(formatNumber(month)).append("-")
                .append(formatNumber(day)).append(" ")
                .append(formatNumber(hour)).append(":")
                .append(formatNumber(minute));

        return endTimeStr.toString();
    }

    /**
     * Pads single-digit values with a leading zero, so 7 becomes "07" and 12 stays "12"; negative
     * values give an empty string.
     */
    private static String formatNumber(int num) {
        String numStr;
        if (num < 0) {
            numStr = "";
        } else {
            numStr = String.valueOf(num);
            if (numStr.length() == 1) {
                numStr = "0" + numStr;
            }
        }

        return numStr;
    }

    /**
     * 数据中介
     */
    class ListIntermediary implements RecyclerViewHeaderFooterAdapter.IRecyclerViewIntermediary<ListIntermediary.ExamViewHolder> {

        /**
         * Rows in display order; clearData and addData are the only writers, and getItem indexes
         * straight into this list.
         */
        private List<PkInfo> mData = new ArrayList<>();

        public void clearData() {
            mData.clear();
        }

        public void addData(List<PkInfo> data) {
            mData.addAll(data);
        }

        public List<PkInfo> getData() {
            return mData;
        }

        @Override
        public PkInfo getItem(int position) {
            return getData() == null ? null : getData().get(position);
        }

        @Override
        public int getItemCount() {
            return getData() == null ? 0 : getData().size();
        }

        @Override
        public int getItemViewType(int position) {
            // Every row uses the same layout, so a single view type is enough.
            return 0;
        }

        @Override
        public ExamViewHolder getViewHolder(ViewGroup parent, int viewType) {
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.ele_exp_pk_sample_list_item, parent, false);
            return new ExamViewHolder(itemView);
        }

        @Override
        public void populateViewHolder(ExamViewHolder holder, int position) {
            PkInfo examInfo = getItem(position);
            holder.populateView(examInfo);
        }

        /**
         * Binds a row's name and formatted end time, and opens the prepare screen when anywhere in
         * the row container is clicked.
         */
        class ExamViewHolder extends RecyclerView.ViewHolder {

            private TextView mTvItemName;
            private TextView mTvPaperLocation;


            ExamViewHolder(View itemView) {
                super(itemView);
                mTvItemName = (TextView) itemView.findViewById(R.id.tv_name);
                mTvPaperLocation = (TextView) itemView.findViewById(R.id.tv_end_time);
                View container = itemView.findViewById(R.id.rl_container);

                // The click reads the PkInfo that populateView stored as the name view's tag, so a
                // recycled holder launches the item it currently shows. Before any bind the tag is
                // null and only a message appears.
                container.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PkInfo pkInfo = (PkInfo) mTvItemName.getTag();
                        if (pkInfo == null) {
                            showMessage("pkInfo is null.");
                        } else {
                            String pkId = pkInfo.getId();
                            PkPrepareActivity.launch(getActivity(), pkId);
                        }
                    }
                });
            }

            void populateView(PkInfo pkInfo) {
                mTvItemName.setText(pkInfo.getName());
                mTvPaperLocation.setText(getEndTime(pkInfo.getEndTime()));

                // Stored here for the click listener set up in the constructor.
                mTvItemName.setTag(pkInfo);
            }

        }
    }
}
