/*
 * Shows a paged list of resources fetched from the resource service, either as a fixed block of
 * six rows on a home page or as a scrolling list with pull-to-refresh and load-more. The factory
 * methods pack the container kind, filter conditions, sort type, excellent flag and keywords into
 * the arguments, and onCreate unpacks them into the fields that loadData reads on every request.
 * loadData runs the query on the IO scheduler and handles results on the main thread. The
 * home-page path builds item views by hand; the other path appends models to mData and notifies
 * the adapter. mIsRefreshing blocks overlapping load-more requests, and every subscription is
 * collected so onDestroyView can cancel it.
 */
package com.nd.slp.res.fragment;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.app2m.widget.recyclerview.RecyclerViewExt;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.common.SlpSdkConstant;
import com.nd.sdp.slp.sdk.binding.BaseBindingFragment;
import com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState;
import com.nd.sdp.slp.sdk.biz.UserInfoBiz;
import com.nd.sdp.slp.sdk.network.RequestClient;
import com.nd.slp.res.BR;
import com.nd.slp.res.FilterConditions;
import com.nd.slp.res.ResourceDetailActivity;
import com.nd.slp.res.SlpResSelectRecommendActivity;
import com.nd.slp.res.adapter.ResCenterExtSelectAdapter;
import com.nd.slp.res.databinding.SlpFragmentResCenterSelectListBinding;
import com.nd.slp.res.listener.ResCenterSelectListItemListener;
import com.nd.slp.res.network.ResRequestService;
import com.nd.slp.res.network.bean.ResourceItemBean;
import com.nd.slp.res.network.bean.ResourceListBean;
import com.nd.slp.res.vm.ResourceSelectItemModel;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ResCenterResourceSelectListFragment extends BaseBindingFragment {

    private static final String TAG = ResCenterResourceSelectListFragment.class.getSimpleName();

    /**
     * Holds every request subscription made by loadData. onCreateView recreates it when it is
     * missing or already unsubscribed, because an unsubscribed CompositeSubscription at once
     * unsubscribes anything added to it later.
     */
    private CompositeSubscription mCompositeSubscription;
    //use to refresh resource list
    private ResCenterExtSelectAdapter mAdapter;
    private SlpFragmentResCenterSelectListBinding mBinding;
    /**
     * Drives the loading, error and empty state view. It is bound to the layout only for
     * containers other than the home page, though the home-page path in onNext still sets it to
     * FINISHED.
     */
    private final CommonLoadingState mCommonLoadingState = new CommonLoadingState();

    private static final String ARG_LIST_CONTAINER = "list_container";
    private static final String ARG_FILTER_CONDITIONS = "filter_conditions";
    private static final String ARG_SORT_TYPE = "sort_type";
    private static final String ARG_IS_EXCELLENT = "is_excellent";
    private static final String ARG_SEARCH_KEYWORDS = "search_keywords";

    private EnumResListContainer mEnumContainer;
    private FilterConditions mFilterConditions;
    private String mSortType;
    private String mSearchKeywords;
    /**
     * Sent to the service as the excellent filter: the string "true" when the flag is set,
     * otherwise an empty string.
     */
    private String mStrExcellent;
    /**
     * True while a request is in flight, and reset in both onNext and onError. Only load-more
     * calls (offset > 0) are dropped while it is true; a call with offset 0 always goes ahead.
     */
    private boolean mIsRefreshing;

    /**
     * Each constant carries a key string plus a page size and a refreshable flag. HOME_PAGE
     * overrides both to request 6 rows and report itself not refreshable; the other constants
     * request 10 rows per page.
     */
    public enum EnumResListContainer {

        HOME_PAGE("home_page") {
            @Override
            public int getRowsLimit() {
                return 6;
            }

            @Override
            public boolean refreshable() {
                return false;
            }
        },
        RES_CENTER("res_center"),
        RES_HISTORY("res_history");

        private String container;

        EnumResListContainer(String container) {
            this.container = container;
        }

        public String getContainer() {
            return container;
        }

        public int getRowsLimit() {
            return 10;
        }

        public boolean refreshable() {
            return true;
        }
    }

    /**
     * Filters by the course code only when it is non-empty, and by the student's own education
     * period only when the user has the STUDENT role. It always sets origin "master" and no-course
     * type "NONE", sorts by "most_play", and passes no excellent flag and empty keywords. Because
     * the no-course type is "NONE", loadData takes its first branch, which forwards these filters.
     */
    public static ResCenterResourceSelectListFragment newInstanceOfHomePage(@Nullable String courseCode) {
        FilterConditions conditions = new FilterConditions();
        if (!TextUtils.isEmpty(courseCode)) {//选中了科目
            conditions.setCourseCode(courseCode);
        }
        if (UserInfoBiz.getInstance().isMatchingRole("STUDENT")) {//学生身份，查询自己的学段资源
            conditions.setEduPeriod(UserInfoBiz.getInstance().getUserInfo().getStudent_info().getEdu_period());
        }
        conditions.setResOrigin("master");
        conditions.setNoCourseType("NONE");
        return newInstance(EnumResListContainer.HOME_PAGE, conditions, "most_play", false, "");
    }

    /**
     * Every parameter goes into the arguments bundle, so the values come back when the system
     * recreates the fragment. The container and the conditions are stored as Serializable.
     */
    public static ResCenterResourceSelectListFragment newInstance(EnumResListContainer enumContainer, FilterConditions conditions, String sortType, boolean isExcellent, String searchKeywords) {
        ResCenterResourceSelectListFragment fragment = new ResCenterResourceSelectListFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_LIST_CONTAINER, enumContainer);
        args.putSerializable(ARG_FILTER_CONDITIONS, conditions);
        args.putString(ARG_SEARCH_KEYWORDS, searchKeywords);
        args.putString(ARG_SORT_TYPE, sortType);
        args.putBoolean(ARG_IS_EXCELLENT, isExcellent);
        fragment.setArguments(args);
        return fragment;
    }

    public ResCenterResourceSelectListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments must be set, as the factory methods do, because onCreateView and loadData
        // dereference mEnumContainer and mFilterConditions.
        if (getArguments() != null) {
            mEnumContainer = (EnumResListContainer) getArguments().getSerializable(ARG_LIST_CONTAINER);
            mFilterConditions = (FilterConditions) getArguments().getSerializable(ARG_FILTER_CONDITIONS);
            mSearchKeywords = getArguments().getString(ARG_SEARCH_KEYWORDS);
            mSortType = getArguments().getString(ARG_SORT_TYPE);
            mStrExcellent = getArguments().getBoolean(ARG_IS_EXCELLENT) ? String.valueOf(true):"";
        }
    }

    //数据绑定展示资源列表
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(mCompositeSubscription == null || mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription = new CompositeSubscription();
        }

        // The binding outlives a destroyed view, so on recreation the existing layout, adapter and
        // listeners are reused and only a fresh load is issued.
        if (mBinding == null) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.slp_fragment_res_center_select_list,
                    container, false);
            mBinding.setFragment(this);

            // For HOME_PAGE no adapter is created, so mAdapter stays null and results are added as
            // plain views under resourceListRoot.
            if (mEnumContainer.equals(EnumResListContainer.HOME_PAGE)) {//首页固定展示6条资源
                mBinding.swipeRefreshLayout.setVisibility(View.GONE);
            } else {
                mBinding.setLoadingState(mCommonLoadingState);
                setState(mBinding.stateViewStub, mCommonLoadingState);
                // Create adapter and set layout manager for recycler view.

                mAdapter = new ResCenterExtSelectAdapter(mData, getContext());
                mAdapter.setOnItemClickListener(mItemClickListener);
                mBinding.myRecyclerViewExt.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                mBinding.myRecyclerViewExt.setAdapter(mAdapter);
                mBinding.myRecyclerViewExt.setOnExtScrollListener(new RecyclerViewExt.OnExtScrollListener() {
                    @Override
                    public void onScrollUp() {
                        mAdapter.setDefaultFooterView();
                    }

                    @Override
                    public void onLastItemVisible(int position) {
                        // Passes the current item count as the offset. With 10 rows per page, the
                        // second page requests offset 10 and the third offset 20.
                        loadData(mData.size());//滑动到底部，继续加载数据
                    }
                });

                mBinding.swipeRefreshLayout.setColorSchemeResources(SlpSdkConstant.SWIPE_COLOR_SCHEME);
                // Pull-to-refresh requests offset 0, which makes setViewModel clear the list and
                // refill it.
                mBinding.swipeRefreshLayout.setOnRefreshListener(() -> loadData(0));
            }
        }

        // Runs on every view creation, including when the binding is reused.
        loadData(0);//首次加载数据
        return mBinding.getRoot();
    }

    /**
     * Requests one page starting at offset. Offset 0 means a fresh first page; any larger value
     * appends to what is shown.
     */
    private void loadData(int offset) {
        if (mIsRefreshing && offset > 0) {//上一次请求没结束
            return;
        }
        mIsRefreshing = true;
        // For a first page, starts the refresh spinner unless the swipe gesture has already
        // started it.
        if (offset == 0 && !mBinding.swipeRefreshLayout.isRefreshing()) {//最新数据
            mBinding.swipeRefreshLayout.setRefreshing(true);//显示下拉刷新动画
        }

        ResRequestService requestService = RequestClient.buildService(getActivity().getApplicationContext(), ResRequestService.class);
        Observable<ResourceListBean> observable;
        // When the no-course type is "NONE", all filters are forwarded, and getKnowledge() must
        // then be non-null. Otherwise the course code is forced to "NONE" and the education
        // period, origin, knowledge code and quota code are sent as null. Only the asset type,
        // sort, excellent flag, keywords and paging are kept.
        if ("NONE".equals(mFilterConditions.getNoCourseType())) {
            observable = requestService.getResources(mSearchKeywords,
                    mFilterConditions.getCourseCode(),
                    mFilterConditions.getNoCourseType(),
                    mFilterConditions.getEduPeriod(),
                    mFilterConditions.getResOrigin(),
                    mFilterConditions.getAssetType(),
                    mFilterConditions.getKnowledge().getKnowledgeCode(),
                    mFilterConditions.getKnowledge().getQuotaCode(),
                    mSortType,
                    mStrExcellent,
                    mEnumContainer.getRowsLimit(),
                    offset);
        } else {
            observable = requestService.getResources(mSearchKeywords,
                    "NONE",
                    mFilterConditions.getNoCourseType(),
                    null,
                    null,
                    mFilterConditions.getAssetType(),
                    null,
                    null,
                    mSortType,
                    mStrExcellent,
                    mEnumContainer.getRowsLimit(),
                    offset);
        }
        // The network call runs on an IO thread, and the callbacks run on the main thread so they
        // can touch views and the adapter.
        Subscription subscription = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResourceListBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Clearing the flag lets the next scroll to the bottom retry.
                        mIsRefreshing = false;
                        // mAdapter is null on the home-page path.
                        if(mAdapter != null){
                            mAdapter.removeFooterView();
                        }
                        // A failed first page switches the state view to ERROR, whose click
                        // handler reloads from offset 0. A failed later page only shows a toast
                        // and keeps the items already loaded.
                        if (offset == 0) {//首次加载数据失败
                            mCommonLoadingState.setState(CommonLoadingState.State.ERROR);
                        } else {
                            Toast.makeText(getActivity(), R.string.network_invalid, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onNext(ResourceListBean resourceListBean) {
                        // The home page renders the result directly. Other containers go through
                        // setViewModel and then drop the load-more footer the adapter was showing.
                        if (EnumResListContainer.HOME_PAGE.equals(mEnumContainer)) {
                            setViewModelOfHomePage(resourceListBean);
                            mCommonLoadingState.setState(CommonLoadingState.State.FINISHED);//隐藏 loading view
                        } else {
                            setViewModel(offset, resourceListBean);
                            mAdapter.removeFooterView();
                        }
                        mIsRefreshing = false;
                    }
                });
        mCompositeSubscription.add(subscription);//添加代理，在onDestroyView中取消订阅
    }

    //code on the path of building view if there no recycler view used in your layout.
    //首页的资源列表展示
    private void setViewModelOfHomePage(ResourceListBean resourceListBean) {
        // Builds a vertical LinearLayout holding one inflated item view per returned bean, each
        // bound to a ResourceSelectItemModel and the shared click listener. Each call adds a new
        // layout to resourceListRoot without removing earlier ones.
        LinearLayout resourcesLayout = new LinearLayout(getActivity());
        resourcesLayout.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams resourcesLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);


        ResourceItemBean bean;
        ResourceSelectItemModel model;
        for (int i = 0; i < resourceListBean.getItems().size(); i++) {
            bean = resourceListBean.getItems().get(i);
            model = new ResourceSelectItemModel(bean);//绑定数据
            //Add item view.
            LinearLayout.LayoutParams itemLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            ViewDataBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.slp_res_center_list_item, null, false);
            itemBinding.setVariable(BR.itemListener, mItemClickListener);
            itemBinding.setVariable(BR.model, model);
            resourcesLayout.addView(itemBinding.getRoot(), itemLayoutParams);

            // Dividers go only between items: with 3 items, one follows index 0 and one follows
            // index 1, and none follows the last.
            if (i + 1 < resourceListBean.getItems().size()) {
                //Add item divider View.

                View dividerView = new View(getActivity());
                dividerView.setBackgroundResource(R.drawable.slp_res_center_item_divider);
                LinearLayout.LayoutParams dividerLayoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                resourcesLayout.addView(dividerView, dividerLayoutParams);
            }
        }

        mBinding.resourceListRoot.addView(resourcesLayout, resourcesLayoutParams);
    }

    /**
     * Backing list shared with the adapter. Its positions line up with the offsets sent to the
     * server, which is why its size serves as the next offset.
     */
    public final List<ResourceSelectItemModel> mData = new ArrayList<>();

    //绑定数据
    private void setViewModel(int offset, ResourceListBean resourceListBean) {
        // On a first page, tells the hosting activity setButton(false), then clears mData and
        // notifies the adapter. The cast requires that non-home-page lists be hosted by
        // SlpResSelectRecommendActivity.
        if (offset == 0) {
            ((SlpResSelectRecommendActivity)getContext()).setButton(false);
            mData.clear();
            mAdapter.notifyDataSetChanged();
        }
        // An empty first page shows the EMPTY state. An empty later page only shows a "no more
        // data" toast and leaves the list as it is. Any other result is appended.
        if (offset == 0 && resourceListBean.getItems().isEmpty()) {
            mCommonLoadingState.setState(CommonLoadingState.State.EMPTY);//空数据，显示无数据的图片
        } else if (offset > 0 && resourceListBean.getItems().isEmpty()) {
            showToast(R.string.slp_no_more_data);
        } else {
            ResourceSelectItemModel model;
            for (ResourceItemBean bean : resourceListBean.getItems()) {
                model = new ResourceSelectItemModel(bean);
                mData.add(model);
            }

            // The inserted range starts at offset, which equals mData's earlier size when pages
            // arrive in order. For example, with 10 items shown and 10 returned, positions 10 to
            // 19 are reported.
            mAdapter.notifyItemRangeInserted(offset, resourceListBean.getItems().size());

            mCommonLoadingState.setState(CommonLoadingState.State.FINISHED);//隐藏 loading view
        }
    }

    //资源选择点击后的事件
    private ResCenterSelectListItemListener mItemClickListener = (view, model) -> {
        // Opens the detail screen for the tapped item's id and origin. Both the adapter and the
        // home-page item views use this listener.
        startActivity(ResourceDetailActivity.getIntent(getActivity(), model.getItemBean().getId(), model.getItemBean().getOrigin()));
    };

    /**
     * A click on the error or empty state retries from the first page.
     */
    @Override
    public void onClickErrorState(View view) {
        loadData(0);
    }

    @Override
    public void onClickEmptyState(View view) {
        loadData(0);
    }

    /**
     * Replaces the query parameters and restarts from the first page, clearing the list at once so
     * stale items vanish before the response arrives. It needs mAdapter, so it works only for
     * non-home-page containers and only after onCreateView.
     */
    public void loadData(FilterConditions filterConditions, String searchKeywords, String sortType, boolean isExcellent) {
        mFilterConditions = filterConditions;
        mSearchKeywords = searchKeywords;
        mSortType = sortType;
        mStrExcellent = isExcellent?String.valueOf(true):"";
        mData.clear();
        mAdapter.notifyDataSetChanged();
        loadData(0);
    }

    @Override
    public void onDestroyView() {
        // Cancels pending requests so no callback reaches a destroyed view; the binding itself is
        // kept for reuse.
        if (mCompositeSubscription != null && !mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription.unsubscribe();
        }
        super.onDestroyView();
    }
}
