/*
 * Holds the views of the quiz fragment layout under a RelativeLayout root: a NestedScrollView, a
 * LinearLayout and a FrameLayout found by id, plus two ViewStubs wrapped in ViewStubProxy. The
 * layout declares no variables and observes nothing. A bind pass therefore only runs the pending
 * work of the bindings for stubs that have already been inflated. Instances come from inflate or
 * bind, and bind accepts only a root tagged for this layout.
 */
package com.nd.slp.student.exam.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.nd.app.factory.slp.teacher.R;

public class SlpFragmentQuizBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    @NonNull
    public final LinearLayout llytQuiz;
    @NonNull
    public final NestedScrollView normalQuizScrollview;
    @NonNull
    public final FrameLayout spokenQuiz;
    @NonNull
    public final ViewStubProxy stateViewStub;
    @NonNull
    public final ViewStubProxy vsSubQuiz;
    @NonNull
    private final RelativeLayout mboundView0;
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.vs_sub_quiz, 1);
        sViewsWithIds.put(R.id.spoken_quiz, 2);
        sViewsWithIds.put(R.id.normal_quiz_scrollview, 3);
        sViewsWithIds.put(R.id.llyt_quiz, 4);
        sViewsWithIds.put(R.id.state_view_stub, 5);
    }

    public SlpFragmentQuizBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero observable slots, since nothing in this layout is observed.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.llytQuiz = (LinearLayout) bindings[4];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.normalQuizScrollview = (NestedScrollView) bindings[3];
        this.spokenQuiz = (FrameLayout) bindings[2];
        this.stateViewStub = new ViewStubProxy((ViewStub) bindings[5]);
        // With the containing binding set, the proxy creates a binding for the stub's layout when
        // it inflates, using this binding's component.
        this.stateViewStub.setContainingBinding(this);
        this.vsSubQuiz = new ViewStubProxy((ViewStub) bindings[1]);
        this.vsSubQuiz.setContainingBinding(this);
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough, because the only work in a pass is forwarding to the stub
            // bindings.
            this.mDirtyFlags = 1L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so any id returns true and nothing is stored.
        return true;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so this is never reached with a real change.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // getBinding stays null until the stub is inflated; after that, the inner binding's
        // pending work runs as part of this pass.
        if (this.stateViewStub.getBinding() != null) {
            executeBindingsOn(this.stateViewStub.getBinding());
        }

        if (this.vsSubQuiz.getBinding() != null) {
            executeBindingsOn(this.vsSubQuiz.getBinding());
        }

    }

    @NonNull
    public static SlpFragmentQuizBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlpFragmentQuizBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (SlpFragmentQuizBinding) DataBindingUtil.inflate(inflater, R.layout.slp_fragment_quiz, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SlpFragmentQuizBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlpFragmentQuizBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout without a parent, then passes it to bind for the tag check.
        return bind(inflater.inflate(R.layout.slp_fragment_quiz, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static SlpFragmentQuizBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlpFragmentQuizBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted; any other tag, or none, throws
        // RuntimeException.
        if (!"layout/slp_fragment_quiz_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new SlpFragmentQuizBinding(bindingComponent, view);
        }
    }
}
