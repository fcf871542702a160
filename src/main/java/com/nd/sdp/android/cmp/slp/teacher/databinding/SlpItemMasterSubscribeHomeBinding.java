/*
 * Binds one subscription-range row: the model supplies a short date string and a list of ranges,
 * and the view model supplies an observable item id plus the fragment that handles clicks. Setters
 * and observable callbacks OR bits into mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits and updates only the views the set bits affect. The size of the
 * range list picks which of two views is visible and also feeds the FlowLayout. A click on the
 * second text view passes the model's subscribe date to the view model's fragment.
 */
package com.nd.sdp.android.cmp.slp.teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.android.slp.teacher.entity.subscribe.MasterSubscribeRangeBean;
import com.nd.android.slp.teacher.module.subscribe.MasterSubscribeHomeFragment;
import com.nd.android.slp.teacher.module.subscribe.vm.MasterSubscribeHomeVm;
import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.exam.teacher.databinding.BindingAdapterUtil;
import com.wefika.flowlayout.FlowLayout;

public class SlpItemMasterSubscribeHomeBinding extends ViewDataBinding implements OnClickListener.Listener {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ll_item to slot 5, after the tagged views in slots 0 to 4, which is why the constructor
     * reads it from bindings[5].
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_item, 5);
    }
    // views
    @NonNull
    public final LinearLayout llItem;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final FlowLayout mboundView3;
    @NonNull
    private final TextView mboundView4;
    // variables
    @Nullable
    private MasterSubscribeRangeBean mModel;
    @Nullable
    private MasterSubscribeHomeVm mViewModel;
    /**
     * Bit 0x1 means the view model's flowItemBRId field changed, 0x2 the view model, 0x4 the
     * model, and 0x8 a full rebind; every read and write happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    // values
    @Nullable
    private final android.view.View.OnClickListener mCallback;

    public SlpItemMasterSubscribeHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable slots: slot 0 holds flowItemBRId and slot 1 holds the
        // view model.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.llItem = (LinearLayout) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (FlowLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback = new OnClickListener(this, 1);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of ORing, so the initial -1 is replaced. 0x8 alone passes
                // every mask in executeBindings (0xc, 0x8 and 0xf), so all views refresh and the
                // click listener is attached.
                mDirtyFlags = 0x8L;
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
        // An id other than 139 or 260 leaves both variables untouched and returns false, so the
        // caller can tell the variable does not belong to this layout.
        if (139 == variableId) {
            setModel((MasterSubscribeRangeBean) variable);
        } else if (260 == variableId) {
            setViewModel((MasterSubscribeHomeVm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable MasterSubscribeRangeBean Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }
    @Nullable
    public MasterSubscribeRangeBean getModel() {
        return mModel;
    }

    public void setViewModel(@Nullable MasterSubscribeHomeVm viewModel) {
        // Registering in slot 1 makes later changes on this view model reach onChangeViewModel,
        // which sets 0x2.
        updateRegistration(1, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(260);
        super.requestRebind();
    }
    @Nullable
    public MasterSubscribeHomeVm getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelFlowItemBRId((ObservableField<Integer>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.nd.android.slp.teacher.module.subscribe.vm.MasterSubscribeHomeVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelFlowItemBRId(ObservableField<Integer> ViewModelFlowItemBRId, int fieldId) {
        // Only fieldId 0 marks the binding dirty; any other field id returns false and triggers no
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
            // Taking and clearing the flags under one lock keeps any bit set after this point for
            // the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.util.List<com.nd.android.slp.teacher.entity.subscribe.MasterSubscribeRangeBean.Range> modelRanges = null;
        java.lang.Integer viewModelFlowItemBRIdJavaLangObjectNull = null;
        int viewModelFlowItemBRId = 0;
        java.lang.String modelShortDateStr = null;
        int modelRangesSizeInt0ViewGONE = 0;
        int modelRangesSize = 0;
        int modelRangesSizeInt0ViewGONE1 = 0;
        com.nd.android.slp.teacher.entity.subscribe.MasterSubscribeRangeBean model = mModel;
        boolean modelRangesSizeInt0 = false;
        com.nd.android.slp.teacher.module.subscribe.vm.MasterSubscribeHomeVm viewModel = mViewModel;
        ObservableField<java.lang.Integer> viewModelFlowItemBRId1 = null;

        if ((dirtyFlags & 0xfL) != 0) {



                if (model != null) {
                    // read model.getRanges()
                    modelRanges = model.getRanges();
                }
                if (viewModel != null) {
                    // read viewModel.flowItemBRId
                    viewModelFlowItemBRId1 = viewModel.flowItemBRId;
                }
                // Re-registered on every pass so slot 0 follows the flowItemBRId field of
                // whichever view model is current, or holds null when there is none.
                updateRegistration(0, viewModelFlowItemBRId1);

                if ((dirtyFlags & 0xcL) != 0) {
                    // read model.ranges != null ? model.ranges.size() : 0
                    modelRangesSize = ((modelRanges) != null) ? (modelRanges.size()) : (0);
                    // read (model.ranges != null ? model.ranges.size() : 0) == 0
                    modelRangesSizeInt0 = (modelRangesSize) == (0);
                if((dirtyFlags & 0xcL) != 0) {
                    if(modelRangesSizeInt0) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                    }
                }
                    // read (model.ranges != null ? model.ranges.size() : 0) == 0 ? View.GONE : View.VISIBLE
                    modelRangesSizeInt0ViewGONE1 = ((modelRangesSizeInt0) ? (View.GONE) : (View.VISIBLE));
                    // read (model.ranges != null ? model.ranges.size() : 0) == 0 ? View.VISIBLE : View.GONE
                    modelRangesSizeInt0ViewGONE = ((modelRangesSizeInt0) ? (View.VISIBLE) : (View.GONE));
                }


                // read viewModel.flowItemBRId.get()
                if (viewModelFlowItemBRId1 != null) {
                    viewModelFlowItemBRIdJavaLangObjectNull = viewModelFlowItemBRId1.get();
                }


                // read viewModel.flowItemBRId.get()
                viewModelFlowItemBRId = DynamicUtil.safeUnbox(viewModelFlowItemBRIdJavaLangObjectNull);
            // The date string is read only when the model bit or the full-rebind bit is set,
            // because nothing else can change it.
            if ((dirtyFlags & 0xcL) != 0) {
                if (model != null) {
                    // read model.shortDateStr
                    modelShortDateStr = model.getShortDateStr();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xcL) != 0) {
            // api target 1
            TextViewBindingAdapter.setText(this.mboundView1, modelShortDateStr);
            // These two visibilities are always opposite, so exactly one of the FlowLayout and the
            // fourth view is shown.
            this.mboundView3.setVisibility(modelRangesSizeInt0ViewGONE1);
            this.mboundView4.setVisibility(modelRangesSizeInt0ViewGONE);
        }
        // Done only on a full rebind. The callback reads mModel and mViewModel when the click
        // happens, so setting a new model or view model does not need a new listener.
        if ((dirtyFlags & 0x8L) != 0) {
            // api target 1
            this.mboundView2.setOnClickListener(mCallback);
        }
        // Any dirty bit reloads the flow data, because it depends on the range list, the item id
        // and the view model.
        if ((dirtyFlags & 0xfL) != 0) {
            // api target 1
            BindingAdapterUtil.setFlowViewData(this.mboundView3, modelRanges, R.layout.slp_flowview_item_master_subscribe, viewModelFlowItemBRId, "viewModel");
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // model
        com.nd.android.slp.teacher.entity.subscribe.MasterSubscribeRangeBean model = mModel;
        // viewModel
        com.nd.android.slp.teacher.module.subscribe.vm.MasterSubscribeHomeVm viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel.view != null
        boolean viewModelViewJavaLangObjectNull = false;
        // model != null
        boolean modelJavaLangObjectNull = false;



        // Each link must be non-null: the view model, its fragment and the model. If any is null
        // the click does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            MasterSubscribeHomeFragment viewModelView = viewModel.getView();
            viewModelViewJavaLangObjectNull = (viewModelView) != (null);
            if (viewModelViewJavaLangObjectNull) {




                modelJavaLangObjectNull = (model) != (null);
                if (modelJavaLangObjectNull) {




                    viewModelView.onItemClick(model.getSubscribe_date());
                }
            }
        }
    }

    public static SlpItemMasterSubscribeHomeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
       return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    public static SlpItemMasterSubscribeHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
       // Inflates with no parent and hands the view to bind, which checks the layout tag.
       return bind(inflater.inflate(R.layout.slp_item_master_subscribe_home, null, false), bindingComponent);
    }
    public static SlpItemMasterSubscribeHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
       return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    public static SlpItemMasterSubscribeHomeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (SlpItemMasterSubscribeHomeBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.slp_item_master_subscribe_home, root, attachToRoot, bindingComponent);
    }
    public static SlpItemMasterSubscribeHomeBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    public static SlpItemMasterSubscribeHomeBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from any other layout throws instead of
        // being bound.
        if (!"layout/slp_item_master_subscribe_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SlpItemMasterSubscribeHomeBinding(bindingComponent, view);
    }
}
