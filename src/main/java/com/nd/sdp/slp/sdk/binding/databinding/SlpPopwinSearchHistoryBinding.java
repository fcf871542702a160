/*
 * Binds a search-history popup layout to a CommonSearchModel. The model's searchRecords list fills
 * a RecyclerView, its isDisplayHistoryRecord flag shows or hides the root container, and a click
 * on the TextView calls clearRecords on the model. setViewModel and the observable callbacks in
 * onFieldChange only OR bits into mDirtyFlags. executeBindings later takes those bits, clears
 * them, and pushes just the affected values to the views. Observed slots 0, 1 and 2 are the record
 * list, the display flag and the model itself.
 */
package com.nd.sdp.slp.sdk.binding.databinding;

import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.nd.app.factory.slp.teacher.R;

public class SlpPopwinSearchHistoryBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    public final com.nd.sdp.slp.sdk.binding.view.SearchHistoryRecordContainerView windowSearchHistoryRecord;
    @NonNull
    private final android.support.v7.widget.RecyclerView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    @Nullable
    private com.nd.sdp.slp.sdk.binding.vm.CommonSearchModel mViewModel;

    // dirty flag
    private long mDirtyFlags = -1L;

    public SlpPopwinSearchHistoryBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observable slots this binding watches, matching the three cases
        // in onFieldChange.
        super(bindingComponent, root, 3);

        // mapBindings collects the layout's tagged views by binding tag: 0 is the root container,
        // 1 the RecyclerView and 2 the TextView.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView1 = (android.support.v7.widget.RecyclerView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.windowSearchHistoryRecord = (com.nd.sdp.slp.sdk.binding.view.SearchHistoryRecordContainerView) bindings[0];
        this.windowSearchHistoryRecord.setTag(null);
        // The view tags were cleared because the views are now reached through these fields, and
        // setRootTag lets the root view be mapped back to this binding.
        setRootTag(root);
        // listeners
        mCallback175 = new OnClickListener(this, 1);
        // rebind dirty flags
        invalidateAll();
    }

    /**
     * Assigns rather than ORs bit 0x8, the full-refresh bit. Both masks 0xd (0x8|0x4|0x1) and 0xe
     * (0x8|0x4|0x2) contain it, so the next pass rereads every value and also attaches the click
     * listener, which only 0x8 triggers. The initial -1 (all bits) is narrowed here by the
     * constructor's call.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 8L;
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
        if (260 == variableId) {
            setViewModel((com.nd.sdp.slp.sdk.binding.vm.CommonSearchModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Moves slot 2's observation to the new model, then sets bit 0x4 so both the list branch and
     * the visibility branch rerun. A null model leaves a null list and a GONE container.
     */
    public void setViewModel(@Nullable com.nd.sdp.slp.sdk.binding.vm.CommonSearchModel ViewModel) {
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(260);
        super.requestRebind();
    }
    @Nullable
    public com.nd.sdp.slp.sdk.binding.vm.CommonSearchModel getViewModel() {
        return mViewModel;
    }

    /**
     * Routes a notification by the slot it came from: slot 0 sets bit 0x1, slot 1 bit 0x2 and slot
     * 2 bit 0x4. Returning true makes the base class schedule a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSearchRecords((android.databinding.ObservableList<com.nd.sdp.slp.datastore.realmdata.SearchRecord>) object, fieldId);
            case 1 :
                return onChangeViewModelIsDisplayHistoryRecord((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModel((com.nd.sdp.slp.sdk.binding.vm.CommonSearchModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a whole-object change, marks the bit. Any other id returns false and causes
     * no rebind, and the two methods below follow the same rule.
     */
    private boolean onChangeViewModelSearchRecords(android.databinding.ObservableList<com.nd.sdp.slp.datastore.realmdata.SearchRecord> ViewModelSearchRecords, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsDisplayHistoryRecord(android.databinding.ObservableBoolean ViewModelIsDisplayHistoryRecord, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.nd.sdp.slp.sdk.binding.vm.CommonSearchModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and zeroed under the lock, so a change arriving during this pass sets
        // fresh bits for another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean viewModelIsDisplayHistoryRecordGet = false;
        int viewModelItemBRId = 0;
        android.databinding.ObservableList<com.nd.sdp.slp.datastore.realmdata.SearchRecord> viewModelSearchRecords = null;
        int viewModelIsDisplayHistoryRecordViewVISIBLE8 = 0;
        com.nd.sdp.slp.sdk.binding.vm.CommonSearchModel viewModel = mViewModel;
        android.databinding.ObservableBoolean viewModelIsDisplayHistoryRecord = null;

        if ((dirtyFlags & 0xfL) != 0) {

            // A searchRecords change sets 0x1. Since 0x1 & 0xd is nonzero and 0x1 & 0xe is zero,
            // only the RecyclerView is updated.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.searchRecords
                    viewModelSearchRecords = viewModel.searchRecords;
                    // read viewModel.itemBRId
                    viewModelItemBRId = viewModel.itemBRId;
                }
                // Slot 0 now follows the list just read, or null when there is no model, so only
                // the current list's changes reach onChangeViewModelSearchRecords.
                updateRegistration(0, viewModelSearchRecords);
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isDisplayHistoryRecord
                    viewModelIsDisplayHistoryRecord = viewModel.isDisplayHistoryRecord;
                }
                updateRegistration(1, viewModelIsDisplayHistoryRecord);


                // With no model or no flag object, the value stays false and the container becomes
                // GONE.
                if (viewModelIsDisplayHistoryRecord != null) {
                    // read viewModel.isDisplayHistoryRecord.get()
                    viewModelIsDisplayHistoryRecordGet = viewModelIsDisplayHistoryRecord.get();
                }

            if((dirtyFlags & 0xeL) != 0) {
                if(viewModelIsDisplayHistoryRecordGet) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read viewModel.isDisplayHistoryRecord.get() ? View.VISIBLE : View.GONE
                viewModelIsDisplayHistoryRecordViewVISIBLE8 = ((viewModelIsDisplayHistoryRecordGet) ? (View.VISIBLE) : (View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            // viewModelSearchRecords is null here when the model is null.
            com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil.setRecycleViewData(this.mboundView1, viewModelSearchRecords, R.layout.slp_item_recycle_view_search_record, viewModelItemBRId, "viewModel");
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The listener is attached only on the full-refresh bit, because it never changes
            // after construction.
            this.mboundView2.setOnClickListener(mCallback175);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            this.windowSearchHistoryRecord.setVisibility(viewModelIsDisplayHistoryRecordViewVISIBLE8);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel
        com.nd.sdp.slp.sdk.binding.vm.CommonSearchModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // mViewModel is read once into a local, so the check and the call use the same instance. A
        // click while no model is set does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {



            viewModel.clearRecords();
        }
    }
    // Listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback175;
    @NonNull
    public static SlpPopwinSearchHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpPopwinSearchHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<SlpPopwinSearchHistoryBinding>inflate(inflater, com.nd.app.factory.slp.teacher.R.layout.slp_popwin_search_history, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SlpPopwinSearchHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpPopwinSearchHistoryBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the root tag check still
        // applies.
        return bind(inflater.inflate(com.nd.app.factory.slp.teacher.R.layout.slp_popwin_search_history, null, false), bindingComponent);
    }
    @NonNull
    public static SlpPopwinSearchHistoryBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpPopwinSearchHistoryBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Only a root view tagged "layout/slp_popwin_search_history_0" is accepted. Any other view
        // throws a RuntimeException instead of being mis-cast into the fields.
        if (!"layout/slp_popwin_search_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
            return new SlpPopwinSearchHistoryBinding(bindingComponent, view);
    }
}
