/*
 * Binds the favorites fragment layout to a FavoritesViewModel and a CommonLoadingState, keeping a
 * total label, edit, complete and filter buttons, a selection bar, a recycler list and a
 * swipe-refresh layout in step with observable values. Setters and observable change callbacks
 * record which inputs changed as bits in mDirtyFlags and then request a rebind. executeBindings
 * later takes those bits, reads only the affected view-model values and writes only the views that
 * depend on them. Clicks arrive through five numbered listeners that forward to the current view
 * model, and instances come from the static inflate and bind factories.
 */
package com.nd.slp.favorites.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.DynamicUtil;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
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
import android.widget.TextView;

import com.app2m.widget.recyclerview.RecyclerViewExt;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil;
import com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState;
import com.nd.slp.favorites.network.bean.BaseFavoriteResponse;
import com.nd.slp.favorites.vm.FavoritesViewModel;

/**
 * Implements the numbered-click callback so that each OnClickListener created in the constructor
 * reports its source id to _internalCallbackOnClick.
 */
public class FragmentSlpFavoritesCommonBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.anchor, 12);
        sViewsWithIds.put(R.id.search_view_stub, 13);
        sViewsWithIds.put(R.id.state_view_stub, 14);
    }

    @NonNull
    public final View anchor;
    @NonNull
    private final LinearLayout containerLayout;
    @NonNull
    private final TextView totalLabel;
    @NonNull
    private final TextView editModeButton;
    @NonNull
    private final TextView editCompleteButton;
    @NonNull
    private final TextView filterButton;
    @NonNull
    private final TextView selectedCountLabel;
    @NonNull
    private final TextView batchDeleteButton;
    @NonNull
    private final LinearLayout editBottomBar;
    @NonNull
    private final LinearLayout selectAllLayout;
    @NonNull
    private final ImageView selectAllIcon;
    @NonNull
    public final RecyclerViewExt recycleViewExt;
    /**
     * Wraps a ViewStub so its layout can be inflated later; once it has been inflated with a
     * binding, executeBindings also runs that child binding.
     */
    @NonNull
    public final ViewStubProxy searchViewStub;
    @NonNull
    public final ViewStubProxy stateViewStub;
    @NonNull
    public final SwipeRefreshLayout swipeLayout;
    /**
     * Bit set of pending changes: 0x1 loading state, 0x2 list, 0x4 selectItems, 0x8 isEditMode,
     * 0x10 isSelectedAll, 0x20 total, 0x40 the view model reference, 0x80 full invalidation. It is
     * read and written only inside synchronized(this); it starts as all ones, and the
     * constructor's invalidateAll then sets it to exactly 0x80.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private FavoritesViewModel mViewModel;
    @Nullable
    private CommonLoadingState mLoadingState;
    /**
     * The five click listeners carry source ids 1 to 5 (edit mode, edit complete, filter, select
     * all, batch delete), and each calls back into _internalCallbackOnClick with its id.
     */
    @Nullable
    private final android.view.View.OnClickListener editModeClickListener;
    @Nullable
    private final android.view.View.OnClickListener selectAllClickListener;
    @Nullable
    private final android.view.View.OnClickListener filterClickListener;
    @Nullable
    private final android.view.View.OnClickListener editCompleteClickListener;
    @Nullable
    private final android.view.View.OnClickListener batchDeleteClickListener;

    public FragmentSlpFavoritesCommonBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Reserves seven observable slots, local field ids 0 to 6, matching the cases in
        // onFieldChange and the ids passed to updateRegistration.
        super(bindingComponent, root, 7);
        // Walks the view tree once and returns the 15 views, indexed either by their layout tag or
        // through sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.anchor = (View) bindings[12];
        this.containerLayout = (LinearLayout) bindings[0];
        // Each tagged view has its layout tag cleared once it has been captured into its field.
        this.containerLayout.setTag(null);
        this.totalLabel = (TextView) bindings[1];
        this.totalLabel.setTag(null);
        this.selectedCountLabel = (TextView) bindings[10];
        this.selectedCountLabel.setTag(null);
        this.batchDeleteButton = (TextView) bindings[11];
        this.batchDeleteButton.setTag(null);
        this.editModeButton = (TextView) bindings[2];
        this.editModeButton.setTag(null);
        this.editCompleteButton = (TextView) bindings[3];
        this.editCompleteButton.setTag(null);
        this.filterButton = (TextView) bindings[4];
        this.filterButton.setTag(null);
        this.editBottomBar = (LinearLayout) bindings[7];
        this.editBottomBar.setTag(null);
        this.selectAllLayout = (LinearLayout) bindings[8];
        this.selectAllLayout.setTag(null);
        this.selectAllIcon = (ImageView) bindings[9];
        this.selectAllIcon.setTag(null);
        this.recycleViewExt = (RecyclerViewExt) bindings[6];
        this.recycleViewExt.setTag(null);
        // Stubs are wrapped rather than cast so the binding can track them before and after
        // inflation; setContainingBinding links any child binding back to this one.
        this.searchViewStub = new ViewStubProxy((ViewStub) bindings[13]);
        this.searchViewStub.setContainingBinding(this);
        this.stateViewStub = new ViewStubProxy((ViewStub) bindings[14]);
        this.stateViewStub.setContainingBinding(this);
        this.swipeLayout = (SwipeRefreshLayout) bindings[5];
        this.swipeLayout.setTag(null);
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(root);
        // listeners
        this.editModeClickListener = new OnClickListener(this, 1);
        // The second argument is the source id that _internalCallbackOnClick switches on; filter
        // is 3 and select-all is 4 even though they are created out of order.
        this.filterClickListener = new OnClickListener(this, 3);
        this.selectAllClickListener = new OnClickListener(this, 4);
        this.editCompleteClickListener = new OnClickListener(this, 2);
        this.batchDeleteClickListener = new OnClickListener(this, 5);
        // Marks everything dirty with 0x80 and schedules the first full pass, so every view gets
        // its values and the click listeners get attached.
        invalidateAll();
    }

    /**
     * Handles only fieldId 0: it sets the selectItems bit 0x4 and returns true, which makes the
     * base class schedule a rebind. Any other property id leaves the flags unchanged and returns
     * false.
     */
    private boolean onChangeViewModelSelectItems(ObservableList<BaseFavoriteResponse> ViewModelSelectItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Follows the same pattern for the list slot: fieldId 0 sets bit 0x2, which re-reads
     * viewModel.list and itemBRId and rebinds the recycler.
     */
    private boolean onChangeViewModelList(ObservableList ViewModelList, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * fieldId 0 sets bit 0x20, after which executeBindings refreshes the total label, the edit
     * button's colour and its clickability.
     */
    private boolean onChangeViewModelTotal(ObservableField<Integer> ViewModelTotal, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 drives the visibility of the edit button, the complete button and the bottom bar.
     */
    private boolean onChangeViewModelIsEditMode(ObservableField<Boolean> ViewModelIsEditMode, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * A change on the view model object itself sets 0x40. That bit is part of every view-model
     * mask (0xc2, 0xc4, 0xc0, 0xc8, 0xd0, 0xe0), so all views derived from the view model refresh.
     */
    private boolean onChangeViewModel(FavoritesViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x1 reaches only the swipe layout, through the 0x81 mask.
     */
    private boolean onChangeLoadingState(CommonLoadingState LoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 re-reads isSelectedAll and swaps the select-all icon.
     */
    private boolean onChangeViewModelIsSelectedAll(ObservableField<Boolean> ViewModelIsSelectedAll, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        // Assigns 0x80 rather than ORing it in, because every mask checked in executeBindings
        // includes 0x80, so that single bit already makes every section run.
        synchronized (this) {
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any of this binding's own flag bits is set.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (130 == variableId) {
            setLoadingState((CommonLoadingState) variable);
        } else if (260 == variableId) {
            setViewModel((FavoritesViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLoadingState(@Nullable CommonLoadingState LoadingState) {
        // Registers the new state in slot 0 so its later changes come back through onFieldChange
        // case 0; passing null drops the observation of the previous object.
        updateRegistration(0, LoadingState);
        this.mLoadingState = LoadingState;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(130);
        // Only bit 0x1 is set, so the pass this requests touches just the swipe layout.
        super.requestRebind();
    }

    @Nullable
    public CommonLoadingState getLoadingState() {
        return mLoadingState;
    }

    public void setViewModel(@Nullable FavoritesViewModel ViewModel) {
        // Slot 6 watches the view model object; its nested observables get their own slots 1 to 5
        // only when executeBindings next reads them.
        updateRegistration(6, ViewModel);
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 0x40 alone is enough to re-read every view-model property, because every
            // view-model mask contains it.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(260);
        super.requestRebind();
    }

    @Nullable
    public FavoritesViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLoadingState((CommonLoadingState) object, fieldId);
            case 1:
                return onChangeViewModelList((ObservableList) object, fieldId);
            case 2:
                return onChangeViewModelSelectItems((ObservableList<BaseFavoriteResponse>) object, fieldId);
            case 3:
                return onChangeViewModelIsEditMode((ObservableField<Boolean>) object, fieldId);
            case 4:
                return onChangeViewModelIsSelectedAll((ObservableField<Boolean>) object, fieldId);
            case 5:
                return onChangeViewModelTotal((ObservableField<Integer>) object, fieldId);
            case 6:
                return onChangeViewModel((FavoritesViewModel) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots the flags and clears them under the lock, so a change that lands during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Locals start as null, 0 or false and keep those values when a section is skipped or its
        // source is null.
        ObservableList viewModelList = null;
        int viewModelItemBRId = 0;
        ObservableList<BaseFavoriteResponse> viewModelSelectItems = null;
        int viewModelSelectItemsSize = 0;
        boolean viewModelSelectItemsIsEmpty = false;
        boolean isBatchDeleteEnabled = false;
        Spanned viewModelSelectedCountLabelViewModelSelectItemsSize = null;
        boolean viewModelIsFilterShow = false;
        int viewModelIsFilterShowVisibility = 0;
        ObservableField<Boolean> viewModelIsEditMode = null;
        Boolean viewModelIsEditModeGet = null;
        boolean viewModelIsEditModeGetSafeUnbox = false;
        int viewModelIsEditModeGone = 0;
        int viewModelIsEditModeVisible = 0;
        ObservableField<Boolean> viewModelIsSelectedAll = null;
        Boolean viewModelIsSelectedAllGet = null;
        boolean viewModelIsSelectedAllGetSafeUnbox = false;
        ObservableField<Integer> viewModelTotal = null;
        Integer viewModelTotalGet = null;
        int viewModelTotalGetSafeUnbox = 0;
        boolean viewModelTotalIsZero = false;
        boolean isEditModeClickable = false;
        String viewModelTotalLabelTotalInt = null;
        int editModeButtonTextColor = 0;
        CommonLoadingState loadingState = mLoadingState;
        CommonLoadingState.State loadingStateGet = null;
        FavoritesViewModel viewModel = mViewModel;

        // Worked mask: after setLoadingState the flags are 0x1, and 0x1 & 0x81 is nonzero, so the
        // state is read; 0x1 & 0xfe is zero, so no view-model property is touched.
        if ((dirtyFlags & 0x81L) != 0) {
            if (loadingState != null) {
                // read loadingState.state
                loadingStateGet = loadingState.getState();
            }
        }
        // 0xfe is the union of all the view-model bits plus 0x80; if none of them is set, the
        // whole view-model block is skipped.
        if ((dirtyFlags & 0xfeL) != 0) {
            if ((dirtyFlags & 0xc2L) != 0) {
                if (viewModel != null) {
                    // read viewModel.itemBRId
                    viewModelItemBRId = viewModel.itemBRId;
                    // read viewModel.list
                    viewModelList = viewModel.list;
                }
                // Re-registers slot 1 on the current list, or clears it when the view model is
                // null, so a replaced list instance is observed in place of the old one.
                updateRegistration(1, viewModelList);
            }
            if ((dirtyFlags & 0xc4L) != 0) {
                if (viewModel != null) {
                    // read viewModel.selectItems
                    viewModelSelectItems = viewModel.selectItems;
                }
                // Slot 2 follows the current selectItems list; the size read below feeds both the
                // count label and the delete button's enabled state.
                updateRegistration(2, viewModelSelectItems);

                if (viewModelSelectItems != null) {
                    // read viewModel.selectItems.size()
                    viewModelSelectItemsSize = viewModelSelectItems.size();
                }

                // read viewModel.selectItems.size() == 0
                viewModelSelectItemsIsEmpty = (viewModelSelectItemsSize) == (0);
                if ((dirtyFlags & 0xc4L) != 0) {
                    if (viewModelSelectItemsIsEmpty) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }

                // selectedCountLabel receives the size even when it is 0; with a null view model
                // the label text stays null.
                if (viewModel != null) {
                    // read viewModel.selectedCountLabel(viewModel.selectItems.size())
                    viewModelSelectedCountLabelViewModelSelectItemsSize = viewModel.selectedCountLabel(viewModelSelectItemsSize);
                }

                // read viewModel.selectItems.size() == 0 ? false : true
                isBatchDeleteEnabled = (viewModelSelectItemsIsEmpty) ? (false) : (true);
            }
            // isShowFilter is a method call, not an observable, so it is re-read only when the
            // view model reference changes or on a full invalidation (mask 0xc0).
            if ((dirtyFlags & 0xc0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isShowFilter
                    viewModelIsFilterShow = viewModel.isShowFilter();
                }
                if ((dirtyFlags & 0xc0L) != 0) {
                    if (viewModelIsFilterShow) {
                        dirtyFlags |= 0x80000L;
                    } else {
                        dirtyFlags |= 0x40000L;
                    }
                }

                // read viewModel.isShowFilter ? View.VISIBLE : View.GONE
                viewModelIsFilterShowVisibility = (viewModelIsFilterShow) ? (View.VISIBLE) : (View.GONE);
            }
            if ((dirtyFlags & 0xc8L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isEditMode
                    viewModelIsEditMode = viewModel.isEditMode;
                }
                updateRegistration(3, viewModelIsEditMode);

                // Example: an isEditMode holding null unboxes to false, which leaves the edit
                // button VISIBLE and the complete button and bottom bar GONE; true flips all
                // three.
                if (viewModelIsEditMode != null) {
                    // read viewModel.isEditMode.get()
                    viewModelIsEditModeGet = viewModelIsEditMode.get();
                }

                // read viewModel.isEditMode.get()
                viewModelIsEditModeGetSafeUnbox = DynamicUtil.safeUnbox(viewModelIsEditModeGet);
                if ((dirtyFlags & 0xc8L) != 0) {
                    if (viewModelIsEditModeGetSafeUnbox) {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x200000L;
                    } else {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x100000L;
                    }
                }

                // read viewModel.isEditMode.get() ? View.GONE : View.VISIBLE
                viewModelIsEditModeGone = (viewModelIsEditModeGetSafeUnbox) ? (View.GONE) : (View.VISIBLE);
                // read viewModel.isEditMode.get() ? View.VISIBLE : View.GONE
                viewModelIsEditModeVisible = (viewModelIsEditModeGetSafeUnbox) ? (View.VISIBLE) : (View.GONE);
            }
            // Only the select-all icon depends on isSelectedAll; the unboxed value is used
            // directly in the image binding further down.
            if ((dirtyFlags & 0xd0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.isSelectedAll
                    viewModelIsSelectedAll = viewModel.isSelectedAll;
                }
                updateRegistration(4, viewModelIsSelectedAll);

                if (viewModelIsSelectedAll != null) {
                    // read viewModel.isSelectedAll.get()
                    viewModelIsSelectedAllGet = viewModelIsSelectedAll.get();
                }

                // read viewModel.isSelectedAll.get()
                viewModelIsSelectedAllGetSafeUnbox = DynamicUtil.safeUnbox(viewModelIsSelectedAllGet);
                if ((dirtyFlags & 0xd0L) != 0) {
                    if (viewModelIsSelectedAllGetSafeUnbox) {
                        dirtyFlags |= 0x2000L;
                    } else {
                        dirtyFlags |= 0x1000L;
                    }
                }
            }
            // Worked example: total changing from 3 to 0 sets flag 0x20, and 0x20 & 0xe0 is
            // nonzero, so the total is re-read. total == 0 then makes the edit button unclickable
            // and picks slp_sdk_normal_text. A null Integer unboxes to 0 and behaves the same way.
            if ((dirtyFlags & 0xe0L) != 0) {
                if (viewModel != null) {
                    // read viewModel.total
                    viewModelTotal = viewModel.total;
                }
                updateRegistration(5, viewModelTotal);

                if (viewModelTotal != null) {
                    // read viewModel.total.get()
                    viewModelTotalGet = viewModelTotal.get();
                }

                // read viewModel.total.get()
                viewModelTotalGetSafeUnbox = DynamicUtil.safeUnbox(viewModelTotalGet);

                // read viewModel.total.get() == 0
                viewModelTotalIsZero = (viewModelTotalGetSafeUnbox) == (0);
                if ((dirtyFlags & 0xe0L) != 0) {
                    if (viewModelTotalIsZero) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x20000L;
                    } else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x10000L;
                    }
                }

                // totalLabel receives the unboxed total, so a null total is labelled as 0.
                if (viewModel != null) {
                    // read viewModel.totalLabel(viewModel.total.get())
                    viewModelTotalLabelTotalInt = viewModel.totalLabel(viewModelTotalGetSafeUnbox);
                }

                // read viewModel.total.get() == 0 ? false : true
                isEditModeClickable = (viewModelTotalIsZero) ? (false) : (true);

                // read viewModel.total.get() == 0 ? @color/slp_sdk_normal_text : @color/slp_def_text
                editModeButtonTextColor = ((viewModelTotalIsZero) ? (getColorFromResource(editModeButton, R.color.slp_sdk_normal_text)) : (getColorFromResource(editModeButton, R.color.slp_def_text)));
            }
        }
        // batch bindings
        if ((dirtyFlags & 0xe0L) != 0) {
            // Each write block uses the same mask as the read block that computed its values, so
            // views are written only with values read in this pass.
            TextViewBindingAdapter.setText(this.totalLabel, viewModelTotalLabelTotalInt);
            BindingAdapterUtil.setTextColor(this.editModeButton, editModeButtonTextColor);
            // Sets the listener and the clickable flag together, so while the total is 0 the edit
            // button is not clickable.
            ViewBindingAdapter.setOnClick(this.editModeButton, editModeClickListener, isEditModeClickable);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            TextViewBindingAdapter.setText(this.selectedCountLabel, viewModelSelectedCountLabelViewModelSelectItemsSize);
            this.batchDeleteButton.setEnabled(isBatchDeleteEnabled);
        }
        // The click listeners never change, so they are attached only on a full invalidation
        // (0x80), which the constructor's invalidateAll provides.
        if ((dirtyFlags & 0x80L) != 0) {
            this.batchDeleteButton.setOnClickListener(batchDeleteClickListener);
            this.editCompleteButton.setOnClickListener(editCompleteClickListener);
            this.filterButton.setOnClickListener(filterClickListener);
            this.selectAllLayout.setOnClickListener(selectAllClickListener);
        }
        // The edit button and the complete button get opposite visibilities, so exactly one of
        // them shows at a time.
        if ((dirtyFlags & 0xc8L) != 0) {
            this.editModeButton.setVisibility(viewModelIsEditModeGone);
            this.editCompleteButton.setVisibility(viewModelIsEditModeVisible);
            this.editBottomBar.setVisibility(viewModelIsEditModeVisible);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            this.filterButton.setVisibility(viewModelIsFilterShowVisibility);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            // Picks the selected or the normal drawable from the unboxed isSelectedAll; null
            // counts as not selected.
            ImageViewBindingAdapter.setImageDrawable(this.selectAllIcon, viewModelIsSelectedAllGetSafeUnbox ? getDrawableFromResource(this.selectAllIcon, R.drawable.slp_favorite_ic_btn_selected) : getDrawableFromResource(this.selectAllIcon, R.drawable.slp_favorite_ic_btn_select_normal));
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            // Rows use the recycelview_item_slp_favorites_common layout and the itemBRId read from
            // the view model; a null view model passes a null list and id 0.
            BindingAdapterUtil.setRecycleViewData(this.recycleViewExt, viewModelList, R.layout.recycelview_item_slp_favorites_common, viewModelItemBRId, "viewModel");
        }
        if ((dirtyFlags & 0x81L) != 0) {
            // loadingStateGet stays null when no CommonLoadingState is set.
            BindingAdapterUtil.setRefreshLayoutState(this.swipeLayout, loadingStateGet);
        }
        // A stub has a child binding only after it has been inflated with one; that binding is
        // executed in this same pass so it stays in step with this one.
        if (this.searchViewStub.getBinding() != null) {
            executeBindingsOn(this.searchViewStub.getBinding());
        }
        if (this.stateViewStub.getBinding() != null) {
            executeBindingsOn(this.stateViewStub.getBinding());
        }

    }

    // Listener Stub Implementations

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // Each case copies mViewModel into a local so that the null check and the call see the
        // same reference even if setViewModel runs at the same time; a click with no view model
        // does nothing.
        switch (sourceId) {
            case 1: {
                // localize variables for thread safety
                // viewModel
                com.nd.slp.favorites.vm.FavoritesViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source 1 is the edit-mode button, which is attached with clickable false
                    // while the total is 0.
                    viewModel.onClickEditMode();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.nd.slp.favorites.vm.FavoritesViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source 2 is the complete button, which is visible only in edit mode.
                    viewModel.onClickEditComplete();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.nd.slp.favorites.vm.FavoritesViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source 3 is the filter button, which is GONE when isShowFilter is false.
                    viewModel.onFilterClick();
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.nd.slp.favorites.vm.FavoritesViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source 4 comes from the whole selectAllLayout, not just the icon.
                    viewModel.selectAll();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                // viewModel
                com.nd.slp.favorites.vm.FavoritesViewModel viewModel = mViewModel;


                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {


                    // Source 5 is the batch delete button, which is disabled while selectItems is
                    // empty.
                    viewModel.onClickBatchDelete();
                }
                break;
            }
        }
    }

    @NonNull
    public static FragmentSlpFavoritesCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSlpFavoritesCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil, which creates the binding from the layout id;
        // attachToRoot decides whether the view is added to root.
        return (FragmentSlpFavoritesCommonBinding)DataBindingUtil.<FragmentSlpFavoritesCommonBinding>inflate(inflater, R.layout.fragment_slp_favorites_common, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FragmentSlpFavoritesCommonBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSlpFavoritesCommonBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then binds the result directly, so no
        // parent's layout params are applied to the root.
        return bind(inflater.inflate(R.layout.fragment_slp_favorites_common, null, false), bindingComponent);
    }

    @NonNull
    public static FragmentSlpFavoritesCommonBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FragmentSlpFavoritesCommonBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other tag, including null, makes bind throw
        // instead of mapping the wrong view tree.
        if (!"layout/fragment_slp_favorites_common_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentSlpFavoritesCommonBinding(bindingComponent, view);
    }
}
