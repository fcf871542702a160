/*
 * Binds an FAQ question list layout to four nullable variables: a code model whose available
 * courses fill the first spinner, a status model whose status names fill the second spinner, a
 * loading state that drives the swipe-refresh layout, and an activity that receives both spinners'
 * selections. Each setter stores its value, sets a bit in mDirtyFlags and requests a rebind.
 * Observed models also set bits through onFieldChange when they report a change. executeBindings
 * later takes and clears those bits, reads only the values whose bits are set and pushes them into
 * the views, then runs the bindings of any inflated view stubs. Instances come from the static
 * inflate and bind helpers, which check the root view's tag first.
 */
package com.nd.slp.faq.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.databinding.adapters.AdapterViewBindingAdapter;
import android.databinding.generated.callback.OnItemSelected;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.app2m.widget.recyclerview.RecyclerViewExt;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.datastore.realmdata.CommonCodeItemBean;
import com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil;
import com.nd.sdp.slp.sdk.binding.vm.CommonCodeModel;
import com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState;
import com.nd.slp.faq.FaqQuestionListMineActivity;
import com.nd.slp.faq.vm.QuestionStatusModel;

import java.util.List;

public class ActivityFaqQuestionListMineBinding extends ViewDataBinding implements OnItemSelected.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views found by id rather than by tag; each value is the view's slot in the array
        // mapBindings returns, after slots 0 to 3, which hold the root, the two spinners and the
        // refresh layout.
        sViewsWithIds.put(R.id.title_view_stub, 4);
        sViewsWithIds.put(R.id.search_view_stub, 5);
        sViewsWithIds.put(R.id.myRecyclerView, 6);
        sViewsWithIds.put(R.id.state_view_stub, 7);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final Spinner mboundView1;
    @NonNull
    private final Spinner mboundView2;
    @NonNull
    public final RecyclerViewExt myRecyclerView;
    @NonNull
    public final ViewStubProxy searchViewStub;
    @NonNull
    public final ViewStubProxy stateViewStub;
    @NonNull
    public final SwipeRefreshLayout swipyrefreshlayout;
    @NonNull
    public final ViewStubProxy titleViewStub;
    // variables
    @Nullable
    private QuestionStatusModel mQuestionStatusModel;
    @Nullable
    private CommonLoadingState mLoadingState;
    @Nullable
    private CommonCodeModel mCommonCodeModel;
    @Nullable
    private FaqQuestionListMineActivity mActivity;
    // listeners
    @Nullable
    private final AdapterViewBindingAdapter.OnItemSelected mCallback116;
    @Nullable
    private final AdapterViewBindingAdapter.OnItemSelected mCallback117;
    // dirty flag
    private long mDirtyFlags = -1L;

    public ActivityFaqQuestionListMineBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observable slots the setters register through updateRegistration:
        // 0 for the code model, 1 for the loading state, 2 for the status model.
        super(bindingComponent, root, 3);
        // Builds an 8-entry view array from the root; each entry is cast below to the type that
        // its slot holds.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings read, so the view no longer carries it.
        this.mboundView0.setTag(null);
        this.mboundView1 = (Spinner) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Spinner) bindings[2];
        this.mboundView2.setTag(null);
        this.myRecyclerView = (RecyclerViewExt) bindings[6];
        // Each stub is wrapped so that the layout it inflates gets a binding, which
        // executeBindings can then run.
        this.searchViewStub = new ViewStubProxy((ViewStub) bindings[5]);
        this.searchViewStub.setContainingBinding(this);
        this.stateViewStub = new ViewStubProxy((ViewStub) bindings[7]);
        this.stateViewStub.setContainingBinding(this);
        this.swipyrefreshlayout = (SwipeRefreshLayout) bindings[3];
        this.swipyrefreshlayout.setTag(null);
        this.titleViewStub = new ViewStubProxy((ViewStub) bindings[4]);
        this.titleViewStub.setContainingBinding(this);
        setRootTag(root);
        // listeners
        this.mCallback116 = new OnItemSelected(this, 1);
        this.mCallback117 = new OnItemSelected(this, 2);
        // Marks everything dirty, so the first pass fills both spinners, applies the refresh state
        // and attaches the selection listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the bits rather than ORing them. 0x20 alone is enough because every
                // mask tested in executeBindings includes 0x20, so every branch runs.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including 0x8 from setActivity, which no view update
            // tests.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (43 == variableId) {
            setCommonCodeModel((CommonCodeModel) variable);
        }
        else if (5 == variableId) {
            setActivity((FaqQuestionListMineActivity) variable);
        }
        else if (130 == variableId) {
            setLoadingState((CommonLoadingState) variable);
        }
        else if (168 == variableId) {
            setQuestionStatusModel((QuestionStatusModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCommonCodeModel(@Nullable CommonCodeModel CommonCodeModel) {
        // Moves observation in slot 0 to the new model, so that its later change notifications
        // reach onFieldChange. Bit 0x1 then makes the next pass reread availableCourses.
        updateRegistration(0, CommonCodeModel);
        this.mCommonCodeModel = CommonCodeModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Nullable
    public CommonCodeModel getCommonCodeModel() {
        return mCommonCodeModel;
    }

    public void setActivity(@Nullable FaqQuestionListMineActivity Activity) {
        // The activity is not observed, so there is no updateRegistration call. Bit 0x8 is tested
        // by no executeBindings mask, and the listeners read mActivity only when a selection
        // arrives, so a new activity takes effect without a rebind.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public FaqQuestionListMineActivity getActivity() {
        return mActivity;
    }

    public void setLoadingState(@Nullable CommonLoadingState LoadingState) {
        // Slot 1; bit 0x2 makes the next pass reapply the state to the refresh layout.
        updateRegistration(1, LoadingState);
        this.mLoadingState = LoadingState;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }
    @Nullable
    public CommonLoadingState getLoadingState() {
        return mLoadingState;
    }

    public void setQuestionStatusModel(@Nullable QuestionStatusModel QuestionStatusModel) {
        // Slot 2; bit 0x4 makes the next pass refill the status spinner from statusNames.
        updateRegistration(2, QuestionStatusModel);
        this.mQuestionStatusModel = QuestionStatusModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(168);
        super.requestRebind();
    }
    @Nullable
    public QuestionStatusModel getQuestionStatusModel() {
        return mQuestionStatusModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCommonCodeModel((CommonCodeModel) object, fieldId);
            case 1 :
                return onChangeLoadingState((CommonLoadingState) object, fieldId);
            case 2 :
                return onChangeQuestionStatusModel((QuestionStatusModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommonCodeModel(CommonCodeModel CommonCodeModel, int fieldId) {
        // Field id 0, a change to the whole object, sets the same bit as replacing the model.
        // Field 33 sets 0x10, which the 0x31 mask also catches, so either refreshes the course
        // spinner. Any other id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingState(CommonLoadingState LoadingState, int fieldId) {
        // Only a whole-object change (field id 0) counts; any other field id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuestionStatusModel(QuestionStatusModel QuestionStatusModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes the flags and clears them under the lock, so a change that arrives during binding
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals hold one reference per variable for the whole pass, even if a setter runs at the
        // same time.
        CommonCodeModel commonCodeModel = mCommonCodeModel;
        FaqQuestionListMineActivity activity = mActivity;
        CommonLoadingState.State loadingStateState = null;
        List<String> questionStatusModelStatusNames = null;
        List<CommonCodeItemBean> commonCodeModelAvailableCourses = null;
        CommonLoadingState loadingState = mLoadingState;
        QuestionStatusModel questionStatusModel = mQuestionStatusModel;

        // 0x31 is the full rebind 0x20 plus the field change 0x10 plus the new model 0x1. After
        // setCommonCodeModel alone the flags are 0x1, 0x1 & 0x31 = 0x1, so only the course spinner
        // is refilled. A null model leaves the list null, and null is what the spinner receives.
        if ((dirtyFlags & 0x31L) != 0) {

                if (commonCodeModel != null) {
                    // read commonCodeModel.availableCourses
                    commonCodeModelAvailableCourses = commonCodeModel.getAvailableCourses();
                }
        }
        if ((dirtyFlags & 0x22L) != 0) {

                if (loadingState != null) {
                    // read loadingState.state
                    loadingStateState = loadingState.getState();
                }
        }
        if ((dirtyFlags & 0x24L) != 0) {

                if (questionStatusModel != null) {
                    // read questionStatusModel.statusNames
                    questionStatusModelStatusNames = questionStatusModel.getStatusNames();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x31L) != 0) {

            BindingAdapterUtil.setCommonCodeSpinner(this.mboundView1, commonCodeModelAvailableCourses);
        }
        // Only a full rebind attaches the listeners, so this happens once after construction
        // unless invalidateAll is called again.
        if ((dirtyFlags & 0x20L) != 0) {

            AdapterViewBindingAdapter.setOnItemSelectedListener(this.mboundView1, mCallback116, (AdapterViewBindingAdapter.OnNothingSelected)null, (InverseBindingListener)null);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.mboundView2, mCallback117, (AdapterViewBindingAdapter.OnNothingSelected)null, (InverseBindingListener)null);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            BindingAdapterUtil.setSlpCommonSpinner(this.mboundView2, questionStatusModelStatusNames);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // A null loading state passes a null state to the refresh layout.
            BindingAdapterUtil.setRefreshLayoutState(this.swipyrefreshlayout, loadingStateState);
        }
        // The bindings of inflated stubs run on every pass, whatever the flags; a stub that is not
        // yet inflated has no binding and is skipped.
        if (this.searchViewStub.getBinding() != null) {
            executeBindingsOn(this.searchViewStub.getBinding());
        }
        if (this.stateViewStub.getBinding() != null) {
            executeBindingsOn(this.stateViewStub.getBinding());
        }
        if (this.titleViewStub.getBinding() != null) {
            executeBindingsOn(this.titleViewStub.getBinding());
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnItemSelected(int sourceId , AdapterView callbackArg_0, View callbackArg_1, int callbackArg_2, long callbackArg_3) {
        // activity
        FaqQuestionListMineActivity activity = mActivity;

        // sourceId identifies which spinner fired. The adapter view, view and position are passed
        // on, and the row id (callbackArg_3) is dropped. With a null activity the selection is
        // ignored.
        switch(sourceId) {
            case 1: {
                boolean activityJavaLangObjectNull = false;


                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.onCourseSelected(callbackArg_0, callbackArg_1, callbackArg_2);
                }
                break;
            }
            case 2: {
                boolean activityJavaLangObjectNull = false;


                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {


                    activity.doQuestionStatusSelect(callbackArg_0, callbackArg_1, callbackArg_2);
                }
                break;
            }
        }
    }
    @NonNull
    public static ActivityFaqQuestionListMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The overloads without a component pass the default one to the overloads that take it.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFaqQuestionListMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates its binding; the cast relies on that
        // layout yielding this class.
        return (ActivityFaqQuestionListMineBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.nd.app.factory.slp.teacher.R.layout.activity_faq_question_list_mine, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityFaqQuestionListMineBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFaqQuestionListMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and binds the resulting root directly.
        return bind(inflater.inflate(com.nd.app.factory.slp.teacher.R.layout.activity_faq_question_list_mine, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityFaqQuestionListMineBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFaqQuestionListMineBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is not this layout's root tag, before the constructor casts any
        // slots.
        if (!"layout/activity_faq_question_list_mine_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFaqQuestionListMineBinding(bindingComponent, view);
    }
}
