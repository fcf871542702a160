/*
 * Binds a teacher-recommend layout that holds a title view stub, a tab layout and a view pager,
 * and keeps an activity reference. No expression reads any variable, so binding here only clears
 * the dirty bits. Once the title stub has been inflated, each pass also runs the stub's own
 * binding. The public tab layout and view pager are plain references that callers set up
 * themselves.
 */
package com.nd.slp.res.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.res.TeacherRecommendActivity;

public class SlpResActivityTeacherRecommendBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // All three views are found by id into slots 1 to 3; the root takes slot 0.
        sViewsWithIds.put(R.id.title_view_stub, 1);
        sViewsWithIds.put(R.id.res_teacher_recommend_tab, 2);
        sViewsWithIds.put(R.id.res_teacher_recommend_viewpager, 3);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TabLayout resTeacherRecommendTab;
    @NonNull
    public final ViewPager resTeacherRecommendViewpager;
    @NonNull
    public final ViewStubProxy titleViewStub;
    @Nullable
    private TeacherRecommendActivity mActivity;
    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to the single refresh
     * bit 0x2.
     */
    private long mDirtyFlags = -1L;

    public SlpResActivityTeacherRecommendBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 0 means no observable fields are watched, which is why onFieldChange has no cases
        // and always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.resTeacherRecommendTab = (TabLayout) bindings[2];
        this.resTeacherRecommendViewpager = (ViewPager) bindings[3];
        // The stub is wrapped so the layout it later inflates gets its own binding. Setting the
        // containing binding ties that child binding to this one.
        this.titleViewStub = new ViewStubProxy((ViewStub) bindings[1]);
        this.titleViewStub.setContainingBinding(this);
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only id 5 is accepted; other ids return false and change nothing.
        if (5 == variableId) {
            setActivity((TeacherRecommendActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable TeacherRecommendActivity Activity) {
        // Unlike the setters of the other binding, it sets no dirty bit and requests no rebind,
        // since no view depends on the activity.
        this.mActivity = Activity;
    }
    @Nullable
    public TeacherRecommendActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Before the stub inflates there is no child binding and nothing more to do. After it
        // inflates, the child's bindings run in the same pass as this one.
        if (this.titleViewStub.getBinding() != null) {
            executeBindingsOn(this.titleViewStub.getBinding());
        }
    }
    @NonNull
    public static SlpResActivityTeacherRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpResActivityTeacherRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (SlpResActivityTeacherRecommendBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.slp_res_activity_teacher_recommend, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SlpResActivityTeacherRecommendBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpResActivityTeacherRecommendBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.slp_res_activity_teacher_recommend, null, false), bindingComponent);
    }
    @NonNull
    public static SlpResActivityTeacherRecommendBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpResActivityTeacherRecommendBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker, so binding to a wrong layout
        // fails at once with a RuntimeException instead of casting views later.
        if (!"layout/slp_res_activity_teacher_recommend_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SlpResActivityTeacherRecommendBinding(bindingComponent, view);
    }

}
