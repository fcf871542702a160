/*
 * Lists recommendation records, binding each record model and this adapter into the row layout.
 * Clicking a row opens that record's detail screen.
 */
package com.nd.slp.res.adapter;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.res.BR;
import com.nd.slp.res.ResRecommendRecordDetailActivity;
import com.nd.slp.res.vm.ResRecommendRecordItemModel;

import java.io.Serializable;
import java.util.List;

public class ResRecommendRecordAdapter
		extends RecyclerView.Adapter<ResRecommendRecordAdapter.ViewHolder> {
	private List<ResRecommendRecordItemModel> data = null;

	public ResRecommendRecordAdapter(List<ResRecommendRecordItemModel> data) {
		this.data = data;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
		ViewDataBinding binding = DataBindingUtil.inflate(
				LayoutInflater.from(viewGroup.getContext()), R.layout.slp_res_item_recommend_record,
				viewGroup, false);
		final ViewHolder holder = new ViewHolder(binding.getRoot());
		holder.setBinding(binding);
		return holder;
	}

	@Override
	public void onBindViewHolder(ViewHolder viewHolder, final int position) {
		ResRecommendRecordItemModel model = data.get(position);
		viewHolder.getBinding().setVariable(BR.model, model);
		viewHolder.getBinding().setVariable(BR.adapter, this);
	}

	@Override
	public final int getItemCount() {
		return data.size();
	}

	/**
	 * The detail intent carries the recommend id as a decimal string and the record's date. The
	 * resource list goes under the resInfos extra and must be Serializable at runtime, or the cast
	 * throws.
	 */
	public void onItemClick(View v, final ResRecommendRecordItemModel model) {
		Intent intent = ResRecommendRecordDetailActivity.getIntent(
				v.getContext(), Long.toString(model.getRecommendId()), model.getDate());
		intent.putExtra("resInfos", (Serializable) model.getResources());
		v.getContext().startActivity(intent);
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
