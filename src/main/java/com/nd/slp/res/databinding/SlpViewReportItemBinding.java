/*
 * Binds one list row whose text shows a CommonCodeItemBean's name and whose colour and background
 * follow whether the ResourceReportViewModel reports that item as selected; a click on the text
 * calls the view model's selectReason with the current item. Each setter records what changed as a
 * bit in mDirtyFlags and requests a rebind. executeBindings then takes and clears those bits under
 * the lock and updates only the views that depend on them. The view model is also observed as
 * field slot 0, so its own change notifications mark the row dirty. Instances come from the static
 * inflate and bind factories, which check the root view's layout tag.
 */
package com.nd.slp.res.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.datastore.realmdata.CommonCodeItemBean;
import com.nd.slp.res.vm.ResourceReportViewModel;

public class SlpViewReportItemBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Created once in the constructor with source id 1, and attached to the text view only on a
     * full rebind.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback225;

    @Nullable
    private CommonCodeItemBean mModel;
    @Nullable
    private ResourceReportViewModel mViewModel;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public SlpViewReportItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot is reserved, which is slot 0 used by updateRegistration in
        // setViewModel.
        super(bindingComponent, root, 1);
        // Two views are mapped, index 0 the root LinearLayout and index 1 the TextView; with no
        // includes or id'd views, both static tables are null.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback225 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because 0x4 alone makes executeBindings refresh every
                // view and attach the click listener.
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
        // These ids are the same ones the setters pass to notifyPropertyChanged; an unknown id
        // returns false, and a value of the wrong type fails the cast.
        if (139 == variableId) {
            setModel((CommonCodeItemBean) variable);
        }
        else if (260 == variableId) {
            setViewModel((ResourceReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable CommonCodeItemBean Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }
    @Nullable
    public CommonCodeItemBean getModel() {
        return mModel;
    }
    public void setViewModel(@Nullable ResourceReportViewModel ViewModel) {
        // Registering before storing the field moves observation from the old view model to the
        // new one; passing null drops the registration.
        updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(260);
        super.requestRebind();
    }
    @Nullable
    public ResourceReportViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((ResourceReportViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ResourceReportViewModel ViewModel, int fieldId) {
        switch (fieldId) {
            // Only field id 0 marks the view model dirty; a notification for any other property id
            // returns false and causes no rebind.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking a snapshot and clearing the flags inside the lock means a change that arrives
            // during binding sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable viewModelIsSeledBackground = null;
        int viewModelIsSeledTextColor = 0;
        java.lang.String modelName = null;
        boolean viewModelIsSeled = false;
        com.nd.sdp.slp.datastore.realmdata.CommonCodeItemBean model = mModel;
        com.nd.slp.res.vm.ResourceReportViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {
            // The name is read again only when the model (0x2) changed or a full refresh (0x4) is
            // pending.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (model != null) {
                        // read model.name
                        modelName = model.getName();
                    }
            }
            viewModelIsSeled = false;
            // Selection depends on both the model and the view model, so it is recomputed when any
            // of the three bits is set; a null view model counts as not selected.
            if (viewModel != null) {
                // read viewModel.isSeled(model)
                viewModelIsSeled = viewModel.isSeled(model);
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsSeled) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }
            // For example, isSeled true gives the checked drawable and the first colour, and false
            // gives the normal drawable and the second colour.
            viewModelIsSeledBackground = viewModelIsSeled ? getDrawableFromResource(mboundView1, R.drawable.slp_res_center_filter_item_checked) : getDrawableFromResource(mboundView1, R.drawable.slp_res_center_filter_item_normal);
            viewModelIsSeledTextColor = viewModelIsSeled ? 0xff3fd1ad : 0xff333333;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil.setTextColor(this.mboundView1, viewModelIsSeledTextColor);
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, viewModelIsSeledBackground);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // A null model leaves modelName null, which is passed on to setText.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelName);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Set only on the first or a full rebind; it stays attached through later partial
            // rebinds.
            this.mboundView1.setOnClickListener(mCallback225);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Fields are read at click time, so the click acts on the latest model, which may be null.
        com.nd.sdp.slp.datastore.realmdata.CommonCodeItemBean model = mModel;
        com.nd.slp.res.vm.ResourceReportViewModel viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {

            viewModel.selectReason(model);
        }
    }
    @NonNull
    public static SlpViewReportItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpViewReportItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout under the optional parent and returns its binding.
        return (SlpViewReportItemBinding)DataBindingUtil.<SlpViewReportItemBinding>inflate(inflater, R.layout.slp_view_report_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SlpViewReportItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpViewReportItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.slp_view_report_item, null, false), bindingComponent);
    }
    @NonNull
    public static SlpViewReportItemBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpViewReportItemBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The tag proves the view came from slp_view_report_item; any other view causes a
        // RuntimeException.
        if (!"layout/slp_view_report_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SlpViewReportItemBinding(bindingComponent, view);
    }
}
