/*
 * Binds the FAQ center screen's views to several observable models and a host activity. Each
 * setter stores its value, marks a bit in mDirtyFlags and asks for a rebind; all but
 * setSearchLoadingState also register the value for change events, and onFieldChange maps those
 * events onto the same bits. executeBindings takes the flags, clears them and updates the course
 * spinner, the status spinner, the refresh layout and a panel's visibility whenever their bits are
 * set. It then runs the bindings of any inflated view stubs. Spinner selections and one click go
 * back to the activity through numbered callbacks, and instances come from inflate or bind.
 */
package com.nd.slp.faq.databinding;

import android.databinding.InverseBindingListener;
import android.databinding.ObservableBoolean;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.databinding.adapters.AdapterViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.databinding.generated.callback.OnItemSelected;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.app2m.widget.recyclerview.RecyclerViewExt;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.datastore.realmdata.CommonCodeItemBean;
import com.nd.sdp.slp.sdk.binding.vm.CommonCodeModel;
import com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState;
import com.nd.sdp.slp.sdk.binding.vm.CommonSearchModel;
import com.nd.slp.faq.FaqCenterActivity;
import com.nd.slp.faq.vm.QuestionStatusModel;

import java.util.List;

/**
 * Listens for its own click and item-selected callbacks, telling sources apart by the numeric id
 * each callback object was built with (1 and 2 for the spinners, 3 for the click).
 */
public class ActivityFaqCenterBinding extends ViewDataBinding implements OnClickListener.Listener, OnItemSelected.Listener{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to fixed slots 6 to 12 of the bindings array filled by mapBindings; slots
        // 0 to 5 are views found through their binding tags instead of by id.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_view_stub, 6);
        sViewsWithIds.put(R.id.search_view_stub, 7);
        sViewsWithIds.put(R.id.myRecyclerView, 8);
        sViewsWithIds.put(R.id.state_view_stub, 9);
        sViewsWithIds.put(R.id.rv_instant_search, 10);
        sViewsWithIds.put(R.id.search_empty_view, 11);
        sViewsWithIds.put(R.id.search_state_view, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Spinner mboundView1;
    /**
     * Selection callback for the course spinner (mboundView1), built with source id 1 so it
     * reaches case 1 of _internalCallbackOnItemSelected.
     */
    @Nullable
    private final AdapterViewBindingAdapter.OnItemSelected mCallback3;
    @NonNull
    private final android.widget.RelativeLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    /**
     * Selection callback for questionStatusSpinner, source id 2.
     */
    @Nullable
    private final AdapterViewBindingAdapter.OnItemSelected mCallback4;
    /**
     * Click callback for mboundView5, source id 3; the click handler ignores the id and always
     * calls onClickAskBtn.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @NonNull
    public final RecyclerViewExt myRecyclerView;
    @NonNull
    public final Spinner questionStatusSpinner;
    @NonNull
    public final RecyclerView rvInstantSearch;
    @NonNull
    public final LinearLayout searchEmptyView;
    @NonNull
    public final ViewStubProxy searchStateView;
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
    private CommonCodeModel mCommonCodeModel;
    @Nullable
    private FaqCenterActivity mActivity;
    @Nullable
    private QuestionStatusModel mQuestionStatusModel;
    @Nullable
    private CommonSearchModel mCommonSearchModel;
    @Nullable
    private CommonLoadingState mLoadingState;
    @Nullable
    private CommonLoadingState mSearchLoadingState;
    /**
     * Bit set of pending work. 0x1 course model, 0x2 loading state, 0x4 search loading state, 0x8
     * search model, 0x10 its isDisplayInstantSearch flag, 0x20 question status model, 0x40
     * activity, 0x80 field 33 of the course model, 0x100 a full rebind. It starts at -1 (all bits)
     * until invalidateAll replaces it in the constructor.
     */
    private long mDirtyFlags = -1L;

    public ActivityFaqCenterBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 6 is the number of observable slots, ids 0 to 5, that updateRegistration and
        // onFieldChange use.
        super(bindingComponent, root, 6);
        // Thirteen slots cover the six tagged views (0 to 5) and the seven id-mapped views (6 to
        // 12).
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag once the views are mapped removes the layout's binding markers, so
        // only the root keeps a tag (set by setRootTag).
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Spinner) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView4 = (android.widget.RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.myRecyclerView = (com.app2m.widget.recyclerview.RecyclerViewExt) bindings[8];
        this.questionStatusSpinner = (android.widget.Spinner) bindings[2];
        this.questionStatusSpinner.setTag(null);
        this.rvInstantSearch = (android.support.v7.widget.RecyclerView) bindings[10];
        this.searchEmptyView = (android.widget.LinearLayout) bindings[11];
        // View stubs are wrapped in proxies so that, once inflated, their own bindings can be
        // reached and refreshed from executeBindings.
        this.searchStateView = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[12]);
        this.searchStateView.setContainingBinding(this);
        this.searchViewStub = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[7]);
        this.searchViewStub.setContainingBinding(this);
        this.stateViewStub = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[9]);
        this.stateViewStub.setContainingBinding(this);
        this.swipyrefreshlayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[3];
        this.swipyrefreshlayout.setTag(null);
        this.titleViewStub = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[6]);
        this.titleViewStub.setContainingBinding(this);
        setRootTag(root);
        // listeners
        mCallback5 = new OnClickListener(this, 3);
        mCallback4 = new OnItemSelected(this, 2);
        mCallback3 = new OnItemSelected(this, 1);
        // Sets the full-rebind bit so the first pass fills every view and attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, which drops any earlier bits; 0x100 alone is enough
                // because every check in executeBindings includes it.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    /**
     * True while any bit is still waiting for executeBindings to consume it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches a variable id to its setter and returns false for an id this layout does not
     * declare, so callers can tell whether the value was taken. A value of the wrong type for a
     * known id fails in the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (43 == variableId) {
            setCommonCodeModel((CommonCodeModel) variable);
        }
        else if (5 == variableId) {
            setActivity((FaqCenterActivity) variable);
        }
        else if (130 == variableId) {
            setLoadingState((CommonLoadingState) variable);
        }
        else if (187 == variableId) {
            setSearchLoadingState((CommonLoadingState) variable);
        }
        else if (44 == variableId) {
            setCommonSearchModel((CommonSearchModel) variable);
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
        // Registers the model in slot 0, so its later property changes arrive at onFieldChange
        // case 0 and are turned into dirty bits.
        updateRegistration(0, CommonCodeModel);
        this.mCommonCodeModel = CommonCodeModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Lets anything observing this binding know that property 43 changed before the rebind is
        // requested.
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Nullable
    public CommonCodeModel getCommonCodeModel() {
        return mCommonCodeModel;
    }

    /**
     * The activity is not observable, so it gets no registration; the callbacks read mActivity at
     * event time, so a later change takes effect on the next click or selection.
     */
    public void setActivity(@Nullable FaqCenterActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public FaqCenterActivity getActivity() {
        return mActivity;
    }

    public void setLoadingState(@Nullable CommonLoadingState LoadingState) {
        // Slot 1: changes to the loading state reach onChangeLoadingState and set 0x2.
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

    public void setSearchLoadingState(@Nullable CommonLoadingState SearchLoadingState) {
        this.mSearchLoadingState = SearchLoadingState;
    }
    @Nullable
    public CommonLoadingState getSearchLoadingState() {
        return mSearchLoadingState;
    }

    public void setCommonSearchModel(@Nullable CommonSearchModel CommonSearchModel) {
        // Slot 3 watches the search model itself; its isDisplayInstantSearch field is registered
        // separately in slot 4 during executeBindings.
        updateRegistration(3, CommonSearchModel);
        this.mCommonSearchModel = CommonSearchModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(44);
        super.requestRebind();
    }
    @Nullable
    public CommonSearchModel getCommonSearchModel() {
        return mCommonSearchModel;
    }

    public void setQuestionStatusModel(@Nullable QuestionStatusModel QuestionStatusModel) {
        // Slot 5: change events from the status model set 0x20 and refresh the status spinner.
        updateRegistration(5, QuestionStatusModel);
        this.mQuestionStatusModel = QuestionStatusModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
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
                return onChangeSearchLoadingState((CommonLoadingState) object, fieldId);
            case 3 :
                return onChangeCommonSearchModel((CommonSearchModel) object, fieldId);
            case 4 :
                return onChangeCommonSearchModelIsDisplayInstantSearch((ObservableBoolean) object, fieldId);
            case 5 :
                return onChangeQuestionStatusModel((QuestionStatusModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommonCodeModel(CommonCodeModel CommonCodeModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 33) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingState(CommonLoadingState LoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeSearchLoadingState(CommonLoadingState SearchLoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCommonSearchModel(CommonSearchModel CommonSearchModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 holds the ObservableBoolean read from the search model, so flipping it alone sets
     * 0x10 and updates the panel's visibility without rereading the whole model.
     */
    private boolean onChangeCommonSearchModelIsDisplayInstantSearch(ObservableBoolean CommonSearchModelIsDisplayInstantSearch, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuestionStatusModel(QuestionStatusModel QuestionStatusModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Works from a snapshot: the flags are copied and zeroed under the lock, so changes made
     * during this pass set fresh bits and cause another pass. Each group of values is read only
     * when its mask matches. Example: a loading-state event sets 0x2, which matches 0x102 but not
     * 0x181, 0x118 or 0x120, so only the refresh layout is updated.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.nd.sdp.slp.sdk.binding.vm.CommonCodeModel commonCodeModel = mCommonCodeModel;
        int commonSearchModelIsDisplayInstantSearchViewVISIBLEViewGONE = 0;
        List<CommonCodeItemBean> commonCodeModelAvailableCourses = null;
        boolean commonSearchModelIsDisplayInstantSearchGet = false;
        com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState loadingState = mLoadingState;
        com.nd.sdp.slp.sdk.binding.vm.CommonSearchModel commonSearchModel = mCommonSearchModel;
        ObservableBoolean commonSearchModelIsDisplayInstantSearch = null;
        com.nd.slp.faq.vm.QuestionStatusModel questionStatusModel = mQuestionStatusModel;
        com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState.State loadingStateState = null;

        // Mask 0x181 covers a new course model, its field 33 and a full rebind; with a null model
        // the course list stays null and is passed on as null.
        if ((dirtyFlags & 0x181L) != 0) {

                if (commonCodeModel != null) {
                    // read commonCodeModel.availableCourses
                    commonCodeModelAvailableCourses = commonCodeModel.getAvailableCourses();
                }
        }
        if ((dirtyFlags & 0x102L) != 0) {

                if (loadingState != null) {
                    // read loadingState.state
                    loadingStateState = loadingState.getState();
                }
        }
        // Mask 0x118 covers a new search model, a change of its flag and a full rebind.
        if ((dirtyFlags & 0x118L) != 0) {

                if (commonSearchModel != null) {
                    // read commonSearchModel.isDisplayInstantSearch
                    commonSearchModelIsDisplayInstantSearch = commonSearchModel.isDisplayInstantSearch;
                }
                // Registers the current flag in slot 4 on every pass of this block. Passing null
                // when the model is null removes the registration, so the old model's flag no
                // longer triggers rebinds.
                updateRegistration(4, commonSearchModelIsDisplayInstantSearch);


                if (commonSearchModelIsDisplayInstantSearch != null) {
                    // read commonSearchModel.isDisplayInstantSearch.get()
                    commonSearchModelIsDisplayInstantSearchGet = commonSearchModelIsDisplayInstantSearch.get();
                }

                // Records which branch the flag took in bits 0x400 or 0x200 of the local copy;
                // nothing in this method tests those bits afterwards.
                if ((dirtyFlags & 0x118L) != 0) {
                    if (commonSearchModelIsDisplayInstantSearchGet) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }

                // A missing model or flag leaves the boolean false, so the panel is hidden (GONE)
                // rather than left in its last state.
                commonSearchModelIsDisplayInstantSearchViewVISIBLEViewGONE = commonSearchModelIsDisplayInstantSearchGet ? View.VISIBLE : View.GONE;
        }


        // batch finished
        if ((dirtyFlags & 0x181L) != 0) {

            com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil.setCommonCodeSpinner(this.mboundView1, commonCodeModelAvailableCourses);
        }
        // The listeners are attached only on a full rebind (0x100), since the callback objects
        // never change after construction.
        if ((dirtyFlags & 0x100L) != 0) {

            AdapterViewBindingAdapter.setOnItemSelectedListener(this.mboundView1, mCallback3, (AdapterViewBindingAdapter.OnNothingSelected) null, (InverseBindingListener) null);
            this.mboundView5.setOnClickListener(mCallback5);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.questionStatusSpinner, mCallback4, (AdapterViewBindingAdapter.OnNothingSelected) null, (InverseBindingListener) null);
        }
        if ((dirtyFlags & 0x118L) != 0) {

            // mboundView4 is the panel shown while instant search is on; the value comes from the
            // 0x118 block above.
            this.mboundView4.setVisibility(commonSearchModelIsDisplayInstantSearchViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x120L) != 0) {

            // Also runs with a null status model, so the spinner helper sees null when the model
            // is cleared.
            com.nd.slp.faq.util.BindingAdapterUtil.setFaqCenterQuestionStatusSpinner(this.questionStatusSpinner, questionStatusModel);
        }
        if ((dirtyFlags & 0x102L) != 0) {

            // Passes the loading state's current state to the refresh layout helper; a null
            // loadingState gives a null state.
            com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil.setRefreshLayoutState(this.swipyrefreshlayout, loadingStateState);
        }

        // Child bindings of stubs that have been inflated are brought up to date after this
        // layout's own views; stubs not yet inflated have no binding and are skipped.
        if (this.searchStateView.getBinding() != null) {
            executeBindingsOn(this.searchStateView.getBinding());
        }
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

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // activity
        com.nd.slp.faq.FaqCenterActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;



        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {




            // Does nothing while no activity is set, so clicks before setActivity are dropped.
            activity.onClickAskBtn(callbackArg_0);
        }
    }
    @Override
    public final void _internalCallbackOnItemSelected(int sourceId , android.widget.AdapterView callbackArg_0, android.view.View callbackArg_1, int callbackArg_2, long callbackArg_3) {
        // Source id 1 is the course spinner and 2 the status spinner, matching the ids given to
        // mCallback3 and mCallback4. The row id argument is not passed on.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // activity
                com.nd.slp.faq.FaqCenterActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    // Like the click handler, a selection made while mActivity is null is ignored.
                    activity.onCourseSelected(callbackArg_0, callbackArg_1, callbackArg_2);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // activity
                com.nd.slp.faq.FaqCenterActivity activity = mActivity;
                // activity != null
                boolean activityJavaLangObjectNull = false;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {




                    activity.onQuestionStateSelected(callbackArg_0, callbackArg_1, callbackArg_2);
                }
                break;
            }
        }
    }
    @NonNull
    public static ActivityFaqCenterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component, which may be null; the other inflate
        // overloads take one explicitly.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFaqCenterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflating through DataBindingUtil lets it find the binding for
        // R.layout.activity_faq_center and attach the view to root when attachToRoot is true.
        return (ActivityFaqCenterBinding)android.databinding.DataBindingUtil.<ActivityFaqCenterBinding>inflate(inflater, R.layout.activity_faq_center, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityFaqCenterBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFaqCenterBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root view's layout params from the XML are not
        // applied, and then goes through bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_faq_center, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityFaqCenterBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFaqCenterBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag; a view inflated from another layout, or with
        // its tag cleared, is rejected with a RuntimeException naming the tag it found.
        if (!"layout/activity_faq_center_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call builds a new binding, and the constructor's invalidateAll queues a full first
        // pass.
        return new ActivityFaqCenterBinding(bindingComponent, view);
    }
}
