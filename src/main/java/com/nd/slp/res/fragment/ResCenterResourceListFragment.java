/*
 * Shows a paged list of resources loaded from the resource request service, filtered by course,
 * period, origin, asset type and knowledge, with a sort type, keywords and an excellent flag.
 * newInstance stores these criteria in the arguments Bundle, and onCreate reads them back into
 * fields. onCreateView builds the binding once and starts the first-page load. loadData sends the
 * request and delivers the result either as a fixed vertical block for the home page or as rows in
 * mData shown through the adapter. mIsRefreshing and mCompositeSubscription are shared by every
 * load path: the first blocks append loads while a request is pending, and the second holds
 * pending requests so they can be cancelled.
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
import com.nd.slp.res.adapter.ResCenterExtAdapter;
import com.nd.slp.res.databinding.SlpFragmentResCenterListBinding;
import com.nd.slp.res.listener.ResCenterListItemListener;
import com.nd.slp.res.network.ResRequestService;
import com.nd.slp.res.network.bean.ResourceItemBean;
import com.nd.slp.res.network.bean.ResourceListBean;
import com.nd.slp.res.vm.ResourceItemModel;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ResCenterResourceListFragment extends BaseBindingFragment {
    private static final String TAG = ResCenterResourceListFragment.class.getSimpleName();
    /**
     * Drives the loading, error, empty and finished views. Only non-home containers bind it to the
     * layout, yet home-page results still mark it finished.
     */
    private final CommonLoadingState mCommonLoadingState = new CommonLoadingState();
    private final static String ARG_LIST_CONTAINER = "list_container";
    private final static String ARG_FILTER_CONDITIONS = "filter_conditions";
    private final static String ARG_SEARCH_KEYWORDS = "search_keywords";
    private final static String ARG_SORT_TYPE = "sort_type";
    private final static String ARG_IS_EXCELLENT = "is_excellent";
    private SlpFragmentResCenterListBinding mBinding;
    private CompositeSubscription mCompositeSubscription;
    /**
     * Where the list is hosted. Each constant carries a container string, the page size sent with
     * every request, and whether pull refresh applies.
     */
    public enum EnumResListContainer{
        HOME_PAGE("home_page") {
            @Override
            public int getRowsLimit() {
                // The role is checked on each call. A student gets 9 home-page rows and other
                // users get 6, while the other containers keep the default of 10.
                return UserInfoBiz.getInstance().isMatchingRole("STUDENT") ? 9 : 6;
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

        /**
         * The default page size for RES_CENTER and RES_HISTORY. Because the next offset is
         * mData.size(), pages follow on without overlap: 10, then 20, and so on.
         */
        public int getRowsLimit() {
            return 10;
        }

        /**
         * 是否可以上下拉刷新
         */
        public boolean refreshable() {
            return true;
        }
    }

    private EnumResListContainer mEnumContainer;//资源列表容器标识
    private FilterConditions mFilterConditions;

    /**
     * 排序类型
     */
    private String mSortType;

    /**
     * 搜索关键词
     */
    private String mSearchKeywords;

    /**
     * 是否精品
     */
    private String mStrExcellent;

    /**
     * Rows shown by the adapter. Its size is the offset of the next append load, and every change
     * to it is followed by an adapter notification.
     */
    private final List<ResourceItemModel> mData = new ArrayList<>();
    private ResCenterExtAdapter mAdapter;
    /**
     * Set at the start of every load and cleared in onNext or onError. Only append loads check it,
     * so a first-page load always goes ahead.
     */
    private boolean mIsRefreshing;

    /**
     * Home-page factory. It sets the course code when one is given, the edu period for students,
     * origin "master" and noCourseType "NONE", so loadData takes the branch that sends every
     * filter field. The sort is "index_recommend", with no excellent flag and no keywords.
     */
    public static ResCenterResourceListFragment newInstanceOfHomePage(@Nullable String courseCode) {
        FilterConditions filterConditions = new FilterConditions();
        if (!TextUtils.isEmpty(courseCode)) filterConditions.setCourseCode(courseCode);
        if(UserInfoBiz.getInstance().isMatchingRole("STUDENT")) {
            filterConditions.setEduPeriod(UserInfoBiz.getInstance().getUserInfo().getStudent_info().getEdu_period());
        }
        filterConditions.setResOrigin("master");//来源主站
        filterConditions.setNoCourseType("NONE");//无资源分类
        return newInstance(EnumResListContainer.HOME_PAGE, filterConditions, "index_recommend",
                false, "");
    }

    /**
     * Puts all the criteria into the arguments Bundle so they survive recreation of the fragment.
     * The container and the filters go in as Serializable values.
     */
    public static ResCenterResourceListFragment newInstance(EnumResListContainer listContainer,
                                                            FilterConditions filterConditions,
                                                            String sortType, boolean isExcellent, String searchKeywords) {

        ResCenterResourceListFragment fragment = new ResCenterResourceListFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_LIST_CONTAINER, listContainer);
        args.putSerializable(ARG_FILTER_CONDITIONS, filterConditions);
        args.putString(ARG_SEARCH_KEYWORDS, searchKeywords);
        args.putString(ARG_SORT_TYPE, sortType);
        args.putBoolean(ARG_IS_EXCELLENT, isExcellent);
        fragment.setArguments(args);
        return fragment;
    }

    public ResCenterResourceListFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fields are set only when arguments exist. onCreateView and loadData then dereference
        // mEnumContainer and mFilterConditions, so the fragment must be built through newInstance.
        if (getArguments() != null) {
            mEnumContainer = (EnumResListContainer) getArguments().getSerializable(ARG_LIST_CONTAINER);
            mFilterConditions = (FilterConditions) getArguments().getSerializable(ARG_FILTER_CONDITIONS);
            mSearchKeywords = getArguments().getString(ARG_SEARCH_KEYWORDS);
            mSortType = getArguments().getString(ARG_SORT_TYPE);
            // The request takes the excellent flag as a string: "true" when it is set, otherwise
            // an empty string.
            mStrExcellent = getArguments().getBoolean(ARG_IS_EXCELLENT) ? String.valueOf(true) : "";
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onDestroyView unsubscribes the container, and an unsubscribed CompositeSubscription at
        // once unsubscribes anything added to it later. A recreated view therefore needs a new
        // one.
        if (mCompositeSubscription == null || mCompositeSubscription.isUnsubscribed())
            mCompositeSubscription = new CompositeSubscription();
        // The binding and its setup are kept across view recreation, but loadData(0) below runs on
        // every onCreateView.
        if (mBinding == null) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.slp_fragment_res_center_list, container, false);
            mBinding.setFragment(this);
            // The home page hides the swipe list and never creates mAdapter. Its rows go into
            // resourceListRoot instead.
            if (mEnumContainer.equals(EnumResListContainer.HOME_PAGE)) {
                mBinding.swipeRefreshLayout.setVisibility(View.GONE);
            } else {
                mBinding.setLoadingState(mCommonLoadingState);
                setState(mBinding.stateViewStub, mCommonLoadingState);
                mAdapter = new ResCenterExtAdapter(mData);
                mAdapter.setOnItemClickListener(mItemClickListener);
                mBinding.myRecyclerViewExt.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
                mBinding.myRecyclerViewExt.setAdapter(mAdapter);
                mBinding.myRecyclerViewExt.setOnExtScrollListener(new RecyclerViewExt.OnExtScrollListener() {
                    @Override
                    public void onScrollUp() {
                        // Shows the adapter's default footer. onNext or onError removes it once
                        // the page answers.
                        mAdapter.setDefaultFooterView();
                    }

                    @Override
                    public void onLastItemVisible(int totalItemCount) {
                        // Appends from the current row count. For example, after 10 rows have
                        // loaded the request uses offset 10. The call is skipped while another
                        // load is pending.
                        loadData(mData.size());
                    }
                });

                mBinding.swipeRefreshLayout.setColorSchemeResources(SlpSdkConstant.SWIPE_COLOR_SCHEME);
                mBinding.swipeRefreshLayout.setOnRefreshListener(this::onRefreshRequested);
            }
        }
        loadData(0);
        return mBinding.getRoot();
    }

    /**
     * Pull-to-refresh handler, passed as a method reference. It always reloads from offset 0.
     */
    final void onRefreshRequested() {
        loadData(0);
    }

    private void loadData(final int offset) {
        //只有上拉加载才需要判断，刷新不需要判断。
        if (mIsRefreshing && offset > 0) {
            return;
        }

        mIsRefreshing = true;
        // A first-page load drops any load still in flight: a late answer of an earlier load (the
        // failed one a retry repeats, an older sort or filter) would clear or replace its rows.
        if (offset == 0)
            mCompositeSubscription.clear();
        // Shows the spinner for first-page loads that did not start with a pull, such as a retry
        // from the error view.
        if (offset == 0 && !mBinding.swipeRefreshLayout.isRefreshing())
            mBinding.swipeRefreshLayout.setRefreshing(true);

        ResRequestService service = RequestClient.buildService(getActivity().getApplicationContext(),
                ResRequestService.class);
        Observable<ResourceListBean> observable;
        // There are two request shapes. With noCourseType "NONE", every filter field is sent,
        // including the knowledge codes, so getKnowledge() must be non-null here. Otherwise the
        // course code is sent as "NONE", period, origin and knowledge are sent as null, and only
        // the asset type is kept.
        if ("NONE".equals(mFilterConditions.getNoCourseType())) {
            if(UserInfoBiz.getInstance().isMatchingRole("STUDENT") && EnumResListContainer.HOME_PAGE.equals(mEnumContainer)) {
                // This overwrites mSortType, so the forced sort also applies to every later load
                // from this fragment.
                mSortType = "index_recommend";
            }
            observable = service.getResources(mSearchKeywords, mFilterConditions.getCourseCode(),
                    mFilterConditions.getNoCourseType(), mFilterConditions.getEduPeriod(),
                    mFilterConditions.getResOrigin(), mFilterConditions.getAssetType(),
                    mFilterConditions.getKnowledge().getKnowledgeCode(),
                    mFilterConditions.getKnowledge().getQuotaCode(),
                    mSortType, mStrExcellent, mEnumContainer.getRowsLimit(), offset);
        } else {
            observable = service.getResources(mSearchKeywords, "NONE", mFilterConditions.getNoCourseType(),
                    null, null, mFilterConditions.getAssetType(), null,
                    null, mSortType, mStrExcellent, mEnumContainer.getRowsLimit(), offset);
        }

        // The request runs on an io thread and the callbacks run on the main thread, so mData, the
        // adapter and the views are only touched there.
        Subscription subscription = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResourceListBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mIsRefreshing = false;
                        if (mAdapter != null) {
                            mAdapter.removeFooterView();
                        }

                        // If the first page fails, the whole list switches to the error state,
                        // whose retry reloads page zero. If a later page fails, the loaded rows
                        // stay and a toast is shown.
                        if (offset == 0) {
                            mCommonLoadingState.setState(CommonLoadingState.State.ERROR);
                        } else {
                            Toast.makeText(getActivity(), R.string.network_invalid, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onNext(ResourceListBean listBean) {
                        //首页
                        if (EnumResListContainer.HOME_PAGE.equals(mEnumContainer)) {
                            // Each home-page answer adds a new block to resourceListRoot. The
                            // adapter is not used on this path.
                            setViewModelOfHomePage(listBean);
                            mCommonLoadingState.setState(CommonLoadingState.State.FINISHED);
                        } else {
                            setViewModel(offset, listBean);
                            // Removes the footer shown by onScrollUp.
                            mAdapter.removeFooterView();
                        }
                        mIsRefreshing = false;
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * 设置首页资源列表
     */
    private void setViewModelOfHomePage(ResourceListBean listBean) {
        LinearLayout root = new LinearLayout(getActivity());
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams llParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        for (int i = 0; i < listBean.getItems().size(); i++) {
            ResourceItemBean itemBean = listBean.getItems().get(i);
            ResourceItemModel viewModel = new ResourceItemModel(itemBean);
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // Inflated with no parent. The layout params are supplied when the view is added to
            // root.
            ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getActivity()), R.layout.slp_res_center_list_item, null, false);
            binding.setVariable(BR.itemListener, mItemClickListener);
            binding.setVariable(BR.model, viewModel);
            root.addView(binding.getRoot(), lp);
            if (i + 1 < listBean.getItems().size()) {
                View line = new View(getActivity());
                line.setBackgroundResource(R.drawable.slp_res_center_item_divider);
                lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                root.addView(line, lp);
            }
        }
        mBinding.resourceListRoot.addView(root, llParams);
    }


    /**
     * At offset 0 the rows are cleared first. An empty first page shows the empty state. An empty
     * later page only toasts that there is no more data. Otherwise rows are appended and the
     * inserted range starts at offset, which equals the earlier row count: offset 10 with 7 items
     * notifies positions 10 to 16.
     */
    private void setViewModel(int offset, ResourceListBean listBean) {
        if (offset == 0) {
            mData.clear();
            mAdapter.notifyDataSetChanged();
        }

        if (offset == 0 && listBean.getItems().isEmpty()) {
            mCommonLoadingState.setState(CommonLoadingState.State.EMPTY);
        } else if (offset > 0 && listBean.getItems().isEmpty()) {
            showToast(R.string.slp_no_more_data);
        } else {
            for (ResourceItemBean itemBean : listBean.getItems()) {
                ResourceItemModel viewModel = new ResourceItemModel(itemBean);
                mData.add(viewModel);
            }
            mAdapter.notifyItemRangeInserted(offset, listBean.getItems().size());
            mCommonLoadingState.setState(CommonLoadingState.State.FINISHED);
        }
    }

    @Override
    public void onClickErrorState(View view) {
        // Retrying from the error view reloads page zero.
        loadData(0);
    }

    @Override
    public void onClickEmptyState(View view) {
        // Retrying from the empty view also reloads page zero.
        loadData(0);
    }

    /**
     * Replaces every criterion and reloads from offset 0. Rows are cleared at once, so old results
     * disappear before the answer arrives. mAdapter is used here, so this applies only to non-home
     * containers.
     */
    public void loadData(FilterConditions filterConditions, String searchKeywords, String sortType, boolean isExcellent) {
        mFilterConditions = filterConditions;
        mSearchKeywords = searchKeywords;
        mSortType = sortType;
        mStrExcellent = isExcellent ? String.valueOf(true) : "";
        mData.clear();
        mAdapter.notifyDataSetChanged();
        loadData(0);
    }

    @Override
    public void onDestroyView() {
        // Cancels pending requests so their callbacks do not reach a destroyed view. onCreateView
        // creates a new container afterwards.
        if (mCompositeSubscription != null && !mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    /**
     * Shared by the adapter and the home-page item bindings. A click opens the detail screen with
     * the item's id and origin.
     */
    private ResCenterListItemListener mItemClickListener = new ResCenterListItemListener() {
        @Override
        public void onItemClick(View view, ResourceItemModel model) {
            startActivity(ResourceDetailActivity.getIntent(getActivity(), model.getItemBean().getId(), model.getItemBean().getOrigin()));
        }
    };
}
