/*
 * Shows the signed-in user's resource play history as a paged list with pull-to-refresh, a course
 * filter for students, and multi-select deletion. Pages are fetched through ResRequestService with
 * an offset and a page size of 10. Each page is merged with the rows already shown and rebuilt
 * into header and child rows by ResPlayHistoryHelper. ResPlayHistoryModel holds the shared UI
 * state: the selected course, whether the filter and delete panels show, and the select-all and
 * has-select flags. The adapter's mode decides whether taps open a resource or only serve
 * selection. Every request is added to one CompositeSubscription, which onDestroy cancels.
 */
package com.nd.slp.res;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;
import android.widget.Toast;

import com.app2m.widget.recyclerview.RecyclerViewExt;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.common.utils.Log;
import com.nd.sdp.slp.datastore.realmdata.CommonCodeItemBean;
import com.nd.sdp.slp.sdk.binding.BaseBindingActivity;
import com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState;
import com.nd.sdp.slp.sdk.binding.vm.CommonTitleBar;
import com.nd.sdp.slp.sdk.biz.UserInfoBiz;
import com.nd.sdp.slp.sdk.network.RequestClient;
import com.nd.sdp.slp.sdk.view.SlpAlertDialog;
import com.nd.sdp.slp.sdk.view.utils.DialogUtils;
import com.nd.slp.res.adapter.ResourceHistoryAdapter;
import com.nd.slp.res.databinding.SlpActivityResCenterHistoryBinding;
import com.nd.slp.res.helper.ResPlayHistoryHelper;
import com.nd.slp.res.listener.ResPlayHistoryItemListener;
import com.nd.slp.res.network.ResRequestService;
import com.nd.slp.res.network.bean.ResourcePlayBean;
import com.nd.slp.res.network.bean.ResourcePlayListBean;
import com.nd.slp.res.vm.ResPlayHistoryItemModel;
import com.nd.slp.res.vm.ResPlayHistoryModel;
import com.nd.smartcan.appfactory.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

public class SlpResourceHistoryActivity extends BaseBindingActivity {
    private static final String TAG = SlpResourceHistoryActivity.class.getSimpleName();
    private ResourceHistoryAdapter mAdapter;
    private SlpActivityResCenterHistoryBinding mBinding;
    private CommonTitleBar mCommonTitleBar;
    private ResPlayHistoryModel mHistoryModel;
    /**
     * Bound to the layout and to the state stub, so setting LOADING, FINISHED, EMPTY or ERROR here
     * switches the whole-screen placeholder.
     */
    private final CommonLoadingState mCommonLoadingState = new CommonLoadingState();
    private CompositeSubscription mCompositeSubscription;
    /**
     * Holds every course button created by createCoursesLayout, so a click can repaint all of them
     * and leave exactly the tapped one checked.
     */
    private final List<TextView> mCourseViews = new ArrayList<>();
    /**
     * Filled only for students; it gets the 'all' entry in front and the 'STUS' entry at the end,
     * and findCourseBean looks codes up here.
     */
    private List<CommonCodeItemBean> mCourseItems;
    /**
     * Loading dialog for delete requests, created on first use and reused; onDestroy dismisses it.
     */
    private Dialog mDeleteDialog;

    //region 资源点击监听
    private ResPlayHistoryItemListener mOnResPlayItemClickListener = (view, item) -> {
        onResPlayItemClick(view, item);
    };

    public static Intent getIntent(Context context) {
        return new Intent(context, SlpResourceHistoryActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding gets the activity so that layout click handlers such as delete,
        // toggleSelectAll and onClickSelectedCourse resolve to methods here.
        mBinding = DataBindingUtil.setContentView(this, R.layout.slp_activity_res_center_history);
        mBinding.setActivity(this);

        mCompositeSubscription = new CompositeSubscription();

        StatusBarUtils.setDefaultWindowStatusBarColor(this);
        mCommonTitleBar = new CommonTitleBar(getResources(), R.string.slp_res_center_my_footprint);
        mCommonTitleBar.setRightText(getResources(), R.string.slp_res_center_my_footprint_management_button);

        setTitleBar(mBinding.titleViewStub, mCommonTitleBar);
        mBinding.setLoadingState(mCommonLoadingState);
        setState(mBinding.stateViewStub, mCommonLoadingState);

        mHistoryModel = new ResPlayHistoryModel(getResources());
        // Teachers get the TEACHER role on the model and no course filter bar; for them
        // mCourseItems stays null.
        if (UserInfoBiz.getInstance().isMatchingRole("TEACHER")) {
            mHistoryModel.setRole("TEACHER");
            mBinding.resHistorySelectedCourseLayout.setVisibility(View.GONE);
        }
        mBinding.setModel(mHistoryModel);

        // Order matters: createCoursesLayout reads the selected course from mHistoryModel, and
        // refreshData calls mAdapter, which initResourcePlayListView creates.
        createCoursesLayout();
        initResourcePlayListView();
        refreshData();
    }

    //region initResourcePlayListView
    //初始化列表视图
    private void initResourcePlayListView() {
        //设置列表项的布局管理器
        mAdapter = new ResourceHistoryAdapter(mHistoryModel);
        mBinding.myRecyclerViewExt.setLayoutManager(new LinearLayoutManager(getApplicationContext(), LinearLayoutManager.VERTICAL, false));
        mAdapter.setOnItemClickListener(mOnResPlayItemClickListener);
        mBinding.myRecyclerViewExt.setAdapter(mAdapter);

        //监听swipeRefreshLayout刷新事件
        mBinding.swipeRefreshLayout.setOnRefreshListener(this::onRefreshRequested);

        // When the last row scrolls into view, the next page is requested with the adapter's
        // record size as offset. Scrolling up puts the default footer back.
        mBinding.myRecyclerViewExt.setOnExtScrollListener(new RecyclerViewExt.OnExtScrollListener() {
            @Override
            public void onScrollUp() {
                mAdapter.setDefaultFooterView();
            }

            @Override
            public void onLastItemVisible(int lastItemPosition) {
                Log.i(TAG, "onLastItemVisible..");
                // The offset comes from getRecordSize rather than getItemCount, so the next page
                // starts from the adapter's record size.
                loadData(mAdapter.getRecordSize());
            }
        });
    }
    //endregion

    //region refreshData
    final void onRefreshRequested() {
        Log.d(TAG, "onRefresh..");
        refreshData();
    }

    private void refreshData() {
        // Clears rows before showing LOADING so that loadData(0) merges the first page into an
        // empty adapter instead of appending it to old data.
        mAdapter.clear();
        mAdapter.notifyDataSetChanged();
        mCommonLoadingState.setState(CommonLoadingState.State.LOADING);
        loadData(0);
    }
    //endregion

    //加载列表数据
    private void loadData(int offset) {
        // Hides the pull-to-refresh spinner as soon as a request starts; the loading state and
        // footer show progress instead.
        mBinding.swipeRefreshLayout.setRefreshing(false);
        String courseCode = mHistoryModel.getSelectedCourseCode();
        String noCourseType;

        // Maps the selected filter to the two query values. No selection gives ("", ""). 'STUS'
        // gives courseCode "NONE" with noCourseType "STUS". A real course such as "MATH" gives
        // ("MATH", "NONE").
        if (TextUtils.isEmpty(courseCode)) {
            courseCode = "";
            noCourseType = "";
        } else if ("STUS".equals(courseCode)) {
            noCourseType = "STUS";
            courseCode = "NONE";
        } else {
            noCourseType = "NONE";
        }

        Observable<ResourcePlayListBean> observable = RequestClient.buildService(getApplicationContext(), ResRequestService.class)
                .getResourcePlayRecord(courseCode, noCourseType, offset, 10);
        Subscription subscription = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<ResourcePlayListBean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed first page swaps the screen to the error state, whose tap runs
                        // refreshData. A failed later page only shows a toast and keeps the rows
                        // already loaded.
                        mAdapter.removeFooterView();
                        if (offset == 0) {
                            mCommonLoadingState.setState(CommonLoadingState.State.ERROR);
                        } else {
                            Toast.makeText(SlpResourceHistoryActivity.this, R.string.network_invalid, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onNext(ResourcePlayListBean listBean) {
                        //1.将原ResPlayHistoryItemModel结构组装为List<ResourcePlayBean>
                        mCommonLoadingState.setState(CommonLoadingState.State.FINISHED);
                        List<ResourcePlayBean> newList = new ArrayList<>();
                        // A null body or null item list counts as an empty page.
                        if (listBean != null && listBean.getItems() != null) {
                            newList = listBean.getItems();
                        }
                        // The rows shown so far are turned back into beans and the new page is
                        // appended, so the regrouping below covers all loaded records at once.
                        List<ResourcePlayBean> updateList = ResPlayHistoryHelper.transferBack(mAdapter.getData());
                        updateList.addAll(newList);

                        // Counted before refreshData replaces the adapter contents, to locate
                        // where the new rows begin.
                        int oldTotal = mAdapter.getItemCount();
                        //2.转换,设置parent-child关系
                        List<ResPlayHistoryItemModel> list = ResPlayHistoryHelper.transfer(getApplicationContext(), mAdapter.getData(), updateList);

                        mAdapter.refreshData(list);

                        int total = mAdapter.getItemCount();

                        // Only rows from oldTotal onward are notified. For example, with 12 rows
                        // before and 17 after, positions 12 to 16 are inserted.
                        mAdapter.notifyItemRangeInserted(oldTotal, total - oldTotal);

                        // Removed on every response, so the loading footer never outlives a
                        // request.
                        mAdapter.removeFooterView();

                        // only the newly loaded page tells whether there is more data
                        int size = newList.size();
                        // An empty first page shows the empty state. An empty later page only
                        // reports that there is no more data, leaving existing rows in place.
                        if (size == 0) {
                            if (offset == 0) {
                                mCommonLoadingState.setState(CommonLoadingState.State.EMPTY);
                            } else {
                                Toast.makeText(getApplicationContext(), R.string.slp_no_more_data, Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                });
        // Registered so that onDestroy can cancel a request still in flight.
        mCompositeSubscription.add(subscription);
    }

    @Override
    public void onClickEmptyState(View v) {
        refreshData();
    }

    @Override
    public void onClickErrorState(View v) {
        refreshData();
    }

    //region 课程筛选布局
    private void createCoursesLayout() {
        // Only students get the filter grid. It is laid out in rows of cols buttons, and each row
        // is a new TableRow added to resHistoryCourseLayout once it is full or the items run out.
        if (UserInfoBiz.getInstance().isMatchingRole("STUDENT")) {
            int cols = 4;
            mCourseItems = UserInfoBiz.getInstance().getAllCourses();
            CommonCodeItemBean item = new CommonCodeItemBean(getString(R.string.slp_rec_history_all), getString(R.string.slp_all_course_code));
            CommonCodeItemBean item2 = new CommonCodeItemBean(getString(R.string.slp_res_center_filter_category_no_course_stu_text), "STUS");
            // The 'all' entry is put first and the no-course entry ('STUS') last, around the
            // user's own courses.
            mCourseItems.add(0, item);
            mCourseItems.add(item2);

            TableLayout.LayoutParams tableLayoutParams = null;
            TableRow tableRow = null;
            for (int i = 0; i < mCourseItems.size(); i++) {
                final CommonCodeItemBean modelBean = mCourseItems.get(i);

                // A new row and its layout params start at every multiple of cols: indexes 0, 4, 8
                // and so on.
                if (i % cols == 0) {
                    tableRow = new TableRow(this);
                    tableRow.setWeightSum(cols);
                    tableLayoutParams = new TableLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
                    tableLayoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.slp_res_center_filter_center_course_row_margin_bottom);
                }

                TextView textView = (TextView) getLayoutInflater().inflate(R.layout.slp_res_center_filter_course_item, null);
                textView.setOnClickListener(new OnClickCourseListener());
                textView.setText(modelBean.getName());
                // The course code is kept as the view tag; OnClickCourseListener reads it back to
                // find the selection.
                textView.setTag(modelBean.getCode());
                textView.setGravity(Gravity.CENTER);
                // Checks the button whose code equals the model's current selection.
                if (modelBean.getCode().equals(mHistoryModel.getSelectedCourseCode())) {
                    //该条目选中
                    textView.setBackgroundResource(R.drawable.slp_res_center_filter_item_checked);
                } else {
                    textView.setBackgroundResource(R.drawable.slp_res_center_filter_item_normal);
                }

                // Sizes the text in pixels, because getDimensionPixelSize has already converted
                // the dimension.
                textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.slp_text_size_small));

                // Weight 1 against the row's weight sum of cols gives each button an equal share
                // of the width.
                TableRow.LayoutParams tableRowLayoutParams = new TableRow.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        getResources().getDimensionPixelSize(R.dimen.slp_res_center_filter_center_item_height), 1);
                tableRowLayoutParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.slp_res_center_filter_center_course_item_margin_left);

                tableRow.addView(textView, tableRowLayoutParams);
                mCourseViews.add(textView);

                // A row is finished at its last column or at the last item. With 6 items and cols
                // 4, index 5 ends the second row with 4 - 1 - 1 = 2 blank TextViews, so the two
                // real buttons keep a quarter width each.
                if (cols - (i % cols) == 1 || i == mCourseItems.size() - 1) {
                    if (cols - (i % cols) != 1 && i == mCourseItems.size() - 1) {
                        for (int j = 0; j < cols - (i % cols) - 1; j++) {
                            TextView textViewEmpty = new TextView(this);
                            tableRow.addView(textViewEmpty, tableRowLayoutParams);
                        }
                    }
                    mBinding.resHistoryCourseLayout.addView(tableRow, tableLayoutParams);
                }
            }
        }
    }

    //点击选择课程
    public void onClickSelectedCourse(View v) {
        // Flips the visibility of the course filter panel through the bound model.
        mHistoryModel.setShowCoursesLayout(!mHistoryModel.isShowCoursesLayout());
    }
    //endregion

    //region 右上角点击监听
    @Override
    public void onClickTitleRight(View v) {
        // MODE_DELETE is the state in which delete controls are shown. This button hides them again
        // and clears the selection. From MODE_NORMAL it shows them. In any other mode the button only
        // redraws the list.
        int mode = mAdapter.getMode();
        // Besides the mode change, the title button text and the bottom delete bar follow the
        // mode.
        if (mode == ResourceHistoryAdapter.MODE_DELETE) {
            mAdapter.hideDelete();
            mAdapter.selectUnAll();
            mCommonTitleBar.setRightText(getResources(), R.string.slp_res_center_my_footprint_management_button);
            mHistoryModel.setShowDeleteLayout(false);
        } else if (mode == ResourceHistoryAdapter.MODE_NORMAL) {
            mAdapter.showDelete();
            mCommonTitleBar.setRightText(getResources(), R.string.slp_res_center_my_footprint_ok_button);
            mHistoryModel.setShowDeleteLayout(true);
        }
        mAdapter.notifyDataSetChanged();
    }
    //endregion

    //region 资源点击监听
    final void onResPlayItemClick(View view, ResPlayHistoryItemModel item) {
        // In delete mode a tap is left to the adapter for selection and does not navigate.
        if (mAdapter.getMode() == ResourceHistoryAdapter.MODE_DELETE) {
            return;
        }
        // Only rows whose isValid is true open ResourceDetailActivity, passed the id and origin of
        // the row.
        if (item.isValid()) {
            startActivity(ResourceDetailActivity.getIntent(this, item.getId(), item.getOrigin()));
        }
    }

    //region 关闭最外层点击，隐藏课程筛选列表
    public void onCloseCourseWindow(View v) {
        mHistoryModel.setShowCoursesLayout(false);
    }
    //endregion

    @Override
    public void onDestroy() {
        // Cancelling pending requests keeps their callbacks from touching the adapter or views
        // after the activity is gone.
        if (mCompositeSubscription != null && !mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription.unsubscribe();
        }
        if (mDeleteDialog != null) {
            // A dialog left showing when its activity is destroyed leaks its window, so it is
            // dismissed first.
            mDeleteDialog.dismiss();
            mDeleteDialog = null;
        }

        super.onDestroy();
    }

    //region 课程筛选点击
    private class OnClickCourseListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            // The tag holds the course code set in createCoursesLayout; views without a tag are
            // ignored.
            String selectId = (String) v.getTag();
            if (selectId != null) {
                //设置背景
                for (TextView courseView : mCourseViews) {
                    if (selectId.equals(courseView.getTag())) {
                        courseView.setBackgroundResource(R.drawable.slp_res_center_filter_item_checked);
                    } else {
                        courseView.setBackgroundResource(R.drawable.slp_res_center_filter_item_normal);
                    }
                }

                // Only a known code updates the selection and closes the panel. The list is
                // reloaded from offset 0 even when no matching bean is found.
                CommonCodeItemBean bean = findCourseBean(selectId);
                if (bean != null) {
                    mHistoryModel.setShowCoursesLayout(false);
                    mHistoryModel.setSelectedCourseItem(bean);
                }

                refreshData();
            }
        }
    }

    /**
     * Linear search by code, returning the first match or null. It assumes mCourseItems is set,
     * which holds for students, the only users given course buttons.
     */
    private CommonCodeItemBean findCourseBean(String selectId) {
        for (CommonCodeItemBean itemBean : mCourseItems) {
            if (selectId.equals(itemBean.getCode())) {
                return itemBean;
            }
        }
        return null;
    }

    //删除
    public void delete(View v) {
        // Without a selection the button does nothing. With one, an empty selected list shows a
        // toast, and otherwise a confirmation dialog opens.
        if (mAdapter.hasSelected()) {
            List<ResPlayHistoryItemModel> list = mAdapter.getSelectModel();

            if (list == null || list.size() == 0) {
                Toast.makeText(getApplicationContext(), "请选择要删除的记录", Toast.LENGTH_SHORT).show();
                return;
            }
            confirmDelete();
        }
    }

    private void confirmDelete() {
        // The negative button, labelled with the ok string, runs onDeleteConfirmed. The positive
        // button, labelled cancel, only closes the dialog.
        new SlpAlertDialog.Builder(this)
                .setTitle(R.string.slp_res_center_history_dialog_delete_title)
                .setMessage(R.string.slp_res_center_history_dialog_delete_message)
                .setPositiveButton(R.string.slp_res_center_cancel, null)
                .setNegativeButton(R.string.slp_res_center_ok, this::onDeleteConfirmed)
                .create()
                .show();
    }

    final void onDeleteConfirmed(DialogInterface dialogInterface, int i) {
        if (mDeleteDialog == null) {
            mDeleteDialog = DialogUtils.createLoadingDialog(this);
        }
        // The loading dialog stays up until a delete subscriber dismisses it on success or error.
        mDeleteDialog.show();

        List<ResPlayHistoryItemModel> list = mAdapter.getSelectModel();
        // With select-all set, one request removes the whole history rather than sending each id.
        if (mHistoryModel.isSelectAll()) {
            //删除所有
            doDeleteAll();
        } else {
            //删除指定数据
            List<String> resIds = new ArrayList<>();
            List<String> playRecordId = new ArrayList<>();
            for (ResPlayHistoryItemModel model : list) {
                // Only rows for which isRecord is true contribute ids. Their play record ids go to
                // the server and their resource ids to the local removal.
                if (model.isRecord()) {
                    playRecordId.add(model.getPlayRecordId());
                    resIds.add(model.getId());
                }
            }

            List<String> deleteIds = new ArrayList<>();
            deleteIds.addAll(resIds);

            // The play record ids are sent; the resource ids go to DeleteSubscriber so it can
            // remove the same rows from the adapter once the server confirms.
            doDeleteByIds(playRecordId, deleteIds);
        }
    }

    private void doDeleteByIds(List<String> playRecordIds, List<String> resIds) {
        ResRequestService service = RequestClient.buildService(getApplicationContext(), ResRequestService.class);
        Observable<Void> observable = service.deleteResourcePlayRecord(playRecordIds);
        Subscription subscription = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DeleteSubscriber(resIds));

        mCompositeSubscription.add(subscription);
    }

    /**
     * Handles the result of deleting chosen records. The adapter only changes after the server
     * reports success; on error the rows stay and a toast is shown.
     */
    private class DeleteSubscriber extends Subscriber<Void> {
        private List<String> deleteResIds;

        public DeleteSubscriber(List<String> ids) {
            deleteResIds = ids;
        }

        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            mDeleteDialog.dismiss();
            Toast.makeText(getApplicationContext(), R.string.slp_res_center_history_delete_error, Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onNext(Void listBean) {
            mDeleteDialog.dismiss();
            mAdapter.removeById(deleteResIds);
            // After removal, has-select is recomputed from the adapter, so the delete bar reflects
            // any selection that is left.
            if (mAdapter.hasSelected()) {
                mHistoryModel.setHasSelect(true);
            } else {
                mHistoryModel.setHasSelect(false);
            }
        }
    }

    /**
     * After a successful delete-all the list is cleared, the empty state is shown, and both
     * selection flags are reset, so the next refresh starts with nothing selected.
     */
    private void doDeleteAll() {
        ResRequestService service = RequestClient.buildService(getApplicationContext(), ResRequestService.class);
        Observable<Void> observable = service.deleteAllResourcePlayRecord();
        Subscription subscription = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<Void>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        mDeleteDialog.dismiss();
                        Toast.makeText(getApplicationContext(), R.string.slp_res_center_history_delete_error, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(Void listBean) {
                        mDeleteDialog.dismiss();
                        mAdapter.clear();
                        mAdapter.notifyDataSetChanged();
                        mCommonLoadingState.setState(CommonLoadingState.State.EMPTY);
                        mHistoryModel.setHasSelect(false);
                        mHistoryModel.setSelectAll(false);
                    }
                });

        mCompositeSubscription.add(subscription);
    }
    //全选，或者取消全选
    public void toggleSelectAll(View v) {
        // The model flag is flipped first; the adapter then selects or clears every row to match
        // it.
        mHistoryModel.toggleSelectAll();
        if (mHistoryModel.isSelectAll()) {
            mAdapter.selectAll();
        } else {
            mAdapter.selectUnAll();
        }
    }

    /**
     * Builds a fixed in-memory list in the order the adapter shows it: each header is followed by
     * its children. Each child points to its header with setParentModel, and each header gets the
     * list of its children.
     */
    public List<ResPlayHistoryItemModel> createData() {
        List<ResPlayHistoryItemModel> items = new ArrayList<>();
        String id = "2017/9/22";
        ResPlayHistoryItemModel dateHeader = new ResPlayHistoryItemModel(getApplicationContext(), id);
        items.add(dateHeader);

        //test
        List<ResPlayHistoryItemModel> childrecord = new ArrayList<>();

        ResourcePlayBean resourcePlayBean = new ResourcePlayBean();
        resourcePlayBean.setTitle("121212");
        resourcePlayBean.setOrigin("master");
        resourcePlayBean.setIs_valid(false);
        resourcePlayBean.setProgress(0.433f);
        resourcePlayBean.setWeighted_point(0.4f);
        resourcePlayBean.setPlay_date("");

        ResPlayHistoryItemModel masterChild = new ResPlayHistoryItemModel(getApplicationContext(), resourcePlayBean);
        masterChild.setParentModel(dateHeader);
        items.add(masterChild);
        childrecord.add(masterChild);

        resourcePlayBean = new ResourcePlayBean();
        resourcePlayBean.setTitle("121212");
        resourcePlayBean.setOrigin("local");
        resourcePlayBean.setIs_excellent(true);
        resourcePlayBean.setIs_valid(true);
        resourcePlayBean.setProgress(0.2f);
        resourcePlayBean.setWeighted_point(0.2f);
        resourcePlayBean.setPlay_date("");

        ResPlayHistoryItemModel localChild = new ResPlayHistoryItemModel(getApplicationContext(), resourcePlayBean);
        localChild.setParentModel(dateHeader);
        childrecord.add(localChild);

        // The header's child list is complete before the second child is added to items; items
        // still gets header, first child, second child in that order.
        dateHeader.setChildRecord(childrecord);

        items.add(localChild);
        //test


        childrecord = new ArrayList<>();
        id = "2017/9/21";
        dateHeader = new ResPlayHistoryItemModel(getApplicationContext(), id);
        items.add(dateHeader);

        resourcePlayBean = new ResourcePlayBean();
        resourcePlayBean.setTitle("121212");
        resourcePlayBean.setOrigin("local");
        resourcePlayBean.setIs_excellent(true);
        resourcePlayBean.setIs_valid(true);
        resourcePlayBean.setProgress(0.2f);
        resourcePlayBean.setWeighted_point(0.2f);
        resourcePlayBean.setPlay_date("");
        localChild = new ResPlayHistoryItemModel(getApplicationContext(), resourcePlayBean);
        localChild.setParentModel(dateHeader);
        childrecord.add(localChild);

        dateHeader.setChildRecord(childrecord);

        items.add(localChild);

        return items;
    }
}
