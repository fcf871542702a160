/*
 * Wires the views of the slp_exam_fragment_qom_physical_list layout to a CommonLoadingState and a
 * fragment reference. Setting or changing the loading state raises bit 1 in mDirtyFlags and asks
 * for a rebind; invalidateAll raises bit 4. executeBindings then feeds the state's State value to
 * the SwipeRefreshLayout through BindingAdapterUtil and runs the bindings of either view stub once
 * it has been inflated. The inflate and bind factories build an instance only from a root view
 * whose tag matches this layout.
 */
package com.nd.slp.student.exam.databinding;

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
import android.widget.LinearLayout;

import com.app2m.widget.recyclerview.RecyclerViewExt;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil;
import com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState;
import com.nd.slp.student.exam.fragment.QomPhysicalListFragment;

public class SlpExamFragmentQomPhysicalListBinding extends ViewDataBinding{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Gives each view located by id its slot in the bindings array; slots 0 and 1 are not
        // listed here and are filled for the root and the swipe layout, whose tags the constructor
        // then clears.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_view_stub, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
        sViewsWithIds.put(R.id.state_view_stub, 4);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerViewExt recyclerView;
    @NonNull
    public final ViewStubProxy searchViewStub;
    @NonNull
    public final ViewStubProxy stateViewStub;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    /**
     * Bit 1 means the loading state changed and bit 4 means everything is invalid; the starting
     * value of -1 sets every bit, but the constructor replaces it through invalidateAll.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private CommonLoadingState mLoadingState;
    @Nullable
    private QomPhysicalListFragment mFragment;

    public SlpExamFragmentQomPhysicalListBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 1 reserves a single observed slot, slot 0, which setLoadingState fills and
        // onFieldChange reads back.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout)bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (RecyclerViewExt)bindings[3];
        // Each stub is wrapped with this binding as its container, so the layout it inflates later
        // gets bound in executeBindings.
        this.searchViewStub = new ViewStubProxy((ViewStub)bindings[2]);
        this.searchViewStub.setContainingBinding(this);
        this.stateViewStub = new ViewStubProxy((ViewStub)bindings[4]);
        this.stateViewStub.setContainingBinding(this);
        this.swipeRefreshLayout = (SwipeRefreshLayout)bindings[1];
        this.swipeRefreshLayout.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();

    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigning 4 rather than OR-ing drops any pending bit 1, which is harmless because
            // the mask 5 in executeBindings covers bit 4 as well.
            this.mDirtyFlags = 4L;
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
        // Returns false for any other id, so a caller can tell that the variable does not belong
        // to this layout.
        if(130 == variableId) {
            this.setLoadingState((CommonLoadingState)variable);
        } else if(97 == variableId) {
            this.setFragment((QomPhysicalListFragment)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setLoadingState(@Nullable CommonLoadingState LoadingState) {
        // Moves observation in slot 0 to the new object, so later property changes on it come back
        // through onFieldChange; passing null stops observation.
        this.updateRegistration(0, LoadingState);
        this.mLoadingState = LoadingState;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(130);
        super.requestRebind();
    }

    @Nullable
    public CommonLoadingState getLoadingState() {
        return this.mLoadingState;
    }

    /**
     * Only stores the reference: no dirty bit is set, no rebind is requested, and executeBindings
     * never reads it.
     */
    public void setFragment(@Nullable QomPhysicalListFragment Fragment) {
        this.mFragment = Fragment;
    }

    @Nullable
    public QomPhysicalListFragment getFragment() {
        return this.mFragment;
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
        // Only field id 0 marks the state dirty and returns true to request a rebind; any other
        // property id of the observed object is ignored.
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
            // Takes a snapshot of the flags and clears them under the lock, so a change arriving
            // during this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        loadingStateLoadingState = this.mLoadingState;

        // Mask 5 is bit 1 or bit 4: after setLoadingState the flags are 1 and 1 & 5 = 1; after
        // invalidateAll they are 4 and 4 & 5 = 4, so both reach the adapter call.
        if((dirtyFlags & 5L) != 0L && loadingStateLoadingState != null) {
            loadingStateStateLoadingState = loadingStateLoadingState.getState();
        }

        if((dirtyFlags & 5L) != 0L) {
            // With a null loading state the local value stays null, and null is what the adapter
            // receives.
            BindingAdapterUtil.setRefreshLayoutState(this.swipeRefreshLayout, loadingStateStateLoadingState);
        }

        // getBinding stays null until the stub is inflated, so an uninflated stub is skipped.
        if(this.searchViewStub.getBinding() != null) {
            this.executeBindingsOn(this.searchViewStub.getBinding());
        }

        if(this.stateViewStub.getBinding() != null) {
            this.executeBindingsOn(this.stateViewStub.getBinding());
        }

    }

    @NonNull
    public static SlpExamFragmentQomPhysicalListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the four-argument form attaches to root when attachToRoot is
        // true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlpExamFragmentQomPhysicalListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (SlpExamFragmentQomPhysicalListBinding) DataBindingUtil.<SlpExamFragmentQomPhysicalListBinding>inflate(inflater, R.layout.slp_exam_fragment_qom_physical_list, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SlpExamFragmentQomPhysicalListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlpExamFragmentQomPhysicalListBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind so the tag check still
        // applies.
        return bind(inflater.inflate(R.layout.slp_exam_fragment_qom_physical_list, (ViewGroup)null, false), bindingComponent);
    }

    @NonNull
    public static SlpExamFragmentQomPhysicalListBinding bind(@NonNull final View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlpExamFragmentQomPhysicalListBinding bind(@NonNull final View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from another layout, or with no tag, fails here with a RuntimeException
        // that names the tag found.
        if(!"layout/slp_exam_fragment_qom_physical_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new SlpExamFragmentQomPhysicalListBinding(bindingComponent, view);
        }
    }
}
