/*
 * Binds the classroom-history layout to four variables: a course-code model that fills a spinner,
 * a loading state that drives the swipe-refresh view, a date-range model that controls two
 * alternate date views and a label text, and the activity that receives clicks and spinner
 * selections. Setters and observable change callbacks OR bits into one shared dirty mask under the
 * object lock and then request a rebind. executeBindings later takes and clears that mask and
 * updates only the views whose bits are set. Bit 0x80, set by invalidateAll from the constructor,
 * makes the first pass write every view and attach all listeners. Nested bindings of any inflated
 * view stubs are re-executed at the end of each pass.
 */
package com.nd.slp.activroom.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.datastore.realmdata.CommonCodeItemBean;
import com.nd.sdp.slp.sdk.binding.vm.CommonCodeModel;
import com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState;
import com.nd.slp.activroom.SlpLiveClassroomHisActivity;
import com.nd.slp.activroom.model.LiveApplyStatusModel;

import java.util.List;

/**
 * Implements both callback listener interfaces, so the four listener objects created in the
 * constructor call back into this binding with their source id.
 */
public class SlpArActivityClassroomHisBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener, android.databinding.generated.callback.OnItemSelected.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null for them.
        sIncludes = null;
        // Views that have an id but no bound expression are given fixed slots 7 to 10 of the
        // bindings array, and the constructor reads them back from those same indices.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view_stub, 7);
        sViewsWithIds.put(R.id.search_view_stub, 8);
        sViewsWithIds.put(R.id.recyclerView, 9);
        sViewsWithIds.put(R.id.state_view_stub, 10);
    }

    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Spinner mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.FrameLayout mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    /**
     * The listener callbacks carry source ids 1 to 4, which the _internalCallback methods switch
     * on; they are created once and attached only in a pass where bit 0x80 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback87;
    @Nullable
    private final android.view.View.OnClickListener mCallback86;
    @Nullable
    private final android.view.View.OnClickListener mCallback88;
    @Nullable
    private final android.databinding.adapters.AdapterViewBindingAdapter.OnItemSelected mCallback85;

    // variables
    @Nullable
    private SlpLiveClassroomHisActivity mActivity;
    @Nullable
    private CommonLoadingState mLoadingState;
    @Nullable
    private CommonCodeModel mCommonCodeModel;
    @Nullable
    private LiveApplyStatusModel mModel;

    /**
     * Dirty bits are 0x1 for the course model, 0x2 for the loading state, 0x4 for the date model
     * and 0x8 for the activity. Bits 0x10, 0x20 and 0x40 mark single properties of the course or
     * date model, and 0x80 forces a full rebind. The mask starts at -1, every bit set, until the
     * constructor's invalidateAll replaces it with 0x80.
     */
    private long mDirtyFlags = -1L;

    /**
     * Public views are exposed for callers; each stub proxy holds a nested binding only after its
     * stub has been inflated.
     */
    public final com.app2m.widget.recyclerview.RecyclerViewExt recyclerView;
    public final android.databinding.ViewStubProxy searchViewStub;
    public final android.databinding.ViewStubProxy stateViewStub;
    public final android.support.v4.widget.SwipeRefreshLayout swipyrefreshlayout;
    public final android.databinding.ViewStubProxy titleViewStub;

    public SlpArActivityClassroomHisBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observable slots, matching registration ids 0, 1 and 2 used by
        // the course, loading and date setters.
        super(bindingComponent, root, 3);
        // Walks the view tree once and returns 11 views indexed by binding slot; slots 0 to 6 come
        // from tagged views and slots 7 to 10 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag removes the layout-assigned marker that mapBindings used to locate the
        // view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.Spinner) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.FrameLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.recyclerView = (com.app2m.widget.recyclerview.RecyclerViewExt) bindings[9];
        this.searchViewStub = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[8]);
        this.searchViewStub.setContainingBinding(this);
        this.stateViewStub = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[10]);
        this.stateViewStub.setContainingBinding(this);
        this.swipyrefreshlayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[6];
        this.swipyrefreshlayout.setTag(null);
        this.titleViewStub = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[7]);
        this.titleViewStub.setContainingBinding(this);
        // Stores this binding on the root view, so DataBindingUtil can find it again from that
        // view.
        setRootTag(root);
        // listeners
        mCallback87 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback86 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback88 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback85 = new android.databinding.generated.callback.OnItemSelected(this, 1);
        // Schedules the first full pass with bit 0x80; until that pass runs, no bound values or
        // listeners are on the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because 0x80 is part of every mask in executeBindings, so
            // any other bit would be redundant for the coming pass.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit counts as pending, including 0x8 set by the activity setter alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes a variable id to its typed setter, and an unknown id returns false. A value of
        // the wrong type for a known id throws ClassCastException at the cast.
        boolean variableSet = true;
        if (43 == variableId) {
            setCommonCodeModel((CommonCodeModel) variable);
        }
        else if (5 == variableId) {
            setActivity((SlpLiveClassroomHisActivity) variable);
        }
        else if (130 == variableId) {
            setLoadingState((CommonLoadingState) variable);
        }
        else if (139 == variableId) {
            setModel((LiveApplyStatusModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCommonCodeModel(@Nullable CommonCodeModel CommonCodeModel) {
        // Moves observation slot 0 from the previous model to this one, so its property changes
        // reach onFieldChange.
        updateRegistration(0, CommonCodeModel);
        this.mCommonCodeModel = CommonCodeModel;
        synchronized(this) {
            // Marks the course model dirty, so the next pass reads its course list through mask
            // 0x91.
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding under the same id that setVariable maps to this
        // setter.
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Nullable
    public CommonCodeModel getCommonCodeModel() {
        return mCommonCodeModel;
    }

    public void setActivity(@Nullable SlpLiveClassroomHisActivity Activity) {
        // The activity is not registered for observation; it is only read when a listener fires.
        this.mActivity = Activity;
        synchronized(this) {
            // Bit 0x8 appears in none of the masks in executeBindings, so changing the activity
            // updates no view; the new value takes effect at the next click or selection.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public SlpLiveClassroomHisActivity getActivity() {
        return mActivity;
    }

    public void setLoadingState(@Nullable CommonLoadingState LoadingState) {
        // Uses observation slot 1, which onFieldChange maps back to onChangeLoadingState.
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

    public void setModel(@Nullable LiveApplyStatusModel Model) {
        // Uses observation slot 2, which onFieldChange maps back to onChangeModel.
        updateRegistration(2, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }
    @Nullable
    public LiveApplyStatusModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so 0, 1 and 2 select the course,
        // loading and date handlers. A true return tells the framework that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeCommonCodeModel((CommonCodeModel) object, fieldId);
            case 1 :
                return onChangeLoadingState((CommonLoadingState) object, fieldId);
            case 2 :
                return onChangeModel((LiveApplyStatusModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeCommonCodeModel(CommonCodeModel object, int fieldId) {
        // fieldId 0 signals that every property changed, so it sets the same bit as the setter.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLoadingState(CommonLoadingState object, int fieldId) {
        // Only whole-object changes are handled here; a single-property notice on the loading
        // state returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModel(LiveApplyStatusModel object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 64) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 63) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask under the lock, so a change that arrives while views are being
        // written sets fresh bits and schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<CommonCodeItemBean> commonCodeModelAllCourses = null;
        int modelDateRangeValueViewVISIBLEViewGONE = 0;
        com.nd.sdp.slp.sdk.binding.vm.CommonCodeModel commonCodeModel = mCommonCodeModel;
        java.lang.String modelDateRange = null;
        com.nd.slp.activroom.SlpLiveClassroomHisActivity activity = mActivity;
        com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState.State loadingStateState = null;
        com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState loadingState = mLoadingState;
        int modelDateRangeValueViewGONEViewVISIBLE = 0;
        com.nd.slp.activroom.model.LiveApplyStatusModel model = mModel;
        boolean modelDateRangeValue = false;

        // Mask 0x91 matches a full rebind, a replaced course model or its tracked property. A null
        // model leaves the list null, and that null is still passed to the spinner adapter.
        if ((dirtyFlags & 0x91L) != 0) {



                if (commonCodeModel != null) {
                    // read commonCodeModel.allCourses
                    commonCodeModelAllCourses = commonCodeModel.getAllCourses();
                }
        }
        if ((dirtyFlags & 0x82L) != 0) {



                // A null loading state leaves the state null, and that null is still handed to the
                // refresh-layout adapter.
                if (loadingState != null) {
                    // read loadingState.state
                    loadingStateState = loadingState.getState();
                }
        }
        if ((dirtyFlags & 0xe4L) != 0) {


                // For example, after only the 0x40 notice dirtyFlags is 0x40, so 0xe4 and 0xc4
                // match while 0xa4 does not; only the label text is read and set.
                if ((dirtyFlags & 0xc4L) != 0) {

                        if (model != null) {
                            // read model.dateRange
                            modelDateRange = model.getDateRange();
                        }
                }
                // With a null model dateRangeValue stays false, which makes mboundView2 VISIBLE
                // and mboundView3 GONE; when it is true the two swap, so exactly one of them
                // shows.
                if ((dirtyFlags & 0xa4L) != 0) {

                        if (model != null) {
                            // read model.dateRangeValue
                            modelDateRangeValue = model.isDateRangeValue();
                        }
                    if((dirtyFlags & 0xa4L) != 0) {
                        if(modelDateRangeValue) {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                        }
                    }
                        // read model.dateRangeValue ? View.VISIBLE : View.GONE
                        modelDateRangeValueViewVISIBLEViewGONE = ((modelDateRangeValue) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read model.dateRangeValue ? View.GONE : View.VISIBLE
                        modelDateRangeValueViewGONEViewVISIBLE = ((modelDateRangeValue) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
        }

        if ((dirtyFlags & 0x91L) != 0) {

            com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil.setCommonCodeSpinner(this.mboundView1, commonCodeModelAllCourses);
        }
        // Listeners are attached only on a full pass and stay in place through later partial
        // passes. The two null arguments leave every handler except item selection unset.
        if ((dirtyFlags & 0x80L) != 0) {

            android.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.mboundView1, mCallback85, null, null);
            this.mboundView2.setOnClickListener(mCallback86);
            this.mboundView4.setOnClickListener(mCallback87);
            this.mboundView5.setOnClickListener(mCallback88);
        }
        if ((dirtyFlags & 0xa4L) != 0) {

            this.mboundView2.setVisibility(modelDateRangeValueViewGONEViewVISIBLE);
            this.mboundView3.setVisibility(modelDateRangeValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // A null date range, such as from a null model, is passed to the text adapter as is.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelDateRange);
        }
        if ((dirtyFlags & 0x82L) != 0) {

            com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil.setRefreshLayoutState(this.swipyrefreshlayout, loadingStateState);
        }
        // Nested bindings of inflated stubs are executed on every pass regardless of dirty bits;
        // an uninflated stub has no binding and is skipped.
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
        // Ids 2 and 3 both call the date-label handler, from mboundView2 and mboundView4, while id
        // 4 clears the range from mboundView5.
        switch(sourceId) {
            case 2: {
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.nd.slp.activroom.SlpLiveClassroomHisActivity activity = mActivity;



                // A click that arrives before setActivity, or after the activity is set to null,
                // is ignored.
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.onClickDateLabel(callbackArg_0);
                }
                break;
            }
            case 3: {
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.nd.slp.activroom.SlpLiveClassroomHisActivity activity = mActivity;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.onClickDateLabel(callbackArg_0);
                }
                break;
            }
            case 4: {
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                com.nd.slp.activroom.SlpLiveClassroomHisActivity activity = mActivity;



                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    activity.onClickClearDateRange(callbackArg_0);
                }
                break;
            }
        }
    }
    @Override
    public final void _internalCallbackOnItemSelected(int sourceId , android.widget.AdapterView callbackArg_0, android.view.View callbackArg_1, int callbackArg_2, long callbackArg_3) {
        // activity != null
        boolean activityJavaLangObjectNull = false;
        // activity
        com.nd.slp.activroom.SlpLiveClassroomHisActivity activity = mActivity;



        // Forwards the parent, view and position, and drops the row id. The only OnItemSelected
        // source is id 1, so sourceId is not checked.
        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {
            activity.onCourseSelected(callbackArg_0, callbackArg_1, callbackArg_2);
        }
    }
    @NonNull
    public static SlpArActivityClassroomHisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpArActivityClassroomHisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds its binding, and the result is cast to
        // this class for that layout.
        return (SlpArActivityClassroomHisBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.nd.app.factory.slp.teacher.R.layout.slp_ar_activity_classroom_his, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SlpArActivityClassroomHisBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull

    public static SlpArActivityClassroomHisBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the new root directly.
        return bind(inflater.inflate(com.nd.app.factory.slp.teacher.R.layout.slp_ar_activity_classroom_his, null, false), bindingComponent);
    }
    @NonNull
    public static SlpArActivityClassroomHisBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpArActivityClassroomHisBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root view carrying this exact layout tag is accepted; any other view, including
        // one with no tag, throws a RuntimeException.
        if (!"layout/slp_ar_activity_classroom_his_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SlpArActivityClassroomHisBinding(bindingComponent, view);
    }
}
