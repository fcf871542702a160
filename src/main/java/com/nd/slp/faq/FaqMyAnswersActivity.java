/*
 * Shows a paged list of the user's own FAQ answers, which can be filtered by course, answer status
 * and search text. onCreate wires the data-binding layout, search bar, adapter, and refresh and
 * scroll listeners, then requests the first page. Every request goes through loadData with an
 * offset. Offset 0 replaces the list, and is used for refresh, filter changes, search and retry. A
 * larger offset appends the next page. Responses arrive on the main thread in setViewModel, which
 * updates the shared mData list, the adapter notifications and mCommonLoadingState together.
 */
package com.nd.slp.faq;

import android.content.Context;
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
import com.nd.slp.faq.adapter.FaqMyAnswersAdapter;
import com.nd.slp.faq.databinding.ActivityFaqMyAnswersBinding;
import com.nd.slp.faq.network.FaqRequestService;
import com.nd.slp.faq.network.bean.MyAnswerItemBean;
import com.nd.slp.faq.network.bean.MyAnswersBean;
import com.nd.slp.faq.vm.AnswerStatusModel;
import com.nd.slp.faq.vm.MyAnswerItemModel;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class FaqMyAnswersActivity extends BaseBindingActivity {

    private static final String 			TAG = FaqMyAnswersActivity.class.getSimpleName();
    /**
     * Row count sent with every request; each scroll-triggered load asks for at most this many
     * rows after the current offset.
     */
    private static final int				ROWS_PER_LOADING = 10;
    private ActivityFaqMyAnswersBinding 	mBinding;
    /**
     * Same list instance handed to the adapter, so every change here must be followed by an
     * adapter notification.
     */
    private final List<MyAnswerItemModel> mData = new ArrayList<>();
    private FaqMyAnswersAdapter 			mAdapter;
    private final CommonLoadingState mCommonLoadingState = new CommonLoadingState();
    private CommonCodeModel mCommonCodeModel;
    private CommonSearchModel mSearchModel;
    private AnswerStatusModel mAnswerStatusModel;
    /**
     * Stays null until the status selector reports a position, and is sent to the request
     * unchanged.
     */
    private String mSelectedAnswerStatusCode;
    /**
     * While null, loadData sends no subject code.
     */
    private CommonCodeItemBean mSelectedCourse;

    public static Intent getIntent(Context context) {
        return new Intent(context, FaqMyAnswersActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_faq_my_answers);
        mBinding.setActivity(this);
        mBinding.setLoadingState(mCommonLoadingState);
        mCommonCodeModel = new CommonCodeModel(getResources());
        mBinding.setCommonCodeModel(mCommonCodeModel);

        setTitleBar(mBinding.titleViewStub, R.string.slp_faq_my_answers_title);
        setState(mBinding.stateViewStub, mCommonLoadingState);
        mSearchModel = new CommonSearchModel();
        mSearchModel.bizType.set("FAQ_CENTER");
        mSearchModel.setHintString(R.string.slp_faq_center_search_hint);
        setSearchBar(mBinding.searchViewStub, mSearchModel);

        mAnswerStatusModel = new AnswerStatusModel(getResources());
        mBinding.setAnswerStatusModel(mAnswerStatusModel);

        mBinding.myRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new FaqMyAnswersAdapter(mData);
        // Tapping a row opens that answer's question detail by its question id.
        mAdapter.setOnItemClickListener((view, model) -> startActivity(FaqQuestionDetailActivity.getIntent(this, model.getQuestionId())));
        mBinding.myRecyclerView.setAdapter(mAdapter);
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
                // The count of loaded items is the next offset, so 20 loaded rows make the next
                // page start at row 20.
                loadData(mAdapter.getRealItemCount());
            }
        });

        // Only the first load sets LOADING here; pull-to-refresh loads leave the current state as
        // it is.
        mCommonLoadingState.setState(CommonLoadingState.State.LOADING);
        loadData(0);
    }

    private void loadData(final int offset) {
		String subjectCode = null;
		if (mSelectedCourse != null) {
			subjectCode = mSelectedCourse.getCode();
		}
        final FaqRequestService service = RequestClient.buildService(getApplicationContext(), FaqRequestService.class);
        // Search text is trimmed before sending; the fourth filter argument is always null from
        // this screen.
        final Observable<MyAnswersBean> observable = service.getMyAnswers(mSearchModel.getSearchText().trim(),
                subjectCode,
                mSelectedAnswerStatusCode, null,
                offset, ROWS_PER_LOADING);
        observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<MyAnswersBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed first page switches to the error state, whose click handler
                        // retries. A failed later page only shows a toast, so rows already loaded
                        // stay visible.
                        if (offset == 0) {
                            mCommonLoadingState.setState(CommonLoadingState.State.ERROR);
                        } else {
                            Toast.makeText(FaqMyAnswersActivity.this, R.string.network_invalid, Toast.LENGTH_SHORT).show();
                        }
                        mAdapter.removeFooterView();
                    }

                    @Override
                    public void onNext(MyAnswersBean bean) {
                        setViewModel(offset, bean);
                    }
                });
    }

    /**
     * For offset 0, clears the list before adding rows. Chooses EMPTY, FINISHED or the
     * no-more-data toast from the offset and the item count.
     */
    private void setViewModel(final int offset, MyAnswersBean bean) {
        if (offset == 0) {
            mData.clear();
            mAdapter.notifyDataSetChanged();
        }
        // An empty first page means no results at all. An empty later page only means the end of
        // the list was reached.
        if (offset == 0 && bean.getItems().isEmpty()) {
            mCommonLoadingState.setState(CommonLoadingState.State.EMPTY);
        } else if (offset > 0 && bean.getItems().isEmpty()) {
            Toast.makeText(this, R.string.slp_no_more_data, Toast.LENGTH_SHORT).show();
            mCommonLoadingState.setState(CommonLoadingState.State.FINISHED);
        } else {
            for (MyAnswerItemBean itemBean : bean.getItems()) {
                MyAnswerItemModel model = new MyAnswerItemModel(getResources(), itemBean);
                mData.add(model);
            }
            mCommonLoadingState.setState(CommonLoadingState.State.FINISHED);
        }
        // Inserted positions start at the request offset. Offset 10 with 10 items notifies
        // positions 10 to 19; an empty result notifies nothing.
        mAdapter.notifyItemRangeInserted(offset, bean.getItems().size());
        // The footer is removed after every successful response, so the next scroll to the end can
        // load again.
        mAdapter.removeFooterView();
    }

    /**
     * 科目选择点击事件
     * @param parent 选择控件
     * @param view 当前选择项
     * @param position 当前选择的Item位置
     */
    public void onCourseSelected(AdapterView<?> parent, View view, int position) {
        mSelectedCourse = mCommonCodeModel.getAvailableCourses().get(position);
        // The tag is stored on the selector view itself. The first callback is marked but does not
        // reload, because onCreate already requested page 0. The chosen course is still recorded
        // so later loads use it.
        if (parent.getTag(R.id.tag_view_init) == null) {
            // View skips initial selection
            parent.setTag(R.id.tag_view_init, new Object());
        } else {
            loadData(0);
        }
    }

    public void onStatusSelected(AdapterView<?> parent, View view, int position) {
        // The status code is looked up by the same position as the selector entry; the same
        // skip-first-callback rule applies.
        mSelectedAnswerStatusCode = mAnswerStatusModel.getCodes().get(position);
        if (parent.getTag(R.id.tag_view_init) == null) {
            // View skips initial selection
            parent.setTag(R.id.tag_view_init, new Object());
        } else {
            loadData(0);
        }
    }

    @Override
    public void onSearchTextChanged(Editable s) {
        // Text made only of whitespace is ignored, because it would send the same trimmed search
        // as before. Clearing the field to empty still reloads.
        if (!TextUtils.isEmpty(s.toString()) && TextUtils.isEmpty(s.toString().trim())) {
            return;
        }
        loadData(0);
    }

    @Override
    public void onClickErrorState(View view) {
        // Shows progress again before retrying from the first page.
        mCommonLoadingState.setState(CommonLoadingState.State.LOADING);
        loadData(0);
    }

}
