/*
 * Lists term exam items through RecyclerViewExtAdapter's "real" view holder hooks, which use a
 * single view type. Each row's binding receives the adapter as its "adapter" variable when the row
 * is created, and that row's ExamItemModel as its "model" variable on every bind. onClickItem
 * forwards a view and its model to the registered listener, and does nothing if no listener is
 * set.
 */
package com.nd.slp.student.exam.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app2m.widget.recyclerview.RecyclerViewExtAdapter;
import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.student.exam.BR;
import com.nd.slp.student.exam.vm.ExamItemModel;

import java.util.List;

public class TermExamAdapter extends
		RecyclerViewExtAdapter<TermExamAdapter.ViewHolder> {

	/**
	 * The caller's list is kept by reference, so the caller's changes appear once the adapter is
	 * notified.
	 */
	private final List<ExamItemModel> mData;
	private OnItemClickListener mOnItemClickListener;

	public TermExamAdapter(List<ExamItemModel> data) {
		mData = data;
	}

	@Override
	public RecyclerView.ViewHolder onCreateRealViewHolder(ViewGroup parent,
			int viewType) {
		ViewDataBinding binding = DataBindingUtil.inflate(
				LayoutInflater.from(parent.getContext()),
				R.layout.slp_term_exam_item, parent, false);
		// The adapter is the same for every row, so it is bound once per holder; only the model
		// changes on each bind.
		binding.setVariable(BR.adapter, this);
		ViewHolder holder = new ViewHolder(binding.getRoot());
		holder.setBinding(binding);
		return holder;
	}

	@Override
	public void onBindRealViewHolder(ViewHolder holder, int position) {
		holder.binding.setVariable(BR.model, mData.get(position));
	}

	@Override
	public int getRealItemCount() {
		return mData.size();
	}

	@Override
	public int getRealItemViewType(int position) {
		// Every row uses the same layout, so there is one view type.
		return 0;
	}

	public void onClickItem(View view, ExamItemModel model) {
		if (mOnItemClickListener != null)
			mOnItemClickListener.onItemClick(view, model);
	}

	public void setOnItemClickListener(OnItemClickListener l) {
		mOnItemClickListener = l;
	}

	public interface OnItemClickListener {
		void onItemClick(View view, ExamItemModel model);
	}

	class ViewHolder extends RecyclerView.ViewHolder {
		private ViewDataBinding binding;

		public ViewHolder(View itemView) {
			super(itemView);
		}

		public void setBinding(ViewDataBinding binding) {
			this.binding = binding;
		};

		public ViewDataBinding getBinding() {
			return binding;
		};
	}
}
