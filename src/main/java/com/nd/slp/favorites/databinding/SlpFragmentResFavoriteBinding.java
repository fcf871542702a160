/*
 * Connects the views of the favorites layout to three variables: a loading-state object, a
 * ResourceFavoriteModel whose getters drive text, colours, visibility, checked and enabled states,
 * and a ResourceFavoriteFragment that receives clicks. Setters and change notifications from the
 * two observed variables only set bits in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those bits, and updates only the views whose masks match. Each of the eight
 * click listeners reports a numeric id to _internalCallbackOnClick, which calls the matching
 * fragment method when a fragment is set. Instances come from the static inflate and bind methods,
 * and bind accepts only a root view carrying the expected layout tag.
 */
package com.nd.slp.favorites.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState;
import com.nd.slp.favorites.fragment.ResourceFavoriteFragment;
import com.nd.slp.favorites.vm.ResourceFavoriteModel;

/**
 * Implements the callback Listener interface so that each OnClickListener built in the constructor
 * can call back into _internalCallbackOnClick with its own id.
 */
public class SlpFragmentResFavoriteBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Stays null because the layout has no included sub-layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps view ids to slots 19–24 of the bindings array, so mapBindings can place these views by
     * id; slots 0–18 are the views the constructor casts and then clears tags on.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Filled once in the static block and only read afterwards, by the mapBindings call in
        // each constructor.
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
     * Private views that only executeBindings touches; the numeric suffix is the view's slot in
     * the bindings array.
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
    @NonNull
    public final android.databinding.ViewStubProxy searchViewStub;
    @NonNull
    public final android.databinding.ViewStubProxy stateViewStub;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout;
    // variables
    @Nullable
    private CommonLoadingState mLoadingState;
    @Nullable
    private ResourceFavoriteModel mModel;
    @Nullable
    private ResourceFavoriteFragment mFragment;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback16;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;
    @Nullable
    private final android.view.View.OnClickListener mCallback17;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    // dirty flags
    private long mDirtyFlags = 0xffffffffffffffffL;

    public SlpFragmentResFavoriteBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two observable slots, which match the local field ids 0 and 1 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        // Collects 25 views, from slot 0 for the root FrameLayout to slot 24 for the course
        // TableLayout, into one array that the casts below index.
        final Object[] bindings = mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds);
        this.favoriteFilterCategoryRadioGroup = (android.widget.RadioGroup) bindings[22];
        this.favoriteFilterCourseLayout = (android.widget.TableLayout) bindings[24];
        this.favoriteFilterCourseRootLayout = (android.widget.LinearLayout) bindings[23];
        this.filterCenterOriginRadioAll = (android.widget.RadioButton) bindings[13];
        // Clears the view's tag after lookup; the three radio buttons get new tags later, in
        // executeBindings, on a full rebind.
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
        // View stubs are wrapped in proxies because they have no inflated view yet;
        // setContainingBinding lets the inflated child binding attach to this one.
        this.searchViewStub = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[19]);
        this.searchViewStub.setContainingBinding(this);
        this.stateViewStub = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[21]);
        this.stateViewStub.setContainingBinding(this);
        this.swipeRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[6];
        this.swipeRefreshLayout.setTag(null);
        // Marks the root view as belonging to this binding, which is what lets DataBindingUtil
        // find it from the view later.
        setRootTag(root);
        // listeners
        mCallback15 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback16 = new android.databinding.generated.callback.OnClickListener(this, 6);
        mCallback14 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback17 = new android.databinding.generated.callback.OnClickListener(this, 7);
        mCallback11 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback10 = new android.databinding.generated.callback.OnClickListener(this, 8);
        mCallback13 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback12 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Done last so that every view field is already assigned before the first executeBindings
        // pass binds all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR: 0x1000 appears in every mask in
                // executeBindings, so this single bit already forces a full pass, and other
                // pending bits add nothing.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a setter, a property change or invalidateAll, counts as
            // pending until executeBindings clears the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id it does not handle, so callers can tell that this layout has no
        // such variable; a value of the wrong type for a known id fails in the cast.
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

    public void setLoadingState(@Nullable CommonLoadingState loadingState) {
        // Moves observable slot 0 to the new object, so change events from a previously set
        // loading state no longer mark this binding dirty.
        updateRegistration(0, loadingState);
        this.mLoadingState = loadingState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding itself, using the same id that setVariable routes to
        // this setter.
        notifyPropertyChanged(130);
        super.requestRebind();
    }
    @Nullable
    public CommonLoadingState getLoadingState() {
        return mLoadingState;
    }
    public void setModel(@Nullable ResourceFavoriteModel model) {
        // Moves observable slot 1 to the new model; every model-driven mask in executeBindings
        // includes 0x2, so a new model rebinds all model views.
        updateRegistration(1, model);
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }
    @Nullable
    public ResourceFavoriteModel getModel() {
        return mModel;
    }
    public void setFragment(@Nullable ResourceFavoriteFragment fragment) {
        // No updateRegistration here, and bit 0x4 appears in no mask in executeBindings, so
        // setting a fragment changes no view; only _internalCallbackOnClick reads it.
        this.mFragment = fragment;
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
        // Local field id 0 is the loading state and 1 is the model. A true result reports that a
        // dirty bit was set and a rebind is needed; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingState((CommonLoadingState) object, fieldId);
            case 1 :
                return onChangeModel((ResourceFavoriteModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingState(CommonLoadingState LoadingState, int fieldId) {
        // Field id 0 is the change event for the whole object rather than one property, so it
        // marks the same bit as replacing the loading state.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModel(ResourceFavoriteModel Model, int fieldId) {
        // A whole-object change sets 0x2, which every model mask includes, so all model-driven
        // views rebind; each named field id below sets only its own bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // courseLabel
        else if (fieldId == 50) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // emptyResult
        else if (fieldId == 73) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // totalLabel
        else if (fieldId == 249) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // editMode
        else if (fieldId == 71) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // selectedAll
        else if (fieldId == 191) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // selectedCountLabel
        else if (fieldId == 193) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // selectedCount
        else if (fieldId == 192) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // showFilter
        else if (fieldId == 203) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // filterCategory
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
        // Copies and clears the flags under the lock, so a change that arrives while views are
        // being updated sets a fresh bit for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelCourseLabel = null;
        boolean modelShowFilter = false;
        boolean modelfilterCategoryEqualsCourse = false;
        CommonLoadingState.State loadingStateState = null;
        boolean modelEmptyResultBooleanFalseBooleanTrue = false;
        boolean modelfilterCategoryEqualsCourseNotCourse = false;
        int modelEditModeViewGONEViewVISIBLE = 0;
        int modelSelectedCount = 0;
        int modelEmptyResultViewColorSlpSdkNormalTextViewColorSlpDefText = 0;
        boolean modelEditMode = false;
        // Fields are copied into locals once, so the whole pass works on one consistent pair even
        // if a setter runs on another thread meanwhile.
        CommonLoadingState loadingState = mLoadingState;
        int modelEmptyResultViewColorSlpSdkNormalTextViewColorSlpDefTextMboundView1 = 0;
        boolean modelSelectedAll = false;
        ResourceFavoriteModel model = mModel;
        android.text.Spanned selectedCountLabel = null;
        java.lang.String filterCategory = null;
        boolean modelSelectedCountInt00 = false;
        android.graphics.drawable.Drawable modelSelectedAllViewDrawableMboundView9AndroidDrawableSlpFavoriteIcBtnSelectedMboundView9AndroidDrawableSlpFavIcBtnSelectNormal = null;
        boolean modelfilterCategoryEqualsNotCourse = false;
        java.lang.String totalLabel = null;
        int modelShowFilterViewVISIBLEViewGONE = 0;
        boolean emptyResult = false;
        int modelEditModeViewVISIBLEViewGONE = 0;

        // 0x1001 is the full-rebind bit plus bit 0x1 for the loading state. A null loadingState
        // leaves loadingStateState null, and that null is still passed to the refresh layout
        // below.
        if ((dirtyFlags & 0x1001L) != 0) {
            if (loadingState != null) {
                // read loadingState.state
                loadingStateState = loadingState.getState();
            }
        }
        // 0x1ffa is the full-rebind bit, the model-replaced bit 0x2 and every model property bit
        // 0x8 to 0x800, so model getters are read only when at least one of them is set.
        if ((dirtyFlags & 0x1ffaL) != 0) {
                // Example: a courseLabel change sets 0x8, and 0x8 & 0x100a is non-zero, so only
                // this getter runs; a totalLabel change (0x20) skips it.
                if ((dirtyFlags & 0x100aL) != 0) {
                    if (model != null) {
                        // read model.courseLabel
                        modelCourseLabel = model.getCourseLabel();
                    }
                }
                if ((dirtyFlags & 0x1402L) != 0) {
                    if (model != null) {
                        // read model.showFilter
                        modelShowFilter = model.isShowFilter();
                    }
                    if((dirtyFlags & 0x1402L) != 0) {
                        if(modelShowFilter) {
                                dirtyFlags |= 0x4000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000L;
                        }
                    }


                        // read model.showFilter ? View.VISIBLE : View.GONE
                        modelShowFilterViewVISIBLEViewGONE = modelShowFilter ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                if ((dirtyFlags & 0x1202L) != 0) {
                    if (model != null) {
                        // read model.selectedCount
                        modelSelectedCount = model.getSelectedCount();
                    }


                        // read model.selectedCount == 0
                        boolean modelSelectedCountInt0 = (modelSelectedCount) == (0);
                    if((dirtyFlags & 0x1202L) != 0) {
                        if(modelSelectedCountInt0) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                    }


                        // read model.selectedCount == 0 ? false : true
                        modelSelectedCountInt00 = modelSelectedCountInt0 ? false : true;
                }
                if ((dirtyFlags & 0x1042L) != 0) {
                    if (model != null) {
                        // read model.editMode
                        modelEditMode = model.isEditMode();
                    }
                    if((dirtyFlags & 0x1042L) != 0) {
                        if(modelEditMode) {
                                dirtyFlags |= 0x10000L;
                                dirtyFlags |= 0x10000000L;
                        }
                        else {
                                dirtyFlags |= 0x8000L;
                                dirtyFlags |= 0x8000000L;
                        }
                    }


                        // read model.editMode ? View.GONE : View.VISIBLE
                        modelEditModeViewGONEViewVISIBLE = modelEditMode ? android.view.View.GONE : android.view.View.VISIBLE;


                        // read model.editMode ? View.VISIBLE : View.GONE
                        modelEditModeViewVISIBLEViewGONE = modelEditMode ? android.view.View.VISIBLE : android.view.View.GONE;
                }
                if ((dirtyFlags & 0x1082L) != 0) {
                    if (model != null) {
                        // read model.selectedAll
                        modelSelectedAll = model.isSelectedAll();
                    }
                    if((dirtyFlags & 0x1082L) != 0) {
                        if(modelSelectedAll) {
                                dirtyFlags |= 0x1000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000L;
                        }
                    }


                        // read model.selectedAll ? @drawable/slp_favorite_ic_btn_selected : @drawable/slp_fav_ic_btn_select_normal
                        modelSelectedAllViewDrawableMboundView9AndroidDrawableSlpFavoriteIcBtnSelectedMboundView9AndroidDrawableSlpFavIcBtnSelectNormal = modelSelectedAll ? getDrawableFromResource(mboundView9, R.drawable.slp_favorite_ic_btn_selected) : getDrawableFromResource(mboundView9, R.drawable.slp_fav_ic_btn_select_normal);
                }
                if ((dirtyFlags & 0x1102L) != 0) {
                    if (model != null) {
                        // read model.selectedCountLabel
                        selectedCountLabel = model.getSelectedCountLabel();
                    }
                }
                if ((dirtyFlags & 0x1802L) != 0) {
                    if (model != null) {
                        // read model.filterCategory
                        filterCategory = model.getFilterCategory();
                    }
                    // If filterCategory is null, whether the model is null or the getter returned
                    // null, all three flags stay false and no radio button is checked. Matching is
                    // exact string equality, so any other value also checks none.
                    if (filterCategory != null) {
                        // read model.filterCategory.equals("course")
                        modelfilterCategoryEqualsCourse = filterCategory.equals("course");
                        // read model.filterCategory.equals("course,not_course")
                        modelfilterCategoryEqualsCourseNotCourse = filterCategory.equals("course,not_course");
                        // read model.filterCategory.equals("not_course")
                        modelfilterCategoryEqualsNotCourse = filterCategory.equals("not_course");
                    }
                }
                if ((dirtyFlags & 0x1022L) != 0) {
                    if (model != null) {
                        // read model.totalLabel
                        totalLabel = model.getTotalLabel();
                    }
                }
                if ((dirtyFlags & 0x1012L) != 0) {
                    if (model != null) {
                        // read model.emptyResult
                        emptyResult = model.isEmptyResult();
                    }
                    if((dirtyFlags & 0x1012L) != 0) {
                        if(emptyResult) {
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


                        // read model.emptyResult ? false : true
                        modelEmptyResultBooleanFalseBooleanTrue = emptyResult ? false : true;


                        // read model.emptyResult ? @color/slp_sdk_normal_text : @color/slp_def_text
                        modelEmptyResultViewColorSlpSdkNormalTextViewColorSlpDefText = emptyResult ? getColorFromResource(mboundView3, R.color.slp_sdk_normal_text) : getColorFromResource(mboundView3, R.color.slp_def_text);


                        // read model.emptyResult ? @color/slp_sdk_normal_text : @color/slp_def_text
                        modelEmptyResultViewColorSlpSdkNormalTextViewColorSlpDefTextMboundView1 = emptyResult ? getColorFromResource(mboundView1, R.color.slp_sdk_normal_text) : getColorFromResource(mboundView1, R.color.slp_def_text);
                }
        }
        // Runs only when 0x1000 is set, that is, on the first pass and after invalidateAll,
        // because the radio tags and listener assignments never depend on data.
        if ((dirtyFlags & 0x1000L) != 0) {
            // Each radio tag holds the same string that executeBindings compares against
            // filterCategory to decide which button is checked.
            filterCenterOriginRadioAll.setTag("course,not_course");
            filterCenterOriginRadioRecommend.setTag("not_course");
            filterCenterOriginRadioTeacher.setTag("course");
            this.mboundView11.setOnClickListener(mCallback15);
            this.mboundView16.setOnClickListener(mCallback16);
            this.mboundView17.setOnClickListener(mCallback17);
            this.mboundView18.setOnClickListener(mCallback10);
            this.mboundView4.setOnClickListener(mCallback12);
            this.mboundView5.setOnClickListener(mCallback13);
            this.mboundView8.setOnClickListener(mCallback14);
        }
        if ((dirtyFlags & 0x1802L) != 0) {
            // At most one of the three can be true, because the three strings differ and each is
            // compared with equals against the same value.
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.filterCenterOriginRadioAll, modelfilterCategoryEqualsCourseNotCourse);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.filterCenterOriginRadioRecommend, modelfilterCategoryEqualsNotCourse);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.filterCenterOriginRadioTeacher, modelfilterCategoryEqualsCourse);
        }
        if ((dirtyFlags & 0x100aL) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelCourseLabel);
        }
        if ((dirtyFlags & 0x1012L) != 0) {
            com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil.setTextColor(this.mboundView1, modelEmptyResultViewColorSlpSdkNormalTextViewColorSlpDefTextMboundView1);
            com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil.setTextColor(this.mboundView3, modelEmptyResultViewColorSlpSdkNormalTextViewColorSlpDefText);
            // Attaches the edit-mode listener to view 3, with the clickable state taken from the
            // inverted empty-result flag computed above.
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView3, mCallback11, modelEmptyResultBooleanFalseBooleanTrue);
        }
        if ((dirtyFlags & 0x1102L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, selectedCountLabel);
        }
        if ((dirtyFlags & 0x1202L) != 0) {
            // Disabled exactly when the selected count is 0.
            this.mboundView11.setEnabled(modelSelectedCountInt00);
        }
        if ((dirtyFlags & 0x1402L) != 0) {
            this.mboundView12.setVisibility(modelShowFilterViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1022L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, totalLabel);
        }
        if ((dirtyFlags & 0x1042L) != 0) {
            // The two visibility values were computed together, so the three views always flip in
            // the same pass.
            this.mboundView3.setVisibility(modelEditModeViewGONEViewVISIBLE);
            this.mboundView4.setVisibility(modelEditModeViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(modelEditModeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x1082L) != 0) {
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView9, modelSelectedAllViewDrawableMboundView9AndroidDrawableSlpFavoriteIcBtnSelectedMboundView9AndroidDrawableSlpFavIcBtnSelectNormal);
        }
        if ((dirtyFlags & 0x1001L) != 0) {
            // Passes the state, possibly null, to the shared adapter that drives the swipe-refresh
            // indicator.
            com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil.setRefreshLayoutState(this.swipeRefreshLayout, loadingStateState);
        }
        // A stub's binding exists only after the stub has been inflated, so child bindings are run
        // only then; they run on every pass, whatever bits are set.
        if (this.searchViewStub.getBinding() != null) {
            executeBindingsOn(this.searchViewStub.getBinding());
        }
        if (this.stateViewStub.getBinding() != null) {
            executeBindingsOn(this.stateViewStub.getBinding());
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids map to fragment methods as follows: 1 edit mode, 2 edit complete, 3 filter, 4 select
        // all, 5 batch delete, 6 filter reset, 7 filter confirm, 8 filter cancel.
        switch(sourceId) {
            case 5: {
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        ResourceFavoriteFragment fragment = mFragment;

        // A click that arrives before setFragment, or after it was set to null, is silently
        // dropped.
        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            fragment.onClickBatchDelete(callbackArg_0);
        }
                break;
            }
            case 6: {
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        ResourceFavoriteFragment fragment = mFragment;

        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            fragment.onClickFilterReset(callbackArg_0);
        }
                break;
            }
            case 3: {
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        ResourceFavoriteFragment fragment = mFragment;

        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            fragment.onClickFilter(callbackArg_0);
        }
                break;
            }
            case 7: {
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        ResourceFavoriteFragment fragment = mFragment;

        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            fragment.onClickFilterConfirm(callbackArg_0);
        }
                break;
            }
            case 1: {
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        ResourceFavoriteFragment fragment = mFragment;

        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            fragment.onClickEditMode(callbackArg_0);
        }
                break;
            }
            case 8: {
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        ResourceFavoriteFragment fragment = mFragment;

        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            fragment.onClickFilterCancel(callbackArg_0);
        }
                break;
            }
            case 4: {
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        ResourceFavoriteFragment fragment = mFragment;

        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            fragment.onClickSelectAll(callbackArg_0);
        }
                break;
            }
            case 2: {
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;
        // fragment
        ResourceFavoriteFragment fragment = mFragment;

        fragmentJavaLangObjectNull = (fragment) != (null);
        if (fragmentJavaLangObjectNull) {
            fragment.onClickEditComplete(callbackArg_0);
        }
                break;
            }
        }
    }

    @NonNull
    public static SlpFragmentResFavoriteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; attachToRoot decides whether the inflated layout is
        // added to root.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpFragmentResFavoriteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<SlpFragmentResFavoriteBinding>inflate(inflater, R.layout.slp_fragment_res_favorite, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SlpFragmentResFavoriteBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpFragmentResFavoriteBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and then checks the root tag through bind, unlike the overload
        // above, which hands the layout id to DataBindingUtil.
        return bind(inflater.inflate(R.layout.slp_fragment_res_favorite, null, false), bindingComponent);
    }
    @NonNull
    public static SlpFragmentResFavoriteBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpFragmentResFavoriteBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // A view that does not carry this layout's tag is rejected with a RuntimeException that
        // includes the tag actually found, so a wrong layout fails here rather than in a later
        // cast.
        if (!"layout/slp_fragment_res_favorite_0".equals(view.getTag())) {
            throw new java.lang.RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SlpFragmentResFavoriteBinding(bindingComponent, view);
    }
}
