/*
 * Wraps the inflated layout. The constructor maps the root and rl_content into slots, marks
 * everything dirty and requests a rebind; since the layout has no variables, a rebind only clears
 * the dirty flag. Obtain an instance through inflate, or through bind on a view whose tag was set
 * by inflating this layout.
 */
package com.nd.sdp.slp.sdk.binding.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.nd.app.factory.slp.teacher.R;

/**
 * Binding of slp_fragment_databinding_base: the frame whose rl_content takes a data-binding
 * fragment's own layout. It has no variables.
 */
public class SlpFragmentDatabindingBaseBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // rl_content has an id rather than a binding tag, so it is found through this map and
        // lands in slot 1; slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_content, 1);
    }
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    public final FrameLayout rlContent;
    /**
     * Starts at -1, with every bit set; the constructor's invalidateAll narrows it to 1 before any
     * rebind runs.
     */
    private long mDirtyFlags = -1L;

    public SlpFragmentDatabindingBaseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clears the root's layout tag once the root has been mapped; rlContent was found by id,
        // not by a tag, so it needs no such step.
        this.mboundView0.setTag(null);
        this.rlContent = (FrameLayout) bindings[1];
        setRootTag(root);
        // Marks the binding dirty so the first pass runs; hasPendingBindings stays true until that
        // pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    /**
     * The layout has no variables, so every id is refused with false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // There is nothing to write to the views; the pass only resets the flag, so
        // hasPendingBindings turns false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static SlpFragmentDatabindingBaseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.<SlpFragmentDatabindingBaseBinding>inflate(inflater, R.layout.slp_fragment_databinding_base, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlpFragmentDatabindingBaseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlpFragmentDatabindingBaseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag; any other view, including one
        // with a null tag, throws.
        if (!"layout/slp_fragment_databinding_base_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SlpFragmentDatabindingBaseBinding(bindingComponent, view);
    }
}
