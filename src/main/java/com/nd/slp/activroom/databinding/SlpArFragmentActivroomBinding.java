/*
 * Binds the activity-room list layout to four variables: a code model that supplies course and
 * grade lists, a loading state that drives a swipe-refresh layout, a live-apply status model that
 * supplies status options, date-range text and a role flag, and a fragment that receives selection
 * and click events. Setters and observable-field handlers only set bits in a shared dirty mask and
 * request a rebind. executeBindings later takes a snapshot of that mask, clears it, and pushes
 * only the affected values into the views. Three spinners and three clickable views forward events
 * through numbered callbacks to the fragment, which is looked up when each event fires. Static
 * inflate and bind methods create an instance from the layout or from an already inflated root
 * view.
 */
package com.nd.slp.activroom.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.databinding.adapters.AdapterViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.app2m.widget.recyclerview.RecyclerViewExt;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.datastore.realmdata.CommonCodeItemBean;
import com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil;
import com.nd.sdp.slp.sdk.binding.vm.CommonCodeModel;
import com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState;
import com.nd.slp.activroom.fragment.ActivroomFragment;
import com.nd.slp.activroom.model.LiveApplyStatusModel;

import java.util.List;

public class SlpArFragmentActivroomBinding extends ViewDataBinding implements OnItemSelected.Listener, OnClickListener.Listener {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps ids of views that have no binding expressions to their slots in the bindings array: 10
     * and 12 are view stubs and 11 is the recycler view, while slots 0 to 9 are found through
     * their binding tags.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.search_view_stub, 10);
        sViewsWithIds.put(R.id.recyclerView, 11);
        sViewsWithIds.put(R.id.state_view_stub, 12);
    }
    /**
     * Bound views in slots 0 to 8, written only in executeBindings from the variable fields below.
     */
    private final LinearLayout mboundView0;
    private final LinearLayout mboundView1;
    private final Spinner mboundView2;
    private final Spinner mboundView3;
    private final Spinner mboundView4;
    private final TextView mboundView5;
    private final FrameLayout mboundView6;
    private final TextView mboundView7;
    private final ImageView mboundView8;
    /**
     * Each listener carries a source id (1 to 3 for the spinners, 4 to 6 for the click views) that
     * the two _internalCallback methods switch on; all are built once in the constructor.
     */
    private final AdapterViewBindingAdapter.OnItemSelected mCallback261;
    private final View.OnClickListener mCallback262;
    private final AdapterViewBindingAdapter.OnItemSelected mCallback260;
    private final AdapterViewBindingAdapter.OnItemSelected mCallback259;
    private final View.OnClickListener mCallback263;
    private final View.OnClickListener mCallback264;
    /**
     * Views with no binding expressions, exposed for the fragment's own setup; the stub proxies
     * are linked to this binding so their inflated layouts are rebound at the end of each
     * executeBindings pass.
     */
    @NonNull
    public final RecyclerViewExt recyclerView;
    @NonNull
    public final ViewStubProxy searchViewStub;
    @NonNull
    public final ViewStubProxy stateViewStub;
    @NonNull
    public final SwipeRefreshLayout swipyrefreshlayout;
    /**
     * Dirty mask, guarded by synchronized(this): 0x1 code model, 0x2 loading state, 0x4 status
     * model, 0x8 fragment, 0x10 allCourses, 0x20 grades4Period, 0x40 allGrades, 0x80 studentRole,
     * 0x100 statuses, 0x200 dateRangeValue, 0x400 dateRange, 0x800 full rebind.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private CommonCodeModel mCommonCodeModel;
    @Nullable
    private CommonLoadingState mLoadingState;
    @Nullable
    private LiveApplyStatusModel mLiveApplyStatusModel;
    /**
     * Not observed; the callbacks read it when an event fires, and no mask tested in
     * executeBindings includes its 0x8 bit.
     */
    @Nullable
    private ActivroomFragment mFragment;

    /**
     * The 3 passed to super is the number of observable slots, matching local field ids 0 to 2
     * used by updateRegistration; mapBindings walks the root once to fill 13 slots, each found
     * view's tag is cleared, and setRootTag stores this binding on the root. The callbacks are
     * created before invalidateAll so the first pass can attach them.
     */
    public SlpArFragmentActivroomBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 3);
        Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        mboundView0 = (LinearLayout)bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (LinearLayout)bindings[1];
        mboundView1.setTag(null);
        mboundView2 = (Spinner)bindings[2];
        mboundView2.setTag(null);
        mboundView3 = (Spinner)bindings[3];
        mboundView3.setTag(null);
        mboundView4 = (Spinner)bindings[4];
        mboundView4.setTag(null);
        mboundView5 = (TextView)bindings[5];
        mboundView5.setTag(null);
        mboundView6 = (FrameLayout)bindings[6];
        mboundView6.setTag(null);
        mboundView7 = (TextView)bindings[7];
        mboundView7.setTag(null);
        mboundView8 = (ImageView)bindings[8];
        mboundView8.setTag(null);
        recyclerView = (RecyclerViewExt)bindings[11];
        searchViewStub = new ViewStubProxy((ViewStub)bindings[10]);
        searchViewStub.setContainingBinding(this);
        stateViewStub = new ViewStubProxy((ViewStub)bindings[12]);
        stateViewStub.setContainingBinding(this);
        swipyrefreshlayout = (SwipeRefreshLayout)bindings[9];
        swipyrefreshlayout.setTag(null);
        setRootTag(root);
        mCallback261 = new OnItemSelected(this, 3);
        mCallback262 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback260 = new OnItemSelected(this, 2);
        mCallback259 = new OnItemSelected(this, 1);
        mCallback263 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback264 = new android.databinding.generated.callback.OnClickListener(this, 6);
        invalidateAll();
    }

    /**
     * Replaces the mask with 0x800 instead of OR-ing into it; every mask tested in executeBindings
     * includes 0x800, so this one bit refreshes all views and attaches the listeners, which makes
     * any specific bits pending at the time redundant.
     */
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 2048;
        }
        requestRebind();
    }

    /**
     * Returns true from construction until executeBindings clears the mask, and reads the mask
     * under the same lock the setters use.
     */
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Dispatches on the same variable ids that each setter sends through notifyPropertyChanged;
     * any other id returns false to tell the caller the variable is not part of this layout. An
     * object of the wrong type for a known id fails with ClassCastException.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (43 == variableId) {
                setCommonCodeModel((CommonCodeModel) variable);
            }
            else if (130 == variableId) {
                setLoadingState((CommonLoadingState) variable);
            }
            else if (97 == variableId) {
                setFragment((ActivroomFragment) variable);
            }
            else if (128 == variableId) {
                setLiveApplyStatusModel((LiveApplyStatusModel) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    /**
     * updateRegistration moves observation in slot 0 to the new model, and bit 0x1 makes the next
     * pass re-read allCourses and the grade lists through masks 0x811 and 0x8e5.
     */
    public void setCommonCodeModel(@Nullable CommonCodeModel CommonCodeModel) {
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

    /**
     * Observed in slot 1; bit 0x2 reaches only the refresh-layout update through mask 0x802.
     */
    public void setLoadingState(@Nullable CommonLoadingState LoadingState) {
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

    /**
     * Only stored and flagged, with no observer registered, because the fragment is read only as
     * an event target.
     */
    public void setFragment(@Nullable ActivroomFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }
    @Nullable
    public ActivroomFragment getFragment() {
        return mFragment;
    }

    /**
     * Observed in slot 2; bit 0x4 is part of every status mask (0xa04, 0xc04, 0x904, 0x884,
     * 0x8e5), so a new model refreshes all status-driven views and the grade spinner.
     */
    public void setLiveApplyStatusModel(@Nullable LiveApplyStatusModel LiveApplyStatusModel) {
        updateRegistration(2, LiveApplyStatusModel);
        this.mLiveApplyStatusModel = LiveApplyStatusModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(128);
        super.requestRebind();
    }
    @Nullable
    public LiveApplyStatusModel getLiveApplyStatusModel() {
        return mLiveApplyStatusModel;
    }

    /**
     * Called when an object observed in slot 0, 1 or 2 notifies; true means a bit was added to the
     * mask and a rebind is needed, and unknown slots return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCommonCodeModel((CommonCodeModel) object, fieldId);
            case 1 :
                return onChangeLoadingState((CommonLoadingState) object, fieldId);
            case 2 :
                return onChangeLiveApplyStatusModel((LiveApplyStatusModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 is the notification for all properties and sets the same bit as a new model.
     * Named properties set their own bits, so an allGrades change (0x40) reaches only the grade
     * spinner through mask 0x8e5. Any other property returns false and leaves the views as they
     * are.
     */
    private boolean onChangeCommonCodeModel(CommonCodeModel CommonCodeModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 8) {
            // allCourses
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 102) {
            // grades4Period
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 9) {
            // allGrades
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Only the all-properties notification counts here; a change announced under any other
     * property id returns false and leaves the refresh layout unchanged.
     */
    private boolean onChangeLoadingState(CommonLoadingState LoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each named property maps to its own bit. For example, a dateRange change (0x400) matches
     * only mask 0xc04 and rewrites the text of view 7, while a dateRangeValue change (0x200)
     * matches 0xa04 and swaps the visibility of views 5 and 6.
     */
    private boolean onChangeLiveApplyStatusModel(LiveApplyStatusModel LiveApplyStatusModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 223) {
            // studentRole
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 221) {
            // statuses
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 64) {
            // dateRangeValue
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 63) {
            // dateRange
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads each variable field once into a local, then updates only the views whose masks
     * intersect the snapshot.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the snapshot and clearing it under the lock means a change that arrives during
        // this pass sets fresh bits and is handled by the next pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults stay null, false or 0 when their model is null, and the views receive
        // those values.
        List<CommonCodeItemBean> commonCodeModelGrades4Period = null;
        boolean liveApplyStatusModelDateRangeValue = false;
        CommonCodeModel commonCodeModel = mCommonCodeModel;
        List<CommonCodeItemBean> commonCodeModelAllGrades = null;
        int liveApplyStatusModelDateRangeValueViewVISIBLEViewGONE = 0;
        int liveApplyStatusModelStudentRoleViewVISIBLEViewGONE = 0;
        String liveApplyStatusModelDateRange = null;
        CommonLoadingState.State loadingStateState = null;
        CommonLoadingState loadingState = mLoadingState;
        ActivroomFragment mFragment = this.mFragment;
        List<CommonCodeItemBean> commonCodeModelAllCourses = null;
        LiveApplyStatusModel liveApplyStatusModel = mLiveApplyStatusModel;
        int liveApplyStatusModelDateRangeValueViewGONEViewVISIBLE = 0;
        List<CommonCodeItemBean> liveApplyStatusModelStatuses = null;
        boolean liveApplyStatusModelStudentRole = false;
        List<CommonCodeItemBean> liveApplyStatusModelStudentRoleCommonCodeModelGrades4PeriodCommonCodeModelAllGrades = null;

        // Mask 0x811 is set by a full rebind, a new code model, or an allCourses change.
        if ((dirtyFlags & 0x811L) != 0) {



                if (commonCodeModel != null) {
                    // read CommonCodeModel.allCourses
                    commonCodeModelAllCourses = commonCodeModel.getAllCourses();
                }
        }
        // Mask 0x802 is set by a full rebind or by any change to the loading state.
        if ((dirtyFlags & 0x802L) != 0) {



                if (loadingState != null) {
                    // read LoadingState.state
                    loadingStateState = loadingState.getState();
                }
        }
        // 0xfe5 is the union of every mask that reads the status model or picks a grade list, so
        // the nested checks below run only when one of them can apply.
        if ((dirtyFlags & 0xfe5L) != 0) {


                // Mask 0xa04 is set by a full rebind, a new status model, or a dateRangeValue
                // change.
                if ((dirtyFlags & 0xa04L) != 0) {
                        if (liveApplyStatusModel != null) {
                            // read LiveApplyStatusModel.dateRangeValue
                            liveApplyStatusModelDateRangeValue = liveApplyStatusModel.isDateRangeValue();
                        }
                    // These bits go only into the local copy. When the flag is true, view 6 is
                    // shown and view 5 hidden; when false, the reverse.
                    if((dirtyFlags & 0xa04L) != 0) {
                        if(liveApplyStatusModelDateRangeValue) {
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x10000L;
                        }
                    }
                        // read LiveApplyStatusModel.dateRangeValue ? View.VISIBLE : View.GONE
                        liveApplyStatusModelDateRangeValueViewVISIBLEViewGONE = ((liveApplyStatusModelDateRangeValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read LiveApplyStatusModel.dateRangeValue ? View.GONE : View.VISIBLE
                        liveApplyStatusModelDateRangeValueViewGONEViewVISIBLE = ((liveApplyStatusModelDateRangeValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                // Mask 0xc04 is set by a full rebind, a new status model, or a dateRange change.
                if ((dirtyFlags & 0xc04L) != 0) {



                        if (liveApplyStatusModel != null) {
                            // read LiveApplyStatusModel.dateRange
                            liveApplyStatusModelDateRange = liveApplyStatusModel.getDateRange();
                        }
                }
                // Mask 0x904 is set by a full rebind, a new status model, or a statuses change.
                if ((dirtyFlags & 0x904L) != 0) {



                        if (liveApplyStatusModel != null) {
                            // read LiveApplyStatusModel.statuses
                            liveApplyStatusModelStatuses = liveApplyStatusModel.getStatuses();
                        }
                }
                // 0x8e5 also includes the code-model bit and the grade-list bits 0x20 and 0x40, so
                // studentRole is re-read whenever either list may have changed, because it decides
                // which list to fetch.
                if ((dirtyFlags & 0x8e5L) != 0) {

                        if (liveApplyStatusModel != null) {
                            // read LiveApplyStatusModel.studentRole
                            liveApplyStatusModelStudentRole = liveApplyStatusModel.isStudentRole();
                        }
                    // Mask 0x884 covers only role changes (plus a full rebind or a new model) and
                    // gates the visibility of view 1; the 0x4000 and 0x8000 bits are recorded only
                    // locally.
                    if((dirtyFlags & 0x884L) != 0) {
                        if(liveApplyStatusModelStudentRole) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                    // Picks the grade list to fetch: true sets 0x80000 for grades4Period, false
                    // sets 0x40000 for allGrades.
                    if((dirtyFlags & 0x8e5L) != 0) {
                        if(liveApplyStatusModelStudentRole) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }
                        // read LiveApplyStatusModel.studentRole ? View.VISIBLE : View.GONE
                        liveApplyStatusModelStudentRoleViewVISIBLEViewGONE = ((liveApplyStatusModelStudentRole) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // Runs only when the branch above picked a list. For example, with studentRole true and a
        // code model present, grades4Period is read and allGrades stays null.
        if ((dirtyFlags & 0xc0000L) != 0) {


                if ((dirtyFlags & 0x80000L) != 0) {



                        if (commonCodeModel != null) {
                            // read CommonCodeModel.grades4Period
                            commonCodeModelGrades4Period = commonCodeModel.getGrades4Period();
                        }
                }
                if ((dirtyFlags & 0x40000L) != 0) {



                        if (commonCodeModel != null) {
                            // read CommonCodeModel.allGrades
                            commonCodeModelAllGrades = commonCodeModel.getAllGrades();
                        }
                }
        }
        // This is null when the chosen list is null or no code model is set, and the grade spinner
        // then receives null.
        if ((dirtyFlags & 0x8e5L) != 0) {
                // read LiveApplyStatusModel.studentRole ? CommonCodeModel.grades4Period : CommonCodeModel.allGrades
                liveApplyStatusModelStudentRoleCommonCodeModelGrades4PeriodCommonCodeModelAllGrades = ((liveApplyStatusModelStudentRole) ? (commonCodeModelGrades4Period) : (commonCodeModelAllGrades));
        }
        // View 1 is visible only while studentRole is true, and gone otherwise.
        if ((dirtyFlags & 0x884L) != 0) {

            this.mboundView1.setVisibility(liveApplyStatusModelStudentRoleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x904L) != 0) {

            // Spinner 2 shows the status options; its selections reach the fragment as source id
            // 1.
            BindingAdapterUtil.setCommonCodeSpinner(this.mboundView2, liveApplyStatusModelStatuses);
        }
        // Listeners are attached only on a full rebind (0x800), so once after construction or
        // invalidateAll, not on every data change; no nothing-selected handler or two-way listener
        // is installed.
        if ((dirtyFlags & 0x800L) != 0) {

            AdapterViewBindingAdapter.setOnItemSelectedListener(this.mboundView2, mCallback259, (AdapterViewBindingAdapter.OnNothingSelected)null, (InverseBindingListener)null);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.mboundView3, mCallback260, (AdapterViewBindingAdapter.OnNothingSelected)null, (InverseBindingListener)null);
            AdapterViewBindingAdapter.setOnItemSelectedListener(this.mboundView4, mCallback261, (AdapterViewBindingAdapter.OnNothingSelected)null, (InverseBindingListener)null);
            this.mboundView5.setOnClickListener(mCallback262);
            this.mboundView7.setOnClickListener(mCallback263);
            this.mboundView8.setOnClickListener(mCallback264);
        }
        if ((dirtyFlags & 0x811L) != 0) {

            // Spinner 3 shows every course, and its selections reach the fragment as source id 2.
            BindingAdapterUtil.setCommonCodeSpinner(this.mboundView3, commonCodeModelAllCourses);
        }
        if ((dirtyFlags & 0x8e5L) != 0) {

            // Spinner 4 shows grades4Period for the student role and allGrades otherwise, and its
            // selections reach the fragment as source id 3.
            BindingAdapterUtil.setCommonCodeSpinner(this.mboundView4, liveApplyStatusModelStudentRoleCommonCodeModelGrades4PeriodCommonCodeModelAllGrades);
        }
        // Views 5 and 6 get opposite visibilities from the same flag, so exactly one of them is
        // shown after each update.
        if ((dirtyFlags & 0xa04L) != 0) {

            this.mboundView5.setVisibility(liveApplyStatusModelDateRangeValueViewGONEViewVISIBLE);
            this.mboundView6.setVisibility(liveApplyStatusModelDateRangeValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc04L) != 0) {

            // The date-range text is rewritten on a full rebind, a new status model, or a
            // dateRange change.
            TextViewBindingAdapter.setText(this.mboundView7, liveApplyStatusModelDateRange);
        }
        if ((dirtyFlags & 0x802L) != 0) {

            // Only the state value is passed on, so a null loading state passes null to the
            // refresh-layout adapter.
            BindingAdapterUtil.setRefreshLayoutState(this.swipyrefreshlayout, loadingStateState);
        }
        // Nested layouts are rebound only after their stubs are inflated; an uninflated stub has
        // no binding.
        if (searchViewStub.getBinding() != null) {
            executeBindingsOn(searchViewStub.getBinding());
        }
        if (stateViewStub.getBinding() != null) {
            executeBindingsOn(stateViewStub.getBinding());
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnItemSelected(int sourceId , android.widget.AdapterView callbackArg_0, android.view.View callbackArg_1, int callbackArg_2, long callbackArg_3) {
        // fragment
        ActivroomFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        // Source ids 1, 2 and 3 come from spinners 2, 3 and 4 and map to status, course and grade
        // selection. The fragment is read when the event fires, so a selection made before
        // setFragment, or after it is cleared, is dropped. The row id argument is not passed on.
        switch(sourceId) {
            case 1: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.onStatusSelected(callbackArg_0, callbackArg_1, callbackArg_2);
                }
                break;
            }
            case 2: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.onCourseSelected(callbackArg_0, callbackArg_1, callbackArg_2);
                }
                break;
            }
            case 3: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.onGradeSelected(callbackArg_0, callbackArg_1, callbackArg_2);
                }
                break;
            }
        }
    }
    /**
     * Source ids 4 and 5 (views 5 and 7) both go to onClickDateLabel, and id 6 (image view 8) goes
     * to onClickClearDateRange; a click is dropped while no fragment is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // fragment
        ActivroomFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        switch(sourceId) {
            case 4: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.onClickDateLabel(callbackArg_0);
                }
                break;
            }
            case 5: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.onClickDateLabel(callbackArg_0);
                }
                break;
            }
            case 6: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.onClickClearDateRange(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * Uses the default binding component and delegates to the four-argument overload.
     */
    @NonNull
    public static SlpArFragmentActivroomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpArFragmentActivroomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds this binding; attachToRoot decides
        // whether the inflated view is added to root.
        return (SlpArFragmentActivroomBinding)DataBindingUtil.inflate(inflater, com.nd.app.factory.slp.teacher.R.layout.slp_ar_fragment_activroom, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SlpArFragmentActivroomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpArFragmentActivroomBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, which checks the
        // root tag.
        return bind(inflater.inflate(com.nd.app.factory.slp.teacher.R.layout.slp_ar_fragment_activroom, null, false), bindingComponent);
    }
    @NonNull
    public static SlpArFragmentActivroomBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpArFragmentActivroomBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Requires the root tag of this exact layout, so binding a view from any other layout
        // fails here with a RuntimeException instead of mapping the wrong views into the slots.
        if (!"layout/slp_ar_fragment_activroom_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SlpArFragmentActivroomBinding(bindingComponent, view);
    }
}
