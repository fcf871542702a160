/*
 * Binds the init page's root FrameLayout and its state view stub into one generated binding whose
 * only variable is the activity. Setting the activity or invalidating sets bits in mDirtyFlags and
 * asks for a rebind; executeBindings then clears the bits and passes the rebind on to whatever
 * layout the stub has inflated. bind checks the root's layout tag first, so only a view inflated
 * from this layout can be bound.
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
 * Binding of slp_sdk_activity_slp_init: the page after login, which shows only the loading state while the user is checked. Variable:
 * activity (BR.activity 5).
 */
public class SlpSdkActivitySlpInitBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the stub needs an id lookup; mapBindings puts it at index 1, and the root always
        // takes index 0.
        sViewsWithIds.put(R.id.state_view_stub, 1);
    }
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    public final ViewStubProxy stateViewStub;
    @Nullable
    private com.nd.sdp.slp.sdk.binding.SlpInitActivity mActivity;
    /**
     * Bit 0x1 marks a new activity and bit 0x2 a full invalidation; the constructor's
     * invalidateAll replaces the all-ones starting value with 0x2.
     */
    private long mDirtyFlags = -1L;

    public SlpSdkActivitySlpInitBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills an array of 2 slots, one per tracked view, by walking the view tree under root.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.stateViewStub = new ViewStubProxy((ViewStub) bindings[1]);
        // Ties the stub to this binding so the binding of the layout it inflates is rebound along
        // with this one.
        this.stateViewStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags, and true again after
            // each setActivity or invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (5 == variableId) {
            setActivity((com.nd.sdp.slp.sdk.binding.SlpInitActivity) variable);
            return true;
        }
        return false;
    }

    public void setActivity(@Nullable com.nd.sdp.slp.sdk.binding.SlpInitActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public com.nd.sdp.slp.sdk.binding.SlpInitActivity getActivity() {
        return mActivity;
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
            // Flags are read and cleared under the same lock that setActivity and invalidateAll
            // take, so a change made during the rebind sets fresh bits and is not lost.
            mDirtyFlags = 0;
        }
        // The stub has no binding until it is inflated; before that there is nothing to rebind.
        if (this.stateViewStub.getBinding() != null) {
            executeBindingsOn(this.stateViewStub.getBinding());
        }
    }

    @NonNull
    public static SlpSdkActivitySlpInitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlpSdkActivitySlpInitBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must still carry the tag that layout inflation gave it; any other view is
        // rejected with an exception.
        if (!"layout/slp_sdk_activity_slp_init_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SlpSdkActivitySlpInitBinding(bindingComponent, view);
    }
}
