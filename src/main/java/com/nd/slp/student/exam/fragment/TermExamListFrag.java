/*
 * Shows a paged list of exams of one type, loaded 20 at a time and shown in a RecyclerView with
 * pull-to-refresh and load-more when the last item becomes visible. Loading first needs a system
 * config from CourseLogoBiz: refreshData fetches it once, then calls reLoadData, which sets the
 * LOADING state and loads from offset zero. When an exam is opened, its id is kept so that
 * onResume can re-fetch just that exam and then update or remove its row. Course, status and grade
 * spinners narrow the query, and an event-bus message reloads the list for unit exams. Each
 * request subscription is added to one CompositeSubscription, which is cancelled when the view is
 * destroyed.
 */
package com.nd.slp.student.exam.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Toast;

import com.app2m.widget.recyclerview.RecyclerViewExt;
import com.nd.android.commons.bus.EventBus;
import com.nd.android.commons.bus.EventReceiver;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.common.utils.Log;
import com.nd.sdp.slp.sdk.atlas.SlpAtlas;
import com.nd.sdp.slp.sdk.atlas.event.PlatformFunctionEvents;
import com.nd.sdp.slp.sdk.binding.BaseBindingFragment;
import com.nd.sdp.slp.sdk.binding.vm.CommonCodeModel;
import com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState;
import com.nd.sdp.slp.sdk.biz.CourseLogoBiz;
import com.nd.sdp.slp.sdk.network.RequestClient;
import com.nd.sdp.slp.sdk.network.SlpNetworkManager;
import com.nd.slp.sdk.networkx.data.SlpSystemConfig;
import com.nd.sdp.slp.sdk.network.utils.SdpErrorCodeUtil;
import com.nd.slp.student.exam.ExamDispatcherActivity;
import com.nd.slp.student.exam.ExamType;
import com.nd.slp.student.exam.adapter.TermExamAdapter;
import com.nd.slp.student.exam.databinding.SlpFragmentTermExamListBinding;
import com.nd.slp.student.exam.network.ExamRequestService;
import com.nd.slp.student.exam.network.ExamRequestServiceV11;
import com.nd.slp.student.exam.network.bean.ExamListBean;
import com.nd.slp.student.exam.network.bean.ExamListItemBean;
import com.nd.slp.student.exam.util.ExamErrorMsgUtil;
import com.nd.slp.student.exam.vm.ExamItemModel;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class TermExamListFrag extends BaseBindingFragment implements EventReceiver {
    private static final String TAG = TermExamListFrag.class.getName();
    private static final String ARG_EXAM_TYPE = "examType";
    /**
     * Page size sent to getMyExams. The next offset is the adapter's real item count, so after a
     * first page of 20 the load-more request asks for offset 20.
     */
    private static final int ROWS_PER_LOADING = 20;

    /**
     * Drives the loading, error, empty and finished overlay that is bound through the state view
     * stub.
     */
    private final CommonLoadingState mCommonLoadingState = new CommonLoadingState();
    /**
     * Backing list shared with the adapter. The fragment changes it directly and then makes the
     * matching notify call itself.
     */
    private final List<ExamItemModel> mData = new ArrayList<>();
    private SlpFragmentTermExamListBinding mBinding;
    private CommonCodeModel mCommonCodeModel;
    private TermExamAdapter mAdapter;
    private ExamRequestService mRequestService;
    private ExamRequestServiceV11 mRequestServiceV11;
    private SlpSystemConfig mSlpSystemConfig;
    private ExamType mExamType;
    /**
     * The selected filter codes stay null until a spinner reports a selection, and are passed to
     * getMyExams as they are.
     */
    private String mSelectedCourse;
    private String mSelectedStatus;
    private String mSelectedGrade;
    /**
     * Recreated in onCreateView, and in onResume if it is unsubscribed, because an unsubscribed
     * CompositeSubscription immediately unsubscribes anything added to it afterwards.
     */
    private CompositeSubscription mCompositeSubscription;
    /**
     * Id of the exam last opened from the list. onResume reads it once and clears it.
     */
    private String mSelectedExamId;
    /**
     * Keeps repeated onLastItemVisible calls to one page request at a time. It is cleared when a
     * request with a non-zero offset completes or fails, and in onDestroyView.
     */
    private boolean mLoadingMore;

    public TermExamListFrag() {
    }

    /**
     * @param examType type of the exams to list
     * @return A new instance of fragment TermExamListFrag.
     */
    public static TermExamListFrag newInstance(ExamType examType) {
        TermExamListFrag fragment = new TermExamListFrag();
        Bundle args = new Bundle();
        // The type is stored as a Serializable argument so that onCreate can read it back,
        // including after the fragment is re-created.
        args.putSerializable(ARG_EXAM_TYPE, examType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The plain service serves the single-exam re-fetch in onResume, and the V11 service
        // serves the paged list.
        mRequestService = RequestClient.buildService(getActivity().getApplicationContext(), ExamRequestService.class);
        mRequestServiceV11 = RequestClient.buildService(getActivity().getApplicationContext(), ExamRequestServiceV11.class);
        if (getArguments() != null) {
            mExamType = (ExamType) getArguments().getSerializable(ARG_EXAM_TYPE);
            // The exam type selects which platform function event is reported; a type other than
            // these three reports nothing.
            if (ExamType.Term.equals(mExamType)) {
                SlpAtlas.platformFunctionEvent(getActivity().getApplicationContext(), PlatformFunctionEvents.Student.getZhenDuan_XueQiZongCe());
            } else if (ExamType.Unit.equals(mExamType)) {
                SlpAtlas.platformFunctionEvent(getActivity().getApplicationContext(), PlatformFunctionEvents.Student.getZhenDuan_DanYuanWeiCe());
            } else if (ExamType.Daily.equals(mExamType)) {
                SlpAtlas.platformFunctionEvent(getActivity().getApplicationContext(), PlatformFunctionEvents.Student.getZhenDuan_RiChangCePing());
            }
        }
    }

    public boolean isDailyExamType() {
        // Uses equals on the constant, so a null type gives false instead of throwing.
        return ExamType.Daily.equals(mExamType);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        mCompositeSubscription = new CompositeSubscription();
        // The binding is kept when the view is re-created, so the adapter, listeners and layout
        // manager are set up only once, while the receiver registration and the subscription
        // container are renewed on each call.
        if (null == mBinding) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.slp_fragment_term_exam_list, container, false);
            mCommonCodeModel = new CommonCodeModel(getResources());
            mBinding.setCommonCodeModel(mCommonCodeModel);
            mBinding.setFragment(this);
            mBinding.setLoadingState(mCommonLoadingState);
            setState(mBinding.stateViewStub, mCommonLoadingState);

            mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(container.getContext(), LinearLayoutManager.VERTICAL, false));
            mAdapter = new TermExamAdapter(mData);
            mAdapter.setOnItemClickListener((v, item) -> {
                // Taps on Unstart exams are ignored. A disabled exam opens only if it has a report
                // session id; otherwise a toast is shown. Opening one records its id for the
                // refresh in onResume.
                if (!"Unstart".equals(item.getBean().getStatus())) {
                    if (item.getBean().is_disabled() && TextUtils.isEmpty(item.getBean().getReport_session_id())) {
                        showToast(R.string.slp_exam_test_stop);
                    } else {
                        mSelectedExamId = item.getBean().getId();
                        startActivity(ExamDispatcherActivity.getIntent(getActivity(), item.getBean().getId()));
                    }
                }
            });
            mBinding.recyclerView.setAdapter(mAdapter);

            mBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
                refreshData();
            });

            mBinding.recyclerView.setOnExtScrollListener(new RecyclerViewExt.OnExtScrollListener() {
                @Override
                public void onScrollUp() {
                    // Scrolling up puts the default footer back, so it can show again on the next
                    // load-more.
                    mAdapter.setDefaultFooterView();
                }

                @Override
                public void onLastItemVisible(int lastPosition) {
                    Log.i(TAG, "onLastItemVisible..");
                    if (mLoadingMore) {
                        return;
                    }
                    mLoadingMore = true;
                    // The offset passed is the number of real items already listed, so the new
                    // page is appended after them.
                    loadData(mAdapter.getRealItemCount());
                }
            });
        }
        // Registered on every onCreateView and unregistered in onDestroyView, so registrations
        // stay paired with views.
        EventBus.registerReceiver(this, "receive_recommend_unit_exam");
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // The overlay is set to LOADING before the first request, including while the config fetch
        // runs.
        mCommonLoadingState.setState(CommonLoadingState.State.LOADING);
        refreshData();
    }

    private void refreshData() {
        // The config is fetched once and cached. If the fetch fails, the error state is shown and
        // no list is loaded; the next refreshData call tries the fetch again.
        if (null == mSlpSystemConfig) {
            CourseLogoBiz.loadSlpSystemConfig(getActivity(), new CourseLogoBiz.CallBack() {
                @Override
                public void loadBack(SlpSystemConfig slpSystemConfig) {
                    mSlpSystemConfig = slpSystemConfig;
                    reLoadData();
                }

                @Override
                public void onError(Throwable throwable) {
                    mCommonLoadingState.setState(CommonLoadingState.State.ERROR);
                }
            });
        } else {
            reLoadData();
        }
    }

    private void reLoadData() {
        // Offset zero makes setViewModel replace the list instead of appending to it.
        mCommonLoadingState.setState(CommonLoadingState.State.LOADING);
        loadData(0);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Ensures there is a live container before a subscription is added below.
        if (mCompositeSubscription == null || mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription = new CompositeSubscription();
        }

        if (!TextUtils.isEmpty(mSelectedExamId)) {

            // The id is copied and cleared, so the re-fetch runs once per opened exam and both
            // callbacks match against the captured id.
            final String examId = mSelectedExamId;
            mSelectedExamId = null;
            Observable<ExamListItemBean> observable = mRequestService.getMyExamsInfo(examId);
            Subscription subscription = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<ExamListItemBean>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onError(Throwable e) {
                            // Only this error code removes the row, and only the first row with
                            // that id. Other errors leave the list unchanged.
                            if (SdpErrorCodeUtil.getSdpNativeCode(e).equals("FEP/EXAM_INVALID")) {
                                for (int i = 0; i < mData.size(); i++) {
                                    ExamItemModel itemModel = mData.get(i);
                                    if (itemModel.getBean().getId().equals(examId)) {
                                        mData.remove(i);
                                        mAdapter.notifyItemRemoved(i);
                                        break;
                                    }
                                }
                            }
                        }

                        @Override
                        public void onNext(ExamListItemBean bean) {
                            if (null != bean) {
                                for (int i = 0; i < mData.size(); i++) {
                                    ExamItemModel itemModel = mData.get(i);
                                    // A row is replaced only when its status has changed. The new
                                    // model is built with the cached system config.
                                    if (itemModel.getBean().getId().equals(bean.getId())
                                            && !itemModel.getBean().getStatus().equals(bean.getStatus())) {
                                        ExamItemModel model = new ExamItemModel(bean, mSlpSystemConfig);
                                        mData.set(i, model);
                                        mAdapter.notifyItemChanged(i);
                                        break;
                                    }
                                }
                            }
                        }
                    });
            mCompositeSubscription.add(subscription);
        }
    }

    /**
     * Requests one page using the current filters and exam type. Offset zero means replace the
     * list; any other offset means append to it.
     */
    private void loadData(int offset) {
        Observable<ExamListBean> observable = mRequestServiceV11.getMyExams(
                mSelectedCourse,
                mSelectedStatus,
                mSelectedGrade,
                mExamType.getExamType(),
                ROWS_PER_LOADING,
                offset
        );

        Subscription subscription = observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Subscriber<ExamListBean>() {
                    @Override
                    public void onCompleted() {
                        // Only load-more requests set mLoadingMore, so only they reset it here.
                        if (offset != 0) {
                            mLoadingMore = false;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed first page shows the error state. A failed later page keeps the
                        // list and shows a toast: a network message when offline, otherwise a
                        // message mapped from the error code.
                        if (offset == 0) {
                            mCommonLoadingState.setState(CommonLoadingState.State.ERROR);
                        } else {
                            if(!SlpNetworkManager.isNetwrokEnable(getActivity())){
                                showToast(R.string.network_invalid);
                            }else {
                                showToast(ExamErrorMsgUtil.getMessageResId(SdpErrorCodeUtil.getSdpNativeCode(e)));
                            }
                        }
                        // The footer is removed in either case, so the load-more indicator does
                        // not remain after a failure.
                        mAdapter.removeFooterView();
                        if (offset != 0) {
                            mLoadingMore = false;
                        }
                    }

                    @Override
                    public void onNext(ExamListBean examListBean) {
                        // FINISHED is set before setViewModel, which may switch the state to
                        // EMPTY.
                        mCommonLoadingState.setState(CommonLoadingState.State.FINISHED);
                        setViewModel(offset, examListBean);
                    }
                });

        mCompositeSubscription.add(subscription);
    }

    private void setViewModel(int offset, ExamListBean examListBean) {
        // A null response leaves the list and the overlay state as they are.
        if (null != examListBean) {
            if (offset == 0) {
                mData.clear();
                mAdapter.notifyDataSetChanged();
            }

            List<ExamListItemBean> list = null;
            // Null items are treated as an empty page, so the empty checks below still apply.
            if (examListBean.getItems() == null) {
                list = new ArrayList<>();
            } else {
                list = examListBean.getItems();
            }

            int len = list.size();
            int position = mData.size();
            for (ExamListItemBean item : list) {
                ExamItemModel model = new ExamItemModel(item, mSlpSystemConfig);
                mData.add(model);
            }
            // Insertion starts at the old size. For example, with 20 rows and a page of 5,
            // positions 20 to 24 are inserted.
            mAdapter.notifyItemRangeInserted(position, len);
            mAdapter.removeFooterView();

            // An empty first page shows the empty state. An empty later page only shows a
            // no-more-data toast.
            if (len == 0) {
                if (offset == 0) {
                    mCommonLoadingState.setState(CommonLoadingState.State.EMPTY);
                } else {
                    Toast.makeText(getActivity().getApplicationContext(), R.string.slp_no_more_data, Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    public void onCourseSelected(AdapterView<?> parent, View view, int position) {
        // The first callback for a spinner only stores the code and tags the view, so it adds no
        // load beside the one from onViewCreated. Later selections reload from offset zero.
        mSelectedCourse = mCommonCodeModel.getAvailableCourses().get(position).getCode();
        if (parent.getTag(R.id.tag_view_init) == null) {
            parent.setTag(R.id.tag_view_init, new Object());
        } else {
            loadData(0);
        }
    }

    public void onStatusSelected(AdapterView<?> parent, View view, int position) {
        // Same pattern as the course spinner, using the exam status list.
        mSelectedStatus = mCommonCodeModel.getAllTermExamStatus().get(position).getCode();
        if (parent.getTag(R.id.tag_view_init) == null) {
            parent.setTag(R.id.tag_view_init, new Object());
        } else {
            loadData(0);
        }
    }

    public void onGradeSelected(AdapterView<?> parent, View view, int position) {
        // Same pattern as the course spinner, using the grade list for the period.
        mSelectedGrade = mCommonCodeModel.getGrades4Period().get(position).getCode();
        if (parent.getTag(R.id.tag_view_init) == null) {
            parent.setTag(R.id.tag_view_init, new Object());
        } else {
            loadData(0);
        }
    }

    @Override
    public void onClickErrorState(View v) {
        // Retrying goes through refreshData, so a failed config fetch is attempted again too.
        refreshData();
    }

    @Override
    public void onClickEmptyState(View v) {
        refreshData();
    }

    @Override
    public void onDestroyView() {
        // Cancelling pending requests stops their callbacks from updating a released view.
        // mLoadingMore is reset because a cancelled load-more never reaches the callbacks that
        // would clear it.
        if (!mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription.unsubscribe();
        }
        mLoadingMore = false;
        EventBus.unregisterReceiver(this);
        super.onDestroyView();
    }

    @Override
    public void onEvent(String s, Object o) {
        // Only a list of unit exams reacts to this event, by showing LOADING and refreshing.
        if ("receive_recommend_unit_exam".equals(s) &&
                ExamType.Unit.equals(mExamType)) {
            mCommonLoadingState.setState(CommonLoadingState.State.LOADING);
            refreshData();
        }
    }
}
