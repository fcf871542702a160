/*
 * Shows a list of QomPhysicalItemModel rows through data binding and passes row clicks on to an
 * optional listener. Each row's layout is inflated with this adapter bound as a variable, and each
 * bind then sets the row's model. The layout calls onClickItem, which forwards to
 * onItemClickListener. The list is read by reference, so the owner changes it and then calls the
 * adapter's notify methods.
 */
package com.nd.slp.student.exam.adapter

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.app2m.widget.recyclerview.RecyclerViewExtAdapter
import com.nd.app.factory.slp.teacher.R
import com.nd.slp.student.exam.BR
import com.nd.slp.student.exam.vm.QomPhysicalItemModel

class QomPhysicalAdapter(private val data: List<QomPhysicalItemModel>)
    : RecyclerViewExtAdapter<QomPhysicalAdapter.ViewHolder>() {

    /**
     * While this is null, row clicks are ignored.
     */
    var onItemClickListener: OnItemClickListener? = null

    /**
     * Every position gets its own view type, so a holder is reused only at the position it was
     * made for, and a new holder is created for each distinct position.
     */
    override fun getRealItemViewType(position: Int): Int {
        return position
    }

    override fun getRealItemCount(): Int {
        return data.size
    }

    override fun onCreateRealViewHolder(parent: ViewGroup?, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent?.context),
                R.layout.slp_exam_qom_physical_item, parent, false)
        // Binding the adapter lets the row layout call onClickItem with its own model.
        binding.setVariable(BR.adapter, this)
        val viewHolder = ViewHolder(binding.root)
        viewHolder.binding = binding
        return viewHolder
    }

    override fun onBindRealViewHolder(holder: ViewHolder?, position: Int) {
        holder?.binding
                ?.setVariable(BR.model, data[position])
    }

    fun onClickItem(view: View, model: QomPhysicalItemModel) {
        onItemClickListener?.onItemClick(view, model)
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * This is set in onCreateRealViewHolder right after the holder is built, so it is ready
         * before the first bind.
         */
        lateinit var binding: ViewDataBinding
    }

    interface OnItemClickListener {
        fun onItemClick(view: View, model: QomPhysicalItemModel)
    }

}
