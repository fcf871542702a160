/*
 * Keeps the views of the quality evaluation report favorites screen in step with a view model, a
 * loading state and a fragment that handles clicks. Setters and observer callbacks only set bits
 * in the shared mDirtyFlags mask and ask for a rebind. executeBindings then takes that mask under
 * lock, reads just the view model properties whose bits are set, and writes just the views those
 * properties drive. Each click listener carries a numeric source id that _internalCallbackOnClick
 * turns into a call on the current fragment. Instances come from the static inflate and bind
 * factories, and bind rejects a root view that lacks the expected layout tag.
 */
package com.nd.slp.favorites.databinding;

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
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import com.app2m.widget.recyclerview.RecyclerViewExt;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil;
import com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState;
import com.nd.slp.favorites.fragment.SlpFavQualityEvaReportFragment;
import com.nd.slp.favorites.vm.FavQualityEvaReportViewModel;

public class FragmentSlpFavQualityEvaReportBinding extends ViewDataBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the ids of views that have an id but no binding expression to slots in the bindings
     * array; these use slots 16 to 20, after the tagged views in slots 0 to 15.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_view_stub, 16);
        sViewsWithIds.put(R.id.myRecyclerViewExt, 17);
        sViewsWithIds.put(R.id.state_view_stub, 18);
        sViewsWithIds.put(R.id.favorite_filter_root_layout, 19);
        sViewsWithIds.put(R.id.favorite_filter_layout, 20);
    }
    // views
    @NonNull
    public final TableLayout favoriteFilterLayout;
    @NonNull
    public final LinearLayout favoriteFilterRootLayout;
    @NonNull
    private final FrameLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final LinearLayout mboundView12;
    @NonNull
    private final TextView mboundView13;
    @NonNull
    private final TextView mboundView14;
    @NonNull
    private final View mboundView15;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final LinearLayout mboundView7;
    @NonNull
    private final LinearLayout mboundView8;
    @NonNull
    private final ImageView mboundView9;
    @NonNull
    public final RecyclerViewExt myRecyclerViewExt;
    @NonNull
    public final ViewStubProxy searchViewStub;
    @NonNull
    public final ViewStubProxy stateViewStub;
    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;
    // variables
    @Nullable
    private CommonLoadingState mLoadingState;
    @Nullable
    private SlpFavQualityEvaReportFragment mFragment;
    @Nullable
    private FavQualityEvaReportViewModel mViewModel;
    /**
     * Bit meanings: 0x1 loading state, 0x2 view model, 0x4 fragment, 0x8 emptyResult, 0x10
     * totalLabel, 0x20 editMode, 0x40 selectedAll, 0x80 selectedCountLabel, 0x100 selectedCount,
     * 0x200 showFilter, 0x400 full rebind. The all-ones start value is replaced by 0x400 in
     * invalidateAll at the end of the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // listeners
    private final android.view.View.OnClickListener mCallback108;
    private final android.view.View.OnClickListener mCallback109;
    private final android.view.View.OnClickListener mCallback106;
    private final android.view.View.OnClickListener mCallback110;
    private final android.view.View.OnClickListener mCallback107;
    private final android.view.View.OnClickListener mCallback111;
    private final android.view.View.OnClickListener mCallback104;
    private final android.view.View.OnClickListener mCallback105;

    public FragmentSlpFavQualityEvaReportBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable slots used by updateRegistration: slot 0 for the
        // loading state and slot 1 for the view model.
        super(bindingComponent, root, 2);
        // mapBindings walks the inflated tree and fills 21 slots, placing tagged views by the
        // index in their tag and id-only views by sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.favoriteFilterLayout = (TableLayout) bindings[20];
        this.favoriteFilterRootLayout = (LinearLayout) bindings[19];
        this.mboundView0 = (FrameLayout) bindings[0];
        // Clearing the tag removes the marker that mapBindings used to find this view, so it does
        // not stay on the view after binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (View) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.myRecyclerViewExt = (RecyclerViewExt) bindings[17];
        // Stubs are wrapped so that the layout they inflate later gets its own binding, which
        // executeBindings then runs on each pass.
        this.searchViewStub = new ViewStubProxy((ViewStub) bindings[16]);
        this.searchViewStub.setContainingBinding(this);
        this.stateViewStub = new ViewStubProxy((ViewStub) bindings[18]);
        this.stateViewStub.setContainingBinding(this);
        // The swipe refresh layout is a tagged view in slot 6, which is why it gets its tag
        // cleared, unlike the id-only views.
        this.swipeRefreshLayout = (SwipeRefreshLayout) bindings[6];
        this.swipeRefreshLayout.setTag(null);
        // Stores this binding on the root view so it can later be fetched from that view.
        setRootTag(root);
        // listeners
        mCallback108 = new OnClickListener(this, 5);
        mCallback109 = new OnClickListener(this, 6);
        mCallback106 = new OnClickListener(this, 3);
        mCallback110 = new OnClickListener(this, 7);
        mCallback107 = new OnClickListener(this, 4);
        mCallback111 = new OnClickListener(this, 8);
        mCallback104 = new OnClickListener(this, 1);
        mCallback105 = new OnClickListener(this, 2);
        // Sets the full-rebind bit, so the first executeBindings pass runs every section,
        // including the click listener setup that runs only under 0x400.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough because every mask tested in
                // executeBindings includes 0x400, so all sections run anyway.
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one left by a change that arrived during a binding pass,
            // means an update is still pending.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (130 == variableId) {
            setLoadingState((CommonLoadingState) variable);
        }
        else if (97 == variableId) {
            setFragment((SlpFavQualityEvaReportFragment) variable);
        }
        else if (260 == variableId) {
            setViewModel((FavQualityEvaReportViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoadingState(@Nullable CommonLoadingState LoadingState) {
        // Observes the new loading state in slot 0 so its changes come back through onFieldChange
        // with localFieldId 0.
        updateRegistration(0, LoadingState);
        this.mLoadingState = LoadingState;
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
    public void setFragment(@Nullable SlpFavQualityEvaReportFragment Fragment) {
        // The fragment is not observed; it is only read when a click happens, so a new fragment
        // takes effect from the next click onward.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }
    @Nullable
    public SlpFavQualityEvaReportFragment getFragment() {
        return mFragment;
    }
    public void setViewModel(@Nullable FavQualityEvaReportViewModel ViewModel) {
        // Observes the new view model in slot 1; its property changes reach onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(260);
        super.requestRebind();
    }
    @Nullable
    public FavQualityEvaReportViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingState((CommonLoadingState) object, fieldId);
            case 1 :
                return onChangeViewModel((FavQualityEvaReportViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0, a change of the whole object, counts here, and it marks bit 0x1 so the
     * refresh layout state is read again.
     */
    private boolean onChangeLoadingState(CommonLoadingState LoadingState, int fieldId) {
        // whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Turns each observed property id into its own dirty bit, for example totalLabel's 249 into
     * 0x10, which executeBindings tests through the mask 0x412 before setting the total text.
     */
    private boolean onChangeViewModel(FavQualityEvaReportViewModel ViewModel, int fieldId) {
        // whole object changed
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        // emptyResult
        else if (fieldId == 73) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // totalLabel
        else if (fieldId == 249) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // editMode
        else if (fieldId == 71) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // selectedAll
        else if (fieldId == 191) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // selectedCountLabel
        else if (fieldId == 193) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // selectedCount
        else if (fieldId == 192) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // showFilter
        else if (fieldId == 203) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copying and clearing the mask under the same lock the setters use means a change that
        // arrives while views are being written sets a fresh bit for the next pass instead of
        // being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelEditModeViewVISIBLEViewGONE = 0;
        Drawable viewModelSelectedAllMboundView9AndroidDrawableSlpFavoriteIcBtnSelectedMboundView9AndroidDrawableSlpFavoriteIcBtnSelectNormal = null;
        String viewModelTotalLabel = null;
        CommonLoadingState.State loadingStateState = null;
        boolean viewModelIsEditMode = false;
        boolean viewModelIsSelectedAll = false;
        boolean viewModelIsSelectedCountEmpty = false;
        boolean viewModelIsSelectedCountEmptyViewModelSelectedCountEmpty = false;
        boolean viewModelShowFilterMboundView12VISIBLEViewGONE = false;
        Spanned viewModelSelectedCountLabel = null;
        boolean viewModelIsEmptyResult = false;
        int viewModelSelectedCount = 0;
        int viewModelEditModeViewGoneViewVISIBLE = 0;
        FavQualityEvaReportViewModel viewModel = mViewModel;
        int viewModelShowFilterVISIBLEViewGONE = 0;
        boolean viewModelEmptyResultClickable = false;
        SlpFavQualityEvaReportFragment fragment = mFragment;
        int viewModelEmptyResultMboundView3AndroidColorSlpDefTextMboundView3AndroidColorSlpSdkNormalTextMboundView3AndroidColorSlpDefTextMboundView3AndroidColorSlpSdkNormalText = 0;
        int viewModelEmptyResultMboundView1AndroidColorSlpDefTextMboundView1AndroidColorSlpSdkNormalTextMboundView1AndroidColorSlpDefTextMboundView1AndroidColorSlpSdkNormalText = 0;
        CommonLoadingState loadingState = mLoadingState;

        // 0x401 is loading state or full rebind; with a null loading state the refresh layout gets
        // a null state.
        if ((dirtyFlags & 0x401L) != 0) {
            if (loadingState != null) {
                // read loadingState.state
                loadingStateState = loadingState.getState();
            }
        }
        // 0x7fa joins the view model bit, every view model property bit and the full-rebind bit,
        // so this block is skipped when only the loading state or the fragment changed.
        if ((dirtyFlags & 0x7faL) != 0) {


            // 0x40a is full rebind, view model or emptyResult. With a null view model emptyResult
            // stays false, so the texts use slp_def_text and mboundView3 stays clickable.
            if ((dirtyFlags & 0x40aL) != 0) {
                if (viewModel != null) {
                    // read viewModel.emptyResult
                    viewModelIsEmptyResult = viewModel.isEmptyResult();
                }
                // These higher bits are set only on the local copy and record which branch was
                // taken; mDirtyFlags is not touched.
                if ((dirtyFlags & 0x40aL) != 0) {
                    if(viewModelIsEmptyResult) {
                            dirtyFlags |= 0x40000L;
                            dirtyFlags |= 0x400000L;
                            dirtyFlags |= 0x1000000L;
                    } else {
                            dirtyFlags |= 0x20000L;
                            dirtyFlags |= 0x200000L;
                            dirtyFlags |= 0x800000L;
                    }
                }


                // read (viewModel.emptyResult) ? false : true
                viewModelEmptyResultClickable = !viewModelIsEmptyResult;
                // read (viewModel.emptyResult) ? @color/slp_sdk_normal_text : @color/slp_def_text
                viewModelEmptyResultMboundView3AndroidColorSlpDefTextMboundView3AndroidColorSlpSdkNormalTextMboundView3AndroidColorSlpDefTextMboundView3AndroidColorSlpSdkNormalText = viewModelIsEmptyResult ? getColorFromResource(mboundView3, R.color.slp_sdk_normal_text) : getColorFromResource(mboundView3, R.color.slp_def_text);
                // read (viewModel.emptyResult) ? @color/slp_sdk_normal_text : @color/slp_def_text
                viewModelEmptyResultMboundView1AndroidColorSlpDefTextMboundView1AndroidColorSlpSdkNormalTextMboundView1AndroidColorSlpDefTextMboundView1AndroidColorSlpSdkNormalText = viewModelIsEmptyResult ? getColorFromResource(mboundView1, R.color.slp_sdk_normal_text) : getColorFromResource(mboundView1, R.color.slp_def_text);
            }
            // When selectedAll is true the select-all image shows the selected drawable, otherwise
            // the normal one; a null view model counts as not selected.
            if ((dirtyFlags & 0x442L) != 0) {
                if (viewModel != null) {
                    // read viewModel.selectedAll
                    viewModelIsSelectedAll = viewModel.isSelectedAll();
                }
                if ((dirtyFlags & 0x442L) != 0) {
                    if(viewModelIsSelectedAll) {
                            dirtyFlags |= 0x100000L;
                    } else {
                            dirtyFlags |= 0x80000L;
                    }
                }



                // read viewModel.selectedAll
                viewModelSelectedAllMboundView9AndroidDrawableSlpFavoriteIcBtnSelectedMboundView9AndroidDrawableSlpFavoriteIcBtnSelectNormal = viewModelIsSelectedAll ? getDrawableFromResource(mboundView9, R.drawable.slp_favorite_ic_btn_selected) : getDrawableFromResource(mboundView9, R.drawable.slp_favorite_ic_btn_select_normal);
            }
            // showFilter decides whether the filter panel mboundView12 is VISIBLE or GONE; a null
            // view model hides it.
            if ((dirtyFlags & 0x602L) != 0) {
                if (viewModel != null) {
                    // read viewModel.showFilter
                    viewModelShowFilterMboundView12VISIBLEViewGONE = viewModel.isShowFilter();
                }
                if ((dirtyFlags & 0x602L) != 0) {
                    if(viewModelShowFilterMboundView12VISIBLEViewGONE) {
                            dirtyFlags |= 0x10000L;
                    } else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                // read (viewModel.showFilter) ? View.VISIBLE : View.GONE
                viewModelShowFilterVISIBLEViewGONE = viewModelShowFilterMboundView12VISIBLEViewGONE ? View.VISIBLE : View.GONE;
            }
            if ((dirtyFlags & 0x482L) != 0) {
                if (viewModel != null) {
                    // read viewModel.selectedCountLabel
                    viewModelSelectedCountLabel = viewModel.getSelectedCountLabel();
                }
            }
            if ((dirtyFlags & 0x412L) != 0) {
                if (viewModel != null) {
                    // read viewModel.totalLabel
                    viewModelTotalLabel = viewModel.getTotalLabel();
                }
            }
            // A selected count of 0 disables mboundView11, the view that calls onClickDelete; for
            // example 3 selected enables it and 0 disables it. A null view model reads as 0.
            if ((dirtyFlags & 0x502L) != 0) {
                if (viewModel != null) {
                    // read viewModel.selectedCount
                    viewModelSelectedCount = viewModel.getSelectedCount();
                }


                // read viewModel.selectedCount == 0
                viewModelIsSelectedCountEmpty = viewModelSelectedCount == 0;
                if ((dirtyFlags & 0x502L) != 0) {
                    if(viewModelIsSelectedCountEmpty) {
                            dirtyFlags |= 0x4000000L;
                    } else {
                            dirtyFlags |= 0x2000000L;
                    }
                }


                // read !(viewModel.selectedCount == 0)
                viewModelIsSelectedCountEmptyViewModelSelectedCountEmpty = !viewModelIsSelectedCountEmpty;
            }
            // Edit mode hides mboundView3, which starts edit mode, and shows mboundView4 and
            // mboundView7, where mboundView4 finishes editing; outside edit mode it is the other
            // way round.
            if ((dirtyFlags & 0x422L) != 0) {
                if (viewModel != null) {
                    // read viewModel.editMode
                    viewModelIsEditMode = viewModel.isEditMode();
                }
                if ((dirtyFlags & 0x422L) != 0) {
                    if(viewModelIsEditMode) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x4000L;
                    } else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x2000L;
                    }
                }


                // read (viewModel.editMode) ? View.VISIBLE : View.GONE
                viewModelEditModeViewVISIBLEViewGONE = viewModelIsEditMode ? View.VISIBLE : View.GONE;
                // read (viewModel.editMode) ? View.GONE : View.VISIBLE
                viewModelEditModeViewGoneViewVISIBLE = viewModelIsEditMode ? View.GONE : View.VISIBLE;
            }
        }
        if ((dirtyFlags & 0x40aL) != 0) {

            BindingAdapterUtil.setTextColor(this.mboundView1, viewModelEmptyResultMboundView1AndroidColorSlpDefTextMboundView1AndroidColorSlpSdkNormalTextMboundView1AndroidColorSlpDefTextMboundView1AndroidColorSlpSdkNormalText);
            BindingAdapterUtil.setTextColor(this.mboundView3, viewModelEmptyResultMboundView3AndroidColorSlpDefTextMboundView3AndroidColorSlpSdkNormalTextMboundView3AndroidColorSlpDefTextMboundView3AndroidColorSlpSdkNormalText);
            // Attaches the edit-mode listener and sets clickability in one call, so an empty
            // result leaves mboundView3 not clickable while the listener stays set.
            ViewBindingAdapter.setOnClick(this.mboundView3, mCallback104, viewModelEmptyResultClickable);
        }
        if ((dirtyFlags & 0x482L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView10, viewModelSelectedCountLabel);
        }
        if ((dirtyFlags & 0x502L) != 0) {

            this.mboundView11.setEnabled(viewModelIsSelectedCountEmptyViewModelSelectedCountEmpty);
        }
        // Listeners are attached only on a full rebind because they never change: mboundView11
        // delete, mboundView13 filter reset, mboundView14 filter confirm, mboundView15 filter
        // cancel, mboundView4 edit complete, mboundView5 filter, mboundView8 select all.
        if ((dirtyFlags & 0x400L) != 0) {

            this.mboundView11.setOnClickListener(mCallback108);
            this.mboundView13.setOnClickListener(mCallback109);
            this.mboundView14.setOnClickListener(mCallback110);
            this.mboundView15.setOnClickListener(mCallback111);
            this.mboundView4.setOnClickListener(mCallback105);
            this.mboundView5.setOnClickListener(mCallback106);
            this.mboundView8.setOnClickListener(mCallback107);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            this.mboundView12.setVisibility(viewModelShowFilterVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x412L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, viewModelTotalLabel);
        }
        if ((dirtyFlags & 0x422L) != 0) {

            this.mboundView3.setVisibility(viewModelEditModeViewGoneViewVISIBLE);
            this.mboundView4.setVisibility(viewModelEditModeViewVISIBLEViewGONE);
            this.mboundView7.setVisibility(viewModelEditModeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x442L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.mboundView9, viewModelSelectedAllMboundView9AndroidDrawableSlpFavoriteIcBtnSelectedMboundView9AndroidDrawableSlpFavoriteIcBtnSelectNormal);
        }
        if ((dirtyFlags & 0x401L) != 0) {

            // Hands the current loading state to the swipe refresh layout through the shared
            // adapter utility.
            BindingAdapterUtil.setRefreshLayoutState(this.swipeRefreshLayout, loadingStateState);
        }
        // A stub gets a binding only after it has been inflated, so included layouts are brought
        // up to date on each pass from then on.
        if (this.searchViewStub.getBinding() != null) {
            executeBindingsOn(this.searchViewStub.getBinding());
        }
        if (this.stateViewStub.getBinding() != null) {
            executeBindingsOn(this.stateViewStub.getBinding());
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // fragment
        SlpFavQualityEvaReportFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;



        switch(sourceId) {
            case 1: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    // fragment.onClickEditMode(view)
                    fragment.onClickEditMode(callbackArg_0);
                }
                break;
            }
            case 2: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    // fragment.onClickEditComplete(view)
                    fragment.onClickEditComplete(callbackArg_0);
                }
                break;
            }
            case 3: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    // fragment.onClickFilter(view)
                    fragment.onClickFilter(callbackArg_0);
                }
                break;
            }
            case 4: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    // fragment.onClickSelectAll(view)
                    fragment.onClickSelectAll(callbackArg_0);
                }
                break;
            }
            case 5: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    // fragment.onClickDelete(view)
                    fragment.onClickDelete(callbackArg_0);
                }
                break;
            }
            case 6: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    // fragment.onClickFilterReset(view)
                    fragment.onClickFilterReset(callbackArg_0);
                }
                break;
            }
            case 7: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    // fragment.onClickFilterConfirm(view)
                    fragment.onClickFilterConfirm(callbackArg_0);
                }
                break;
            }
            case 8: {
                // fragment != null
                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {


                    // fragment.onClickFilterCancel(view)
                    fragment.onClickFilterCancel(callbackArg_0);
                }
                break;
            }
        }
    }
    @NonNull
    public static FragmentSlpFavQualityEvaReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the overload below does the work.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSlpFavQualityEvaReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflating through DataBindingUtil lets it attach the view to the parent when asked and
        // create this binding for the layout.
        return android.databinding.DataBindingUtil.<FragmentSlpFavQualityEvaReportBinding>inflate(inflater, R.layout.fragment_slp_fav_quality_eva_report, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentSlpFavQualityEvaReportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSlpFavQualityEvaReportBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the root through the tag check
        // in bind.
        return bind(inflater.inflate(R.layout.fragment_slp_fav_quality_eva_report, null, false), bindingComponent);
        }
    @NonNull
    public static FragmentSlpFavQualityEvaReportBinding bind(@NonNull View view) {
        // Uses the default binding component with the tag-checking bind below.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentSlpFavQualityEvaReportBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The layout root carries a tag naming this layout, so a view inflated from any other
        // layout is refused here before any casts in the constructor could fail.
        if (!"layout/fragment_slp_fav_quality_eva_report_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSlpFavQualityEvaReportBinding(bindingComponent, view);
    }
}
