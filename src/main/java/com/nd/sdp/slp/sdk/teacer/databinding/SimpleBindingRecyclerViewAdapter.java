/*
 * Binds a list of items to RecyclerView rows through data binding, using one layout for every row.
 * onCreateRealViewHolder inflates that layout and keeps the resulting binding on the ViewHolder.
 * onBindRealViewHolder sets the row's item under the given BR id and, when a handle was supplied,
 * passes the handle to a setter found by reflection. The item count follows the list, and
 * replaceData swaps the list and refreshes every row.
 */
package com.nd.sdp.slp.sdk.teacer.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app2m.widget.recyclerview.RecyclerViewExtAdapter;

import java.lang.reflect.Method;
import java.util.List;

/**
 * recyclerview 绑定简单适配器，不能做其他item复杂处理。比如需要处理item点击事件、复杂时间通知等，单独写adapter。
 */

public class SimpleBindingRecyclerViewAdapter extends RecyclerViewExtAdapter<SimpleBindingRecyclerViewAdapter.ViewHolder> {

    private List<?> mData;
    private int mViewItemLayoutId;
    private int mViewModelBRId;//布局中绑定model的生成的BR id

    /**
     * Optional object given to each row's binding; when null, the reflective setter step is
     * skipped.
     */
    private Object mHandle;
    //binding 中 viewmodel的变量命名，若没有指定，则设置为"viewModel"
    private String transferViewModelName;

    public SimpleBindingRecyclerViewAdapter(List<?> data, int viewItemLayoutId, int viewModelBRId) {
        mData = data;
        mViewItemLayoutId = viewItemLayoutId;
        mViewModelBRId = viewModelBRId;
    }

    public SimpleBindingRecyclerViewAdapter(List<?> data, int viewItemLayoutId, int viewModelBRId, Object handle) {
        mData = data;
        mViewItemLayoutId = viewItemLayoutId;
        mViewModelBRId = viewModelBRId;

        mHandle = handle;
    }

    public SimpleBindingRecyclerViewAdapter(List<?> data, int viewItemLayoutId, int viewModelBRId, Object handle, String transferViewModelName) {
        mData = data;
        mViewItemLayoutId = viewItemLayoutId;
        mViewModelBRId = viewModelBRId;

        mHandle = handle;
        this.transferViewModelName = transferViewModelName;
    }

    @Override
    public ViewHolder onCreateRealViewHolder(ViewGroup parent, int viewType) {
        //noinspection unchecked
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), mViewItemLayoutId,
                parent, false);
        // The binding is stored on the holder so each later bind can reach it without inflating
        // again.
        ViewHolder vh = new ViewHolder(binding.getRoot());
        vh.setBinding(binding);
        return vh;
    }

    @Override
    public void onBindRealViewHolder(ViewHolder holder, int position) {
        // This runs on every bind, because holders are reused and a row must not keep the previous
        // item.
        holder.binding.setVariable(mViewModelBRId, mData.get(position));
        if (null != mHandle) {
            // Without a custom name the setter is setViewModel.
            String set = "setViewModel";
            if (null != mHandle && !TextUtils.isEmpty(transferViewModelName)) {
                // Only the first letter is upper-cased; for example "rowHandler" gives
                // "setRowHandler" and "x" gives "setX". An empty name keeps setViewModel.
                set = "set" + transferViewModelName.substring(0, 1).toUpperCase() + transferViewModelName.substring(1);
            }
            try {
                // The setter must be a public method of the binding class, with one parameter whose
                // type accepts the handle. Any lookup or invoke failure is ignored, leaving the
                // variable unset.
                Method method = null;
                for (Method m : holder.binding.getClass().getMethods()) {
                    Class<?>[] types = m.getParameterTypes();
                    if (m.getName().equals(set) && types.length == 1 && types[0].isAssignableFrom(mHandle.getClass())) {
                        method = m;
                        break;
                    }
                }
                if (null != method) {
                    method.invoke(holder.binding, mHandle);
                }
            } catch (Exception e) {
            }
        }
    }

    @Override
    public int getRealItemCount() {
        // A null list shows no rows.
        return (null == mData) ? 0 : mData.size();
    }

    @Override
    public int getRealItemViewType(int position) {
        // Every row has the same view type, so all holders share mViewItemLayoutId.
        return 0;
    }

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

    /**
     * The list reference itself is stored, not a copy, and every row is redrawn; passing null
     * leaves zero rows.
     */
    public void replaceData(List<?> items) {
        mData = items;
        notifyDataSetChanged();
    }
}
