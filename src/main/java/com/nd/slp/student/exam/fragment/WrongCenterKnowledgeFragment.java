/*
 * Shows the cached knowledge hierarchy for one course and education period as an expandable tree,
 * and reports the user's pick back to the host. When the view is created, the fragment reads the
 * knowledge from KnowledgeCache and turns its children into TreeNode levels 0 to 2, with quota
 * (learning goal) leaves at level 3. It then hands the tree to a TreeView, whose RecyclerView is
 * added to the layout, and TreeViewFactory picks a row binder for each level. The knowledge and
 * quota codes passed at creation decide which row starts selected. Picking a quota row trims the
 * parent knowledge's quota list to that choice and passes the knowledge to
 * OnKnowledgeFragmentListener, which the host must implement.
 */
package com.nd.slp.student.exam.fragment;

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
import com.nd.slp.student.exam.databinding.SlpFragmentWrongCenterKnowledgeBinding;
import com.nd.slp.student.exam.widget.nodeview.BaseNodeViewBinder;
import com.nd.slp.student.exam.widget.nodeview.BaseNodeViewFactory;
import com.nd.slp.student.exam.widget.nodeview.ChildChildKnowledgeView;
import com.nd.slp.student.exam.widget.nodeview.ChildKnowledgeView;
import com.nd.slp.student.exam.widget.nodeview.QuotasView;
import com.nd.slp.student.exam.widget.nodeview.RootKnowledgeView;
import com.nd.slp.student.exam.widget.nodeview.TreeNode;
import com.nd.slp.student.exam.widget.nodeview.TreeView;

import io.realm.RealmList;

import java.util.List;

import rx.subscriptions.CompositeSubscription;

public class WrongCenterKnowledgeFragment extends BaseBindingFragment {
    /**
     * Bundle keys for the four creation arguments; newInstance writes them and onCreate reads them
     * back with the same keys, so both sides must change together.
     */
    private static final String ARG_COURSE_CODE = "course_code";
    private static final String ARG_EDU_PERIOD = "edu_period";
    private static final String ARG_SELECT_QUOATS_CODE = "select_quoats_code";
    private static final String ARG_SELECT_KNOWLEDGE_CODE = "select_knowledge_code";

    private String mCourseCode;
    private String mEduPeriod;
    /**
     * Preselection codes: a quota row starts selected only under the knowledge node whose code
     * equals mKnowledgeCode, and mQuotaCode names the quota, with an empty value meaning the "all"
     * row.
     */
    private String mQuotaCode;
    private String mKnowledgeCode;

    private Context mContext;
    private SlpFragmentWrongCenterKnowledgeBinding mBinding;
    private OnKnowledgeFragmentListener mListener;

    private CompositeSubscription mCompositeSubscription;
    private final CommonLoadingState mCommonLoadingState = new CommonLoadingState();

    private TreeNode mTreeNode;
    private TreeView mTreeView;
    private RecyclerView mRecyclerView;

    /**
     * Use this factory rather than the constructor so the arguments survive fragment recreation
     * through setArguments.
     */
    public static WrongCenterKnowledgeFragment newInstance(String courseCode, String eduPeriod, String quotasCode
            , String knowledgeCode) {
        WrongCenterKnowledgeFragment fragment = new WrongCenterKnowledgeFragment();
        Bundle args = new Bundle();
        args.putString(ARG_COURSE_CODE, courseCode);
        args.putString(ARG_EDU_PERIOD, eduPeriod);
        args.putString(ARG_SELECT_QUOATS_CODE, quotasCode);
        args.putString(ARG_SELECT_KNOWLEDGE_CODE, knowledgeCode);
        fragment.setArguments(args);
        return fragment;
    }

    public WrongCenterKnowledgeFragment() {
        // Required empty public constructor
    }

    @Override
    protected void onAttachToContext(Context context) {
        mContext = context;
        if (context instanceof OnKnowledgeFragmentListener) {
            mListener = (OnKnowledgeFragmentListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnKnowledgeFragmentListener");
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the four codes stay null, so the cache lookup gets null keys and no
        // row can match the preselection codes.
        if (getArguments() != null) {
            mCourseCode = getArguments().getString(ARG_COURSE_CODE);
            mEduPeriod = getArguments().getString(ARG_EDU_PERIOD);
            mQuotaCode = getArguments().getString(ARG_SELECT_QUOATS_CODE);
            mKnowledgeCode = getArguments().getString(ARG_SELECT_KNOWLEDGE_CODE);
        }
    }

    /**
     * The binding is inflated only once and kept across view recreation; each call puts the state
     * into LOADING and then fills the tree synchronously, and that step moves it to FINISHED or
     * EMPTY.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if(mCompositeSubscription == null || mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription = new CompositeSubscription();
        }

        if(mBinding == null) {
            mBinding = DataBindingUtil.inflate(inflater, R.layout.slp_fragment_wrong_center_knowledge, container, false);
            mBinding.setFragment(this);
        }

        mBinding.setLoadingState(mCommonLoadingState);
        setState(mBinding.stateViewStub, mCommonLoadingState);
        mBinding.swipeRefreshLayout.setOnRefreshListener(() -> {
        });

        mCommonLoadingState.setState(CommonLoadingState.State.LOADING);
        getTags(mCourseCode, mEduPeriod);
        return mBinding.getRoot();
    }

    /**
     * Looks up the knowledge tree for the course and period, with a fixed third key, and builds
     * the view from whatever the cache returns, which may be null.
     */
    private void getTags(String courseCode, String eduPeriod) {
        KnowledgeRealm tags = KnowledgeCache.getKnowledge(courseCode, eduPeriod, "2011");
        setViewModel(tags);
    }

    private void setViewModel(KnowledgeRealm tags) {
        // A missing result and a result with no children both end in the EMPTY state, and no tree
        // view is created.
        if(tags != null && !tags.getChildren().isEmpty()) {
            mTreeNode = TreeNode.root();
            mTreeNode.setLevel(0);
            mTreeNode.setExpanded(true);

            buildKnowledge(mTreeNode, mTreeNode.getLevel(), tags.getChildren());
            // Tree nodes must be fully built before the TreeView is created from mTreeNode; the
            // RecyclerView it exposes is kept so the quota click handler can refresh it.
            ViewGroup viewGroup = (ViewGroup) mBinding.getRoot().findViewById(R.id.treeview_container);
            TreeView treeView = new TreeView(mTreeNode, mContext, new TreeViewFactory());
            mTreeView = treeView;
            mRecyclerView = (RecyclerView) treeView.getView();
            mRecyclerView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            viewGroup.addView(mRecyclerView);
            mCommonLoadingState.setState(CommonLoadingState.State.FINISHED);
        } else {
            mCommonLoadingState.setState(CommonLoadingState.State.EMPTY);
        }
    }

    /**
     * Builds the tree depth-first from the root: the root's direct children get level 0, their
     * children level 1, and so on, so a path root → A → B → C gives A level 0, B level 1 and C
     * level 2; each node's subtree is built before the node is added to its parent.
     */
    private void buildKnowledge(TreeNode treeNode, int level, List<KnowledgeChildRealm> knowledgeChildRealmList) {
        for (KnowledgeChildRealm knowledgeChildRealm : knowledgeChildRealmList) {
            TreeNode node = new TreeNode(knowledgeChildRealm);
            node.setLevel(level);
            // Levels 0 and 1 start expanded, so level-2 nodes are visible at first while their
            // quota rows stay folded.
            if(level < 2) {
                node.setExpanded(true);
            }
            if(!knowledgeChildRealm.getChildren().isEmpty() && knowledgeChildRealm.getChildren().size() > 0) {
                buildKnowledge(node, level + 1, knowledgeChildRealm.getChildren());
            }

            // Quota rows hang only under level-2 nodes, and their level is fixed at 3 because
            // TreeViewFactory binds level 3 to QuotasView.
            if(level == 2 && !knowledgeChildRealm.getQuotas().isEmpty() && knowledgeChildRealm.getQuotas().size() > 0) {
                buildQuotas(node, 3, knowledgeChildRealm.getQuotas());
            }
            treeNode.addChild(node);
        }
    }

    /**
     * Under a level-2 knowledge node, adds a title row, an "all" row holding an AllEntity, and one
     * row per quota, all at level 3. Any other level adds nothing.
     */
    private void buildQuotas(TreeNode treeNode, int level, List<KnowledgeQuotaRealm> quotaRealmList) {
        if(level == 3) {
            KnowledgeChildRealm realm = (KnowledgeChildRealm) treeNode.getValue();
            TreeNode quotaTitle = new TreeNode("学习目标");
            quotaTitle.setLevel(level);
            quotaTitle.setExpanded(false);
            treeNode.addChild(quotaTitle);
            //全部选项
            AllEntity allEntity = new AllEntity("全部");
            TreeNode quotaAllNode = new TreeNode(allEntity);
            quotaAllNode.setLevel(level);
            quotaAllNode.setExpanded(false);
            treeNode.addChild(quotaAllNode);

            // For the preselected knowledge, the node and its ancestors are expanded; an empty
            // quota code selects the "all" row, and otherwise the loop below selects the quota
            // whose code matches.
            if(realm.getCode().equals(mKnowledgeCode)) {
                expandNode(treeNode);
                if(TextUtils.isEmpty(mQuotaCode)) {
                    quotaAllNode.setSelected(true);
                }
            }


            //学习目标选项
            for (KnowledgeQuotaRealm quota : quotaRealmList) {
                TreeNode node = new TreeNode(quota);
                node.setLevel(level);
                node.setExpanded(false);
                if(realm.getCode().equals(mKnowledgeCode) && !TextUtils.isEmpty(mQuotaCode) &&
                        mQuotaCode.equals(quota.getCode())) {
                    node.setSelected(true);
                }
                treeNode.addChild(node);
            }
        }
    }

    /**
     * Expands the node, then follows getParent() upward and expands each node until the parent is
     * null.
     */
    private void expandNode(TreeNode treeNode) {
        treeNode.setExpanded(true);
        TreeNode parentNode = treeNode.getParent();
        if(parentNode != null) {
            expandNode(parentNode);
        }
    }


    /**
     * Value of the "all" row, so the click handler can tell it apart from a KnowledgeQuotaRealm
     * row.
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

    /**
     * Maps a node's level to its row binder: 0 root knowledge, 1 child, 2 grandchild, 3 quota
     * rows, which also get the fragment's click listener; any other level gets null.
     */
    public class TreeViewFactory extends BaseNodeViewFactory {


        public TreeViewFactory() {
        }

        @Override
        public BaseNodeViewBinder getNodeViewBinder(View view, int level) {
            BaseNodeViewBinder viewBinder = null;
            if (level == 0) {
                viewBinder = new RootKnowledgeView(view);
            } else if (level == 1) {
                viewBinder = new ChildKnowledgeView(view);
            } else if (level == 2) {
                viewBinder = new ChildChildKnowledgeView(view);
            } else if (level == 3) {
                viewBinder = new QuotasView(view, mOnQuotasItemListener);
            }
            return viewBinder;
        }
    }

    /**
     * Click handlers referenced through mBinding.setFragment(this); they do nothing while no
     * listener is attached.
     */
    public void onClickKnowledgeGoBack(View view) {
        if(null != mListener) {
            mListener.onKnowledgeGoBack();
        }
    }

    public void onClickKnowledgeCancel(View view) {
        if(null != mListener) {
            mListener.onKnowledgeCancel();
        }
    }

    /**
     * Callbacks to the host: cancel, go back, or a chosen knowledge whose quota list has already
     * been narrowed to the selection.
     */
    public interface OnKnowledgeFragmentListener {
        void onKnowledgeCancel();
        void onKnowledgeSelected(KnowledgeChildRealm knowledgeChildRealm);
        void onKnowledgeGoBack();
    }

    /**
     * Called when a level-3 row is chosen; the row's parent is expected to be the level-2 node
     * holding a KnowledgeChildRealm, as buildQuotas arranges.
     */
    private OnQuotasItemClickListener mOnQuotasItemListener = new OnQuotasItemClickListener() {
        @Override
        public void onSelected(TreeNode treeNode) {
            // Refreshes all rows so the changed selection marks are redrawn.
            mRecyclerView.getAdapter().notifyDataSetChanged();
            Object value = treeNode.getValue();
            TreeNode parentNode = treeNode.getParent();//知识点childNode
            KnowledgeChildRealm knowledge = (KnowledgeChildRealm) parentNode.getValue();

            // A quota row replaces the knowledge's quotas with a one-item list holding that quota,
            // while the "all" row sets an empty list; the passed-on knowledge object itself is
            // modified.
            if(value instanceof KnowledgeQuotaRealm) {
                //Selected a quota item
                KnowledgeQuotaRealm quotas = (KnowledgeQuotaRealm) treeNode.getValue();
                RealmList<KnowledgeQuotaRealm> quotasList = new RealmList<>();
                quotasList.add(quotas);
                knowledge.setQuotas(quotasList);
            } else {//选择了 AllEntity, 全部选项
                knowledge.setQuotas(new RealmList<>());
            }

            if(null != mListener) {
                mListener.onKnowledgeSelected(knowledge);
            }
        }
    };

    public interface OnQuotasItemClickListener {
        void onSelected(TreeNode mTreeNode);
    }

    @Override
    public void onDestroyView() {
        if(mCompositeSubscription != null && !mCompositeSubscription.isUnsubscribed()) {
            mCompositeSubscription.unsubscribe();
        }
        super.onDestroyView();
    }
}
