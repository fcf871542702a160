/*
 * Binds the fragment_quality_home layout to a CommonLoadingState so that the loading state decides
 * which views are visible. The static id table and the constructor turn the slots filled by
 * mapBindings into view fields. Setting the state, directly or through setVariable, registers it
 * for change events, sets dirty bit 0x1 and requests a rebind. A whole-object change on the state
 * also sets 0x1. executeBindings takes and clears the dirty flags under the lock, and when 0x1 or
 * 0x2 is set it updates both visibilities and the refresh layout's state. It then rebinds the
 * state stub's binding if that stub has been inflated.
 */
package com.nd.slp.student.qualityexam.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState;

public class FragmentQualityHomeBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 8 are views that have ids but no expressions. The views in slots 0 to 2 are
        // found through their tags instead, which the constructor then clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.nd.app.factory.slp.teacher.R.id.quality_category_module, 3);
        sViewsWithIds.put(com.nd.app.factory.slp.teacher.R.id.quality_category_exam_status, 4);
        sViewsWithIds.put(com.nd.app.factory.slp.teacher.R.id.user_base_info_layout, 5);
        sViewsWithIds.put(com.nd.app.factory.slp.teacher.R.id.user_base_info, 6);
        sViewsWithIds.put(com.nd.app.factory.slp.teacher.R.id.recyclerView, 7);
        sViewsWithIds.put(com.nd.app.factory.slp.teacher.R.id.state_view_stub, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ScrollView mboundView2;
    @NonNull
    public final com.nd.sdp.slp.sdk.view.FlowLayout qualityCategoryExamStatus;
    @NonNull
    public final com.nd.sdp.slp.sdk.view.FlowLayout qualityCategoryModule;
    @NonNull
    public final com.app2m.widget.recyclerview.RecyclerViewExt recyclerView;
    @NonNull
    public final android.databinding.ViewStubProxy stateViewStub;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final android.widget.TextView userBaseInfo;
    @NonNull
    public final android.widget.LinearLayout userBaseInfoLayout;
    // variables
    @Nullable
    private CommonLoadingState mLoadingState;

    public FragmentQualityHomeBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 1 reserves one observed local field, slot 0, which setLoadingState fills
        // with the loading state.
        super(bindingComponent, root, 1);
        // The slot count 9 is one more than the highest index used, 8 (the state stub).
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.ScrollView) bindings[2];
        this.mboundView2.setTag(null);
        this.qualityCategoryExamStatus = (com.nd.sdp.slp.sdk.view.FlowLayout) bindings[4];
        this.qualityCategoryModule = (com.nd.sdp.slp.sdk.view.FlowLayout) bindings[3];
        this.recyclerView = (com.app2m.widget.recyclerview.RecyclerViewExt) bindings[7];
        // The stub is wrapped so that its layout can be inflated later, and executeBindings can
        // reach its binding once it exists.
        this.stateViewStub = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[8]);
        this.stateViewStub.setContainingBinding(this);
        this.swipeRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[1];
        this.swipeRefreshLayout.setTag(null);
        this.userBaseInfo = (android.widget.TextView) bindings[6];
        this.userBaseInfoLayout = (android.widget.LinearLayout) bindings[5];
        setRootTag(root);
        // This forces a first bind even if no state is ever set.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x2 stands for "everything". With 0x1 it makes up the 0x3 mask that
                // executeBindings tests, so the first pass updates every view. This value replaces
                // the all-ones field initializer, which runs before the constructor body.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked. Pending work in the stub's binding is not
            // counted.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 130 is the only id accepted, and it is the same id setLoadingState reports through
        // notifyPropertyChanged. Any other id leaves the binding unchanged and returns false.
        if (130 == variableId) {
            setLoadingState((CommonLoadingState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoadingState(@Nullable CommonLoadingState LoadingState) {
        // Local field 0 now follows the new state and stops following the previous one, so later
        // changes reach onFieldChange with localFieldId 0. A null state just clears the
        // registration.
        updateRegistration(0, LoadingState);
        this.mLoadingState = LoadingState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }
    public CommonLoadingState getLoadingState() {
        return mLoadingState;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed, so every other id returns false and triggers no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingState((CommonLoadingState) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingState(CommonLoadingState LoadingState, int fieldId) {
        // Only a change reported with field id 0 marks the state dirty. A change to a single named
        // property returns false and leaves the views as they are.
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
        synchronized(this) {
            // Copying and clearing in one locked step means a change that arrives while binding
            // runs sets the flags again for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean loadingStateStatePending = false;
        CommonLoadingState.State loadingStateState = null;
        int loadingStateFinishedOrPendingViewINVISIBLEViewVISIBLE = 0;
        CommonLoadingState loadingState = mLoadingState;
        int loadingStateFinishedViewVISIBLEViewINVISIBLE = 0;
        boolean loadingStateStateFinished = false;

        if ((dirtyFlags & 0x3L) != 0) {
                // With a null state, loadingStateState stays null. It then matches neither
                // FINISHED nor PENDING, so the outcome is the same as an unknown state.
                if (loadingState != null) {
                    // read loadingState.state
                    loadingStateState = loadingState.getState();
                }

                // read loadingState.state == State.FINISHED
                loadingStateStateFinished = loadingStateState == CommonLoadingState.State.FINISHED;
                // These extra bits only record which branch was taken. Of them, only 0x4 is read
                // later, so the PENDING test runs only when the state is not FINISHED.
                if((dirtyFlags & 0x3L) != 0) {
                    if(loadingStateStateFinished) {
                            dirtyFlags |= 0x8L | 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x4L | 0x40L;
                    }
                }

                // the refresh layout is only shown once loading has finished
                loadingStateFinishedViewVISIBLEViewINVISIBLE = loadingStateStateFinished ? View.VISIBLE : View.INVISIBLE;
        }
        // Example: state PENDING gives 0x4, pending is true, and both the scroll view and the
        // refresh layout become INVISIBLE. State FINISHED skips this test.
        if ((dirtyFlags & 0x4L) != 0) {
                // read loadingState.state == State.PENDING
                loadingStateStatePending = loadingStateState == CommonLoadingState.State.PENDING;
        }
        if ((dirtyFlags & 0x3L) != 0) {
                // Example outcomes: FINISHED makes the scroll view INVISIBLE and the refresh
                // layout VISIBLE. Null or any other state makes the scroll view VISIBLE and the
                // refresh layout INVISIBLE.
                boolean loadingStateFinishedOrPending = loadingStateStateFinished ? true : loadingStateStatePending;
                if((dirtyFlags & 0x3L) != 0) {
                    if(loadingStateFinishedOrPending) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                // the scroll view is hidden while pending or after loading has finished
                loadingStateFinishedOrPendingViewINVISIBLEViewVISIBLE = loadingStateFinishedOrPending ? View.INVISIBLE : View.VISIBLE;
        }

        if ((dirtyFlags & 0x3L) != 0) {
            this.mboundView2.setVisibility(loadingStateFinishedOrPendingViewINVISIBLEViewVISIBLE);
            this.swipeRefreshLayout.setVisibility(loadingStateFinishedViewVISIBLEViewINVISIBLE);
            // The state is passed as is, possibly null, so the adapter also sees the null case.
            com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil.setRefreshLayoutState(this.swipeRefreshLayout, loadingStateState);
        }
        // The stub has a binding only after it has been inflated. Before that, nothing is rebound.
        if (this.stateViewStub.getBinding() != null) {
            executeBindingsOn(this.stateViewStub.getBinding());
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static FragmentQualityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentQualityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding class registered for it,
        // which is why the cast holds.
        return (FragmentQualityHomeBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_quality_home, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentQualityHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentQualityHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating without a parent gives a detached root, which bind then checks by its tag.
        return bind(inflater.inflate(R.layout.fragment_quality_home, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentQualityHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentQualityHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/fragment_quality_home_0. A view inflated from any
        // other layout has a different tag, and this throws.
        if (!"layout/fragment_quality_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentQualityHomeBinding(bindingComponent, view);
    }
}
