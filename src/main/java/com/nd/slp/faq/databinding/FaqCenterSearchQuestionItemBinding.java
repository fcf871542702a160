/*
 * Binds the faq_center_search_question_item layout by mapping the inflated view tree into an array
 * and exposing the TextViews under question_title and answer_num as public fields. The layout
 * declares no variables, so the single dirty flag only records that a pass is pending, and
 * executeBindings just clears it without touching any view. Every inflate overload ends in
 * DataBindingUtil or in bind, and bind checks the root's layout tag before running the
 * constructor.
 */
package com.nd.slp.faq.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;

public class FaqCenterSearchQuestionItemBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to slots in the bindings array: question_title goes to slot 1 and
        // answer_num to slot 2, and slot 0 is the root, which is why the constructor asks for 3
        // entries.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.question_title, 1);
        sViewsWithIds.put(R.id.answer_num, 2);
    }

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x1; every
     * read and write of it below happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    @NonNull
    public final TextView answerNum;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    public final TextView questionTitle;

    public FaqCenterSearchQuestionItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, because nothing in this layout is watched for property changes.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.answerNum = (TextView) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag left on the root after bind has already checked it; setRootTag then
        // records this binding on the root view.
        this.rootLayout.setTag(null);
        this.questionTitle = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // 0x1 is the only flag this class uses, so hasPendingBindings reports true from
                // here until executeBindings takes it.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variables exist, so nothing is stored and the result is true whatever id is passed.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the flags under the lock; with no variables there is nothing to apply
        // to the views afterwards.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public static FaqCenterSearchQuestionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default component; the four-argument form lets DataBindingUtil inflate the
        // layout and optionally attach it under root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FaqCenterSearchQuestionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FaqCenterSearchQuestionItemBinding)DataBindingUtil.<FaqCenterSearchQuestionItemBinding>inflate(inflater, R.layout.faq_center_search_question_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FaqCenterSearchQuestionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FaqCenterSearchQuestionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so that the tag
        // check still applies.
        return bind(inflater.inflate(R.layout.faq_center_search_question_item, null, false), bindingComponent);
    }
    @NonNull
    public static FaqCenterSearchQuestionItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FaqCenterSearchQuestionItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view inflated from any other layout fails here,
        // and the message shows the tag that was actually found.
        if (!"layout/faq_center_search_question_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FaqCenterSearchQuestionItemBinding(bindingComponent, view);
    }
}
