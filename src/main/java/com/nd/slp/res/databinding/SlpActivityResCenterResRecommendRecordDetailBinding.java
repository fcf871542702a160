/*
 * Binds the record-detail screen to its activity and an observable CommonLoadingState. The screen
 * is a root FrameLayout with a SwipeRefreshLayout, a RecyclerView, a title TextView and two
 * ViewStubs. The constructor maps the views once. setLoadingState and property notifications from
 * the state then set bits in mDirtyFlags, and executeBindings later turns those bits into a
 * refresh-layout update and re-binds any inflated stubs. bind rejects a view whose tag is not this
 * layout's marker, and every inflate variant ends in that check or in DataBindingUtil.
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
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil;
import com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState;
import com.nd.slp.res.ResRecommendRecordDetailActivity;

public class SlpActivityResCenterResRecommendRecordDetailBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * Bit 1 means the loading state changed and bit 4 means everything is invalid; the -1 start
     * value is replaced by 4 in the constructor.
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
    public final TextView title;
    @NonNull
    public final ViewStubProxy titleViewStub;

    public SlpActivityResCenterResRecommendRecordDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves a single observable slot, which is the slot 0 registered by setLoadingState.
        super(bindingComponent, root, 1);

        // Six slots: slot 0 is the root, slot 1 the refresh layout, and slots 2 to 5 come from the
        // id table. The title sits in slot 3 and is only exposed; executeBindings never writes to
        // it.
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.myRecyclerViewExt = (RecyclerView)bindings[4];
        this.resourceListRoot = (FrameLayout)bindings[0];
        // Drops the lookup tag once the view has been mapped.
        this.resourceListRoot.setTag(null);
        this.stateViewStub = new ViewStubProxy((ViewStub)bindings[5]);
        this.stateViewStub.setContainingBinding(this);
        this.swipeRefreshLayout = (SwipeRefreshLayout)bindings[1];
        this.swipeRefreshLayout.setTag(null);
        this.title = (TextView)bindings[3];
        this.titleViewStub = new ViewStubProxy((ViewStub)bindings[2]);
        // Ties the stub to this binding so executeBindings can re-run the stub's binding after it
        // inflates.
        this.titleViewStub.setContainingBinding(this);
        this.setRootTag(root);
        // Bit 4 guarantees a first pass that applies the loading state even if setLoadingState is
        // never called.
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any flag change until executeBindings resets the flags to 0.
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // A variable of the wrong type under id 5 or 130 throws ClassCastException at the cast.
        if(5 == variableId) {
            this.setActivity((ResRecommendRecordDetailActivity)variable);
        } else if(130 == variableId) {
            this.setLoadingState((CommonLoadingState)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Nullable
    private ResRecommendRecordDetailActivity mActivity;

    public void setActivity(@Nullable ResRecommendRecordDetailActivity activity) {
        // The activity triggers no rebind because no binding expression here reads it.
        this.mActivity = activity;
    }

    @Nullable
    public ResRecommendRecordDetailActivity getActivity() {
        return this.mActivity;
    }

    @Nullable
    private CommonLoadingState mLoadingState;

    public void setLoadingState(@Nullable CommonLoadingState loadingState) {
        // Rebinds the slot-0 listener from the previous state object to this one; for null, no
        // object is observed.
        this.updateRegistration(0, loadingState);
        this.mLoadingState = loadingState;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        // Reports the change under the same id 130 that setVariable routes here.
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
                // Slot 0 is the only registered slot, so every other id returns false.
                return this.onChangeLoadingState((CommonLoadingState)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLoadingState(CommonLoadingState loadingState, int fieldId) {
        // Field id 0 sets bit 1 and returns true; other field ids return false, so they leave the
        // refresh layout untouched.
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
            // Reading and resetting in one locked step means bits set during this pass survive
            // until the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        CommonLoadingState.State loadingStateState = null;
        CommonLoadingState loadingState = this.mLoadingState;
        // For example, after setLoadingState dirtyFlags is 1, and 1 & 5 = 1, so getState is
        // called; with a null state object the State stays null.
        if((dirtyFlags & 5) != 0 && loadingState != null) {
            loadingStateState = loadingState.getState();
        }

        if((dirtyFlags & 5) != 0) {
            // Called for bit 1 or bit 4, even when the State is null.
            BindingAdapterUtil.setRefreshLayoutState(this.swipeRefreshLayout, loadingStateState);
        }

        if(this.stateViewStub.getBinding() != null) {
            executeBindingsOn(this.stateViewStub.getBinding());
        }

        // Each stub is bound only after inflation, since getBinding is null before then.
        if(this.titleViewStub.getBinding() != null) {
            executeBindingsOn(this.titleViewStub.getBinding());
        }

    }

    @NonNull
    public static SlpActivityResCenterResRecommendRecordDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlpActivityResCenterResRecommendRecordDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Builds the binding through DataBindingUtil, and attachToRoot decides whether the view
        // joins root.
        return (SlpActivityResCenterResRecommendRecordDetailBinding)DataBindingUtil.inflate(inflater, R.layout.slp_activity_res_center_res_recommend_record_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SlpActivityResCenterResRecommendRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlpActivityResCenterResRecommendRecordDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent the view is inflated unattached and passed to bind, so the tag check
        // runs.
        return bind(inflater.inflate(R.layout.slp_activity_res_center_res_recommend_record_detail, null, false), bindingComponent);
    }

    @NonNull
    public static SlpActivityResCenterResRecommendRecordDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlpActivityResCenterResRecommendRecordDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only the matching layout marker is accepted; any other tag, or none, raises
        // RuntimeException.
        if(!"layout/slp_activity_res_center_res_recommend_record_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new SlpActivityResCenterResRecommendRecordDetailBinding(bindingComponent, view);
        }
    }

    static {
        // Maps each id to its binding slot; the title also gets a slot here, unlike in the list
        // layout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view_stub, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.myRecyclerViewExt, 4);
        sViewsWithIds.put(R.id.state_view_stub, 5);
    }
}
