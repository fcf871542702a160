/*
 * Binds one reservation-history row: the model supplies a date string and a list of bodies, and
 * the view model supplies a plain int item id. setModel and setViewModel OR bits into mDirtyFlags
 * and request a rebind, and the view model is also observed so its changes mark it dirty.
 * executeBindings takes and clears the bits, sets the date text when the model changed, and
 * reloads the FlowLayout on any change. This row sets no click listener.
 */
package com.nd.sdp.android.cmp.slp.teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.android.slp.teacher.entity.subscribe.MasterSubscribeHistory;
import com.nd.android.slp.teacher.module.subscribe.vm.ReservationRecordVm;
import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.exam.teacher.databinding.BindingAdapterUtil;
import com.wefika.flowlayout.FlowLayout;

public class SlpItemMasterSubscribeRecordBinding extends ViewDataBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps ll_item to slot 3, after tagged views 0 to 2, matching bindings[3] in the
        // constructor.
        sViewsWithIds.put(R.id.ll_item, 3);
    }
    // views
    @NonNull
    public final LinearLayout llItem;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final FlowLayout mboundView2;
    // variables
    @Nullable
    private MasterSubscribeHistory mModel;
    @Nullable
    private ReservationRecordVm mViewModel;
    /**
     * Bit 0x1 means the view model, 0x2 the model, and 0x4 a full rebind; guarded by
     * synchronized(this).
     */
    private long mDirtyFlags = -1L;

    public SlpItemMasterSubscribeRecordBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, used for the view model.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.llItem = (LinearLayout) bindings[3];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (FlowLayout) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // This assigns 0x4, replacing the initial -1; 0x4 passes both the 0x6 and 0x7
                // masks, so the first pass fills every view.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids other than 139 and 260 return false without changing anything.
        if (139 == variableId) {
            setModel((MasterSubscribeHistory) variable);
        } else if (260 == variableId) {
            setViewModel((ReservationRecordVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable MasterSubscribeHistory Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }
    @Nullable
    public MasterSubscribeHistory getModel() {
        return mModel;
    }

    public void setViewModel(@Nullable ReservationRecordVm viewModel) {
        // Registering in slot 0 makes property changes on the view model reach onChangeViewModel,
        // which sets 0x1.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(260);
        super.requestRebind();
    }
    @Nullable
    public ReservationRecordVm getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((com.nd.android.slp.teacher.module.subscribe.vm.ReservationRecordVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(com.nd.android.slp.teacher.module.subscribe.vm.ReservationRecordVm ViewModel, int fieldId) {
        // Only fieldId 0 sets the view-model bit; other ids are ignored and return false.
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
            // Taking and clearing under the lock keeps bits set later for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelDateStr = null;
        int viewModelFlowItemBRId = 0;
        java.util.List<com.nd.android.slp.teacher.entity.subscribe.MasterSubscribeBody> modelBodys = null;
        com.nd.android.slp.teacher.entity.subscribe.MasterSubscribeHistory model = mModel;
        com.nd.android.slp.teacher.module.subscribe.vm.ReservationRecordVm viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {


                // The date string depends only on the model, so a change that only sets the
                // view-model bit (0x1) skips it and leaves the text as it was.
                if ((dirtyFlags & 0x6L) != 0) {
                    if (model != null) {
                        // read Model.getDateStr()
                        modelDateStr = model.getDateStr();
                    }
                }
                // The bodies are read on any dirty bit because the flow data below also uses them
                // when only the view model changed.
                if (model != null) {
                    // read model.Bodys
                    modelBodys = model.getBodys();
                }
                if (viewModel != null) {
                    // read viewModel.flowItemBRId
                    viewModelFlowItemBRId = viewModel.flowItemBRId;
                }
        }
        // batch finished
        if ((dirtyFlags & 0x6L) != 0) {
            // api target 1
            TextViewBindingAdapter.setText(this.mboundView1, modelDateStr);
        }
        // Example: after setViewModel alone the flags are 0x1, so the text is skipped but the
        // FlowLayout is reloaded with the current bodies and the new item id.
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1
            BindingAdapterUtil.setFlowViewData(this.mboundView2, modelBodys, R.layout.slp_flowview_item_master_subscribe_history, viewModelFlowItemBRId, "viewModel");
        }
    }
    public static SlpItemMasterSubscribeRecordBinding inflate(@NonNull android.view.LayoutInflater inflater) {
       return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static SlpItemMasterSubscribeRecordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
       // Inflates with no parent, then bind checks the layout tag.
       return bind(inflater.inflate(R.layout.slp_item_master_subscribe_record, null, false), bindingComponent);
    }
    public static SlpItemMasterSubscribeRecordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
       return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static SlpItemMasterSubscribeRecordBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (SlpItemMasterSubscribeRecordBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.slp_item_master_subscribe_record, root, attachToRoot, bindingComponent);
    }
    public static SlpItemMasterSubscribeRecordBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SlpItemMasterSubscribeRecordBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Any view not tagged with this layout's name throws rather than being bound.
        if (!"layout/slp_item_master_subscribe_record_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SlpItemMasterSubscribeRecordBinding(bindingComponent, view);
    }
}
