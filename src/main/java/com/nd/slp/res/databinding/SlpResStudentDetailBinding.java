/*
 * Shows a ResStudentItemModel as a circular avatar plus a name text, and routes clicks on that
 * text to a ResStudentDetailAdapter. Each kind of change sets its own dirty bit: 0x1 for a new
 * model, 0x2 for a new adapter, 0x4 for a model notification with field id 190, and 0x8 from
 * invalidateAll. executeBindings tests mask 0x9 for the avatar and name, 0xd for the text colour
 * and 0x8 alone for attaching the click listener. So a field-190 notification only recolours the
 * text, and a new adapter changes no view. The click handler reads the current model and adapter
 * at click time.
 */
package com.nd.slp.res.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil;
import com.nd.slp.res.adapter.ResStudentDetailAdapter;
import com.nd.slp.res.vm.ResStudentItemModel;

public class SlpResStudentDetailBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Maps the content_container id to slot 3 of the bindings array. Slots 0 to 2 are the
        // tagged, bound views.
        sViewsWithIds.put(R.id.content_container, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout contentContainer;
    @NonNull
    public final android.widget.ImageView ivStudentHeader;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    // variables
    @Nullable
    private ResStudentItemModel mModel;
    @Nullable
    private ResStudentDetailAdapter mAdapter;

    public SlpResStudentDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observable slot, used for the model only. The adapter is never observed.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.contentContainer = (android.widget.LinearLayout) bindings[3];
        this.ivStudentHeader = (android.widget.ImageView) bindings[1];
        this.ivStudentHeader.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback10 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 is inside all three masks executeBindings tests (0x9, 0xd, 0x8), so a
                // full invalidation rewrites the avatar, name and colour and attaches the
                // listener.
                mDirtyFlags = 0x8L;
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
        // Id 139 sets the model and id 7 sets the adapter. Any other id returns false.
        if (139 == variableId) {
            setModel((ResStudentItemModel) variable);
        }
        else if (7 == variableId) {
            setAdapter((ResStudentDetailAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable ResStudentItemModel Model) {
        // Moves the slot-0 listener to the new model so its change notifications reach
        // onChangeModel.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }
    @Nullable
    public ResStudentItemModel getModel() {
        return mModel;
    }

    public void setAdapter(@Nullable ResStudentDetailAdapter Adapter) {
        // No registration here. Bit 0x2 is in none of executeBindings' masks, so a new adapter
        // only affects which object later clicks are sent to.
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public ResStudentDetailAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((ResStudentItemModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(ResStudentItemModel Model, int fieldId) {
        // Field id 0 marks the whole model dirty (bit 0x1), which refreshes the avatar, name and
        // colour.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 190) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reads and clears the bits under the lock, so changes made during this pass schedule
            // another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Get mModel
        ResStudentItemModel Model = mModel;
        int modelSelectedViewAndroidColorSlpResCenterCommon3fd1adViewAndroidColorSlpBlackText = 0;
        String modelUserHeadPhotoUrl = null;
        String modelStudentName = null;
        boolean modelSelected = false;
        // Get mAdapter
        ResStudentDetailAdapter Adapter = mAdapter;


        if ((dirtyFlags & 0xdL) != 0) {
                // A null model leaves modelSelected false, so the text falls back to the
                // slp_black_text colour.
                if (Model != null) {
                    // read mModel.selected
                    modelSelected = Model.isSelected();
                }
            if ((dirtyFlags & 0xdL) != 0) {
                if (modelSelected) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read mModel.selected ? @color/slp_res_center_common_3fd1ad : @color/slp_black_text
                modelSelectedViewAndroidColorSlpResCenterCommon3fd1adViewAndroidColorSlpBlackText = ((modelSelected) ? (getColorFromResource(mboundView2, R.color.slp_res_center_common_3fd1ad)) : (getColorFromResource(mboundView2, R.color.slp_black_text)));
        }
        // Image URL and name are read only for a new model or a full invalidation. With a null
        // model they stay null and the next block clears the text and shows the default avatar.
        if (((dirtyFlags & 0x9L) != 0) && (Model != null)) {
            // read mModel.userHeadPhotoUrl
            modelUserHeadPhotoUrl = Model.getUserHeadPhotoUrl();
            // read mModel.student_name
            modelStudentName = Model.getStudent_name();

        }
        if ((dirtyFlags & 0x9L) != 0) {

            BindingAdapterUtil.loadCircleImage(this.ivStudentHeader, modelUserHeadPhotoUrl, getDrawableFromResource(this.ivStudentHeader , R.drawable.slp_res_default_student_avatar));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelStudentName);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            BindingAdapterUtil.setTextColor(this.mboundView2, modelSelectedViewAndroidColorSlpResCenterCommon3fd1adViewAndroidColorSlpBlackText);
        }
        // The listener object never changes, so it is attached only on a full invalidation rather
        // than on every model update.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView2.setOnClickListener(mCallback10);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // Model
        ResStudentItemModel Model = mModel;
        // Adapter != null
        boolean AdapterJavaLangObjectNull = false;
        // Adapter
        ResStudentDetailAdapter Adapter = mAdapter;



        // The adapter and model are read into locals at click time. A click with no adapter does
        // nothing, and a null model is passed through to onItemClick unchanged.
        AdapterJavaLangObjectNull = (Adapter) != (null);
        if (AdapterJavaLangObjectNull) {




            Adapter.onItemClick(callbackArg_0, Model);
        }
    }

    @NonNull
    public static SlpResStudentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpResStudentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<SlpResStudentDetailBinding>inflate(inflater, R.layout.slp_res_student_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SlpResStudentDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpResStudentDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.slp_res_student_detail, null, false), bindingComponent);
    }
    @NonNull
    public static SlpResStudentDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpResStudentDetailBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a view whose root tag matches this layout. Any other view throws.
        if (!"layout/slp_res_student_detail_0".equals(view.getTag())) throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new SlpResStudentDetailBinding(bindingComponent, view);
    }

    /**
     * Starts with all bits set. The constructor's invalidateAll replaces this with 0x8.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;

}
