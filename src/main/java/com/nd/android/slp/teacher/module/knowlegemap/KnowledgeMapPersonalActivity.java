/*
 * Shows one student's knowledge tree for a course, with each node marked by that student's status,
 * and opens a knowledge point when it is tapped. onCreate reads the intent extras, stops at once
 * on an empty course code, wires the filter view and starts the presenter's first load. The
 * presenter's refreshData calls loadData, which reads the knowledge structure from the local
 * cache, requests the student's rates, and builds the tree once both are in hand. The combined
 * result is kept in mResp so that later filter changes rebuild the tree without another request.
 * Every request subscription is collected and cancelled in onDestroy.
 */
package com.nd.android.slp.teacher.module.knowlegemap;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.nd.android.slp.teacher.biz.IntentHelp;
import com.nd.android.slp.teacher.entity.params.BaseKnowledgeParams;
import com.nd.android.slp.teacher.helper.KnowledgeMapHelper;
import com.nd.android.slp.teacher.module.knowlegemap.entity.CombineResp;
import com.nd.android.slp.teacher.module.knowlegemap.entity.KnowledgeMapItemData;
import com.nd.android.slp.teacher.module.knowlegemap.service.KnowledgeService;
import com.nd.android.slp.teacher.widget.KnowledgeUtsStatusFilterView;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.android.cmp.slp.teacher.databinding.SlpTeacherActivityKnowledgeMapPersonalBinding;
import com.nd.sdp.slp.datastore.bean.CourseRatesBean;
import com.nd.sdp.slp.datastore.bean.RateCodeItemBean;
import com.nd.sdp.slp.datastore.cache.KnowledgeCache;
import com.nd.sdp.slp.datastore.knowledge.KnowledgeChildRealm;
import com.nd.sdp.slp.datastore.knowledge.KnowledgeRealm;
import com.nd.sdp.slp.sdk.binding.intf.IHandlerLoadingStateStub;
import com.nd.sdp.slp.sdk.network.RequestClient;
import com.nd.sdp.slp.sdk.teacer.databinding.BaseDatabindingPresenter;
import com.nd.sdp.slp.sdk.teacer.databinding.BaseDatabindngActivity;
import com.nd.sdp.slp.sdk.teacer.databinding.BaseViewModel;
import com.nd.slp.widget.treeview.TreeNode;
import com.nd.slp.widget.treeview.TreeView;
import com.nd.slp.widget.treeview.helper.TreeHelper;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Module: 学生个人知识图谱界面
 */
public class KnowledgeMapPersonalActivity extends BaseDatabindngActivity implements IHandlerLoadingStateStub {
    /**
     * A method reference, so every TreeViewFactory built in initTreeView sends item clicks to
     * onKnowledgeItemClick.
     */
    private final OnItemClickListener mItemClickListener = this::onKnowledgeItemClick;

    private String mCourseCode;
    private String mStudentName;
    private String mStudentId;
    private String mEduPeriod;

    private SlpTeacherActivityKnowledgeMapPersonalBinding mBinding;
    private TreeNode mTreeNode;
    private TreeView mTreeView;
    private CompositeSubscription mCompositeSubscription;

    private RecyclerView mRecyclerView;//treeView的视图
    /**
     * Set only when the cached tags are non-null, even if the rates are null, so readers must
     * still check getRates().
     */
    private CombineResp mResp;

    /**
     * The extra keys written here must match the keys onCreate reads back.
     */
    public static Intent getIntent(Context context, String uid, String studentName, String course, String edu_period) {
        Intent intent = new Intent();
        intent.setClass(context, KnowledgeMapPersonalActivity.class);
        intent.putExtra("student_name", studentName);
        intent.putExtra("student_uid", uid);
        intent.putExtra("course", course);
        intent.putExtra("edu_period", edu_period);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.slp_teacher_activity_knowledge_map_personal);
        // The binding wraps the content view from the base class, so it must come after
        // setContentView.
        mBinding = DataBindingUtil.bind(mContentView);

        mCompositeSubscription = new CompositeSubscription();
        Intent intent = getIntent();
        mCourseCode = intent.getStringExtra("course");
        mStudentName = intent.getStringExtra("student_name");
        mStudentId = intent.getStringExtra("student_uid");
        mEduPeriod = intent.getStringExtra("edu_period");
        // TextUtils.isEmpty is true for both null and "", so a missing course extra throws before
        // any loading starts.
        assertCourseCode();

        String title = getString(R.string.slp_teacher_knowledge_map_title, mStudentName);
        setTitleText(title);

        mBinding.knowledgeMapFilterLayout.setOnFilterSelectedListener(this::onFilterSelected);

        // The anonymous presenter built in createPresenter routes refreshData to loadData.
        mPresenter.firstInitData();
    }

    @Override
    protected void onCreateImpl(Bundle savedInstanceState) {
        // 初始化在 onCreate 中完成
    }

    /**
     * Only rebuilds the tree from the stored response, so filtering makes no network request.
     */
    void onFilterSelected(List<KnowledgeUtsStatusFilterView.Filter> filters) {
        // 数据尚未加载时忽略筛选
        if (mResp == null || mResp.getRates() == null) {
            return;
        }
        // getTags() cannot be null here, because mResp is assigned only when the tags are present.
        initTreeView(mResp.getTags().getChildren(), mResp.getRates().getChildren(), filters);
    }

    @Override
    protected int getLayoutId() {
        // Returns 0 because onCreate sets the layout itself with setContentView.
        return 0;
    }

    @Override
    protected BaseDatabindingPresenter createPresenter() {
        // This presenter has no view model; its only role here is to route refreshData to
        // loadData.
        return new BaseDatabindingPresenter() {
            @Override
            protected BaseViewModel createViewModel() {
                return null;
            }

            @Override
            public void refreshData() {
                KnowledgeMapPersonalActivity.this.loadData();
            }
        };
    }

    private void assertCourseCode() {
        if (TextUtils.isEmpty(mCourseCode)) {
            throw new RuntimeException(getString(R.string.slp_teacher_knowledge_map_error_course_code_empty));
        }
    }

    private void loadData() {
        // The cache is read before the request is made, on the calling thread, and the subscriber
        // captures this value.
        KnowledgeRealm knowledgeRealm = KnowledgeCache.getKnowledge(mCourseCode, mEduPeriod, "2011");

        KnowledgeService service = RequestClient.buildService(getApplicationContext(), KnowledgeService.class);
        Observable<CourseRatesBean> ratesObservable = service.getCourseRates(mCourseCode, mStudentId, mEduPeriod);
        Subscription subscription = RequestClient.ioToMainThread(ratesObservable, new Subscriber<CourseRatesBean>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // An IndexOutOfBoundsException counts as "no data" and shows the empty view, while
                // any other error shows the failure view; both states retry through loadData.
                if (e instanceof IndexOutOfBoundsException) {
                    mPresenter.showEmptyView();
                } else {
                    mPresenter.showFailureView();
                }
            }

            @Override
            public void onNext(CourseRatesBean courseRatesBean) {
                // Pairs the cached structure with the fetched rates, mirroring how CombineResp is
                // built.
                CombineResp resp = new CombineResp(knowledgeRealm, courseRatesBean);

                // There are three outcomes: null tags show the empty view and leave mResp
                // unchanged; tags with null rates store mResp but still show the empty view; both
                // present build the tree.
                if (resp.getTags() == null) {
                    mPresenter.showEmptyView();
                } else {
                    mResp = resp;
                    if (mResp.getRates() != null) {
                        // The first build takes the filter view's current full filter list, so the
                        // first tree matches whatever the filter view reports.
                        initTreeView(mResp.getTags().getChildren(), mResp.getRates().getChildren(), mBinding.knowledgeMapFilterLayout.getAllFilters());
                    } else {
                        mPresenter.showEmptyView();
                    }
                }
            }
        });

        // Each retry adds one more subscription, and all of them are cancelled together in
        // onDestroy.
        mCompositeSubscription.add(subscription);

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mCompositeSubscription != null && !mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription.unsubscribe();
        }
    }

    /**
     * Builds a fresh root at level 0, expanded, and has KnowledgeMapHelper add children from the
     * tags, rates and filters. It then expands every node and swaps a new TreeView's RecyclerView
     * into the container.
     */
    private void initTreeView(List<KnowledgeChildRealm> tags, List<RateCodeItemBean> rates, List<KnowledgeUtsStatusFilterView.Filter> filters) {
        mTreeNode = TreeNode.root();
        mTreeNode.setLevel(0);
        mTreeNode.setExpanded(true);

        KnowledgeMapHelper.buildKnowledge(mTreeNode, mTreeNode.getLevel(), tags, rates, filters);
        TreeHelper.expandAll(mTreeNode);

        ViewGroup container = (ViewGroup) mBinding.getRoot().findViewById(R.id.knowledge_tree_container);
        mTreeView = new TreeView(mTreeNode, getApplicationContext(), new TreeViewFactory(mItemClickListener));
        mRecyclerView = (RecyclerView) mTreeView.getView();
        mRecyclerView.setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        // Clearing the container first stops repeated builds, from filter changes or reloads, from
        // stacking trees.
        container.removeAllViews();
        container.addView(mRecyclerView);
        // Only reached after the tree is attached, so the success state never shows an empty
        // container.
        mPresenter.showSuccessView();
    }

    @Override
    public void onClickEmptyState(View view) {
        // Retrying from the empty state repeats the full cache read and network request.
        loadData();
    }

    @Override
    public void onClickErrorState(View view) {
        // Error retry follows the same path as the empty-state retry.
        loadData();
    }

    /**
     * 点击知识点
     *
     * @param data 知识点的附加数据
     */
    void onKnowledgeItemClick(KnowledgeMapItemData data) {
        // The clicked item supplies the code, status and raw validity, and this screen adds the
        // course and student id. Validity is converted through KnowledgeMapHelper before it is
        // placed in the params.
        String knowledgeCode = data.getCode();
        String utsStatus = data.getUtsStatus();
        String validity = KnowledgeMapHelper.getValidity(data.getValidity());

        BaseKnowledgeParams params = new BaseKnowledgeParams();
        params.setCode(knowledgeCode);
        params.setCourse(mCourseCode);
        params.setUser_id(mStudentId);
        params.setUts_status(utsStatus);
        params.setValidity(validity);

        IntentHelp.toNewMapKnowledgeResourceActivity(this, params);

    }

}
