/*
 * Shows a course's knowledge tree from KnowledgeCache in a TreeView and reports the chosen
 * knowledge point, with its chosen learning objective, to the host activity. onCreateView sets the
 * loading state and calls getTags, which reads the cache synchronously and hands the result to
 * setViewModel. setViewModel builds TreeNode levels 0 to 2 through buildKnowledge and adds level-3
 * objective rows through buildQuotas, preselecting the rows named by the arguments.
 * TreeViewFactory picks a binder for each level, and only the level-3 binder gets
 * mOnQuotasItemListener, which passes the selection to the host. The host must implement
 * OnKnowledgeFragmentListener, or attaching throws.
 */
package com.nd.slp.res.fragment;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.datastore.cache.KnowledgeCache;
import com.nd.sdp.slp.datastore.knowledge.KnowledgeChildRealm;
import com.nd.sdp.slp.datastore.knowledge.KnowledgeQuotaRealm;
import com.nd.sdp.slp.datastore.knowledge.KnowledgeRealm;
import com.nd.sdp.slp.sdk.binding.BaseBindingFragment;
import com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState;
import com.nd.slp.res.databinding.SlpFragmentResCenterKnowledgeBinding;
import com.nd.slp.res.fragment.nodeview.ChildChildKnowledgeView;
import com.nd.slp.res.fragment.nodeview.ChildKnowledgeView;
import com.nd.slp.res.fragment.nodeview.QuotasView;
import com.nd.slp.res.fragment.nodeview.RootKnowledgeView;
import com.nd.slp.res.widget.treeview.TreeNode;
import com.nd.slp.res.widget.treeview.TreeView;
import com.nd.slp.res.widget.treeview.base.BaseNodeViewBinder;
import com.nd.slp.res.widget.treeview.base.BaseNodeViewFactory;

import io.realm.RealmList;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class ResCenterKnowledgeFragment extends BaseBindingFragment{
    /**
     * Bundle keys written by newInstance and read back in onCreate.
     */
    private static final String ARG_COURSE_CODE = "course_code";
    private static final String ARG_EDU_PERIOD = "edu_period";
    private static final String ARG_SELECT_QUOATS_CODE = "select_quoats_code";
    private static final String ARG_SELECT_KNOWLEDGE_CODE = "select_knowledge_code";

    private String mCourseCode;
    private String mEduPeriod;
    /**
     * Code of the objective to preselect; when empty, the "all" row of the preselected knowledge
     * point is selected instead.
     */
    private String mQuotaCode;
    private String mKnowledgeCode;

    private SlpFragmentResCenterKnowledgeBinding mBinding;
    private CompositeSubscription mCompositeSubscription;
    private OnKnowledgeFragmentListener mListener;
    /**
     * Final, so the same state object stays bound to the layout when the view is recreated.
     */
    private final CommonLoadingState mCommonLoadingState = new CommonLoadingState();
    private Context mContext;

    private TreeNode mTreeNode;
    private TreeView mTreeView;
    private  RecyclerView mRecyclerView;

    /**
     * Stores all four codes as arguments so that they survive recreation of the fragment.
     */
    public static ResCenterKnowledgeFragment newInstance(String courseCode, String eduPeriod, String quoateCode, String KnowledgeCode) {
        ResCenterKnowledgeFragment fragment = new ResCenterKnowledgeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_COURSE_CODE, courseCode);
        args.putString(ARG_EDU_PERIOD, eduPeriod);
        args.putString(ARG_SELECT_QUOATS_CODE, quoateCode);
        args.putString(ARG_SELECT_KNOWLEDGE_CODE, KnowledgeCode);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void onAttachToContext(Context context) {
        this.mContext = context;
        if (context instanceof OnKnowledgeFragmentListener) {
            mListener = (OnKnowledgeFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnKnowledgeFragmentListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments all four codes stay null, and then no row is preselected.
        if (getArguments() != null) {
            mCourseCode = getArguments().getString(ARG_COURSE_CODE);
            mEduPeriod = getArguments().getString(ARG_EDU_PERIOD);
            mQuotaCode = getArguments().getString(ARG_SELECT_QUOATS_CODE);
            mKnowledgeCode= getArguments().getString(ARG_SELECT_KNOWLEDGE_CODE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // onDestroyView unsubscribes this object, and an unsubscribed CompositeSubscription cannot
        // take new subscriptions, so a fresh one is made.
        if (mCompositeSubscription == null || mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription = new CompositeSubscription();
        }
        // The binding is inflated once and reused when the view is recreated.
        if(mBinding == null) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.slp_fragment_res_center_knowledge, container, false);
            mBinding.setFragment(this);
        }
        mBinding.setLoadingState(mCommonLoadingState);
        setState(mBinding.stateViewStub, mCommonLoadingState);

        mBinding.swipeRefreshLayout.setOnRefreshListener(()->{

        });
        // LOADING is set first, but getTags runs synchronously and changes it to EMPTY or FINISHED
        // before this method returns.
        mCommonLoadingState.setState(CommonLoadingState.State.LOADING);
        getTags(mCourseCode, mEduPeriod);
        return mBinding.getRoot();
    }

    private void getTags(String courseCode, String eduPeriod) {
        // A fixed curriculum criterion that forms the cache key together with course and period.
        final String curriculumCriteria = "2011";
        KnowledgeRealm knowledge = KnowledgeCache.getKnowledge(courseCode, eduPeriod, curriculumCriteria);
        // Pull-to-refresh is turned off only when the cache holds data; on a miss it stays on
        // while the EMPTY state is shown.
        if(knowledge != null) {
            mBinding.swipeRefreshLayout.setEnabled(false);
        }
        setViewModel(knowledge);
    }

    private void setViewModel(KnowledgeRealm knowledge) {
        // A missing or childless tree shows EMPTY and returns early, leaving any RecyclerView
        // added earlier in place.
        if(knowledge == null || knowledge.getChildren().isEmpty()) {
            mCommonLoadingState.setState(CommonLoadingState.State.EMPTY);
            return;
        }

        //构建节点
        mTreeNode = TreeNode.root();
        mTreeNode.setLevel(0);
        mTreeNode.setExpanded(true);
        // The top-level children get the root's own level 0, so a chapter, section and point chain
        // is numbered 0, 1 and 2.
        buildKnowledge(mTreeNode, mTreeNode.getLevel(), knowledge.getChildren());

        //展示节点
        ViewGroup containerView = (ViewGroup) mBinding.getRoot().findViewById(R.id.treeview_container);
        // The old list is removed before a new TreeView is made, so each rebuild leaves one
        // RecyclerView in the container.
        if (mRecyclerView != null) {
            containerView.removeView(mRecyclerView);
        }
        mTreeView = new TreeView(mTreeNode, mContext, new TreeViewFactory());
        mRecyclerView = (RecyclerView)mTreeView.getView();
        mRecyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // The RecyclerView fills the container. An earlier one is removed first, so only one is
        // shown.
        containerView.addView(mRecyclerView);
        mCommonLoadingState.setState(CommonLoadingState.State.FINISHED);
    }

    /**
     * Recurses depth first and numbers nodes by depth. Levels 0 and 1 start expanded and level 2
     * starts collapsed unless buildQuotas expands it. Each node is added to its parent only after
     * its own subtree is built.
     */
    private void buildKnowledge(TreeNode node, int level, List<KnowledgeChildRealm> childrens) {
        for(KnowledgeChildRealm knowledge : childrens) {
            TreeNode treeNode = new TreeNode(knowledge);
            treeNode.setLevel(level);
            if(level < 2) {
                treeNode.setExpanded(true);
            }
            if(!knowledge.getChildren().isEmpty() && knowledge.getChildren().size() > 0) {
                buildKnowledge(treeNode, level + 1, knowledge.getChildren());
            }

            // Only level-2 knowledge points get objective rows, always at level 3.
            if(level == 2 && !knowledge.getQuotas().isEmpty() && knowledge.getQuotas().size() > 0) {
                buildQuotas(treeNode, 3, knowledge.getQuotas());
            }
            node.addChild(treeNode);
        }
    }

    /**
     * Adds the rows under one knowledge point in this order: a title row, an "all" row holding an
     * AllEntity, then one row for each quota, all at level 3 and collapsed.
     */
    private void buildQuotas(TreeNode node, int level, List<KnowledgeQuotaRealm> quotaList) {
        if(level == 3) {
            KnowledgeChildRealm knowledge = (KnowledgeChildRealm)node.getValue();

            TreeNode title = new TreeNode("学习目标");
            title.setLevel(level);
            title.setExpanded(false);
            node.addChild(title);

            AllEntity allEntity = new AllEntity("全部");
            TreeNode treeNode = new TreeNode(allEntity);
            treeNode.setLevel(level);
            treeNode.setExpanded(false);
            node.addChild(treeNode);

            //默认选中指定知识点或指定知识点下某一个学习目标
            if(knowledge.getCode().equals(mKnowledgeCode)) {
                expandNode(node);

                if(TextUtils.isEmpty(mQuotaCode)) {
                    treeNode.setSelected(true);
                }
            }

            for(KnowledgeQuotaRealm quota : quotaList) {
                TreeNode quotaNode = new TreeNode(quota);
                quotaNode.setLevel(level);
                quotaNode.setExpanded(false);
                if(knowledge.getCode().equals(mKnowledgeCode) && !TextUtils.isEmpty(mQuotaCode)) {
                    if(mQuotaCode.equals(quota.getCode())) {
                        quotaNode.setSelected(true);
                    }
                }
                node.addChild(quotaNode);
            }
        }
    }

    /**
     * Sets expanded on the node and then on each ancestor, stopping at the first node with no
     * parent.
     */
    private void expandNode(TreeNode treeNode) {
        treeNode.setExpanded(true);
        TreeNode parent = treeNode.getParent();
        if(parent != null) {
            expandNode(parent);
        }
    }

    /**
     * Maps a node's level to its row binder; a level outside 0 to 3 gets null.
     */
    public class TreeViewFactory extends BaseNodeViewFactory {
        @Override
        public BaseNodeViewBinder getNodeViewBinder(View view, int level) {
            switch (level){
                case 0:
                    return new RootKnowledgeView(view);
                case 1:
                    return new ChildKnowledgeView(view);
                case 2:
                    return new ChildChildKnowledgeView(view);
                case 3:
                    // Only objective rows get the click listener, since they are the only
                    // selectable rows.
                    return new QuotasView(view, mOnQuotasItemListener);
            }
            return null;
        }
    }

    /**
     * Forwards the back action to the host when a listener is attached.
     */
    public void onClickKnowledgeGoBack(View v) {
        if (mListener != null) {
            mListener.onKnowledgeGoBack();
        }
    }

    /**
     * Forwards the cancel action to the host when a listener is attached.
     */
    public void onClickKnowledgeCancel(View v) {
        if (mListener != null) {
            mListener.onKnowledgeCancel();
        }
    }

    @Override
    public void onDestroyView() {
        if(mCompositeSubscription != null && !mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription.unsubscribe();
        }
        super.onDestroyView();
    }

    public interface OnQuotasItemClickListener {
        void onSelected(TreeNode treeNode);
    }

    /**
     * Redraws every row so the new selection shows, then takes the tapped row's parent, which
     * buildQuotas always makes the level-2 knowledge node.
     */
    private OnQuotasItemClickListener mOnQuotasItemListener = treeNode -> {
        mRecyclerView.getAdapter().notifyDataSetChanged();

        Object object = treeNode.getValue();
        TreeNode knowledgeNode = treeNode.getParent();
        KnowledgeChildRealm knowledge = (KnowledgeChildRealm)knowledgeNode.getValue();
        // The knowledge object's quota list is replaced by the tapped quota alone, or emptied for
        // any row that does not hold a quota, such as the "all" row. The host then reads the
        // selection from getQuotas().
        if(object instanceof KnowledgeQuotaRealm) {
            KnowledgeQuotaRealm quota = (KnowledgeQuotaRealm)treeNode.getValue();
            List<KnowledgeQuotaRealm> list = new RealmList<>();
            list.add(quota);
            knowledge.setQuotas((RealmList)list);
        } else {
            knowledge.setQuotas(new RealmList<>());
        }

        if(mListener != null) {
            mListener.onKnowledgeSelected(knowledge);
        }
    };

    /**
     * Implemented by the host activity and checked in onAttachToContext.
     */
    public interface OnKnowledgeFragmentListener {
        void onKnowledgeGoBack();
        void onKnowledgeSelected(KnowledgeChildRealm knowledge);
        void onKnowledgeCancel();
    }

    /**
     * Value of the "all" row, told apart from KnowledgeQuotaRealm rows by its type.
     */
    public class AllEntity {
        private String name;

        public AllEntity(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }
    }
}
