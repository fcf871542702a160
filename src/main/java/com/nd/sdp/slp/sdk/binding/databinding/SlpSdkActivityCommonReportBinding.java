/*
 * Maps the root, the title ViewStub and the report container, then requests one pass. There are no
 * variables, so a pass only runs the title's own binding, and only once the stub has been inflated
 * with one.
 */
package com.nd.sdp.slp.sdk.binding.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import com.nd.app.factory.slp.teacher.R;

/**
 * Binding of slp_sdk_activity_common_report: a title bar over the container of a web report fragment. It has no variables.
 */
public class SlpSdkActivityCommonReportBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both children are found by id: the stub lands in slot 1 and the container in slot 2,
        // with slot 0 the root, which is why three slots are mapped below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view_stub, 1);
        sViewsWithIds.put(R.id.report_container, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final ViewStubProxy titleViewStub;
    @NonNull
    public final android.widget.FrameLayout reportContainer;
    private long mDirtyFlags = -1L;

    public SlpSdkActivityCommonReportBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The stub is wrapped so it can be inflated later; linking it to this binding lets the
        // layout it inflates be bound together with this one.
        this.titleViewStub = new ViewStubProxy((ViewStub) bindings[1]);
        this.titleViewStub.setContainingBinding(this);
        this.reportContainer = (android.widget.FrameLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // A single bit stands for the full refresh, and nothing else ever sets a flag here.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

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
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Before inflation, or when the inflated title has no binding, getBinding is null and the
        // pass does nothing more; after that, the title's pending bindings run in this same pass.
        if (this.titleViewStub.getBinding() != null) {
            executeBindingsOn(this.titleViewStub.getBinding());
        }
    }

    @NonNull
    public static SlpSdkActivityCommonReportBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlpSdkActivityCommonReportBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag; any other view throws.
        if (!"layout/slp_sdk_activity_common_report_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SlpSdkActivityCommonReportBinding(bindingComponent, view);
    }
}
