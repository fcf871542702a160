/*
 * Generic RecyclerView adapter that shows one item layout for every row. It inflates that layout,
 * builds a view holder of the given class through its View constructor by reflection, and lets
 * InjectionHelper find the holder's views and fill them from the item at that position. Click,
 * long-click and extra bind callbacks are optional and are attached on each bind. updateData swaps
 * the whole list and refreshes every row.
 */
package com.nd.slp.exam.teacher.adapter.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nd.slp.exam.teacher.utils.ioc.InjectionHelper;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.List;

public class SimpleRecyclerViewAdapter extends RecyclerView.Adapter {
	private List<?> mData;
	private Class<? extends RecyclerView.ViewHolder> mViewHolder;
	private int layoutId;
	private OnItemClickListener onItemClickListener;
	private OnItemLongClickListener onItemLongClickListener;
	private OnBindViewHolderCallback onBindViewHolderCallback;

	/**
	 * The holder class needs a public constructor taking a single View, because onCreateViewHolder
	 * looks it up by that signature.
	 */
	public SimpleRecyclerViewAdapter(List<?> data, int viewItemLayoutId, Class<? extends RecyclerView.ViewHolder> viewHolder) {
		this.mData = data;
		this.layoutId = viewItemLayoutId;
		this.mViewHolder = viewHolder;
	}

	public void updateData(List<?> data) {
		this.mData = data;
		this.notifyDataSetChanged();
	}

	public List<?> getData() {
		return mData;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		try {
			View itemView = LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
			// getConstructor finds only public constructors, so a holder class without a public
			// (View) constructor goes to the NoSuchMethodException branch.
			Constructor cons = mViewHolder.getConstructor(View.class);
			RecyclerView.ViewHolder viewHolder = (RecyclerView.ViewHolder) cons.newInstance(itemView);

			//处理 找View
			InjectionHelper.injectView(itemView, viewHolder);
			return viewHolder;
		} catch (InstantiationException e) {
			e.printStackTrace();
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
		// Reached only when a reflection step throws; the exception is printed and null is
		// returned.
		return null;
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {

		//数据绑定
		if (mData != null && mData.size() > position) {
			InjectionHelper.injectViewHolderText(viewHolder, mData.get(position));
		}

		if (onItemClickListener != null) {
			// The listener is set again on every bind and captures the position as it was at bind
			// time.
			viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					onItemClickListener.onItemClickListener(viewHolder, position);
				}
			});
		}
		if (onItemLongClickListener != null) {
			viewHolder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
				@Override
				public boolean onLongClick(View v) {
					// The returned boolean tells the view whether the long click was consumed.
					return onItemLongClickListener.onItemClickListener(viewHolder, position);
				}
			});
		}
		if (onBindViewHolderCallback != null) {
			// Runs after the injected text is set, so it can override it, and receives the whole
			// list.
			onBindViewHolderCallback.onBindViewHolder(viewHolder, position, mData);
		}
	}

	@Override
	public int getItemCount() {
		// A null list counts as empty, so no rows are shown.
		return mData == null ? 0 : mData.size();
	}

	public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}

	public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
		this.onItemLongClickListener = onItemLongClickListener;
	}

	/**
	 * Only one callback is held; a second call replaces the first.
	 */
	public void addBindViewHolderListener(OnBindViewHolderCallback onBindViewHolderCallback) {
		this.onBindViewHolderCallback = onBindViewHolderCallback;
	}

	public interface OnItemClickListener {
		void onItemClickListener(RecyclerView.ViewHolder viewHolder, int position);
	}

	public interface OnItemLongClickListener {
		boolean onItemClickListener(RecyclerView.ViewHolder viewHolder, int position);
	}

	public interface OnBindViewHolderCallback {
		void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List<?> data);
	}
}
