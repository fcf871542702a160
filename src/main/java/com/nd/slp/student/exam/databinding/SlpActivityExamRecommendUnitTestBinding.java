/*
 * Wraps the root view of the slp_activity_exam_recommend_unit_test layout and holds typed
 * references to its recycler list and to two view stubs for title and state content. The
 * constructor finds these views once through the binding library's tag mapping, then invalidateAll
 * schedules a first pass. That pass, executeBindings, sets nothing on this layout's own views. It
 * clears the dirty mask and pushes pending work into whichever stub layouts have been inflated,
 * while the activity and loading-state values are only stored for callers to read back.
 */
package com.nd.slp.student.exam.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.LinearLayout;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState;
import com.nd.slp.student.exam.ExamRecommendUnitTestActivity;

public class SlpActivityExamRecommendUnitTestBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_view_stub, 1);
        sViewsWithIds.put(R.id.myRecyclerView, 2);
        sViewsWithIds.put(R.id.state_view_stub, 3);
    }

    @NonNull
    public final RecyclerView myRecyclerView;
    @NonNull
    public final ViewStubProxy stateViewStub;
    @NonNull
    public final ViewStubProxy titleViewStub;
    @Nullable
    private ExamRecommendUnitTestActivity mActivity;
    @Nullable
    private CommonLoadingState mLoadingState;
    /**
     * Bit mask of pending updates; starting at -1 sets every bit, and the constructor's
     * invalidateAll then narrows it to 0x4, the full-rebind bit.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;

    public SlpActivityExamRecommendUnitTestBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument reserves one observable field slot, which onFieldChange treats as slot
        // 0 for the loading state.
        super(bindingComponent, root, 1);
        // Four slots, matching sViewsWithIds: 0 root, 1 title stub, 2 recycler, 3 state stub.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.myRecyclerView = (RecyclerView) bindings[2];
        this.stateViewStub = new ViewStubProxy((ViewStub) bindings[3]);
        // Linking each stub proxy to this binding lets the layout it inflates later be driven from
        // executeBindings.
        this.stateViewStub.setContainingBinding(this);
        this.titleViewStub = new ViewStubProxy((ViewStub) bindings[1]);
        this.titleViewStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock keeps setters and change callbacks from racing with executeBindings while it
        // swaps the mask to zero.
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own mask is checked, so pending work inside inflated stub
            // layouts is not reported here.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Numeric variable ids: 5 selects activity and 130 selects loadingState; any other id
        // returns false so the caller knows the value was not accepted.
        if (5 == variableId) {
            setActivity((ExamRecommendUnitTestActivity) variable);
        } else if (130 == variableId) {
            setLoadingState((CommonLoadingState) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the reference: no dirty bit is set, no rebind is requested, and executeBindings
     * does not read it.
     */
    public void setActivity(@Nullable ExamRecommendUnitTestActivity activity) {
        this.mActivity = activity;
    }

    @Nullable
    public ExamRecommendUnitTestActivity getActivity() {
        return mActivity;
    }

    /**
     * Same as setActivity: the value is stored with no registration for changes and no rebind.
     */
    public void setLoadingState(@Nullable CommonLoadingState loadingState) {
        this.mLoadingState = loadingState;
    }

    @Nullable
    public CommonLoadingState getLoadingState() {
        return mLoadingState;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLoadingState((CommonLoadingState) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLoadingState(CommonLoadingState loadingState, int fieldId) {
        // Field id 0 is the library's signal that every property changed; it sets bit 0x1, and
        // returning true lets the base class schedule a rebind. Other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and then zeroing under the lock means a change flagged during this pass sets a
        // fresh bit for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // A stub that has not been inflated has no binding yet and is skipped; once it is
        // inflated, its pending bindings run in this same pass.
        if (stateViewStub.getBinding() != null) {
            executeBindingsOn(stateViewStub.getBinding());
        }
        if (titleViewStub.getBinding() != null) {
            executeBindingsOn(titleViewStub.getBinding());
        }
    }

    @NonNull
    public static SlpActivityExamRecommendUnitTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlpActivityExamRecommendUnitTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<SlpActivityExamRecommendUnitTestBinding>inflate(inflater, R.layout.slp_activity_exam_recommend_unit_test, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SlpActivityExamRecommendUnitTestBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlpActivityExamRecommendUnitTestBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the tag check
        // still applies.
        return bind(inflater.inflate(R.layout.slp_activity_exam_recommend_unit_test, null, false), bindingComponent);
    }

    @NonNull
    public static SlpActivityExamRecommendUnitTestBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlpActivityExamRecommendUnitTestBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not this layout's root tag, such as a view inflated from
        // another layout, with a RuntimeException that names the tag found.
        if (!"layout/slp_activity_exam_recommend_unit_test_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SlpActivityExamRecommendUnitTestBinding(bindingComponent, view);
    }
}
