/*
 * Shows a paged list of live lessons, filtered by status, course, grade, search text and date
 * range, and lets a student sign up for, cancel or enter a lesson. Spinner callbacks,
 * pull-to-refresh, scrolling to the last row, error retry, the date picker and bus events all end
 * in loadData with an offset. loadData picks the student or teacher request, runs it on the io
 * scheduler and hands the page to setViewModel on the main thread, which rebuilds or extends mData
 * and notifies the adapter. The role is read once in onCreate and decides whether the first load
 * starts at view creation (students) or in onResume once a teacher course is known. Sign-up
 * changes, made here through long-press menus or arriving on the event bus, patch or remove single
 * rows through changeListItemState.
 */
package com.nd.slp.activroom.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.Spinner;
import android.widget.Toast;

import com.app2m.widget.recyclerview.RecyclerViewExt;
import com.google.gson.Gson;
import com.nd.android.commons.bus.EventBus;
import com.nd.android.commons.bus.EventReceiver;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.android.common.ui.bottomsheet.NdBottomSheetDialog;
import com.nd.sdp.android.common.ui.bottomsheet.common.NdBottomSheetConstant;
import com.nd.sdp.slp.common.utils.Log;
import com.nd.sdp.slp.datastore.realmdata.CommonCodeItemBean;
import com.nd.sdp.slp.sdk.binding.BaseBindingFragment;
import com.nd.sdp.slp.sdk.binding.view.MultiDatePickerActivity;
import com.nd.sdp.slp.sdk.binding.vm.CommonCodeModel;
import com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState;
import com.nd.sdp.slp.sdk.binding.vm.CommonSearchModel;
import com.nd.sdp.slp.sdk.biz.UserInfoBiz;
import com.nd.sdp.slp.sdk.biz.teacher.UserInfoCacheBiz;
import com.nd.sdp.slp.sdk.network.RequestClient;
import com.nd.sdp.slp.sdk.network.SlpNetworkManager;
import com.nd.slp.sdk.networkx.data.UserInfo;
import com.nd.sdp.slp.sdk.network.utils.SdpErrorCodeUtil;
import com.nd.sdp.slp.sdk.view.SlpAlertDialog;
import com.nd.slp.activroom.ConfirmDialog;
import com.nd.slp.activroom.Constants;
import com.nd.slp.activroom.ErrorMsgUtil;
import com.nd.slp.activroom.LiveCourseDetailsActivity;
import com.nd.slp.activroom.StartAftApkActivity;
import com.nd.slp.activroom.ToastManager;
import com.nd.slp.activroom.adapter.LiveClassroomAdapter;
import com.nd.slp.activroom.databinding.SlpArFragmentActivroomBinding;
import com.nd.slp.activroom.model.LiveApplyStatusModel;
import com.nd.slp.activroom.model.LiveClassroomItemModel;
import com.nd.slp.activroom.model.LiveCourseDetailModel;
import com.nd.slp.activroom.network.ActivroomService;
import com.nd.slp.sdk.networkx.data.SlpSystemConfig;
import com.nd.slp.activroom.network.bean.LiveClassroomItemBean;
import com.nd.slp.activroom.network.bean.LiveClassroomsBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.schedulers.Schedulers;
import rx.subscriptions.CompositeSubscription;

/**
 * Acts as the data-binding target of its layout, whose spinners, date label and buttons call the
 * public on... handlers. It also receives event-bus messages about sign-up changes.
 */
public class ActivroomFragment extends BaseBindingFragment implements EventReceiver {

    private static final String TAG = ActivroomFragment.class.getName();

    /**
     * Request code for MultiDatePickerActivity; its result is handled in onActivityResult.
     */
    private static final int REQUEST_CODE_DATE_PICKER = 1;
    /**
     * Page size sent with every list request. The next page's offset is the number of rows already
     * held, so pages are fetched at offsets 0, 10, 20 and so on.
     */
    private static final int ROWS_PER_LOADING = 10;
    /**
     * Request code for the external-app launcher started by goToStudy.
     */
    private static final int REQUEST_CODE_AFT_APK = 2;

    /**
     * Config key whose value goToStudy parses as JSON to find the app that opens a lesson.
     */
    private static final String CONFIG_KEY_MASTER_APP = "master_app";

    private SlpArFragmentActivroomBinding mBinding;
    private CommonCodeModel mCommonCodeModel;
    private final CommonLoadingState mCommonLoadingState = new CommonLoadingState();
    private CommonSearchModel mSearchModel = new CommonSearchModel();
    /**
     * Holds the status choices and the date range that both request variants send.
     */
    private LiveApplyStatusModel mLiveApplyStatusModel;
    private LiveClassroomAdapter mAdapter;
    /**
     * Backing list given to the adapter by reference, so each change to it needs a matching notify
     * call on mAdapter.
     */
    private final List<LiveClassroomItemModel> mData = new ArrayList<>();
    /**
     * Collects list and sign-up subscriptions so onDestroyView can end them together.
     */
    private CompositeSubscription mCompositeSubscription;
    /**
     * Status and course codes, sent only by the student request; they stay null until the first
     * spinner callback stores a value. A non-empty status also makes changeListItemState remove
     * rows instead of updating them.
     */
    private String mSelectedStatus;
    private String mSelectedGrade;
    private String mSelectedCourse;
    /**
     * Row whose long-press menu is open; the menu's item handlers read it when clicked.
     */
    private LiveClassroomItemModel mSelLiveClassroomItemModel;
    /**
     * Set in onCreateView before the first load, because loadData builds its service from it.
     */
    private Context mContext;
    /**
     * Download link returned by the app launcher and opened by the download dialog.
     */
    private String mDownloadUrl;
    /**
     * Read once in onCreate. It chooses the request variant and the grade list, and turns off the
     * long-press menus.
     */
    private boolean isTeacherRole;
    /**
     * Set from the launcher result; a false value leads to the download dialog.
     */
    private boolean hasAnotherApp;
    /**
     * Course the teacher list was last loaded for. onResume compares it with the stored course to
     * detect a switch.
     */
    private String mTeacherCurrentCourse;

    public ActivroomFragment() {
    }

    public static ActivroomFragment newInstance() {
        return new ActivroomFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The role is fixed for the fragment's lifetime; no later step re-reads it.
        isTeacherRole = UserInfoBiz.getInstance().isMatchingRole("TEACHER");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // A new composite is needed on every view creation. The previous one was unsubscribed in
        // onDestroyView, and an unsubscribed composite immediately unsubscribes anything added to
        // it.
        mCompositeSubscription = new CompositeSubscription();

        // The binding is inflated only once and kept across view recreation, so the models,
        // adapter and first load are set up once per fragment.
        if (null == mBinding) {
            mBinding = DataBindingUtil.inflate(inflater,R.layout.slp_ar_fragment_activroom, container, false);
            mBinding.setFragment(this);
            mBinding.setLoadingState(mCommonLoadingState);

            // Supplies the course and grade lists that the spinners, getAllGradeCode and each row
            // model index into, so it must exist before getAllGradeCode runs below.
            mCommonCodeModel = new CommonCodeModel(getResources());
            mBinding.setCommonCodeModel(mCommonCodeModel);
            setState(mBinding.stateViewStub,mCommonLoadingState);

            mSearchModel.setHintString(R.string.slp_live_search_tip);
            mSearchModel.bizType.set(Constants.BIZ_TYPE_LIVE_CLASS);
            setSearchBar(mBinding.searchViewStub,mSearchModel);

            mLiveApplyStatusModel = new LiveApplyStatusModel(getResources());
            mBinding.setLiveApplyStatusModel(mLiveApplyStatusModel);

            initRcv();

            //默认全部年级
            mSelectedGrade = getAllGradeCode();
            // Students load right away with their own grade replacing the all-grades default.
            // Teachers wait for onResume, where a course is chosen first.
            mContext = getContext().getApplicationContext();
            if(!isTeacherRole){
                mCommonLoadingState.setState(CommonLoadingState.State.LOADING);
                mSelectedGrade = UserInfoBiz.getInstance().getUserInfo().getStudent_info().getGrade();
                loadData(0);
            }
        }

        // Registered on every view creation and matched by the unregister in onDestroyView.
        EventBus.registerReceiver(this, "EVENT_SIGN_UP_STATE_CHANGE");

        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Teachers reload from the first page only when no course is held yet or the stored course
        // differs, so returning with the same course keeps the list and scroll position.
        if(isTeacherRole){
            try {
                //在有学段科目的情况下，首次进入或者执行了切换科目
                if(TextUtils.isEmpty(mTeacherCurrentCourse) || !mTeacherCurrentCourse.equals(UserInfoCacheBiz.instance().getLastStorageCourse())){
                    mTeacherCurrentCourse = UserInfoCacheBiz.instance().getLastStorageCourse();
                    mCommonLoadingState.setState(CommonLoadingState.State.LOADING);
                    loadData(0);
                }
            } catch (NullPointerException e) {
                //没有学段科目的情况下，首次进入或者执行了切换科目
                if(TextUtils.isEmpty(mTeacherCurrentCourse)){
                    // Falls back to the first teaching entry that has a non-empty course and loads
                    // for it. If no entry has one, nothing loads and mTeacherCurrentCourse stays
                    // empty.
                    List<UserInfo.TeacherInfoEntity.TeacherInfoMultiCourseEntity> teach_infos = UserInfoBiz.getInstance().getUserInfo().getTeacher_info().getTeach_infos();
                    for (UserInfo.TeacherInfoEntity.TeacherInfoMultiCourseEntity teacherInfoMultiCourseEntity : teach_infos) {
                        if(TextUtils.isEmpty(teacherInfoMultiCourseEntity.getCourse())) continue;
                        mTeacherCurrentCourse = teacherInfoMultiCourseEntity.getCourse();
                        mCommonLoadingState.setState(CommonLoadingState.State.LOADING);
                        loadData(0);
                        break;
                    }
                }
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A cancelled launch is taken to mean the app is present. Otherwise the result extra
        // decides, defaulting to absent. A non-cancel result with no data keeps the previous
        // hasAnotherApp.
        if (requestCode == REQUEST_CODE_AFT_APK) {
            if (resultCode == Activity.RESULT_CANCELED) {
                hasAnotherApp = true;
            } else if (data != null) {
                hasAnotherApp = data.getBooleanExtra("key_start_apk_result", false);
            }
            // When the app is absent, the download link comes from the result extra, if any,
            // before the dialog is shown.
            if (!hasAnotherApp) {
                if (data != null) {
                    mDownloadUrl = data.getStringExtra("KEY_START_APK_RESULT_DOWNLOAD");
                }
                showDownloadDialog();
            }
        } else if (REQUEST_CODE_DATE_PICKER == requestCode) {
            // Only a confirmed pick with data changes the range; the list then reloads from offset
            // 0 with the new dates.
            if (Activity.RESULT_OK == resultCode && null != data) {
                final String startDate = data.getStringExtra("INTENT_KEY_START_DATE");
                final String endDate = data.getStringExtra("INTENT_KEY_END_DATE");
                mLiveApplyStatusModel.setDateRange(startDate, endDate);
                loadData(0);
            }
        }
    }

    private void initRcv() {
        // A vertical list with a transparent 20-unit divider between rows.
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mBinding.recyclerView.addItemDecoration(new RecycleViewDivider(getContext(), LinearLayoutManager.VERTICAL, 20, android.R.color.transparent));
        mAdapter = new LiveClassroomAdapter(mData);
        mAdapter.setOnItemClickListener(new LiveClassroomAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, LiveClassroomItemModel itemModel) {
                // Opens the lesson's details by its live lesson id, for either role.
                startActivity(LiveCourseDetailsActivity.getIntent(getContext(), itemModel.getItemBean().getLive_lesson_id(), false));
            }

            @Override
            public boolean onLongClickClassroomItem(View view, final LiveClassroomItemModel itemModel) {
                //教师端不展示需要报名的状态，不需要下面的操作
                if (!isTeacherRole) {
                    mSelLiveClassroomItemModel = itemModel;
                    // getMenuId returns 0 when no action fits the row's state, and then no menu is
                    // shown.
                    final int menuId = getMenuId(itemModel);
                    if (menuId != 0) {
                        showMenu(menuId);
                    }
                }
                // Returns true for both roles, so the long press is always consumed.
                return true;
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
                        // Asks for the page after the rows already loaded. For example, with 20
                        // real rows the request uses offset 20.
                        loadData(mAdapter.getRealItemCount());
                    }
                }
        );

        mBinding.swipyrefreshlayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                //刷新数据源
                loadData(0);
            }
        });
    }

    private void loadData(final int offset) {
        // Offset 0 means a fresh list and any larger offset appends a page. The student variant
        // sends status, course, trimmed search text, grade and the date range. The teacher variant
        // sends only the current course, search text and date range.
        final ActivroomService service = RequestClient.buildService(mContext,ActivroomService.class);
        Observable<LiveClassroomsBean> observable;
        if(!isTeacherRole){
            observable = service.getLiveLessons("STUDENT",
                    mSelectedStatus,
                    mSelectedCourse,
                    mSearchModel.getSearchText().trim(),
                    mSelectedGrade,
                    false,
                    mLiveApplyStatusModel.getStartDate(),
                    mLiveApplyStatusModel.getEndDate(),
                    ROWS_PER_LOADING,
                    offset);
        }else{
            observable = service.getTeacherLiveLessons("TEACHER",
                    mTeacherCurrentCourse,
                    mSearchModel.getSearchText().trim(),
                    null,
                    mLiveApplyStatusModel.getStartDate(),
                    mLiveApplyStatusModel.getEndDate(),
                    ROWS_PER_LOADING,
                    offset);
        }
        // The request runs on the io scheduler, and results are delivered on the main thread,
        // where mData and the adapter are touched.
        Subscription subscription = observable
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<LiveClassroomsBean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any failure, including one on a later page, empties the list and shows
                        // the error state. The toast is the no-network message when offline, or
                        // otherwise one mapped from the error's native code.
                        mData.clear();
                        mCommonLoadingState.setState(CommonLoadingState.State.ERROR);
                        if(!SlpNetworkManager.isNetwrokEnable(getContext())) {
                            showToast(R.string.network_invalid);
                        } else {
                            showToast(ErrorMsgUtil.getMessageResId(SdpErrorCodeUtil.getSdpNativeCode(e)));
                        }
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onNext(LiveClassroomsBean classroomsBean) {
                        // setViewModel gets the same offset this request was made with, so it
                        // knows whether to replace or append.
                        setViewModel(offset, classroomsBean);
                    }
                });

        // Added so that a response arriving after the view is destroyed is dropped.
        mCompositeSubscription.add(subscription);
    }

    private void setViewModel(int offset, LiveClassroomsBean bean) {
        // A first page replaces everything, so the old rows are cleared and announced before the
        // new ones are inserted.
        if (offset == 0) {
            mData.clear();
            //需要刷新全部数据
            mAdapter.notifyDataSetChanged();
        }

        // Three outcomes. An empty first page shows the empty state. An empty later page toasts
        // "no more data" and keeps the loaded rows. Any items are wrapped with the course, grade
        // and status code lists and appended.
        if(offset == 0 && bean.getItems().isEmpty()) {
            mCommonLoadingState.setState(CommonLoadingState.State.EMPTY);
        } else if(offset > 0 && bean.getItems().isEmpty()){
            //加载更多时，没有更多数据
            showToast(R.string.slp_no_more_data);
            mCommonLoadingState.setState(CommonLoadingState.State.FINISHED);
        } else {
            for (LiveClassroomItemBean itemBean : bean.getItems()) {
                LiveClassroomItemModel itemModel = new LiveClassroomItemModel(itemBean,
                        mCommonCodeModel.getAllCourses(),
                        mCommonCodeModel.getAllGrades(),
                        mCommonCodeModel.getAllSubscribeStatus());
                mData.add(itemModel);
            }
            mCommonLoadingState.setState(CommonLoadingState.State.FINISHED);
        }
        // Covers the rows just added: offset 10 with 10 items inserts positions 10 to 19.
        mAdapter.notifyItemRangeInserted(offset, bean.getItems().size());
        // The loading footer is removed after every page, whatever its outcome.
        mAdapter.removeFooterView();
    }

    public void onCourseSelected(AdapterView<?> adapterView, View view, int i) {
        // i indexes getAllCourses, and the code is stored even on the first call. That first call
        // only marks the spinner as initialised, because a spinner reports a selection when first
        // laid out and that must not trigger a duplicate load.
        mSelectedCourse = mCommonCodeModel.getAllCourses().get(i).getCode();
        if (null == adapterView.getTag(R.id.tag_view_init)) {
            //初始化，跳过第一次
            adapterView.setTag(R.id.tag_view_init, new Object());
        } else {
            //重新加载数据
            loadData(0);
        }
    }

    public void onGradeSelected(AdapterView<?> adapterView, View view, int i) {
        // On the first call, a student's spinner is moved to the student's own grade within
        // getGrades4Period. That setSelection may fire this callback again, and it then takes the
        // reload branch because the tag is already set. Teachers and unmatched grades only get the
        // tag.
        if (null == adapterView.getTag(R.id.tag_view_init)) {
            //初始化，跳过第一次
            adapterView.setTag(R.id.tag_view_init, new Object());
            if(!isTeacherRole){
                final String grade = UserInfoBiz.getInstance().getUserInfo().getStudent_info().getGrade();
                for (int idx = 0; idx < mCommonCodeModel.getGrades4Period().size(); idx++) {
                    if (mCommonCodeModel.getGrades4Period().get(idx).getCode().equalsIgnoreCase(grade)) {
                        Spinner spinner = (Spinner) adapterView;
                        spinner.setSelection(idx , true);
                        mSelectedGrade = grade;
                        return;
                    }
                }
            }
        } else {
            // Students index the per-period grade list and teachers the full list. An entry with
            // an empty code stands for all grades and is replaced by the joined list of every
            // code.
            if(!isTeacherRole){
                mSelectedGrade = mCommonCodeModel.getGrades4Period().get(i).getCode();
            }else{
                mSelectedGrade = mCommonCodeModel.getAllGrades().get(i).getCode();
            }
            //默认全部年级
            if(TextUtils.isEmpty(mSelectedGrade)){
                mSelectedGrade = getAllGradeCode();
            }
            loadData(0);
        }
    }

    /**
     * Joins every non-empty grade code with commas and drops the trailing comma. For example,
     * codes "", "G1", "G2" give "G1,G2". A null list or a list with no codes gives an empty
     * string.
     */
    private String getAllGradeCode() {
        String gradeCode = "";
        List<CommonCodeItemBean> gradeItems;
        if(!isTeacherRole){
            gradeItems = mCommonCodeModel.getGrades4Period();
        }else{
            gradeItems =mCommonCodeModel.getAllGrades();
        }
        if (gradeItems != null) {
            for (int j = 0; j < gradeItems.size(); j++) {
                CommonCodeItemBean gradeItem = gradeItems.get(j);
                if (!TextUtils.isEmpty(gradeItem.getCode())) {
                    gradeCode += gradeItem.getCode() + ",";
                }
            }
        }

        if (gradeCode.length() > 0) {
            gradeCode = gradeCode.substring(0, gradeCode.length() - 1);
        }
        return gradeCode;
    }

    public void onStatusSelected(AdapterView<?> adapterView, View view, int i) {
        // Follows the same skip-first-call pattern as the course spinner, using the status list's
        // codes.
        mSelectedStatus = mLiveApplyStatusModel.getStatuses().get(i).getCode();
        if (null == adapterView.getTag(R.id.tag_view_init)) {
            //初始化，跳过第一次
            adapterView.setTag(R.id.tag_view_init, new Object());
        } else {
            //重新加载数据
            loadData(0);
        }
    }

    public void onClickDateLabel(View view) {
        final Intent intent = new Intent(getContext(), MultiDatePickerActivity.class);
        // The current range is passed in so the picker opens on it; the chosen range comes back
        // through onActivityResult.
        intent.putExtra("INTENT_KEY_START_DATE", mLiveApplyStatusModel.getStartDate());
        intent.putExtra("INTENT_KEY_END_DATE", mLiveApplyStatusModel.getEndDate());
        startActivityForResult(intent, REQUEST_CODE_DATE_PICKER);
    }

    public void onClickClearDateRange(View view) {
        // Clearing both dates removes the date filter from the next request.
        mLiveApplyStatusModel.setDateRange(null, null);
        loadData(0);
    }

    @Override
    public void onClickErrorState(View view) {
        // Shows the loading state before retrying from the first page.
        mCommonLoadingState.setState(CommonLoadingState.State.LOADING);
        loadData(0);
    }

    @Override
    public void onSearchTextChanged(Editable s) {
        // Reloads when the text is cleared or has non-blank content, so whitespace-only edits
        // don't send requests. For example, "" reloads, "  " does not, and " a" reloads with
        // search text "a".
        if(TextUtils.isEmpty(s.toString()) || !TextUtils.isEmpty(s.toString().trim())) {
            loadData(0);
        }
    }

    /**
     * 更新列表页中的报名状态
     *  1.如果报名状态没有发生改变，则不做任何操作
     *  2.如果点击报名或者取消报名成功，那么更新缓存中的相应的报名状态
     *  3.如果在未报名下选择未报名、在已报名下选择已报名，即使对象状态更新了，也不刷新列表
     *  4.如果在未报名下选择已报名、在已报名下选择未报名，对象状态更新后，还需要删除该对象，刷新列表
     *
     * @param courseId  课程ID
     * @param enrollState  报名状态（true:证明报名成功，false:证明报名已取消）
     */
    private void changeListItemState(String courseId, boolean enrollState) {
        // Rows whose state already matches are skipped and the search continues. The loop stops at
        // the first row with this lesson id whose state differs.
        for (int i = 0; i < mData.size(); i++) {
            if(mData.get(i).getLessonId().equals(courseId)){
                if(mData.get(i).isEnroll() != enrollState){

                    if(!TextUtils.isEmpty(mSelectedStatus)){
                        // The same index addresses mData and the adapter, so the row is removed
                        // from both at position i.
                        mData.remove(i);
                        mAdapter.notifyItemRemoved(i);
                        if(mAdapter.getRealItemCount() == 0){
                            // Removing the last remaining row switches to the empty state.
                            mCommonLoadingState.setState(CommonLoadingState.State.EMPTY);
                        }
                    }else{
                        // With no status filter the row stays and only its enrol flag changes.
                        mData.get(i).setEnrollState(enrollState);
                    }

                    break;
                }
            }
        }
    }

    @Override
    public void onEvent(String tag, Object data) {
        if ("EVENT_SIGN_UP_STATE_CHANGE".equals(tag)) {
            // A detail model carries the lesson id and new state, so only that row changes. Any
            // other payload reloads the whole list.
            if(data instanceof LiveCourseDetailModel){
                LiveCourseDetailModel liveCourseDetailModel = (LiveCourseDetailModel) data;
                changeListItemState(liveCourseDetailModel.getLessonId(), liveCourseDetailModel.isEnroll());
            }else{
                loadData(0);
            }
        }
    }

    private int getMenuId(LiveClassroomItemModel model) {
        // Branches are checked in order. For example, an enrolled, non-interactive lesson that has
        // started and can be studied skips the second branch and gets the cancel-or-enter menu. An
        // unenrolled but full lesson gets 0.
        if (!model.isEnroll() && !model.isFullEnroll()) {
            return R.menu.slp_ar_sign_up_menu;
        } else if (model.isEnroll() && !model.isInteractiveCourse() && !model.isCourseStart()) {
            return R.menu.slp_ar_cancel_sign_up_menu;
        } else if (model.isEnroll() && !model.isInteractiveCourse() && model.isCanGotoStudy()) {
            return R.menu.slp_ar_cancel_sign_up_enter_menu;
        } else if (model.isEnroll() && model.isInteractiveCourse() && model.isCanGotoStudy()) {
            return R.menu.slp_ar_enter_menu;
        }

        return 0;
    }

    private void showMenu(int xmlMenuId) {
        // The menu's title is the selected row's title, and each menu item acts on
        // mSelLiveClassroomItemModel as it is when clicked.
        final NdBottomSheetDialog menuDialog = new NdBottomSheetDialog.NdBottomSheetBuilder(getContext(), xmlMenuId)
                .setStyle(NdBottomSheetConstant.Style.ListNoIcon)
                .setTitle(mSelLiveClassroomItemModel.getTitle())
                .create();
        menuDialog.setOnItemClickListener(
                new NdBottomSheetDialog.OnMenuItemClickListener() {
                    @Override
                    public void onMenuItemClick(MenuItem menuItem) {
                        // Each recognised item closes the menu after starting its action; other
                        // item ids leave it open.
                        final int itemId = menuItem.getItemId();
                        if(itemId == R.id.to_study){
                            goToStudy(mSelLiveClassroomItemModel);
                            menuDialog.dismiss();
                        } else if(itemId == R.id.cancel_sign_up){
                            showCancelConfirmDialog(mSelLiveClassroomItemModel);
                            menuDialog.dismiss();
                        } else if(itemId == R.id.sign_up){
                            applyCourse(mSelLiveClassroomItemModel);
                            menuDialog.dismiss();
                        }
                    }
                });
        menuDialog.show();
    }

    private void goToStudy(final LiveClassroomItemModel model) {
        // Fetches the app config for the master app, then launches StartAftApkActivity with the
        // lesson id and the chosen app's package, redirect and download values. The launch result
        // comes back under REQUEST_CODE_AFT_APK.
        final ActivroomService service = RequestClient.buildService(getContext(), ActivroomService.class);
        Observable<SlpSystemConfig> observable = service.getConfig(CONFIG_KEY_MASTER_APP);
        observable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SlpSystemConfig>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        Toast.makeText(mContext,R.string.student_ot_get_config_failure,Toast.LENGTH_LONG).show();

                    }

                    @Override
                    public void onNext(SlpSystemConfig configBean) {
                        if(configBean!=null&&configBean.getValue()!=null){
                            try{
                                Gson gson = new Gson();
                                // Gson parses the value into nested maps. app_switch names the key
                                // of the entry holding the android_download, android_package and
                                // android_redirect fields. A missing key or a value of the wrong
                                // type throws, and the catch turns that into the failure toast.
                                Map<String , Object> map = gson.fromJson(configBean.getValue(),Map.class);
                                String app_switch = (String) map.get("app_switch");
                                Map<String,String> currApp = (Map<String, String>) map.get(app_switch);
                                String download = currApp.get("android_download");
                                String pkg = currApp.get("android_package");
                                String redirect = currApp.get("android_redirect");
                                startActivityForResult(StartAftApkActivity.getIntent(mContext,model.getItemBean().getLive_lesson_id(),pkg, redirect, download, "live_enter"), REQUEST_CODE_AFT_APK);
                            }catch (Exception e){
                                e.printStackTrace();
                                Toast.makeText(mContext,R.string.student_ot_get_config_failure,Toast.LENGTH_LONG).show();
                            }
                        }else {
                            Toast.makeText(mContext,R.string.student_ot_get_config_failure,Toast.LENGTH_LONG).show();

                        }
                    }
                });
    }


    private void showCancelConfirmDialog(final LiveClassroomItemModel model) {
        // Only the OK button sends the cancel request; the cancel button does nothing.
        final ConfirmDialog confirmDialog = new ConfirmDialog(getContext(), new ConfirmDialog.IConfirmListener() {
            @Override
            public void onOk(int requestCode) {
                applyCourseCancel(model);
            }

            @Override
            public void onCancel(int requestCode) {

            }
        });
        confirmDialog.setTitleText(R.string.slp_ot_course_tip);
        // The confirmation text includes the lesson's title.
        confirmDialog.setMessage(getString(R.string.slp_ot_course_enroll_cancel_confirm_tip, model.getItemBean().getTitle()));
        confirmDialog.show();
    }

    private void applyCourse(final LiveClassroomItemModel model) {
        ActivroomService service = RequestClient.buildService(mContext, ActivroomService.class);
        // On success the row is marked enrolled, through the same path used for bus events, and a
        // confirmation toast is shown. Failures go to showErrorTip.
        Subscription subscription= service.applyLiveCourse(model.getItemBean().getLive_lesson_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String string) {
                        changeListItemState(model.getLessonId(), true);
                        ToastManager.getInstance().showToast(mContext, R.string.slp_ot_course_enroll_tip);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        showErrorTip(throwable);
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    private void applyCourseCancel(final LiveClassroomItemModel model) {
        ActivroomService service = RequestClient.buildService(mContext, ActivroomService.class);
        // Mirrors applyCourse, marking the row as not enrolled on success.
        Subscription subscription= service.applyLiveCourseCancel(model.getItemBean().getLive_lesson_id())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<String>() {
                    @Override
                    public void call(String string) {
                        changeListItemState(model.getLessonId(), false);
                        ToastManager.getInstance().showToast(mContext, R.string.slp_ot_course_enroll_cancel_tip);
                    }
                }, new Action1<Throwable>() {
                    @Override
                    public void call(Throwable throwable) {
                        showErrorTip(throwable);
                    }
                });
        mCompositeSubscription.add(subscription);
    }

    /**
     * 展示错误提示信息
     * @param e 错误代码
     */
    public void showErrorTip(Throwable e) {
        // The offline check comes first, so a network loss always shows the network message
        // whatever the error code.
        if (!SlpNetworkManager.isNetwrokEnable(mContext)) {
            Toast.makeText(mContext, R.string.network_invalid, Toast.LENGTH_SHORT).show();
        } else {
            // Four lesson-specific codes get their own messages, and any other code gets the
            // generic unknown-error message.
            String nativeCode = SdpErrorCodeUtil.getSdpNativeCode(e);
            int messageResId = -1;
            switch (nativeCode) {
                case "FEP/LIVE_LESSON_NOT_FOUND":
                    messageResId = R.string.SLP_OT_ERR_LIVE_LESSON_NOT_FOUND;
                    break;
                case "FEP/LIVE_LESSON_TERMINATE":
                    messageResId = R.string.SLP_OT_ERR_LIVE_LESSON_TERMINATE;
                    break;
                case "FEP/ENROLLMENT_IS_FULL":
                    messageResId = R.string.SLP_OT_ERR_ENROLLMENT_IS_FULL;
                    break;
                case "FEP/INTERACTION_LESSON_TERMINATE":
                    messageResId = R.string.SLP_OT_ERR_INTERACTION_LESSON_TERMINATE;
                    break;
                default:
                    messageResId = R.string.SLP_ERR_UNKNOWN;
                    break;
            }
            if(messageResId != -1){
                Toast.makeText(mContext, messageResId, Toast.LENGTH_SHORT).show();
            }else{
                Toast.makeText(mContext, ErrorMsgUtil.getMessageResId(SdpErrorCodeUtil.getSdpNativeCode(e)), Toast.LENGTH_SHORT).show();
            }
        }
    }

    public void showDownloadDialog() {
        // The negative button only closes the dialog. The positive button opens mDownloadUrl with
        // a VIEW intent.
        final SlpAlertDialog.Builder alertDialog = new SlpAlertDialog.Builder(getContext());
        alertDialog.setTitle(R.string.dialog_prompt_title);
        alertDialog.setMessage(R.string.ot_app_not_installed);
        alertDialog.setNegativeButton(R.string.cancel, null);
        alertDialog.setPositiveButton(R.string.ot_goto_download_app, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                final Intent intent = new Intent();
                intent.setAction("android.intent.action.VIEW");
                final Uri url = Uri.parse(mDownloadUrl);
                intent.setData(url);
                startActivity(intent);
            }
        });
        alertDialog.create().show();
    }

    @Override
    public void onDestroyView() {
        // Ends every pending list and sign-up request before the view goes, then leaves the bus so
        // no later callback or event reaches the destroyed view.
        if (null != mCompositeSubscription && !mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription.unsubscribe();
        }
        EventBus.unregisterReceiver(this);
        super.onDestroyView();
    }
}
