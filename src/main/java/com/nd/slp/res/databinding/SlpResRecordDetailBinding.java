/*
 * Shows a UserProgressModel in a record-detail layout: a circular avatar image and two text views
 * holding the model's name and progress. The constructor locates the views once. setModel stores
 * the model, observes it in slot 0, marks dirty bit 0x1 and asks for a rebind. Model change
 * notifications also set that bit, and executeBindings later takes and clears the bits and writes
 * all three views when bit 0x1 or 0x2 is set. invalidateAll sets bit 0x2 so the first pass fills
 * every view even when no model has been set.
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
import com.nd.slp.res.vm.UserProgressModel;

public class SlpResRecordDetailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps the content_container id to slot 4 of the bindings array. Slots 0 to 3 are the
        // tagged views that get bound values.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.content_container, 4);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout contentContainer;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.ImageView ivStudentHeader;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    @Nullable
    private UserProgressModel mModel;

    public SlpResRecordDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the count of observable slots. Only slot 0 is used, for the model.
        super(bindingComponent, root, 1);
        // Returns the 5 views indexed as the casts below expect, so changing the layout's tagged
        // views means changing these indices too.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.contentContainer = (android.widget.LinearLayout) bindings[4];
        this.ivStudentHeader = (android.widget.ImageView) bindings[1];
        // Clears the tag that was used to locate this view during mapping.
        this.ivStudentHeader.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Queues the first executeBindings with every view marked dirty.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced by 0x2. That bit is
                // inside executeBindings' 0x3 mask, so all views get rewritten.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock matters because setModel and onChangeModel update mDirtyFlags under the same
        // monitor.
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
        // Only id 139, the id setModel notifies, is known here. Any other id returns false and
        // leaves the binding unchanged.
        if (139 == variableId) {
            setModel((UserProgressModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable UserProgressModel Model) {
        // Moves the slot-0 listener from the previous model to this one. A null argument just
        // stops observing.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(139);
        // Schedules a pass instead of binding now, so several setter calls in a row lead to a
        // single executeBindings.
        super.requestRebind();
    }
    @Nullable
    public UserProgressModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registration, so notifications from anything else are ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((UserProgressModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(UserProgressModel Model, int fieldId) {
        // Only field id 0 marks the model dirty. A notification with any other field id returns
        // false and causes no rebind.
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
            // Reads and clears the flags together under the lock. A change that arrives during
            // this pass sets fresh bits and schedules another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Get mModel
        UserProgressModel Model = mModel;

        String modelName = null;
        String modelProgress = null;
        String modelUserHeadPhotoUrl = null;

        // With a null model the three values stay null, yet the next block still runs. The texts
        // are cleared and the image gets a null URL. Example: the constructor's pass has
        // dirtyFlags 0x2, and 0x2 & 0x3 != 0, so with no model set both texts become null and the
        // avatar falls back to the default drawable.
        if (((dirtyFlags & 0x3L) != 0) && (Model != null)) {
            // read mModel.name
            modelName = Model.getName();
            // read mModel.progress
            modelProgress = Model.getProgress();
            // read mModel.userHeadPhotoUrl
            modelUserHeadPhotoUrl = Model.getUserHeadPhotoUrl();

        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The default avatar drawable is passed to the image loader together with the possibly
            // null URL.
            BindingAdapterUtil.loadCircleImage(this.ivStudentHeader, modelUserHeadPhotoUrl, getDrawableFromResource(this.ivStudentHeader , R.drawable.slp_res_default_student_avatar));
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelProgress);
        }
    }

    @NonNull
    public static SlpResRecordDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpResRecordDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<SlpResRecordDetailBinding>inflate(inflater, R.layout.slp_res_record_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SlpResRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpResRecordDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.slp_res_record_detail, null, false), bindingComponent);
    }
    @NonNull
    public static SlpResRecordDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpResRecordDetailBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose root tag matches this layout is accepted. Any other view throws before
        // a binding is built.
        if (!"layout/slp_res_record_detail_0".equals(view.getTag())) throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        return new SlpResRecordDetailBinding(bindingComponent, view);
    }

    /**
     * Starts with all bits set. The constructor's invalidateAll then replaces this with 0x2.
     */
    private long mDirtyFlags = -1L;

}
