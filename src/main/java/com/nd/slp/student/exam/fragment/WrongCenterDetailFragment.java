/*
 * Shows one course's wrong-answer questions in a paged, pull-to-refresh list, and lets the user
 * narrow them by question type, knowledge point and date range. The course code comes either
 * straight from the arguments or from a serialized FilterConditions, which also seeds the view
 * model. afterCreate wires up the list and loads the first page only when a course code is set.
 * loadData asks for ROWS_PER_LOADING rows at an offset on an IO thread, and setViewModel applies
 * each result on the main thread, replacing the list at offset 0 and appending otherwise. Filter
 * choices come back through onActivityResult into the shared view model, and every request
 * subscription sits in one CompositeSubscription that is released in onDestroyView.
 */
package com.nd.slp.student.exam.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.app2m.widget.recyclerview.RecyclerViewExt;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.common.utils.Log;
import com.nd.sdp.slp.sdk.binding.base.SlpBaseDatabindingFragment;
import com.nd.sdp.slp.sdk.binding.view.MultiDatePickerActivity;
import com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState;
import com.nd.sdp.slp.sdk.biz.UserInfoBiz;
import com.nd.sdp.slp.sdk.network.RequestClient;
import com.nd.slp.sdk.networkx.data.UserInfo;
import com.nd.slp.student.exam.BR;
import com.nd.slp.student.exam.ExamErrorAnalyseActivity;
import com.nd.slp.student.exam.WrongCenterKnowledgeActivity;
import com.nd.slp.student.exam.adapter.WrongCenterItemAdapter;
import com.nd.slp.student.exam.databinding.SlpFragmentWrongCenterDetailBinding;
import com.nd.slp.student.exam.network.ExamRequestService;
import com.nd.slp.student.exam.network.bean.CommonCodeItemWrapBean;
import com.nd.slp.student.exam.network.bean.ExamWrongAnswerItemBean;
import com.nd.slp.student.exam.network.bean.ExamWrongAnswersBean;
import com.nd.slp.student.exam.network.bean.FilterConditions;
import com.nd.slp.student.exam.vm.WrongCenterDetailVM;
import com.nd.slp.student.exam.vm.WrongItemVM;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class WrongCenterDetailFragment extends SlpBaseDatabindingFragment<WrongCenterDetailVM> {

    private static final String TAG = WrongCenterDetailFragment.class.getName();
    /**
     * Each factory method sets only one of these two argument keys, and onCreate checks for each
     * one.
     */
    private static final String ARG_FILTER_CONDITIONS = "filter_conditions";
    private static final String ARG_COURSE_CODE = "course_code";
    /**
     * Page size sent with every request; each next page starts at the number of items already
     * loaded.
     */
    private static final int ROWS_PER_LOADING = 10;

    /**
     * Created in onCreateView and unsubscribed in onDestroyView, so responses for a destroyed view
     * are not delivered.
     */
    private CompositeSubscription mCompositeSubscription;
    private SlpFragmentWrongCenterDetailBinding fragmentBinding;
    private WrongCenterItemAdapter mAdapter;
    private ExamRequestService mRequestService;
    private String mCourseCode;
    /**
     * Built on the first filter click and reused afterwards.
     */
    private PopupWindow mFilterPopuWindow;
    /**
     * Set before a paging request so that repeated onLastItemVisible calls do not start
     * overlapping requests; cleared when a paging request completes or fails, and in
     * onDestroyView.
     */
    private boolean mLoadingMore;

    /**
     * Backing list shared with the adapter; it changes only in setViewModel on the main thread,
     * followed by an adapter notification.
     */
    private final List<WrongItemVM> mData = new ArrayList<>();
    /**
     * Request codes that tell the knowledge picker result apart from the date picker result in
     * onActivityResult.
     */
    private int REQUEST_CODE_KNOWLEDGE = 0;
    private int REQUEST_CODE_DATE_PICKER = 1;

    public WrongCenterDetailFragment() {}

    /**
     * With this variant, onCreate builds the view model from the conditions and takes the course
     * code from them.
     */
    public static WrongCenterDetailFragment newInstance(FilterConditions conditions) {

        WrongCenterDetailFragment fragment = new WrongCenterDetailFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_FILTER_CONDITIONS, conditions);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Used for the per-course tabs. onCreate reads this course code back.
     */
    public static WrongCenterDetailFragment newInstance(String courseCode) {

        WrongCenterDetailFragment fragment = new WrongCenterDetailFragment();
        Bundle args = new Bundle();
        args.putString(ARG_COURSE_CODE, courseCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mRequestService = RequestClient.buildService(getActivity().getApplicationContext(), ExamRequestService.class);

        if (getArguments() != null) {
            // If both keys are present, the course code from the conditions wins because it is
            // read second.
            if (getArguments().containsKey(ARG_COURSE_CODE)) {
                mCourseCode = getArguments().getString(ARG_COURSE_CODE);
            }
            if (getArguments().containsKey(ARG_FILTER_CONDITIONS)) {
                // The view model is created here so the conditions can be set early;
                // createViewModel later returns this same instance instead of a new one.
                mViewModel = createViewModel();
                mViewModel.conditions.set((FilterConditions) getArguments().getSerializable(ARG_FILTER_CONDITIONS));
                mCourseCode = mViewModel.conditions.get().getCourseCode();
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A fresh composite is needed after onDestroyView, because an unsubscribed
        // CompositeSubscription immediately unsubscribes anything added to it.
        if (mCompositeSubscription == null || mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription = new CompositeSubscription();
        }

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    protected void afterCreate(View view, Bundle savedInstanceState) {
        // Copied into the view model, which the knowledge picker reads as the current course.
        mViewModel.currentCourse = mCourseCode;
        fragmentBinding = (SlpFragmentWrongCenterDetailBinding) mBinding;
        fragmentBinding.setLoadingState(mCommonLoadingState);
        fragmentBinding.recyclerView.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.VERTICAL, false));
        mAdapter = new WrongCenterItemAdapter(getActivity(), mCourseCode, mData);
        // Opening a question's analysis needs an exam id; without one a toast is shown and nothing
        // opens.
        mAdapter.setOnItemClickListener(((itemView, model) -> {
            ExamWrongAnswerItemBean itemBean = model.getItemBean();
            if (TextUtils.isEmpty(itemBean.getExam_id())) {
                showToast("试卷ID为空，无法获取题目详情");
                return;
            }
            Intent intent = ExamErrorAnalyseActivity.getIntent(getActivity(), mCourseCode, itemBean.getExam_id(), itemBean.getExam_session_id(), itemBean.getQuestion_id(), false);
            startActivity(intent);
        }));
        fragmentBinding.recyclerView.setAdapter(mAdapter);
        // Refresh reloads from offset 0, and that response replaces the whole list.
        fragmentBinding.swipeRefreshLayout.setOnRefreshListener(() -> loadData(0));

        fragmentBinding.recyclerView.setOnExtScrollListener(new RecyclerViewExt.OnExtScrollListener() {
            @Override
            public void onScrollUp() {
                // Puts the footer back, since setViewModel removes it after every load.
                mAdapter.setDefaultFooterView();
            }

            @Override
            public void onLastItemVisible(int lastItemPosition) {
                // More pages remain while the loaded count is below the server total; for example,
                // with total 25 and 20 items loaded, the next request uses offset 20, taken from
                // the adapter's real item count.
                if (mData.size() < mViewModel.total.get()) {
                    if (mLoadingMore) {
                        return;
                    }
                    mLoadingMore = true;
                    loadData(mAdapter.getRealItemCount());
                } else {
                    // Everything is loaded: after a 500 ms wait on a background thread, the footer
                    // is removed and a toast is shown back on the UI thread.
                    new Thread() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(500);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }

                            getActivity().runOnUiThread(() -> {
                                mAdapter.removeFooterView();
                                showToast(R.string.slp_no_more_data);
                            });
                        }
                    }.start();
                }
            }
        });

        // With no course code, no request is made and the loading state is left unchanged.
        if (!TextUtils.isEmpty(mCourseCode)) {
            mCommonLoadingState.setState(CommonLoadingState.State.LOADING);
            loadData(0);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.slp_fragment_wrong_center_detail;
    }

    @Override
    public int getVariableId() {
        return BR.fragment;
    }

    @Override
    protected WrongCenterDetailVM createViewModel() {
        // Returns the instance prepared in onCreate, if any, so the filter conditions set there
        // are kept.
        return mViewModel == null ? new WrongCenterDetailVM() : mViewModel;
    }

    public void loadData(final int offset) {
        // Stays 0 when no type is selected or the selected type is not numeric.
        int questionType = 0;
        if (mViewModel.getCurrentQuestionType() != null) {
            try {
                questionType = Integer.parseInt(mViewModel.getCurrentQuestionType());
            } catch (Exception e) {
                // A non-numeric question type keeps the default of 0
                Log.e(TAG, e.getMessage());
            }
        }

        // Both remain null unless there are filter conditions with a knowledge condition.
        String knowledge = null;
        String quotaCode = null;

        FilterConditions knowledgeFilter = mViewModel.conditions.get();
        if (knowledgeFilter != null) {
            FilterConditions.KnowledgeCondition knowledgeCondition = knowledgeFilter.getKnowledge();
            if (knowledgeCondition != null) {
                knowledge = knowledgeCondition.getKnowledgeCode();
                quotaCode = knowledgeCondition.getQuotaCode();
            }
        }

        Observable<ExamWrongAnswersBean> observable = mRequestService.getWrongQuestions(
                mCourseCode, questionType, knowledge, quotaCode,
                mViewModel.startDate.get(), mViewModel.endDate.get(),
                ROWS_PER_LOADING, offset);
        Subscription subscription = observable.
                subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ExamWrongAnswersBean>() {
                    @Override
                    public void onCompleted() {
                        // Only paging requests set mLoadingMore, so only they clear it; refreshes
                        // at offset 0 never touch it.
                        if (offset != 0) {
                            mLoadingMore = false;
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure, including a failed later page, switches the whole screen to
                        // the error state.
                        mCommonLoadingState.setState(CommonLoadingState.State.ERROR);
                        if (offset != 0) {
                            mLoadingMore = false;
                        }
                    }

                    @Override
                    public void onNext(ExamWrongAnswersBean examWrongAnswersBean) {
                        // A null body is treated the same as a failure.
                        if (examWrongAnswersBean == null) {
                            mCommonLoadingState.setState(CommonLoadingState.State.ERROR);
                        } else {
                            mCommonLoadingState.setState(CommonLoadingState.State.FINISHED);
                            setViewModel(offset, examWrongAnswersBean);
                        }
                    }
                });
        // Tracked so that onDestroyView can cancel it.
        mCompositeSubscription.add(subscription);
    }

    private void setViewModel(int offset, ExamWrongAnswersBean examWrongAnswersBean) {
        // The total is refreshed on every response and drives the "more pages" check in
        // onLastItemVisible.
        mViewModel.total.set(examWrongAnswersBean.getTotal());

        // A first-page load clears old items and notifies the adapter before the new rows are
        // inserted.
        if (offset == 0) {
            mData.clear();
            mAdapter.notifyDataSetChanged();
        }

        List<ExamWrongAnswerItemBean> list = examWrongAnswersBean.getItems();
        for (ExamWrongAnswerItemBean itemBean : list) {
            mData.add(new WrongItemVM(itemBean));
        }

        // The inserted range starts at offset; for example, offset 10 with 10 items notifies
        // positions 10 to 19, which matches the list when offset came from the previous item
        // count.
        mAdapter.notifyItemRangeInserted(offset, list.size());
        mAdapter.removeFooterView();

        // An empty first page shows the empty state, while an empty later page only shows the
        // no-more-data toast.
        if (list.size() == 0) {
            if (offset == 0) {
                mCommonLoadingState.setState(CommonLoadingState.State.EMPTY);
            } else {
                showToast(R.string.slp_no_more_data);
            }
        }
    }

    public void onFilterClick(View view) {
        if (mFilterPopuWindow == null) {
            View popMenu = LayoutInflater.from(getActivity()).inflate(R.layout.slp_popuwin_wrong_center_filter, null, false);
            // The popup is bound to the same view model, so choices made in it edit the fragment's
            // filter state directly.
            ViewDataBinding binding = DataBindingUtil.bind(popMenu);
            binding.setVariable(BR.viewModel, mViewModel);
            // Full screen with a transparent background; being focusable and outside-touchable
            // lets a touch outside dismiss it.
            mFilterPopuWindow = new PopupWindow(binding.getRoot(), ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            mFilterPopuWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mFilterPopuWindow.setFocusable(true);
            mFilterPopuWindow.setOutsideTouchable(true);
        }

        // From API 24 show at the top of the window; before that, shift the drop-down up to the screen top
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            mFilterPopuWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.TOP, 0, 0);
        } else {
            int[] loc = new int[2];
            view.getLocationOnScreen(loc);
            // The negative y offset lifts the popup from below the anchor to the screen top; for
            // example, an anchor at y=200 with height 48 gives -248.
            mFilterPopuWindow.showAsDropDown(view, 0, -(loc[1] + view.getHeight()));
        }
    }

    public void onClickFilterCancel() {
        if (mFilterPopuWindow != null) {
            mFilterPopuWindow.dismiss();
        }
    }

    /**
     * Opens the knowledge picker with the course, the education period and the currently chosen
     * quota and knowledge codes; the conditions and their knowledge must be non-null here, since
     * both are dereferenced.
     */
    public void onClickFilterKnowledgeRightArrow(View view) {
        Intent intent = new Intent(getActivity(), WrongCenterKnowledgeActivity.class);
        intent.putExtra("INTENT_KEY_COURSE_CODE", mViewModel.currentCourse);

        UserInfo userInfo = UserInfoBiz.getInstance().getUserInfo();
        String currentPeriod = null;
        if (userInfo != null) {
            // The period is passed as null when there is no user info.
            currentPeriod = userInfo.getStudent_info().getEdu_period();
        }
        intent.putExtra("INTENT_KEY_EDU_PERIOD", currentPeriod);
        intent.putExtra("INTENT_KEY_QUOTAS_CODE", mViewModel.conditions.get().getKnowledge().getQuotaCode());
        intent.putExtra("INTENT_KEY_KNOWLEDGE_CODE", mViewModel.conditions.get().getKnowledge().getKnowledgeCode());
        startActivityForResult(intent, REQUEST_CODE_KNOWLEDGE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancel result closes the filter popup, while a checked result stores the chosen
        // knowledge in the view model without reloading.
        if (requestCode == REQUEST_CODE_KNOWLEDGE) {
            if (resultCode == WrongCenterKnowledgeActivity.RESULT_RESPONE_CODE_CANCEL) {
                onClickFilterCancel();
            } else if (resultCode == WrongCenterKnowledgeActivity.RESULT_RESPONE_CODE_CHECKED && data != null) {
                FilterConditions.KnowledgeCondition condition = (FilterConditions.KnowledgeCondition)
                        data.getSerializableExtra("INTENT_KEY_RESPONSE_KNOWLEDGE");
                if (condition != null) {
                    mViewModel.setKnowledge(condition);
                }
            }

        } else if (requestCode == REQUEST_CODE_DATE_PICKER && data != null) {
            String startDate = data.getStringExtra("INTENT_KEY_START_DATE");
            String endDate = data.getStringExtra("INTENT_KEY_END_DATE");

            mViewModel.startDate.set(startDate);
            mViewModel.endDate.set(endDate);
            // The fifth time-type entry is marked as selected under its type key and the custom
            // date text is refreshed, but only when the list has more than four entries.
            if (mViewModel.timeTypes.size() > 4) {
                CommonCodeItemWrapBean custDateBean = mViewModel.timeTypes.get(4);
                mViewModel.currentItemMap.put(custDateBean.getType(), custDateBean);
                mViewModel.updateCustomDateStr();
            }
        }
    }

    public void onCustomDateClick() {
        Intent intent = new Intent(getActivity(), MultiDatePickerActivity.class);
        intent.putExtra("INTENT_KEY_START_DATE", mViewModel.startDate.get());
        intent.putExtra("INTENT_KEY_END_DATE", mViewModel.endDate.get());
        startActivityForResult(intent, REQUEST_CODE_DATE_PICKER);
    }

    @Override
    public void onClickErrorState(View view) {
        // Retrying from the error or empty state reloads from the first page.
        mCommonLoadingState.setState(CommonLoadingState.State.LOADING);
        loadData(0);
    }

    @Override
    public void onClickEmptyState(View view) {
        mCommonLoadingState.setState(CommonLoadingState.State.LOADING);
        loadData(0);
    }

    @Override
    public void onDestroyView() {

        if (mCompositeSubscription != null && !mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription.unsubscribe();
        }
        // Cleared so that a recreated view can start paging again.
        mLoadingMore = false;

        super.onDestroyView();
    }
}
