/*
 * Binds one item layout, a LinearLayout holding a single TextView, to a Range model and a
 * SetMasterSubscribeTimeVm view model. The TextView's text, text colour and background follow the
 * model, and its clicks go to the view model. Setters and observed-change callbacks record which
 * input changed as bits in mDirtyFlags and request a rebind. executeBindings later snapshots and
 * clears those bits under the object lock and recomputes only the view properties that depend on
 * them. Clicks go through mCallback to _internalCallbackOnClick, which forwards the current
 * subscription and the model to the view model's fragment.
 */
package com.nd.sdp.android.cmp.slp.teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nd.app.factory.slp.teacher.R;

/**
 * Implements Listener so the generated OnClickListener held in mCallback can route clicks back
 * into this binding with its source id.
 */
public class SlpFlowviewItemMasterSubscribeSetBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Root view taken from bindings slot 0; no attribute of it is bound.
     */
    @NonNull
    private final android.widget.LinearLayout mContainer;
    /**
     * The only bound view: it receives text, text colour, background and the click listener.
     */
    @NonNull
    private final android.widget.TextView mTextView;
    // model
    @Nullable
    private com.nd.android.slp.teacher.entity.subscribe.MasterSubscribeRangeBean.Range mModel;
    // viewModel
    @Nullable
    private com.nd.android.slp.teacher.module.subscribe.vm.SetMasterSubscribeTimeVm mViewModel;
    // callback
    @Nullable
    private final android.view.View.OnClickListener mCallback;
    // dirty flag
    private long mDirtyFlags = -1;

    /**
     * Two observer slots are reserved: slot 0 for the model and slot 1 for the view model,
     * matching the ids used by updateRegistration and onFieldChange. Tags are cleared after
     * mapping because they only served to locate the views. invalidateAll then schedules the first
     * full pass.
     */
    public SlpFlowviewItemMasterSubscribeSetBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mContainer = (android.widget.LinearLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mTextView = (android.widget.TextView) bindings[1];
        this.mTextView.setTag(null);
        setRootTag(root);
        this.mCallback = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Bit 0x4 alone forces every group in executeBindings to run, because the 0x7 and 0x5 guards
     * both include it and the click listener is attached only under it.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit, including a full invalidation that has not yet executed, is
     * still pending.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 139 routes to setModel and id 260 to setViewModel. Any other id is ignored and returns
     * false, so the caller can tell the variable does not belong to this layout.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (139 == variableId) {
            setModel((com.nd.android.slp.teacher.entity.subscribe.MasterSubscribeRangeBean.Range) variable);
        }
        else if (260 == variableId) {
            setViewModel((com.nd.android.slp.teacher.module.subscribe.vm.SetMasterSubscribeTimeVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Registers the model in observer slot 0 so its change notifications reach onFieldChange. It
     * then marks bit 0x1, which refreshes text, text colour and background on the next pass.
     */
    public void setModel(@Nullable com.nd.android.slp.teacher.entity.subscribe.MasterSubscribeRangeBean.Range Model) {
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }
    @Nullable
    public com.nd.android.slp.teacher.entity.subscribe.MasterSubscribeRangeBean.Range getModel() {
        return mModel;
    }
    /**
     * Uses slot 1 and bit 0x2. A view-model change alone refreshes only the text, because text
     * colour and background are guarded by 0x5, which excludes 0x2.
     */
    public void setViewModel(@Nullable com.nd.android.slp.teacher.module.subscribe.vm.SetMasterSubscribeTimeVm ViewModel) {
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(260);
        super.requestRebind();
    }
    @Nullable
    public com.nd.android.slp.teacher.module.subscribe.vm.SetMasterSubscribeTimeVm getViewModel() {
        return mViewModel;
    }

    /**
     * Dispatches by the slot given to updateRegistration. Returning true asks the base class to
     * schedule a rebind, and an unknown slot returns false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.nd.android.slp.teacher.entity.subscribe.MasterSubscribeRangeBean.Range) object, fieldId);
            case 1 :
                return onChangeViewModel((com.nd.android.slp.teacher.module.subscribe.vm.SetMasterSubscribeTimeVm) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 marks the model dirty; a notification for any other field id returns false
     * and changes nothing.
     */
    private boolean onChangeModel(com.nd.android.slp.teacher.entity.subscribe.MasterSubscribeRangeBean.Range Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.nd.android.slp.teacher.module.subscribe.vm.SetMasterSubscribeTimeVm ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bits 0x1 to 0x4 are inputs; higher bits are set locally during the pass to record which
     * branch each condition took. 0x40 and 0x400 mean enabled, 0x20 and 0x200 mean disabled. Under
     * enabled, 0x80 and 0x800 mean set, 0x100 and 0x1000 mean not set. Under enabled and set, 0x10
     * means subscribed and 0x8 means not subscribed.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshotting and clearing in one locked step means a setter that runs during the pass
        // leaves its bit for the next pass instead of having it wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable viewJavaLangBooleanFalseMTextViewAndroidDrawableSlpShapeSubscribeBgUnsetMTextViewAndroidDrawableSlpShapeSubscribeBgEnableMTextViewAndroidDrawableSlpShapeSubscribeSubscribedBg = null;
        boolean modelIsSet = false;
        boolean modelIsEnable = false;
        boolean modelIsSubscribed = false;
        android.text.Spanned viewModelShowSubscribeDetailModel = null;
        android.graphics.drawable.Drawable modelIsSubscribedMTextViewAndroidDrawableSlpShapeSubscribedBgMTextViewAndroidDrawableSlpShapeSubscribeBgEnable = null;
        android.graphics.drawable.Drawable modelIsEnableViewJavaLangBooleanFalseMTextViewAndroidDrawableSlpShapeSubscribeBgDisable = null;
        int modelIsSetInt16777215Int_10066330ViewJavaLangBooleanFalse = 0;
        int modelIsEnableModelIsSetMTextViewTextColorViewJavaLangBooleanFalse6710887ViewJavaLangBooleanFalse0 = 0;
        com.nd.android.slp.teacher.entity.subscribe.MasterSubscribeRangeBean.Range model = mModel;
        boolean modelIsSetViewJavaLangBooleanFalse = false;
        com.nd.android.slp.teacher.module.subscribe.vm.SetMasterSubscribeTimeVm viewModel = mViewModel;

        // A null model leaves isEnable false, so such an item falls to the disabled branch.
        if ((dirtyFlags & 0x7L) != 0) {
            if ((dirtyFlags & 0x5L) != 0) {
                if (model != null) {
                    // read model.isEnable()
                    modelIsEnable = model.isEnable();
                }
                if((dirtyFlags & 0x5L) != 0) {
                    if(modelIsEnable) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x400L;
                    } else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                }
            }
                // The detail text is requested whenever any input changed, even with a null model.
                // A null view model leaves the text null.
                if (viewModel != null) {
                    // read viewModel.showSubscribeDetail(model)
                    viewModelShowSubscribeDetailModel = viewModel.showSubscribeDetail(model);
                }
        }
        // isSet is read only for enabled models, because 0x40 and 0x400 are set only in the
        // enabled branch above.
        if ((dirtyFlags & 0x440L) != 0) {
                if (model != null) {
                    // read model.isSet()
                    modelIsSet = model.isSet();
                }
                // read !model.isSet()
                modelIsSetViewJavaLangBooleanFalse = !modelIsSet;
            if((dirtyFlags & 0x40L) != 0) {
                if(modelIsSetViewJavaLangBooleanFalse) {
                        dirtyFlags |= 0x100L;
                } else {
                        dirtyFlags |= 0x80L;
                }
            }
            if((dirtyFlags & 0x400L) != 0) {
                if(modelIsSetViewJavaLangBooleanFalse) {
                        dirtyFlags |= 0x1000L;
                } else {
                        dirtyFlags |= 0x800L;
                }
            }
            // Example: enabled and set gives 0xffffffff; enabled but not set gives 0xff666666.
            if((dirtyFlags & 0x400L) != 0) {
                // read model.isSet() ? 0xffffffff : 0xff666666
                modelIsSetInt16777215Int_10066330ViewJavaLangBooleanFalse = ((modelIsSet) ? (0xffffffff) : (0xff666666));
            }
        }
        // A disabled item gets 0xff999999 without consulting isSet. For example, isEnable false
        // with isSet true still yields 0xff999999.
        if ((dirtyFlags & 0x5L) != 0) {
                // read model.isEnable() ? (model.isSet() ? 0xffffffff : 0xff666666) : 0xff999999
                modelIsEnableModelIsSetMTextViewTextColorViewJavaLangBooleanFalse6710887ViewJavaLangBooleanFalse0 = ((modelIsEnable) ? (modelIsSetInt16777215Int_10066330ViewJavaLangBooleanFalse) : (0xff999999));
        }
        // 0x80 is reached only when the model is enabled and set, so isSubscribed is never read
        // for unset or disabled items.
        if ((dirtyFlags & 0x80L) != 0) {
                if (model != null) {
                    // read model.isSubscribed()
                    modelIsSubscribed = model.isSubscribed();
                }
            if((dirtyFlags & 0x80L) != 0) {
                if(modelIsSubscribed) {
                        dirtyFlags |= 0x10L;
                } else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read model.isSubscribed() ? @drawable/slp_shape_subscribed_bg : @drawable/slp_shape_subscribe_bg_enable
                modelIsSubscribedMTextViewAndroidDrawableSlpShapeSubscribedBgMTextViewAndroidDrawableSlpShapeSubscribeBgEnable = ((modelIsSubscribed) ? (getDrawableFromResource(mTextView, R.drawable.slp_shape_subscribed_bg)) : (getDrawableFromResource(mTextView, R.drawable.slp_shape_subscribe_bg_enable)));
        }
        // For an enabled item, an unset model gets slp_shape_subscribe_bg_unset. A set model gets
        // the subscribed or enable background chosen in the block above.
        if ((dirtyFlags & 0x40L) != 0) {
                // read !model.isSet() ? @drawable/slp_shape_subscribe_bg_unset : the subscribed-state background
                viewJavaLangBooleanFalseMTextViewAndroidDrawableSlpShapeSubscribeBgUnsetMTextViewAndroidDrawableSlpShapeSubscribeBgEnableMTextViewAndroidDrawableSlpShapeSubscribeSubscribedBg = ((modelIsSetViewJavaLangBooleanFalse) ? (getDrawableFromResource(mTextView, R.drawable.slp_shape_subscribe_bg_unset)) : (modelIsSubscribedMTextViewAndroidDrawableSlpShapeSubscribedBgMTextViewAndroidDrawableSlpShapeSubscribeBgEnable));
        }
        // The full choice is: disabled gives bg_disable; enabled and unset gives bg_unset;
        // enabled, set and subscribed gives subscribed_bg; enabled, set and not subscribed gives
        // bg_enable.
        if ((dirtyFlags & 0x5L) != 0) {
                // read model.isEnable() ? (set/subscribed background) : @drawable/slp_shape_subscribe_bg_disable
                modelIsEnableViewJavaLangBooleanFalseMTextViewAndroidDrawableSlpShapeSubscribeBgDisable = ((modelIsEnable) ? (viewJavaLangBooleanFalseMTextViewAndroidDrawableSlpShapeSubscribeBgUnsetMTextViewAndroidDrawableSlpShapeSubscribeBgEnableMTextViewAndroidDrawableSlpShapeSubscribeSubscribedBg) : (getDrawableFromResource(mTextView, R.drawable.slp_shape_subscribe_bg_disable)));
        }
        if ((dirtyFlags & 0x7L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mTextView, viewModelShowSubscribeDetailModel);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil.setTextColor(this.mTextView, modelIsEnableModelIsSetMTextViewTextColorViewJavaLangBooleanFalse6710887ViewJavaLangBooleanFalse0);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mTextView, modelIsEnableViewJavaLangBooleanFalseMTextViewAndroidDrawableSlpShapeSubscribeBgDisable);
        }
        // The listener object never changes, so it is attached only when a full invalidation is
        // pending.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mTextView.setOnClickListener(mCallback);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model
        com.nd.android.slp.teacher.entity.subscribe.MasterSubscribeRangeBean.Range model = mModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.nd.android.slp.teacher.module.subscribe.vm.SetMasterSubscribeTimeVm viewModel = mViewModel;
        // viewModel.view != null
        boolean viewModelViewJavaLangObjectNull = false;
        // viewModel.currentSubscribe != null
        boolean viewModelCurrentSubscribeJavaLangObjectNull = false;
        // viewModel.view
        com.nd.android.slp.teacher.module.subscribe.SetMasterSubscribeTimeFragment viewModelView = null;
        // viewModel.currentSubscribe
        android.databinding.ObservableField<com.nd.android.slp.teacher.entity.subscribe.MasterSubscribeRangeBean> viewModelCurrentSubscribe = null;
        // viewModel.currentSubscribe.get()
        com.nd.android.slp.teacher.entity.subscribe.MasterSubscribeRangeBean viewModelCurrentSubscribeGet = null;

        // Each link of the chain is null-checked in turn. If the view model, its fragment or its
        // currentSubscribe field is null, the click does nothing. mModel is read at click time,
        // and both it and the value held by currentSubscribe are passed on even if null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModelView = viewModel.getView();

            viewModelViewJavaLangObjectNull = (viewModelView) != (null);
            if (viewModelViewJavaLangObjectNull) {

                viewModelCurrentSubscribe = viewModel.currentSubscribe;

                viewModelCurrentSubscribeJavaLangObjectNull = (viewModelCurrentSubscribe) != (null);
                if (viewModelCurrentSubscribeJavaLangObjectNull) {

                    viewModelCurrentSubscribeGet = viewModelCurrentSubscribe.get();

                    viewModelView.setOrCancelSubscribe(viewModelCurrentSubscribeGet, model);
                }
            }
        }
    }
    /**
     * Delegates with the default DataBindingComponent; inflation and attachment follow
     * attachToRoot as DataBindingUtil handles them.
     */
    @NonNull
    public static SlpFlowviewItemMasterSubscribeSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpFlowviewItemMasterSubscribeSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<SlpFlowviewItemMasterSubscribeSetBinding>inflate(inflater, com.nd.app.factory.slp.teacher.R.layout.slp_flowview_item_master_subscribe_set, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SlpFlowviewItemMasterSubscribeSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and attachToRoot false, then goes through bind, so the layout tag is
     * validated.
     */
    @NonNull
    public static SlpFlowviewItemMasterSubscribeSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.nd.app.factory.slp.teacher.R.layout.slp_flowview_item_master_subscribe_set, null, false), bindingComponent);
    }
    @NonNull
    public static SlpFlowviewItemMasterSubscribeSetBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The tag check rejects any view not inflated from this layout. A missing or different tag
     * throws a RuntimeException that names the tag found.
     */
    @NonNull
    public static SlpFlowviewItemMasterSubscribeSetBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/slp_flowview_item_master_subscribe_set_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SlpFlowviewItemMasterSubscribeSetBinding(bindingComponent, view);
    }

}
