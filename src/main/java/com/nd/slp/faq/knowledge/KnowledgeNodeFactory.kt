/*
 * Builds a KnowledgeTreeNodeView for each tree row, passing the row's view, its depth level and
 * the shared check listener.
 */
package com.nd.slp.faq.knowledge

import android.view.View
import com.nd.slp.widget.treeview.base.BaseNodeViewBinder
import com.nd.slp.widget.treeview.base.BaseNodeViewFactory

class KnowledgeNodeFactory(val listener: KnowledgeTreeNodeView.OnItemCheckListener) : BaseNodeViewFactory() {
  override fun getNodeViewBinder(view: View, level: Int): BaseNodeViewBinder {
    return KnowledgeTreeNodeView(view, level, listener)
  }
}
