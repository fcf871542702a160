/*
 * Binds the favorites exam-answer fragment layout to three variables. A fragment receives clicks,
 * a loading state drives the swipe-refresh layout, and a model supplies totals, selection counts
 * and the delete-mode flag. Setters and observable change callbacks record which inputs changed as
 * bits in mDirtyFlags and request a rebind. executeBindings later takes those bits, reads only the
 * affected model values, and writes text, colours, drawables, visibility and enabled state onto
 * the views. Click listeners are attached on full invalidation and look up the fragment when a
 * click arrives, and inflated view stubs are rebound at the end of every pass.
 */
package com.nd.slp.teacher.exam.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.app2m.widget.recyclerview.RecyclerViewExt;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil;
import com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState;
import com.nd.slp.exam.teacher.module.favorites.fragment.FavoritesExamAnswerFragment;
import com.nd.slp.exam.teacher.module.favorites.vm.FavoritesExamAnswerModel;

/**
 * Implements the callback listener interface so the four click listeners can all route through one
 * switch on their source ids.
 */
public class SlpTeFragmentFavoritesExamAnswerBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * No included layouts are declared, so mapBindings reserves no include slots.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Views that have ids but no binding expressions get slots 9 to 13 of the 14-slot bindings
        // array; slots 0 to 8 hold the views whose tags mark binding expressions.
        sViewsWithIds.put(R.id.favorites_control_layout, 9);
        sViewsWithIds.put(R.id.search_view_stub, 10);
        sViewsWithIds.put(R.id.myRecyclerViewExt, 11);
        sViewsWithIds.put(R.id.state_view_stub, 12);
        sViewsWithIds.put(R.id.stub_common_state_layer, 13);
    }
    // views
    @NonNull
    public final RelativeLayout favoritesContent;
    @NonNull
    public final LinearLayout favoritesControlLayout;
    @NonNull
    public final TextView favoritesTotal;
    @NonNull
    private final TextView manageButton;
    @NonNull
    private final RelativeLayout deleteLayout;
    @NonNull
    private final TextView toggleSelectAllText;
    @NonNull
    private final TextView selectedCountView;
    @NonNull
    private final TextView deleteButton;
    @NonNull
    public final RecyclerViewExt myRecyclerViewExt;
    @NonNull
    public final ViewStubProxy searchViewStub;
    @NonNull
    public final ImageView selectAll;
    @NonNull
    public final ViewStubProxy stateViewStub;
    @NonNull
    public final ViewStubProxy stubCommonStateLayer;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    // variables
    @Nullable
    private FavoritesExamAnswerFragment mActivity;
    @Nullable
    private CommonLoadingState mLoadingState;
    @Nullable
    private FavoritesExamAnswerModel mModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener deleteClickListener;
    @Nullable
    private final android.view.View.OnClickListener selectAllClickListener;
    @Nullable
    private final android.view.View.OnClickListener toggleClickListener;
    @Nullable
    private final android.view.View.OnClickListener manageClickListener;
    /**
     * Bit 0x1 marks loadingState, 0x2 model, 0x4 activity, 0x8 the model property with id 200, and
     * 0x10 a full invalidation; higher bits are set only inside executeBindings to record which
     * branch was taken. Starting at -1 marks everything dirty until the constructor's
     * invalidateAll call replaces it with 0x10.
     */
    private long mDirtyFlags = -1L;

    public SlpTeFragmentFavoritesExamAnswerBinding(@NonNull DataBindingComponent bindingComponent,
                                                   @NonNull View root) {
        // The 2 reserves two observed-field slots, matching slot 0 for loadingState and slot 1 for
        // model in updateRegistration.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.favoritesContent = (RelativeLayout) bindings[0];
        // Clearing the tag removes the layout marker that mapBindings used to locate this view, so
        // the view is not treated as a binding marker again.
        this.favoritesContent.setTag(null);
        this.favoritesControlLayout = (LinearLayout) bindings[9];
        this.favoritesTotal = (TextView) bindings[1];
        this.favoritesTotal.setTag(null);
        this.manageButton = (TextView) bindings[2];
        this.manageButton.setTag(null);
        this.deleteLayout = (RelativeLayout) bindings[4];
        this.deleteLayout.setTag(null);
        this.toggleSelectAllText = (TextView) bindings[6];
        this.toggleSelectAllText.setTag(null);
        this.selectedCountView = (TextView) bindings[7];
        this.selectedCountView.setTag(null);
        this.deleteButton = (TextView) bindings[8];
        this.deleteButton.setTag(null);
        this.myRecyclerViewExt = (RecyclerViewExt) bindings[11];
        this.searchViewStub = new ViewStubProxy((ViewStub) bindings[10]);
        // Registering this binding as the container ties the stub's own binding, once inflated, to
        // this binding.
        this.searchViewStub.setContainingBinding(this);
        this.selectAll = (ImageView) bindings[5];
        this.selectAll.setTag(null);
        this.stateViewStub = new ViewStubProxy((ViewStub) bindings[12]);
        this.stateViewStub.setContainingBinding(this);
        this.stubCommonStateLayer = new ViewStubProxy((ViewStub) bindings[13]);
        this.stubCommonStateLayer.setContainingBinding(this);
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[3];
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        this.deleteClickListener = new OnClickListener(this, 4);
        this.selectAllClickListener = new OnClickListener(this, 2);
        this.toggleClickListener = new OnClickListener(this, 3);
        this.manageClickListener = new OnClickListener(this, 1);
        // Ensures the first executeBindings pass writes every view and attaches the click
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x10 alone reaches every view: masks 0x11, 0x1a,
                // 0x12 and 0x10 contain it, and the total-dependent branch is reached through bits
                // set inside the 0x1a block.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Only this binding's own flags are checked; bindings inside inflated stubs are not
            // consulted.
            return mDirtyFlags != 0;
        }
    }

    // variable ids: 5 = activity, 130 = loadingState, 139 = model
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Unmatched ids return false so the caller can tell the variable does not belong to this
        // layout; a value of the wrong type for a matched id fails the cast with
        // ClassCastException.
        if (5 == variableId) {
            setActivity((FavoritesExamAnswerFragment) variable);
        }
        else if (130 == variableId) {
            setLoadingState((CommonLoadingState) variable);
        }
        else if (139 == variableId) {
            setModel((FavoritesExamAnswerModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable FavoritesExamAnswerFragment activity) {
        this.mActivity = activity;
        synchronized(this) {
            // No mask in executeBindings tests 0x4, so a new fragment changes no view; the click
            // listeners read mActivity when a click arrives and so reach the new fragment without
            // a rebind.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public FavoritesExamAnswerFragment getActivity() {
        return mActivity;
    }
    public void setLoadingState(@Nullable CommonLoadingState loadingState) {
        // Moves the change observer from the previous loading state to the new one in slot 0, so
        // its later notifications arrive at onFieldChange.
        updateRegistration(0, loadingState);
        this.mLoadingState = loadingState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }
    @Nullable
    public CommonLoadingState getLoadingState() {
        return mLoadingState;
    }
    public void setModel(@Nullable FavoritesExamAnswerModel model) {
        // Same pattern as setLoadingState but in observer slot 1, so model notifications arrive at
        // onChangeModel.
        updateRegistration(1, model);
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }
    @Nullable
    public FavoritesExamAnswerModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field id is the slot passed to updateRegistration, not a property id; an
        // unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingState((CommonLoadingState) object, fieldId);
            case 1 :
                return onChangeModel((FavoritesExamAnswerModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification marks loadingState dirty; notifications for a single
     * property id return false, which tells the framework no rebind is needed.
     */
    private boolean onChangeLoadingState(CommonLoadingState LoadingState, int fieldId) {
        // 0 = any property changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModel(FavoritesExamAnswerModel Model, int fieldId) {
        // A whole-object change sets 0x2, which refreshes every model-driven view. Property id 200
        // sets only 0x8, which is in mask 0x1a but not 0x12, so it refreshes the manage button
        // alone and leaves the total text, selection count, delete layout and select-all icon as
        // they are.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 200) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under the lock means a change arriving while views
            // are being written sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelIsShowDeleteLayout = false;
        int modelIsShowDeleteLayoutR1VISIBLE = 0;
        boolean modelIsSelectAll = false;
        CommonLoadingState.State loadingStateStateGetValue = null;
        int deleteButtonBackgroundColor = 0;
        boolean deleteButtonEnabled = false;
        String manageButtonText = null;
        int modelSelectedCount = 0;
        // Copied to locals once so every read in this pass sees the same objects even if a setter
        // runs meanwhile.
        CommonLoadingState loadingState = mLoadingState;
        FavoritesExamAnswerModel model = mModel;
        boolean manageButtonEnabled = false;
        int manageButtonTextColor = 0;
        int modelTotal = 0;
        Spanned modelGetTotalText = null;
        boolean modelTotalNotZero = false;
        boolean modelIsShowDeleteLayoutR1 = false;
        Spanned modelSelectedCountText = null;
        Drawable selectAllAndroidDrawableSlpTeStudentIcBtnSelect = null;
        Drawable manageButtonDrawable = null;
        int manageButtonTotalColor = 0;

        // Mask 0x11 matches a loadingState change or full invalidation; a null loading state
        // leaves the state value null.
        if ((dirtyFlags & 0x11L) != 0) {

                if (loadingState != null) {
                    // read loadingState.state
                    loadingStateStateGetValue = loadingState.getState();
                }
        }
        // Mask 0x1a covers model replacement, property 200 and full invalidation. With a null
        // model modelIsShowDeleteLayout stays false, which selects the plain manager text and
        // icon.
        if ((dirtyFlags & 0x1aL) != 0) {

                if (model != null) {
                    // read model.isShowDeleteLayout
                    modelIsShowDeleteLayout = model.isShowDeleteLayout();
                }
            if((dirtyFlags & 0x1aL) != 0) {
                // The branch bits record which delete-mode path was taken; 0x2000 and 0x8000, set
                // when delete mode is off, are tested below to decide whether model.total must be
                // read.
                if(modelIsShowDeleteLayout) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x200000L;
                }
            }
        if(modelIsShowDeleteLayout) {
                    manageButtonText = manageButton.getResources().getString(R.string.slp_te_student_favorites_manager_ok);
        }
        else {
                    manageButtonText = manageButton.getResources().getString(R.string.slp_te_student_favorites_manager);
        }
        if(modelIsShowDeleteLayout) {
                    manageButtonDrawable = getDrawableFromResource(manageButton, R.drawable.slp_te_student_ic_complete);
        }
        else {
                    manageButtonDrawable = getDrawableFromResource(manageButton, R.drawable.slp_te_student_ic_manager);
        }
        }
        // Mask 0x12 matches model replacement or full invalidation but not property 200.
        // isShowDeleteLayout is read again into its own local, which here drives only the delete
        // layout's visibility.
        if ((dirtyFlags & 0x12L) != 0) {

                if (model != null) {
                    // read model.isSelectAll
                    modelIsSelectAll = model.isSelectAll();
                    // read model.selectedCount
                    modelSelectedCount = model.getSelectedCount();
                    // read model.totalText
                    modelGetTotalText = model.getTotalText();
                    // read model.isShowDeleteLayout
                    modelIsShowDeleteLayoutR1 = model.isShowDeleteLayout();
                    // read model.selectedCountText
                    modelSelectedCountText = model.getSelectedCountText();
                }
            if((dirtyFlags & 0x12L) != 0) {
                if(modelIsSelectAll) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(modelIsShowDeleteLayoutR1) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read model.isSelectAll ? @drawable/slp_te_student_ic_btn_selected : @drawable/slp_te_student_ic_btn_select_normal
                selectAllAndroidDrawableSlpTeStudentIcBtnSelect = modelIsSelectAll ? getDrawableFromResource(selectAll, R.drawable.slp_te_student_ic_btn_selected) : getDrawableFromResource(selectAll, R.drawable.slp_te_student_ic_btn_select_normal);

                // read model.selectedCount > 0
                boolean modelSelectedCountPositive = (modelSelectedCount) > (0);
                // read model.isShowDeleteLayout ? View.VISIBLE : View.GONE
                modelIsShowDeleteLayoutR1VISIBLE = (modelIsShowDeleteLayoutR1) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
            if((dirtyFlags & 0x12L) != 0) {
                if(modelSelectedCountPositive) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x200L;
                }
            }

                // read model.selectedCount > 0 ? @color/slp_student_favorite_delete_btn_bg_red : @color/slp_student_favorite_delete_btn_bg_gray
                deleteButtonBackgroundColor = modelSelectedCountPositive ? getColorFromResource(deleteButton, R.color.slp_student_favorite_delete_btn_bg_red) : getColorFromResource(deleteButton, R.color.slp_student_favorite_delete_btn_bg_gray);
                // read model.selectedCount > 0 ? true : false
                deleteButtonEnabled = modelSelectedCountPositive ? true : false;
        }
        // Bits 0xa000 are set only when delete mode is off, so model.total is read just when the
        // manage button's enabled state and colour depend on it. In delete mode modelTotal stays 0
        // and these results go unused.
        if ((dirtyFlags & 0xa000L) != 0) {

                if (model != null) {
                    // read model.total
                    modelTotal = model.getTotal();
                }

                // read model.total == 0
                boolean modelTotalEq0 = (modelTotal) == (0);
            if((dirtyFlags & 0x2000L) != 0) {
                if(modelTotalEq0) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x8000L) != 0) {
                if(modelTotalEq0) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
            if((dirtyFlags & 0x2000L) != 0) {
                // read model.total == 0 ? false : true
                modelTotalNotZero = modelTotalEq0 ? false : true;
            }
            if((dirtyFlags & 0x8000L) != 0) {
                // read model.total == 0 ? @color/slp_sdk_dark_grey : @color/slp_def_text
                manageButtonTotalColor = modelTotalEq0 ? getColorFromResource(manageButton, R.color.slp_sdk_dark_grey) : getColorFromResource(manageButton, R.color.slp_def_text);
            }
        }
        // Example: delete mode off with total 0 gives a disabled manage button in
        // slp_sdk_dark_grey; total 5 gives an enabled button in slp_def_text; delete mode on gives
        // an enabled button in slp_def_text whatever the total.
        if ((dirtyFlags & 0x1aL) != 0) {

                // read model.isShowDeleteLayout ? true : (model.total == 0 ? false : true)
                manageButtonEnabled = modelIsShowDeleteLayout ? true : modelTotalNotZero;
                // read model.isShowDeleteLayout ? @color/slp_def_text : (model.total == 0 ? @color/slp_sdk_dark_grey : @color/slp_def_text)
                manageButtonTextColor = modelIsShowDeleteLayout ? getColorFromResource(manageButton, R.color.slp_def_text) : manageButtonTotalColor;
        }
        if ((dirtyFlags & 0x12L) != 0) {

            TextViewBindingAdapter.setText(this.favoritesTotal, modelGetTotalText);
            // GONE rather than INVISIBLE, so outside delete mode the delete layout takes no space.
            this.deleteLayout.setVisibility(modelIsShowDeleteLayoutR1VISIBLE);
            TextViewBindingAdapter.setText(this.selectedCountView, modelSelectedCountText);
            // The colour int becomes a ColorDrawable through Converters so it can serve as a
            // background.
            ViewBindingAdapter.setBackground(this.deleteButton, Converters.convertColorToDrawable(deleteButtonBackgroundColor));
            // The listener is attached in every case; deleteButtonEnabled only decides whether the
            // button is clickable.
            ViewBindingAdapter.setOnClick(this.deleteButton, deleteClickListener, deleteButtonEnabled);
            ImageViewBindingAdapter.setImageDrawable(this.selectAll, selectAllAndroidDrawableSlpTeStudentIcBtnSelect);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            TextViewBindingAdapter.setDrawableRight(this.manageButton, manageButtonDrawable);
            this.manageButton.setEnabled(manageButtonEnabled);
            TextViewBindingAdapter.setText(this.manageButton, manageButtonText);
            BindingAdapterUtil.setTextColor(this.manageButton, manageButtonTextColor);
        }
        // Listeners are attached only on full invalidation because the listener objects never
        // change after construction and look up the fragment at click time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.manageButton.setOnClickListener(manageClickListener);
            this.toggleSelectAllText.setOnClickListener(toggleClickListener);
            this.selectAll.setOnClickListener(selectAllClickListener);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // Receives null when no loading state is set; the refresh layout's reaction to that is
            // decided inside BindingAdapterUtil.
            BindingAdapterUtil.setRefreshLayoutState(this.swipeRefreshLayout, loadingStateStateGetValue);
        }
        // Bindings of inflated stubs are executed on every pass so their pending changes are
        // applied with this layout's; a stub that is not inflated has no binding and is skipped.
        if (searchViewStub.getBinding() != null) {
            executeBindingsOn(searchViewStub.getBinding());
        }
        if (stateViewStub.getBinding() != null) {
            executeBindingsOn(stateViewStub.getBinding());
        }
        if (stubCommonStateLayer.getBinding() != null) {
            executeBindingsOn(stubCommonStateLayer.getBinding());
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Sources 2 and 3, the select-all icon and its text, both call toggleSelectAll. Each case
        // checks the fragment for null first, so a click with no fragment set does nothing.
        switch(sourceId) {
            case 1: {
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                FavoritesExamAnswerFragment activity = mActivity;
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    // activity.onManager
                    activity.onManager(callbackArg_0);
                }
            break;
            }
            case 2: {
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                FavoritesExamAnswerFragment activity = mActivity;
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    // activity.toggleSelectAll
                    activity.toggleSelectAll(callbackArg_0);
                }
            break;
            }
            case 3: {
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                FavoritesExamAnswerFragment activity = mActivity;
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    // activity.toggleSelectAll
                    activity.toggleSelectAll(callbackArg_0);
                }
            break;
            }
            case 4: {
                // activity != null
                boolean activityJavaLangObjectNull = false;
                // activity
                FavoritesExamAnswerFragment activity = mActivity;
                // activity != null
                activityJavaLangObjectNull = (activity) != (null);
                if (activityJavaLangObjectNull) {
                    // activity.onActionDelete
                    activity.onActionDelete(callbackArg_0);
                }
            break;
            }
        }
    }
    @NonNull
    public static SlpTeFragmentFavoritesExamAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component held by DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpTeFragmentFavoritesExamAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The cast holds because DataBindingUtil creates the binding class registered for this
        // layout id.
        return (SlpTeFragmentFavoritesExamAnswerBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.slp_te_fragment_favorites_exam_answer, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SlpTeFragmentFavoritesExamAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpTeFragmentFavoritesExamAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root view receives no layout params from a container.
        return bind(inflater.inflate(R.layout.slp_te_fragment_favorites_exam_answer, null, false), bindingComponent);
    }
    @NonNull
    public static SlpTeFragmentFavoritesExamAnswerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpTeFragmentFavoritesExamAnswerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's marker tag; a view inflated from any other layout
        // fails here with RuntimeException instead of failing later in the constructor's casts.
        if (!"layout/slp_te_fragment_favorites_exam_answer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SlpTeFragmentFavoritesExamAnswerBinding(bindingComponent, view);
    }
}
