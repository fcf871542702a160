/*
 * Connects the resource select-list fragment layout to a CommonLoadingState and a
 * ResCenterResourceSelectListFragment. The loading state is watched as local field 0, and
 * replacing it or a whole-object change on it sets dirty bit 0x1 and requests a rebind.
 * executeBindings then hands the current state to the swipe refresh layout and refreshes the state
 * stub's inner binding if the stub has been inflated. The fragment is kept only for the getter and
 * causes no rebind.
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
import com.nd.slp.res.fragment.ResCenterResourceSelectListFragment;

public class SlpFragmentResCenterSelectListBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Gives the recycler view slot 2 and the stub slot 3; the root frame and refresh layout
        // fill slots 0 and 1 and are read back by index below.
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
    private ResCenterResourceSelectListFragment mFragment;

    public SlpFragmentResCenterSelectListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable objects tracked, here only the loading state.
        super(bindingComponent, root, 1);
        // Four slots, indices 0 to 3, matching the reads in this constructor.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.myRecyclerViewExt = (RecyclerViewExt) bindings[2];
        this.resourceListRoot = (FrameLayout) bindings[0];
        // The tag only located this view during mapping and is cleared afterwards.
        this.resourceListRoot.setTag(null);
        // The proxy lets executeBindings reach the stub's binding once the stub is inflated.
        this.stateViewStub = new ViewStubProxy((ViewStub) bindings[3]);
        this.stateViewStub.setContainingBinding(this);
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[1];
        this.swipeRefreshLayout.setTag(null);
        // Records this binding on the root, then requests the first full bind through
        // invalidateAll.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than ORs; 0x4 passes the 0x5 test in executeBindings, so a
                // full refresh still pushes the loading state.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Non-zero flags, including the all-ones start value, mean binding is still pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Id 130 is the loading state and 97 the fragment; other ids report false to the
            // caller, and a value of the wrong type fails on the cast.
            if (130 == variableId) {
                setLoadingState((CommonLoadingState) variable);
            }
            else if (97 == variableId) {
                setFragment((ResCenterResourceSelectListFragment) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setLoadingState(@Nullable CommonLoadingState LoadingState) {
        // Moves the listener registration to the new state object under local field 0 so its
        // changes reach onFieldChange; null only removes the old one.
        updateRegistration(0, LoadingState);
        this.mLoadingState = LoadingState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets observers of this binding see that the variable changed before the rebind is
        // scheduled.
        notifyPropertyChanged(130);
        super.requestRebind();
    }
    @Nullable
    public CommonLoadingState getLoadingState() {
        return mLoadingState;
    }
    public void setFragment(@Nullable ResCenterResourceSelectListFragment Fragment) {
        // The fragment is only stored: no dirty bit is set and no rebind is requested.
        this.mFragment = Fragment;
    }
    @Nullable
    public ResCenterResourceSelectListFragment getFragment() {
        return mFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is registered, so any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingState((CommonLoadingState) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingState(CommonLoadingState LoadingState, int fieldId) {
        // Field id 0 signals a whole-object change; other property ids return false and leave the
        // flags alone.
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
        // Take the flags and reset them in one locked step so changes arriving mid-pass are kept
        // for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommonLoadingState.State loadingStateState = null;
        CommonLoadingState loadingState = mLoadingState;

        // 0x5 joins the loading-state bit 0x1 and full-refresh bit 0x4; e.g. dirty 0x1 gives 0x1 &
        // 0x5 = 1, so the new state is read and pushed.
        if ((dirtyFlags & 0x5L) != 0) {

                // When no loading state is set, the value stays null and null is passed to the
                // refresh layout.
                if (loadingState != null) {
                    loadingStateState = loadingState.getState();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            BindingAdapterUtil.setRefreshLayoutState(this.swipeRefreshLayout, loadingStateState);
        }
        // No inner binding exists until the stub inflates; after that it is bound on every pass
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
    public static SlpFragmentResCenterSelectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default binding component; each overload ends in the constructor.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpFragmentResCenterSelectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil returns the binding class for this layout id, so the cast holds.
        return (SlpFragmentResCenterSelectListBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.slp_fragment_res_center_select_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SlpFragmentResCenterSelectListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpFragmentResCenterSelectListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then binds the detached root view.
        return bind(inflater.inflate(R.layout.slp_fragment_res_center_select_list, null, false), bindingComponent);
    }
    @NonNull
    public static SlpFragmentResCenterSelectListBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpFragmentResCenterSelectListBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root's tag names its layout; any other tag throws a RuntimeException that reports
        // the tag found.
        if (!"layout/slp_fragment_res_center_select_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SlpFragmentResCenterSelectListBinding(bindingComponent, view);
    }
}
