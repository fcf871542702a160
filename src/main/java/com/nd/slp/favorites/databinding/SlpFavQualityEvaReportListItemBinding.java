/*
 * Binds one list row's five views to an observable report-item model and routes taps on them to a
 * list adapter. Setters and model property-change callbacks OR bits into a shared mDirtyFlags word
 * under a lock, then ask for a rebind. executeBindings takes and clears that word and reads only
 * the model getters whose bits are set: isTop, getTitle, isEditMode, isValid and isSelected. It
 * then pushes each result into its view. Click and long-click listeners are attached once and read
 * mModel and mAdapter only at the moment of the event, so swapping the adapter never needs a view
 * refresh.
 */
package com.nd.slp.favorites.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.databinding.generated.callback.OnLongClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nd.app.factory.slp.teacher.R;

/**
 * Acts as the listener for all four view callbacks, which are told apart by the integer source id
 * each one was created with.
 */
public class SlpFavQualityEvaReportListItemBinding extends ViewDataBinding implements OnClickListener.Listener, OnLongClickListener.Listener{

    /**
     * With both tables null, mapBindings collects views only by their binding tags, and this
     * layout has no included layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * The bound views follow the tag indices 0 to 4: 0 is the root, 1 the selection icon, 2 the
     * clickable row body, 3 the title text and 4 the frame shown for invalid items.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.FrameLayout mboundView4;
    /**
     * This is the only observed variable, registered as local field 0, so its property changes
     * arrive through onFieldChange.
     */
    @Nullable
    private com.nd.slp.favorites.vm.FavQualityEvaReportItemViewModel mModel;
    /**
     * The adapter is not observed; it is only read inside the click callbacks, and changing it
     * sets bit 0x2, which no view update tests.
     */
    @Nullable
    private com.nd.slp.favorites.adapter.FavQualityEvaReportListAdapter mAdapter;
    /**
     * Bit 0x1 is a new model and 0x2 a new adapter; 0x4, 0x8, 0x10, 0x20 and 0x40 are the model's
     * selected, edit-mode, top, title and valid properties; 0x80 means refresh everything,
     * including listeners. It starts at -1 so the binding reports pending work before
     * invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;
    /**
     * Each callback's number matches the source id passed to its constructor, and that id is the
     * case label in the dispatch methods below.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback234;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback237;
    @Nullable
    private final android.view.View.OnClickListener mCallback235;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback236;

    public SlpFavQualityEvaReportListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 is the number of observable local fields, matching the single case in
        // onFieldChange.
        super(bindingComponent, root, 1);
        // The array size 5 must cover the highest view tag index, 4; views come back at the index
        // of their tag.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing each tag after mapping leaves the binding tag only on the root, which
        // setRootTag then claims for this binding.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.FrameLayout) bindings[4];
        this.mboundView4.setTag(null);
        setRootTag(root);
        // listeners
        mCallback234 = new OnClickListener(this, 1);
        mCallback237 = new OnLongClickListener(this, 4);
        mCallback235 = new OnClickListener(this, 2);
        mCallback236 = new OnLongClickListener(this, 3);
        // Runs last so the first executeBindings sees bit 0x80 and attaches the listeners built
        // just above.
        invalidateAll();
    }

    /**
     * Overwrites rather than ORs, because 0x80 is part of every mask in executeBindings and
     * already forces every view to update.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    /**
     * This is true from construction until the first executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for any id it does not know, so the caller can tell the variable is not part
     * of this layout; a wrong object type for a known id fails on the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (139 == variableId) {
            setModel((com.nd.slp.favorites.vm.FavQualityEvaReportItemViewModel) variable);
        }
        else if (7 == variableId) {
            setAdapter((com.nd.slp.favorites.adapter.FavQualityEvaReportListAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * updateRegistration moves the property-change listener from the previous model to this one,
     * or drops it for null. Bit 0x1 is in every view mask, so a new model refreshes every view
     * except the listeners.
     */
    public void setModel(@Nullable com.nd.slp.favorites.vm.FavQualityEvaReportItemViewModel Model) {
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }
    @Nullable
    public com.nd.slp.favorites.vm.FavQualityEvaReportItemViewModel getModel() {
        return mModel;
    }

    /**
     * No observer is registered here, since the callbacks read mAdapter fresh on each event.
     */
    public void setAdapter(@Nullable com.nd.slp.favorites.adapter.FavQualityEvaReportListAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public com.nd.slp.favorites.adapter.FavQualityEvaReportListAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Returning true tells the base class the change matters and a rebind should be scheduled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.nd.slp.favorites.vm.FavQualityEvaReportItemViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Field id 0 means the whole object changed and is treated like a new model. Each other id
     * maps to one property bit. For example, 71 sets 0x8, and only the 0x89 branch, edit mode and
     * icon visibility, is then redone. Unknown ids return false and cause no rebind.
     */
    private boolean onChangeModel(com.nd.slp.favorites.vm.FavQualityEvaReportItemViewModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 190) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 71) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 246) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 243) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 258) {
            synchronized (this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are snapshotted and cleared under the lock, so a change that arrives while
            // views are being updated sets fresh bits and schedules another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelIsTop = false;
        android.graphics.drawable.Drawable mboundView2JavaLangObjectNullDrawableR9x1ColorL9x3ColorMboundView2AndroidDrawableDrawableSlpFavoriteItemTopSelectorMboundView2AndroidDrawableDrawableSlpFavoriteItemSelector = null;
        int modelBooleanOnModelIsValidViewVISIBLEViewGONE = 0;
        java.lang.String modelTitle = null;
        com.nd.slp.favorites.vm.FavQualityEvaReportItemViewModel model = mModel;
        int modelBooleanOnModelIsEditModeViewVISIBLEViewGONE = 0;
        boolean modelIsEditMode = false;
        android.graphics.drawable.Drawable mboundView1JavaLangObjectNullDrawableR9x1ColorL9x3ColorMboundView1AndroidDrawableDrawableSlpFavIcBtnSelectedMboundView1AndroidDrawableDrawableSlpFavIcBtnSelectNormal = null;
        boolean modelNotIsValid = false;
        com.nd.slp.favorites.adapter.FavQualityEvaReportListAdapter adapter = mAdapter;
        boolean modelIsSelected = false;
        boolean modelIsValid = false;

        // The mask 0xfd is every bit except the adapter bit 0x2, so an adapter-only change skips
        // reading the model. With a null model every read keeps its default: a non-top background,
        // a null title, a hidden icon, the normal icon drawable and a visible invalid frame,
        // because !false is true.
        if ((dirtyFlags & 0xfdL) != 0) {


                // The mask 0x91 means a new model, a top change or a full refresh; top rows get a
                // different background selector.
                if ((dirtyFlags & 0x91L) != 0) {
                        if (model != null) {
                            // read model.isTop
                            modelIsTop = model.isTop();
                        }
                    if((dirtyFlags & 0x91L) != 0) {
                        if(modelIsTop) {
                                dirtyFlags |= 0x200L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                        }
                    }
                        // read model.isTop ? @drawable/slp_favorite_item_top_selector : @drawable/slp_favorite_item_selector
                        mboundView2JavaLangObjectNullDrawableR9x1ColorL9x3ColorMboundView2AndroidDrawableDrawableSlpFavoriteItemTopSelectorMboundView2AndroidDrawableDrawableSlpFavoriteItemSelector = ((modelIsTop) ? (getDrawableFromResource(mboundView2, R.drawable.slp_favorite_item_top_selector)) : (getDrawableFromResource(mboundView2, R.drawable.slp_favorite_item_selector)));
                }
                if ((dirtyFlags & 0xa1L) != 0) {


                        if (model != null) {
                            // read model.title
                            modelTitle = model.getTitle();
                        }
                }
                // The icon is visible only in edit mode; otherwise GONE removes it from the row's
                // layout.
                if ((dirtyFlags & 0x89L) != 0) {


                        if (model != null) {
                            // read model.isEditMode
                            modelIsEditMode = model.isEditMode();
                        }
                    if((dirtyFlags & 0x89L) != 0) {
                        if(modelIsEditMode) {
                                dirtyFlags |= 0x8000L;
                        }
                        else {
                                dirtyFlags |= 0x4000L;
                        }
                    }
                        // read model.isEditMode ? View.VISIBLE : View.GONE
                        modelBooleanOnModelIsEditModeViewVISIBLEViewGONE = ((modelIsEditMode) ? (View.VISIBLE) : (View.GONE));
                }
                // This logic is inverted: the frame is VISIBLE when isValid is false and GONE when
                // it is true.
                if ((dirtyFlags & 0xc1L) != 0) {


                        if (model != null) {
                            // read model.isValid
                            modelIsValid = model.isValid();
                        }
                        // read !model.isValid
                        modelNotIsValid = !modelIsValid;
                    if((dirtyFlags & 0xc1L) != 0) {
                        if(modelNotIsValid) {
                                dirtyFlags |= 0x800L;
                        }
                        else {
                                dirtyFlags |= 0x400L;
                        }
                    }
                        // read !model.isValid ? View.VISIBLE : View.GONE
                        modelBooleanOnModelIsValidViewVISIBLEViewGONE = ((modelNotIsValid) ? (View.VISIBLE) : (View.GONE));
                }
                // A selected item shows the selected icon drawable, and any other state, including
                // a null model, shows the normal one.
                if ((dirtyFlags & 0x85L) != 0) {


                        if (model != null) {
                            // read model.isSelected
                            modelIsSelected = model.isSelected();
                        }
                    if((dirtyFlags & 0x85L) != 0) {
                        if(modelIsSelected) {
                                dirtyFlags |= 0x2000L;
                        }
                        else {
                                dirtyFlags |= 0x1000L;
                        }
                    }
                        // read model.isSelected ? @drawable/slp_favorite_ic_btn_selected : @drawable/slp_favorite_ic_btn_select_normal
                        mboundView1JavaLangObjectNullDrawableR9x1ColorL9x3ColorMboundView1AndroidDrawableDrawableSlpFavIcBtnSelectedMboundView1AndroidDrawableDrawableSlpFavIcBtnSelectNormal = ((modelIsSelected) ? (getDrawableFromResource(mboundView1, R.drawable.slp_favorite_ic_btn_selected)) : (getDrawableFromResource(mboundView1, R.drawable.slp_favorite_ic_btn_select_normal)));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x85L) != 0) {

            // Views are written only after every value is computed, each guarded by the same mask
            // used to compute it, so an unrelated change leaves that view untouched.
            ImageViewBindingAdapter.setImageDrawable(this.mboundView1, mboundView1JavaLangObjectNullDrawableR9x1ColorL9x3ColorMboundView1AndroidDrawableDrawableSlpFavIcBtnSelectedMboundView1AndroidDrawableDrawableSlpFavIcBtnSelectNormal);
        }
        if ((dirtyFlags & 0x89L) != 0) {

            this.mboundView1.setVisibility(modelBooleanOnModelIsEditModeViewVISIBLEViewGONE);
        }
        // Only a full invalidate sets 0x80, so listeners are attached once, not on every model
        // change.
        if ((dirtyFlags & 0x80L) != 0) {

            this.mboundView1.setOnClickListener(mCallback234);
            this.mboundView2.setOnClickListener(mCallback235);
            this.mboundView2.setOnLongClickListener(mCallback236);
            this.mboundView4.setOnLongClickListener(mCallback237);
        }
        if ((dirtyFlags & 0x91L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, mboundView2JavaLangObjectNullDrawableR9x1ColorL9x3ColorMboundView2AndroidDrawableDrawableSlpFavoriteItemTopSelectorMboundView2AndroidDrawableDrawableSlpFavoriteItemSelector);
        }
        if ((dirtyFlags & 0xa1L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelTitle);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            this.mboundView4.setVisibility(modelBooleanOnModelIsValidViewVISIBLEViewGONE);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Both click paths pass the current model, possibly null, along with the clicked view;
        // with no adapter set, the click is ignored.
        switch(sourceId) {
            case 1: {
                // model
                com.nd.slp.favorites.vm.FavQualityEvaReportItemViewModel model = mModel;
                // adapter
                com.nd.slp.favorites.adapter.FavQualityEvaReportListAdapter adapter = mAdapter;
                // adapter != null
                boolean adapterJavaLangObjectNull = false;



                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {


            		adapter.onClickSelect(callbackArg_0, model);
                }
                break;
            }
            case 2: {
                // model
                com.nd.slp.favorites.vm.FavQualityEvaReportItemViewModel model = mModel;
                // adapter
                com.nd.slp.favorites.adapter.FavQualityEvaReportListAdapter adapter = mAdapter;
                // adapter != null
                boolean adapterJavaLangObjectNull = false;



                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {


            		adapter.onClickItem(callbackArg_0, model);
                }
                break;
            }
        }
    }
    /**
     * With no adapter, both long clicks return false, so the event is not consumed. Otherwise the
     * adapter's return value decides whether it is consumed. Ids 3 and 4 run the same adapter
     * call, on the row body and the invalid frame.
     */
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        boolean result = false;
        switch(sourceId) {
            case 3: {
                // model
                com.nd.slp.favorites.vm.FavQualityEvaReportItemViewModel model = mModel;
                // adapter
                com.nd.slp.favorites.adapter.FavQualityEvaReportListAdapter adapter = mAdapter;
                // adapter != null
                boolean adapterJavaLangObjectNull = false;
                // adapter.onLongClickItem(v, model)
                boolean adapterOnLongClickItemModelV = false;



                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {


                    adapterOnLongClickItemModelV = adapter.onLongClickItem(callbackArg_0, model);
                }
                result = adapterOnLongClickItemModelV;
                break;
            }
            case 4: {
                // model
                com.nd.slp.favorites.vm.FavQualityEvaReportItemViewModel model = mModel;
                // adapter
                com.nd.slp.favorites.adapter.FavQualityEvaReportListAdapter adapter = mAdapter;
                // adapter != null
                boolean adapterJavaLangObjectNull = false;
                // adapter.onLongClickItem(v, model)
                boolean adapterOnLongClickItemModelV = false;



                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {


                    adapterOnLongClickItemModelV = adapter.onLongClickItem(callbackArg_0, model);
                }
                result = adapterOnLongClickItemModelV;
                break;
            }
        }
        return result;
    }

	/**
	 * Uses the process-wide default binding component.
	 */
	@NonNull
    public static SlpFavQualityEvaReportListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates through DataBindingUtil so the binding for the inflated layout is created and
     * returned.
     */
    @NonNull
    public static SlpFavQualityEvaReportListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (SlpFavQualityEvaReportListItemBinding)DataBindingUtil.inflate(inflater, R.layout.slp_fav_quality_eva_report_list_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SlpFavQualityEvaReportListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent, so the root gets no parent layout params, then binds the result
     * directly.
     */
    @NonNull
    public static SlpFavQualityEvaReportListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.slp_fav_quality_eva_report_list_item, null, false), bindingComponent);
    }
    @NonNull
    public static SlpFavQualityEvaReportListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpFavQualityEvaReportListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must still carry the layout tag written at inflation; a view from another
        // layout, or one already bound (its tag is replaced by setRootTag), fails this check.
        Object tag = view.getTag();
        // The tag check is a string equality test, so a null tag also throws.
        if (!"layout/slp_fav_quality_eva_report_list_item_0".equals(tag)) {
            throw new RuntimeException("view tag isn't correct on view:" + tag);
        }
        return new SlpFavQualityEvaReportListItemBinding(bindingComponent, view);
    }
}
