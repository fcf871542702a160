/*
 * Holds the views of a layout that has a root frame, a second frame and a view stub that is
 * inflated later. It declares no variables and observes nothing. Its dirty flags only drive one
 * forced pass, and that pass runs whatever binding the stub has gained since inflation. The static
 * inflate and bind methods build an instance after checking the root's tag.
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

import com.nd.app.factory.slp.teacher.R;

public class SlpSdkCommonReportFragmentBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the container's and the stub's view ids to array slots 1 and 2, so mapBindings can
        // locate views that are found by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.webview_container, 1);
        sViewsWithIds.put(R.id.state_view_stub, 2);
    }
    @NonNull
    private final android.widget.FrameLayout rootLayout;
    @NonNull
    public final android.databinding.ViewStubProxy stateViewStub;
    @NonNull
    public final android.widget.FrameLayout webviewContainer;
    private long mDirtyFlags = -1L;

    public SlpSdkCommonReportFragmentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observed-object slots, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The proxy wraps the stub so the binding can reach whatever the stub later inflates;
        // setContainingBinding links that child back to this binding.
        this.stateViewStub = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[2]);
        this.stateViewStub.setContainingBinding(this);
        this.webviewContainer = (android.widget.FrameLayout) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x1 is the only flag this binding uses, and it serves only to force a pass.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every id, although nothing is stored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Nothing
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The flags are cleared but never tested; the stub's child binding exists only once the
        // stub has inflated one, and when it does exist it is executed on each pass.
        if (this.stateViewStub.getBinding() != null) {
            executeBindingsOn(this.stateViewStub.getBinding());
        }
    }

    @NonNull
    public static SlpSdkCommonReportFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpSdkCommonReportFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<SlpSdkCommonReportFragmentBinding>inflate(inflater, R.layout.slp_sdk_common_report_fragment, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SlpSdkCommonReportFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpSdkCommonReportFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.slp_sdk_common_report_fragment, null, false), bindingComponent);
    }
    @NonNull
    public static SlpSdkCommonReportFragmentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpSdkCommonReportFragmentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/slp_sdk_common_report_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SlpSdkCommonReportFragmentBinding(bindingComponent, view);
    }
}
