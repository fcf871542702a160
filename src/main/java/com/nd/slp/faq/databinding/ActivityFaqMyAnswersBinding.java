/*
 * Binds the "my answers" FAQ layout to four variables: a course code model, a loading state, an
 * answer-status model and the hosting activity. Each setter stores its value, ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits under the
 * lock and refreshes only the views whose mask matches. The course and loading models are
 * registered for change notifications, so onFieldChange can mark them dirty without a setter call.
 * Spinner selections pass through two OnItemSelected callbacks into
 * _internalCallbackOnItemSelected, which forwards them to whatever activity is set at that moment.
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
import com.nd.slp.faq.FaqMyAnswersActivity;
import com.nd.slp.faq.vm.AnswerStatusModel;

import java.util.List;

public class ActivityFaqMyAnswersBinding extends ViewDataBinding implements OnItemSelected.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    /**
     * Callback with source id 2, used for the status spinner mboundView2. mCallback7 carries id 1
     * for the course spinner mboundView1.
     */
    private final AdapterViewBindingAdapter.OnItemSelected mCallback8;
    private final AdapterViewBindingAdapter.OnItemSelected mCallback7;
    /**
     * Bits are 1 for the course model set or wholly changed, 2 for the loading state, 4 for the
     * activity, 8 for the answer-status model, 16 for the course model's field 33 and 32 for a
     * full invalidation. The masks in executeBindings are 49 = 32|16|1, 34 = 32|2 and 40 = 32|8.
     */
    private long mDirtyFlags;
    @Nullable
    private CommonCodeModel mCommonCodeModel;
    @Nullable
    private FaqMyAnswersActivity mActivity;
    @Nullable
    private CommonLoadingState mLoadingState;
    @Nullable
    private AnswerStatusModel mAnswerStatusModel;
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

    public ActivityFaqMyAnswersBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable slots, matching registration indices 0 and 1 used by
        // setCommonCodeModel and setLoadingState.
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1L;
        // Eight slots are filled: indices 0 to 3 are views found by their binding tags, and 4 to 7
        // are the id-mapped views listed in sViewsWithIds. setTag(null) then removes the lookup
        // tags from the tagged views.
        Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (Spinner) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (Spinner) bindings[2];
        this.mboundView2.setTag(null);
        this.myRecyclerView = (RecyclerViewExt) bindings[6];
        // Each stub is wrapped and linked to this binding so that a layout inflated from it later
        // is rebound from executeBindings.
        this.searchViewStub = new ViewStubProxy((ViewStub) bindings[5]);
        this.searchViewStub.setContainingBinding(this);
        this.stateViewStub = new ViewStubProxy((ViewStub) bindings[7]);
        this.stateViewStub.setContainingBinding(this);
        this.swipyrefreshlayout = (SwipeRefreshLayout) bindings[3];
        this.swipyrefreshlayout.setTag(null);
        this.titleViewStub = new ViewStubProxy((ViewStub) bindings[4]);
        this.titleViewStub.setContainingBinding(this);
        this.setRootTag(root);
        // Callbacks are built before invalidateAll so that the first pass, driven by bit 32, can
        // attach them.
        this.mCallback8 = new OnItemSelected(this, 2);
        this.mCallback7 = new OnItemSelected(this, 1);
        this.invalidateAll();

    }

    /**
     * Overwrites the flags with 32 instead of ORing. Bit 32 is part of every mask in
     * executeBindings, so one pass refreshes all views and attaches both spinner listeners.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 32L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Dispatches by variable id to the typed setter. Returns false for ids this layout does not
     * use. A value of the wrong type fails the cast.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (43 == variableId) {
            this.setCommonCodeModel((CommonCodeModel)variable);
        } else if (5 == variableId) {
            this.setActivity((FaqMyAnswersActivity)variable);
        } else if (130 == variableId) {
            this.setLoadingState((CommonLoadingState)variable);
        } else if (21 == variableId) {
            this.setAnswerStatusModel((AnswerStatusModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setCommonCodeModel(@Nullable CommonCodeModel CommonCodeModel) {
        // Slot 0 routes the model's property changes to onFieldChange case 0.
        this.updateRegistration(0, CommonCodeModel);
        this.mCommonCodeModel = CommonCodeModel;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Nullable
    public CommonCodeModel getCommonCodeModel() {
        return this.mCommonCodeModel;
    }

    /**
     * The activity is not observed, and bit 4 is in no mask. The callbacks read mActivity when a
     * selection happens, so a new activity takes effect without any view update.
     */
    public void setActivity(@Nullable FaqMyAnswersActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public FaqMyAnswersActivity getActivity() {
        return this.mActivity;
    }

    public void setLoadingState(@Nullable CommonLoadingState LoadingState) {
        this.updateRegistration(1, LoadingState);
        this.mLoadingState = LoadingState;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(130);
        super.requestRebind();
    }

    @Nullable
    public CommonLoadingState getLoadingState() {
        return this.mLoadingState;
    }

    /**
     * The model is stored without registration. Only a new call to this setter, not a change
     * inside the model, refreshes the status spinner titles.
     */
    public void setAnswerStatusModel(@Nullable AnswerStatusModel AnswerStatusModel) {
        this.mAnswerStatusModel = AnswerStatusModel;
        synchronized(this) {
            this.mDirtyFlags |= 8L;
        }

        this.notifyPropertyChanged(21);
        super.requestRebind();
    }

    @Nullable
    public AnswerStatusModel getAnswerStatusModel() {
        return this.mAnswerStatusModel;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeCommonCodeModel((CommonCodeModel) object, fieldId);
            case 1:
                return this.onChangeLoadingState((CommonLoadingState) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Field id 0 means the whole model changed and sets bit 1; field 33 sets bit 16. Both are in
     * mask 49, so either one refills the course spinner. Any other field id returns false and
     * causes no rebind.
     */
    private boolean onChangeCommonCodeModel(CommonCodeModel CommonCodeModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else if (fieldId == 33) {
            synchronized(this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeLoadingState(CommonLoadingState LoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * The flags are copied and cleared inside the lock, so changes that arrive during the pass set
     * fresh bits for the next one. For example, a lone setLoadingState leaves flags at 2. Since 2
     * & 34 is non-zero, only the refresh layout state is updated, while 2 & 49 and 2 & 40 are
     * zero.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        CommonCodeModel commonCodeModel = this.mCommonCodeModel;
        List<String> answerStatusModelTitles = null;
        FaqMyAnswersActivity mActivity = this.mActivity;
        CommonLoadingState.State loadingStateState = null;
        CommonLoadingState loadingState = this.mLoadingState;
        AnswerStatusModel answerStatusModel = this.mAnswerStatusModel;
        List<CommonCodeItemBean> commonCodeModelAvailableCourses = null;
        // Values are read only when their mask matches and the model is non-null. Otherwise they
        // stay null, and the adapters below receive a null list or state.
        if ((dirtyFlags & 49L) != 0L && commonCodeModel != null) {
            commonCodeModelAvailableCourses = commonCodeModel.getAvailableCourses();
        }

        if ((dirtyFlags & 34L) != 0L && loadingState != null) {
            loadingStateState = loadingState.getState();
        }

        if ((dirtyFlags & 40L) != 0L && answerStatusModel != null) {
            answerStatusModelTitles = answerStatusModel.getTitles();
        }

        if ((dirtyFlags & 49L) != 0L) {
            BindingAdapterUtil.setCommonCodeSpinner(this.mboundView1, commonCodeModelAvailableCourses);
        }

        // Listeners are attached only when bit 32 is set, which the constructor's invalidateAll
        // guarantees on the first pass.
        if ((dirtyFlags & 32L) != 0L) {
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.mboundView1, this.mCallback7, (AdapterViewBindingAdapter.OnNothingSelected)null, (InverseBindingListener)null);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.mboundView2, this.mCallback8, (AdapterViewBindingAdapter.OnNothingSelected)null, (InverseBindingListener)null);
        }

        if ((dirtyFlags & 40L) != 0L) {
            BindingAdapterUtil.setSlpCommonSpinner(this.mboundView2, answerStatusModelTitles);
        }

        if ((dirtyFlags & 34L) != 0L) {
            BindingAdapterUtil.setRefreshLayoutState(this.swipyrefreshlayout, loadingStateState);
        }

        // Stubs that have been inflated carry their own bindings, which are executed here to keep
        // them in step. Uninflated stubs return null and are skipped.
        if (this.searchViewStub.getBinding() != null) {
            this.executeBindingsOn(this.searchViewStub.getBinding());
        }

        if (this.stateViewStub.getBinding() != null) {
            this.executeBindingsOn(this.stateViewStub.getBinding());
        }

        if (this.titleViewStub.getBinding() != null) {
            this.executeBindingsOn(this.titleViewStub.getBinding());
        }

    }

    /**
     * Source id 1 comes from the course spinner and 2 from the status spinner. A null activity
     * silently drops the selection, and the row id argument is not forwarded.
     */
    public final void _internalCallbackOnItemSelected(int sourceId, AdapterView parent, View view, int position, long id) {
        FaqMyAnswersActivity mActivity;
        boolean activityNotNull;
        switch(sourceId) {
            case 1:
                mActivity = this.mActivity;
                activityNotNull = mActivity != null;
                if (activityNotNull) {
                    mActivity.onCourseSelected(parent, view, position);
                }
                break;
            case 2:
                mActivity = this.mActivity;
                activityNotNull = mActivity != null;
                if (activityNotNull) {
                    mActivity.onStatusSelected(parent, view, position);
                }
        }

    }

    @NonNull
    public static ActivityFaqMyAnswersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFaqMyAnswersBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivityFaqMyAnswersBinding)DataBindingUtil.inflate(inflater, R.layout.activity_faq_my_answers, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityFaqMyAnswersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFaqMyAnswersBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.activity_faq_my_answers, (ViewGroup)null, false), component);
    }

    @NonNull
    public static ActivityFaqMyAnswersBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFaqMyAnswersBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only a root whose tag names this layout with suffix _0 is accepted. Any other tag,
        // including null, throws.
        if (!"layout/activity_faq_my_answers_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityFaqMyAnswersBinding(component, view);
        }
    }

    static {
        sIncludes = null;
        // Maps the views that have only an id to slots 4 to 7 used in the constructor. sIncludes
        // is null because no bound layouts are included.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view_stub, 4);
        sViewsWithIds.put(R.id.search_view_stub, 5);
        sViewsWithIds.put(R.id.myRecyclerView, 6);
        sViewsWithIds.put(R.id.state_view_stub, 7);
    }
}
