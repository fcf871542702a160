/*
 * Shows a list of TeacherSwitchCourseItemModel rows in a RecyclerView through data binding and
 * passes a tapped row to an optional listener. onCreateViewHolder inflates the item layout and
 * binds the adapter itself as the layout variable adapter, so the layout can call
 * onClickCourseItem. onBindViewHolder sets the row's model as the variable model.
 */
package com.nd.sdp.slp.sdk.binding.adapter

import android.databinding.DataBindingUtil
import android.databinding.ViewDataBinding
import android.support.v7.widget.RecyclerView
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.nd.app.factory.slp.teacher.R
import com.nd.sdp.slp.sdk.binding.BR
import com.nd.sdp.slp.sdk.binding.vm.TeacherSwitchCourseItemModel
import com.nd.slp.sdk.networkx.data.SlpSystemConfig

/**
 * 老师切换班级Adapter
 *
 * @property data List<TeacherSwitchCourseItemModel>
 */
class TeacherSwitchCourseAdapter(val config: SlpSystemConfig,private val data: List<TeacherSwitchCourseItemModel>)
    : RecyclerView.Adapter<TeacherSwitchCourseAdapter.ViewHolder>() {

    /**
     * Null by default, and clicks are then dropped.
     */
    var onItemClickListener:OnItemClickListener? = null
    override fun onCreateViewHolder(parent: ViewGroup?, viewType: Int): ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent?.context),R.layout.slp_sdk_teacher_switch_course_item,parent,false)
        binding.setVariable(BR.adapter,this)
        val viewHolder = ViewHolder(binding.root)
        // binding is lateinit and is set here, before onBindViewHolder ever reads it.
        viewHolder.binding = binding
        return viewHolder
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: ViewHolder?, position: Int) {
        // A null holder is skipped by the safe calls, and position must lie within data.
        holder?.binding?.setVariable(BR.model,data[position])
    }

    fun onClickCourseItem(model: TeacherSwitchCourseItemModel) {
        onItemClickListener?.onItemClick(model)
    }

    class ViewHolder(itemView: View):RecyclerView.ViewHolder(itemView){
        lateinit var binding :ViewDataBinding
    }

    interface OnItemClickListener{
        fun onItemClick(model: TeacherSwitchCourseItemModel)
    }
}
