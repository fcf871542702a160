/*
 * Reuses TermExamAdapter with one change: rows come from slp_unit_exam_item. Each row's binding
 * receives this adapter as the adapter variable and is handed to the holder through setBinding
 * before the holder is returned. Everything else is inherited unchanged.
 */
package com.nd.slp.student.exam.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.student.exam.BR;
import com.nd.slp.student.exam.vm.ExamItemModel;

import java.util.List;

/**
 * The exam list of the unit tests: rows in the unit test layout, clicks as in TermExamAdapter.
 */
public class UnitExamAdapter extends TermExamAdapter {

    public UnitExamAdapter(List<ExamItemModel> data) {
        super(data);
    }

    @Override
    public RecyclerView.ViewHolder onCreateRealViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.slp_unit_exam_item, parent, false);
        binding.setVariable(BR.adapter, this);
        ViewHolder holder = new ViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }
}
