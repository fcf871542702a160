/*
 * Shows a class's knowledge-point tree marked with its weak-knowledge data, and redraws it when
 * the status filters change. onCreate reads the class, course and education period extras written
 * by the static getIntent, stops if the course is empty, wires the filter listener and starts
 * loading. loadData takes the cached knowledge structure, requests the class's weak points and, on
 * success, stores the combined CombineGroupResp in mResp before building the tree. mResp is shared
 * with the filter listener, so a filter change redraws from the last response without a new
 * request. Request subscriptions are collected and cancelled in onDestroy.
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

import com.nd.android.slp.teacher.entity.WeakKnowledgeInfo;
import com.nd.android.slp.teacher.helper.KnowledgeMapGroupHelper;
import com.nd.android.slp.teacher.module.knowlegemap.entity.CombineGroupResp;
import com.nd.android.slp.teacher.module.knowlegemap.service.KnowledgeV11Service;
import com.nd.android.slp.teacher.widget.KnowledgeUtsStatusFilterGroupView;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.android.cmp.slp.teacher.databinding.SlpTeacherActivityKnowledgeMapGroupBinding;
import com.nd.sdp.slp.datastore.cache.KnowledgeCache;
import com.nd.sdp.slp.datastore.knowledge.KnowledgeChildRealm;
import com.nd.sdp.slp.datastore.knowledge.KnowledgeRealm;
import com.nd.sdp.slp.sdk.binding.intf.IHandlerLoadingStateStub;
import com.nd.sdp.slp.sdk.network.RequestClient;
import com.nd.sdp.slp.sdk.teacer.base.BasePresenter;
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

public class KnowledgeMapGroupActivity extends BaseDatabindngActivity implements IHandlerLoadingStateStub {

    private SlpTeacherActivityKnowledgeMapGroupBinding mBinding;
    private RecyclerView mRecyclerView;
    private TreeNode mTreeNode;
    private TreeView mTreeView;
    private CombineGroupResp mResp;
    private CompositeSubscription mCompositeSubscription;
    private String mClassName;
    private String mCourseCode;
    private String mClassId;
    private String mEduPeriod;

    public KnowledgeMapGroupActivity() {
    }

    /**
     * The static method takes different parameters from Activity.getIntent, so both exist side by
     * side. Its extra keys must match the ones onCreate reads.
     */
    public static Intent getIntent(Context context, String classId, String className, String course,String edu_period) {
        Intent intent = new Intent();
        intent.setClass(context, KnowledgeMapGroupActivity.class);
        intent.putExtra("key_class_name", className);
        intent.putExtra("key_class_id", classId);
        intent.putExtra("course", course);
        intent.putExtra("edu_period", edu_period);
        return intent;
    }
    @Override
    protected void onCreateImpl(Bundle bundle) {
    }

    @Override
    protected int getLayoutId() {
        // The layout is set directly in onCreate, not through this id.
        return 0;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.slp_teacher_activity_knowledge_map_group);
        // The binding gives access to the filter layout and, through its root, to the tree
        // container.
        mBinding = DataBindingUtil.bind(mContentView);
        mCompositeSubscription = new CompositeSubscription();

        Intent intent = getIntent();
        mCourseCode = intent.getStringExtra("course");
        mClassName = intent.getStringExtra("key_class_name");
        mClassId = intent.getStringExtra("key_class_id");
        mEduPeriod = intent.getStringExtra("edu_period");


        // Every load keys on the course code, so without it the activity fails as it is created.
        if (TextUtils.isEmpty(mCourseCode)) {
            throw new RuntimeException(getString(R.string.slp_teacher_knowledge_map_error_course_code_empty));
        }
        String title = getString(R.string.slp_teacher_knowledge_map_title, mClassName);
        setTitleText(title);

        mBinding.knowledgeMapFilterLayout.setOnFilterSelectedListener(filters -> {
            // filters can be chosen before any data has been loaded
            if (mResp != null) {
                initTreeView(mResp.getTags().getChildren(), mResp.getWeaks(), filters);
            }
        });
        mPresenter.firstInitData();
    }


    @Override
    protected BasePresenter createPresenter() {
        return new BaseDatabindingPresenter() {
            {
            }

            @Override
            public void refreshData() {
                loadData();
            }

            @Override
            protected BaseViewModel createViewModel() {
                return null;
            }
        };
    }

    private void loadData() {
        // The cached structure is read once per load and captured for the response callback below.
        KnowledgeRealm knowledgeRealm = KnowledgeCache.getKnowledge(mCourseCode, mEduPeriod, "2011");
        KnowledgeV11Service serviceV11 =
                RequestClient.buildService(getApplicationContext(), KnowledgeV11Service.class);
        // The weak-point request is scoped to this class's id.
        Observable<List<WeakKnowledgeInfo>> ratesObservable = serviceV11.getWeaksKnowledge(mCourseCode, "", "class", mClassId);
        Subscription subscription = RequestClient.ioToMainThread(ratesObservable, new Subscriber<List<WeakKnowledgeInfo>>() {
            {
            }

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // An IndexOutOfBoundsException is treated as having no data and shows the empty
                // view. Any other error shows the failure view, whose retry calls loadData again.
                if (e instanceof IndexOutOfBoundsException) {
                    mPresenter.showEmptyView();
                } else {
                    mPresenter.showFailureView();
                }
            }

            @Override
            public void onNext(List<WeakKnowledgeInfo> weakKnowledgeInfos) {
                CombineGroupResp resp = new CombineGroupResp(knowledgeRealm, weakKnowledgeInfos);
                // With null tags mResp is not replaced, so later filter changes keep redrawing
                // from the previous response, if there is one.
                if(resp.getTags() == null) {
                    mPresenter.showEmptyView();
                } else {
                    mResp = resp;
                    // If weaks is null, the response is stored but no tree is drawn and the empty
                    // view is shown.
                    if(mResp.getWeaks() != null) {
                        // The first draw uses the filter layout's getAllFilters result. Later
                        // redraws use the list passed to the filter listener.
                        initTreeView(mResp.getTags().getChildren(), mResp.getWeaks(),
                                mBinding.knowledgeMapFilterLayout.getAllFilters());
                    } else {
                        mPresenter.showEmptyView();
                    }
                }
            }
        });
        // Each load, including each retry, adds one more subscription, and all of them are
        // cancelled together in onDestroy.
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
     * Each call builds a new tree from scratch, with an expanded level-0 root, fully expanded
     * children and a new TreeView. This lets a filter change simply rebuild the whole tree.
     */
    private void initTreeView(List<KnowledgeChildRealm> tags, List<WeakKnowledgeInfo> rates, List<KnowledgeUtsStatusFilterGroupView.Filter> filters) {
        mTreeNode = TreeNode.root();
        mTreeNode.setLevel(0);
        mTreeNode.setExpanded(true);
        KnowledgeMapGroupHelper.buildKnowledge(mTreeNode, mTreeNode.getLevel(), tags, rates, filters);
        TreeHelper.expandAll(mTreeNode);

        ViewGroup viewGroup = (ViewGroup) mBinding.getRoot().findViewById(R.id.knowledge_tree_container);
        mTreeView = new TreeView(mTreeNode, getApplicationContext(), new TreeViewFactory(null));
        mRecyclerView = (RecyclerView) mTreeView.getView();
        mRecyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));

        // Old views are removed first, so repeated redraws replace the previous tree instead of
        // stacking under it.
        viewGroup.removeAllViews();
        viewGroup.addView(mRecyclerView);
        // The success view is shown only after the new RecyclerView is in the container.
        mPresenter.showSuccessView();
    }

    @Override
    public void onClickEmptyState(View view) {
        // The empty and error states both retry by calling loadData directly, without going
        // through the presenter.
        loadData();
    }

    @Override
    public void onClickErrorState(View view) {
        loadData();
    }
}
