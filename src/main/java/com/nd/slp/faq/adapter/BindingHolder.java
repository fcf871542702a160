/*
 * Wraps a data binding as a ViewHolder whose item view is the binding's root, so adapters reach
 * the row's views through binding.
 */
package com.nd.slp.faq.adapter;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;

/**
 * A list row that keeps the binding of its layout.
 */
public class BindingHolder<T extends ViewDataBinding> extends RecyclerView.ViewHolder {
    public final T binding;

    public BindingHolder(T binding) {
        super(binding.getRoot());
        this.binding = binding;
    }
}
