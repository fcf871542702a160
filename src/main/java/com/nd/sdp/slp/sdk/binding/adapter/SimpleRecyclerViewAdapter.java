/*
 * Binds each element of a list into one data-binding item layout for a RecyclerView. Creating a
 * holder inflates the layout and keeps its binding. Binding a row sets the element as the variable
 * with the given id, passes an optional handle object through a setter found by reflection from a
 * name, sets any extra variables from setBR, and runs pending bindings at once only when the flag
 * is set. replaceData swaps the list and refreshes every row.
 */
package com.nd.sdp.slp.sdk.binding.adapter;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app2m.widget.recyclerview.RecyclerViewExtAdapter;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;

public class SimpleRecyclerViewAdapter extends RecyclerViewExtAdapter<SimpleRecyclerViewAdapter.ViewHolder> {

    private List<?> mData;
    private int mViewItemLayoutId;
    private int mViewModelBRId;
    private Object mHandle;
    private String transferViewModelName;
    private List<Integer> brIds;
    private List<Object> brValues;

    /**
     * When true, each bind calls executePendingBindings so the row's views are updated before the
     * bind returns rather than on a later frame.
     */
    private boolean isExecutePendingBing;

    public SimpleRecyclerViewAdapter(List<?> data, int viewItemLayoutId, int viewModelResourceId) {
        this.mData = data;
        this.mViewItemLayoutId = viewItemLayoutId;
        this.mViewModelBRId = viewModelResourceId;
    }

    public SimpleRecyclerViewAdapter(List<?> data, int viewItemLayoutId, int viewModelResourceId, Object vm, String name) {
        this.mData = data;
        this.mViewItemLayoutId = viewItemLayoutId;
        this.mViewModelBRId = viewModelResourceId;
        this.mHandle = vm;
        this.transferViewModelName = name;
    }

    public SimpleRecyclerViewAdapter(List<?> data, int viewItemLayoutId, int viewModelResourceId, Object vm, String name, boolean isExecutePendingBing) {
        this.mData = data;
        this.mViewItemLayoutId = viewItemLayoutId;
        this.mViewModelBRId = viewModelResourceId;
        this.mHandle = vm;
        this.transferViewModelName = name;
        this.isExecutePendingBing = isExecutePendingBing;
    }

    @Override
    public RecyclerView.ViewHolder onCreateRealViewHolder(ViewGroup parent, int viewType) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), mViewItemLayoutId, parent, false);
        ViewHolder holder = new ViewHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindRealViewHolder(ViewHolder holder, int position) {
        holder.binding.setVariable(mViewModelBRId, mData.get(position));
        if (mHandle != null && transferViewModelName != null && transferViewModelName.length() > 0) {
            // Only the first letter is uppercased; for example, "viewModel" becomes
            // "setViewModel".
            String setMethodName = "set" + transferViewModelName.substring(0, 1).toUpperCase() + transferViewModelName.substring(1);
            findParamSuperClassInvoke(holder.binding, setMethodName, mHandle.getClass());
        }
        // Extra variables are applied only when both lists exist and have the same size; if the
        // sizes differ, all of them are skipped without notice.
        if (brIds != null && brValues != null && brIds.size() == brValues.size()) {
            for (int i = 0; i < brIds.size(); i++) {
                int brId = brIds.get(i);
                holder.binding.setVariable(brId, brValues.get(i));
            }
        }

        if (isExecutePendingBing) {
            holder.binding.executePendingBindings();
        }
    }

    /**
     * Looks up the setter on the binding, walking up the parameter class hierarchy until one matches.
     */
    private void findParamSuperClassInvoke(Object obj, String methodName, Class paramCls) {
        if (paramCls == null) {
            return;
        }
        try {
            // getDeclaredMethod searches only the binding's own runtime class, not its inherited
            // methods. If no match is found, the call is retried with the parameter's superclass.
            // For a handle of type A extends B, it tries set...(A), then set...(B), then
            // set...(Object), then stops at the null check.
            Method method = obj.getClass().getDeclaredMethod(methodName, paramCls);
            // The adapter's mHandle is passed, not obj.
            method.invoke(obj, mHandle);
        } catch (NoSuchMethodException e) {
            findParamSuperClassInvoke(obj, methodName, paramCls.getSuperclass());
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (InvocationTargetException e) {
            e.printStackTrace();
        }
    }

    /**
     * Both lists are kept by reference and read on every later bind. Index i of brIds pairs with
     * index i of brValues.
     */
    public void setBR(List<Integer> brIds, List<Object> brValues) {
        this.brIds = brIds;
        this.brValues = brValues;
    }

    @Override
    public int getRealItemCount() {
        // A null list counts as zero rows.
        return mData == null ? 0 : mData.size();
    }

    @Override
    public int getRealItemViewType(int position) {
        return 0;
    }

    public void replaceData(List<?> data) {
        mData = data;
        // Every visible row is rebound with no diffing.
        notifyDataSetChanged();
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        /**
         * Set right after inflation in onCreateRealViewHolder and read directly by the outer
         * adapter.
         */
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
