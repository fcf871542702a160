/*
 * Binds an ExamPrepareItemModel to a LinearLayout row holding two TextViews, writing the model's
 * part title and question count into them. Setting the model, or a property change reported by it,
 * ORs a bit into mDirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits under the lock, then re-reads only the getters whose bits are set. Instances come from the
 * static inflate and bind methods, and bind requires the layout's root tag on the view. The
 * adapter variable is only stored and returned.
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

public class SlpExamPrepareItemBinding extends android.databinding.ViewDataBinding {

    /**
     * Null here means there are no included layouts. Together with a null sViewsWithIds, it means
     * mapBindings finds views only by their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    private final android.widget.LinearLayout mRoot;

    @NonNull
    private final android.widget.TextView mPartTitleView;

    @NonNull
    private final android.widget.TextView mQuestionCountView;

    // variables

    @Nullable
    private com.nd.slp.student.exam.vm.ExamPrepareItemModel mModel;

    @Nullable
    private com.nd.slp.student.exam.adapter.ExamPrepareAdapter mAdapter;

    // set to invalid first
    private long mDirtyFlags = -1L;

    public SlpExamPrepareItemBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {

        // The 1 reserves one observable slot; slot 0 holds the model that setModel registers.
        super(bindingComponent, root, 1);
        // Fills slots 0 to 2 with the root and the two TextViews; their binding tags are then
        // cleared so the tags no longer remain on the views.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mRoot = (android.widget.LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.mPartTitleView = (android.widget.TextView) bindings[1];
        this.mPartTitleView.setTag(null);
        this.mQuestionCountView = (android.widget.TextView) bindings[2];
        this.mQuestionCountView.setTag(null);
        setRootTag(root);

        // Marks everything dirty so the first executeBindings writes both texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Bit layout: 0x1 is a model swap or a whole-model change, 0x4 and 0x8 are single property
        // changes, and 0x10 is a full refresh; overwriting rather than OR-ing drops any pending
        // bits because 0x10 already covers them.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has views to write.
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
                setModel((com.nd.slp.student.exam.vm.ExamPrepareItemModel) variable);
            }
            else if (7 == variableId) {
                setAdapter((com.nd.slp.student.exam.adapter.ExamPrepareAdapter) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setModel(@Nullable com.nd.slp.student.exam.vm.ExamPrepareItemModel Model) {
        // Moves the property listener in slot 0 from the old model to the new one, so the new
        // model's changes reach onFieldChange.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }
    @Nullable
    public com.nd.slp.student.exam.vm.ExamPrepareItemModel getModel() {
        return mModel;
    }
    /**
     * Only stores the reference: no dirty bit is set, no rebind is requested, and executeBindings
     * never reads it.
     */
    public void setAdapter(@Nullable com.nd.slp.student.exam.adapter.ExamPrepareAdapter Adapter) {
        this.mAdapter = Adapter;
    }
    @Nullable
    public com.nd.slp.student.exam.adapter.ExamPrepareAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is ever registered, so any other local id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.nd.slp.student.exam.vm.ExamPrepareItemModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.nd.slp.student.exam.vm.ExamPrepareItemModel Model, int fieldId) {
        // Field id 0 means the whole model changed and sets 0x1, which refreshes both texts. Ids
        // 154 and 161 set 0x4 and 0x8, refreshing only the title or only the count. Any other id
        // returns false and leaves the views alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 154) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 161) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing under the lock means a change arriving while views are written sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelQuestionCount = null;
        java.lang.String modelPartTitle = null;
        com.nd.slp.student.exam.vm.ExamPrepareItemModel model = mModel;

        // 0x1d is the union of every bit that affects either text. Example: with only field 154
        // changed, flags are 0x4; 0x4 & 0x19 is 0, so the count is skipped, while 0x4 & 0x15 is
        // 0x4, so the title is re-read.
        if ((dirtyFlags & 0x1dL) != 0) {

                // With a null model both strings stay null, and both TextViews are then written
                // with null.
                if ((dirtyFlags & 0x19L) != 0 && model != null) {
                    // read model.questionCount
                    modelQuestionCount = model.getQuestionCount();
                }
                if ((dirtyFlags & 0x15L) != 0 && model != null) {
                    // read model.partTitle
                    modelPartTitle = model.getPartTitle();
                }
        }
        if ((dirtyFlags & 0x15L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mPartTitleView, modelPartTitle);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mQuestionCountView, modelQuestionCount);
        }
    }

    @NonNull
    public static SlpExamPrepareItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; the four-argument form inflates through DataBindingUtil with
        // this layout id.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpExamPrepareItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (SlpExamPrepareItemBinding)DataBindingUtil.<SlpExamPrepareItemBinding>inflate(inflater, R.layout.slp_exam_prepare_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SlpExamPrepareItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpExamPrepareItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, then validates the root tag and builds the binding through
        // bind.
        return bind(inflater.inflate(R.layout.slp_exam_prepare_item, null, false), bindingComponent);
    }
    @NonNull
    public static SlpExamPrepareItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpExamPrepareItemBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Rejects any view not inflated from this layout, putting the tag it actually found into
        // the exception message.
        if (!"layout/slp_exam_prepare_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SlpExamPrepareItemBinding(bindingComponent, view);
    }
}
