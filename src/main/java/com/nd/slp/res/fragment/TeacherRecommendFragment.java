/*
 * Shows a paged list of resources that teachers recommended for one course, with pull-to-refresh
 * and load-more. onCreate picks the request service and role. onCreateView builds the binding once
 * and calls loadData(0). loadData fetches a page on an io thread and hands it to setViewModel on
 * the main thread, which flattens each recommendation's resources into mData; mData's size then
 * serves as the next offset. mIsLoadingMore is shared by the scroll listener and the subscriber
 * callbacks, so scrolling does not start a second page load while one is pending.
 */
package com.nd.slp.res.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.app2m.widget.recyclerview.RecyclerViewExt;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.common.SlpSdkConstant;
import com.nd.sdp.slp.sdk.binding.BaseBindingFragment;
import com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState;
import com.nd.sdp.slp.sdk.biz.UserInfoBiz;
import com.nd.sdp.slp.sdk.network.RequestClient;
import com.nd.slp.res.ResourceDetailActivity;
import com.nd.slp.res.adapter.ResCenterExtAdapter;
import com.nd.slp.res.databinding.SlpResFragmentTeacherRecommendBinding;
import com.nd.slp.res.listener.ResCenterListItemListener;
import com.nd.slp.res.network.ResRequestService;
import com.nd.slp.res.network.bean.RecommendStudentBean;
import com.nd.slp.res.network.bean.ResourceItemBean;
import com.nd.slp.res.network.bean.ResourceTeacherRecommendVo;
import com.nd.slp.res.vm.ResourceItemModel;
import com.nd.smartcan.commons.util.language.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * 资源中心-老师推荐
 */
public class TeacherRecommendFragment extends BaseBindingFragment {
    private static final String TAG = "TeacherRecommendFragment";
    private static final int ROWS_PER_LOADING = 10;
    private static final String ARG_KEY_COURSE = "arg_key_course";

    private SlpResFragmentTeacherRecommendBinding mBinding;
    private final CommonLoadingState mCommonLoadingState = new CommonLoadingState();
    private String mCourse;
    @Nullable
    private CompositeSubscription mCompositeSubscription;
    /**
     * Rows given to mAdapter at construction. Each entry is one resource, not one recommendation,
     * and every change here is followed by an adapter notify call.
     */
    private final List<ResourceItemModel> mData = new ArrayList<>();
    private ResCenterExtAdapter mAdapter;
    /**
     * 是否处于刷新状态
     */
    private boolean mIsRefreshing;
    /**
     * 是否正在加载下一页
     */
    private boolean mIsLoadingMore;
    private ResRequestService mRequestService;
    /**
     * Either TEACHER or STUDENT; it is set once in onCreate and sent with every request.
     */
    private String mRoleType;

    /**
     * Puts the course in the arguments so it is still there when the framework recreates the
     * fragment.
     */
    public static TeacherRecommendFragment newInstance(String course) {
        TeacherRecommendFragment fragment = new TeacherRecommendFragment();
        Bundle args = new Bundle();
        args.putString(ARG_KEY_COURSE, course);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mRequestService = RequestClient.buildService(getContext().getApplicationContext(),ResRequestService.class);
        if(UserInfoBiz.getInstance().isMatchingRole("TEACHER")) {
            mRoleType = "TEACHER";
        } else {
            mRoleType = "STUDENT";
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState) {
        // Created on every view creation because onDestroyView unsubscribes the previous one, and
        // in RxJava 1 an unsubscribed CompositeSubscription cancels anything added later. The
        // load-more flag is reset because any pending page was cancelled along with it.
        mCompositeSubscription = new CompositeSubscription();
        mIsLoadingMore = false;
        // The binding, adapter and listeners outlive the view and are built only once; later calls
        // reuse them and just reload the first page.
        if (mBinding == null) {

            if(getArguments() != null) {
                mCourse = getArguments().getString(ARG_KEY_COURSE);
            }

            mBinding = DataBindingUtil.inflate(inflater, R.layout.slp_res_fragment_teacher_recommend, container, false);
            mBinding.setFragment(this);
            mBinding.setLoadingState(mCommonLoadingState);
            setState(mBinding.stateViewStub, mCommonLoadingState);

            mAdapter = new ResCenterExtAdapter(mData);
            mAdapter.setOnItemClickListener(mItemClickListener);
            mBinding.myRecyclerViewExt.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
            mBinding.myRecyclerViewExt.setAdapter(mAdapter);
            mBinding.myRecyclerViewExt.setOnExtScrollListener(new RecyclerViewExt.OnExtScrollListener() {
                @Override
                public void onScrollUp() {
                    //手指上滑动到底部：展示“正在加载中...”
                    mAdapter.setDefaultFooterView();
                }

                @Override
                public void onLastItemVisible(final int allItemCount) {
                    //最后一项可见时加载下一页
                    if (mIsLoadingMore) {
                        return;
                    }
                    mIsLoadingMore = true;
                    // The offset is the number of rows already shown. With 5 rows in mData, the
                    // request asks for up to 10 from offset 5.
                    loadData(mData.size());
                }
            });
            mBinding.mySwipeRefreshLayout.setColorSchemeResources(SlpSdkConstant.SWIPE_COLOR_SCHEME);
            // A pull-to-refresh reloads offset 0, and setViewModel then replaces mData instead of
            // appending to it.
            mBinding.mySwipeRefreshLayout.setOnRefreshListener(() -> loadData(0));
        }
        loadData(0);
        return mBinding.getRoot();
    }

    @Override
    public void setUserVisibleHint(final boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Offset 0 means a first page or a refresh, so the refresh spinner is shown if it is not
     * already running.
     */
    private void loadData(final int offset) {
        if (offset == 0 && !mBinding.mySwipeRefreshLayout.isRefreshing()) {
            mBinding.mySwipeRefreshLayout.setRefreshing(true);
        }

        UserInfoBiz.getInstance().getUserInfo().getRoles();

        Observable<RecommendStudentBean> observable =
                mRequestService.getRecommendStudent(mRoleType,
                        UserInfoBiz.getInstance().getPeriod(),
                        mCourse, offset, ROWS_PER_LOADING);

        // The call runs on an io thread, and results arrive on the main thread, where views and
        // mData are touched. The subscription is kept so that onDestroyView can cancel it.
        Subscription subscription = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<RecommendStudentBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // When the first page fails, the screen switches to the error state, whose
                        // click retries. When a later page fails, the shown rows stay, the
                        // load-more flag is freed so scrolling can retry, and a toast appears.
                        if (offset == 0) {
                            mCommonLoadingState.setState(CommonLoadingState.State.ERROR);
                        } else {
                            mIsLoadingMore = false;
                            showToast(R.string.network_invalid);
                        }
                        //关闭加载动画
                        mAdapter.removeFooterView();
                    }

                    @Override
                    public void onNext(RecommendStudentBean recommendStudentBean) {
                        // Any success first sets FINISHED; setViewModel may then change it to
                        // EMPTY.
                        mCommonLoadingState.setState(CommonLoadingState.State.FINISHED);
                        if (offset != 0) {
                            mIsLoadingMore = false;
                        }
                        setViewModel(offset, recommendStudentBean);
                    }
                });
        mCompositeSubscription.add(subscription);

    }

    private void setViewModel(int offset, RecommendStudentBean recommendStudentBean) {
        if (offset == 0) {
            mData.clear();
            mAdapter.notifyDataSetChanged();
        }

        List<ResourceTeacherRecommendVo> list = null;
        // An empty item list, as CollectionUtils.isEmpty reports it, is replaced by a new empty
        // list, so the loop and listCount still work.
        if (CollectionUtils.isEmpty(recommendStudentBean.getItems())) {
            list = new ArrayList<>();
        } else {
            list = recommendStudentBean.getItems();
        }
        // listCount counts recommendations, not resource rows, and it alone decides the empty and
        // no-more-data messages.
        int listCount = list.size();
        // start is the adapter position of the first row appended by this call; after a refresh it
        // is 0.
        int start = mData.size();

        for (ResourceTeacherRecommendVo item : list) {
            for(int i=0;i<item.getResources().size();i++) {
                ResourceItemBean bean = item.getResources().get(i);
                ResourceItemModel model;
                // Only the first resource of each recommendation carries the recommendation id,
                // teacher id, teacher name and date; the others pass 0 and nulls. A recommendation
                // with 3 resources therefore gives one row with these fields and two without.
                if(i == 0) {
                    model = new ResourceItemModel(bean,true,item.getTeacher_recommend_id(),item.getTeacher_id(),item.getTeacher_name(),item.getCreate_date());
                } else {
                    model = new ResourceItemModel(bean,true,0,null,null,null);
                }
                mData.add(model);

            }
        }

        // Only the appended range is announced. With start 5 and 4 new rows, that is positions 5
        // to 8.
        mAdapter.notifyItemRangeInserted(start, mData.size() - start);
        mAdapter.removeFooterView();

        if (listCount == 0) {
            if (offset == 0) {
                //无数据
                mCommonLoadingState.setState(CommonLoadingState.State.EMPTY);
            } else {
                //提示没有更多数据
                Toast.makeText(getActivity().getApplicationContext(), R.string.slp_no_more_data,
                        Toast.LENGTH_SHORT).show();
            }
        }
    }
    /**
     * The empty and error state views both retry from offset 0.
     */
    @Override
    public void onClickEmptyState(final View view) {
        loadData(0);
    }

    @Override
    public void onClickErrorState(final View v) {
        loadData(0);
    }

    @Override
    public void onDestroyView() {
        // Pending requests are cancelled so that no callback touches the views after they are
        // destroyed.
        if (mCompositeSubscription != null && !mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    /**
     * Opens the detail screen using the clicked row's resource id and origin. The field is set at
     * construction, so it is ready before onCreateView gives it to the adapter.
     */
    private ResCenterListItemListener mItemClickListener = (view, model) -> {
        startActivity(ResourceDetailActivity.getIntent(getActivity(),
                model.getItemBean().getId(), model.getItemBean().getOrigin()));
    };
}
