/*
 * Data binding class for slp_activity_binding_empty, whose only bound parts are two ViewStubs
 * wrapped in ViewStubProxy objects. With no variables and no observed fields, setVariable and
 * onFieldChange always return false. executeBindings only clears the dirty flag and runs the
 * nested binding of any stub that has been inflated.
 */
package com.nd.slp.student.exam.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;

import com.nd.app.factory.slp.teacher.R;

/**
 * Binding for the empty screen layout: only the title and state stubs, no variables.
 */
public class SlpActivityBindingEmptyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Maps each stub id to its slot in the array that mapBindings fills; slot 0 is the root,
        // which is why the count is 3.
        sViewsWithIds.put(R.id.title_view_stub, 1);
        sViewsWithIds.put(R.id.state_view_stub, 2);
    }
    @NonNull
    public final ViewStubProxy stateViewStub;
    @NonNull
    public final ViewStubProxy titleViewStub;
    private long mDirtyFlags = -1L;

    public SlpActivityBindingEmptyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument is the number of observable field slots, and this layout watches
        // none.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        ((View) bindings[0]).setTag(null);
        this.stateViewStub = new ViewStubProxy((ViewStub) bindings[2]);
        // Links the stub to this binding so that a layout inflated from it later is bound as part
        // of it.
        this.stateViewStub.setContainingBinding(this);
        this.titleViewStub = new ViewStubProxy((ViewStub) bindings[1]);
        this.titleViewStub.setContainingBinding(this);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough because nothing else is tracked; any nonzero value means a rebind
            // is pending.
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // getBinding stays null until the stub is inflated, and only then is there a nested
        // binding to run.
        if (this.stateViewStub.getBinding() != null) {
            this.executeBindingsOn(this.stateViewStub.getBinding());
        }
        if (this.titleViewStub.getBinding() != null) {
            this.executeBindingsOn(this.titleViewStub.getBinding());
        }
    }

    @NonNull
    public static SlpActivityBindingEmptyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.slp_activity_binding_empty, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlpActivityBindingEmptyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view tagged as the root of this layout is accepted; any other tag, null included,
        // throws.
        if (!"layout/slp_activity_binding_empty_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SlpActivityBindingEmptyBinding(bindingComponent, view);
    }
}
