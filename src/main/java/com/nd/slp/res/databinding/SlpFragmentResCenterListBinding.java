/*
 * Connects the resource-list fragment layout to a CommonLoadingState and a
 * ResCenterResourceListFragment. Only the loading state drives the views: replacing it, or a
 * whole-object change on it, sets dirty bit 0x1 and requests a rebind, after which executeBindings
 * passes its state to the swipe refresh layout. The fragment is only stored and returned and
 * triggers no rebind. Each bind pass also applies pending changes in the state stub's layout once
 * that stub has been inflated.
 */
package com.nd.slp.res.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;

import com.app2m.widget.recyclerview.RecyclerViewExt;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil;
import com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState;
import com.nd.slp.res.fragment.ResCenterResourceListFragment;

public class SlpFragmentResCenterListBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Places the recycler view and the stub at slots 2 and 3; slots 0 and 1 hold the root
        // frame and the refresh layout, read back by index in the constructor.
        sViewsWithIds.put(R.id.myRecyclerViewExt, 2);
        sViewsWithIds.put(R.id.state_view_stub, 3);
    }
    // views
    @NonNull
    public final RecyclerViewExt myRecyclerViewExt;
    @NonNull
    public final FrameLayout resourceListRoot;
    @NonNull
    public final ViewStubProxy stateViewStub;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    // variables
    @Nullable
    private CommonLoadingState mLoadingState;
    @Nullable
    private ResCenterResourceListFragment mFragment;

    public SlpFragmentResCenterListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable object is tracked, the loading state, under local field id 0.
        super(bindingComponent, root, 1);
        // Four slots, indices 0 to 3, as read by the assignments that follow.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.myRecyclerViewExt = (RecyclerViewExt) bindings[2];
        this.resourceListRoot = (FrameLayout) bindings[0];
        // Clears the tag that only served to find this view while mapping.
        this.resourceListRoot.setTag(null);
        // Wrapping the stub lets executeBindings reach its inner binding after it inflates.
        this.stateViewStub = new ViewStubProxy((ViewStub) bindings[3]);
        this.stateViewStub.setContainingBinding(this);
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[1];
        this.swipeRefreshLayout.setTag(null);
        // Tags the root with this binding, then requests the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 0x4 alone replaces the all-ones start value; it still satisfies the 0x5
                // mask in executeBindings, so the first pass pushes the state.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit set means a bind pass has not yet run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 130 maps to the loading state and 97 to the fragment; unknown ids return false,
            // and a value of the wrong type fails on the cast.
            if (130 == variableId) {
                setLoadingState((CommonLoadingState) variable);
            }
            else if (97 == variableId) {
                setFragment((ResCenterResourceListFragment) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setLoadingState(@Nullable CommonLoadingState LoadingState) {
        // Re-registers the change listener on the new state object as local field 0, dropping it
        // from the previous one; null just unregisters.
        updateRegistration(0, LoadingState);
        this.mLoadingState = LoadingState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the loading-state variable changed, then schedules
        // a bind.
        notifyPropertyChanged(130);
        super.requestRebind();
    }
    @Nullable
    public CommonLoadingState getLoadingState() {
        return mLoadingState;
    }
    public void setFragment(@Nullable ResCenterResourceListFragment Fragment) {
        // Only the field is set: no dirty bit and no rebind request, since no bound view reads the
        // fragment.
        this.mFragment = Fragment;
    }
    @Nullable
    public ResCenterResourceListFragment getFragment() {
        return mFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only registration, the loading state.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingState((CommonLoadingState) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingState(CommonLoadingState LoadingState, int fieldId) {
        // Field id 0 is the whole-object change; changes reported under other property ids return
        // false and mark nothing dirty.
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
        // Reading and clearing the flags under the lock means a change made during this pass sets
        // new bits for a later pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommonLoadingState.State loadingStateState = null;
        CommonLoadingState loadingState = mLoadingState;

        // 0x5 is the loading-state bit 0x1 or the full-refresh bit 0x4; e.g. a full refresh gives
        // 0x4 & 0x5 = 4, so the state is read even when the variable itself was never changed.
        if ((dirtyFlags & 0x5L) != 0) {

                // A null loading state leaves the value null, and null is what
                // setRefreshLayoutState receives.
                if (loadingState != null) {
                    loadingStateState = loadingState.getState();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            BindingAdapterUtil.setRefreshLayoutState(this.swipeRefreshLayout, loadingStateState);
        }
        // The stub has a binding only after it is inflated; from then on it is bound in each pass
        // here.
        if (stateViewStub.getBinding() != null) {
            executeBindingsOn(stateViewStub.getBinding());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): LoadingState
        flag 1 (0x2L): fragment
        flag 2 (0x4L): null
    flag mapping end*/
    @NonNull
    public static SlpFragmentResCenterListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; every overload below ends in the constructor.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpFragmentResCenterListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil picks the binding class for this layout id, which makes the cast hold.
        return (SlpFragmentResCenterListBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.slp_fragment_res_center_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SlpFragmentResCenterListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpFragmentResCenterListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then binds the detached root.
        return bind(inflater.inflate(R.layout.slp_fragment_res_center_list, null, false), bindingComponent);
    }
    @NonNull
    public static SlpFragmentResCenterListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpFragmentResCenterListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag marks which layout the view came from; any other tag, or none, throws a
        // RuntimeException that shows the tag found.
        if (!"layout/slp_fragment_res_center_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SlpFragmentResCenterListBinding(bindingComponent, view);
    }
}
