/*
 * Holds references to the views of the sub-question panel, with no variables or observed fields to
 * bind. The constructor maps four views: the LinearLayout root, plus the slider, bar frame and
 * pager found through sViewsWithIds. The last three are public fields for the calling code to
 * drive. A binding pass only clears the dirty flag.
 */
package com.nd.slp.student.exam.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.nd.app.factory.slp.teacher.R;

/**
 * Binding for the sub-question panel of a complex question (the quiz fragment's sub-quiz stub):
 * the slider that resizes it, the bar and the pager of sub-questions. No variables.
 */
public class SlpLayoutSubQuizBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id to its index in the bindings array. Indexes 1 to 3 must match the
        // casts in the constructor, and index 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.v_slider, 1);
        sViewsWithIds.put(R.id.fl_sub_quiz_bar, 2);
        sViewsWithIds.put(R.id.vp_sub_quiz, 3);
    }
    @NonNull
    public final FrameLayout flSubQuizBar;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final View vSlider;
    @NonNull
    public final ViewPager vpSubQuiz;
    private long mDirtyFlags = -1L;

    public SlpLayoutSubQuizBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, since the layout has nothing to observe.
        super(bindingComponent, root, 0);
        // 4 is the root plus the three views listed in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vSlider = (View) bindings[1];
        this.flSubQuizBar = (FrameLayout) bindings[2];
        this.vpSubQuiz = (ViewPager) bindings[3];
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
        // The layout declares no variables, so every id is reported as unknown.
        return false;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No slots are registered, so there is no field change to react to.
        return false;
    }

    protected void executeBindings() {
        // There is nothing to write to the views; clearing the flag is what makes
        // hasPendingBindings return false afterwards.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @NonNull
    public static SlpLayoutSubQuizBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view from any other layout, or one without this tag, throws RuntimeException.
        if (!"layout/slp_layout_sub_quiz_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SlpLayoutSubQuizBinding(bindingComponent, view);
    }
}
