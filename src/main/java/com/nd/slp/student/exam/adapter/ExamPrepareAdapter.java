/*
 * RecyclerView adapter in which each row inflates slp_exam_prepare_item through data binding. The
 * binding gets the adapter itself once, as the adapter variable, when the row is created, and gets
 * the position's ExamPrepareItemModel as model on every bind. The data list is held by reference,
 * so a caller that changes it must notify the adapter.
 */
package com.nd.slp.student.exam.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.student.exam.BR;
import com.nd.slp.student.exam.vm.ExamPrepareItemModel;

import java.util.List;

/**
 * The parts of the paper before an exam starts: one bound row a part (title and question count).
 */
public class ExamPrepareAdapter extends RecyclerView.Adapter<ExamPrepareAdapter.ViewHolder> {
    private final List<ExamPrepareItemModel> mData;

    public ExamPrepareAdapter(List<ExamPrepareItemModel> data) {
        mData = data;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.slp_exam_prepare_item, parent, false);
        binding.setVariable(BR.adapter, this);
        return new ViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.binding.setVariable(BR.model, mData.get(position));
        // Applies the new model at once instead of on the next frame, so a recycled row does not
        // show the previous item while it is measured.
        holder.binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ViewDataBinding binding;

        ViewHolder(ViewDataBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
