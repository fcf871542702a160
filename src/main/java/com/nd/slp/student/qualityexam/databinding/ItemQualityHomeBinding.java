/*
 * Holds the views of the item_quality_home layout, which binds no variables or expressions. The
 * constructor maps two slots: the tagged root RelativeLayout, whose tag it clears, and the title
 * TextView, found by id. Nothing is observed, so the dirty flag only records that a pass is due,
 * and executeBindings just clears it. The static inflate and bind methods all end in the
 * constructor, after the root's tag has been checked.
 */
package com.nd.slp.student.qualityexam.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nd.app.factory.slp.teacher.R;

public class ItemQualityHomeBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The title is reached by id in slot 1, while the root in slot 0 is found through its tag.
        sViewsWithIds.put(com.nd.app.factory.slp.teacher.R.id.title, 1);
    }
    // views
    @NonNull
    public final android.widget.RelativeLayout rlItem;
    @NonNull
    public final android.widget.TextView title;

    public ItemQualityHomeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed local fields, since the layout reads no observable data.
        super(bindingComponent, root, 0);
        // Two slots: 0 for the root and 1 for the title.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rlItem = (android.widget.RelativeLayout) bindings[0];
        this.rlItem.setTag(null);
        this.title = (android.widget.TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only flag bit this binding uses. Here it replaces the all-ones
                // initial value.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // This turns false only after executeBindings has cleared the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored here, so the value passed in has no effect on the views.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observed fields, so every change reported here returns false.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The only effect of a pass is clearing the flags, so that hasPendingBindings reports
        // false afterwards. No view is written.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static ItemQualityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemQualityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class registered for item_quality_home, so the cast
        // holds.
        return (ItemQualityHomeBinding) DataBindingUtil.inflate(inflater, R.layout.item_quality_home, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemQualityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemQualityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The root is inflated detached from any parent, then checked by bind.
        return bind(inflater.inflate(R.layout.item_quality_home, null, false), bindingComponent);
    }

    @NonNull
    public static ItemQualityHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemQualityHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must be tagged layout/item_quality_home_0, or this throws before any field is
        // mapped.
        if (!"layout/item_quality_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemQualityHomeBinding(bindingComponent, view);
    }
}
