/*
 * Binds the teacher recommend fragment layout by pulling the root frame, swipe refresh layout,
 * recycler view and a view stub out of the inflated views, then pushing the loading state onto the
 * refresh layout. Setting the loading state registers it as observable slot 0 and sets dirty bit
 * 0x1, and a whole-object change reported by that state sets the same bit. invalidateAll sets bit
 * 0x4. executeBindings takes and clears the bits under the object lock, updates the refresh layout
 * when either bit is set, and then rebinds whatever binding the stub holds. The fragment variable
 * is only stored and marks nothing dirty.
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
import com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState;
import com.nd.slp.res.fragment.TeacherRecommendFragment;

public class SlpResFragmentTeacherRecommendBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views that are found by id rather than by a
     * binding tag: the recycler view goes to slot 2 and the stub to slot 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.my_recycler_view_ext, 2);
        sViewsWithIds.put(R.id.state_view_stub, 3);
    }

    // views
    @NonNull
    private final FrameLayout rootFrame;
    @NonNull
    public final RecyclerViewExt myRecyclerViewExt;
    @NonNull
    public final SwipeRefreshLayout mySwipeRefreshLayout;
    @NonNull
    public final ViewStubProxy stateViewStub;
    // variables
    @Nullable
    private TeacherRecommendFragment mFragment;
    @Nullable
    private CommonLoadingState mLoadingState;
    /**
     * Starting at -1 sets every bit, so the binding counts as pending until the constructor's
     * invalidateAll replaces the value with 0x4.
     */
    private long mDirtyFlags = -1L;

    public SlpResFragmentTeacherRecommendBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable local field slot, which setLoadingState fills at index 0.
        super(bindingComponent, root, 1);
        // Four slots: 0 is the root frame, 1 the refresh layout, and 2 and 3 come from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootFrame = (FrameLayout) bindings[0];
        // Clears the binding tag once the view has been found, so the tag no longer marks it as a
        // bound view.
        this.rootFrame.setTag(null);
        this.myRecyclerViewExt = (RecyclerViewExt) bindings[2];
        this.mySwipeRefreshLayout = (SwipeRefreshLayout) bindings[1];
        this.mySwipeRefreshLayout.setTag(null);
        // The stub is wrapped so that the binding it gets after inflation can be reached later;
        // setContainingBinding ties it to this binding for executeBindings.
        this.stateViewStub = new ViewStubProxy((ViewStub) bindings[3]);
        this.stateViewStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is set only here, and the 0x5 mask in executeBindings includes it, so a full
            // invalidation refreshes the layout state even if setLoadingState was never called.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Unknown ids leave variableSet false, so the caller learns that this layout has no such
        // variable.
        if (130 == variableId) {
            setLoadingState((CommonLoadingState) variable);
        } else if (97 == variableId) {
            setFragment((TeacherRecommendFragment) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLoadingState(@Nullable CommonLoadingState LoadingState) {
        // Slot 0 moves the change listener from any earlier state object to the new one; a null
        // state just drops the registration.
        updateRegistration(0, LoadingState);
        this.mLoadingState = LoadingState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }

    @Nullable
    public CommonLoadingState getLoadingState() {
        return mLoadingState;
    }

    /**
     * Unlike setLoadingState, this neither sets a dirty bit nor requests a rebind.
     */
    public void setFragment(@Nullable TeacherRecommendFragment Fragment) {
        this.mFragment = Fragment;
    }

    @Nullable
    public TeacherRecommendFragment getFragment() {
        return mFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLoadingState((CommonLoadingState) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLoadingState(CommonLoadingState object, int fieldId) {
        // Only field id 0, a whole-object change, marks the binding dirty; other ids return false
        // and cause no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and zeroing inside the lock means a change that arrives during binding sets
        // fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState.State loadingStateState = null;

        com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState loadingState = mLoadingState;

        // 0x5 covers the state bit 0x1 and the invalidate bit 0x4; for example, after
        // setLoadingState(null) the flags are 0x1, the state stays null, and the refresh layout
        // receives null.
        if ((dirtyFlags & 0x5L) != 0) {


            if (loadingState != null) {
                // read loadingState.state
                loadingStateState = loadingState.getState();
            }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil.setRefreshLayoutState(this.mySwipeRefreshLayout, loadingStateState);
        }
        // The stub's binding is null until the stub has been inflated, so nothing nested is bound
        // before then.
        if (stateViewStub.getBinding() != null) {
            executeBindingsOn(stateViewStub.getBinding());
        }
    }

    @NonNull
    public static SlpResFragmentTeacherRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlpResFragmentTeacherRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (SlpResFragmentTeacherRecommendBinding) DataBindingUtil.<SlpResFragmentTeacherRecommendBinding>inflate(inflater, R.layout.slp_res_fragment_teacher_recommend, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SlpResFragmentTeacherRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlpResFragmentTeacherRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then lets bind check the root tag.
        return bind(inflater.inflate(R.layout.slp_res_fragment_teacher_recommend, null, false), bindingComponent);
    }

    @NonNull
    public static SlpResFragmentTeacherRecommendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlpResFragmentTeacherRecommendBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag is not the one written for this layout, and reports the
        // tag that was actually found.
        if (!"layout/slp_res_fragment_teacher_recommend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SlpResFragmentTeacherRecommendBinding(bindingComponent, view);
    }
}
