/*
 * Binds the slp_ar_activity_classroom layout. It holds the root LinearLayout, a FrameLayout
 * container, a proxy for the title ViewStub and an SlpLiveClassroomActivity variable. The static
 * inflate and bind methods create instances, and the constructor maps the views, tags the root and
 * asks for a first rebind. Dirty flags guarded by the instance lock record pending work:
 * invalidateAll sets them, and executeBindings clears them and then runs the title stub's binding
 * once that stub has been inflated.
 */
package com.nd.slp.activroom.databinding;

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
import com.nd.slp.activroom.SlpLiveClassroomActivity;

public class SlpArActivityClassroomBinding extends ViewDataBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These slot numbers fix the constructor's casts: title_view_stub lands in bindings[1] and
        // activroom_container in bindings[2], with the root always at 0.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view_stub, 1);
        sViewsWithIds.put(R.id.activroom_container, 2);
    }
    // views
    @NonNull
    public final FrameLayout activroomContainer;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ViewStubProxy titleViewStub;
    // variables
    @Nullable
    private SlpLiveClassroomActivity mActivity;
    // runtime
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SlpArActivityClassroomBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // The count 3 matches the root plus the two id entries, so bindings holds indexes 0 to 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.activroomContainer = (FrameLayout) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // The layout tag checked by bind is no longer needed once the views are mapped, so it is
        // cleared before setRootTag marks the root.
        this.mboundView0.setTag(null);
        this.titleViewStub = new ViewStubProxy((ViewStub) bindings[1]);
        // Ties any binding the stub later inflates to this binding.
        this.titleViewStub.setContainingBinding(this);
        setRootTag(root);
        // Queues the first executeBindings pass through requestRebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Any nonzero value makes hasPendingBindings report true until executeBindings clears
            // it.
            mDirtyFlags = 0x2L;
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
        // Only variable id 5 is recognised and routed to setActivity. Any other id returns false,
        // telling the caller the variable was not taken.
        if (5 == variableId) {
            setActivity((SlpLiveClassroomActivity) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setActivity(@Nullable SlpLiveClassroomActivity Activity) {
        // Only stores the reference; executeBindings reads nothing from it.
        this.mActivity = Activity;
    }
    @Nullable
    public SlpLiveClassroomActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever counts as needing a rebind.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy-and-clear happens under the lock, so flags set by invalidateAll while bindings
            // run stay for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The stub's binding exists only after the stub is inflated; until then there is nothing
        // nested to run.
        if (titleViewStub.getBinding() != null) {
            executeBindingsOn(titleViewStub.getBinding());
        }
    }
    @NonNull
    public static SlpArActivityClassroomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpArActivityClassroomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil selects this binding class from the layout id and the given component.
        return (SlpArActivityClassroomBinding)DataBindingUtil.<SlpArActivityClassroomBinding>inflate(inflater, R.layout.slp_ar_activity_classroom, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SlpArActivityClassroomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpArActivityClassroomBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and then goes through bind, so the root tag check still
        // applies.
        return bind(inflater.inflate(R.layout.slp_ar_activity_classroom, null, false), bindingComponent);
    }
    @NonNull
    public static SlpArActivityClassroomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpArActivityClassroomBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose root tag is not this layout's marker, such as one from a different layout,
        // is rejected with a RuntimeException that names the tag found.
        if (!"layout/slp_ar_activity_classroom_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SlpArActivityClassroomBinding(bindingComponent, view);
    }
}
