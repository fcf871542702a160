/*
 * Adapts a list of arbitrary items to a RecyclerView by inflating one data-binding layout per row
 * and pushing each item into the binding variable identified by mViewModelBRId.
 * onCreateRealViewHolder inflates the layout and stores the binding on the holder, and
 * onBindRealViewHolder reads it back to set the item and, when a handle is present, injects it by
 * reflection. replaceData swaps the list and redraws every row.
 */
package com.nd.android.slp.teacher.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app2m.widget.recyclerview.RecyclerViewExtAdapter;

import java.lang.reflect.Method;
import java.util.List;

/**
 * 基于RecyclerView+ViewDataBinding的简单Adapter
 * handle非null时，通过反射调用item binding的setViewModel方法传入handle；
 * transferViewModelName非空时，改为调用set+transferViewModelName（首字母大写）方法
 */
public class SimpleBindingRecyclerViewAdapter extends RecyclerViewExtAdapter<SimpleBindingRecyclerViewAdapter.ViewHolder> {

    /**
     * Held by reference rather than copied, and may be null; getRealItemCount then reports 0 rows.
     */
    private List<?> mData;
    private int mViewItemLayoutId;
    /**
     * Variable id passed to ViewDataBinding.setVariable on every bind, so the item layout must
     * declare a variable with this id.
     */
    private int mViewModelBRId;
    /**
     * The same object is injected into every row; when null, the reflective setter step is skipped
     * entirely.
     */
    private Object mHandle;
    /**
     * 传递给item binding的viewModel变量名
     */
    private String transferViewModelName;

    /**
     * With this constructor the handle and transferViewModelName stay null, so binding only sets
     * the row's item.
     */
    public SimpleBindingRecyclerViewAdapter(List<?> data,   int viewItemLayoutId, int viewModelBRId) {
        mData = data;
        this.mViewItemLayoutId = viewItemLayoutId;
        this.mViewModelBRId = viewModelBRId;
    }

    public SimpleBindingRecyclerViewAdapter(List<?> data,int viewItemLayoutId, int viewModelBRId, Object handle) {
        mData = data;
        this.mViewItemLayoutId = viewItemLayoutId;
        this.mViewModelBRId = viewModelBRId;
        this.mHandle = handle;
    }

    public SimpleBindingRecyclerViewAdapter(List<?> data,   int viewItemLayoutId, int viewModelBRId, Object handle, String transferViewModelName) {
        mData = data;
        this.mViewItemLayoutId = viewItemLayoutId;
        this.mViewModelBRId = viewModelBRId;
        this.mHandle = handle;
        this.transferViewModelName = transferViewModelName;
    }

    @Override
    public ViewHolder onCreateRealViewHolder(ViewGroup parent, int viewType) {
        // attachToParent is false because RecyclerView attaches the row view itself; passing the
        // parent still gives the root correct layout params.
        final ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                this.mViewItemLayoutId, parent, false);

        ViewHolder viewHolder = new ViewHolder(binding.getRoot());
        viewHolder.setBinding(binding);
        return viewHolder;
    }

    @Override
    public void onBindRealViewHolder(ViewHolder holder, int position) {
        // The item is set before the handle, and position is in the range from 0 to
        // getRealItemCount() - 1.
        holder.binding.setVariable(mViewModelBRId, mData.get(position));
        if(mHandle != null){
            String setMethodName = "setViewModel";
            if(mHandle != null && transferViewModelName != null && transferViewModelName.length() > 0){
                // Capitalises only the first character, for example "presenter" becomes
                // "setPresenter"; a null or empty name keeps "setViewModel".
                setMethodName = "set" + transferViewModelName.substring(0, 1).toUpperCase() + transferViewModelName.substring(1);
            }
            // Any exception from the lookup or the invocation is caught and ignored, so the row
            // still shows its item without the handle.
            try{
                // This matches a public setter of the binding class with one parameter whose type
                // accepts the handle. If none is found the variable stays unset.
                for (Method setMethod : holder.binding.getClass().getMethods()) {
                    Class<?>[] types = setMethod.getParameterTypes();
                    // isAssignableFrom accepts a parameter type that is the handle's runtime class
                    // or any supertype or interface of it; the first match is invoked and break
                    // stops the scan.
                    if (setMethod.getName().equals(setMethodName) && types.length == 1 && types[0].isAssignableFrom(mHandle.getClass())) {
                        setMethod.invoke(holder.binding, mHandle);
                        break;
                    }
                }
            }catch (Exception e){

            }
        }
    }

    @Override
    public int getRealItemCount() {
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getRealItemViewType(int position) {
        // A single view type means every row uses the same layout and the holders share one
        // recycling pool.
        return 0;
    }

    /**
     * Passing null is allowed and empties the list; notifyDataSetChanged rebinds all visible rows.
     */
    public void replaceData(List<?> items) {
        mData = items;
        notifyDataSetChanged();
    }

    /**
     * Inner holder whose binding stays null until setBinding runs, which onCreateRealViewHolder
     * does right after construction; onBindRealViewHolder depends on that order.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        private ViewDataBinding binding;

        public ViewHolder(View itemView) {
            super(itemView);
        }

        public void setBinding(ViewDataBinding binding) {
            this.binding = binding;
        }

        public ViewDataBinding getBinding() {
            return binding;
        }
    }
}
