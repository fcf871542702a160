/*
 * Shows a searchable list of teachers for a course and returns the tapped teacher's user id and
 * name to the caller. A caller starts it with launchForResult, and onCreate wires up the binding,
 * search bar and list. loadUsed then fetches up to 5 used teachers and, only on success, chains to
 * loadOptional for up to 20 more. Both stages append into the shared mData list that backs the
 * adapter and share mSubscription, so a new search cancels whichever stage is running. Any failure
 * empties the list and shows the error state, and clicking that state restarts from loadUsed.
 */
package com.nd.slp.faq;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.binding.BaseBindingActivity;
import com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState;
import com.nd.sdp.slp.sdk.binding.vm.CommonSearchModel;
import com.nd.sdp.slp.sdk.network.RequestClient;
import com.nd.sdp.slp.sdk.view.DividerGridItemDecoration;
import com.nd.slp.faq.adapter.FaqSelectTeacherAdapter;
import com.nd.slp.faq.databinding.ActivityFaqSelectTeacherBinding;
import com.nd.slp.faq.network.FaqRequestService;
import com.nd.slp.faq.network.bean.SelectTeacherItemBean;
import com.nd.slp.faq.network.bean.SelectTeachersBean;
import com.nd.slp.faq.vm.SelectTeacherItemModel;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 描述:选择老师
 */

public class FaqSelectTeacherActivity extends BaseBindingActivity {

    private static final String KEY_COURSE_CODE = "KEY_COURSE_CODE";
    private static final String KEY_CURRENT_INVITE_TEACHER = "current_invite_teacher";
    /**
     * Page sizes of the two requests; each stage asks only for its first page (offset 0), so at
     * most 5 + 20 = 25 rows appear.
     */
    private static final int USED_PER_LOADING = 5;
    private static final int OPTIONAL_PER_LOADING = 20;
    private ActivityFaqSelectTeacherBinding mBinding;
    private FaqSelectTeacherAdapter mAdapter;
    private final CommonLoadingState mCommonLoadingState = new CommonLoadingState();
    private final CommonSearchModel mSearchModel = new CommonSearchModel();
    /**
     * Rows of both groups in display order; the adapter holds this same list, so each change must
     * be followed by notifyDataSetChanged.
     */
    private final List<SelectTeacherItemModel> mData = new ArrayList<>();
    /**
     * Request of whichever stage is running, kept so loadUsed can cancel it before starting a new
     * search.
     */
    private Subscription mSubscription;
    /**
     * Stays null when the launch intent has no course code extra, and is passed as is to both
     * requests.
     */
    private String mCourseCode;

    public FaqSelectTeacherActivity() {
    }

    /**
     * @param activity
     * @param courseCode           课程编码
     * @param curInviteTeacherUid
     * @param requestCode
     */
    public static void launchForResult(Activity activity, String courseCode, String curInviteTeacherUid, int requestCode) {
        // The keys are this class's own private constants, so the screen finds its course code
        // only when started through this method.
        Intent intent = new Intent(activity, FaqSelectTeacherActivity.class);
        Bundle bundle = new Bundle();
        intent.putExtra(KEY_COURSE_CODE, courseCode);
        intent.putExtra(KEY_CURRENT_INVITE_TEACHER, curInviteTeacherUid);
        intent.putExtras(bundle);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = DataBindingUtil.setContentView(this, R.layout.activity_faq_select_teacher);
        mBinding.setLoadingState(mCommonLoadingState);
        // init titlebar
        setTitleBar(mBinding.titleViewStub, R.string.slp_faq_select_teacher_title);

        // init state
        setState(mBinding.stateViewStub, mCommonLoadingState);

        setSearchBar(mBinding.searchViewStub, mSearchModel);

        // init Data
        if (getIntent().hasExtra(KEY_COURSE_CODE)) {
            mCourseCode = getIntent().getStringExtra(KEY_COURSE_CODE);
        }

        // init teacher list
        mBinding.myRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        mBinding.myRecyclerView.addItemDecoration(new DividerGridItemDecoration(this, R.drawable.slp_divider_item));
        // The adapter must exist before loadUsed runs at the end of onCreate, since loadUsed
        // notifies it straight away.
        mAdapter = new FaqSelectTeacherAdapter(mData);
        mAdapter.setOnItemClickListener(new FaqSelectTeacherAdapter.OnItemClickListener() {
            {
            }

            @Override
            public void onItemClick(View view, SelectTeacherItemModel itemModel) {
                // Result extras use the literal keys userId and userName, which the caller must
                // read back under the same names.
                Intent intent = new Intent();
                intent.putExtra("userId", itemModel.getUserId());
                intent.putExtra("userName", itemModel.getUserName());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        mBinding.myRecyclerView.setAdapter(mAdapter);

        mCommonLoadingState.setState(CommonLoadingState.State.LOADING);
        loadUsed();
    }

    private void loadUsed() {
        if (mSubscription != null) {
            mSubscription.unsubscribe();
        }
        // The list is cleared and redrawn up front so rows from an earlier search never mix with
        // the new results.
        mData.clear();
        mAdapter.notifyDataSetChanged();
        final FaqRequestService faqRequestService = RequestClient.buildService(getApplicationContext(), FaqRequestService.class);
        int offset = 0;
        // The search text is trimmed, so " ab " and "ab" send the same query.
        Observable<SelectTeachersBean> observable = faqRequestService.getUsedTeacher(mCourseCode,
                mSearchModel.getSearchText().trim(), USED_PER_LOADING, offset);
        mSubscription = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SelectTeachersBean>() {
                    {
                    }

                    @Override
                    public void onCompleted() {
                        // Optional teachers load only after the used ones complete; an error in
                        // this stage skips them entirely.
                        loadOptional();
                    }

                    @Override
                    public void onError(Throwable e) {
                        mData.clear();
                        mAdapter.notifyDataSetChanged();
                        mCommonLoadingState.setState(CommonLoadingState.State.ERROR);
                    }

                    @Override
                    public void onNext(SelectTeachersBean selectTeachersBean) {
                        // Only the first row of a group gets the group title as its header, the
                        // rest get null; for example 3 items give title, null, null.
                        for (int i = 0; i < selectTeachersBean.getItems().size(); i++) {
                            String teacherType = null;
                            if (i == 0) {
                                teacherType = getString(R.string.slp_faq_used_teacher_group_title);
                            }
                            mData.add(new SelectTeacherItemModel(getResources(), (SelectTeacherItemBean) selectTeachersBean.getItems().get(i), teacherType));
                        }
                    }
                });
    }

    private void loadOptional() {
        final FaqRequestService faqRequestService = RequestClient.buildService(getApplicationContext(), FaqRequestService.class);
        int offset = 0;
        Observable<SelectTeachersBean> observable = faqRequestService.getOptionalTeacher(mCourseCode,
                mSearchModel.getSearchText().trim(), OPTIONAL_PER_LOADING, offset);
        // Overwrites mSubscription so that a later loadUsed cancels this stage rather than the
        // already finished one.
        mSubscription = observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<SelectTeachersBean>() {
                    {
                    }

                    @Override
                    public void onCompleted() {
                        // Rows added by both onNext handlers are drawn only here, in one refresh
                        // once all data has arrived.
                        mAdapter.notifyDataSetChanged();
                        mCommonLoadingState.setState(CommonLoadingState.State.FINISHED);
                    }

                    @Override
                    public void onError(Throwable e) {
                        mData.clear();
                        mAdapter.notifyDataSetChanged();
                        mCommonLoadingState.setState(CommonLoadingState.State.ERROR);
                    }

                    @Override
                    public void onNext(SelectTeachersBean selectTeachersBean) {
                        for (int i = 0; i < selectTeachersBean.getItems().size(); i++) {
                            String teacherType = null;
                            if (i == 0) {
                                teacherType = getString(R.string.slp_faq_optional_teacher_group_title);
                            }
                            mData.add(new SelectTeacherItemModel(getResources(), (SelectTeacherItemBean) selectTeachersBean.getItems().get(i), teacherType));
                        }
                    }
                });
    }

    @Override
    public void onClickTitleLeft(View view) {
        // The title back button shares the cancel path of system back.
        onBackPressed();
    }

    @Override
    public void onBackPressed() {
        // The cancel result carries no intent, so the caller sees RESULT_CANCELED and no
        // selection.
        setResult(Activity.RESULT_CANCELED);
        finish();
    }

    @Override
    public void onSearchTextChanged(Editable searchText) {
        // Reloads when the text is empty or has a non-space character, and skips whitespace-only
        // text: "" and " a" reload, "  " does not.
        if (TextUtils.isEmpty(searchText.toString()) || !TextUtils.isEmpty(searchText.toString().trim())) {
            mCommonLoadingState.setState(CommonLoadingState.State.LOADING);
            loadUsed();
        }
    }

    @Override
    public void onClickErrorState(View view) {
        // Retrying from the error state restarts both stages, starting with the used group.
        mCommonLoadingState.setState(CommonLoadingState.State.LOADING);
        loadUsed();
    }
}
