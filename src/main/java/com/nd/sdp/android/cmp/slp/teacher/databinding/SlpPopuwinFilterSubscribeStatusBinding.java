/*
 * Binds a filter popup whose RecyclerView lists the status codes held by a ReservationRecordVm.
 * Setting the view model or changing its observed statusCodes list only sets bits in mDirtyFlags
 * and requests a rebind. executeBindings then snapshots and clears the bits and passes the list,
 * the item layout slp_item_popuwin_filter_subscribe and the view model's filterItemBRId to
 * BindingAdapterUtil.setRecycleViewData. SlpItemPopuwinFilterSubscribeBinding inflates that same
 * item layout. Instances come from inflate or bind, which check the root tag.
 */
package com.nd.sdp.android.cmp.slp.teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.nd.android.slp.teacher.module.subscribe.vm.ReservationRecordVm;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil;

public class SlpPopuwinFilterSubscribeStatusBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final RecyclerView mboundView1;
    // variables
    @Nullable
    private ReservationRecordVm mViewModel;
    // dirty flags: 0x1 viewModel.statusCodes, 0x2 viewModel, 0x4 all
    private long mDirtyFlags = -1L;

    /**
     * Uses two observable slots, 0 for the statusCodes list and 1 for the view model; tags on the
     * root LinearLayout and the RecyclerView are cleared once mapped.
     */
    public SlpPopuwinFilterSubscribeStatusBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RecyclerView) bindings[1];
        this.mboundView1.setTag(null);

        setRootTag(root);
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes the 0x7 test in executeBindings, so this forces one full push
                // of the list to the RecyclerView.
                mDirtyFlags = 0x4L;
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
        // Only id 260 is accepted; any other id returns false.
        if (260 == variableId) {
            setViewModel((ReservationRecordVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable ReservationRecordVm viewModel) {
        // Moves slot 1 to the new view model first, so notifications from a replaced one stop
        // dirtying this binding; with null, later passes hand over a null list and item id 0.
        updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(260);
        super.requestRebind();
    }
    public @Nullable ReservationRecordVm getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStatusCodes((ObservableList<String>) object, fieldId);
            case 1 :
                return onChangeViewModel((ReservationRecordVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelStatusCodes(ObservableList<String> ViewModelStatusCodes, int fieldId) {
        // A list callback carrying fieldId 0 sets bit 0x1; other ids are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ReservationRecordVm ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot-and-clear under the lock keeps bits raised during this pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelFilterItemBRId = 0;
        ObservableList<String> viewModelStatusCodes = null;
        ReservationRecordVm viewModel = mViewModel;

        // Every bit lies inside 0x7, so any change re-reads both the list and the item variable
        // id; with a null view model they stay null and 0.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.statusCodes
                    viewModelStatusCodes = viewModel.statusCodes;
                    // read viewModel.filterItemBRId
                    viewModelFilterItemBRId = viewModel.filterItemBRId;
                }
                // Re-subscribes slot 0 to the current list, so change notifications from it later
                // set 0x1; a new list object replaces the old subscription.
                updateRegistration(0, viewModelStatusCodes);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The whole list and the item id are handed over on every pass, even when only the
            // list contents changed.
            BindingAdapterUtil.setRecycleViewData(this.mboundView1, viewModelStatusCodes, R.layout.slp_item_popuwin_filter_subscribe, viewModelFilterItemBRId, "viewModel");
        }
    }
    /**
     * The variants with a parent inflate through DataBindingUtil. The variants without a parent
     * inflate detached and then go through the tag check in bind.
     */
    @NonNull
    public static SlpPopuwinFilterSubscribeStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpPopuwinFilterSubscribeStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<SlpPopuwinFilterSubscribeStatusBinding>inflate(inflater, R.layout.slp_popuwin_filter_subscribe_status, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SlpPopuwinFilterSubscribeStatusBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpPopuwinFilterSubscribeStatusBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.slp_popuwin_filter_subscribe_status, null, false), bindingComponent);
    }
    @NonNull
    public static SlpPopuwinFilterSubscribeStatusBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpPopuwinFilterSubscribeStatusBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from this popup layout, including one with no tag, with a
        // RuntimeException that names the tag it found.
        if (!"layout/slp_popuwin_filter_subscribe_status_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SlpPopuwinFilterSubscribeStatusBinding(bindingComponent, view);
    }
}
