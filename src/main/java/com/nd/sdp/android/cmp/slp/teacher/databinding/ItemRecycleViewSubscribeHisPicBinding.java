/*
 * Binds an item layout holding one ImageView: the image is set from an AttachInfo through the
 * shared attachResourceImageUrl adapter, and tapping it calls toPhotosView on a
 * ReservationRecordVm with that attachment. Setters OR bits into mDirtyFlags and request a rebind.
 * executeBindings consumes those bits, reloading the image when the model changes or on a full
 * rebind, and attaching the click listener only on a full rebind. The tap path reads the current
 * fields at click time through _internalCallbackOnClick.
 */
package com.nd.sdp.android.cmp.slp.teacher.databinding;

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

import com.nd.android.slp.teacher.databinding.BindingAdapterUtil;
import com.nd.android.slp.teacher.entity.AttachInfo;
import com.nd.android.slp.teacher.module.subscribe.vm.ReservationRecordVm;
import com.nd.app.factory.slp.teacher.R;

public class ItemRecycleViewSubscribeHisPicBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Starts with every bit set; invalidateAll in the constructor then narrows it to 0x4, the
     * full-rebind bit.
     */
    private long mDirtyFlags = -1L;

    @Nullable
    private AttachInfo mModel;

    @Nullable
    private ReservationRecordVm mViewModel;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Created once with source id 1; taps on it are routed back to _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback222;

    public ItemRecycleViewSubscribeHisPicBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // There is one observable slot, local id 0, for the view model. The AttachInfo model is
        // never registered, so changes inside it do not trigger a rebind; only calling setModel
        // does.
        super(bindingComponent, root, 1);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        mboundView0 = (LinearLayout) bindings[0];
        mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback222 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 139 selects the attachment and 260 the view model; any other id returns
        // false.
        if (139 == variableId) {
            setModel((AttachInfo) variable);
        }
        else if (260 == variableId) {
            setViewModel((ReservationRecordVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable AttachInfo model) {
        // Stored without updateRegistration; bit 0x2 is part of mask 0x6, so the image reloads on
        // the next pass.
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

    public void setViewModel(@Nullable ReservationRecordVm viewModel) {
        // Registers local field id 0 so notifications reach onChangeViewModel. Bit 0x1 is in
        // neither mask of executeBindings, so this rebind updates no view; the new value takes
        // effect because the click handler reads mViewModel at tap time.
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
                return onChangeViewModel((ReservationRecordVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(ReservationRecordVm ViewModel, int fieldId) {
        // Field id 0 counts as a change of the whole view model and sets the same bit as
        // setViewModel; any other field id is ignored.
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
            // The flags are snapshotted and cleared under the lock, so changes made during this
            // pass schedule a new one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nd.android.slp.teacher.entity.AttachInfo model = mModel;
        com.nd.android.slp.teacher.module.subscribe.vm.ReservationRecordVm viewModel = mViewModel;

        // 0x6 is the model bit 0x2 plus the full-rebind bit 0x4; the model is passed to the
        // adapter as is, even when it is null.
        if ((dirtyFlags & 0x6L) != 0) {

            BindingAdapterUtil.attachResourceImageUrl(this.mboundView1, model);
        }
        if ((dirtyFlags & 0x4L) != 0) {

            // Attached only on a full rebind, because the callback object never changes.
            this.mboundView1.setOnClickListener(mCallback222);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model
        com.nd.android.slp.teacher.entity.AttachInfo model = mModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.nd.android.slp.teacher.module.subscribe.vm.ReservationRecordVm viewModel = mViewModel;



        // With a null view model the tap does nothing; the model is passed on even when it is
        // null.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.toPhotosView(model);
        }
    }

    @NonNull
    public static ItemRecycleViewSubscribeHisPicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRecycleViewSubscribeHisPicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemRecycleViewSubscribeHisPicBinding) DataBindingUtil.inflate(inflater,
                R.layout.item_recycle_view_subscribe_his_pic, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemRecycleViewSubscribeHisPicBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRecycleViewSubscribeHisPicBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_recycle_view_subscribe_his_pic, null, false), bindingComponent);
    }

    @NonNull
    public static ItemRecycleViewSubscribeHisPicBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemRecycleViewSubscribeHisPicBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; any other tag, including none, raises a
        // RuntimeException.
        if (!"layout/item_recycle_view_subscribe_his_pic_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRecycleViewSubscribeHisPicBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): model
        flag 2 (0x4L): null
    */
}
