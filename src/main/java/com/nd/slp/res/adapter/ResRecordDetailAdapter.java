/*
 * Shows a list of UserProgressModel entries in a RecyclerView, one row per entry. Each row is
 * inflated from the slp_res_record_detail data-binding layout and gets its entry as the layout's
 * model variable. The list given to the constructor is kept by reference and read on every bind
 * and count.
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
import com.nd.slp.res.vm.UserProgressModel;

import java.util.List;

public class ResRecordDetailAdapter extends RecyclerView.Adapter<ResRecordDetailAdapter.ViewHolder> {
	private List<UserProgressModel> data = null;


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

	public ResRecordDetailAdapter(List<UserProgressModel> data) {
		this.data = data;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
		ViewDataBinding binding = DataBindingUtil
				.inflate(LayoutInflater.from(viewGroup.getContext()), R.layout.slp_res_record_detail, viewGroup, false);
		ViewHolder holder = new ViewHolder(binding.getRoot());
		holder.setBinding(binding);

		return holder;
	}

	@Override
	public void onBindViewHolder(ViewHolder viewHolder, final int i) {
		final UserProgressModel model = data.get(i);
		// The row layout reads everything from the model variable, so rebinding a recycled holder
		// only swaps which entry it shows.
		viewHolder.binding.setVariable(BR.model, model);

	}

	@Override
	public final int getItemCount() {
		// The count is read live from the shared list, so changes to it show only after the view
		// is notified.
		return data.size();
	}
}
