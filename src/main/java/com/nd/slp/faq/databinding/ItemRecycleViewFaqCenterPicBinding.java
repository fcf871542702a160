/*
 * Binds one attachment picture in a list row: an AttachInfo model decides the image shown in an
 * ImageView, and a tap on that image hands the same model to a FaqCenterDetailViewModel. Setters
 * and view-model notifications only record what changed as bits in mDirtyFlags and request a
 * rebind. executeBindings later takes and clears those bits under the object lock and updates the
 * views. The click path reads the current model and view model at tap time, so it does not wait
 * for a rebind to run.
 */
package com.nd.slp.faq.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.faq.teacher.BindingAdapterUtil;
import com.nd.slp.faq.teacher.entity.AttachInfo;
import com.nd.slp.faq.teacher.vm.FaqCenterDetailViewModel;

public class ItemRecycleViewFaqCenterPicBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Pending-change bits: 0x1 view model, 0x2 model, 0x4 full refresh. The field starts at -1,
     * but the constructor's invalidateAll call replaces that with 0x4 straight away.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private AttachInfo mModel;
    @Nullable
    private FaqCenterDetailViewModel mViewModel;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    // callback
    @Nullable
    private final View.OnClickListener mCallback9;

    public ItemRecycleViewFaqCenterPicBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Locates the two views of the layout; the casts below expect index 0 to be the
        // LinearLayout and index 1 the ImageView.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback9 = new OnClickListener(this, 1);
        // Schedules the first pass, so executeBindings attaches the click listener and loads the
        // image from whatever model is set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced by the single
                // full-refresh bit; executeBindings treats that bit as covering everything it
                // binds.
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

    /**
     * Routes by numeric id: 139 goes to setModel and 260 to setViewModel. Any other id returns
     * false and changes nothing. A value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (139 == variableId) {
            setModel((AttachInfo) variable);
        }
        else if (260 == variableId) {
            setViewModel((FaqCenterDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable AttachInfo model) {
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }
    @Nullable
    public AttachInfo getModel() {
        return mModel;
    }
    public void setViewModel(@Nullable FaqCenterDetailViewModel viewModel) {
        // Stops observing the previous view model and observes the new one under local id 0, so
        // its change notifications come back through onFieldChange.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(260);
        super.requestRebind();
    }
    @Nullable
    public FaqCenterDetailViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((FaqCenterDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(FaqCenterDetailViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the view model dirty; any other property id returns false and
        // schedules nothing.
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
        // Takes and clears the bits in one locked step. A change that arrives during the pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AttachInfo modelData = null;
        FaqCenterDetailViewModel viewModelData = mViewModel;
        // The image depends only on the model, so only a model change (0x2) or a full refresh
        // (0x4) reloads it. A change to the view model alone (0x1) leaves both views untouched.
        if ((dirtyFlags & 0x6L) != 0) {

            // read model
            modelData = mModel;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapterUtil.attachResourceImageUrl(this.mboundView1, modelData);
        }
        // The listener object never changes, so it is attached only on a full refresh.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView1.setOnClickListener(mCallback9);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // model
        AttachInfo modelData = mModel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // viewmodel
        FaqCenterDetailViewModel viewModelData = mViewModel;

        // With no view model the tap is ignored; the model is passed on even when it is null.
        viewmodelJavaLangObjectNull = (viewModelData) != (null);
        if (viewmodelJavaLangObjectNull) {

            viewModelData.toPhotosView(modelData);
        }
    }
    @NonNull
    public static ItemRecycleViewFaqCenterPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRecycleViewFaqCenterPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemRecycleViewFaqCenterPicBinding)DataBindingUtil.<ItemRecycleViewFaqCenterPicBinding>inflate(inflater, R.layout.item_recycle_view_faq_center_pic, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemRecycleViewFaqCenterPicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRecycleViewFaqCenterPicBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then runs the same tag check as bind.
        return bind(inflater.inflate(R.layout.item_recycle_view_faq_center_pic, null, false), bindingComponent);
    }
    @NonNull
    public static ItemRecycleViewFaqCenterPicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRecycleViewFaqCenterPicBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag does not name this layout, null included, makes this throw a
        // RuntimeException that shows the tag it found.
        if (!"layout/item_recycle_view_faq_center_pic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRecycleViewFaqCenterPicBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    flag mapping end*/
}
