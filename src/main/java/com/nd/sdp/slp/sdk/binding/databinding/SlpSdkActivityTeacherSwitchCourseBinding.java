/*
 * Binds the course-switch page's root LinearLayout, its title view stub and its RecyclerView into
 * one generated binding with a single variable, the activity. setActivity and invalidateAll only
 * set bits in mDirtyFlags and ask for a rebind; executeBindings clears those bits and forwards the
 * rebind to the title stub's inflated layout, if there is one. The RecyclerView is only exposed
 * for the screen to fill; this binding sets nothing on it. bind refuses any view that lacks this
 * layout's tag.
 */
package com.nd.sdp.slp.sdk.binding.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewStub;

import com.nd.app.factory.slp.teacher.R;

/**
 * Binding of slp_sdk_activity_teacher_switch_course: a title bar over the list of the courses a teacher teaches. Variable: activity (BR.activity 5).
 */
public class SlpSdkActivityTeacherSwitchCourseBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view_stub, 1);
        // Indexes 1 and 2 of the mapped array; index 0 is the root, so the array has 3 slots.
        sViewsWithIds.put(R.id.my_recycler_view, 2);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final ViewStubProxy titleViewStub;
    @Nullable
    private com.nd.sdp.slp.sdk.binding.TeacherSwitchCourseActivity mActivity;
    @NonNull
    public final android.support.v7.widget.RecyclerView myRecyclerView;
    /**
     * Starts with every bit set; invalidateAll in the constructor narrows it to 0x2, while
     * setActivity adds 0x1.
     */
    private long mDirtyFlags = -1L;

    public SlpSdkActivityTeacherSwitchCourseBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the view tree under root and returns the 3 tracked views at the indexes set up in
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag from the root once mapping has used it.
        this.mboundView0.setTag(null);
        this.titleViewStub = new ViewStubProxy((ViewStub) bindings[1]);
        // Lets the title layout's own binding, once the stub inflates it, be rebound from this
        // binding.
        this.titleViewStub.setContainingBinding(this);
        this.myRecyclerView = (android.support.v7.widget.RecyclerView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Only variable id 5 is known; false tells the caller the variable belongs to no view of
        // this layout.
        if (5 == variableId) {
            setActivity((com.nd.sdp.slp.sdk.binding.TeacherSwitchCourseActivity) variable);
            return true;
        }
        return false;
    }

    public void setActivity(@Nullable com.nd.sdp.slp.sdk.binding.TeacherSwitchCourseActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding before the rebind is scheduled.
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public com.nd.sdp.slp.sdk.binding.TeacherSwitchCourseActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing happen together under the lock, so bits set by a concurrent
            // setActivity land after the reset and trigger another rebind.
            mDirtyFlags = 0;
        }
        // Null while the title stub has not been inflated, in which case the rebind does nothing.
        if (this.titleViewStub.getBinding() != null) {
            executeBindingsOn(this.titleViewStub.getBinding());
        }
    }

    @NonNull
    public static SlpSdkActivityTeacherSwitchCourseBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlpSdkActivityTeacherSwitchCourseBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view inflated from another layout fails here with its actual tag in the message.
        if (!"layout/slp_sdk_activity_teacher_switch_course_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SlpSdkActivityTeacherSwitchCourseBinding(bindingComponent, view);
    }
}
