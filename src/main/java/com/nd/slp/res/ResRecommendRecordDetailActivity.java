/*
 * Shows, for one recommendation, a row per recommended resource with each student's progress on
 * it. onCreate reads the recommendation id, title and an optional resource list from the intent,
 * then sets up the binding, title bar, loading state and list, picks the role, and calls
 * loadData(0). loadData fetches progress for that role and id off the main thread and hands the
 * result to setViewModel. setViewModel rebuilds the shared mData list and notifies the adapter.
 * The binding and request service must exist before loadData runs, since it uses both.
 */
package com.nd.slp.res;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Toast;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.common.SlpSdkConstant;
import com.nd.sdp.slp.sdk.binding.BaseBindingActivity;
import com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState;
import com.nd.sdp.slp.sdk.binding.vm.CommonTitleBar;
import com.nd.sdp.slp.sdk.biz.UserInfoBiz;
import com.nd.sdp.slp.sdk.network.RequestClient;
import com.nd.slp.res.adapter.ResRecommendRecordDetailAdapter;
import com.nd.slp.res.databinding.SlpActivityResCenterResRecommendRecordDetailBinding;
import com.nd.slp.res.network.ResRequestService;
import com.nd.slp.res.network.bean.RecommendProgressBean;
import com.nd.slp.res.network.bean.ResProgressBean;
import com.nd.slp.res.network.bean.ResourceItemBean;
import com.nd.slp.res.vm.ResRecommendRecordDetailItemModel;
import com.nd.slp.res.vm.UserProgressModel;
import com.nd.smartcan.appfactory.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 资源推荐记录Activity
 */
public class ResRecommendRecordDetailActivity extends BaseBindingActivity {


    /**
     * Intent extra keys, written by getIntent and read back in onCreate.
     */
    private static final String ARG_RECOMMEND_ID = "recommend_id";
    private static final String ARG_RECOMMEND_TITLE = "recommend_title";
    private static final int ROWS_PER_LOADING = 10;
    private static final String EVALUATE_TYPE_RES_PKG = "resource_package";
    private static final String EVALUATE_TYPE_MICRO_COURSE = "micro_course";
    private static final String ARG_RES_LIST = "res_id_list";

    private String mRecommendID;
    private ResRequestService mRequestService;
    /**
     * Drives the loading, error, finished and empty views; onCreate binds it both to the layout
     * and to the state stub.
     */
    private final CommonLoadingState mCommonLoadingState = new CommonLoadingState();

    private ResRecommendRecordDetailAdapter mAdapter;
    /**
     * Rows shown by mAdapter, which is built on this same list, so the list is changed in place
     * and each change is followed by notifyDataSetChanged.
     */
    private final List<ResRecommendRecordDetailItemModel> mData = new ArrayList<>();
    /**
     * Collects the subscription of every request made in loadData.
     */
    private CompositeSubscription mCompositeSubscription;
    private SlpActivityResCenterResRecommendRecordDetailBinding mBinding;
    private boolean mIsRefreshing;
    private String mRoleType;
    private CommonTitleBar mCommonTitleBar;
    private String mTitle;
    /**
     * Resource details from the "resInfos" extra; setViewModel matches them by id to each progress
     * row and iterates this list for every row, so it has to be present when progress arrives.
     */
    private List<ResourceItemBean> resources;

    /**
     * Builds the launch intent with only the id and title; a caller that wants resource details on
     * the rows adds its list under "resInfos".
     */
    public static Intent getIntent(Context context,
                                   @NonNull String recommendID,
                                   @NonNull String recommendTitle) {
        Intent intent = new Intent(context, ResRecommendRecordDetailActivity.class);
        intent.putExtra(ARG_RECOMMEND_ID, recommendID);
        intent.putExtra(ARG_RECOMMEND_TITLE, recommendTitle);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        if (getIntent().hasExtra(ARG_RECOMMEND_ID)) {
            mRecommendID = getIntent().getStringExtra(ARG_RECOMMEND_ID);
        }

        if (getIntent().hasExtra(ARG_RECOMMEND_TITLE)){
            mTitle =getIntent().getStringExtra(ARG_RECOMMEND_TITLE);
        }
        if (getIntent().hasExtra("resInfos")){
            // Unchecked cast: the extra is expected to be a serializable List of ResourceItemBean.
            resources = (List<ResourceItemBean>) getIntent().getSerializableExtra("resInfos");

        }
        mCompositeSubscription = new CompositeSubscription();
        super.onCreate(savedInstanceState);
        mBinding =
                DataBindingUtil.setContentView(
                        this, R.layout.slp_activity_res_center_res_recommend_record_detail);

        StatusBarUtils.setDefaultWindowStatusBarColor(this);
        mCommonTitleBar = new CommonTitleBar(getResources(), R.string.slp_res_recommend_record_title);
        setTitleBar(mBinding.titleViewStub, mCommonTitleBar);

        mBinding.setActivity(this);
        mBinding.setLoadingState(mCommonLoadingState);
        setState(mBinding.stateViewStub, mCommonLoadingState);
        mBinding.title.setText(mTitle);
        mAdapter = new ResRecommendRecordDetailAdapter(mData);
        mBinding.myRecyclerViewExt.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mBinding.myRecyclerViewExt.setAdapter(mAdapter);

        mRequestService = RequestClient.buildService(this, ResRequestService.class);

        // 判断当前的用户角色
        if (UserInfoBiz.getInstance().isMatchingRole("TEACHER")) {
            mRoleType = "TEACHER";
        }else {
            // Any user who does not match the teacher role is queried as a student; the role is
            // sent with the progress request.
            mRoleType = "STUDENT";
        }

        mBinding.swipeRefreshLayout.setColorSchemeResources(SlpSdkConstant.SWIPE_COLOR_SCHEME);
        // Pull-to-refresh reloads from the start, with offset 0.
        mBinding.swipeRefreshLayout.setOnRefreshListener(
                () -> loadData(0));

        loadData(0);
    }

    private void loadResources() {

    }


    /**
     * Offset 0 means a full reload that replaces mData and reports failure on the whole page; any
     * other offset appends rows and reports failure with a toast. The request itself takes only
     * the role and id, not the offset.
     */
    private void loadData(final int offset) {

        // Shows the spinner for a first or programmatic reload, unless a pull gesture has already
        // shown it.
        if (offset == 0 && !mBinding.swipeRefreshLayout.isRefreshing()) {
            mBinding.swipeRefreshLayout.setRefreshing(true);
        }

        Observable<RecommendProgressBean> observable = mRequestService.getRecommendProgress(
                    mRoleType,mRecommendID);

        // Runs the request on the IO scheduler and delivers results on the main thread, where
        // views and mData may be touched.
        Subscription subscription = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RecommendProgressBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                        if (offset == 0) {
                            mCommonLoadingState.setState(CommonLoadingState.State.ERROR);
                        } else {
                            showToast(R.string.network_invalid);
                        }

                    }

                    @Override
                    public void onNext(RecommendProgressBean recommendProgressBean) {
                        // Set before the rows are built, because setViewModel may switch it to
                        // EMPTY when no rows result.
                        mCommonLoadingState.setState(CommonLoadingState.State.FINISHED);
                        setViewModel(offset, recommendProgressBean);
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    private void setViewModel(int offset, RecommendProgressBean recommendProgressBean) {

        // A full reload clears the old rows first, so stale rows never mix with new data.
        if (offset == 0) {
            mData.clear();
            mAdapter.notifyDataSetChanged();
        }
        List<ResRecommendRecordDetailItemModel> list = new ArrayList<>();
        // With no items there are no rows; otherwise the first item's resource list defines the
        // rows, one per resource.
        List<ResProgressBean> progressbean = recommendProgressBean.getItems().isEmpty()
                ? new ArrayList<ResProgressBean>()
                : recommendProgressBean.getItems().get(0).getResources();
        // Example: with two student items whose first lists resources A and B, nCount is 2. Row 0
        // (A) gets two UserProgressModels, one per student, each holding that student's progress
        // on resource index 0.
        int nCount = progressbean.size();
        for (int i =0;i<nCount;i++) {
            ResRecommendRecordDetailItemModel itemModel = new ResRecommendRecordDetailItemModel();
            itemModel.setResID(progressbean.get(i).getId());
            // Attaches the detail whose id equals this resource id. With duplicate ids the last
            // match wins; with no match the row has no item bean.
            for (int k=0;k<resources.size();k++){
                if(progressbean.get(i).getId().equals(resources.get(k).getId())){
                    itemModel.setItemBean(resources.get(k));
                }
            }
            List<UserProgressModel> list_progress = new ArrayList<>();
            for (int j=0;j<recommendProgressBean.getItems().size();j++) {
                UserProgressModel userprogress = new UserProgressModel();

                userprogress.setId(recommendProgressBean.getItems().get(j).getStudent_id());
                userprogress.setName(recommendProgressBean.getItems().get(j).getStudent_name());
                // Reads by position i, so every student item must list its resources in the same
                // order as the first item, and at least as many.
                userprogress.setProgress(recommendProgressBean.getItems().get(j).getResources().get(i).getProgress());
                list_progress.add(userprogress);
            }
            itemModel.setUserProgressModel(list_progress);
            mData.add(itemModel);
        }

        mAdapter.notifyDataSetChanged();

        // With no rows, a full reload shows the empty state, while a later page shows only a
        // toast.
        if (nCount == 0) {
            if (offset == 0) {
                mCommonLoadingState.setState(CommonLoadingState.State.EMPTY);
            } else {
                Toast.makeText(this, R.string.slp_no_more_data, Toast.LENGTH_SHORT).show();
            }
        }
    }


}
