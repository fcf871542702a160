/*
 * Data binding class for slp_fragment_wrong_center_knowledge: a LinearLayout root holding a
 * SwipeRefreshLayout around a FrameLayout exposed as treeviewContainer, plus a state ViewStub.
 * Only loadingState drives the view. It is observed in field slot 0, and on replacement or a
 * reported change, executeBindings passes its state to BindingAdapterUtil.setRefreshLayoutState.
 * The fragment variable is only stored and read back. Dirty bit value 1 means the loading state
 * changed and value 2 means everything was invalidated.
 */
package com.nd.slp.student.exam.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil;
import com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState;
import com.nd.slp.student.exam.BR;
import com.nd.slp.student.exam.fragment.WrongCenterKnowledgeFragment;

/**
 * Binding for the knowledge filter of the wrong-question centre: pull-to-refresh around the
 * container of the knowledge tree, and the state stub. The refresh spinner follows the loading
 * state.
 */
public class SlpFragmentWrongCenterKnowledgeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 2 is the container and slot 3 the state stub. The refresh layout in slot 1 has no
        // id entry yet is still read from the mapped array.
        sViewsWithIds.put(R.id.treeview_container, 2);
        sViewsWithIds.put(R.id.state_view_stub, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final FrameLayout treeviewContainer;
    @NonNull
    public final ViewStubProxy stateViewStub;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @Nullable
    private WrongCenterKnowledgeFragment mFragment;
    @Nullable
    private CommonLoadingState mLoadingState;
    /**
     * Every bit is set at first, so bindings count as pending until the constructor's
     * invalidateAll narrows the value to 2.
     */
    private long mDirtyFlags = -1L;

    public SlpFragmentWrongCenterKnowledgeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable field slot, the one that loadingState occupies.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[1];
        // The refresh layout's tag is cleared just like the root's, once the mapping is done.
        this.swipeRefreshLayout.setTag(null);
        this.treeviewContainer = (FrameLayout) bindings[2];
        this.stateViewStub = new ViewStubProxy((ViewStub) bindings[3]);
        this.stateViewStub.setContainingBinding(this);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true only for loadingState and fragment; any other id is refused with false.
        if (BR.loadingState == variableId) {
            this.setLoadingState((CommonLoadingState) variable);
        } else if (BR.fragment == variableId) {
            this.setFragment((WrongCenterKnowledgeFragment) variable);
        } else {
            return false;
        }
        return true;
    }

    public void setLoadingState(@Nullable CommonLoadingState loadingState) {
        // Re-registers slot 0 on the new object, so the previous state object no longer marks this
        // binding dirty.
        this.updateRegistration(0, loadingState);
        this.mLoadingState = loadingState;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BR.loadingState);
        // Only schedules the rebind; the spinner changes in executeBindings.
        super.requestRebind();
    }

    public void setFragment(@Nullable WrongCenterKnowledgeFragment fragment) {
        // Stored without a dirty bit or rebind, since no expression in this binding reads the
        // fragment.
        this.mFragment = fragment;
    }

    @Nullable
    public WrongCenterKnowledgeFragment getFragment() {
        return this.mFragment;
    }

    @Nullable
    public CommonLoadingState getLoadingState() {
        return this.mLoadingState;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Both ids must be 0 for the loading bit to be set; any other change notice returns false
        // and changes nothing.
        if (localFieldId == 0 && fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once after the flags are reset, and a null state object passes a null state to
        // setRefreshLayoutState.
        CommonLoadingState loadingState = this.mLoadingState;
        // Mask 3 admits either bit. With flags 1 from setLoadingState, 1 & 3 = 1, and with flags 2
        // from invalidateAll, 2 & 3 = 2, so either way the refresh state is reapplied.
        if ((dirtyFlags & 3L) != 0L) {
            BindingAdapterUtil.setRefreshLayoutState(this.swipeRefreshLayout,
                    loadingState == null ? null : loadingState.getState());
        }
        // Nothing to run until the state stub has been inflated and holds a binding of its own.
        if (this.stateViewStub.getBinding() != null) {
            this.executeBindingsOn(this.stateViewStub.getBinding());
        }
    }

    @NonNull
    public static SlpFragmentWrongCenterKnowledgeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view whose tag does not mark the root of this layout, including one with a null tag,
        // makes bind throw.
        if (!"layout/slp_fragment_wrong_center_knowledge_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SlpFragmentWrongCenterKnowledgeBinding(bindingComponent, view);
    }
}
