/*
 * Binds the term evaluation item layout without any variables. It only locates the root
 * LinearLayout and three TextViews, and exposes the TextViews as public fields for callers to fill
 * in directly. The TextViews are found through sViewsWithIds, and executeBindings has nothing to
 * write, so each rebind just clears the dirty flag. Instances come from the static inflate and
 * bind methods, which require the layout's root tag.
 */
package com.nd.slp.student.exam.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nd.app.factory.slp.teacher.R;

public class SlpExamTermEvaluationItemBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its slot in the bindings array: report_title goes to 1, report_date
        // to 2 and read_report to 3.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.report_title, 1);
        sViewsWithIds.put(R.id.report_date, 2);
        sViewsWithIds.put(R.id.read_report, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mRoot;

    /**
     * No binding expression writes to this view; callers set its text and listeners themselves.
     */
    @NonNull
    public final android.widget.TextView readReport;

    @NonNull
    public final android.widget.TextView reportDate;

    @NonNull
    public final android.widget.TextView reportTitle;

    // set to invalid first
    private long mDirtyFlags = -1L;

    public SlpExamTermEvaluationItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {

        // Zero observable slots, so onFieldChange never receives a registered field.
        super(bindingComponent, root, 0);
        // Four slots: the root at 0 plus the three id-mapped views.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.readReport = (android.widget.TextView) bindings[3];
        this.reportDate = (android.widget.TextView) bindings[2];
        this.reportTitle = (android.widget.TextView) bindings[1];
        setRootTag(root);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The single bit keeps hasPendingBindings true until executeBindings clears it.
                mDirtyFlags = 0x1L;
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
        // Every variable id is reported as set, though nothing is stored, since this class holds
        // no variables.
        boolean variableSet = true;
            return variableSet;
    }

    
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The switch has no cases, so every change reports false.
        switch (localFieldId) {
        }
        return false;
    }


    @Override
    protected void executeBindings() {
        // Only clears the flags, since no view here depends on data.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static SlpExamTermEvaluationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the four-argument form inflates through DataBindingUtil with
        // this layout id.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpExamTermEvaluationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (SlpExamTermEvaluationItemBinding)DataBindingUtil.<SlpExamTermEvaluationItemBinding>inflate(inflater, R.layout.slp_exam_term_evaluation_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SlpExamTermEvaluationItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpExamTermEvaluationItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then validates the root tag through bind.
        return bind(inflater.inflate(R.layout.slp_exam_term_evaluation_item, null, false), bindingComponent);
    }
    @NonNull
    public static SlpExamTermEvaluationItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpExamTermEvaluationItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects views not inflated from this layout, reporting the tag that was found.
        if (!"layout/slp_exam_term_evaluation_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SlpExamTermEvaluationItemBinding(bindingComponent, view);
    }
}
