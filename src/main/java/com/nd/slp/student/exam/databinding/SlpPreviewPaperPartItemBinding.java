/*
 * Binds a layout whose root is a ScrollView holding a TableLayout, which is exposed as table4, and
 * accepts an ExamItemModel and a TermExamAdapter as variables. The static inflate and bind methods
 * build the instance. The constructor maps the two views and schedules a first pass.
 * executeBindings only clears the pending dirty flags, so neither variable is written to any view,
 * and the table's contents are not set by this class.
 */
package com.nd.slp.student.exam.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.student.exam.adapter.TermExamAdapter;
import com.nd.slp.student.exam.vm.ExamItemModel;

public class SlpPreviewPaperPartItemBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.table4, 1);
    }
    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;
    @NonNull
    public final android.widget.TableLayout table4;
    // variables
    @Nullable
    private ExamItemModel mModel;
    @Nullable
    private TermExamAdapter mAdapter;
    /**
     * Starts with every bit set, but the constructor's invalidateAll replaces that with 0x4, the
     * bit the trailing mapping labels null, which marks a full pass.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SlpPreviewPaperPartItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // The count 2 sizes the array for the root plus table4; a further mapped view would need a
        // larger count and a new index.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on it, so the layout tag
        // that bind checks is not left on the view.
        this.mboundView0.setTag(null);
        this.table4 = (android.widget.TableLayout) bindings[1];
        setRootTag(root);
        // This only schedules the first pass through requestRebind; views are not touched inside
        // the constructor.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Locked because onChangeModel also writes the flags, and executeBindings reads and resets
        // them under the same monitor.
        synchronized(this) {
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
            // Any other id returns false, telling the caller that the variable does not belong to
            // this layout.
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
        // Stores the reference only: it registers no observer, sets no dirty bit and requests no
        // rebind.
        this.mModel = Model;
    }
    @Nullable
    public ExamItemModel getModel() {
        return mModel;
    }

    public void setAdapter(@Nullable TermExamAdapter Adapter) {
        this.mAdapter = Adapter;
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
     * Only fieldId 0, a whole-object change, sets bit 0x1 and returns true so a pass is requested;
     * any other property id returns false.
     */
    private boolean onChangeModel(ExamItemModel Model, int fieldId) {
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
        // Takes a snapshot and resets the flags, so bits raised later are kept for the next pass;
        // the snapshot is not read afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static SlpPreviewPaperPartItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpPreviewPaperPartItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (SlpPreviewPaperPartItemBinding)DataBindingUtil.<SlpPreviewPaperPartItemBinding>inflate(inflater, R.layout.slp_preview_paper_part_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SlpPreviewPaperPartItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpPreviewPaperPartItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view is created detached and then checked by bind.
        return bind(inflater.inflate(R.layout.slp_preview_paper_part_item, null, false), bindingComponent);
    }
    @NonNull
    public static SlpPreviewPaperPartItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpPreviewPaperPartItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws unless the view carries this layout's tag, for example when its tag is null or
        // belongs to another layout.
        if (!"layout/slp_preview_paper_part_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SlpPreviewPaperPartItemBinding(bindingComponent, view);
    }
}
/* flag mapping
    flag 0 (0x1L): model
    flag 2 (0x4L): null
flag mapping end*/
