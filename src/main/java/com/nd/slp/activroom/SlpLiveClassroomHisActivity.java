/*
 * Shows a paged, filterable history list of live lessons and opens a lesson's detail screen when
 * an item is tapped. Every filter change (course spinner, search text, date range, error retry,
 * pull-to-refresh) calls loadData(0), which requests one page of ROWS_PER_LOADING rows on an IO
 * thread and hands the result to setViewModel on the main thread. Scrolling to the last item asks
 * for the next page, starting at the current item count. Page results go into mData, the list the
 * adapter was built with, while mCommonLoadingState drives the loading, empty, error and finished
 * views. initRcv must build the adapter before the first load, and onDestroy cancels pending
 * requests.
 */
package com.nd.slp.activroom;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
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
import com.nd.sdp.slp.sdk.binding.view.MultiDatePickerActivity;
import com.nd.sdp.slp.sdk.binding.vm.CommonCodeModel;
import com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState;
import com.nd.sdp.slp.sdk.binding.vm.CommonSearchModel;
import com.nd.sdp.slp.sdk.network.RequestClient;
import com.nd.sdp.slp.sdk.network.SlpNetworkManager;
import com.nd.sdp.slp.sdk.network.utils.SdpErrorCodeUtil;
import com.nd.slp.activroom.adapter.LiveClassroomHisAdapter;
import com.nd.slp.activroom.databinding.SlpArActivityClassroomHisBinding;
import com.nd.slp.activroom.fragment.RecycleViewDivider;
import com.nd.slp.activroom.model.LiveApplyStatusModel;
import com.nd.slp.activroom.model.LiveClassroomItemModel;
import com.nd.slp.activroom.network.ActivroomService;
import com.nd.slp.activroom.network.bean.LiveClassroomItemBean;
import com.nd.slp.activroom.network.bean.LiveClassroomsBean;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class SlpLiveClassroomHisActivity extends BaseBindingActivity {

    private static final String TAG = SlpLiveClassroomHisActivity.class.getSimpleName();
    /**
     * Page size sent with each request; the next page's offset is the adapter's real item count,
     * so after two full pages the third request starts at 20.
     */
    private static final int ROWS_PER_LOADING = 10;
    /**
     * Request code that onActivityResult checks to recognise the date picker's answer.
     */
    private static final int REQUEST_CODE_DATE_PICKER = 1;
    private SlpArActivityClassroomHisBinding mBinding;
    private final CommonLoadingState mCommonLoadingState = new CommonLoadingState();
    private LiveClassroomHisAdapter mAdapter;
    private LiveApplyStatusModel mLiveApplyStatusModel;
    /**
     * Carries the biz type and the search text; the text is trimmed on each load before it is
     * sent.
     */
    private CommonSearchModel mSearchModel = new CommonSearchModel();
    /**
     * Course code filter; null until the spinner reports a selection, and sent as it is.
     */
    private String mSelectedCourse;
    private CommonCodeModel mCommonCodeModel;
    /**
     * Handed to the adapter at construction; every change made here is followed by a notify call
     * on mAdapter so the shown rows match.
     */
    private final List<LiveClassroomItemModel> mData = new ArrayList<>();
    /**
     * Collects each request's subscription so onDestroy can cancel any still running; entries are
     * added per load and removed only by clear.
     */
    private CompositeSubscription mCompositeSubscription = new CompositeSubscription();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = DataBindingUtil.setContentView(this, R.layout.slp_ar_activity_classroom_his);
        mLiveApplyStatusModel = new LiveApplyStatusModel(getResources());
        mBinding.setModel(mLiveApplyStatusModel);
        mBinding.setActivity(this);
        mBinding.setLoadingState(mCommonLoadingState);
        mCommonCodeModel = new CommonCodeModel(getResources());
        mBinding.setCommonCodeModel(mCommonCodeModel);
        setTitleBar(mBinding.titleViewStub, R.string.slp_his_record);
        // The biz type is set before the search bar is attached with this model.
        mSearchModel.bizType.set(Constants.BIZ_TYPE_LIVE_CLASS);
        setState(mBinding.stateViewStub, mCommonLoadingState);
        mSearchModel.setHintString(R.string.slp_live_search_tip);
        setSearchBar(mBinding.searchViewStub, mSearchModel);
        // Builds mAdapter, which setViewModel and the error handler use, so it has to run before
        // the first loadData.
        initRcv();
        mCommonLoadingState.setState(CommonLoadingState.State.LOADING);
        loadData(0);
    }

    private void initRcv() {
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mBinding.recyclerView
                .addItemDecoration(new RecycleViewDivider(
                        this,
                        LinearLayoutManager.VERTICAL,
                        20,
                        android.R.color.transparent));
        mAdapter = new LiveClassroomHisAdapter(mData);
        mAdapter.setOnItemClickListener(new LiveClassroomHisAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, LiveClassroomItemModel item) {
                startActivity(LiveCourseDetailsActivity.getIntent(SlpLiveClassroomHisActivity.this,
                        item.getItemBean().getLive_lesson_id(),
                        true));
            }
        });
        mBinding.recyclerView.setAdapter(mAdapter);
        mBinding.recyclerView.setOnExtScrollListener(new RecyclerViewExt.OnExtScrollListener() {
            @Override
            public void onScrollUp() {
                mAdapter.setDefaultFooterView();
            }

            @Override
            public void onLastItemVisible(int lastItemPosition) {
                Log.i(TAG, "onLastItemVisible..");
                mCommonLoadingState.setState(CommonLoadingState.State.LOADING);
                // Example: with 10 rows shown this requests the page at offset 10, and
                // setViewModel appends its rows at position 10.
                loadData(mAdapter.getRealItemCount());
            }
        });
        mBinding.swipyrefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mCommonLoadingState.setState(CommonLoadingState.State.LOADING);
                // Pull-to-refresh reloads from the first page, replacing the list.
                loadData(0);
            }
        });
    }

    public void onCourseSelected(AdapterView<?> adapterView, View view, int i) {
        // The code is stored on every callback, the skipped first one included, so later loads
        // always carry the spinner's current course.
        mSelectedCourse = ((CommonCodeItemBean) mCommonCodeModel.getAllCourses().get(i)).getCode();
        // the first selection callback comes from the spinner's initialisation and is skipped
        if (adapterView.getTag(R.id.tag_view_init) == null) {
            // The tag stays on the spinner, so every later selection reloads from offset 0.
            adapterView.setTag(R.id.tag_view_init, new Object());
        } else {
            loadData(0);
        }
    }

    /**
     * Requests one page at startIdx using the current course, search text and date range; each
     * subscription is independent, so every response that arrives is applied at the offset it was
     * asked for.
     */
    private void loadData(final int startIdx) {
        ActivroomService service = RequestClient.buildService(getApplicationContext(), ActivroomService.class);
        // The literal "STUDENT", the empty strings and true are fixed; only course, trimmed search
        // text, date range, page size and offset change between calls.
        Observable<LiveClassroomsBean> observable = service
                .getLiveLessons(
                        "STUDENT",
                        "",
                        mSelectedCourse,
                        mSearchModel.getSearchText().trim(),
                        "",
                        true,
                        mLiveApplyStatusModel.getStartDate(),
                        mLiveApplyStatusModel.getEndDate(),
                        ROWS_PER_LOADING,
                        startIdx);

        // The request runs on an IO thread and the callbacks run on the main thread, where they
        // touch the list and views.
        Subscription subscription = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LiveClassroomsBean>() {

                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // The list is emptied for any offset, first page or later, and the adapter
                        // is refreshed after the toast.
                        mData.clear();
                        mCommonLoadingState.setState(CommonLoadingState.State.ERROR);
                        // With no network a generic message is shown; otherwise the error's native
                        // code is mapped to a string resource.
                        if (!SlpNetworkManager.isNetwrokEnable(SlpLiveClassroomHisActivity.this)) {
                            showToast(R.string.network_invalid);
                        } else {
                            showToast(ErrorMsgUtil
                                    .getMessageResId(SdpErrorCodeUtil.getSdpNativeCode(e)));
                        }
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onNext(LiveClassroomsBean liveClassroomsBean) {
                        // startIdx is captured when the request is made, so the response lands at
                        // the offset it was requested for.
                        setViewModel(startIdx, liveClassroomsBean);
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * Applies one page: offset 0 replaces the list and a later offset appends. Example: an empty
     * first page gives the EMPTY state; an empty page at offset 10 gives a no-more-data toast and
     * FINISHED; otherwise each item is wrapped with course, grade and subscribe-status lookups and
     * appended.
     */
    private void setViewModel(int startIdx, LiveClassroomsBean bean) {
        if (startIdx == 0) {
            mData.clear();
            mAdapter.notifyDataSetChanged();
        }
        if (startIdx == 0 && bean.getItems().isEmpty()) {
            mCommonLoadingState.setState(CommonLoadingState.State.EMPTY);
        } else if (startIdx > 0 && bean.getItems().isEmpty()) {
            Toast.makeText(this, R.string.slp_no_more_data, Toast.LENGTH_SHORT).show();
            mCommonLoadingState.setState(CommonLoadingState.State.FINISHED);
        } else {
            for (LiveClassroomItemBean itemBean : bean.getItems()) {
                LiveClassroomItemModel itemModel = new LiveClassroomItemModel(
                        itemBean,
                        mCommonCodeModel.getAvailableCourses(),
                        mCommonCodeModel.getGrades4Period(),
                        mCommonCodeModel.getAllSubscribeStatus());
                mData.add(itemModel);
            }
            mCommonLoadingState.setState(CommonLoadingState.State.FINISHED);
        }
        // The insert is reported at startIdx with the page size, which is 0 for an empty page; the
        // footer is removed in every case and onScrollUp puts it back.
        mAdapter.notifyItemRangeInserted(startIdx, bean.getItems().size());
        mAdapter.removeFooterView();
    }

    @Override
    public void onClickErrorState(View view) {
        // Retry from the error view starts again at the first page.
        mCommonLoadingState.setState(CommonLoadingState.State.LOADING);
        loadData(0);
    }

    @Override
    public void onSearchTextChanged(Editable editable) {
        // Reloads when the text is cleared or holds non-whitespace; text of only spaces starts no
        // request, since trimmed it is an empty query.
        if (TextUtils.isEmpty(editable.toString()) || !TextUtils.isEmpty(editable.toString().trim())) {
            loadData(0);
        }
    }

    @Override
    protected void onDestroy() {
        // Unsubscribes every pending request before the activity is destroyed, so no callback
        // reaches the views afterwards.
        mCompositeSubscription.clear();
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only a confirmed picker result with data changes the range; a cancelled picker leaves it
        // as it was. The extra keys match those sent in onClickDateLabel.
        if (REQUEST_CODE_DATE_PICKER == requestCode && RESULT_OK == resultCode && data != null) {
            String startDate = data.getStringExtra("INTENT_KEY_START_DATE");
            String endDate = data.getStringExtra("INTENT_KEY_END_DATE");
            mLiveApplyStatusModel.setDateRange(startDate, endDate);
            loadData(0);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void onClickDateLabel(View v) {
        Intent intent = new Intent(this, MultiDatePickerActivity.class);
        // The current range is passed so the picker opens on it.
        intent.putExtra("INTENT_KEY_START_DATE", mLiveApplyStatusModel.getStartDate());
        intent.putExtra("INTENT_KEY_END_DATE", mLiveApplyStatusModel.getEndDate());
        startActivityForResult(intent, REQUEST_CODE_DATE_PICKER);
    }

    public void onClickClearDateRange(View v) {
        // Null for both ends clears the range; the next request sends null dates.
        mLiveApplyStatusModel.setDateRange(null, null);
        loadData(0);
    }
}
