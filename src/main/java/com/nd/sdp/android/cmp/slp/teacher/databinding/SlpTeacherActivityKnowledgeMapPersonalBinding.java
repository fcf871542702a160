/*
 * Binds the personal knowledge map layout, which holds a KnowledgeUtsStatusFilterView, a tree
 * container and two view stubs under a root LinearLayout. Construction maps those views, links the
 * stub proxies back to this binding and sets the full-invalidation bit to request a first pass. A
 * CommonLoadingState is stored via setVariable or setLoadingState, and a whole-object change on
 * its observed field raises dirty bit 0x1. Each executeBindings pass takes and resets the dirty
 * bits under the lock, then runs the bindings of stubs that have been inflated. Views enter
 * through the static inflate overloads or bind, which checks the layout tag first.
 */
package com.nd.sdp.android.cmp.slp.teacher.databinding;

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

import com.nd.android.slp.teacher.widget.KnowledgeUtsStatusFilterView;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState;

public class SlpTeacherActivityKnowledgeMapPersonalBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Slot numbers for mapBindings: index 0 is taken by the root, so the four ids get 1 to 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view_stub, 1);
        sViewsWithIds.put(R.id.knowledge_map_filter_layout, 2);
        sViewsWithIds.put(R.id.knowledge_tree_container, 3);
        sViewsWithIds.put(R.id.state_view_stub, 4);
    }

    @NonNull
    public final KnowledgeUtsStatusFilterView knowledgeMapFilterLayout;
    @NonNull
    public final FrameLayout knowledgeTreeContainer;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ViewStubProxy stateViewStub;
    @NonNull
    public final ViewStubProxy titleViewStub;

    @Nullable
    private CommonLoadingState mLoadingState;

    /**
     * Bit 0x1 tracks loadingState and bit 0x2 a full invalidation; -1 sets all bits, so pending
     * bindings are reported before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;

    public SlpTeacherActivityKnowledgeMapPersonalBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed local field is reserved, matching the single case in onFieldChange.
        super(bindingComponent, root, 1);
        // Array of five: index 0 for the root plus one slot per registered id.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        knowledgeMapFilterLayout = (KnowledgeUtsStatusFilterView) bindings[2];
        knowledgeTreeContainer = (FrameLayout) bindings[3];
        mboundView0 = (LinearLayout) bindings[0];
        // Removes the root layout view's tag after the views are mapped.
        mboundView0.setTag(null);
        stateViewStub = new ViewStubProxy((ViewStub) bindings[4]);
        // Each stub proxy is tied to this binding so a layout later inflated from it is joined
        // here; executeBindings finds it through getBinding.
        stateViewStub.setContainingBinding(this);
        titleViewStub = new ViewStubProxy((ViewStub) bindings[1]);
        titleViewStub.setContainingBinding(this);
        setRootTag(root);
        // Requests the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags with 0x2 instead of adding to them.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings resets the flags to 0.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable id 130 is the only one handled; others return false and change nothing.
        if (130 == variableId) {
            setLoadingState((CommonLoadingState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoadingState(@Nullable CommonLoadingState LoadingState) {
        // Keeps the reference without setting a dirty bit or requesting a rebind.
        mLoadingState = LoadingState;
    }
    @Nullable
    public CommonLoadingState getLoadingState() {
        return mLoadingState;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 is observed; other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingState((CommonLoadingState) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingState(CommonLoadingState LoadingState, int fieldId) {
        // Field id 0 is the only change that counts, ORing in 0x1; any other field id returns
        // false.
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
        synchronized(this) {
            // Taking and resetting the flags inside the lock means a change arriving during this
            // pass stays flagged for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // batch finished
        if (stateViewStub.getBinding() != null) {
            // getBinding stays null until the stub is inflated, so an uninflated stub is skipped.
            executeBindingsOn(stateViewStub.getBinding());
        }
        if (titleViewStub.getBinding() != null) {
            executeBindingsOn(titleViewStub.getBinding());
        }
    }

    @NonNull
    public static SlpTeacherActivityKnowledgeMapPersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component, passing attachToRoot through unchanged.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpTeacherActivityKnowledgeMapPersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates this layout and creates the binding; the cast narrows its
        // generic result.
        return (SlpTeacherActivityKnowledgeMapPersonalBinding)DataBindingUtil.<SlpTeacherActivityKnowledgeMapPersonalBinding>inflate(inflater, R.layout.slp_teacher_activity_knowledge_map_personal, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SlpTeacherActivityKnowledgeMapPersonalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpTeacherActivityKnowledgeMapPersonalBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The view is inflated with no parent, unattached, and then passed to bind, so the tag
        // check still applies.
        return bind(inflater.inflate(R.layout.slp_teacher_activity_knowledge_map_personal, null, false), bindingComponent);
    }
    @NonNull
    public static SlpTeacherActivityKnowledgeMapPersonalBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpTeacherActivityKnowledgeMapPersonalBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is missing or names another layout throws a RuntimeException before any
        // binding is created.
        if (!"layout/slp_teacher_activity_knowledge_map_personal_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SlpTeacherActivityKnowledgeMapPersonalBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): loadingState
        flag 1 (0x2L): null
    flag mapping end*/
}
