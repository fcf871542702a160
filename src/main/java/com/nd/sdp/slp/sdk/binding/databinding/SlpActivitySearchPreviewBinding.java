/*
 * Binds the search preview screen's views to a SearchPreviewViewModel and a CommonLoadingState.
 * Setters and observable callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock, then updates just the
 * views whose inputs changed. The record list, its item variable id and the hide flag come from
 * the view model, and the finished state comes from the loading state. A button click is routed
 * back through _internalCallbackOnClick to clear the records, and bindings of the two inflated
 * stubs are re-run at the end of each pass.
 */
package com.nd.sdp.slp.sdk.binding.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;

import com.app2m.widget.recyclerview.RecyclerViewExt;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.datastore.realmdata.SearchRecord;
import com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil;
import com.nd.sdp.slp.sdk.binding.view.SlpSearchView;
import com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState;
import com.nd.sdp.slp.sdk.binding.vm.SearchPreviewViewModel;

//CHECKSTYLE:OFF
public class SlpActivitySearchPreviewBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps ids of views that have no binding expression to their slots in the array built by
        // mapBindings. Slots 0 to 4 are the bound views and 5 to 7 are these id-only views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_view, 5);
        sViewsWithIds.put(R.id.search_view_stub, 6);
        sViewsWithIds.put(R.id.state_view_stub, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.app2m.widget.recyclerview.RecyclerViewExt mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    @NonNull
    private final android.support.v7.widget.RecyclerView mboundView4;
    // variables
    @Nullable
    private com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState mLoadingState;
    @Nullable
    private com.nd.sdp.slp.sdk.binding.vm.SearchPreviewViewModel mViewModel;
    // dirty flags
    private long mDirtyFlags = -1L;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mOnClickListener;

    @NonNull
    public final com.nd.sdp.slp.sdk.binding.view.SlpSearchView searchView;
    @NonNull
    public final ViewStubProxy searchViewStub;
    @NonNull
    public final ViewStubProxy stateViewStub;

    public SlpActivitySearchPreviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 is the number of local observable slots, matching ids 0 to 4 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 5);
        // 8 is the size of the bindings array: indices 0 to 4 are the tagged bound views and 5 to
        // 7 come from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Each bound view's tag is cleared once mapBindings has used it to find the view's slot.
        this.mboundView0.setTag(null);
        this.mboundView1 = (RecyclerViewExt) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (Button) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (RecyclerView) bindings[4];
        this.mboundView4.setTag(null);
        this.searchView = (SlpSearchView) bindings[5];
        this.searchViewStub = new ViewStubProxy((ViewStub) bindings[6]);
        // Ties a binding created when the stub inflates to this one, which re-runs it at the end
        // of executeBindings.
        this.searchViewStub.setContainingBinding(this);
        this.stateViewStub = new ViewStubProxy((ViewStub) bindings[7]);
        this.stateViewStub.setContainingBinding(this);
        setRootTag(root);
        // listeners
        mOnClickListener = new OnClickListener(this, 1);
        // Queues the first full pass; the 0x20 bit it sets is what attaches the click listener to
        // the button.
        invalidateAll();
    }

    // runtime
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and cleared under the lock. A change reported while this pass runs sets
        // new bits and is handled by a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel.searchRecords
        ObservableList<SearchRecord> viewModelSearchRecords = null;
        // viewModel.isHideRecord
        ObservableBoolean viewModelIsHideRecord = null;
        // viewModelIsHideRecord ? View.GONE : View.VISIBLE
        int viewModelIsHideRecordViewGONEViewVISIBLE = 0;
        // viewModel.itemBRId
        ObservableField<Integer> viewModelItemBRId1 = null;
        // loadingState.state
        CommonLoadingState.State loadingStateState = null;
        // viewModel.itemBRId.get()
        Integer viewModelItemBRIdGet = null;
        // unboxed viewModel.itemBRId.get(), 0 when null
        int viewModelItemBRIdGetUnboxed = 0;
        // loadingState
        CommonLoadingState loadingState = mLoadingState;
        // viewModel.isHideRecord.get()
        boolean viewModelIsHideRecord1 = false;
        // loadingStateStateFINISHED ? View.VISIBLE : View.GONE
        int loadingStateStateFINISHEDViewVISIBLEViewGONE = 0;
        // viewModel
        SearchPreviewViewModel viewModel = mViewModel;
        // loadingState.state == CommonLoadingState.State.FINISHED
        boolean loadingStateStateFINISHED = false;

        // 0x28 is loadingState (0x8) or a full invalidate (0x20). A FINISHED state gives VISIBLE;
        // a null loadingState leaves the state null, which is not FINISHED, so the list is GONE.
        if ((dirtyFlags & 0x28L) != 0) {

                if (loadingState != null) {
                    // read loadingState.state
                    loadingStateState = loadingState.getState();
                }


                // read loadingState.state == CommonLoadingState.State.FINISHED
                loadingStateStateFINISHED = (loadingStateState) == (CommonLoadingState.State.FINISHED);
            if((dirtyFlags & 0x28L) != 0) {
                if(loadingStateStateFINISHED) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read loadingStateStateFINISHED ? View.VISIBLE : View.GONE
                loadingStateStateFINISHEDViewVISIBLEViewGONE = ((loadingStateStateFINISHED) ? (View.VISIBLE) : (View.GONE));
        }
        // 0x37 is the union of the two masks below: search records, hide flag, item id, viewModel
        // and full invalidate.
        if ((dirtyFlags & 0x37L) != 0) {


            // 0x35 covers searchRecords (0x1), itemBRId (0x4), viewModel (0x10) and 0x20, since
            // the adapter call needs both the list and the id.
            if ((dirtyFlags & 0x35L) != 0) {

                if (viewModel != null) {
                    // read viewModel.searchRecords
                    viewModelSearchRecords = viewModel.searchRecords;
                    // read viewModel.itemBRId
                    viewModelItemBRId1 = viewModel.itemBRId;
                }
                // Re-registering on each pass moves slots 0 and 2 to the current list and field,
                // so a replaced list or a null view model stops reporting changes from the old
                // objects.
                updateRegistration(0, viewModelSearchRecords);
                updateRegistration(2, viewModelItemBRId1);


                if (viewModelItemBRId1 != null) {
                    // read viewModel.itemBRId.get()
                    viewModelItemBRIdGet = viewModelItemBRId1.get();
                }
                // A null view model, field or value unboxes to 0.
                viewModelItemBRIdGetUnboxed = DynamicUtil.safeUnbox(viewModelItemBRIdGet);
            }
            // 0x32 covers isHideRecord (0x2), viewModel (0x10) and 0x20.
            if ((dirtyFlags & 0x32L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.isHideRecord
                        viewModelIsHideRecord = viewModel.isHideRecord;
                    }
                    updateRegistration(1, viewModelIsHideRecord);


                    // With no view model or field the flag stays false, so the records panel is
                    // VISIBLE; true hides it with GONE.
                    if (viewModelIsHideRecord != null) {
                        // read viewModel.isHideRecord.get()
                        viewModelIsHideRecord1 = viewModelIsHideRecord.get();
                    }
                if((dirtyFlags & 0x32L) != 0) {
                    if(viewModelIsHideRecord1) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }


                    // read viewModelIsHideRecord ? View.GONE : View.VISIBLE
                    viewModelIsHideRecordViewGONEViewVISIBLE = ((viewModelIsHideRecord1) ? (View.GONE) : (View.VISIBLE));
            }
        }

        if ((dirtyFlags & 0x28L) != 0) {
            this.mboundView1.setVisibility(loadingStateStateFINISHEDViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.mboundView2.setVisibility(viewModelIsHideRecordViewGONEViewVISIBLE);
        }
        // The listener never changes, so it is attached only on a full invalidate (0x20), which
        // the constructor triggers.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView3.setOnClickListener(mOnClickListener);
        }
        if ((dirtyFlags & 0x35L) != 0) {
            // Passes the observed list, the item layout, the item variable id and the name
            // "viewModel" to the adapter helper. A null list or an id of 0 is passed through as
            // is.
            BindingAdapterUtil.setRecycleViewData(this.mboundView4, viewModelSearchRecords, R.layout.slp_item_recycle_view_pre_search_record, viewModelItemBRIdGetUnboxed, "viewModel");
        }
        // A stub has a binding only after it is inflated; until then getBinding returns null and
        // nothing is run.
        if (searchViewStub.getBinding() != null) {
            executeBindingsOn(searchViewStub.getBinding());
        }
        if (stateViewStub.getBinding() != null) {
            executeBindingsOn(stateViewStub.getBinding());
        }
    }
    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        SearchPreviewViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // sourceId is not checked because the single listener uses id 1. A click before a view
        // model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.clearRecords();
        }
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR, discards pending bits, but 0x20 is in every mask, so the
                // next pass redoes everything.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Ids other than 130 and 260 return false, so callers can tell the variable does not
            // belong to this layout.
            if (130 == variableId) {
                setLoadingState((CommonLoadingState) variable);
            }
            else if (260 == variableId) {
                setViewModel((SearchPreviewViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setLoadingState(@Nullable CommonLoadingState LoadingState) {
        // Slot 3 watches the new loading state and drops the old one; with null nothing is
        // watched.
        updateRegistration(3, LoadingState);
        this.mLoadingState = LoadingState;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        // Tells this binding's own observers that variable 130 changed, then schedules a pass for
        // bit 0x8.
        notifyPropertyChanged(130);
        super.requestRebind();
    }
    @Nullable
    public CommonLoadingState getLoadingState() {
        return mLoadingState;
    }

    public void setViewModel(@Nullable SearchPreviewViewModel ViewModel) {
        // Slot 4 watches the view model. Bit 0x10 is in all three view-model masks, so a new model
        // re-reads its list, id and hide flag and re-registers slots 0 to 2.
        updateRegistration(4, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(260);
        super.requestRebind();
    }
    @Nullable
    public SearchPreviewViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Each handler marks its bit only
        // for fieldId 0 and returns true; any other fieldId changes nothing.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchRecords((android.databinding.ObservableList<SearchRecord>) object, fieldId);
            case 1 :
                return onChangeViewModelIsHideRecord((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelItemBRId((android.databinding.ObservableField<Integer>) object, fieldId);
            case 3 :
                return onChangeLoadingState((CommonLoadingState) object, fieldId);
            case 4 :
                return onChangeViewModel((SearchPreviewViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 is the record list; 0x1 makes the next pass hand the list to the adapter helper
     * again.
     */
    private boolean onChangeViewModelSearchRecords(android.databinding.ObservableList<SearchRecord> ViewModelSearchRecords, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 1 marks 0x2, which re-runs only the visibility of the records panel.
     */
    private boolean onChangeViewModelIsHideRecord(android.databinding.ObservableBoolean ViewModelIsHideRecord, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 marks 0x4; the item id feeds the same adapter call as the list.
     */
    private boolean onChangeViewModelItemBRId(android.databinding.ObservableField<Integer> ViewModelItemBRId, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingState(CommonLoadingState LoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 is the view model itself; 0x10 re-reads all three of its fields.
     */
    private boolean onChangeViewModel(SearchPreviewViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @NonNull
    public static SlpActivitySearchPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpActivitySearchPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds its binding, which is cast to this type.
        return (SlpActivitySearchPreviewBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.nd.app.factory.slp.teacher.R.layout.slp_activity_search_preview, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SlpActivitySearchPreviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpActivitySearchPreviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds, so the tag check in bind applies.
        return bind(inflater.inflate(com.nd.app.factory.slp.teacher.R.layout.slp_activity_search_preview, null, false), bindingComponent);
    }
    @NonNull
    public static SlpActivitySearchPreviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpActivitySearchPreviewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view fails with a RuntimeException that
        // shows the tag found.
        if (!"layout/slp_activity_search_preview_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SlpActivitySearchPreviewBinding(bindingComponent, view);
    }
	/* flag mapping
        flag 0 (0x1L): viewModel.searchRecords
        flag 1 (0x2L): viewModel.isHideRecord
        flag 2 (0x4L): viewModel.itemBRId
        flag 3 (0x8L): loadingState
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
        flag 6 (0x40L): viewModel.isHideRecord?View.GONE:View.VISIBLE
        flag 7 (0x80L): viewModel.isHideRecord?View.GONE:View.VISIBLE
        flag 8 (0x100L): loadingState.state == CommonLoadingState.State.FINISHED?View.VISIBLE:View.GONE
        flag 9 (0x200L): loadingState.state == CommonLoadingState.State.FINISHED?View.VISIBLE:View.GONE
    flag mapping end*/
}
//CHECKSTYLE:ON
