/*
 * Lists students in a RecyclerView using the slp_res_student_detail binding layout and toggles a
 * student's selection when its row is clicked. Each row gets both its student and this adapter as
 * binding variables, so the layout can call onItemClick. After a toggle, every student in every
 * class of the class list is checked, and the fragment's Model is marked selected if at least one
 * is.
 */
package com.nd.slp.res.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.res.BR;
import com.nd.slp.res.fragment.ResCenterSelectStudentFragment;
import com.nd.slp.res.vm.ResClassItemModel;
import com.nd.slp.res.vm.ResStudentItemModel;

import java.util.ArrayList;
import java.util.List;

public class ResStudentDetailAdapter extends RecyclerView.Adapter<ResStudentDetailAdapter.ViewHolder> {
	private List<ResStudentItemModel> data = null;
	private ResCenterSelectStudentFragment.Model model;
	/**
	 * Every class passed in, not only the students shown here; the selection check after a click
	 * runs over all of them.
	 */
	private List<ResClassItemModel> mClassData;

	public class ViewHolder extends RecyclerView.ViewHolder {
		private ViewDataBinding binding;
		public ViewHolder(View v) {
			super(v);
		}

		public void setBinding(ViewDataBinding binding) {
			this.binding = binding;
		}

		public ViewDataBinding getBinding() {
			return binding;
		}
	}

	public ResStudentDetailAdapter(List<ResStudentItemModel> data, ResCenterSelectStudentFragment.Model model, List<ResClassItemModel> mClassData) {
		this.data = data;
		this.model = model;
		this.mClassData = mClassData;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		ViewDataBinding binding = DataBindingUtil
				.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.slp_res_student_detail, viewGroup, false);
		ViewHolder holder = new ViewHolder(binding.getRoot());
		holder.setBinding(binding);
		return holder;
	}

	@Override
	public void onBindViewHolder(ViewHolder viewHolder, final int i) {
		final ResStudentItemModel model = data.get(i);
		viewHolder.binding.setVariable(BR.model, model);
		// Passing the adapter lets the row's layout send clicks to onItemClick.
		viewHolder.binding.setVariable(BR.adapter,this);

	}

	@Override
	public final int getItemCount() {
		return data.size();
	}

	public void onItemClick(View v,ResStudentItemModel model){
		if (model.isSelected()){
			model.setSelected(false);
		}else {
			model.setSelected(true);
		}
		// Makes views bound to this student redraw with the new selection state.
		model.notifyChange();

		// Ids are gathered only to be counted; for example, two selected students in one class and
		// none elsewhere give a size of 2, so the fragment model becomes selected.
		final ArrayList<String> stuList = new ArrayList<>();

		for (int i=0;i<mClassData.size();i++){
			for (int j=0;j<mClassData.get(i).getStudents().size();j++){
				if (mClassData.get(i).getStudents().get(j).isSelected()){
					stuList.add(mClassData.get(i).getStudents().get(j).getStudent_id());
				}
			}
		}

		if (stuList.size()!=0){
			this.model.setSelected(true);
		}else {
			this.model.setSelected(false);
		}

	}

}
