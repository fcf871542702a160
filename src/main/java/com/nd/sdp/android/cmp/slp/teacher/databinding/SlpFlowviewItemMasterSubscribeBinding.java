package com.nd.sdp.android.cmp.slp.teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;

/**
 * Binds one time-range item. Its text is the view model's formatted period for the model, and its
 * color follows the model's status. Dirty bits: 0x1 model, 0x2 view model, 0x4 full invalidation.
 */
public class SlpFlowviewItemMasterSubscribeBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * There are no id-mapped views; both views are found through their layout tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mboundView0;
    private final TextView mboundView1;
    private com.nd.android.slp.teacher.entity.subscribe.MasterSubscribeRangeBean.Range mModel;
    private com.nd.android.slp.teacher.module.subscribe.vm.MasterSubscribeHomeVm mViewModel;

    private long mDirtyFlags = 0xffffffffffffffffL;

    public SlpFlowviewItemMasterSubscribeBinding(DataBindingComponent bindingComponent, View root) {
        // Two observable slots: 0 holds the model and 1 holds the view model.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone is enough, because every mask in executeBindings includes it.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts the model id 139 and the view model id 260. Any other id returns false.
        if (139 == variableId) {
            setModel((com.nd.android.slp.teacher.entity.subscribe.MasterSubscribeRangeBean.Range) variable);
        }
        else if (260 == variableId) {
            setViewModel((com.nd.android.slp.teacher.module.subscribe.vm.MasterSubscribeHomeVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.nd.android.slp.teacher.entity.subscribe.MasterSubscribeRangeBean.Range Model) {
        // The model is observed in slot 0, so its whole-object notifications set 0x1 and refresh
        // the item.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }
    public com.nd.android.slp.teacher.entity.subscribe.MasterSubscribeRangeBean.Range getModel() {
        return mModel;
    }

    public void setViewModel(@Nullable com.nd.android.slp.teacher.module.subscribe.vm.MasterSubscribeHomeVm ViewModel) {
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(260);
        super.requestRebind();
    }
    public com.nd.android.slp.teacher.module.subscribe.vm.MasterSubscribeHomeVm getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.nd.android.slp.teacher.entity.subscribe.MasterSubscribeRangeBean.Range) object, fieldId);
            case 1 :
                return onChangeViewModel((com.nd.android.slp.teacher.module.subscribe.vm.MasterSubscribeHomeVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.nd.android.slp.teacher.entity.subscribe.MasterSubscribeRangeBean.Range Model, int fieldId) {
        // Only fieldId 0 counts. Changes announced for a single property id are ignored and do not
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.nd.android.slp.teacher.module.subscribe.vm.MasterSubscribeHomeVm ViewModel, int fieldId) {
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
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the lock, so changes made during binding mark
            // the next pass.
            mDirtyFlags = 0;
        }
        int modelStatus = 0;
        com.nd.android.slp.teacher.entity.subscribe.MasterSubscribeRangeBean.Range model = mModel;
        int modelStatusZeroModelStatusZero4ModelColorModelStatusZeroModelColor = 0;
        boolean modelStatusZero = false;
        com.nd.android.slp.teacher.module.subscribe.vm.MasterSubscribeHomeVm viewModel = mViewModel;
        java.lang.String viewModelShowTimePeriodModelR_stringSlp_teacher_master_subscribe_time_pattern = null;

        if ((dirtyFlags & 0x7L) != 0) {


            // 0x5 means a full pass or a model change. A view model change on its own leaves the
            // color as it is.
            if ((dirtyFlags & 0x5L) != 0) {

                    // With no model, status reads as 0 and the first color is used. Status 0 gives
                    // the first color; any other value gives the second.
                    if (model != null) {
                        // read model.status
                        modelStatus = model.getStatus();
                    }


                    // read model.status == 0
                    modelStatusZero = (modelStatus) == (0);
                if((dirtyFlags & 0x5L) != 0) {
                    if(modelStatusZero) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read model.status == 0 ? 0xFF666666 : 0xFF3FD1AD
                    modelStatusZeroModelStatusZero4ModelColorModelStatusZeroModelColor = ((modelStatusZero) ? (0xFF666666) : (0xFF3FD1AD));
            }

                    // This runs for any dirty bit, because the text depends on both the model and
                    // the view model. showTimePeriod may receive a null model, and with no view
                    // model the text is set to null.
                    if (viewModel != null) {
                        // read viewModel.showTimePeriod(model,R.string.slp_teacher_master_subscribe_time_pattern)
                        viewModelShowTimePeriodModelR_stringSlp_teacher_master_subscribe_time_pattern = viewModel.showTimePeriod(model,R.string.slp_teacher_master_subscribe_time_pattern);
                    }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil.setTextColor(this.mboundView1, modelStatusZeroModelStatusZero4ModelColorModelStatusZeroModelColor);
        }
        // Example: setViewModel sets 0x2, which passes 0x7 here but not 0x5. Only the text is
        // redone.
        if ((dirtyFlags & 0x7L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelShowTimePeriodModelR_stringSlp_teacher_master_subscribe_time_pattern);
        }
    }

    /**
     * Inflates the view hierarchy represented by this Binding object and all of its included
     * descendants.
     *
     * @param inflater The LayoutInflater used to inflate the View hierarchy.
     * @return The Binding object for the given View.
     */
    public static SlpFlowviewItemMasterSubscribeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the view hierarchy represented by this Binding object and all of its included
     * descendants.
     *
     * @param inflater The LayoutInflater used to inflate the View hierarchy.
     * @param bindingComponent The DataBindingComponent to use with this binding.
     * @return The Binding object for the given View.
     */
    public static SlpFlowviewItemMasterSubscribeBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.slp_flowview_item_master_subscribe, null, false), bindingComponent);
    }

    /**
     * Inflates the view hierarchy represented by this Binding object and all of its included
     * descendants.
     *
     * @param inflater The LayoutInflater used to inflate the View hierarchy.
     * @param root The ViewGroup that a View will be returned from.
     * @param attachToRoot Whether the inflated View should be attached to root.
     * @return The Binding object for the given View.
     */
    public static SlpFlowviewItemMasterSubscribeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    /**
     * Inflates the view hierarchy represented by this Binding object and all of its included
     * descendants.
     *
     * @param inflater The LayoutInflater used to inflate the View hierarchy.
     * @param root The ViewGroup that a View will be returned from.
     * @param attachToRoot Whether the inflated View should be attached to root.
     * @param bindingComponent The DataBindingComponent to use with this binding.
     * @return The Binding object for the given View.
     */
    public static SlpFlowviewItemMasterSubscribeBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (SlpFlowviewItemMasterSubscribeBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.slp_flowview_item_master_subscribe, root, attachToRoot, bindingComponent);
    }
    /**
     * Binds the given root View to an Binding.
     * @param view The root View matched to an Binding. 
     * @return The Binding class for the root View.
     */
    public static SlpFlowviewItemMasterSubscribeBinding bind(@NonNull View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Binds the given root View to an Binding.
     * @param view The root View matched to an Binding. 
     * @param bindingComponent The DataBindingComponent to use with this 
     *                         binding.
     * @return The Binding class for the root View.
     */
    public static SlpFlowviewItemMasterSubscribeBinding bind(@NonNull View view, DataBindingComponent bindingComponent) {
        // the root view must carry this layout's tag
        if (!"layout/slp_flowview_item_master_subscribe_0".equals(view.getTag())) {
            // Thrown when the view was not inflated from slp_flowview_item_master_subscribe,
            // because the tag-based view lookup would not match.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SlpFlowviewItemMasterSubscribeBinding(bindingComponent, view);
    }
}
