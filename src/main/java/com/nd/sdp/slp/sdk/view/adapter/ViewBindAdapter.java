/*
 * RecyclerView adapter over a list. getItemViewType asks the subclass's getViewType, and the view
 * model registered for that type both inflates the row layout and binds mData's element. Every
 * type the subclass can return must be registered through buildCustonTypeItemView before the list
 * is laid out.
 */
package com.nd.sdp.slp.sdk.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

/**
 * A list whose rows of each type are made and filled by the {@link IViewModel} given for that
 * type; the subclass says which type each position has.
 */
public abstract class ViewBindAdapter extends RecyclerView.Adapter<ViewHolder> {
    private final List<?> mData;
    /**
     * Keyed by view type; a later registration for the same type replaces the earlier one.
     */
    private final SparseArray<IViewModel> mViewModels = new SparseArray<>();

    public ViewBindAdapter(List<?> data) {
        // The list is held by reference, so changes to it show after a notify call.
        mData = data;
    }

    protected abstract int getViewType(int position);

    public void buildCustonTypeItemView(int viewType, IViewModel viewModel) {
        mViewModels.put(viewType, viewModel);
    }

    @Override
    public int getItemViewType(int position) {
        return getViewType(position);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An unregistered type gets null from the SparseArray and throws here.
        return new ViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(mViewModels.get(viewType).getLayoutResId(), parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        mViewModels.get(getItemViewType(position)).onBindView(holder, mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData == null ? 0 : mData.size();
    }
}
