/*
 * Binds the knowledge map group layout: the constructor finds the root LinearLayout, the filter
 * group view, the tree container and two view stubs, then marks everything dirty so a first rebind
 * is requested. A CommonLoadingState can be attached through setVariable or setLoadingState, and a
 * change reported for its observed field sets a dirty bit. executeBindings reads and clears those
 * bits under the object's lock, then only forwards execution to whichever stubs have already been
 * inflated. The static inflate and bind methods are the entry points, and bind rejects any view
 * whose tag does not name this layout.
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

import com.nd.android.slp.teacher.widget.KnowledgeUtsStatusFilterGroupView;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState;

public class SlpTeacherActivityKnowledgeMapGroupBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array returned by mapBindings; slot 0 is the root,
        // so these ids fill slots 1 through 4.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view_stub, 1);
        sViewsWithIds.put(R.id.knowledge_map_filter_layout, 2);
        sViewsWithIds.put(R.id.knowledge_tree_container, 3);
        sViewsWithIds.put(R.id.state_view_stub, 4);
    }

    @NonNull
    public final KnowledgeUtsStatusFilterGroupView knowledgeMapFilterLayout;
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
     * Bit 0x1 marks a loadingState change and bit 0x2 a full invalidation; starting at -1 sets
     * every bit, so the binding counts as pending until invalidateAll narrows it to 0x2.
     */
    private long mDirtyFlags = -1L;

    public SlpTeacherActivityKnowledgeMapGroupBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed local field, the id 0 slot that onFieldChange handles.
        super(bindingComponent, root, 1);
        // Five slots: the root at index 0 plus the four ids registered in the static block.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        knowledgeMapFilterLayout = (KnowledgeUtsStatusFilterGroupView) bindings[2];
        knowledgeTreeContainer = (FrameLayout) bindings[3];
        mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag on the root layout view once the views have been mapped.
        mboundView0.setTag(null);
        stateViewStub = new ViewStubProxy((ViewStub) bindings[4]);
        // Linking each stub proxy to this binding lets a layout inflated from the stub later be
        // attached here, which is what executeBindings tests with getBinding.
        stateViewStub.setContainingBinding(this);
        titleViewStub = new ViewStubProxy((ViewStub) bindings[1]);
        titleViewStub.setContainingBinding(this);
        setRootTag(root);
        // Schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so any pending bits are replaced by the
                // full-invalidation bit 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until executeBindings clears the flags, and again after any
            // loadingState change or invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 130 is accepted; any other id leaves state untouched and returns false
        // so the caller can tell it was not bound.
        if (130 == variableId) {
            setLoadingState((CommonLoadingState) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoadingState(@Nullable CommonLoadingState LoadingState) {
        // Stores the reference only; this method sets no dirty bit and requests no rebind.
        mLoadingState = LoadingState;
    }
    @Nullable
    public CommonLoadingState getLoadingState() {
        return mLoadingState;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the only observed field; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingState((CommonLoadingState) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingState(CommonLoadingState LoadingState, int fieldId) {
        // Only field id 0 counts, setting bit 0x1 for the next pass; other field ids return false.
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
            // Snapshot and clear under the lock, so a change flagged while this pass runs stays
            // set for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // batch finished
        if (stateViewStub.getBinding() != null) {
            // A stub has a binding only after it has been inflated; until then nothing runs for
            // it.
            executeBindingsOn(stateViewStub.getBinding());
        }
        if (titleViewStub.getBinding() != null) {
            executeBindingsOn(titleViewStub.getBinding());
        }
    }

    @NonNull
    public static SlpTeacherActivityKnowledgeMapGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component; whether the view is attached to root follows attachToRoot.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpTeacherActivityKnowledgeMapGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding; the cast narrows its generic
        // return.
        return (SlpTeacherActivityKnowledgeMapGroupBinding)DataBindingUtil.<SlpTeacherActivityKnowledgeMapGroupBinding>inflate(inflater, R.layout.slp_teacher_activity_knowledge_map_group, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SlpTeacherActivityKnowledgeMapGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpTeacherActivityKnowledgeMapGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the root tag is
        // still checked.
        return bind(inflater.inflate(R.layout.slp_teacher_activity_knowledge_map_group, null, false), bindingComponent);
    }
    @NonNull
    public static SlpTeacherActivityKnowledgeMapGroupBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpTeacherActivityKnowledgeMapGroupBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view from another layout, or one with no tag at
        // all, throws a RuntimeException.
        if (!"layout/slp_teacher_activity_knowledge_map_group_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SlpTeacherActivityKnowledgeMapGroupBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): loadingState
        flag 1 (0x2L): null
    flag mapping end*/
}
