/*
 * Lets the user pick between one and five knowledge points from a tree and returns them to the
 * calling screen. getIntent packs the course, period, an optional earlier tree and an optional
 * earlier selection. onCreate either reuses that tree or builds a new one from KnowledgeCache,
 * then hands it to a TreeView. The check listener keeps selectedKnowledge in step with each node's
 * isSelected flag. Confirming returns both the tree and the list under the same keys getIntent
 * reads, so a caller can pass them straight back in.
 */
package com.nd.slp.faq

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.databinding.DataBindingUtil
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import com.nd.app.factory.slp.teacher.R
import com.nd.sdp.slp.datastore.cache.KnowledgeCache
import com.nd.sdp.slp.datastore.knowledge.KnowledgeChildRealm
import com.nd.sdp.slp.datastore.knowledge.KnowledgeRealm
import com.nd.sdp.slp.sdk.binding.BaseBindingActivity
import com.nd.sdp.slp.sdk.binding.vm.CommonTitleBar
import com.nd.slp.faq.databinding.SlpFaqSelectKnowledgeActivityBinding
import com.nd.slp.faq.knowledge.KnowledgeNodeFactory
import com.nd.slp.faq.knowledge.KnowledgeTreeNodeView
import com.nd.slp.faq.knowledge.SimpleKnowledgeData
import com.nd.slp.widget.treeview.TreeNode
import com.nd.slp.widget.treeview.TreeView
import com.nd.smartcan.appfactory.utils.StatusBarUtils

class FaqSelectKnowledgeActivity : BaseBindingActivity() {

    companion object {
        private const val TAG = "FaqSelectKnowledge"
        /**
         * Both limits apply to selectedKnowledge.size: once while checking nodes and again on
         * confirm.
         */
        private const val UPPER_LIMIT = 5
        private const val LOWER_LIMIT = 1

        const val INTENT_KEY_COURSE = "course"
        const val INTENT_KEY_EDU_PERIOD = "edu_period"
        const val INTENT_KEY_ROOT_NODE = "root_node"
        const val INTENT_KEY_SELECTED_KNOWLEDGE = "selected_knowledge"

        /**
         * The two trailing parameters default to null, and JvmOverloads gives Java callers
         * overloads without them. A null tree or selection is left out of the bundle, so
         * onCreate's hasExtra checks build a fresh tree or start with an empty selection.
         */
        @JvmOverloads
        @JvmStatic
        fun getIntent(context: Context,
                      course: String,
                      eduPeriod: String,
                      lastTreeNode: TreeNode?= null,
                      selectedData: List<SimpleKnowledgeData>?= null): Intent {
            val bundle = Bundle()
            bundle.putString(INTENT_KEY_COURSE, course)
            bundle.putString(INTENT_KEY_EDU_PERIOD, eduPeriod)
            lastTreeNode?.run { bundle.putSerializable(INTENT_KEY_ROOT_NODE, lastTreeNode)}
            selectedData?.run { bundle.putParcelableArrayList(INTENT_KEY_SELECTED_KNOWLEDGE, selectedData as ArrayList<SimpleKnowledgeData>)}
            val intent = Intent(context, FaqSelectKnowledgeActivity::class.java)
            intent.putExtras(bundle)
            return intent
        }
    }

    private lateinit var course: String
    private lateinit var eduPeriod: String

    private lateinit var treeView: TreeView

    private lateinit var rootNode: TreeNode

    /**
     * The first access calls setContentView, so it must happen in onCreate before titleViewStub or
     * treeContainer is used.
     */
    private val mBinding by lazy {
        DataBindingUtil.setContentView<SlpFaqSelectKnowledgeActivityBinding>(this, R.layout.slp_faq_select_knowledge_activity)
    }

    /**
     * Mirrors the nodes whose isSelected is true and is the list sent back on confirm.
     */
    private val selectedKnowledge = ArrayList<SimpleKnowledgeData>()

    private lateinit var titleBar: CommonTitleBar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setDefaultWindowStatusBarColor(this)
        mBinding.run {
            setActivity(this@FaqSelectKnowledgeActivity)
        }

        titleBar = CommonTitleBar(resources, R.string.slp_faq_plus_knowledge).apply {
            setRightText(getString(R.string.slp_confirm))
        }
        setTitleBar(mBinding.titleViewStub, titleBar)

        course = intent.getStringExtra(INTENT_KEY_COURSE)
        eduPeriod = intent.getStringExtra(INTENT_KEY_EDU_PERIOD)

        // The list is filled only from the intent, so it starts empty when no earlier selection
        // was passed.
        if (intent.hasExtra(INTENT_KEY_SELECTED_KNOWLEDGE)) {
            selectedKnowledge.clear()
            val tmpData = intent.getParcelableArrayListExtra<SimpleKnowledgeData>(INTENT_KEY_SELECTED_KNOWLEDGE)
            selectedKnowledge.addAll(tmpData)
        }

        // 尽可能重用前一个整理好的树
        if (intent.hasExtra(INTENT_KEY_ROOT_NODE)) {
            rootNode = intent.getSerializableExtra(INTENT_KEY_ROOT_NODE) as TreeNode
        } else {
            rootNode = TreeNode.root()
            // A null result from the cache leaves rootNode with no children, so the tree view
            // shows nothing.
            val knowledgeRealm = KnowledgeCache.getKnowledge(course, eduPeriod, "2011")
            knowledgeRealm?.run {
                buildTree(knowledgeRealm)
            }
        }

        val listener = object : KnowledgeTreeNodeView.OnItemCheckListener {
            // isSelected has already changed when this runs. The size check counts earlier
            // selections only: with five already chosen, checking a sixth node clears its flag
            // again and redraws the tree instead of adding it.
            override fun onCheckListener(treeNode: TreeNode) {
                treeNode.run {
                    if (this.isSelected) {
                        if (selectedKnowledge.size >= UPPER_LIMIT) {
                            showToast(R.string.slp_faq_plus_knowledge_upper_limit_tips)
                            this.isSelected = false
                            treeView.refreshTreeView()
                        } else {
                            // Items are matched with contains and remove, so adding and unchecking
                            // depend on SimpleKnowledgeData equality.
                            if (!selectedKnowledge.contains(this.value as SimpleKnowledgeData)) {
                                selectedKnowledge.add(this.value as SimpleKnowledgeData)
                            } else {
                                Log.e(TAG, "不应该有重复的treeNode，如果进入此分支，代码可能有BUG！")
                            }
                        }
                    } else {
                        val removeResult = selectedKnowledge.remove(this.value as SimpleKnowledgeData)
                        if (!removeResult) {
                            Log.e(TAG, "remove treeNode时返回false，如果进入此分支，代码可能有BUG！")
                        }
                    }
                }

            }
        }

        val factory = KnowledgeNodeFactory(listener)

        // The factory carries the listener, so nodes created by this TreeView report their check
        // changes to it.
        treeView = TreeView(rootNode, this, factory)

        treeView.view.run {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }

        mBinding.run {
            treeContainer.addView(treeView.view)
        }
    }

    /**
     * Turns each top-level child of the knowledge record into a level-0 node. The overload below
     * handles deeper levels.
     */
    private fun buildTree(knowledgeRealm: KnowledgeRealm) {
        knowledgeRealm.children.forEach { childRealm ->
            val level0Node = TreeNode(SimpleKnowledgeData(childRealm.code, childRealm.name, childRealm.knowledgeType)).apply {
                level = 0
            }
            if (childRealm.children.isNotEmpty()) {
                buildTree(childRealm, level0Node)
            }
            rootNode.addChild(level0Node)
        }
    }

    /**
     * Sets each child's level to the parent's level plus one, so a node under a level-0 node gets
     * level 1 and its child gets level 2. A node's subtree is built before the node is attached to
     * its parent.
     */
    private fun buildTree(children: KnowledgeChildRealm, node: TreeNode) {
        children.children.forEach { childRealm ->
            val level1Node = TreeNode(SimpleKnowledgeData(childRealm.code, childRealm.name, childRealm.knowledgeType)).apply {
                level = node.level + 1
            }
            if (childRealm.children.isNotEmpty()) {
                buildTree(childRealm, level1Node)
            }
            node.addChild(level1Node)
        }
    }

    /**
     * Counts below one or above five show a toast and keep the screen open. Otherwise the result
     * carries the whole tree, including each node's selected state, plus the list.
     */
    override fun onClickTitleRight(view: View?) {
        if (selectedKnowledge.size < LOWER_LIMIT) {
            showToast(R.string.slp_faq_plus_knowledge_lower_limit_tips)
        } else if (selectedKnowledge.size > UPPER_LIMIT) {
            showToast(R.string.slp_faq_plus_knowledge_upper_limit_tips)
        } else {
            val data = Bundle()
            data.putSerializable(INTENT_KEY_ROOT_NODE, rootNode)
            data.putParcelableArrayList(INTENT_KEY_SELECTED_KNOWLEDGE, selectedKnowledge)
            val intent = Intent()
            intent.putExtras(data)
            setResult(Activity.RESULT_OK, intent)
            finish()
        }
    }

    /**
     * Does not call super and returns RESULT_CANCELED with no data, so leaving this way discards
     * any changes.
     */
    override fun onBackPressed() {
        setResult(Activity.RESULT_CANCELED)
        finish()
    }
}
