/*
 * Binds a favorites-list layout to three variables: a loading-state object, a fragment that
 * receives eight click callbacks, and a view model whose properties drive text, colors,
 * visibility, enabled state, radio-button checks and an image. Setters and property-change
 * handlers OR a bit into mDirtyFlags under the instance lock. executeBindings later takes and
 * clears those bits, re-reads only the properties whose mask matches, and pushes the results to
 * the views. Clicks reach _internalCallbackOnClick with a source id from 1 to 8 and are forwarded
 * to the fragment read at click time. Instances come from the static inflate methods, or from
 * bind, which checks the root view's tag before calling the constructor.
 */
package com.nd.slp.favorites.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState;
import com.nd.slp.favorites.fragment.SlpFavPhysicalHealthsFragment;
import com.nd.slp.favorites.vm.FavPhysicalHealthsViewModel;

/**
 * Implementing the callback Listener interface lets each of the eight OnClickListener objects
 * built in the constructor call back into _internalCallbackOnClick with its own source id.
 */
public class FragmentSlpFavPhysicalHealthsBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener{

    /**
     * Null here means mapBindings is given no included layouts, so every slot is filled from this
     * layout's own views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps four view resource ids to slots 20 to 23 of the array built by mapBindings, so the
     * constructor can pick those views out by index alongside the views in slots 0 to 19.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.search_view_stub, 20);
        sViewsWithIds.put(R.id.myRecyclerViewExt, 21);
        sViewsWithIds.put(R.id.state_view_stub, 22);
        sViewsWithIds.put(R.id.favorite_filter_category_radio_group, 23);
    }
    // views
    @NonNull
    public final android.widget.RadioGroup favoriteFilterCategoryRadioGroup;
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Its text color follows emptyResult, in the same way as mboundView3.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    /**
     * Enabled only while selectedCount is non-zero; clicks go to onClickDelete (source id 5).
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    /**
     * Shown only while showFilter is true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.view.View mboundView19;
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Hidden in edit mode, its text color follows emptyResult, and it is clickable only when the
     * result is not empty; clicks go to onClickEditMode (source id 1).
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    /**
     * Visible only in edit mode; clicks go to onClickEditComplete (source id 2).
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.LinearLayout mboundView7;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    /**
     * Shows one of two drawables, chosen by selectedAll.
     */
    @NonNull
    private final android.widget.ImageView mboundView9;
    @NonNull
    public final com.app2m.widget.recyclerview.RecyclerViewExt myRecyclerViewExt;
    @NonNull
    public final android.widget.RadioButton rbFilterTypeAll;
    @NonNull
    public final android.widget.RadioButton rbFilterTypeBracelet;
    @NonNull
    public final android.widget.RadioButton rbFilterTypeCountry;
    @NonNull
    public final android.widget.RadioButton rbFilterTypeMotorfunc;
    @NonNull
    public final android.databinding.ViewStubProxy searchViewStub;
    @NonNull
    public final android.databinding.ViewStubProxy stateViewStub;
    @NonNull
    public final android.support.v4.widget.SwipeRefreshLayout swipeRefreshLayout;
    // variables
    @Nullable
    private CommonLoadingState mLoadingState;
    /**
     * Not registered for change notifications; it is only stored, and clicks read it at click
     * time.
     */
    @Nullable
    private SlpFavPhysicalHealthsFragment mFragment;
    /**
     * Observed through slot 1, so its property notifications arrive in onChangeViewModel.
     */
    @Nullable
    private FavPhysicalHealthsViewModel mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback39;
    /**
     * Each listener carries the source id it is built with in the constructor (mCallback34 through
     * mCallback41 carry 1 through 8) and passes it to _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback37;
    @Nullable
    private final android.view.View.OnClickListener mCallback40;
    @Nullable
    private final android.view.View.OnClickListener mCallback38;
    @Nullable
    private final android.view.View.OnClickListener mCallback41;
    @Nullable
    private final android.view.View.OnClickListener mCallback35;
    @Nullable
    private final android.view.View.OnClickListener mCallback36;
    @Nullable
    private final android.view.View.OnClickListener mCallback34;
    /**
     * Bit set of pending work: 0x1 loading state, 0x2 view model replaced, 0x4 fragment, 0x8 to
     * 0x200 single view-model properties, 0x400 full refresh. It starts as all ones, but the
     * constructor's invalidateAll overwrites it with 0x400. Every access after construction
     * happens under synchronized(this).
     */
    private long mDirtyFlags = -1L;
    // generation code - executeBindings function
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and cleared under the lock in one step. A property change that lands
        // while the views are being updated sets fresh bits for the next pass instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // variables for field
        boolean viewModelIsEmptyResult = false;
        boolean viewModelSelectedAll = false;
        boolean viewModelIsMCountry = false;
        int viewModelIsEditModeViewGONEViewVISIBLE = 0;
        int viewModelIsEditModeViewVISIBLEViewGONE = 0;
        com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState.State loadingStateState = null;
        boolean viewModelIsShowFilter = false;
        boolean viewModelIsMFilter = false;
        int viewModelIsShowFilterViewVISIBLEViewGONE = 0;
        // Variables are copied into locals once, so the whole pass works on one object even if a
        // setter replaces the field meanwhile.
        com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState loadingState = mLoadingState;
        android.text.Spanned viewModelSelectedCountLabel = null;
        com.nd.slp.favorites.fragment.SlpFavPhysicalHealthsFragment fragment = mFragment;
        boolean viewModelIsMBracelet = false;
        java.lang.String viewModelFilterCategory = null;
        java.lang.String viewModelTotalLabel = null;
        int viewModelSelectedCount = 0;
        boolean viewModelIsEmptyResultBooleanFalseBooleanTrue = false;
        android.graphics.drawable.Drawable viewModelSelectAllBtnSrcCompat = null;
        int mboundView3AndroidColorSlpSdkNormalTextMboundView3AndroidColorSlpDefText = 0;
        int mboundView1AndroidColorSlpSdkNormalTextMboundView1AndroidColorSlpDefText = 0;
        boolean viewModelSelected = false;
        boolean viewModelIsMAll = false;
        com.nd.slp.favorites.vm.FavPhysicalHealthsViewModel viewModel = mViewModel;
        boolean viewModelIsEditMode = false;

        // 0x401 means the loading state was set or notified, or a full refresh. A null loading
        // state leaves loadingStateState null, and that null is still pushed to swipeRefreshLayout
        // below.
        if ((dirtyFlags & 0x401L) != 0) {


                if (loadingState != null) {
                    // read loadingState.state
                    loadingStateState = loadingState.getState();
                }
        }
        // 0x7fa is the union of every view-model mask below: 0x2, 0x8 through 0x200, and 0x400. A
        // pass that only touches the loading state or the fragment skips all view-model reads.
        // Example: setFragment alone sets 0x4, and 0x4 & 0x7fa is 0, so nothing inside runs.
        if ((dirtyFlags & 0x7faL) != 0) {


            // Each inner mask combines 0x2 (view model replaced), 0x400 (full refresh) and one
            // property bit, here 0x8. A notification for that single property therefore recomputes
            // only this block.
            if ((dirtyFlags & 0x40aL) != 0) {

                    // With a null view model the defaults stand: emptyResult reads as false, so
                    // mboundView3 stays clickable and both labels get slp_def_text.
                    if (viewModel != null) {
                        // read viewModel.emptyResult
                        viewModelIsEmptyResult = viewModel.isEmptyResult();
                    }
                if ((dirtyFlags & 0x40aL) != 0) {
                    if (viewModelIsEmptyResult) {
                        dirtyFlags |= 0x40000L;
                        dirtyFlags |= 0x400000L;
                        dirtyFlags |= 0x1000000L;
                    }
                    else {
                        dirtyFlags |= 0x20000L;
                        dirtyFlags |= 0x200000L;
                        dirtyFlags |= 0x800000L;
                    }
                }


                    // read viewModel.emptyResult ? false : true
                    viewModelIsEmptyResultBooleanFalseBooleanTrue = ((viewModelIsEmptyResult) ? (false) : (true));
                    // read viewModel.emptyResult ? @color/slp_sdk_normal_text : @color/slp_def_text
                    mboundView3AndroidColorSlpSdkNormalTextMboundView3AndroidColorSlpDefText = ((viewModelIsEmptyResult) ? (getColorFromResource(mboundView3, R.color.slp_sdk_normal_text)) : (getColorFromResource(mboundView3, R.color.slp_def_text)));
                    // read viewModel.emptyResult ? @color/slp_sdk_normal_text : @color/slp_def_text
                    mboundView1AndroidColorSlpSdkNormalTextMboundView1AndroidColorSlpDefText = ((viewModelIsEmptyResult) ? (getColorFromResource(mboundView1, R.color.slp_sdk_normal_text)) : (getColorFromResource(mboundView1, R.color.slp_def_text)));
            }
            // Mask 0x442: bit 0x40 (set for property id 191) re-reads selectedAll, which picks
            // between the selected and normal drawables for mboundView9.
            if ((dirtyFlags & 0x442L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedAll
                        viewModelSelectedAll = viewModel.isSelectedAll();
                    }
                if ((dirtyFlags & 0x442L) != 0) {
                    if (viewModelSelectedAll) {
                        dirtyFlags |= 0x100000L;
                    }
                    else {
                        dirtyFlags |= 0x80000L;
                    }
                }


                    // read viewModel.selectedAll ? @drawable/slp_favorite_ic_btn_selected : @drawable/slp_favorite_ic_btn_select_normal
                    viewModelSelectAllBtnSrcCompat = ((viewModelSelectedAll) ? (getDrawableFromResource(mboundView9, R.drawable.slp_favorite_ic_btn_selected)) : (getDrawableFromResource(mboundView9, R.drawable.slp_favorite_ic_btn_select_normal)));
            }
            // Mask 0x602: bit 0x200 re-reads showFilter. GONE is the result whenever showFilter is
            // false, including when the view model is null.
            if ((dirtyFlags & 0x602L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showFilter
                        viewModelIsShowFilter = viewModel.isShowFilter();
                    }
                if ((dirtyFlags & 0x602L) != 0) {
                    if (viewModelIsShowFilter) {
                        dirtyFlags |= 0x10000L;
                    }
                    else {
                        dirtyFlags |= 0x8000L;
                    }
                }


                    // read viewModel.showFilter ? View.VISIBLE : View.GONE
                    viewModelIsShowFilterViewVISIBLEViewGONE = ((viewModelIsShowFilter) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // Mask 0x482: the selected-count label is a Spanned passed as-is to mboundView10. It
            // is null when the view model is null.
            if ((dirtyFlags & 0x482L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedCountLabel
                        viewModelSelectedCountLabel = viewModel.getSelectedCountLabel();
                    }
            }
            // Mask 0x402 has no property bit of its own. filterCategory is re-read only when bit
            // 0x2 or 0x400 is set: a new view model, a whole-object notification, or a full
            // refresh.
            if ((dirtyFlags & 0x402L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.filterCategory
                        viewModelFilterCategory = viewModel.getFilterCategory();
                    }


                    // A radio button is checked when filterCategory equals the tag string set on
                    // it in the 0x400 block. A null category, or one matching none of the four
                    // strings, leaves every button unchecked.
                    if (viewModelFilterCategory != null) {
                        // read viewModel.filterCategory.equals("PHYSICAL_HEALTH_COUNTRY")
                        viewModelIsMCountry = viewModelFilterCategory.equals("PHYSICAL_HEALTH_COUNTRY");
                        // read viewModel.filterCategory.equals("MOTOR_FUNCTION")
                        viewModelIsMFilter = viewModelFilterCategory.equals("MOTOR_FUNCTION");
                        // read viewModel.filterCategory.equals("PHYSICAL_HEALTH_BRACELET")
                        viewModelIsMBracelet = viewModelFilterCategory.equals("PHYSICAL_HEALTH_BRACELET");
                        // read viewModel.filterCategory.equals("")
                        viewModelIsMAll = viewModelFilterCategory.equals("");
                    }
            }
            // Mask 0x412: bit 0x10 re-reads totalLabel, which is set as text on mboundView2.
            if ((dirtyFlags & 0x412L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.totalLabel
                        viewModelTotalLabel = viewModel.getTotalLabel();
                    }
            }
            // Mask 0x502: bit 0x100 re-reads selectedCount, which decides whether mboundView11 is
            // enabled. Example: a count of 0 makes viewModelOpposeSelected true and enabled false;
            // a count of 3 gives enabled true. Any non-zero value enables it, since only zero
            // disables.
            if ((dirtyFlags & 0x502L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.selectedCount
                        viewModelSelectedCount = viewModel.getSelectedCount();
                    }


                    // read viewModel.selectedCount == 0
                    boolean viewModelOpposeSelected = (viewModelSelectedCount) == (0);
                if ((dirtyFlags & 0x502L) != 0) {
                    if (viewModelOpposeSelected) {
                        dirtyFlags |= 0x4000000L;
                    }
                    else {
                        dirtyFlags |= 0x2000000L;
                    }
                }


                    // read viewModel.selectedCount == 0 ? false : true
                    viewModelSelected = ((viewModelOpposeSelected) ? (false) : (true));
            }
            // Mask 0x422: bit 0x20 re-reads editMode, which yields two opposite visibilities. In
            // edit mode mboundView3 is GONE while mboundView4 and mboundView7 are VISIBLE, and the
            // reverse outside it.
            if ((dirtyFlags & 0x422L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.editMode
                        viewModelIsEditMode = viewModel.isEditMode();
                    }
                if ((dirtyFlags & 0x422L) != 0) {
                    if (viewModelIsEditMode) {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x4000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x2000L;
                    }
                }


                    // read viewModel.editMode ? View.GONE : View.VISIBLE
                    viewModelIsEditModeViewGONEViewVISIBLE = ((viewModelIsEditMode) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    // read viewModel.editMode ? View.VISIBLE : View.GONE
                    viewModelIsEditModeViewVISIBLEViewGONE = ((viewModelIsEditMode) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // batch finished
        if ((dirtyFlags & 0x40aL) != 0) {
            // api target 1

            com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil.setTextColor(this.mboundView1, mboundView1AndroidColorSlpSdkNormalTextMboundView1AndroidColorSlpDefText);
            com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil.setTextColor(this.mboundView3, mboundView3AndroidColorSlpSdkNormalTextMboundView3AndroidColorSlpDefText);
            // The third argument sets clickability: mboundView3 is clickable only when the result
            // is not empty. The same call attaches the source-id-1 listener, so this re-runs on
            // every emptyResult change.
            android.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView3, mCallback34, viewModelIsEmptyResultBooleanFalseBooleanTrue);
        }
        if ((dirtyFlags & 0x482L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, viewModelSelectedCountLabel);
        }
        // Enabling does not attach a listener; mboundView11's click listener is set only in the
        // 0x400 block below.
        if ((dirtyFlags & 0x502L) != 0) {
            // api target 1

            this.mboundView11.setEnabled(viewModelSelected);
        }
        // Bit 0x400 alone marks work that depends on no variable, so it runs only on a full
        // refresh such as the one the constructor starts through invalidateAll. Listeners and tags
        // set here stay in place between refreshes.
        if ((dirtyFlags & 0x400L) != 0) {
            // api target 1

            this.mboundView11.setOnClickListener(mCallback38);
            this.mboundView17.setOnClickListener(mCallback39);
            this.mboundView18.setOnClickListener(mCallback40);
            this.mboundView19.setOnClickListener(mCallback41);
            this.mboundView4.setOnClickListener(mCallback35);
            this.mboundView5.setOnClickListener(mCallback36);
            this.mboundView8.setOnClickListener(mCallback37);
            // These tags are the same strings filterCategory is compared with above. Changing one
            // side without the other leaves that button never checked.
            this.rbFilterTypeAll.setTag("");
            this.rbFilterTypeBracelet.setTag("PHYSICAL_HEALTH_BRACELET");
            this.rbFilterTypeCountry.setTag("PHYSICAL_HEALTH_COUNTRY");
            this.rbFilterTypeMotorfunc.setTag("MOTOR_FUNCTION");
        }
        if ((dirtyFlags & 0x602L) != 0) {
            // api target 1

            this.mboundView12.setVisibility(viewModelIsShowFilterViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x412L) != 0) {
            // api target 1

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelTotalLabel);
        }
        // Both visibilities come from the one editMode read, so the two button groups always
        // switch together.
        if ((dirtyFlags & 0x422L) != 0) {
            // api target 1

            this.mboundView3.setVisibility(viewModelIsEditModeViewGONEViewVISIBLE);
            this.mboundView4.setVisibility(viewModelIsEditModeViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(viewModelIsEditModeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x442L) != 0) {
            // api target 1

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView9, viewModelSelectAllBtnSrcCompat);
        }
        // The four checks are set on every pass through this mask, so more than one button ends up
        // checked only if the strings above repeat.
        if ((dirtyFlags & 0x402L) != 0) {
            // api target 1

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbFilterTypeAll, viewModelIsMAll);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbFilterTypeBracelet, viewModelIsMBracelet);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbFilterTypeCountry, viewModelIsMCountry);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.rbFilterTypeMotorfunc, viewModelIsMFilter);
        }
        // The state object, or null, is handed to a helper from the SDK's binding utilities that
        // drives the refresh layout.
        if ((dirtyFlags & 0x401L) != 0) {
            // api target 1

            com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil.setRefreshLayoutState(this.swipeRefreshLayout, loadingStateState);
        }
        // Each stub's own binding is executed in the same pass, after this layout's views. A stub
        // that has no binding yet is skipped.
        if (searchViewStub.getBinding() != null) {
            executeBindingsOn(searchViewStub.getBinding());
        }
        if (stateViewStub.getBinding() != null) {
            executeBindingsOn(stateViewStub.getBinding());
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // callbackArg_0
        android.view.View callbackArg_080 = callbackArg_0;
        // fragment
        com.nd.slp.favorites.fragment.SlpFavPhysicalHealthsFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        // Each case forwards the clicked view to one fragment handler and does nothing when no
        // fragment is set. An id outside 1 to 8 matches no case and has no effect.
        switch(sourceId) {
            // Id 1 comes from mCallback34 on mboundView3, which is clickable only when the result
            // is not empty.
            case 1: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.onClickEditMode(callbackArg_080);
                }
                break;
            }
            // Id 2 comes from mCallback35 on mboundView4, which is visible only in edit mode.
            case 2: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.onClickEditComplete(callbackArg_080);
                }
                break;
            }
            // Id 3 comes from mCallback36 on mboundView5.
            case 3: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.onClickFilter(callbackArg_080);
                }
                break;
            }
            // Id 4 comes from mCallback37 on the mboundView8 container.
            case 4: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.onClickSelectAll(callbackArg_080);
                }
                break;
            }
            // Id 5 comes from mCallback38 on mboundView11, which is disabled while selectedCount
            // is 0.
            case 5: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.onClickDelete(callbackArg_080);
                }
                break;
            }
            // Id 6 comes from mCallback39 on mboundView17.
            case 6: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.onClickFilterReset(callbackArg_080);
                }
                break;
            }
            // Id 7 comes from mCallback40 on mboundView18.
            case 7: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.onClickFilterConfirm(callbackArg_080);
                }
                break;
            }
            // Id 8 comes from mCallback41 on mboundView19.
            case 8: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    fragment.onClickFilterCancel(callbackArg_080);
                }
                break;
            }
        }
    }
    /**
     * Resolves all view slots once through mapBindings and clears the tag on each bound view. It
     * then wraps the two ViewStubs so their later bindings belong to this one, builds the eight
     * click listeners, and finally calls invalidateAll so the first pass binds everything.
     */
    public FragmentSlpFavPhysicalHealthsBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 2 is the number of observable slots: slot 0 for the loading state and slot 1 for the
        // view model. This matches the updateRegistration calls and the onFieldChange switch.
        super(bindingComponent, root, 2);
        // 24 slots: 0 to 19 for the layout's bound views, 20 to 23 from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.favoriteFilterCategoryRadioGroup = (android.widget.RadioGroup) bindings[23];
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
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.view.View) bindings[19];
        this.mboundView19.setTag(null);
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
        // Slots taken from sViewsWithIds (21 here, 23 for the radio group) are not retagged.
        this.myRecyclerViewExt = (com.app2m.widget.recyclerview.RecyclerViewExt) bindings[21];
        this.rbFilterTypeAll = (android.widget.RadioButton) bindings[13];
        this.rbFilterTypeAll.setTag(null);
        this.rbFilterTypeBracelet = (android.widget.RadioButton) bindings[14];
        this.rbFilterTypeBracelet.setTag(null);
        this.rbFilterTypeCountry = (android.widget.RadioButton) bindings[15];
        this.rbFilterTypeCountry.setTag(null);
        this.rbFilterTypeMotorfunc = (android.widget.RadioButton) bindings[16];
        this.rbFilterTypeMotorfunc.setTag(null);
        // The stub slots are wrapped rather than cast to a view. The proxy can then hold the
        // layout inflated later, and setContainingBinding ties that child binding to this one.
        this.searchViewStub = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[20]);
        this.searchViewStub.setContainingBinding(this);
        this.stateViewStub = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[22]);
        this.stateViewStub.setContainingBinding(this);
        this.swipeRefreshLayout = (android.support.v4.widget.SwipeRefreshLayout) bindings[6];
        this.swipeRefreshLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback39 = new android.databinding.generated.callback.OnClickListener(this, 6);
        mCallback37 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback40 = new android.databinding.generated.callback.OnClickListener(this, 7);
        mCallback38 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback41 = new android.databinding.generated.callback.OnClickListener(this, 8);
        mCallback35 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback36 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback34 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Replaces the initial all-ones flags with 0x400, which every mask tests, so the first
        // executeBindings also sets the listeners and tags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // One bit suffices for a full pass because every mask in executeBindings includes
                // 0x400.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including a full-refresh request, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for an id this layout does not declare. A value of the wrong type makes
        // the cast throw ClassCastException.
        if (130 == variableId) {
            setLoadingState((CommonLoadingState) variable);
        }
        else if (97 == variableId) {
            setFragment((SlpFavPhysicalHealthsFragment) variable);
        }
        else if (260 == variableId) {
            setViewModel((FavPhysicalHealthsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoadingState(@Nullable CommonLoadingState LoadingState) {
        // Registers the new object on observable slot 0 so its change notifications reach
        // onFieldChange.
        updateRegistration(0, LoadingState);
        this.mLoadingState = LoadingState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of this binding learn the variable changed; requestRebind then schedules
        // executeBindings, which sees bit 0x1.
        notifyPropertyChanged(130);
        super.requestRebind();
    }
    @Nullable
    public CommonLoadingState getLoadingState() {
        return mLoadingState;
    }
    /**
     * The fragment is stored without registration, and bit 0x4 is tested by no mask in
     * executeBindings, so setting it changes no view.
     */
    public void setFragment(@Nullable SlpFavPhysicalHealthsFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }
    @Nullable
    public SlpFavPhysicalHealthsFragment getFragment() {
        return mFragment;
    }
    public void setViewModel(@Nullable FavPhysicalHealthsViewModel ViewModel) {
        // Observes slot 1. After this call, change notifications from the view model arrive in
        // onChangeViewModel with their property id.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(260);
        super.requestRebind();
    }
    @Nullable
    public FavPhysicalHealthsViewModel getViewModel() {
        return mViewModel;
    }
    // registration function
    private boolean onChangeLoadingState(CommonLoadingState LoadingState, int fieldId) {
        // field id 0 means all properties changed
        if (fieldId == 0) {
            // Only a whole-object notification marks the loading state dirty. A notification
            // naming a single property returns false and sets no bit.
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps each property id to its own bit, and that bit selects one block in executeBindings: 73
     * to 0x8 (emptyResult), 249 to 0x10 (totalLabel), 71 to 0x20 (editMode), 191 to 0x40
     * (selectedAll), 193 to 0x80 (selectedCountLabel), 192 to 0x100 (selectedCount), 203 to 0x200
     * (showFilter). Any other id returns false and sets no bit.
     */
    private boolean onChangeViewModel(FavPhysicalHealthsViewModel ViewModel, int fieldId) {
        // field id 0 means all properties changed
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 73) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 249) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 71) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 191) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 193) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 192) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 203) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 for the loading state, 1 for
        // the view model. Any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingState((CommonLoadingState) object, fieldId);
            case 1 :
                return onChangeViewModel((FavPhysicalHealthsViewModel) object, fieldId);
        }
        return false;
    }

    @NonNull
    public static FragmentSlpFavPhysicalHealthsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSlpFavPhysicalHealthsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (FragmentSlpFavPhysicalHealthsBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.nd.app.factory.slp.teacher.R.layout.fragment_slp_fav_physical_healths, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSlpFavPhysicalHealthsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSlpFavPhysicalHealthsBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates the layout without a parent and then passes the root through bind, so the tag
        // check below applies.
        return bind(inflater.inflate(com.nd.app.factory.slp.teacher.R.layout.fragment_slp_fav_physical_healths, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentSlpFavPhysicalHealthsBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSlpFavPhysicalHealthsBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this exact layout tag. Any other view, including one with a null
        // tag, throws RuntimeException before a binding is built.
        if (!"layout/fragment_slp_fav_physical_healths_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSlpFavPhysicalHealthsBinding(bindingComponent, view);
    }
}
