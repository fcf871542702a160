/*
 * Binds one row of the knowledge-point tree. The constructor finds the arrow, name and checkbox
 * views and indents the row by 16 dp per level. bindView then fills these views from the node's
 * SimpleKnowledgeData. Parent rows show an arrow that is rotated 90 degrees when expanded, and
 * leaf rows show a checkbox only when their type is core_concept. Selection changes go to the
 * OnItemCheckListener, and toggling animates the arrow.
 */
package com.nd.slp.faq.knowledge

import android.content.Context
import android.support.v7.widget.AppCompatCheckBox
import android.support.v7.widget.AppCompatImageView
import android.util.Log
import android.view.View
import android.widget.TextView
import com.nd.app.factory.slp.teacher.R
import com.nd.slp.widget.treeview.TreeNode
import com.nd.slp.widget.treeview.base.CheckableNodeViewBinder

/**
 * 描述：知识点树型结构对应的ViewBinder
 */

class KnowledgeTreeNodeView(knowledgeItemView: View,
                            level: Int,
                            val listener: OnItemCheckListener) : CheckableNodeViewBinder(knowledgeItemView) {
  private var nodeArrow: AppCompatImageView? = null
  private var nodeName: TextView? = null
  private var nodeCheckBox: AppCompatCheckBox? = null

  init {
    // Views are looked up only when the item view already has layout params; otherwise the three
    // view fields stay null.
    if (itemView.layoutParams != null) {
      nodeArrow = knowledgeItemView.findViewById<View>(R.id.node_arrow) as AppCompatImageView
      nodeName = knowledgeItemView.findViewById<View>(R.id.node_name) as TextView
      nodeCheckBox = knowledgeItemView.findViewById<View>(R.id.node_checkbox) as AppCompatCheckBox
      //左边距占位，用于实现层级效果
      val nodeLeftSpace = knowledgeItemView.findViewById<View>(R.id.node_left_space)
      // The indent grows linearly with depth. At density 2.0, dp2px returns 32.5, which truncates
      // to 32 px, so level 3 gets 96 px.
      nodeLeftSpace.layoutParams.width = dp2px(knowledgeItemView.context, 16).toInt() * level
    }
  }

  override fun getCheckableViewId(): Int {
    return R.id.node_checkbox
  }

  override fun getLayoutId(): Int {
    //返回对应节点的布局文件
    return R.layout.slp_faq_knowledge_tree_item
  }

  override fun bindView(treeNode: TreeNode) {
    //获取当前节点数据
    val knowledgeName = treeNode.value as SimpleKnowledgeData
    nodeName!!.text = knowledgeName.name
    //按展开状态设置角标旋转角度
    nodeArrow!!.rotation = (if (treeNode.isExpanded) 90 else 0).toFloat()
    //有孩子展示marker，无选择框
    if (treeNode.hasChild()) {
      nodeArrow!!.visibility = View.VISIBLE
      nodeCheckBox!!.visibility = View.INVISIBLE
    } else {
      //叶子知识点：只有核心知识点才可选中
      nodeArrow!!.visibility = View.INVISIBLE
      val knowledgeData = treeNode.value as SimpleKnowledgeData
      // The comparison is exact and case-sensitive, so any other type, including an empty one,
      // hides the checkbox.
      if ("core_concept" == knowledgeData.knowledgeType) {
        nodeCheckBox!!.visibility = View.VISIBLE
      } else {
        nodeCheckBox!!.visibility = View.INVISIBLE
      }
    }
  }

  override fun onNodeSelectedChanged(treeNode: TreeNode, selected: Boolean) {
    // The listener receives only the node, not the new selected state, which is only logged.
    listener.onCheckListener(treeNode)
    Log.d(TAG, "treeNode=${(treeNode.value as SimpleKnowledgeData).name} selected = $selected")
  }

  override fun onNodeToggled(treeNode: TreeNode?, expand: Boolean) {
    nodeArrow!!.animate().rotation((if (expand) 90 else 0).toFloat()).setDuration(200).start()
  }

  companion object {
    fun dp2px(context: Context, dp: Int): Float {
      val scale = context.resources.displayMetrics.density
      // Adding 0.5 makes callers that truncate with toInt() round to the nearest pixel: 16 dp at
      // density 1.5 gives 24.5, which becomes 24.
      return dp * scale + 0.5f
    }

    const val TAG = "KnowledgeTreeNodeView"
  }

  interface OnItemCheckListener {
    fun onCheckListener(treeNode: TreeNode)
  }
}
