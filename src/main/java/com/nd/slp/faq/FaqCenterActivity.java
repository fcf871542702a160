/*
 * Shows a paged list of FAQ questions filtered by status, course and search text, plus an
 * instant-search suggestion list that updates as the user types. onCreate wires the bindings,
 * adapters and listeners, then loads the first page. loadData requests a page at an offset, and
 * setViewModel replaces mData when the offset is zero or appends to it otherwise. Each text change
 * fires both a full list reload and an instant search, and only the newest instant-search
 * subscription is kept. On resume, a question id left in the static SELECTED_QUESTION_ID makes one
 * row refresh from its detail, or drop out if the server says the question no longer exists.
 */
package com.nd.slp.faq;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewStubProxy;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.app2m.widget.recyclerview.RecyclerViewExt;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.common.utils.Log;
import com.nd.sdp.slp.datastore.realmdata.CommonCodeItemBean;
import com.nd.sdp.slp.sdk.binding.BaseBindingActivity;
import com.nd.sdp.slp.sdk.binding.databinding.CommonStateStubBinding;
import com.nd.sdp.slp.sdk.binding.intf.IHandlerLoadingStateStub;
import com.nd.sdp.slp.sdk.binding.vm.CommonCodeModel;
import com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState;
import com.nd.sdp.slp.sdk.binding.vm.CommonSearchModel;
import com.nd.sdp.slp.sdk.binding.vm.CommonTitleBar;
import com.nd.sdp.slp.sdk.network.RequestClient;
import com.nd.sdp.slp.sdk.network.utils.SdpErrorCodeUtil;
import com.nd.sdp.slp.sdk.view.adapter.DividerItemDecoration;
import com.nd.slp.faq.adapter.FaqCenterQuestionAdapter;
import com.nd.slp.faq.adapter.FaqCenterSearchQuestionAdapter;
import com.nd.slp.faq.biz.FaqIntentHelp;
import com.nd.slp.faq.databinding.ActivityFaqCenterBinding;
import com.nd.slp.faq.network.FaqRequestService;
import com.nd.slp.faq.network.bean.AnswerBean;
import com.nd.slp.faq.network.bean.QuestionItemBean;
import com.nd.slp.faq.network.bean.QuestionsBean;
import com.nd.slp.faq.network.bean.SearchQuestionsBean;
import com.nd.slp.faq.vm.QuestionItemModel;
import com.nd.slp.faq.vm.QuestionStatusModel;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FaqCenterActivity extends BaseBindingActivity {
    private final static String TAG = FaqCenterActivity.class.getSimpleName();

    /**
     * Page size sent to getQuestions; with full pages the offsets run 0, 10, 20.
     */
    private final static int ROWS_PER_LOADING = 10;
    /**
     * Maximum number of suggestions asked for by each instant search.
     */
    private final static int INSTANT_SEARCH_LIMIT = 5;

    /**
     * Backing list shared with mAdapter; it changes only in setViewModel and the onResume
     * callbacks, all of which run on the main thread through observeOn.
     */
    private final List<QuestionItemModel> mData = new ArrayList<>();

    private ActivityFaqCenterBinding mBinding;

    private FaqCenterQuestionAdapter mAdapter;

    private ViewStubProxy mSearchStateStubProxy;

    private CommonCodeModel mCommonCodeModel;
    /**
     * Stays null until a course is picked, and a null course sends a null course code, which
     * applies no course filter.
     */
    private CommonCodeItemBean mSelectedCourse;
    private QuestionStatusModel mQuestionStatusModel;

    private CommonSearchModel mSearchModel;

    private FaqCenterSearchQuestionAdapter mInstantSearchAdapter;

    private final CommonLoadingState mCommonLoadingState = new CommonLoadingState();
    private final CommonLoadingState mSearchLoadingState = new CommonLoadingState();

    /**
     * Kept so that a newer instant search can cancel an older one and onDestroy can cancel the
     * last one; list loads are not tracked.
     */
    private Subscription mSearchQuestionsSubscription;

    /**
     * Public static handoff value; onCreate clears it and onResume consumes it once.
     */
    public static String SELECTED_QUESTION_ID;

    public static Intent getIntent(Context context) {
        return new Intent(context, FaqCenterActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Cleared so that an id left by an earlier instance is not applied to this fresh list.
        SELECTED_QUESTION_ID = null;

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_faq_center);

        mBinding.setActivity(this);

        mBinding.setLoadingState(mCommonLoadingState);
        // The search loading state is bound through the generated BR id rather than a typed
        // setter.
        mBinding.setVariable(BR.searchLoadingState, mSearchLoadingState);

        mCommonCodeModel = new CommonCodeModel(getResources());
        mBinding.setCommonCodeModel(mCommonCodeModel);

        CommonTitleBar titleBar = new CommonTitleBar(getResources(), R.string.slp_faq_center_title);
        titleBar.setRightImage(getResources(), R.drawable.slp_student_faq_submit);
        setTitleBar(mBinding.titleViewStub, titleBar);

        setState(mBinding.stateViewStub, mCommonLoadingState);

        //搜索初始化
        mSearchModel = new CommonSearchModel();
        mSearchModel.bizType.set("FAQ_CENTER");
        mSearchModel.setSupportInstantSearch(true);
        mSearchModel.setHintString(R.string.slp_faq_center_search_hint);
        setSearchBar(mBinding.searchViewStub, mSearchModel);
        mBinding.setCommonSearchModel(mSearchModel);

        //问题状态
        mQuestionStatusModel = new QuestionStatusModel(getApplicationContext());
        // The list starts filtered to the status with code "resolved" before the first load.
        mQuestionStatusModel.setSelectStatus(mQuestionStatusModel.getQuestionStatusByCode("resolved"));
        mBinding.setVariable(BR.questionStatusModel, mQuestionStatusModel);

        //即时搜索列表
        mInstantSearchAdapter = new FaqCenterSearchQuestionAdapter(this);
        mBinding.rvInstantSearch.setLayoutManager(new LinearLayoutManager(
                this, LinearLayoutManager.VERTICAL, false));
        mBinding.rvInstantSearch.addItemDecoration(
                new DividerItemDecoration(getResources().getDrawable(R.drawable.slp_divider)));
        mBinding.rvInstantSearch.setAdapter(mInstantSearchAdapter);
        // Inflates the search state stub at once, so the instant-search area has its state view
        // before any query runs.
        setSearchState(mBinding.searchStateView, mSearchLoadingState);

        //问题列表
        mBinding.myRecyclerView.setLayoutManager(new LinearLayoutManager(
                FaqCenterActivity.this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new FaqCenterQuestionAdapter(mData);
        mBinding.myRecyclerView.setAdapter(mAdapter);
        // Pull-to-refresh reloads from offset 0, which replaces the whole list.
        mBinding.swipyrefreshlayout.setOnRefreshListener(() -> {
            Log.i(TAG, "onRefresh..");
            loadData(0);
        });
        mBinding.myRecyclerView.setOnExtScrollListener(new RecyclerViewExt.OnExtScrollListener() {
            @Override
            public void onScrollUp() {
                mAdapter.setDefaultFooterView();
            }

            @Override
            public void onLastItemVisible(int lastItemPosition) {
                Log.i(TAG, "onLastItemVisible..");
                // The adapter's real item count is the next offset, so after 10 loaded rows the
                // next request asks for rows starting at 10.
                loadData(mAdapter.getRealItemCount());
            }
        });

        // The state is set to LOADING before the first request; setViewModel later moves it to
        // FINISHED or EMPTY, and onError moves it to ERROR.
        mCommonLoadingState.setState(CommonLoadingState.State.LOADING);
        loadData(0);
    }

    /**
     * Binds the search state view only on the first call, since later calls find the proxy already
     * set. The inflate listener is registered before the stub is inflated, so it runs on that
     * inflate. In the bound view, tapping the error state reruns searchData and tapping the empty
     * state does nothing.
     */
    private void setSearchState(ViewStubProxy stubProxy, final CommonLoadingState searchLoadingState) {
        if (mSearchStateStubProxy == null) {
            mSearchStateStubProxy = stubProxy;
            mSearchStateStubProxy.setOnInflateListener((stub, inflated) -> {
                CommonStateStubBinding stubBinding = DataBindingUtil.bind(inflated);
                stubBinding.setHandler(new IHandlerLoadingStateStub() {
                    @Override
                    public void onClickEmptyState(View view) {

                    }

                    @Override
                    public void onClickErrorState(View view) {
                        searchData();
                    }
                });

                // Resources and the default tip message are filled in only when unset, so values
                // set earlier are kept.
                if (searchLoadingState.getResources() == null) {
                    searchLoadingState.setResources(getResources());
                }
                if (TextUtils.isEmpty(searchLoadingState.getTipsMessage())) {
                    searchLoadingState.setTipsMessage(R.string.slp_sdk_view_error_layout_error_msg);
                }
                stubBinding.setLoadingState(searchLoadingState);
            });
            if (!stubProxy.isInflated()) {
                stubProxy.getViewStub().inflate();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        //更新选中的提问
        if (!TextUtils.isEmpty(SELECTED_QUESTION_ID)) {
            String selectedQuestionId = SELECTED_QUESTION_ID;
            // Cleared before the request so each selection is handled once, even if the request
            // fails.
            SELECTED_QUESTION_ID = null;
            //查询问题详情，不存在就删掉
            FaqRequestService service = com.nd.sdp.slp.sdk.network.RequestClient.buildService(getApplicationContext(), FaqRequestService.class);
            Observable<QuestionItemBean> observable = service.getQuestionDetail(selectedQuestionId);
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<QuestionItemBean>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // Only the question-not-exist error code removes the row; any other
                            // error leaves the list unchanged.
                            if ("FEP/QUESTION_NOT_EXIST".equals(SdpErrorCodeUtil.getSdpNativeCode(e))) {
                                for (QuestionItemModel itemModel : mData) {
                                    if (itemModel.getQuestionId().equals(selectedQuestionId)) {
                                        // The break right after the removal stops the for-each
                                        // before its iterator advances over the changed list, so
                                        // no ConcurrentModificationException is thrown.
                                        mData.remove(itemModel);
                                        mAdapter.notifyDataSetChanged();
                                        break;
                                    }
                                }
                            }
                        }

                        @Override
                        public void onNext(QuestionItemBean selectedItemBean) {
                            for (QuestionItemModel itemModel : mData) {
                                if (itemModel.getQuestionId().equals(selectedQuestionId)) {
                                    itemModel.setTitle(selectedItemBean.getTitle());
                                    itemModel.setContent(selectedItemBean.getContent());
                                    // Counts distinct answering users, starting with the accepted
                                    // answer's user. Example: accepted by A and answers by A, B, A
                                    // gives [A, B], so the count is 2.
                                    List<String> answerIds = new ArrayList<>();
                                    if (selectedItemBean.getAccepted_answer() != null) {
                                        answerIds.add(selectedItemBean.getAccepted_answer().getAnswer_user());
                                    }
                                    for (AnswerBean answerBean : selectedItemBean.getAnswers()) {
                                        if (!answerIds.contains(answerBean.getAnswer_user())) {
                                            answerIds.add(answerBean.getAnswer_user());
                                        }
                                    }
                                    itemModel.setAnswererCount(getResources(), answerIds.size());
                                    // Refreshes the views bound to this one item without notifying
                                    // the adapter.
                                    itemModel.notifyChange();
                                    break;
                                }
                            }
                        }
                    });

        }
    }

    @Override
    protected void onDestroy() {
        // Only the instant-search request is cancelled here; list and detail requests are left
        // running.
        if (mSearchQuestionsSubscription != null && !mSearchQuestionsSubscription.isUnsubscribed()) {
            mSearchQuestionsSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * An offset of 0 means a fresh first page, and any other offset appends. The request sends the
     * selected status code, the trimmed search text, the course code (or null) and
     * ROWS_PER_LOADING.
     */
    private void loadData(final int offset) {
        String courseCode = null;
        if (mSelectedCourse != null) {
            courseCode = mSelectedCourse.getCode();
        }
        String questionStaus = mQuestionStatusModel.getSelectStatusCode();
        FaqRequestService service = com.nd.sdp.slp.sdk.network.RequestClient.buildService(getApplicationContext(), FaqRequestService.class);
        Observable<QuestionsBean> observable = service.getQuestions(questionStaus, mSearchModel.getSearchText().trim(), courseCode, offset, ROWS_PER_LOADING);
        observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<QuestionsBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed first page puts the whole list into the error state, while a
                        // failed later page only shows a toast and keeps the loaded rows.
                        if (offset == 0) {
                            mCommonLoadingState.setState(CommonLoadingState.State.ERROR);
                        } else {
                            Toast.makeText(FaqCenterActivity.this, R.string.network_invalid, Toast.LENGTH_SHORT).show();
                        }
                        // The loading footer is removed whether the request succeeded or failed.
                        if (mAdapter != null) {
                            mAdapter.removeFooterView();
                        }
                    }

                    @Override
                    public void onNext(QuestionsBean questionsBean) {
                        setViewModel(offset, questionsBean);
                    }
                });
    }

    private void setViewModel(int offset, QuestionsBean questionsBean) {
        // FINISHED is set first and may then be replaced by EMPTY below.
        mCommonLoadingState.setState(CommonLoadingState.State.FINISHED);
        // A first-page result replaces everything shown, including rows appended by scrolling.
        if (offset == 0) {
            mData.clear();
            mAdapter.notifyDataSetChanged();
        }

        // An empty first page shows the empty state, an empty later page shows a "no more data"
        // toast, and otherwise the items are appended.
        if (offset == 0 && questionsBean.getItems().isEmpty()) {
            mCommonLoadingState.setState(CommonLoadingState.State.EMPTY);
        } else if (offset > 0 && questionsBean.getItems().isEmpty()) {
            Toast.makeText(this, R.string.slp_no_more_data, Toast.LENGTH_SHORT).show();
        } else {
            for (QuestionItemBean bean : questionsBean.getItems()) {
                QuestionItemModel model = new QuestionItemModel(getResources(), bean);
                mData.add(model);
            }
            // Insertion positions start at offset; for example, offset 10 with 4 items notifies
            // positions 10 to 13.
            mAdapter.notifyItemRangeInserted(offset, questionsBean.getItems().size());
        }

        mAdapter.removeFooterView();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a successful return from the ask-question screen reloads the list, with the loading
        // state shown first.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case IntentRequestCode.TO_ASK_QUESTION:
                    mCommonLoadingState.setState(CommonLoadingState.State.LOADING);
                    loadData(0);
                    break;
                default:
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onCourseSelected(AdapterView<?> parent, View view, int position) {
        // The selected course is stored even on the first callback, so the next load uses it.
        mSelectedCourse = mCommonCodeModel.getAvailableCourses().get(position);
        //首次选中回调只做标记，不加载数据
        if (parent.getTag(R.id.tag_view_init) == null) {
            parent.setTag(R.id.tag_view_init, new Object());
        } else {
            loadData(0);
        }
    }

    public void onQuestionStateSelected(AdapterView<?> parent, View view, int position) {
        // The selected status is updated even on the first callback, so the next load uses it.
        mQuestionStatusModel.setSelectQuestionStatus(position);
        //首次选中回调只做标记，不加载数据
        if (parent.getTag(R.id.tag_view_init) == null) {
            parent.setTag(R.id.tag_view_init, new Object());
        } else {
            loadData(0);

        }
    }

    @Override
    public void onSearchTextChanged(Editable s) {
        // Reloads when the text is cleared or holds non-blank text, and skips whitespace-only
        // text. For example, "" reloads, "  " does not, and " a" reloads with "a".
        if (TextUtils.isEmpty(s.toString()) || !TextUtils.isEmpty(s.toString().trim())) {
            loadData(0);
        }
    }

    @Override
    public void onAfterSearchTextChanged(Editable s) {
        // Each edit also refreshes the suggestion list, independently of the list reload above.
        searchData();
    }

    private void searchData() {
        // Cancelling the previous search keeps a slower, older response from overwriting newer
        // suggestions.
        if (mSearchQuestionsSubscription != null && !mSearchQuestionsSubscription.isUnsubscribed()) {
            mSearchQuestionsSubscription.unsubscribe();
        }
        mSearchQuestionsSubscription = null;
        // Blank or empty text sends no request; it hides the empty view and clears the
        // suggestions.
        if (TextUtils.isEmpty(mSearchModel.getSearchText()) || TextUtils.isEmpty(mSearchModel.getSearchText().trim())) {
            mBinding.searchEmptyView.setVisibility(View.GONE);
            mInstantSearchAdapter.clear();
            mInstantSearchAdapter.notifyDataSetChanged();
        } else {
            mSearchLoadingState.setState(CommonLoadingState.State.LOADING);
            FaqRequestService service = com.nd.sdp.slp.sdk.network.RequestClient.buildService(getApplicationContext(), FaqRequestService.class);
            Observable<SearchQuestionsBean> observable = service.getQuestionsSearch(mSearchModel.getSearchText().trim(), INSTANT_SEARCH_LIMIT);
            mSearchQuestionsSubscription = observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<SearchQuestionsBean>() {
                        @Override
                        public void onCompleted() {
                        }

                        @Override
                        public void onError(Throwable e) {
                            // On failure the search state shows ERROR, where tapping retries
                            // through the stub handler, and old suggestions are cleared.
                            mSearchLoadingState.setState(CommonLoadingState.State.ERROR);
                            mInstantSearchAdapter.clear();
                            mInstantSearchAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onNext(SearchQuestionsBean searchQuestionsBean) {
                            mSearchLoadingState.setState(CommonLoadingState.State.FINISHED);
                            // A null response or a total of 0 shows the empty view. Otherwise the
                            // returned items replace the suggestions, and at most
                            // INSTANT_SEARCH_LIMIT items are requested.
                            int size = searchQuestionsBean != null ? searchQuestionsBean.getTotal() : 0;
                            if (size == 0) {
                                mBinding.searchEmptyView.setVisibility(View.VISIBLE);
                                mInstantSearchAdapter.clear();
                                mInstantSearchAdapter.notifyDataSetChanged();
                            } else {
                                mBinding.searchEmptyView.setVisibility(View.GONE);
                                mInstantSearchAdapter.clear();
                                mInstantSearchAdapter.addAll(searchQuestionsBean.getItems());
                                mInstantSearchAdapter.notifyDataSetChanged();
                            }
                        }
                    });
        }
    }

    @Override
    public void onClickTitleRight(View view) {
        // The title bar's right image acts the same as the ask button.
        onClickAskBtn(view);
    }

    public void onClickAskBtn(View v) {
        FaqIntentHelp.startAskQuestionActivity(this);
    }

    @Override
    public void onClickErrorState(View view) {
        // Retrying from the error state shows the loading state and reloads from offset 0.
        mCommonLoadingState.setState(CommonLoadingState.State.LOADING);
        loadData(0);
    }

    @Override
    public void onClickEmptyState(View view) {
        // Tapping the empty state also shows the loading state and reloads from offset 0, with the
        // current filters and search text.
        mCommonLoadingState.setState(CommonLoadingState.State.LOADING);
        loadData(0);
    }
}
