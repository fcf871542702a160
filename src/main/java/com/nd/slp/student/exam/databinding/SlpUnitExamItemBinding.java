/*
 * Binds one exam list item to an ExamItemModel and a UnitExamAdapter: a course logo image, the
 * course name, the exam name, and a status text whose color also comes from the model. Setters and
 * model property notifications only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the lock, reads only the model properties whose bits are
 * set, and writes them into the views. A click on the root layout goes through mCallback68 to
 * _internalCallbackOnClick, which passes the clicked view and the current model to the adapter.
 * Instances come from the static inflate and bind methods, which require the layout's root tag.
 */
package com.nd.slp.student.exam.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.nd.slp.student.exam.adapter.UnitExamAdapter;
import com.nd.slp.student.exam.vm.ExamItemModel;

public class SlpUnitExamItemBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @Nullable
    private final android.view.View.OnClickListener mCallback68;
    @Nullable
    private ExamItemModel mModel;
    @Nullable
    private UnitExamAdapter mAdapter;
    /**
     * Pending-change bits: 0x1 model replaced, 0x2 adapter, 0x4 courseLogo, 0x8 courseName, 0x10
     * examName, 0x20 statusColor, 0x40 status, 0x80 full rebind. It starts at -1 (all bits set),
     * but the constructor's invalidateAll overwrites it with 0x80.
     */
    private long mDirtyFlags = -1L;

    public SlpUnitExamItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument reserves one observed-object slot; slot 0 is the one setModel
        // registers the model in.
        super(bindingComponent, root, 1);
        // Collects the layout's five bound views into an array indexed by binding position; the
        // casts below rely on that order.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        // The per-view tags are cleared once the views are captured, and setRootTag then ties the
        // root view to this binding.
        setRootTag(root);
        // listeners
        mCallback68 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Forces the first executeBindings to attach the click listener and read every model
        // property.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: earlier bits can be dropped because 0x80 alone
                // matches every mask tested in executeBindings.
                mDirtyFlags = 0x80L;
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
        if (139 == variableId) {
            setModel((ExamItemModel) variable);
        }
        else if (7 == variableId) {
            setAdapter((UnitExamAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable ExamItemModel Model) {
        // Moves observation slot 0 to the new model so that its property notifications reach
        // onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is in every property mask, so replacing the model rereads and rewrites all
            // four views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }
    @Nullable
    public ExamItemModel getModel() {
        return mModel;
    }

    public void setAdapter(@Nullable UnitExamAdapter Adapter) {
        // The adapter is not observed and is read only at click time; its bit 0x2 appears in no
        // view mask, so this rebind changes no view.
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public UnitExamAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other slot id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((ExamItemModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a model property id to its own dirty bit and returns true so that a rebind is
     * scheduled; an unknown id returns false and causes no work.
     */
    private boolean onChangeModel(ExamItemModel Model, int fieldId) {
        // whole model
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // courseLogo
        else if (fieldId == 51) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // courseName
        else if (fieldId == 52) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // examName
        else if (fieldId == 84) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // statusColor
        else if (fieldId == 217) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // status
        else if (fieldId == 216) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen under the lock, so a change that arrives while the views
            // are being written sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when the model is null, so a null model clears both texts
        // and passes a null logo and color 0.
        java.lang.String ModelCourseName = null;
        java.lang.String ModelStatus = null;
        int ModelStatusColor = 0;
        java.lang.String ModelExamName = null;
        java.lang.String ModelCourseLogo = null;
        com.nd.slp.student.exam.vm.ExamItemModel Model = mModel;
        com.nd.slp.student.exam.adapter.UnitExamAdapter Adapter = mAdapter;

        // 0xfd is every bit except the adapter's 0x2, so an adapter-only change skips all model
        // reads.
        if ((dirtyFlags & 0xfdL) != 0) {


            // Each property is read only if its own bit, the model bit 0x1 or the full-rebind bit
            // 0x80 is set. Example: a courseName notification sets 0x8; 0x8 & 0x89 is nonzero, so
            // the name is read and set, while 0x8 & 0x85 is zero, so the logo is not reloaded.
            if (((dirtyFlags & 0xc1L) != 0)) {

                    if (Model != null) {
                        // read Model.status
                        ModelStatus = Model.getStatus();
                    }
            }
            if (((dirtyFlags & 0x91L) != 0)) {

                    if (Model != null) {
                        // read Model.examName
                        ModelExamName = Model.getExamName();
                    }
            }
            if (((dirtyFlags & 0x89L) != 0)) {

                    if (Model != null) {
                        // read Model.courseName
                        ModelCourseName = Model.getCourseName();
                    }
            }
            if (((dirtyFlags & 0x85L) != 0)) {

                    if (Model != null) {
                        // read Model.courseLogo
                        ModelCourseLogo = Model.getCourseLogo();
                    }
            }
            if (((dirtyFlags & 0xa1L) != 0)) {

                    if (Model != null) {
                        // read Model.statusColor
                        ModelStatusColor = Model.getStatusColor();
                    }
            }
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // The listener is attached only on a full rebind; it reads the model and adapter at
            // click time, so later changes need no re-attach.
            this.mboundView0.setOnClickListener(mCallback68);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            // The same placeholder drawable is passed for both drawable arguments of the image
            // loader.
            com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil.loadImage(this.mboundView1, ModelCourseLogo, getDrawableFromResource(mboundView1, com.nd.app.factory.slp.teacher.R.drawable.slp_ic_course_place_holder), getDrawableFromResource(mboundView1, com.nd.app.factory.slp.teacher.R.drawable.slp_ic_course_place_holder));
        }
        if ((dirtyFlags & 0x89L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, ModelCourseName);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, ModelExamName);
        }
        // mboundView4 is written under two separate masks: a statusColor change (0x20) recolors it
        // without resetting its text, and a status change (0x40) resets only the text.
        if ((dirtyFlags & 0xa1L) != 0) {

            com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil.setTextColor(this.mboundView4, ModelStatusColor);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, ModelStatus);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {

        // localize variables for thread safety
        // Model
        com.nd.slp.student.exam.vm.ExamItemModel Model = mModel;
        // Adapter
        com.nd.slp.student.exam.adapter.UnitExamAdapter Adapter = mAdapter;
        // Adapter != null
        boolean AdapterJavaLangObjectNull = false;



        // The fields are read once into locals. With no adapter the click is dropped, while a null
        // model is passed through as it is.
        AdapterJavaLangObjectNull = (Adapter) != (null);
        if (AdapterJavaLangObjectNull) {





            Adapter.onClickItem(callbackArg_0, Model);
        }
    }

    @NonNull
    public static SlpUnitExamItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the four-argument overload lets callers supply their own.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpUnitExamItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (SlpUnitExamItemBinding)android.databinding.DataBindingUtil.<com.nd.slp.student.exam.databinding.SlpUnitExamItemBinding>inflate(inflater, com.nd.app.factory.slp.teacher.R.layout.slp_unit_exam_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SlpUnitExamItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpUnitExamItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the root tag check still
        // applies.
        return bind(inflater.inflate(com.nd.app.factory.slp.teacher.R.layout.slp_unit_exam_item, null, false), bindingComponent);
    }
    @NonNull
    public static SlpUnitExamItemBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpUnitExamItemBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's root tag.
        if (!"layout/slp_unit_exam_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.nd.slp.student.exam.databinding.SlpUnitExamItemBinding(bindingComponent, view);
    }
}
