/*
 * Binds a record-list screen (a root FrameLayout, a SwipeRefreshLayout, a RecyclerView and two
 * ViewStubs) to an activity and an observable CommonLoadingState. The constructor locates the
 * views once through mapBindings. After that, setLoadingState and change notifications from the
 * state set bits in mDirtyFlags and request a rebind. executeBindings consumes those bits, pushes
 * the current State into the refresh layout and re-runs the bindings of any inflated stubs.
 * Instances come from the static inflate and bind methods, which check the root view's tag first.
 */
package com.nd.slp.res.databinding;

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
import android.widget.FrameLayout;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil;
import com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState;
import com.nd.slp.res.ResRecommendRecordActivity;

public class SlpActivityResCenterResRecommendRecordBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 marks a changed loading state and bit 4 a full invalidation; the starting -1 is
     * overwritten with 4 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1;
    @NonNull
    public final RecyclerView myRecyclerViewExt;
    @NonNull
    public final FrameLayout resourceListRoot;
    @NonNull
    public final ViewStubProxy stateViewStub;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final ViewStubProxy titleViewStub;

    public SlpActivityResCenterResRecommendRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot is reserved; setLoadingState registers the loading state in it as
        // slot 0.
        super(bindingComponent, root, 1);

        // Slots 0 and 1 hold the tagged root and refresh layout; slots 2 to 4 hold the views whose
        // ids sViewsWithIds maps there.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.myRecyclerViewExt = (RecyclerView)bindings[3];
        this.resourceListRoot = (FrameLayout)bindings[0];
        // Clears the tag mapBindings used to find this view.
        this.resourceListRoot.setTag(null);
        this.stateViewStub = new ViewStubProxy((ViewStub)bindings[4]);
        // Links the stub to this binding so that, once it is inflated, getBinding in
        // executeBindings can reach its binding.
        this.stateViewStub.setContainingBinding(this);
        this.swipeRefreshLayout = (SwipeRefreshLayout)bindings[1];
        this.swipeRefreshLayout.setTag(null);
        this.titleViewStub = new ViewStubProxy((ViewStub)bindings[2]);
        this.titleViewStub.setContainingBinding(this);
        this.setRootTag(root);
        // Sets bit 4 so the first pass applies the loading state even if no state is ever set.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigning replaces a pending bit 1, but mask 5 in executeBindings also covers bit 4,
            // so nothing is lost.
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
        // Any id other than 5 or 130 returns false, so the caller learns that the variable does
        // not belong here.
        if(5 == variableId) {
            this.setActivity((ResRecommendRecordActivity)variable);
        } else if(130 == variableId) {
            this.setLoadingState((CommonLoadingState)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Nullable
    private ResRecommendRecordActivity mActivity;

    public void setActivity(@Nullable ResRecommendRecordActivity activity) {
        // Sets no dirty bit and requests no rebind; executeBindings does not read the activity.
        this.mActivity = activity;
    }

    @Nullable
    public ResRecommendRecordActivity getActivity() {
        return this.mActivity;
    }

    @Nullable
    private CommonLoadingState mLoadingState;

    public void setLoadingState(@Nullable CommonLoadingState loadingState) {
        // Moves the slot-0 listener to the new object, so its later notifications reach
        // onFieldChange.
        this.updateRegistration(0, loadingState);
        this.mLoadingState = loadingState;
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

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeLoadingState((CommonLoadingState)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLoadingState(CommonLoadingState loadingState, int fieldId) {
        // Only a notification with field id 0 marks the state dirty; any other id returns false
        // and causes no rebind.
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives mid-pass
            // sets fresh bits for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        CommonLoadingState.State loadingStateState = null;
        CommonLoadingState loadingState = this.mLoadingState;
        // Mask 5 is bit 1 plus bit 4. For example, after invalidateAll dirtyFlags is 4, and 4 & 5
        // = 4, so the State is read.
        if((dirtyFlags & 5) != 0 && loadingState != null) {
            loadingStateState = loadingState.getState();
        }

        if((dirtyFlags & 5) != 0) {
            // With no loading state bound, null is passed.
            BindingAdapterUtil.setRefreshLayoutState(this.swipeRefreshLayout, loadingStateState);
        }

        // A stub that is not yet inflated has no binding and is skipped.
        if(this.stateViewStub.getBinding() != null) {
            executeBindingsOn(this.stateViewStub.getBinding());
        }

        if(this.titleViewStub.getBinding() != null) {
            executeBindingsOn(this.titleViewStub.getBinding());
        }

    }

    @NonNull
    public static SlpActivityResCenterResRecommendRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlpActivityResCenterResRecommendRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (SlpActivityResCenterResRecommendRecordBinding)DataBindingUtil.inflate(inflater, R.layout.slp_activity_res_center_res_recommend_record, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SlpActivityResCenterResRecommendRecordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlpActivityResCenterResRecommendRecordBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates unattached and without a parent, then goes through bind so the tag check still
        // applies.
        return bind(inflater.inflate(R.layout.slp_activity_res_center_res_recommend_record, null, false), bindingComponent);
    }

    @NonNull
    public static SlpActivityResCenterResRecommendRecordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlpActivityResCenterResRecommendRecordBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag differs from this layout's marker, or that has no tag, throws instead
        // of being cast wrongly.
        if(!"layout/slp_activity_res_center_res_recommend_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new SlpActivityResCenterResRecommendRecordBinding(bindingComponent, view);
        }
    }

    static {
        // Slots 0 and 1 are missing here because those views are found by tag, not by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view_stub, 2);
        sViewsWithIds.put(R.id.myRecyclerViewExt, 3);
        sViewsWithIds.put(R.id.state_view_stub, 4);
    }
}
