/*
 * Binds the resource-center play-history screen to three variables: a loading state that drives
 * the swipe-refresh view, a history model whose flags pick icons, visibility and the selected
 * course text, and an activity that receives four click actions. Setters and observed change
 * callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits and updates only the views whose masks match. The loading state and model are
 * observed in slots 0 and 1, while the activity is read afresh on each click. The static inflate
 * and bind methods create instances, and bind first checks the root view's tag.
 */
package com.nd.slp.res.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.app2m.widget.recyclerview.RecyclerViewExt;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil;
import com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState;
import com.nd.slp.res.vm.ResPlayHistoryModel;

public class SlpActivityResCenterHistoryBinding extends ViewDataBinding implements OnClickListener.Listener{

    /**
     * No included layouts are listed, so mapBindings resolves only tagged views and the ids
     * registered below.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to binding-array slots 9 to 13, which are found by id rather than by binding
     * tag; the slots must match the indexes the constructor reads.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_view_stub, 9);
        sViewsWithIds.put(R.id.res_history_selected_course_layout, 10);
        sViewsWithIds.put(R.id.myRecyclerViewExt, 11);
        sViewsWithIds.put(R.id.state_view_stub, 12);
        sViewsWithIds.put(R.id.res_history_course_layout, 13);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final RelativeLayout mboundView4;
    @NonNull
    private final ImageView mboundView6;
    @NonNull
    private final LinearLayout mboundView7;
    @NonNull
    private final View mboundView8;
    /**
     * Public views are the ones callers reach directly, such as the list, the course table and the
     * two stubs.
     */
    @NonNull
    public final RecyclerViewExt myRecyclerViewExt;
    @NonNull
    public final TableLayout resHistoryCourseLayout;
    @NonNull
    public final LinearLayout resHistorySelectedCourseLayout;
    @NonNull
    public final ImageView selectAll;
    /**
     * Wraps a ViewStub whose layout may be inflated later; its binding exists only after
     * inflation.
     */
    @NonNull
    public final ViewStubProxy stateViewStub;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    @NonNull
    public final ViewStubProxy titleViewStub;
    // variables
    @Nullable
    private com.nd.slp.res.SlpResourceHistoryActivity mActivity;
    @Nullable
    private com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState mLoadingState;
    @Nullable
    private com.nd.slp.res.vm.ResPlayHistoryModel mModel;
    // dirty bits: 0x1 loadingState, 0x2 model, 0x4 activity, 0x8/0x10 model fields, 0x20 all
    private long mDirtyFlags = 0xffffffffffffffffL;

    // OnClickListeners
    @Nullable
    private final android.view.View.OnClickListener mCallback206;
    /**
     * Each click listener carries a source id that _internalCallbackOnClick switches on; this one
     * has id 4 and is attached to mboundView8.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback209;
    @Nullable
    private final android.view.View.OnClickListener mCallback207;
    @Nullable
    private final android.view.View.OnClickListener mCallback208;

    /**
     * The super call reserves 2 observed slots, used by setLoadingState (slot 0) and setModel
     * (slot 1); mapBindings fills a 14-slot array, one slot per bound view, by tag or through
     * sViewsWithIds.
     */
    public SlpActivityResCenterHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Once a tagged view is captured its tag is set back to null; views found through
        // sViewsWithIds are left as they are.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (RelativeLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (View) bindings[8];
        this.mboundView8.setTag(null);
        this.myRecyclerViewExt = (RecyclerViewExt) bindings[11];
        this.resHistoryCourseLayout = (TableLayout) bindings[13];
        this.resHistorySelectedCourseLayout = (LinearLayout) bindings[10];
        this.selectAll = (ImageView) bindings[5];
        this.selectAll.setTag(null);
        // Stubs are wrapped so their inflated layout can be bound later, and setContainingBinding
        // links each proxy back to this binding.
        this.stateViewStub = new ViewStubProxy((ViewStub) bindings[12]);
        this.stateViewStub.setContainingBinding(this);
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[3];
        this.swipeRefreshLayout.setTag(null);
        this.titleViewStub = new ViewStubProxy((ViewStub) bindings[9]);
        this.titleViewStub.setContainingBinding(this);
        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // listeners
        mCallback206 = new OnClickListener(this, 1);
        // Source ids route clicks: 1 is mboundView1, 2 is selectAll, 3 is mboundView6 and 4 is
        // mboundView8, as wired in executeBindings.
        mCallback209 = new OnClickListener(this, 4);
        mCallback207 = new OnClickListener(this, 2);
        mCallback208 = new OnClickListener(this, 3);
        // Replaces the all-ones start value of mDirtyFlags with 0x20 and schedules the first full
        // binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x20 instead of ORing it loses nothing, because every mask tested in
                // executeBindings includes 0x20, so all earlier pending bits are covered.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first executeBindings clears the flags, and again
            // after any setter or observed change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (5 == variableId) {
            setActivity((com.nd.slp.res.SlpResourceHistoryActivity) variable);
        }
        else if (130 == variableId) {
            setLoadingState((com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState) variable);
        }
        else if (139 == variableId) {
            setModel((com.nd.slp.res.vm.ResPlayHistoryModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The activity is not observed, and its 0x4 bit appears in no mask of executeBindings, so the
     * rebind requested here refreshes no view; clicks still reach the new activity because each
     * handler reads mActivity when it fires.
     */
    public void setActivity(@Nullable com.nd.slp.res.SlpResourceHistoryActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public com.nd.slp.res.SlpResourceHistoryActivity getActivity() {
        return mActivity;
    }
    /**
     * updateRegistration moves slot 0's listener from the previous loading state to this one, so
     * later changes arrive in onFieldChange with localFieldId 0; passing null stops observing.
     */
    public void setLoadingState(@Nullable com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState LoadingState) {
        updateRegistration(0, LoadingState);
        this.mLoadingState = LoadingState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }
    @Nullable
    public com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState getLoadingState() {
        return mLoadingState;
    }
    /**
     * Registers the model in slot 1, so its property changes come back through onChangeModel.
     */
    public void setModel(@Nullable com.nd.slp.res.vm.ResPlayHistoryModel Model) {
        updateRegistration(1, Model);
        this.mModel = Model;
        synchronized(this) {
            // Example: 0x2 is contained in every model mask (0x3a, 0x22, 0x2a, 0x32), so all
            // model-driven views refresh, while the 0x21 refresh state and the 0x20 listeners are
            // left alone.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }
    @Nullable
    public com.nd.slp.res.vm.ResPlayHistoryModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingState((com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState) object, fieldId);
            case 1 :
                return onChangeModel((com.nd.slp.res.vm.ResPlayHistoryModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingState(com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState LoadingState, int fieldId) {
        // Only a change reported with field id 0 dirties the loading state; any other id returns
        // false and leaves the refresh view as is.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModel(ResPlayHistoryModel Model, int fieldId) {
        // Field id 0 dirties the whole model (0x2), so every model-driven view is reread.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 195) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 197) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means that changes made while binding
            // set fresh bits and trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views get when a variable is null: false flags give the
        // unselected select-all icon, the unavailable delete icon with clicks disabled, and both
        // layouts GONE, while the course text and refresh state stay null.
        int modelShowDeleteLayoutGoneViewVISIBLEViewGONE = 0;
        Drawable modelIsSelectAllSelectAllAndroidDrawableSlpResCenterIcBtnSelectedSelectAllAndroidDrawableSlpResCenterIcBtnSelectNormal = null;
        boolean modelIsSelectAll = false;
        String modelSelectedCourseName = null;
        CommonLoadingState.State loadingStateState = null;
        Drawable modelIsHasSelectMboundView6AndroidDrawableSlpResCenterIcDeleteMboundView6AndroidDrawableSlpResCenterIcDeleteUnavailable = null;
        boolean modelIsHasSelectJavaLangObjectNullableMboundView6IsEnabled1MboundView6IsEnabled0 = false;
        CommonLoadingState loadingState = mLoadingState;
        ResPlayHistoryModel model = mModel;
        boolean modelIsShowDeleteLayout = false;
        boolean modelShowCoursesLayout = false;
        int modelShowCoursesLayoutViewVISIBLEViewGONE = 0;
        boolean modelIsHasSelect = false;

        // The mask 0x21 matches a loading-state change or a full invalidation.
        if ((dirtyFlags & 0x21L) != 0) {
            if (loadingState != null) {
                // read loadingState.state
                loadingStateState = loadingState.getState();
            }
        }
        // The mask 0x3a joins every model-related bit with full invalidation, so the nested checks
        // below run only when some model value may have changed.
        if ((dirtyFlags & 0x3aL) != 0) {
            // Example: with isSelectAll true and isHasSelect false, selectAll gets
            // slp_res_center_ic_btn_selected while mboundView6 gets the unavailable delete icon
            // and is made non-clickable.
            if ((dirtyFlags & 0x22L) != 0) {
                if (model != null) {
                    modelIsSelectAll = model.isSelectAll();
                    modelIsShowDeleteLayout = model.isShowDeleteLayout();
                    modelIsHasSelect = model.isHasSelect();
                }
                if ((dirtyFlags & 0x22L) != 0) {
                    if(modelIsSelectAll) {
                        dirtyFlags |= 0x200L;
                    }
                    else {
                        dirtyFlags |= 0x100L;
                    }
                }
                if ((dirtyFlags & 0x22L) != 0) {
                    if(modelIsShowDeleteLayout) {
                        dirtyFlags |= 0x80L;
                    }
                    else {
                        dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x22L) != 0) {
                    if(modelIsHasSelect) {
                        dirtyFlags = dirtyFlags | 0x800L | 0x2000L;
                    }
                    else {
                        dirtyFlags = dirtyFlags | 0x400L | 0x1000L;
                    }
                }

                // read model.isSelectAll ? slp_res_center_ic_btn_selected : slp_res_center_ic_btn_select_normal
                modelIsSelectAllSelectAllAndroidDrawableSlpResCenterIcBtnSelectedSelectAllAndroidDrawableSlpResCenterIcBtnSelectNormal = ((modelIsSelectAll) ? (getDrawableFromResource(selectAll, R.drawable.slp_res_center_ic_btn_selected)) : (getDrawableFromResource(selectAll, R.drawable.slp_res_center_ic_btn_select_normal)));
                // read model.showDeleteLayout ? View.VISIBLE : View.GONE
                modelShowDeleteLayoutGoneViewVISIBLEViewGONE = ((modelIsShowDeleteLayout) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                // read model.isHasSelect ? slp_res_center_ic_delete : slp_res_center_ic_delete_unavailable
                modelIsHasSelectMboundView6AndroidDrawableSlpResCenterIcDeleteMboundView6AndroidDrawableSlpResCenterIcDeleteUnavailable = ((modelIsHasSelect) ? (getDrawableFromResource(mboundView6,R.drawable.slp_res_center_ic_delete)) : (getDrawableFromResource(mboundView6,R.drawable.slp_res_center_ic_delete_unavailable)));
                // read model.isHasSelect ? true : false
                modelIsHasSelectJavaLangObjectNullableMboundView6IsEnabled1MboundView6IsEnabled0 = ((modelIsHasSelect) ? (true) : (false));
            }
            // The mask 0x2a matches a whole-model change, a field-195 change or a full
            // invalidation.
            if ((dirtyFlags & 0x2aL) != 0) {
                if(model != null) {
                        // read model.selectedCourseName
                        modelSelectedCourseName = model.getSelectedCourseName();
                }
            }
            // The mask 0x32 matches a whole-model change, a field-197 change or a full
            // invalidation.
            if ((dirtyFlags & 0x32L) != 0) {
                if (model != null) {
                    // read model.showCoursesLayout
                    modelShowCoursesLayout = model.isShowCoursesLayout();
                }
                if((dirtyFlags & 0x32L) != 0) {
                    if(modelShowCoursesLayout) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }

                // read model.showCoursesLayout ? View.VISIBLE : View.GONE
                modelShowCoursesLayoutViewVISIBLEViewGONE = ((modelShowCoursesLayout) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // These three listeners depend on no variable, so they are attached only on a full
        // invalidation.
        if ((dirtyFlags & 0x20L) != 0) {
            this.mboundView1.setOnClickListener(mCallback206);
            this.mboundView8.setOnClickListener(mCallback209);
            this.selectAll.setOnClickListener(mCallback207);
        }
        if ((dirtyFlags & 0x2aL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView2, modelSelectedCourseName);
        }
        if ((dirtyFlags & 0x22L) != 0) {
            // mboundView4 is shown only while model.isShowDeleteLayout is true and is otherwise
            // GONE, so it takes up no space.
            this.mboundView4.setVisibility(modelShowDeleteLayoutGoneViewVISIBLEViewGONE);
            ImageViewBindingAdapter.setImageDrawable(this.mboundView6, modelIsHasSelectMboundView6AndroidDrawableSlpResCenterIcDeleteMboundView6AndroidDrawableSlpResCenterIcDeleteUnavailable);
            // setOnClick attaches the delete listener and makes mboundView6 clickable only while
            // model.isHasSelect is true, so clicking it does nothing with nothing selected.
            ViewBindingAdapter.setOnClick(this.mboundView6, mCallback208, modelIsHasSelectJavaLangObjectNullableMboundView6IsEnabled1MboundView6IsEnabled0);
            ImageViewBindingAdapter.setImageDrawable(this.selectAll, modelIsSelectAllSelectAllAndroidDrawableSlpResCenterIcBtnSelectedSelectAllAndroidDrawableSlpResCenterIcBtnSelectNormal);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            this.mboundView7.setVisibility(modelShowCoursesLayoutViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            // Passes the current state, possibly null, to the shared helper that updates the
            // swipe-refresh view.
            BindingAdapterUtil.setRefreshLayoutState(this.swipeRefreshLayout, loadingStateState);
        }
        // Stub layouts are bound only once inflated; until then getBinding returns null and they
        // are skipped.
        if (stateViewStub.getBinding() != null) {
            executeBindingsOn(stateViewStub.getBinding());
        }
        if (titleViewStub.getBinding() != null) {
            executeBindingsOn(titleViewStub.getBinding());
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mActivity at the time of the click and drops the click when no activity
        // is set; the clicked view is passed through unchanged.
        switch(sourceId) {
            case 1: {
                // activity
                com.nd.slp.res.SlpResourceHistoryActivity activity = mActivity;
                // activity != null
                boolean activityNotNull = false;

                // activity != null
                activityNotNull = activity != null;
                if (activityNotNull) {

                    // Source id 1 comes from a click on mboundView1.
                    activity.onClickSelectedCourse(callbackArg_0);
                }
                break;
            }
            case 2: {
                // activity
                com.nd.slp.res.SlpResourceHistoryActivity activity = mActivity;
                // activity != null
                boolean activityNotNull = false;

                // activity != null
                activityNotNull = activity != null;
                if (activityNotNull) {

                    // Source id 2 comes from a click on the selectAll icon.
                    activity.toggleSelectAll(callbackArg_0);
                }
                break;
            }
            case 3: {
                // activity
                com.nd.slp.res.SlpResourceHistoryActivity activity = mActivity;
                // activity != null
                boolean activityNotNull = false;

                // activity != null
                activityNotNull = activity != null;
                if (activityNotNull) {

                    // Source id 3 comes from mboundView6, which is clickable only while
                    // model.isHasSelect is true.
                    activity.delete(callbackArg_0);
                }
                break;
            }
            case 4: {
                // activity
                com.nd.slp.res.SlpResourceHistoryActivity activity = mActivity;
                // activity != null
                boolean activityNotNull = false;

                // activity != null
                activityNotNull = activity != null;
                if (activityNotNull) {

                    // Source id 4 comes from a click on mboundView8.
                    activity.onCloseCourseWindow(callbackArg_0);
                }
                break;
            }
        }
    }
    @NonNull
    public static SlpActivityResCenterHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpActivityResCenterHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent, inflation goes through DataBindingUtil: root supplies layout parameters
        // and, when attachToRoot is true, receives the inflated view.
        return (SlpActivityResCenterHistoryBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.slp_activity_res_center_history, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SlpActivityResCenterHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpActivityResCenterHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then checks the tag and wraps the view through bind.
        return bind(inflater.inflate(R.layout.slp_activity_res_center_history, null, false), bindingComponent);
    }
    @NonNull
    public static SlpActivityResCenterHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpActivityResCenterHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; a view from another layout, or one with
        // no tag, fails here with a RuntimeException.
        if (!"layout/slp_activity_res_center_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SlpActivityResCenterHistoryBinding(bindingComponent, view);
    }
}
