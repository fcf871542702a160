/*
 * Lists classes for choosing students. Each class row holds a nested five-column grid of its
 * students, and tapping a class image selects or clears the class and every student in it. After
 * each such change, the selected flag on the shared fragment model is recomputed from all classes,
 * so it stays true while at least one student in any class is chosen. The class list and the
 * fragment model are also handed to every nested student adapter.
 */
package com.nd.slp.res.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.res.BR;
import com.nd.slp.res.fragment.ResCenterSelectStudentFragment;
import com.nd.slp.res.vm.ResClassItemModel;

import java.util.ArrayList;
import java.util.List;

public class ResClassAdapter extends RecyclerView.Adapter<ResClassAdapter.ViewHolder> {
    private List<ResClassItemModel> data = null;
    /**
     * Fragment-level model whose selected flag reflects whether any student in any class is
     * chosen; it is distinct from the per-row model parameters below.
     */
    private ResCenterSelectStudentFragment.Model model;

    public ResClassAdapter(List<ResClassItemModel> data, ResCenterSelectStudentFragment.Model model) {
        this.data = data;
        this.model = model;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
                R.layout.slp_res_item_class, viewGroup, false);
        final ViewHolder holder = new ViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        viewHolder.getBinding().setVariable(BR.model, data.get(position));
        viewHolder.getBinding().setVariable(BR.adapter, this);
        // Each bind builds a new student adapter and grid layout manager for the row's nested
        // list, passing it the fragment model and the full class list.
        ResStudentDetailAdapter studentAdapter = new ResStudentDetailAdapter(data.get(position).getStudents(), model, data);
        RecyclerView view = (RecyclerView) viewHolder.binding.getRoot().findViewById(R.id.myRecyclerViewExt);
        view.setLayoutManager(new GridLayoutManager(viewHolder.binding.getRoot().getContext(), 5));
        view.setAdapter(studentAdapter);
    }

    @Override
    public final int getItemCount() {
        return data.size();
    }

    /**
     * Flips the row's display flag and notifies the model so the bound views update.
     */
    public void onItemClick(View v, ResClassItemModel model) {
        if (model.isDisplay()) {
            model.setDisplay(false);
        } else {
            model.setDisplay(true);
        }
        model.notifyChange();
    }

    /**
     * Sets the class and all its students to the opposite of the class's current selected state.
     */
    public void onImageItemClick(View view, ResClassItemModel model) {
        if (model.isSelected()) {
            model.setSelected(false);
            for (int i = 0; i < model.getStudents().size(); i++) {
                model.getStudents().get(i).setSelected(false);
            }
        } else {
            model.setSelected(true);
            for (int i = 0; i < model.getStudents().size(); i++) {
                model.getStudents().get(i).setSelected(true);
            }
        }

        // Collects ids of selected students across all classes; only the count is used. Example:
        // clearing class A while one student of class B stays selected gives a count of 1, so the
        // fragment model stays selected.
        ArrayList<String> stuList = new ArrayList<String>();
        for (int i = 0; i < data.size(); i++) {
            for (int j = 0; j < data.get(i).getStudents().size(); j++) {
                if (data.get(i).getStudents().get(j).isSelected()) {
                    stuList.add(data.get(i).getStudents().get(j).getStudent_id());
                }
            }
        }
        if (stuList.size() != 0) {
            this.model.setSelected(true);
        } else {
            this.model.setSelected(false);
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding binding;

        public void setBinding(ViewDataBinding binding) {
            this.binding = binding;
        }

        public ViewDataBinding getBinding() {
            return binding;
        }

        public ViewHolder(View v) {
            super(v);

        }
    }
}
