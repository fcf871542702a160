/*
 * Lists the resources of one recommendation record. Each row shows a resource and a nested
 * vertical list of user progress built by ResRecordDetailAdapter, which the row can show or hide.
 * The play action opens the resource detail screen for that row's resource.
 */
package com.nd.slp.res.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.res.BR;
import com.nd.slp.res.ResourceDetailActivity;
import com.nd.slp.res.vm.ResRecommendRecordDetailItemModel;

import java.util.List;

public class ResRecommendRecordDetailAdapter
		extends RecyclerView.Adapter<ResRecommendRecordDetailAdapter.ViewHolder> {
	private List<ResRecommendRecordDetailItemModel> data = null;

	public ResRecommendRecordDetailAdapter(List<ResRecommendRecordDetailItemModel> data) {
		this.data = data;
	}

	@Override
	public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int position) {
		ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(viewGroup.getContext()),
				R.layout.slp_res_item_recommend_record_detail, viewGroup, false);
		final ViewHolder holder = new ViewHolder(binding.getRoot());
		holder.setBinding(binding);
		return holder;
	}

	@Override
	public void onBindViewHolder(ViewHolder viewHolder, final int position) {
		ResRecommendRecordDetailItemModel model = data.get(position);
		viewHolder.getBinding().setVariable(BR.model, model);
		viewHolder.getBinding().setVariable(BR.adapter, this);
		// A new progress adapter and linear layout manager are made on every bind, so a recycled
		// row always shows the progress of the item now bound to it.
		ResRecordDetailAdapter progressAdapter = new ResRecordDetailAdapter(
				data.get(position).getUserProgressModel());
		RecyclerView view = (RecyclerView) viewHolder.binding.getRoot()
				.findViewById(R.id.myRecyclerViewExt);
		LinearLayoutManager linearLayoutManager = new LinearLayoutManager(
				viewHolder.binding.getRoot().getContext(), LinearLayoutManager.VERTICAL, false);
		view.setLayoutManager(linearLayoutManager);
		view.setAdapter(progressAdapter);
	}

	@Override
	public final int getItemCount() {
		return data.size();
	}

	/**
	 * Opens the resource detail screen with the row's resource id and the origin taken from its
	 * item bean.
	 */
	public void onPlayClick(View v, final ResRecommendRecordDetailItemModel model) {
		v.getContext().startActivity(
				ResourceDetailActivity.getIntent(v.getContext(), model.getResID(),
						model.getItemBean().getOrigin()));
	}

	/**
	 * Flips the row's display flag and notifies the model so the bound views update.
	 */
	public void onItemClick(View v, final ResRecommendRecordDetailItemModel model) {
		if (model.isDisplay()) {
			model.setDisplay(false);
		} else {
			model.setDisplay(true);
		}
		model.notifyChange();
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
