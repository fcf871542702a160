/*
 * Connects the views of the slp_exam_fragment_term_evaluation layout to one observable
 * CommonLoadingState. setLoadingState and changes on the observed object raise bit 1 in
 * mDirtyFlags, invalidateAll sets bit 2, and both request a rebind. executeBindings converts the
 * state into a State value for the SwipeRefreshLayout through BindingAdapterUtil and then runs the
 * binding of the state view stub if it has been inflated. Instances come from the inflate and bind
 * factories, which check the root view's tag.
 */
package com.nd.slp.student.exam.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil;
import com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState;

public class SlpExamFragmentTermEvaluationBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Only the recycler view and the stub are found by id, in slots 2 and 3; slots 0 and 1
        // hold the root and the swipe layout, whose tags the constructor clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 2);
        sViewsWithIds.put(R.id.state_view_stub, 3);
    }
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final RecyclerView recyclerView;
    @NonNull
    public final ViewStubProxy stateViewStub;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Bit 1 tracks the loading state and bit 2 a full invalidation; the starting value of -1 is
     * overwritten to 2 by invalidateAll during construction.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private CommonLoadingState mLoadingState;

    public SlpExamFragmentTermEvaluationBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed slot is reserved, and mapBindings is told to fill four entries.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerView)bindings[2];
        this.stateViewStub = new ViewStubProxy((ViewStub)bindings[3]);
        // Registering this binding as the container lets executeBindings reach whatever layout the
        // stub inflates later.
        this.stateViewStub.setContainingBinding(this);
        this.swipeRefreshLayout = (SwipeRefreshLayout)bindings[1];
        this.swipeRefreshLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Any earlier bit 1 is replaced, which is safe since the mask 3 in executeBindings
            // also accepts bit 2.
            this.mDirtyFlags = 2L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Ids other than 130 leave everything unchanged and return false.
        if(130 == variableId) {
            this.setLoadingState((CommonLoadingState)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setLoadingState(@Nullable CommonLoadingState LoadingState) {
        // Slot 0 now observes the new state, and the old one stops being observed; null clears
        // observation.
        this.updateRegistration(0, LoadingState);
        this.mLoadingState = LoadingState;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        // Notifies listeners of this binding, then schedules a pass that will see bit 1.
        this.notifyPropertyChanged(130);
        super.requestRebind();
    }

    @Nullable
    public CommonLoadingState getLoadingState() {
        return this.mLoadingState;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeLoadingState((CommonLoadingState)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLoadingState(CommonLoadingState LoadingState, int fieldId) {
        // A return of true asks for a rebind; only field id 0 does so and sets bit 1.
        switch(fieldId) {
            case 0:
                synchronized(this) {
                    this.mDirtyFlags |= 1L;
                    return true;
                }
            default:
                return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        CommonLoadingState loadingStateLoadingState;
        CommonLoadingState.State loadingStateStateLoadingState = null;
        synchronized(this) {
            // Reading and clearing the flags together under the lock ensures that bits set during
            // this pass start another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        loadingStateLoadingState = this.mLoadingState;

        // Mask 3 is bit 1 or bit 2: flags of 1 give 1 & 3 = 1 and flags of 2 give 2 & 3 = 2, so
        // either cause runs the adapter.
        if((dirtyFlags & 3L) != 0L && loadingStateLoadingState != null) {
            loadingStateStateLoadingState = loadingStateLoadingState.getState();
        }

        if((dirtyFlags & 3L) != 0L) {
            // When no loading state has been set, null reaches the adapter.
            BindingAdapterUtil.setRefreshLayoutState(this.swipeRefreshLayout, loadingStateStateLoadingState);
        }

        // Skipped until the stub is inflated, because getBinding returns null before then.
        if(this.stateViewStub.getBinding() != null) {
            this.executeBindingsOn(this.stateViewStub.getBinding());
        }

    }

    @NonNull
    public static SlpExamFragmentTermEvaluationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlpExamFragmentTermEvaluationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (SlpExamFragmentTermEvaluationBinding) DataBindingUtil.<SlpExamFragmentTermEvaluationBinding>inflate(inflater, R.layout.slp_exam_fragment_term_evaluation, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SlpExamFragmentTermEvaluationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlpExamFragmentTermEvaluationBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with no parent and then calling bind keeps the tag check on this path too.
        return bind(inflater.inflate(R.layout.slp_exam_fragment_term_evaluation, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static SlpExamFragmentTermEvaluationBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlpExamFragmentTermEvaluationBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root from another layout throws a RuntimeException that reports the tag it carried.
        if(!"layout/slp_exam_fragment_term_evaluation_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new SlpExamFragmentTermEvaluationBinding(bindingComponent, view);
        }
    }
}
