/*
 * Lists the questions returned by the getQuestionsMine request in a paged list, filtered by
 * course, status and search text. Creation, pull-to-refresh, the error-state retry and each later
 * filter change call loadData(0), which replaces mData. Reaching the last item calls loadData with
 * the current item count to append the next page. Results arrive on the main thread, where
 * setViewModel fills mData and moves mCommonLoadingState to EMPTY or FINISHED, while a failed
 * first page sets ERROR. Tapping a row stores it in mSelectedQuestion before opening the detail
 * page, and onResume then refreshes that row or drops it; long-press offers deletion only for
 * unanswered questions.
 */
package com.nd.slp.faq;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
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
import com.nd.sdp.slp.sdk.binding.vm.CommonCodeModel;
import com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState;
import com.nd.sdp.slp.sdk.binding.vm.CommonSearchModel;
import com.nd.sdp.slp.sdk.network.RequestClient;
import com.nd.sdp.slp.sdk.view.SlpAlertDialog;
import com.nd.slp.faq.adapter.FaqQuestionListMineAdapter;
import com.nd.slp.faq.adapter.listener.OnRecyclerViewItemClickListener;
import com.nd.slp.faq.adapter.listener.OnRecyclerViewLongItemClickListener;
import com.nd.slp.faq.databinding.ActivityFaqQuestionListMineBinding;
import com.nd.slp.faq.network.FaqRequestService;
import com.nd.slp.faq.network.bean.AnswerBean;
import com.nd.slp.faq.network.bean.QuestionItemBean;
import com.nd.slp.faq.network.bean.QuestionsBean;
import com.nd.slp.faq.vm.QuestionItemModel;
import com.nd.slp.faq.vm.QuestionStatusModel;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FaqQuestionListMineActivity extends BaseBindingActivity {
    /**
     * Row limit sent with every page request; the next page's offset is the adapter's real item
     * count, so after one full page of 10 the following request asks for offset 10.
     */
    private static final int ROWS_PER_LOADING = 10;
    private static final String TAG = FaqQuestionListMineActivity.class.getSimpleName();
    private ActivityFaqQuestionListMineBinding mBinding;
    private CommonLoadingState mCommonLoadingState = new CommonLoadingState();
    /**
     * Code of the chosen question status; loadData copies it when a request starts, so a later
     * change doesn't alter a request already sent.
     */
    private String status = "";
    private FaqQuestionListMineAdapter mAdapter;
    private CommonCodeModel mCommonCodeModel;
    private CommonCodeItemBean mSelectedCourse;
    private CommonSearchModel mSearchModel;
    private QuestionStatusModel mQuestionStatusModel;
    private final List<QuestionItemModel> mData = new ArrayList<>();
    /**
     * Taken around the index lookup in both click handlers and around the removal after a
     * successful delete.
     */
    private final Object mLock = new Object();

    /**
     * Set by doItemClick just before the detail page opens; onResume reads it once, clears it and
     * re-fetches that question.
     */
    public QuestionItemModel mSelectedQuestion;

    public static Intent getIntent(Context context) {
        return new Intent(context, FaqQuestionListMineActivity.class);
    }

    /**
     * Both listeners pass only the adapter position on; the handlers check it against mData before
     * use.
     */
    private OnRecyclerViewLongItemClickListener mListener = (view, position) -> FaqQuestionListMineActivity.this.doItemLongClick(position);
    private OnRecyclerViewItemClickListener mOnClickListener = (view, position) -> FaqQuestionListMineActivity.this.doItemClick(position);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_faq_question_list_mine);
        mBinding.setActivity(FaqQuestionListMineActivity.this);
        mBinding.setLoadingState(mCommonLoadingState);

        mQuestionStatusModel = new QuestionStatusModel(getApplicationContext());
        mBinding.setQuestionStatusModel(mQuestionStatusModel);
        mCommonCodeModel = new CommonCodeModel(getResources());
        mBinding.setCommonCodeModel(mCommonCodeModel);

        setTitleBar(mBinding.titleViewStub, R.string.slp_faq_question_list_mine);

        // 初始化视图
        mCommonLoadingState.setState(CommonLoadingState.State.LOADING);
        // The state is LOADING before the stub is bound, so the first frame shows loading until
        // the first page or an error arrives.
        setState(mBinding.stateViewStub, mCommonLoadingState);

        mSearchModel = new CommonSearchModel();
        mSearchModel.bizType.set("FAQ_CENTER");
        mSearchModel.setHintString(R.string.slp_faq_center_search_hint);
        setSearchBar(mBinding.searchViewStub, mSearchModel);

        mBinding.myRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new FaqQuestionListMineAdapter(mData);
        mAdapter.setOnLongItemClickListener(mListener);
        mAdapter.setOnItemClickListener(mOnClickListener);
        mBinding.myRecyclerView.setAdapter(mAdapter);

        // A pull-to-refresh always restarts from the first page, discarding rows already loaded.
        mBinding.swipyrefreshlayout.setOnRefreshListener(() -> {
            Log.i(TAG, "onRefresh..");
            loadData(0);
        });

        mBinding.myRecyclerView.setOnExtScrollListener(new RecyclerViewExt.OnExtScrollListener() {
            @Override
            public void onScrollUp() {
                // Scrolling up restores the default footer that setViewModel and the load error
                // path remove.
                mAdapter.setDefaultFooterView();
            }

            @Override
            public void onLastItemVisible(int lastItemPosition) {
                Log.i(TAG, "onLastItemVisible..");
                // Uses the adapter's real item count as the offset, so the next page starts after
                // the rows already shown.
                loadData(mAdapter.getRealItemCount());
            }
        });

        loadData(0);
    }

    @Override
    protected void onResume() {
        super.onResume();

        if (mSelectedQuestion != null) {
            final String questionId = mSelectedQuestion.getQuestionId();
            // Cleared before the request so that a later resume without a new tap does not fetch
            // the same question again.
            mSelectedQuestion = null;

            // Refresh the question opened in the detail page; drop it from the list if it can no longer be loaded
            FaqRequestService service = RequestClient.buildService(getApplicationContext(), FaqRequestService.class);
            Observable<QuestionItemBean> observable = service.getQuestionDetail(questionId);
            observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(selectedItemBean -> {
                        for (QuestionItemModel itemModel : mData) {
                            if (itemModel.getQuestionId().equals(questionId)) {
                                itemModel.setTitle(selectedItemBean.getTitle());
                                itemModel.setContent(selectedItemBean.getContent());
                                // Counts distinct answer users, with the accepted answer's user
                                // first; for an accepted answer by A plus answers by A, B and B
                                // the count is 2.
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
                                itemModel.notifyChange();
                                // Only the first row with a matching id is updated.
                                break;
                            }
                        }
                    }, error -> {
                        for (QuestionItemModel itemModel : mData) {
                            if (itemModel.getQuestionId().equals(questionId)) {
                                // The break right after removing is required: continuing the
                                // for-each over a list just modified would throw
                                // ConcurrentModificationException.
                                mData.remove(itemModel);
                                mAdapter.notifyDataSetChanged();
                                break;
                            }
                        }
                    });
        }
    }

    private void loadData(final int offset) {
        String courseCode = "";
        if (mSelectedCourse != null) {
            courseCode = mSelectedCourse.getCode() ;
        }
        final String status = this.status;
        // Search text is trimmed, so surrounding spaces never reach the request.
        String word = mSearchModel.getSearchText().trim();

        FaqRequestService service = RequestClient.buildService(getApplicationContext(), FaqRequestService.class);
        Observable<QuestionsBean> observable = service.getQuestionsMine(word, courseCode, status, offset, ROWS_PER_LOADING);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(questionsBean -> {
                    setViewModel(offset, questionsBean);
                }, error -> {
                    // Only a failed first page switches to the error state with its retry; a
                    // failed later page keeps the rows shown and just shows a toast.
                    if (offset == 0) {
                        mCommonLoadingState.setState(CommonLoadingState.State.ERROR);
                    } else {
                        Toast.makeText(FaqQuestionListMineActivity.this, R.string.network_invalid, Toast.LENGTH_SHORT).show();
                    }

                    if (mAdapter != null) {
                        mAdapter.removeFooterView();
                    }
                });
    }

    private void setViewModel(int offset, QuestionsBean questionsBean) {
        // A first-page result replaces the list; later pages append to it.
        if (offset == 0) {
            mData.clear();
            mAdapter.notifyDataSetChanged();
        }

        // An empty first page means no questions at all (EMPTY state), while an empty later page
        // only means the end was reached and leaves the state FINISHED.
        if (offset == 0 && questionsBean.getItems().isEmpty()) {
            mCommonLoadingState.setState(CommonLoadingState.State.EMPTY);
        } else if (offset > 0 && questionsBean.getItems().isEmpty()) {
            Toast.makeText(FaqQuestionListMineActivity.this, R.string.slp_no_more_data, Toast.LENGTH_SHORT).show();
            mCommonLoadingState.setState(CommonLoadingState.State.FINISHED);
        } else {
            for (QuestionItemBean bean : questionsBean.getItems()) {
                QuestionItemModel model = new QuestionItemModel(getResources(), bean);
                mData.add(model);
            }
            mCommonLoadingState.setState(CommonLoadingState.State.FINISHED);
        }

        // Announces the new rows at their positions: offset 10 with 4 items inserts positions 10
        // to 13; an empty result inserts nothing.
        mAdapter.notifyItemRangeInserted(offset, questionsBean.getItems().size());
        mAdapter.removeFooterView();
    }

    @Override
    public void onClickErrorState(View v) {
        mCommonLoadingState.setState(CommonLoadingState.State.LOADING);
        loadData(0);
    }

    /**
     * The first selection callback only tags the spinner, so the selection made while the view is
     * set up does not fire a second load next to the one in onCreate; each later selection reloads
     * from offset 0. The course is stored in both cases.
     */
    public void onCourseSelected(AdapterView<?> parent, View view, int position) {
        mSelectedCourse = mCommonCodeModel.getAvailableCourses().get(position);
        if (parent.getTag(R.id.tag_view_init) == null) {
            parent.setTag(R.id.tag_view_init, new Object());
        } else {
            loadData(0);
        }
    }

    public void doQuestionStatusSelect(AdapterView<?> parent, View view, int position) {
        // Same first-callback rule as onCourseSelected, applied to the status spinner.
        status = mQuestionStatusModel.getStatuses().get(position).code;
        if (parent.getTag(R.id.tag_view_init) == null) {
            parent.setTag(R.id.tag_view_init, new Object());
        } else {
            loadData(0);
        }
    }

    @Override
    public void onSearchTextChanged(Editable s) {
        // Reloads when the text is cleared or holds any non-space character, and skips text made
        // only of spaces: "" and " a" reload, "  " does not.
        if (TextUtils.isEmpty(s.toString()) || !TextUtils.isEmpty(s.toString().trim())) {
            loadData(0);
        }
    }

    private void doItemLongClick(int position) {
        QuestionItemModel model = null;
        synchronized (mLock) {
            // Positions past the end of mData are ignored, leaving model null so nothing happens.
            if (position < mData.size()) {
                model = mData.get(position);
            }
        }

        if (model != null) {
            // A question with an answer cannot be deleted; only a toast is shown and no dialog
            // opens.
            if (model.hasAnswer()) {
                Toast.makeText(FaqQuestionListMineActivity.this, R.string.slp_faq_question_list_mine_cannot_delete, Toast.LENGTH_SHORT).show();
            } else {
                showDialogDelete(model);
            }
        }
    }

    private void doItemClick(int position) {
        QuestionItemModel model = null;
        synchronized (mLock) {
            if (position < mData.size()) {
                model = mData.get(position);
            }
        }

        if (model != null) {
            // Stored before the activity starts so that onResume, on returning, can refresh this
            // row with the detail page's changes.
            mSelectedQuestion = model;
            startActivity(FaqQuestionDetailActivity.getIntent(getApplicationContext(), model.getQuestionId()));
        }
    }

    private void showDialogCannotDeleteWarning() {
        SlpAlertDialog.Builder builder = new SlpAlertDialog.Builder(FaqQuestionListMineActivity.this)
                .setMessage(R.string.slp_faq_question_list_mine_cannot_delete)
                .setAutoDismiss(true)
                .setCanceledOnTouchOutside(true)
                .setPositiveButton(R.string.slp_I_see, null);

        builder.create().show();
    }

    private void showDialogDelete(final QuestionItemModel model) {
        // The confirm button sends the delete; cancel just closes the dialog, and the list changes
        // only once the server call succeeds.
        SlpAlertDialog.Builder builder = new SlpAlertDialog.Builder(FaqQuestionListMineActivity.this)
                .setMessage(R.string.slp_faq_delete_question_confirm_msg)
                .setAutoDismiss(true)
                .setNegativeButton(R.string.cancel, null)
                .setPositiveButton(R.string.slp_ok, (DialogInterface dialog, int which) -> {
                    postDeleteQuestion(model);
                });

        builder.create().show();
    }

    private void postDeleteQuestion(final QuestionItemModel model) {
        FaqRequestService service = RequestClient.buildService(getApplicationContext(), FaqRequestService.class);
        // On success the same model object is removed from mData under mLock and the whole list is
        // redrawn; on failure a toast is shown and the row stays.
        Observable<Void> observable = service.deleteMyQuestion(model.getQuestionId());
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(avoid -> {
                    synchronized (mLock) {
                        mData.remove(model);
                    }
                    mAdapter.notifyDataSetChanged();
                }, error -> {
                    Toast.makeText(FaqQuestionListMineActivity.this, R.string.slp_faq_question_list_mine_delete_fail, Toast.LENGTH_SHORT).show();
                });
    }
}
