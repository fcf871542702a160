/*
 * Binds the favorite-resources list layout to three variables: a loading state, a favorites view
 * model and a fragment that receives clicks. Setters and change notices from the observed objects
 * set bits in mDirtyFlags and request a rebind. executeBindings later takes a snapshot of those
 * bits, reads only the model properties whose bits are set, and pushes the values into text,
 * visibility, color, checked state and drawables. Eight shared click listeners route by source id
 * through _internalCallbackOnClick to methods on whatever fragment is set at click time. Instances
 * come from the static inflate and bind factories, which both end in the constructor.
 */
package com.nd.slp.res.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState;
import com.nd.slp.res.fragment.ResourceFavoriteFragment;
import com.nd.slp.res.vm.ResourceFavoriteModel;

/**
 * Implements the click-callback Listener so that each OnClickListener built in the constructor can
 * call back into this object with its own numeric source id.
 */
public class SlpFragmentResFavoriteListBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts are bound here, so null is handed to mapBindings.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to binding slots 19 to 24 so mapBindings can place views it finds by id.
        // Each slot number must match the index that the constructor casts from the bindings
        // array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_view_stub, 19);
        sViewsWithIds.put(R.id.myRecyclerViewExt, 20);
        sViewsWithIds.put(R.id.state_view_stub, 21);
        sViewsWithIds.put(R.id.favorite_filter_category_radio_group, 22);
        sViewsWithIds.put(R.id.favorite_filter_course_root_layout, 23);
        sViewsWithIds.put(R.id.favorite_filter_course_layout, 24);
    }
    // views
    @NonNull
    public final android.widget.RadioGroup favoriteFilterCategoryRadioGroup;
    @NonNull
    public final android.widget.TableLayout favoriteFilterCourseLayout;
    @NonNull
    public final android.widget.LinearLayout favoriteFilterCourseRootLayout;
    @NonNull
    public final android.widget.RadioButton filterCenterOriginRadioAll;
    @NonNull
    public final android.widget.RadioButton filterCenterOriginRadioRecommend;
    @NonNull
    public final android.widget.RadioButton filterCenterOriginRadioTeacher;
    /**
     * Views named mboundView are reached only through their slot, and the number in the name is
     * that slot, for example mboundView9 is bindings[9].
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.view.View mboundView18;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.ImageView mboundView9;
    @NonNull
    public final com.app2m.widget.recyclerview.RecyclerViewExt myRecyclerViewExt;
    /**
     * A ViewStubProxy wraps a stub so that the layout it inflates later can carry its own binding,
     * which executeBindings then refreshes together with this one.
     */
    @NonNull
    public final android.databinding.ViewStubProxy searchViewStub;
    @NonNull
    public final android.databinding.ViewStubProxy stateViewStub;
    /**
     * Filled from slot 6. Its refresh state is driven only by the loading state variable.
     */
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout;
    // variables
    @Nullable
    private CommonLoadingState mLoadingState;
    /**
     * Observed under local field id 1. Each property change sets its own dirty bit in
     * onChangeModel.
     */
    @Nullable
    private ResourceFavoriteModel mModel;
    /**
     * Not observed, and no view reads it during binding. Only the click callbacks read it.
     */
    @Nullable
    private ResourceFavoriteFragment mFragment;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback188;
    @Nullable
    private final android.view.View.OnClickListener mCallback189;
    @Nullable
    private final android.view.View.OnClickListener mCallback186;
    @Nullable
    private final android.view.View.OnClickListener mCallback187;
    @Nullable
    private final android.view.View.OnClickListener mCallback190;
    @Nullable
    private final android.view.View.OnClickListener mCallback184;
    @Nullable
    private final android.view.View.OnClickListener mCallback185;
    @Nullable
    private final android.view.View.OnClickListener mCallback183;

    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * The 2 passed to super is the number of observed objects, matching local ids 0 and 1 used by
     * updateRegistration. mapBindings fills 25 slots, indexed 0 to 24.
     */
    public SlpFragmentResFavoriteListBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.favoriteFilterCategoryRadioGroup = (android.widget.RadioGroup) bindings[22];
        this.favoriteFilterCourseLayout = (android.widget.TableLayout) bindings[24];
        this.favoriteFilterCourseRootLayout = (android.widget.LinearLayout) bindings[23];
        this.filterCenterOriginRadioAll = (android.widget.RadioButton) bindings[13];
        // Clearing the lookup tag leaves the tag free. The first full pass of executeBindings
        // stores a filter category string in it.
        this.filterCenterOriginRadioAll.setTag(null);
        this.filterCenterOriginRadioRecommend = (android.widget.RadioButton) bindings[15];
        this.filterCenterOriginRadioRecommend.setTag(null);
        this.filterCenterOriginRadioTeacher = (android.widget.RadioButton) bindings[14];
        this.filterCenterOriginRadioTeacher.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.view.View) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.myRecyclerViewExt = (com.app2m.widget.recyclerview.RecyclerViewExt) bindings[20];
        // Stubs are wrapped instead of cast. setContainingBinding lets the proxy attach the stub
        // layout's binding to this one once it is inflated.
        this.searchViewStub = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[19]);
        this.searchViewStub.setContainingBinding(this);
        this.stateViewStub = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[21]);
        this.stateViewStub.setContainingBinding(this);
        this.swipeRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[6];
        this.swipeRefreshLayout.setTag(null);
        // Stores this binding on the root view so DataBindingUtil can find it from the view later.
        setRootTag(root);
        // listeners
        mCallback188 = new android.databinding.generated.callback.OnClickListener(this, 6);
        mCallback189 = new android.databinding.generated.callback.OnClickListener(this, 7);
        mCallback186 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback187 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback190 = new android.databinding.generated.callback.OnClickListener(this, 8);
        mCallback184 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback185 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback183 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty so the first executeBindings pass also runs the one-time tag and
        // listener setup.
        invalidateAll();
    }

    /**
     * Dirty bits are 0x1 loading state, 0x2 model, 0x4 fragment, 0x8 to 0x800 one each per model
     * property, and 0x1000 full rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1000 is set, but every mask tested in executeBindings includes
                // 0x1000, so this single bit forces every read and every view write.
                mDirtyFlags = 4096L;
        }
        // Only schedules the work. The views change when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (130 == variableId) {
            setLoadingState((CommonLoadingState) variable);
        }
        else if (139 == variableId) {
            setModel((ResourceFavoriteModel) variable);
        }
        else if (97 == variableId) {
            setFragment((ResourceFavoriteFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoadingState(@Nullable CommonLoadingState LoadingState) {
        // Moves observation at local slot 0 from the previous object to the new one. Null simply
        // drops the old observation.
        updateRegistration(0, LoadingState);
        this.mLoadingState = LoadingState;
        synchronized(this) {
            // Bit 0x1 is tested only by the loading-state masks 0x1001.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(130);
        super.requestRebind();
    }
    @Nullable
    public CommonLoadingState getLoadingState() {
        return mLoadingState;
    }

    public void setModel(@Nullable ResourceFavoriteModel Model) {
        // Same pattern as the loading state, at local slot 1, so model notices arrive in
        // onChangeModel.
        updateRegistration(1, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 is part of every model mask, so replacing the model re-reads all of its
            // properties in the next pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }
    @Nullable
    public ResourceFavoriteModel getModel() {
        return mModel;
    }

    public void setFragment(@Nullable ResourceFavoriteFragment Fragment) {
        // The fragment is not registered for changes, and bit 0x4 appears in no mask, so the
        // rebind writes no views for it. A new fragment takes effect at the next click.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }
    @Nullable
    public ResourceFavoriteFragment getFragment() {
        return mFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingState((CommonLoadingState) object, fieldId);
            case 1 :
                return onChangeModel((ResourceFavoriteModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingState(CommonLoadingState LoadingState, int fieldId) {
        // Only field id 0 is handled for the loading state, and it marks the same bit as the
        // setter.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModel(ResourceFavoriteModel Model, int fieldId) {
        // Each property id maps to one bit, for example 50 sets 0x8, which together with 0x2 or
        // 0x1000 drives the courseLabel block under mask 0x100a. Any id not listed returns false
        // and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 50) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 73) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 249) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 71) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 191) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 193) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 192) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 203) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 95) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start at null, false or 0, and those defaults are what the views receive when the
        // model is null. For example, edit mode then counts as off and no filter radio is checked.
        java.lang.String modelCourseLabel = null;
        boolean modelIsFilterCategoryEqNOTCOURSE = false;
        boolean modelIsShowFilter = false;
        com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState.State loadingStateState = null;
        boolean modelIsEmptyResultJavaLangBooleanBooleanFalseBooleanTrue = false;
        int modelIsEditModeInt8Int0 = 0;
        int modelSelectedCount = 0;
        int modelIsEmptyResultInt4524080 = 0;
        boolean modelIsEditMode = false;
        // Reading each variable once into a local keeps the whole pass on one object, even if a
        // setter runs on another thread.
        com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState loadingState = mLoadingState;
        int textColorRes = 0;
        boolean modelIsSelectedAll = false;
        com.nd.slp.res.vm.ResourceFavoriteModel model = mModel;
        android.text.Spanned modelSelectedCountLabel = null;
        boolean modelIsFilterCategoryEqCOURSENOTCOURSE = false;
        java.lang.String modelFilterCategory = null;
        boolean modelHasSelection = false;
        java.lang.String modelTotalLabel = null;
        int modelIsShowFilterVISIBLEViewGONE = 0;
        boolean modelIsEmptyResult = false;
        android.graphics.drawable.Drawable selectAllDrawable = null;
        int modelIsEditModeVISIBLEViewGONE = 0;
        boolean modelIsFilterCategoryEqCOURSE = false;

        // A null loading state leaves the state null, and null is what setRefreshLayoutState
        // receives.
        if ((dirtyFlags & 0x1001L) != 0) {
                if (loadingState != null) {
                    // read loadingState.state
                    loadingStateState = loadingState.getState();
                }
        }
        // 0x1ffa combines the full-rebind bit, the model bit 0x2 and every property bit from 0x8
        // to 0x800. When none of them is set, all model reads are skipped.
        if ((dirtyFlags & 0x1ffaL) != 0) {


            if ((dirtyFlags & 0x100aL) != 0) {



                    if (model != null) {
                        // read model.courseLabel
                        modelCourseLabel = model.getCourseLabel();
                    }
            }
            // When isShowFilter is true, mboundView12 becomes VISIBLE; otherwise it becomes GONE.
            if ((dirtyFlags & 0x1402L) != 0) {



                    if (model != null) {
                        // read model.isShowFilter
                        modelIsShowFilter = model.isShowFilter();
                    }
                if((dirtyFlags & 0x1402L) != 0) {
                    if(modelIsShowFilter) {
                            dirtyFlags |= 0x1000000L;
                    }
                    else {
                            dirtyFlags |= 0x800000L;
                    }
                }
                // read model.isShowFilter ? View.VISIBLE : View.GONE
                modelIsShowFilterVISIBLEViewGONE = ((modelIsShowFilter) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // selectedCount 3 gives hasSelection true, which enables mboundView11. A count of 0,
            // which includes a null model, disables it.
            if ((dirtyFlags & 0x1202L) != 0) {



                    if (model != null) {
                        // read model.selectedCount
                        modelSelectedCount = model.getSelectedCount();
                    }
                // read model.selectedCount == 0
                boolean modelSelectedCountEqInt0 = modelSelectedCount == 0;
                if((dirtyFlags & 0x1202L) != 0) {
                    if(modelSelectedCountEqInt0) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                // read model.selectedCount == 0 ? false : true
                modelHasSelection = ((modelSelectedCountEqInt0) ? (false) : (true));
            }
            // Edit mode hides mboundView3 and shows mboundView4 and mboundView7. Outside edit mode
            // it does the reverse, so the two visibility values are always opposite.
            if ((dirtyFlags & 0x1042L) != 0) {



                    if (model != null) {
                        // read model.isEditMode
                        modelIsEditMode = model.isEditMode();
                    }
                if((dirtyFlags & 0x1042L) != 0) {
                    if(modelIsEditMode) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x10000000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x8000000L;
                    }
                }
                // read model.isEditMode ? View.GONE : View.VISIBLE
                modelIsEditModeInt8Int0 = ((modelIsEditMode) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read model.isEditMode ? View.VISIBLE : View.GONE
                modelIsEditModeVISIBLEViewGONE = ((modelIsEditMode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Picks one of two drawables, resolved through mboundView9's context, for the
            // select-all image.
            if ((dirtyFlags & 0x1082L) != 0) {



                    if (model != null) {
                        // read model.isSelectedAll
                        modelIsSelectedAll = model.isSelectedAll();
                    }
                if((dirtyFlags & 0x1082L) != 0) {
                    if(modelIsSelectedAll) {
                            dirtyFlags |= 0x4000000L;
                    }
                    else {
                            dirtyFlags |= 0x2000000L;
                    }
                }
                // read model.isSelectedAll ? @drawable/slp_res_center_ic_btn_selected : @drawable/slp_res_center_ic_btn_select_normal
                selectAllDrawable = ((modelIsSelectedAll) ? (getDrawableFromResource(mboundView9, R.drawable.slp_res_center_ic_btn_selected)) : (getDrawableFromResource(mboundView9, R.drawable.slp_res_center_ic_btn_select_normal)));
            }
            if ((dirtyFlags & 0x1102L) != 0) {



                    if (model != null) {
                        // read model.selectedCountLabel
                        modelSelectedCountLabel = model.getSelectedCountLabel();
                    }
            }
            // The category is compared against three fixed strings, so at most one flag is true. A
            // null category or any other string leaves all three false, and then no radio button
            // is checked.
            if ((dirtyFlags & 0x1802L) != 0) {



                    if (model != null) {
                        // read model.filterCategory
                        modelFilterCategory = model.getFilterCategory();
                    }
                if (modelFilterCategory != null) {
                        // read model.filterCategory.equals("not_course")
                        modelIsFilterCategoryEqNOTCOURSE = modelFilterCategory.equals("not_course");
                        // read model.filterCategory.equals("course,not_course")
                        modelIsFilterCategoryEqCOURSENOTCOURSE = modelFilterCategory.equals("course,not_course");
                        // read model.filterCategory.equals("course")
                        modelIsFilterCategoryEqCOURSE = modelFilterCategory.equals("course");
                }
            }
            if ((dirtyFlags & 0x1022L) != 0) {



                    if (model != null) {
                        // read model.totalLabel
                        modelTotalLabel = model.getTotalLabel();
                    }
            }
            // An empty result makes mboundView3 unclickable and colors both mboundView1 and
            // mboundView3 with slp_sdk_normal_text. A non-empty result keeps it clickable and uses
            // slp_def_text. Each color is resolved against its own view.
            if ((dirtyFlags & 0x1012L) != 0) {



                    if (model != null) {
                        // read model.isEmptyResult
                        modelIsEmptyResult = model.isEmptyResult();
                    }
                if((dirtyFlags & 0x1012L) != 0) {
                    if(modelIsEmptyResult) {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x80000L;
                    }
                }
                // read model.isEmptyResult ? false : true
                modelIsEmptyResultJavaLangBooleanBooleanFalseBooleanTrue = ((modelIsEmptyResult) ? (false) : (true));


                // read model.isEmptyResult ? @color/slp_sdk_normal_text : @color/slp_def_text
                modelIsEmptyResultInt4524080 = ((modelIsEmptyResult) ? (getColorFromResource(mboundView3, R.color.slp_sdk_normal_text)) : (getColorFromResource(mboundView3, R.color.slp_def_text)));


                // read model.isEmptyResult ? @color/slp_sdk_normal_text : @color/slp_def_text
                textColorRes = ((modelIsEmptyResult) ? (getColorFromResource(mboundView1, R.color.slp_sdk_normal_text)) : (getColorFromResource(mboundView1, R.color.slp_def_text)));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1000L) != 0) {
            // Runs only on a full rebind. Each radio button is tagged with the same string that
            // its checked flag is compared against.
            this.filterCenterOriginRadioAll.setTag("course,not_course");
            this.filterCenterOriginRadioRecommend.setTag("not_course");
            this.filterCenterOriginRadioTeacher.setTag("course");
            // The listeners never change, so they are attached once. For example, mboundView11
            // gets id 5, which reaches onClickBatchDelete.
            this.mboundView11.setOnClickListener(mCallback187);
            this.mboundView16.setOnClickListener(mCallback188);
            this.mboundView17.setOnClickListener(mCallback189);
            this.mboundView18.setOnClickListener(mCallback190);
            this.mboundView4.setOnClickListener(mCallback184);
            this.mboundView5.setOnClickListener(mCallback185);
            this.mboundView8.setOnClickListener(mCallback186);
        }
        // Exactly the radio button whose tag equals the current category is checked, or none of
        // them when there is no match.
        if ((dirtyFlags & 0x1802L) != 0) {
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.filterCenterOriginRadioAll, modelIsFilterCategoryEqCOURSENOTCOURSE);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.filterCenterOriginRadioRecommend, modelIsFilterCategoryEqNOTCOURSE);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.filterCenterOriginRadioTeacher, modelIsFilterCategoryEqCOURSE);
        }
        if ((dirtyFlags & 0x100aL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelCourseLabel);
        }
        if ((dirtyFlags & 0x1012L) != 0) {
            // Both text colors follow isEmptyResult, so they are written under its mask.
            com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil.setTextColor(this.mboundView1, textColorRes);
            com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil.setTextColor(this.mboundView3, modelIsEmptyResultInt4524080);
            // Attaches the edit-mode listener with a clickable flag that is true only when the
            // result is not empty.
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView3, mCallback183, modelIsEmptyResultJavaLangBooleanBooleanFalseBooleanTrue);
        }
        if ((dirtyFlags & 0x1102L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, modelSelectedCountLabel);
        }
        if ((dirtyFlags & 0x1202L) != 0) {
            // Enabled only while selectedCount is non-zero.
            this.mboundView11.setEnabled(modelHasSelection);
        }
        if ((dirtyFlags & 0x1402L) != 0) {
            this.mboundView12.setVisibility(modelIsShowFilterVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1022L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelTotalLabel);
        }
        if ((dirtyFlags & 0x1042L) != 0) {
            this.mboundView3.setVisibility(modelIsEditModeInt8Int0);
            this.mboundView4.setVisibility(modelIsEditModeVISIBLEViewGONE);
            this.mboundView7.setVisibility(modelIsEditModeVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1082L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView9, selectAllDrawable);
        }
        if ((dirtyFlags & 0x1001L) != 0) {
            // Passes the loading state to the shared adapter, which sets the refresh layout's
            // state from it.
            com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil.setRefreshLayoutState(this.swipeRefreshLayout, loadingStateState);
        }
        // Stub bindings are run on every pass regardless of the flags, but only after their stub
        // has been inflated.
        if (this.searchViewStub.getBinding() != null) {
            executeBindingsOn(this.searchViewStub.getBinding());
        }
        if (this.stateViewStub.getBinding() != null) {
            executeBindingsOn(this.stateViewStub.getBinding());
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mFragment into a local before the null check, so a click with no
        // fragment set does nothing. An unknown sourceId matches no case and is ignored.
        switch(sourceId) {
            // Id 1 is the listener on mboundView3, which is clickable only while the result is not
            // empty.
            case 1: {
                // localize variables for thread safety
                // fragment
                com.nd.slp.res.fragment.ResourceFavoriteFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {

                    fragment.onClickEditMode(callbackArg_0);
                }
                break;
            }
            // Id 6 comes from mboundView16.
            case 6: {
                // localize variables for thread safety
                // fragment
                com.nd.slp.res.fragment.ResourceFavoriteFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {














                    fragment.onClickFilterReset(callbackArg_0);
                }
                break;
            }
            // Id 7 comes from mboundView17.
            case 7: {
                // localize variables for thread safety
                // fragment
                com.nd.slp.res.fragment.ResourceFavoriteFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.onClickFilterConfirm(callbackArg_0);
                }
                break;
            }
            // Id 4 comes from mboundView8.
            case 4: {
                // localize variables for thread safety
                // fragment
                com.nd.slp.res.fragment.ResourceFavoriteFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {














                    fragment.onClickSelectAll(callbackArg_0);
                }
                break;
            }
            // Id 5 comes from mboundView11, which is enabled only while at least one item is
            // selected.
            case 5: {
                // localize variables for thread safety
                // fragment
                com.nd.slp.res.fragment.ResourceFavoriteFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {














                    fragment.onClickBatchDelete(callbackArg_0);
                }
                break;
            }
            // Id 3 comes from mboundView5.
            case 3: {
                // localize variables for thread safety
                // fragment
                com.nd.slp.res.fragment.ResourceFavoriteFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {




                    fragment.onClickFilter(callbackArg_0);
                }
                break;
            }
            // Id 2 comes from mboundView4, which is visible only in edit mode.
            case 2: {
                // localize variables for thread safety
                // fragment
                com.nd.slp.res.fragment.ResourceFavoriteFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {












                    fragment.onClickEditComplete(callbackArg_0);
                }
                break;
            }
            // Id 8 comes from mboundView18.
            case 8: {
                // localize variables for thread safety
                // fragment
                com.nd.slp.res.fragment.ResourceFavoriteFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;



                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {














                    fragment.onClickFilterCancel(callbackArg_0);
                }
                break;
            }
        }
    }
    @NonNull
    public static SlpFragmentResFavoriteListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpFragmentResFavoriteListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and returns the binding for its root, which is cast
        // to this type.
        return (SlpFragmentResFavoriteListBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.slp_fragment_res_favorite_list, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SlpFragmentResFavoriteListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpFragmentResFavoriteListBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then validates the root through bind.
        return bind(inflater.inflate(R.layout.slp_fragment_res_favorite_list, null, false), bindingComponent);
    }
    @NonNull
    public static SlpFragmentResFavoriteListBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpFragmentResFavoriteListBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view is rejected with a
        // RuntimeException that shows the tag it actually found.
        if (!"layout/slp_fragment_res_favorite_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Every factory path ends here, so the constructor's mapping and its first invalidateAll
        // always run.
        return new SlpFragmentResFavoriteListBinding(bindingComponent, view);
    }
}
