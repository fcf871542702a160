/*
 * Binds one ExamQuestionBarMode to a single TextView inside a RelativeLayout root. Setting the
 * mode, or any property change the mode reports, sets the one dirty bit and asks for a rebind.
 * executeBindings later takes and clears the bits, then passes the mode's sub-question flag, total
 * and current position to BindingAdapterUtil.setBarText. A null mode leaves the text as it was.
 * The constructor maps the two views from the root and marks everything dirty, so the first pass
 * always binds.
 */
package com.nd.slp.student.exam.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.slp.student.exam.BR;
import com.nd.slp.student.exam.util.BindingAdapterUtil;
import com.nd.slp.student.exam.vm.ExamQuestionBarMode;

/**
 * Binding for the question bar of a submitted exam under review: the position text only (no mark
 * box, the answers can no longer change).
 */
public class SlpLayoutReviewResponseQuizBarBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @Nullable
    private ExamQuestionBarMode mQuestionMode;
    /**
     * Starts at -1 with every bit set, so the binding counts as pending even before the
     * constructor's invalidateAll runs; only bit 1 is ever read.
     */
    private long mDirtyFlags = -1L;

    public SlpLayoutReviewResponseQuizBarBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 gives the base class one observable slot, slot 0, which holds the question mode.
        super(bindingComponent, root, 1);
        // With no includes and no id map, the array of 2 is filled by layout tags: index 0 is the
        // root and index 1 is the text view, matching the casts below.
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (BR.questionMode == variableId) {
            this.setQuestionMode((ExamQuestionBarMode) variable);
            return true;
        }
        return false;
    }

    public void setQuestionMode(@Nullable ExamQuestionBarMode questionMode) {
        // Moves the slot-0 listener from the old mode to the new one, so onFieldChange only hears
        // the current mode; null simply drops the old listener.
        this.updateRegistration(0, questionMode);
        this.mQuestionMode = questionMode;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(BR.questionMode);
        // The text is not set here; the rebind is deferred, so several setters in a row lead to
        // one executeBindings pass.
        super.requestRebind();
    }

    @Nullable
    public ExamQuestionBarMode getQuestionMode() {
        return this.mQuestionMode;
    }

    /**
     * Any fieldId from slot 0 counts. Returning true makes the base class schedule a rebind; other
     * slots return false and are ignored.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Any change of the bar mode (position, total, sub-question flag) redraws the text.
        if (localFieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are read and cleared under the lock. A change that arrives during binding
            // then sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        ExamQuestionBarMode questionMode = this.mQuestionMode;
        // Both the bit and a non-null mode are needed. For example, setQuestionMode(null) sets the
        // bit, but the text keeps its last value.
        if ((dirtyFlags & 1L) != 0L && questionMode != null) {
            BindingAdapterUtil.setBarText(this.mboundView1, questionMode.isSubQuestion(), questionMode.getTotal(),
                    questionMode.getCurPostion());
        }
    }

    @NonNull
    public static SlpLayoutReviewResponseQuizBarBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from this layout carries that tag. Any other view, or a view with
        // no tag, throws before a binding is built.
        if (!"layout/slp_layout_review_response_quiz_bar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SlpLayoutReviewResponseQuizBarBinding(bindingComponent, view);
    }
}
