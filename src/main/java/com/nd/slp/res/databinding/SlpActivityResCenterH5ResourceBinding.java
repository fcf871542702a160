/*
 * Binds the H5 resource screen's layout: it caches the root LinearLayout and the web view
 * container, and wraps the title stub and state stub in proxies. The two variables, an
 * H5ResourceActivity and a CommonLoadingState, are only stored and returned by their accessors.
 * The only work executeBindings does is to run the bindings of whichever stubs have been inflated.
 * Dirty flags are kept under the object's lock: invalidateAll sets 0x4 and a loading-state field
 * change sets 0x1.
 */
package com.nd.slp.res.databinding;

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
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState;
import com.nd.slp.res.H5ResourceActivity;

public class SlpActivityResCenterH5ResourceBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Ids without binding expressions fill slots 1 to 3, after the root at slot 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view_stub, 1);
        sViewsWithIds.put(R.id.webview_container, 2);
        sViewsWithIds.put(R.id.state_view_stub, 3);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ViewStubProxy stateViewStub;
    @NonNull
    public final ViewStubProxy titleViewStub;
    @NonNull
    public final FrameLayout webviewContainer;
    // variables
    @Nullable
    private H5ResourceActivity mActivity;
    @Nullable
    private CommonLoadingState mLoadingState;
    /**
     * Starts as -1 but is reset to 0x4 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = -1L;

    public SlpActivityResCenterH5ResourceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable local field slot, used for the loading state in onFieldChange.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.stateViewStub = new ViewStubProxy((ViewStub) bindings[3]);
        this.stateViewStub.setContainingBinding(this);
        this.titleViewStub = new ViewStubProxy((ViewStub) bindings[1]);
        this.titleViewStub.setContainingBinding(this);
        // The container keeps its tag, because only the root's binding tag is cleared here.
        this.webviewContainer = (FrameLayout) bindings[2];
        setRootTag(root);
        // Schedules a first pass so that any stubs inflated before then get their bindings run.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Any earlier bits are replaced by the single full-rebind bit.
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
     * Id 5 selects the activity and id 130 the loading state; for any other id it returns false,
     * so the caller can tell the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setActivity((H5ResourceActivity) variable);
        }
        else if (130 == variableId) {
            setLoadingState((CommonLoadingState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Both setters only assign the field, with no dirty bit and no rebind request.
     */
    public void setActivity(@Nullable H5ResourceActivity Activity) {
        this.mActivity = Activity;
    }
    @Nullable
    public H5ResourceActivity getActivity() {
        return mActivity;
    }
    public void setLoadingState(@Nullable CommonLoadingState LoadingState) {
        this.mLoadingState = LoadingState;
    }
    @Nullable
    public CommonLoadingState getLoadingState() {
        return mLoadingState;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingState((CommonLoadingState) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, meaning the whole object changed, marks 0x1 and asks for a rebind; other
     * property ids are ignored.
     */
    private boolean onChangeLoadingState(CommonLoadingState LoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reading and zeroing the flags together keeps a concurrent setter's bits for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The flag value is not consulted; each pass forwards to every inflated stub binding.
        if (this.stateViewStub.getBinding() != null) {
            executeBindingsOn(this.stateViewStub.getBinding());
        }
        if (this.titleViewStub.getBinding() != null) {
            executeBindingsOn(this.titleViewStub.getBinding());
        }
    }
    @NonNull
    public static SlpActivityResCenterH5ResourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpActivityResCenterH5ResourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<SlpActivityResCenterH5ResourceBinding>inflate(inflater, R.layout.slp_activity_res_center_h5_resource, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SlpActivityResCenterH5ResourceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpActivityResCenterH5ResourceBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.slp_activity_res_center_h5_resource, null, false), bindingComponent);
    }
    @NonNull
    public static SlpActivityResCenterH5ResourceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpActivityResCenterH5ResourceBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from a different layout lacks this exact root tag and causes a
        // RuntimeException that names the tag it found.
        if (!"layout/slp_activity_res_center_h5_resource_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SlpActivityResCenterH5ResourceBinding(bindingComponent, view);
    }
}
