/*
 * Lists the recommendation records for one course, one row per teacher recommendation, with
 * pull-to-refresh. onCreate reads the course id, binds the layout, title bar, loading state and a
 * RecyclerView adapter over mData, picks the TEACHER or STUDENT role, and starts loadData at
 * offset 0. loadData requests ROWS_PER_LOADING records on an io thread and delivers them on the
 * main thread to setViewModel, which turns each record into a row model and refreshes the adapter.
 * Offset 0 means a full reload: it clears the list, and its failures or empty results change the
 * loading state instead of showing a toast.
 */
package com.nd.slp.res;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.Toast;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.common.SlpSdkConstant;
import com.nd.sdp.slp.sdk.binding.BaseBindingActivity;
import com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState;
import com.nd.sdp.slp.sdk.binding.vm.CommonTitleBar;
import com.nd.sdp.slp.sdk.biz.UserInfoBiz;
import com.nd.sdp.slp.sdk.network.RequestClient;
import com.nd.slp.res.adapter.ResRecommendRecordAdapter;
import com.nd.slp.res.databinding.SlpActivityResCenterResRecommendRecordBinding;
import com.nd.slp.res.network.ResRequestService;
import com.nd.slp.res.network.bean.RecommendTeacherBean;
import com.nd.slp.res.network.bean.ResourceTeacherRecommendVo;
import com.nd.slp.res.vm.ResRecommendRecordItemModel;
import com.nd.smartcan.appfactory.utils.StatusBarUtils;
import com.nd.smartcan.commons.util.language.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class ResRecommendRecordActivity extends BaseBindingActivity {
    private static final String EVALUATE_TYPE_RES_PKG = "resource_package";
    private static final String EVALUATE_TYPE_MICRO_COURSE = "micro_course";
    private static final String ARG_RESOURCE_ID = "resource_id";
    private static final String ARG_RES_ORIGIN = "res_origin";

    // 每次加载的条数
    private static final int ROWS_PER_LOADING = 10;

    private SlpActivityResCenterResRecommendRecordBinding mBinding;
    private CommonTitleBar mCommonTitleBar;
    private CompositeSubscription mCompositeSubscription;
    private final CommonLoadingState mCommonLoadingState = new CommonLoadingState();
    private ResRecommendRecordAdapter mAdapter;
    /**
     * Handed to the adapter at construction; each change to it here is followed by
     * notifyDataSetChanged.
     */
    private final List<ResRecommendRecordItemModel> mData = new ArrayList<>();
    private ResRequestService mRequestService;
    private String course_id;
    private boolean mIsRefreshing; // 标识是否处于刷新状态
    /**
     * Sent with each request to choose the teacher or student variant of the service call.
     */
    private String mRoleType;

    /**
     * Stores the course id under "courseid", the key onCreate reads back; if the extra is missing,
     * course_id is null.
     */
    public static Intent getIntent(Context context, String course_id) {
        Intent intent = new Intent(context, ResRecommendRecordActivity.class);
        intent.putExtra("courseid", course_id);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The extra and the subscription container are both set before super.onCreate runs.
        course_id = getIntent().getStringExtra("courseid");

        // 初始化RxJava的subscription
        mCompositeSubscription = new CompositeSubscription();

        super.onCreate(savedInstanceState);

        // 初始化contentView，并获取实例化的mBinding
        mBinding = DataBindingUtil.setContentView(this, R.layout.slp_activity_res_center_res_recommend_record);

        // 设置状态栏的颜色
        StatusBarUtils.setDefaultWindowStatusBarColor(this);

        // 初始化titleBar
        mCommonTitleBar = new CommonTitleBar(getResources(), R.string.slp_res_recommend_record_title);
        setTitleBar(mBinding.titleViewStub, mCommonTitleBar);

        mBinding.setActivity(this);

        // 初始化加载状态对象，并设置网络加载异常监听
        mBinding.setLoadingState(mCommonLoadingState);
        setState(mBinding.stateViewStub, mCommonLoadingState);

        // 初始化list的适配器
        mAdapter = new ResRecommendRecordAdapter(mData);
        mBinding.myRecyclerViewExt.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));

        mBinding.myRecyclerViewExt.setAdapter(mAdapter);
        mRequestService = RequestClient.buildService(this, ResRequestService.class);

        //获取角色，以调用不同的接口
        if (UserInfoBiz.getInstance().isMatchingRole("TEACHER")) {
            // Any user without the TEACHER role is treated as STUDENT.
            mRoleType = "TEACHER";
        } else {
            mRoleType = "STUDENT";
        }

        // 设置下拉刷新颜色
        mBinding.swipeRefreshLayout.setColorSchemeResources(SlpSdkConstant.SWIPE_COLOR_SCHEME);

        // 下拉刷新时从头加载数据
        mBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
            // A refresh always restarts at offset 0, which clears the list once the response
            // arrives.
            loadData(0);
        });

        loadData(0);

    }

    private void loadData(final int offset){
        // Only a first-page load shows the refresh spinner, and only when a swipe has not already
        // shown it.
        if (offset == 0 && !mBinding.swipeRefreshLayout.isRefreshing()) {
            mBinding.swipeRefreshLayout.setRefreshing(true);
        }
        // The offset is sent with a page size of ROWS_PER_LOADING, 10 rows.
        Observable<RecommendTeacherBean> observable = mRequestService.getRecommendTeacher(mRoleType, course_id, offset, ROWS_PER_LOADING);
        Subscription subscription = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RecommendTeacherBean>(){

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed first page switches the whole screen to the error state; a
                        // failed later page keeps the rows and only shows a toast.
                        if(offset == 0){
                            mCommonLoadingState.setState(CommonLoadingState.State.ERROR);
                        }else{
                            showToast(R.string.network_invalid);
                        }
                    }

                    @Override
                    public void onNext(RecommendTeacherBean recommendTeacherBean) {
                        // FINISHED is set before the rows are built, so an empty first page is
                        // then moved on to EMPTY in setViewModel.
                        mCommonLoadingState.setState(CommonLoadingState.State.FINISHED);
                        setViewModel(offset, recommendTeacherBean);
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    // 设置界面的数据
    private void setViewModel(int offset, RecommendTeacherBean recommendTeacherBean) {
        // On a full reload the old rows are cleared before the new ones are added, so a refresh
        // never shows them twice.
        if(offset == 0){
            mData.clear();
            mAdapter.notifyDataSetChanged();
        }
        List<ResourceTeacherRecommendVo> items;
        // A null or empty item list counts as zero records, so the loop below does nothing and the
        // empty case is reached.
        if(CollectionUtils.isEmpty(recommendTeacherBean.getItems())){
            items = new ArrayList<>();
        }else{
            items = recommendTeacherBean.getItems();
        }
        int requestCount = items.size();
        int oldCount = mData.size();
        for(ResourceTeacherRecommendVo item : items){
            ResRecommendRecordItemModel resRecommendRecordItemModel = new ResRecommendRecordItemModel();
            // The count is the number of resources in the recommendation, stored as text for the
            // row; getResources must not return null here.
            resRecommendRecordItemModel.setCount(Integer.toString(item.getResources().size()));
            resRecommendRecordItemModel.setStuCount(Integer.toString(item.getStudent_count()));
            resRecommendRecordItemModel.setDate(item.getCreate_date());
            resRecommendRecordItemModel.setResources(item.getResources());
            resRecommendRecordItemModel.setRecommendId(item.getTeacher_recommend_id());
            mData.add(resRecommendRecordItemModel);
        }
        mAdapter.notifyDataSetChanged();
        // Zero records at offset 0 shows the empty state; zero at a later offset means the end of
        // the list and only shows a toast.
        if(requestCount == 0){
            if(offset == 0){
                mCommonLoadingState.setState(CommonLoadingState.State.EMPTY);
            }else{
                Toast.makeText(this,R.string.slp_no_more_data,Toast.LENGTH_SHORT).show();
            }
        }
    }

}
