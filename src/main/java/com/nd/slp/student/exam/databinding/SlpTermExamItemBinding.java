/*
 * Binds an exam list item: a clickable row with a course image, course name, end date, exam name
 * and a coloured status text, all read from an ExamItemModel, with clicks passed to a
 * TermExamAdapter. Setters and the model's property notifications set bits in mDirtyFlags and
 * request a rebind. executeBindings takes and clears those bits under a lock, calls only the model
 * getters whose bits are set, and pushes each value into its view. The click handler reads both
 * variables when the click happens, so neither has to be set before the first pass.
 */
package com.nd.slp.student.exam.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.student.exam.adapter.TermExamAdapter;
import com.nd.slp.student.exam.vm.ExamItemModel;

public class SlpTermExamItemBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.ImageView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    // variables
    @Nullable
    private ExamItemModel mModel;
    @Nullable
    private TermExamAdapter mAdapter;
    /**
     * Every bit is set until invalidateAll narrows the value to 0x100. Bit 0x1 marks a replaced
     * model, 0x2 a replaced adapter, 0x4 to 0x80 one model property each, and 0x100 a full pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback193;

    public SlpTermExamItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Seven slots hold the root and the six inner views, with indices 0 to 6 matching the
        // mboundView fields; sViewsWithIds is null because none of them is looked up by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        setRootTag(root);
        // listeners
        mCallback193 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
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
            else             if (7 == variableId) {
                setAdapter((TermExamAdapter) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setModel(@Nullable ExamItemModel Model) {
        // Observes the new model as local field 0 and drops the previous model's listener, so its
        // property changes arrive at onFieldChange; null just stops observation.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is part of every per-view mask, so a new model re-reads all six values on
            // the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }
    @Nullable
    public ExamItemModel getModel() {
        return mModel;
    }

    public void setAdapter(@Nullable TermExamAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x2 lies outside 0x1fd, so a new adapter updates no view; the adapter is read
            // only when a click arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public TermExamAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((ExamItemModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each recognised field id sets a single bit. For example, fieldId 84 sets 0x20, and 0x20 only
     * meets the examName mask 0x121, so the next pass calls getExamName alone and sets only
     * mboundView5. Returning true lets the base class schedule the pass; unknown ids return false
     * and change nothing.
     */
    private boolean onChangeModel(ExamItemModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 51) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 75) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 84) {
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
        else if (fieldId == 217) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset share one lock, so a notification arriving while the views are being
        // set lands in mDirtyFlags for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay in place when model is null, and they are still applied: null text
        // for each TextView and colour 0 for the status.
        java.lang.String modelCourseLogo = null;
        java.lang.String modelStatus = null;
        int modelStatusColor = 0;
        com.nd.slp.student.exam.adapter.TermExamAdapter adapter = mAdapter;
        com.nd.slp.student.exam.vm.ExamItemModel model = mModel;
        java.lang.String modelEndDate = null;
        java.lang.String modelCourseName = null;
        java.lang.String modelExamName = null;

        // 0x1fd is every bit except the adapter's 0x2, so when only the adapter changed no getter
        // is called.
        if ((dirtyFlags & 0x1fdL) != 0) {


            // Each mask is the property's own bit plus 0x1 and 0x100; here 0x105 = 0x100 | 0x4 |
            // 0x1 for the course logo.
            if ((dirtyFlags & 0x105L) != 0) {
                    if (model != null) {
                        // read model.courseLogo
                        modelCourseLogo = model.getCourseLogo();
                    }
            }
            if ((dirtyFlags & 0x141L) != 0) {
                    if (model != null) {
                        // read model.status
                        modelStatus = model.getStatus();
                    }
            }
            if ((dirtyFlags & 0x181L) != 0) {
                    if (model != null) {
                        // read model.statusColor
                        modelStatusColor = model.getStatusColor();
                    }
            }
            if ((dirtyFlags & 0x111L) != 0) {
                    if (model != null) {
                        // read model.endDate
                        modelEndDate = model.getEndDate();
                    }
            }
            if ((dirtyFlags & 0x109L) != 0) {
                    if (model != null) {
                        // read model.courseName
                        modelCourseName = model.getCourseName();
                    }
            }
            if ((dirtyFlags & 0x121L) != 0) {
                    if (model != null) {
                        // read model.examName
                        modelExamName = model.getExamName();
                    }
            }
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // Set only on a full pass, because the listener object never changes after
            // construction.
            this.mboundView1.setOnClickListener(mCallback193);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            // Both drawable arguments use the same course placeholder resource, and a null logo
            // string is passed through unchanged.
            com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil.loadImage(this.mboundView2, modelCourseLogo, getDrawableFromResource(this.mboundView2, R.drawable.slp_ic_course_place_holder), getDrawableFromResource(this.mboundView2, R.drawable.slp_ic_course_place_holder));
        }
        if ((dirtyFlags & 0x109L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, modelCourseName);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, modelEndDate);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, modelExamName);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView6, modelStatus);
        }
        // Status text and colour have separate bits, so a colour change alone resets the colour
        // without setting the text again.
        if ((dirtyFlags & 0x181L) != 0) {

            com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil.setTextColor(this.mboundView6, modelStatusColor);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // model
        com.nd.slp.student.exam.vm.ExamItemModel model = mModel;
        // adapter != null
        boolean adapterJavaLangObjectNull = false;
        // adapter
        com.nd.slp.student.exam.adapter.TermExamAdapter adapter = mAdapter;



        // A click with no adapter is ignored; the model is passed as it is, even when null, and
        // sourceId is not checked because there is only one callback.
        adapterJavaLangObjectNull = (adapter) != (null);
        if (adapterJavaLangObjectNull) {




            adapter.onClickItem(callbackArg_0, model);
        }
    }
    @NonNull
    public static SlpTermExamItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpTermExamItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Uses the layout resource directly, so the returned binding is the one DataBindingUtil
        // creates for that layout.
        return (SlpTermExamItemBinding)DataBindingUtil.<SlpTermExamItemBinding>inflate(inflater, R.layout.slp_term_exam_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SlpTermExamItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpTermExamItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.slp_term_exam_item, null, false), bindingComponent);
    }
    @NonNull
    public static SlpTermExamItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpTermExamItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's tag, so a view from another layout or with
        // no tag is rejected before any cast.
        if (!"layout/slp_term_exam_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SlpTermExamItemBinding(bindingComponent, view);
    }
}
/* flag mapping
    flag 0 (0x1L): model
    flag 1 (0x2L): adapter
    flag 2 (0x4L): model.courseLogo
    flag 3 (0x8L): model.courseName
    flag 4 (0x10L): model.endDate
    flag 5 (0x20L): model.examName
    flag 6 (0x40L): model.status
    flag 7 (0x80L): model.statusColor
    flag 8 (0x100L): null
flag mapping end*/
