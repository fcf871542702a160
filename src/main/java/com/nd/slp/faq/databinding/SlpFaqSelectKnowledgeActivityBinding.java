/*
 * Binds the select-knowledge activity layout by pulling a root LinearLayout, a FrameLayout tree
 * container and two ViewStubs wrapped in ViewStubProxy out of the inflated view, and holds a
 * FaqSelectKnowledgeActivity reference. The constructor maps the views, clears their layout tags
 * and calls invalidateAll to schedule a first pass. executeBindings passes pending work on to
 * whichever stub layouts have been inflated. Each static inflate and bind helper ends in the
 * constructor, directly or through DataBindingUtil.
 */
package com.nd.slp.faq.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.faq.FaqSelectKnowledgeActivity;

public class SlpFaqSelectKnowledgeActivityBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;
    @Nullable
    private FaqSelectKnowledgeActivity mActivity;
    @NonNull
    public final ViewStubProxy stateViewStub;
    @NonNull
    public final FrameLayout treeContainer;
    @NonNull
    public final ViewStubProxy titleViewStub;
    @NonNull
    private final LinearLayout mboundView0;

    public SlpFaqSelectKnowledgeActivityBinding(DataBindingComponent bindingComponent,
            @NonNull View root) {
        // Zero local observable fields are passed because this binding registers no observable
        // objects.
        super(bindingComponent, root, 0);
        this.mDirtyFlags = -1;
        // Fills 4 slots: 0 the root LinearLayout, 1 the title stub, 2 the tree container and 3 the
        // state stub, following the ids in sViewsWithIds.
        Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.stateViewStub = new ViewStubProxy((ViewStub) bindings[3]);
        // Ties each proxy to this binding so that the layout it inflates can be bound later;
        // executeBindings picks that binding up once it exists.
        this.stateViewStub.setContainingBinding(this);
        this.titleViewStub = new ViewStubProxy((ViewStub) bindings[1]);
        this.titleViewStub.setContainingBinding(this);
        this.treeContainer = (FrameLayout) bindings[2];
        this.setRootTag(root);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is the only dirty bit this class uses; any nonzero value makes
            // hasPendingBindings return true.
            this.mDirtyFlags = 2;
        }
        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only variable id 5 is accepted; any other id returns false, telling the caller this
        // layout has no such variable.
        if (5 == variableId) {
            this.setActivity((FaqSelectKnowledgeActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the reference: no dirty bit is set and no rebind is requested, and
     * executeBindings does not read mActivity.
     */
    public void setActivity(@Nullable FaqSelectKnowledgeActivity Activity) {
        this.mActivity = Activity;
    }

    @Nullable
    public FaqSelectKnowledgeActivity getActivity() {
        return this.mActivity;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered for change events, so there is never a field change to react to.
        return false;
    }

    protected void executeBindings() {
        synchronized (this) {
            long mDirtyFlags = this.mDirtyFlags;
            // Flags are cleared under the lock so hasPendingBindings reports false once this pass
            // starts.
            this.mDirtyFlags = 0L;
        }
        // A stub that has not been inflated yet has no binding and is skipped.
        if (this.stateViewStub.getBinding() != null) {
            this.executeBindingsOn(this.stateViewStub.getBinding());
        }
        if (this.titleViewStub.getBinding() != null) {
            this.executeBindingsOn(this.titleViewStub.getBinding());
        }
    }

    @NonNull
    public static SlpFaqSelectKnowledgeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlpFaqSelectKnowledgeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (SlpFaqSelectKnowledgeActivityBinding) DataBindingUtil.inflate(inflater, R.layout.slp_faq_select_knowledge_activity, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SlpFaqSelectKnowledgeActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlpFaqSelectKnowledgeActivityBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with a null parent and without attaching, so the result depends only on bind's
        // tag check.
        return bind(inflater.inflate(R.layout.slp_faq_select_knowledge_activity, null, false), bindingComponent);
    }

    @NonNull
    public static SlpFaqSelectKnowledgeActivityBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlpFaqSelectKnowledgeActivityBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's tag, such as a view from another layout, makes
        // bind throw a RuntimeException.
        if (!"layout/slp_faq_select_knowledge_activity_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new SlpFaqSelectKnowledgeActivityBinding(bindingComponent, view);
        }
    }

    static {
        sViewsWithIds.put(R.id.title_view_stub, 1);
        sViewsWithIds.put(R.id.tree_container, 2);
        sViewsWithIds.put(R.id.state_view_stub, 3);
    }
}
