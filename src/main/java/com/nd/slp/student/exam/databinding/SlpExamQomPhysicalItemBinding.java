/*
 * Binds a QomPhysicalItemModel to a clickable LinearLayout row whose four TextViews show the
 * title, year period code, grade and status. The status view's text color and background follow
 * the model's expired flag. Setters and model property callbacks OR bits into mDirtyFlags and
 * request a rebind; executeBindings then takes and clears those bits and rewrites only the
 * matching views. Clicks on the root pass through mCallback1 to _internalCallbackOnClick, which
 * hands the clicked view and the current model to the adapter. Instances come from the static
 * inflate and bind methods, which require the layout's root tag.
 */
package com.nd.slp.student.exam.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nd.app.factory.slp.teacher.R;

public class SlpExamQomPhysicalItemBinding extends android.databinding.ViewDataBinding  implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    /**
     * Null: no view is located by id; all five are found by their binding tags.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.LinearLayout mRoot;

    @NonNull
    private final android.widget.TextView mTitleView;

    @NonNull
    private final android.widget.TextView mYearPeriodView;

    @NonNull
    private final android.widget.TextView mGradeView;

    @NonNull
    private final android.widget.TextView mStatusView;

    // variables

    @Nullable
    private com.nd.slp.student.exam.vm.QomPhysicalItemModel mModel;

    /**
     * No view shows this value; it is read only when the row is clicked.
     */
    @Nullable
    private com.nd.slp.student.exam.adapter.QomPhysicalAdapter mAdapter;

    // listeners
    @Nullable
    private final View.OnClickListener mCallback1;

    // set to invalid first
    private long mDirtyFlags = -1L;

    public SlpExamQomPhysicalItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {

        // One observable slot; slot 0 holds the model that setModel registers.
        super(bindingComponent, root, 1);
        // Slots 0 to 4 hold the root and the four TextViews in layout order.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mTitleView = (android.widget.TextView) bindings[1];
        this.mTitleView.setTag(null);
        this.mYearPeriodView = (android.widget.TextView) bindings[2];
        this.mYearPeriodView.setTag(null);
        this.mGradeView = (android.widget.TextView) bindings[3];
        this.mGradeView.setTag(null);
        this.mStatusView = (android.widget.TextView) bindings[4];
        this.mStatusView.setTag(null);
        // The callback created next wraps this binding with source id 1, so root clicks arrive at
        // _internalCallbackOnClick.
        setRootTag(root);
        // listeners
        mCallback1 = new OnClickListener(this, 1);
        // Sets the full-refresh bit so the first executeBindings writes every view and attaches
        // the click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 appears in every mask tested by executeBindings, so it alone rewrites all
                // texts, the status styling and the click listener.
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
            // Ids 139 and 7 route to setModel and setAdapter, and other ids return false. A wrong
            // object type for a matched id throws ClassCastException.
            if (139 == variableId) {
                setModel((com.nd.slp.student.exam.vm.QomPhysicalItemModel) variable);
            }
            else if (7 == variableId) {
                setAdapter((com.nd.slp.student.exam.adapter.QomPhysicalAdapter) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setModel(@Nullable com.nd.slp.student.exam.vm.QomPhysicalItemModel Model) {
        // Moves the property listener in slot 0 to the new model, so its field changes reach
        // onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }
    @Nullable
    public com.nd.slp.student.exam.vm.QomPhysicalItemModel getModel() {
        return mModel;
    }
    public void setAdapter(@Nullable com.nd.slp.student.exam.adapter.QomPhysicalAdapter Adapter) {
        // The adapter is not observed. Its bit 0x2 is outside the 0xfd mask, so no view is
        // rewritten, and the new adapter is only picked up when the next click reads mAdapter.
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public com.nd.slp.student.exam.adapter.QomPhysicalAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other local id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.nd.slp.student.exam.vm.QomPhysicalItemModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.nd.slp.student.exam.vm.QomPhysicalItemModel Model, int fieldId) {
        // Field 0 sets 0x1, which refreshes every model-driven view. Fields 243, 270, 100, 90 and
        // 216 set 0x4 to 0x40, which refresh the title, year period, grade, expired styling and
        // status text respectively. Unknown ids return false and trigger no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 243) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 270) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 100) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 90) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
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
        // Copying and clearing under the lock keeps changes made during the write for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelStatus = null;
        int modelExpiredStatusInt30TextColor = 0;
        com.nd.slp.student.exam.vm.QomPhysicalItemModel model = mModel;
        boolean modelExpiredStatus = false;
        java.lang.String modelTitle = null;
        com.nd.slp.student.exam.adapter.QomPhysicalAdapter adapter = mAdapter;
        java.lang.String modelYearPeriodCode = null;
        java.lang.String modelGrade = null;
        android.graphics.drawable.Drawable modelExpiredStatusInt30Background = null;

        // 0xfd is every bit except the adapter's 0x2. Example: a change to field 100 alone leaves
        // 0x10; of the masks below, only 0x91 matches it, so only the grade is read and written.
        if ((dirtyFlags & 0xfdL) != 0) {

                if ((dirtyFlags & 0xc1L) != 0 && model != null) {
                    // read model.status
                    modelStatus = model.getStatus();
                }
                if ((dirtyFlags & 0x85L) != 0 && model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                }
                if ((dirtyFlags & 0x89L) != 0 && model != null) {
                    // read model.yearPeriodCode
                    modelYearPeriodCode = model.getYearPeriodCode();
                }
                if ((dirtyFlags & 0x91L) != 0 && model != null) {
                    // read model.grade
                    modelGrade = model.getGrade();
                }
            // 0xa1 covers a model swap, field 90 and a full refresh. An expired model gets the
            // slp_def_text color and the expired border; otherwise it gets slp_theme_color and the
            // normal border. A null model leaves the flag false, which yields the non-expired
            // styling.
            if((dirtyFlags & 0xa1L) != 0) {
                if (model != null) {
                    // read model.expiredStatus
                    modelExpiredStatus = model.isExpiredStatus();
                }
                if(modelExpiredStatus) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }

                // read model.expiredStatus ? @color/slp_def_text : @color/slp_theme_color
                modelExpiredStatusInt30TextColor = modelExpiredStatus ? getColorFromResource(mStatusView, R.color.slp_def_text) : getColorFromResource(mStatusView, R.color.slp_theme_color);
                // read model.expiredStatus ? @drawable/slp_exam_qom_physical_expired_status_border : @drawable/slp_exam_qom_physical_status_border
                modelExpiredStatusInt30Background = modelExpiredStatus ? getDrawableFromResource(mStatusView, R.drawable.slp_exam_qom_physical_expired_status_border) : getDrawableFromResource(mStatusView, R.drawable.slp_exam_qom_physical_status_border);
            }
        }
        // Attached only on a full refresh, which the constructor guarantees. The callback reads
        // the model and adapter at click time, so replacing either needs no reattachment.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mRoot.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x85L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mTitleView, modelTitle);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mYearPeriodView, modelYearPeriodCode);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mGradeView, modelGrade);
        }
        // Background and text color are written together because both derive from the same expired
        // flag.
        if ((dirtyFlags & 0xa1L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mStatusView, modelExpiredStatusInt30Background);
            com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil.setTextColor(this.mStatusView, modelExpiredStatusInt30TextColor);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // Status text has its own bit, 0x40, so it can change without restyling the view.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mStatusView, modelStatus);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model
        com.nd.slp.student.exam.vm.QomPhysicalItemModel model = mModel;
        // adapter
        com.nd.slp.student.exam.adapter.QomPhysicalAdapter adapter = mAdapter;
        // adapter != null
        boolean adapterJavaLangObjectNull = false;



        // The sourceId is not checked because this binding creates only one callback. With no
        // adapter the click is dropped, while a null model is passed on unchanged.
        adapterJavaLangObjectNull = (adapter) != (null);
        if (adapterJavaLangObjectNull) {



            adapter.onClickItem(callbackArg_0, model);
        }
    }

    @NonNull
    public static SlpExamQomPhysicalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpExamQomPhysicalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (SlpExamQomPhysicalItemBinding)DataBindingUtil.<SlpExamQomPhysicalItemBinding>inflate(inflater, R.layout.slp_exam_qom_physical_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SlpExamQomPhysicalItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpExamQomPhysicalItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then validates the root tag through bind.
        return bind(inflater.inflate(R.layout.slp_exam_qom_physical_item, null, false), bindingComponent);
    }
    @NonNull
    public static SlpExamQomPhysicalItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpExamQomPhysicalItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects views not inflated from this layout, reporting the tag that was found.
        if (!"layout/slp_exam_qom_physical_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SlpExamQomPhysicalItemBinding(bindingComponent, view);
    }
}
