/*
 * Wraps the inflated quiz-screen layout and exposes its focus container, quiz bar, view pager and
 * two stubs as fields, without binding any variable data. A pass does nothing except refresh the
 * bindings of layouts inflated from the title and state stubs. The static inflate and bind methods
 * check the root tag and then build the instance.
 */
package com.nd.slp.student.exam.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.nd.app.factory.slp.teacher.R;

public class SlpActivityExamQuizBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * All five named views are found by id, at slots 1 to 5; slot 0 is the root.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    @NonNull
    public final android.widget.FrameLayout flQuizBar;
    @NonNull
    public final android.widget.LinearLayout llFocus;
    @NonNull
    public final android.databinding.ViewStubProxy stateViewStub;
    @NonNull
    public final android.databinding.ViewStubProxy titleViewStub;
    @NonNull
    public final android.support.v4.view.ViewPager vpQuiz;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings is true before the first pass;
     * invalidateAll then sets the single bit 0x1.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_focus, 1);
        sViewsWithIds.put(R.id.title_view_stub, 2);
        sViewsWithIds.put(R.id.fl_quiz_bar, 3);
        sViewsWithIds.put(R.id.vp_quiz, 4);
        sViewsWithIds.put(R.id.state_view_stub, 5);
    }

    public SlpActivityExamQuizBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, so onFieldChange has no case to handle.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.flQuizBar = (android.widget.FrameLayout) bindings[3];
        this.llFocus = (android.widget.LinearLayout) bindings[1];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Only the root's tag is cleared, because the other views were found by id.
        this.mboundView0.setTag(null);
        // Wrapping the stubs lets layouts inflated from them later attach to this binding.
        this.stateViewStub = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[5]);
        this.stateViewStub.setContainingBinding(this);
        this.titleViewStub = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[2]);
        this.titleViewStub.setContainingBinding(this);
        this.vpQuiz = (android.support.v4.view.ViewPager) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // No code in executeBindings tests this bit; it only marks that a pass is pending.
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
        // Holds no variables. Every id is reported as set, and the value is discarded.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        // Nothing is observed, so every change is ignored and causes no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The bits are taken and cleared under the lock, which ends the pending state, but are
            // not otherwise used.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A child binding exists only after its stub has been inflated.
        if (stateViewStub.getBinding() != null) {
            executeBindingsOn(stateViewStub.getBinding());
        }
        if (titleViewStub.getBinding() != null) {
            executeBindingsOn(titleViewStub.getBinding());
        }
    }
    @NonNull
    public static com.nd.slp.student.exam.databinding.SlpActivityExamQuizBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.nd.slp.student.exam.databinding.SlpActivityExamQuizBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (com.nd.slp.student.exam.databinding.SlpActivityExamQuizBinding)android.databinding.DataBindingUtil.<com.nd.slp.student.exam.databinding.SlpActivityExamQuizBinding>inflate(inflater, com.nd.app.factory.slp.teacher.R.layout.slp_activity_exam_quiz, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static com.nd.slp.student.exam.databinding.SlpActivityExamQuizBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.nd.slp.student.exam.databinding.SlpActivityExamQuizBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflated with no parent and not attached, then checked by bind.
        return bind(inflater.inflate(com.nd.app.factory.slp.teacher.R.layout.slp_activity_exam_quiz, null, false), bindingComponent);
    }
    @NonNull
    public static com.nd.slp.student.exam.databinding.SlpActivityExamQuizBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.nd.slp.student.exam.databinding.SlpActivityExamQuizBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's throws RuntimeException.
        if (!"layout/slp_activity_exam_quiz_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.nd.slp.student.exam.databinding.SlpActivityExamQuizBinding(bindingComponent, view);
    }
}
