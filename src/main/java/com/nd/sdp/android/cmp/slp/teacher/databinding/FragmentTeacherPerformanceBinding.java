/*
 * Binds the teacher performance screen: fourteen text views show string values read from a
 * TeacherPerformanceModel, a SwipeRefreshLayout follows the state of a CommonLoadingState, and a
 * stub-backed state view is rebound alongside them. Setters and observable change callbacks only
 * OR bits into mDirtyFlags and request a rebind. executeBindings later snapshots and clears those
 * bits, then refreshes only the views whose mask overlaps them; the flag mapping at the end names
 * each bit. Instances come from the static inflate and bind factories, which wrap an inflated
 * layout and schedule the first full bind.
 */
package com.nd.sdp.android.cmp.slp.teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.nd.android.slp.teacher.fragment.TeacherPerformanceFragment;
import com.nd.android.slp.teacher.vm.TeacherPerformanceModel;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil;
import com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState;

public class FragmentTeacherPerformanceBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.nosupport_view, 16);
        sViewsWithIds.put(R.id.state_view_stub, 17);
    }

    /**
     * Taken from slot 16 and never bound to data; the binding only exposes it.
     */
    @Nullable
    public final View nosupportView;

    /**
     * Wraps the ViewStub from slot 17; its inner binding exists only after the stub is inflated,
     * which executeBindings checks before forwarding to it.
     */
    @NonNull
    public final ViewStubProxy stateViewStub;

    @NonNull
    public final SwipeRefreshLayout mySwipeRefreshLayout;

    /**
     * Slots 0 to 15 of the mapped views: the root frame at 0, the swipe layout at 1, and text
     * views 2 to 15, each filled from one model getter.
     */
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final TextView mboundView15;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;

    /**
     * Bit set of pending updates, with bits named in the flag mapping at the end and guarded by
     * this. It starts at -1 (every bit set), so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private long mDirtyFlags = -1L;

    @Nullable
    private TeacherPerformanceFragment mFragment;

    @Nullable
    private CommonLoadingState mLoadingState;

    @Nullable
    private TeacherPerformanceModel mModel;

    /**
     * The 2 passed to the superclass is the number of observable slots, matching local ids 0
     * (loadingState) and 1 (model) used with updateRegistration. mapBindings fills 18 slots: 0 to
     * 15 from tagged views, 16 and 17 from sViewsWithIds.
     */
    public FragmentTeacherPerformanceBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        mboundView0 = (FrameLayout) bindings[0];
        // Each tag is cleared once its view has been captured in a field, removing the binding
        // marker from the view.
        mboundView0.setTag(null);
        mboundView10 = (TextView) bindings[10];
        mboundView10.setTag(null);
        mboundView11 = (TextView) bindings[11];
        mboundView11.setTag(null);
        mboundView12 = (TextView) bindings[12];
        mboundView12.setTag(null);
        mboundView13 = (TextView) bindings[13];
        mboundView13.setTag(null);
        mboundView14 = (TextView) bindings[14];
        mboundView14.setTag(null);
        mboundView15 = (TextView) bindings[15];
        mboundView15.setTag(null);
        mboundView2 = (TextView) bindings[2];
        mboundView2.setTag(null);
        mboundView3 = (TextView) bindings[3];
        mboundView3.setTag(null);
        mboundView4 = (TextView) bindings[4];
        mboundView4.setTag(null);
        mboundView5 = (TextView) bindings[5];
        mboundView5.setTag(null);
        mboundView6 = (TextView) bindings[6];
        mboundView6.setTag(null);
        mboundView7 = (TextView) bindings[7];
        mboundView7.setTag(null);
        mboundView8 = (TextView) bindings[8];
        mboundView8.setTag(null);
        mboundView9 = (TextView) bindings[9];
        mboundView9.setTag(null);
        this.mySwipeRefreshLayout = (SwipeRefreshLayout) bindings[1];
        this.mySwipeRefreshLayout.setTag(null);
        this.nosupportView = (View) bindings[16];
        this.stateViewStub = new ViewStubProxy((ViewStub) bindings[17]);
        // Links the stub's future binding to this one, so that executeBindings below can drive it.
        this.stateViewStub.setContainingBinding(this);
        setRootTag(root);
        // Schedules the first full bind; without it no view would be filled until a setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x20000 (flag 17) is part of every mask in executeBindings, so this bit
                // alone refreshes all fourteen texts and the refresh layout.
                mDirtyFlags = 0x20000L;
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
        if (130 == variableId) {
            setLoadingState((CommonLoadingState) variable);
        }
        else if (139 == variableId) {
            setModel((TeacherPerformanceModel) variable);
        }
        else if (97 == variableId) {
            setFragment((TeacherPerformanceFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoadingState(@Nullable CommonLoadingState loadingState) {
        // Registers the object under local field id 0, so its change notifications reach case 0 of
        // onFieldChange.
        updateRegistration(0, loadingState);
        this.mLoadingState = loadingState;
        synchronized(this) {
            // Flag 0x1 appears only in the loading-state mask 0x20001, so this refreshes the
            // SwipeRefreshLayout alone.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }
    @Nullable
    public CommonLoadingState getLoadingState() {
        return mLoadingState;
    }

    public void setModel(@Nullable TeacherPerformanceModel model) {
        // Local field id 1 routes the model's own notifications to onChangeModel.
        updateRegistration(1, model);
        this.mModel = model;
        synchronized(this) {
            // Every model mask in executeBindings contains 0x2, so replacing the model rewrites
            // all fourteen text views, even those whose values did not change.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }
    @Nullable
    public TeacherPerformanceModel getModel() {
        return mModel;
    }

    public void setFragment(@Nullable TeacherPerformanceFragment fragment) {
        // Only stores the reference: no dirty bit is set, no rebind is requested, and
        // executeBindings never reads it.
        this.mFragment = fragment;
    }
    @Nullable
    public TeacherPerformanceFragment getFragment() {
        return mFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingState((CommonLoadingState) object, fieldId);
            case 1 :
                return onChangeModel((TeacherPerformanceModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingState(CommonLoadingState LoadingState, int fieldId) {
        // A notification with field id 0 is treated like replacing the object and sets the same
        // bit as setLoadingState. Any other field id returns false, so no refresh follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModel(TeacherPerformanceModel Model, int fieldId) {
        // Maps each field id to the bit named in the flag mapping: 0 marks the whole model (0x2),
        // and the rest each mark one property. For example, field id 18 sets 0x1000 (answerCount);
        // in executeBindings only mask 0x21002 then matches, so only mboundView11 is rewritten.
        // Unlisted field ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 265) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 266) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 267) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 268) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 150) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 104) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 107) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 105) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 106) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 18) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 3) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 138) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 88) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 250) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so a change arriving during
            // this pass sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommonLoadingState.State loadingStateState = null;
        CommonLoadingState loadingState = mLoadingState;
        java.lang.String modelGuideStudentEvaluate = null;
        java.lang.String modelAnswerCount = null;
        java.lang.String modelAcceptCount = null;
        java.lang.String modelMicroCourseCount = null;
        java.lang.String modelExcellentMicroCourseCount = null;
        java.lang.String modelTotalPoint = null;
        java.lang.String modelGuideDuration = null;
        java.lang.String modelWeekTotalDuration = null;
        java.lang.String modelOnlineDuration = null;
        java.lang.String modelWeekFaqPoint = null;
        java.lang.String modelWeekGuideDuration = null;
        java.lang.String modelGuideStudentCount = null;
        java.lang.String modelGuideTimes = null;
        java.lang.String modelWeekLiveLessonDuration = null;
        com.nd.android.slp.teacher.vm.TeacherPerformanceModel model = mModel;

        // 0x20001 is the full-rebind bit 0x20000 plus the loadingState bit 0x1. A null
        // loadingState passes a null state on to the refresh-layout adapter.
        if ((dirtyFlags & 0x20001L) != 0) {
            loadingStateState = loadingState != null ? loadingState.getState() : null;
        }
        // 0x3fffa covers bit 1 and bits 3 to 17 (the model, each model property and the
        // full-rebind bit) but not loadingState (bit 0) or fragment (bit 2). A change to the
        // loading state alone therefore skips every model getter.
        if ((dirtyFlags & 0x3fffaL) != 0) {
            // Each inner mask combines 0x20000, 0x2 and one property bit. For example, 0x20802 =
            // 0x20000 + 0x800 + 0x2, so this getter runs on a full rebind, a model replacement or
            // a guideStudentEvaluate change. A null model leaves the value null.
            if ((dirtyFlags & 0x20802L) != 0) {
                modelGuideStudentEvaluate = model != null ? model.getGuideStudentEvaluate() : null;
            }
            if ((dirtyFlags & 0x21002L) != 0) {
                modelAnswerCount = model != null ? model.getAnswerCount() : null;
            }
            if ((dirtyFlags & 0x22002L) != 0) {
                modelAcceptCount = model != null ? model.getAcceptCount() : null;
            }
            if ((dirtyFlags & 0x24002L) != 0) {
                modelMicroCourseCount = model != null ? model.getMicroCourseCount() : null;
            }
            if ((dirtyFlags & 0x28002L) != 0) {
                modelExcellentMicroCourseCount = model != null ? model.getExcellentMicroCourseCount() : null;
            }
            if ((dirtyFlags & 0x30002L) != 0) {
                modelTotalPoint = model != null ? model.getTotalPoint() : null;
            }
            if ((dirtyFlags & 0x20102L) != 0) {
                modelGuideDuration = model != null ? model.getGuideDuration() : null;
            }
            if ((dirtyFlags & 0x20042L) != 0) {
                modelWeekTotalDuration = model != null ? model.getWeekTotalDuration() : null;
            }
            if ((dirtyFlags & 0x20082L) != 0) {
                modelOnlineDuration = model != null ? model.getOnlineDuration() : null;
            }
            if ((dirtyFlags & 0x2000aL) != 0) {
                modelWeekFaqPoint = model != null ? model.getWeekFaqPoint() : null;
            }
            if ((dirtyFlags & 0x20012L) != 0) {
                modelWeekGuideDuration = model != null ? model.getWeekGuideDuration() : null;
            }
            if ((dirtyFlags & 0x20402L) != 0) {
                modelGuideStudentCount = model != null ? model.getGuideStudentCount() : null;
            }
            if ((dirtyFlags & 0x20202L) != 0) {
                modelGuideTimes = model != null ? model.getGuideTimes() : null;
            }
            if ((dirtyFlags & 0x20022L) != 0) {
                modelWeekLiveLessonDuration = model != null ? model.getWeekLiveLessonDuration() : null;
            }
        }
        // Each write uses the same mask as its getter above, so a view is touched only when its
        // value was just read; locals that were not read stay null and their views are left alone.
        if ((dirtyFlags & 0x20802L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView10, modelGuideStudentEvaluate);
        }
        if ((dirtyFlags & 0x21002L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView11, modelAnswerCount);
        }
        if ((dirtyFlags & 0x22002L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView12, modelAcceptCount);
        }
        if ((dirtyFlags & 0x24002L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView13, modelMicroCourseCount);
        }
        if ((dirtyFlags & 0x28002L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView14, modelExcellentMicroCourseCount);
        }
        if ((dirtyFlags & 0x30002L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView15, modelTotalPoint);
        }
        if ((dirtyFlags & 0x2000aL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, modelWeekFaqPoint);
        }
        if ((dirtyFlags & 0x20012L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, modelWeekGuideDuration);
        }
        if ((dirtyFlags & 0x20022L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, modelWeekLiveLessonDuration);
        }
        if ((dirtyFlags & 0x20042L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView5, modelWeekTotalDuration);
        }
        if ((dirtyFlags & 0x20082L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView6, modelOnlineDuration);
        }
        if ((dirtyFlags & 0x20102L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView7, modelGuideDuration);
        }
        if ((dirtyFlags & 0x20202L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView8, modelGuideTimes);
        }
        if ((dirtyFlags & 0x20402L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView9, modelGuideStudentCount);
        }
        // The loading state reaches the swipe layout through the shared adapter, only when bit 0x1
        // or 0x20000 is set.
        if ((dirtyFlags & 0x20001L) != 0) {

            BindingAdapterUtil.setRefreshLayoutState(this.mySwipeRefreshLayout, loadingStateState);
        }
        // The stub's binding exists only once the stub has been inflated; when it does, its
        // pending bindings run in this same pass.
        if (stateViewStub.getBinding() != null) {
            executeBindingsOn(stateViewStub.getBinding());
        }
    }

    @NonNull
    public static FragmentTeacherPerformanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot) {
        // Uses the default binding component; DataBindingUtil inflates the layout and attaches it
        // to root only when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTeacherPerformanceBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentTeacherPerformanceBinding) DataBindingUtil.inflate(inflater,
                R.layout.fragment_teacher_performance, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentTeacherPerformanceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTeacherPerformanceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then validates the root view through
        // bind.
        return bind(inflater.inflate(R.layout.fragment_teacher_performance, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentTeacherPerformanceBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentTeacherPerformanceBinding bind(@NonNull View view,
            @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; a view with any other tag, including
        // none, fails with a RuntimeException instead of being bound.
        if (!"layout/fragment_teacher_performance_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentTeacherPerformanceBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): loadingState
        flag 1 (0x2L): model
        flag 2 (0x4L): fragment
        flag 3 (0x8L): model.weekFaqPoint
        flag 4 (0x10L): model.weekGuideDuration
        flag 5 (0x20L): model.weekLiveLessonDuration
        flag 6 (0x40L): model.weekTotalDuration
        flag 7 (0x80L): model.onlineDuration
        flag 8 (0x100L): model.guideDuration
        flag 9 (0x200L): model.guideTimes
        flag 10 (0x400L): model.guideStudentCount
        flag 11 (0x800L): model.guideStudentEvaluate
        flag 12 (0x1000L): model.answerCount
        flag 13 (0x2000L): model.acceptCount
        flag 14 (0x4000L): model.microCourseCount
        flag 15 (0x8000L): model.excellentMicroCourseCount
        flag 16 (0x10000L): model.totalPoint
        flag 17 (0x20000L): null
    */
}
