/*
 * Binds one course item layout to a TeacherSwitchCourseItemModel and a TeacherSwitchCourseAdapter.
 * The model is observed, and each of its property notifications sets its own dirty bit.
 * executeBindings then calls only the getters whose bits are set and pushes the results to the
 * image, the name colour and the name text. The adapter is stored without being observed and is
 * used only when the content layout is clicked, which hands the current model to it. Setters mark
 * bits and request a rebind; executeBindings takes and clears the bits under the lock.
 */
package com.nd.sdp.slp.sdk.binding.databinding;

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

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.binding.adapter.TeacherSwitchCourseAdapter;
import com.nd.sdp.slp.sdk.binding.vm.TeacherSwitchCourseItemModel;

/**
 * Implementing the listener lets the single click callback made in the constructor route back into
 * _internalCallbackOnClick.
 */
public class SlpSdkTeacherSwitchCourseItemBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.FrameLayout itemLayout;
    @NonNull
    private final android.widget.LinearLayout contentLayout;
    @NonNull
    private final android.widget.ImageView courseImage;
    @NonNull
    private final android.widget.TextView courseName;
    @Nullable
    private TeacherSwitchCourseItemModel mModel;
    @Nullable
    private TeacherSwitchCourseAdapter mAdapter;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private final android.view.View.OnClickListener clickListener;

    public SlpSdkTeacherSwitchCourseItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed slot, used by the model; the adapter is never registered.
        super(bindingComponent, root, 1);
        // Four bound views fill slots 0 to 3, matching the casts below.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.itemLayout = (android.widget.FrameLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.contentLayout = (android.widget.LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.courseImage = (android.widget.ImageView) bindings[2];
        this.courseImage.setTag(null);
        this.courseName = (android.widget.TextView) bindings[3];
        this.courseName.setTag(null);
        setRootTag(root);
        // listeners
        clickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Only this method sets 0x20. Every mask in executeBindings includes it, so a full
            // pass reloads the image, colour and text and also attaches the click listener.
            mDirtyFlags = 0x20L;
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
        // Id 139 sets the model and id 7 sets the adapter; any other id returns false.
        if (139 == variableId) {
            setModel((TeacherSwitchCourseItemModel) variable);
        }
        else if (7 == variableId) {
            setAdapter((TeacherSwitchCourseAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable TeacherSwitchCourseItemModel model) {
        updateRegistration(0, model);
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }
    @Nullable
    public TeacherSwitchCourseItemModel getModel() {
        return mModel;
    }

    public void setAdapter(@Nullable TeacherSwitchCourseAdapter adapter) {
        // The adapter is not observed, so only this setter marks 0x2. No mask in executeBindings
        // includes 0x2, and the click callback reads mAdapter when the click happens.
        this.mAdapter = adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public TeacherSwitchCourseAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((TeacherSwitchCourseItemModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(TeacherSwitchCourseItemModel Model, int fieldId) {
        // Field 0 marks the whole model (0x1). Ids 48, 53 and 52 set 0x4, 0x8 and 0x10, the bits
        // the flag table names courseImage, courseNameColor and courseName.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 48) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 53) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
            // Clearing under the same lock that setters use keeps a notification that arrives
            // mid-bind for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String modelCourseName = null;
        java.lang.String modelCourseImage = null;
        com.nd.sdp.slp.sdk.binding.vm.TeacherSwitchCourseItemModel model = mModel;
        // Stays 0 when the model is null, and that 0 is what setTextColor receives.
        int modelCourseNameColor = 0;
        com.nd.sdp.slp.sdk.binding.adapter.TeacherSwitchCourseAdapter adapter = mAdapter;

        // 0x3d is every bit except the adapter's 0x2, so a change to the adapter alone skips all
        // model reads.
        if ((dirtyFlags & 0x3dL) != 0) {
                // Each getter runs only if its own bit, the whole-model bit 0x1 or the forced bit
                // 0x20 is set. E.g. dirty 0x4 gives 0x4 & 0x31 = 0, 0x4 & 0x25 = 0x4 and 0x4 &
                // 0x29 = 0, so only the image is read and reloaded.
                if ((dirtyFlags & 0x31L) != 0 && model != null) {
                    // read model.courseName
                    modelCourseName = model.getCourseName();
                }
                if ((dirtyFlags & 0x25L) != 0 && model != null) {
                    // read model.courseImage
                    modelCourseImage = model.getCourseImage();
                }
                if ((dirtyFlags & 0x29L) != 0 && model != null) {
                    // read model.courseNameColor
                    modelCourseNameColor = model.getCourseNameColor();
                }
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Attached only on a forced pass, because the same listener object serves every later
            // click.
            this.contentLayout.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x25L) != 0) {
            // The placeholder drawable is looked up on each image pass and passed along with the
            // image string, which is null when the model is null.
            com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil.loadImage(this.courseImage, modelCourseImage, getDrawableFromResource(this.courseImage, R.drawable.slp_ic_course_place_holder));
        }
        if ((dirtyFlags & 0x29L) != 0) {
            // Written under the same 0x29 mask as the read above, so the colour is never pushed
            // without first being read.
            com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil.setTextColor(this.courseName, modelCourseNameColor);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.courseName, modelCourseName);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Model and adapter are read when the click happens, so the latest setter calls apply
        // without a rebind.
        com.nd.sdp.slp.sdk.binding.vm.TeacherSwitchCourseItemModel model = mModel;
        // adapter != null
        boolean adapterJavaLangObjectNull = false;
        com.nd.sdp.slp.sdk.binding.adapter.TeacherSwitchCourseAdapter adapter = mAdapter;

        adapterJavaLangObjectNull = (adapter) != (null);
        // With no adapter the click is dropped, while a null model is still passed on.
        if (adapterJavaLangObjectNull) {
            adapter.onClickCourseItem(model);
        }
    }
    @NonNull
    public static SlpSdkTeacherSwitchCourseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpSdkTeacherSwitchCourseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<SlpSdkTeacherSwitchCourseItemBinding>inflate(inflater, R.layout.slp_sdk_teacher_switch_course_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SlpSdkTeacherSwitchCourseItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpSdkTeacherSwitchCourseItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.slp_sdk_teacher_switch_course_item, null, false), bindingComponent);
    }
    @NonNull
    public static SlpSdkTeacherSwitchCourseItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpSdkTeacherSwitchCourseItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view throws before a binding is built.
        if (!"layout/slp_sdk_teacher_switch_course_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SlpSdkTeacherSwitchCourseItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model._all
        flag 1 (0x2L): adapter
        flag 2 (0x4L): model.courseImage
        flag 3 (0x8L): model.courseNameColor
        flag 4 (0x10L): model.courseName
        flag 5 (0x20L): null
    flag mapping end*/
}
