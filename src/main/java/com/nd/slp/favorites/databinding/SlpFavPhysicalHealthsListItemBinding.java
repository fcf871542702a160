/*
 * Binds one row of a favorites list to an item view model and a list adapter. The constructor maps
 * nine tagged views, creates the click listeners and marks everything dirty. executeBindings later
 * pushes model values into the views. Work is coordinated through the mDirtyFlags bit mask:
 * setModel, setAdapter, onChangeModel and invalidateAll set bits under the instance lock, and
 * executeBindings reads and clears them. Model property changes arrive through the observer
 * registered in setModel, while clicks flow the other way, from the three callback objects into
 * the adapter along with the current model. Instances come from the static inflate and bind
 * methods, which require this layout's root tag.
 */
package com.nd.slp.favorites.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.databinding.generated.callback.OnLongClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nd.app.factory.slp.teacher.R;

/**
 * Implements both callback listener interfaces so the OnClickListener and OnLongClickListener
 * objects created in the constructor can route each event back here with its numeric source id.
 */
public class SlpFavPhysicalHealthsListItemBinding extends ViewDataBinding implements android.databinding.generated.callback.OnLongClickListener.Listener, android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null, so mapBindings receives no included-layout or id-only view information
     * and maps only the tagged views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Array index 1 is the select icon: its image follows model.selected, it is visible only in
     * edit mode, and its clicks carry source id 1.
     */
    @NonNull
    private final android.widget.ImageView mboundView1;
    /**
     * Array index 2 is the row body. Its background follows model.top, and it carries both the
     * item click (id 2) and the long click (id 3).
     */
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    /**
     * Array index 3 receives the model's image drawable as a background.
     */
    @NonNull
    private final android.widget.ImageView mboundView3;
    /**
     * Array index 7 shows the Spanned score info.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Array index 8 shows the score level text over the level label background.
     */
    @NonNull
    private final android.widget.TextView mboundView8;
    /**
     * Unlike the private views, these three are public. Their array indices are 5, 4 and 6, not
     * declaration order.
     */
    @NonNull
    public final android.widget.TextView tvGrade;
    @NonNull
    public final android.widget.TextView tvTitle;
    @NonNull
    public final android.widget.TextView tvTypeName;
    // variables
    @Nullable
    private com.nd.slp.favorites.vm.FavPhysicalHealthsItemViewModel mModel;
    /**
     * The adapter is not observed; it is read only when a click arrives, so replacing it needs no
     * view refresh.
     */
    @Nullable
    private com.nd.slp.favorites.adapter.FavPhysicalHealthsListAdapter mAdapter;
    // listeners
    private OnLongClickListener mCallback140;
    /**
     * Ids 1 and 2 let _internalCallbackOnClick tell the select icon click from the row click; the
     * long click uses id 3.
     */
    private OnClickListener mCallback138;
    private OnClickListener mCallback139;
    // General
    private long mDirtyFlags = -1;

    public SlpFavPhysicalHealthsListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable local fields; only the model, registered as local
        // field 0 in setModel, is watched.
        super(bindingComponent, root, 1);
        // Nine is the count of tagged views in the layout. Each private view's index matches the
        // number in its field name, and the three public text views take indices 4 to 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's binding tag is cleared once the view has been found; setRootTag then
        // attaches this binding to the root view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.tvGrade = (android.widget.TextView) bindings[5];
        this.tvGrade.setTag(null);
        this.tvTitle = (android.widget.TextView) bindings[4];
        this.tvTitle.setTag(null);
        this.tvTypeName = (android.widget.TextView) bindings[6];
        this.tvTypeName.setTag(null);
        setRootTag(root);
        // listeners
        mCallback140 = new android.databinding.generated.callback.OnLongClickListener(this, 3);
        mCallback138 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback139 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // This must come after the listener fields are assigned, because the first executeBindings
        // pass it schedules attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the mask. Every mask tested in executeBindings includes
                // 0x1000, so this bit alone makes all views and listeners be rewritten.
                mDirtyFlags = 0x1000L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the initial -1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Ids 139 and 7 identify model and adapter. Any other id returns false, telling the caller
        // the variable does not belong to this layout; a value of the wrong type fails the cast
        // with ClassCastException.
        boolean variableSet = true;
            if (139 == variableId) {
                setModel((com.nd.slp.favorites.vm.FavPhysicalHealthsItemViewModel) variable);
            }
            else if (7 == variableId) {
                setAdapter((com.nd.slp.favorites.adapter.FavPhysicalHealthsListAdapter) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setModel(@Nullable com.nd.slp.favorites.vm.FavPhysicalHealthsItemViewModel Model) {
        // Registers the model as observed local field 0, so its property changes arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is part of every model-dependent mask, so a new model, or null, rereads all
            // ten properties.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }
    @Nullable
    public com.nd.slp.favorites.vm.FavPhysicalHealthsItemViewModel getModel() {
        return mModel;
    }

    public void setAdapter(@Nullable com.nd.slp.favorites.adapter.FavPhysicalHealthsListAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // Bit 0x2 lies outside 0x1ffd and every view mask in executeBindings, so setting the
            // adapter changes no view; the callbacks pick up mAdapter on the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public com.nd.slp.favorites.adapter.FavPhysicalHealthsListAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0 exists. Any other id returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.nd.slp.favorites.vm.FavPhysicalHealthsItemViewModel) object, fieldId);
        }
        return false;
    }
    // each model field id marks the dirty bit that executeBindings reads for it
    private boolean onChangeModel(com.nd.slp.favorites.vm.FavPhysicalHealthsItemViewModel Model, int fieldId) {
        // fieldId 0 sets the same 0x1 bit that setModel uses, so every property is reread. Each
        // other id sets one property bit: 190 selected 0x4, 71 editMode 0x8, 246 top 0x10, 116
        // image 0x20, 243 title 0x40, 100 grade 0x80, 91 type name 0x100, 183 score info 0x200,
        // 184 level info 0x400 and 185 level background 0x800.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 190) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 71) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 246) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 116) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 243) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 100) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 91) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 183) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 184) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 185) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // An unlisted field id returns false and requests no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The mask is copied and cleared under the lock. A change that arrives while views are
        // being updated therefore sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.graphics.drawable.Drawable modelSelectedMboundview1AndroidDrawableSlpFavoriteIcBtnSelectedMboundview1AndroidDrawableSlpFavoriteIcBtnSelectNormal = null;
        java.lang.String modelFavTypeName = null;
        boolean modelTop = false;
        boolean modelEditMode = false;
        // Model and adapter are read once into locals. With a null model every getter below is
        // skipped, texts and drawables stay null and all three flags stay false.
        com.nd.slp.favorites.vm.FavPhysicalHealthsItemViewModel model = mModel;
        java.lang.String modelGetScoreLevelInfo = null;
        java.lang.String modelGrade = null;
        android.graphics.drawable.Drawable modelImageDrawbleId = null;
        android.text.Spanned modelGetScoreInfo = null;
        android.graphics.drawable.Drawable modelGetScoreLevelLableBg = null;
        com.nd.slp.favorites.adapter.FavPhysicalHealthsListAdapter adapter = mAdapter;
        android.graphics.drawable.Drawable modelTopMboundview0Mboundview2AndroidDrawableSlpFavoriteItemTopSelectorMboundview0Mboundview2AndroidDrawableSlpFavoriteItemSelector = null;
        boolean modelSelected = false;
        java.lang.String modelTitle = null;
        int modelEditModeViewVISIBLEViewGONE = 0;

        // 0x1ffd covers 0x1 and 0x4 through 0x1000, leaving out only the adapter bit 0x2, so an
        // adapter-only change skips every model read.
        if ((dirtyFlags & 0x1ffdL) != 0) {
            // Mask 0x1401 is the scoreLevelInfo bit 0x400 plus model-replaced 0x1 and
            // invalidate-all 0x1000. A title-only change sets 0x40, which misses this mask, so
            // this getter is not called.
            if ((dirtyFlags & 0x1401L) != 0) {
                    if (model != null) {
                        // read model.scoreLevelInfo
                        modelGetScoreLevelInfo = model.getScoreLevelInfo();
                    }
            }
            if ((dirtyFlags & 0x1801L) != 0) {
                    if (model != null) {
                        // read model.scoreLevelLableBg
                        modelGetScoreLevelLableBg = model.getScoreLevelLableBg();
                    }
            }
            // Top picks the row body background: true gives the top selector drawable, and false,
            // including a null model, gives the normal selector.
            if ((dirtyFlags & 0x1011L) != 0) {
                    if (model != null) {
                        // read model.top
                        modelTop = model.isTop();
                    }
                if((dirtyFlags & 0x1011L) != 0) {
                    if(modelTop) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }


                    // read model.top ? @drawable/slp_favorite_item_top_selector : @drawable/slp_favorite_item_selector
                    modelTopMboundview0Mboundview2AndroidDrawableSlpFavoriteItemTopSelectorMboundview0Mboundview2AndroidDrawableSlpFavoriteItemSelector = ((modelTop) ? (getDrawableFromResource(mboundView2, R.drawable.slp_favorite_item_top_selector)) : (getDrawableFromResource(mboundView2, R.drawable.slp_favorite_item_selector)));
            }
            if ((dirtyFlags & 0x1041L) != 0) {
                    if (model != null) {
                        // read model.title
                        modelTitle = model.getTitle();
                    }
            }
            // Edit mode alone decides whether the select icon is shown. A null model leaves it
            // false, so the icon is hidden.
            if ((dirtyFlags & 0x1009L) != 0) {
                    if (model != null) {
                        // read model.editMode
                        modelEditMode = model.isEditMode();
                    }
                if((dirtyFlags & 0x1009L) != 0) {
                    if(modelEditMode) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read model.editMode ? View.VISIBLE : View.GONE
                    modelEditModeViewVISIBLEViewGONE = ((modelEditMode) ? (0) : (8));
            }
            if ((dirtyFlags & 0x1201L) != 0) {
                    if (model != null) {
                        // read model.scoreInfo
                        modelGetScoreInfo = model.getScoreInfo();
                    }
            }
            if ((dirtyFlags & 0x1021L) != 0) {
                    if (model != null) {
                        // read model.imageDrawbleId
                        modelImageDrawbleId = model.getImageDrawbleId();
                    }
            }
            if ((dirtyFlags & 0x1101L) != 0) {
                    if (model != null) {
                        // read model.favTypeName
                        modelFavTypeName = model.getFavTypeName();
                    }
            }
            if ((dirtyFlags & 0x1081L) != 0) {
                    if (model != null) {
                        // read model.grade
                        modelGrade = model.getGrade();
                    }
            }
            // Selected picks the selected or the normal icon drawable, both resolved through
            // mboundView1.
            if ((dirtyFlags & 0x1005L) != 0) {
                    if (model != null) {
                        // read model.selected
                        modelSelected = model.isSelected();
                    }
                if((dirtyFlags & 0x1005L) != 0) {
                    if(modelSelected) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }


                    // read model.selected ? @drawable/slp_favorite_ic_btn_selected : @drawable/slp_favorite_ic_btn_select_normal
                    modelSelectedMboundview1AndroidDrawableSlpFavoriteIcBtnSelectedMboundview1AndroidDrawableSlpFavoriteIcBtnSelectNormal = ((modelSelected) ? (getDrawableFromResource(mboundView1, R.drawable.slp_favorite_ic_btn_selected)) : (getDrawableFromResource(mboundView1, R.drawable.slp_favorite_ic_btn_select_normal)));
            }
        }
        // Views are written only for bits in the snapshot, using the same masks as the reads
        // above, so each value written here was just read.
        if ((dirtyFlags & 0x1005L) != 0) {

            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, modelSelectedMboundview1AndroidDrawableSlpFavoriteIcBtnSelectedMboundview1AndroidDrawableSlpFavoriteIcBtnSelectNormal);
        }
        if ((dirtyFlags & 0x1009L) != 0) {

            this.mboundView1.setVisibility(modelEditModeViewVISIBLEViewGONE);
        }
        // Listeners are attached only on a full invalidation, which the constructor guarantees
        // once; the callback objects never change afterward.
        if ((dirtyFlags & 0x1000L) != 0) {

            this.mboundView1.setOnClickListener(mCallback138);
            this.mboundView2.setOnClickListener(mCallback139);
            this.mboundView2.setOnLongClickListener(mCallback140);
        }
        if ((dirtyFlags & 0x1011L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView2, modelTopMboundview0Mboundview2AndroidDrawableSlpFavoriteItemTopSelectorMboundview0Mboundview2AndroidDrawableSlpFavoriteItemSelector);
        }
        // Although mboundView3 is an ImageView, the model drawable is set as its background, not
        // its image.
        if ((dirtyFlags & 0x1021L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, modelImageDrawbleId);
        }
        if ((dirtyFlags & 0x1201L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, modelGetScoreInfo);
        }
        if ((dirtyFlags & 0x1401L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, modelGetScoreLevelInfo);
        }
        // mboundView8 takes its text under bit 0x400 and its background under bit 0x800, so either
        // can change without the other.
        if ((dirtyFlags & 0x1801L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView8, modelGetScoreLevelLableBg);
        }
        if ((dirtyFlags & 0x1081L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvGrade, modelGrade);
        }
        if ((dirtyFlags & 0x1041L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, modelTitle);
        }
        if ((dirtyFlags & 0x1101L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvTypeName, modelFavTypeName);
        }
    }
    // callback impls
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.nd.slp.favorites.vm.FavPhysicalHealthsItemViewModel model = mModel;
        // adapter
        com.nd.slp.favorites.adapter.FavPhysicalHealthsListAdapter adapter = mAdapter;
        // adapter != null
        boolean adapterJavaLangObjectNull = false;
        // adapter.onLongClickItem(callbackArg_0, model)
        boolean adapterOnLongClickItemCallbackArg0Model = false;
        // adapter != null
        adapterJavaLangObjectNull = (adapter) != (null);
        // Returns false when no adapter is set, so the long press is reported as not consumed.
        // sourceId is not checked because id 3 is the only long-click source, and the model passed
        // on may be null.
        if (adapterJavaLangObjectNull) {
            adapterOnLongClickItemCallbackArg0Model = adapter.onLongClickItem(callbackArg_0, model);
        }
        return adapterOnLongClickItemCallbackArg0Model;
    }
    /**
     * Dispatches by callback id. Id 1 comes from the select icon and goes to onClickSelect; id 2
     * comes from the row body and goes to onClickItem; any other id does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            case 1: {
                // model
                com.nd.slp.favorites.vm.FavPhysicalHealthsItemViewModel model = mModel;
                // adapter
                com.nd.slp.favorites.adapter.FavPhysicalHealthsListAdapter adapter = mAdapter;
                // adapter != null
                boolean adapterJavaLangObjectNull = false;



                // adapter != null
                adapterJavaLangObjectNull = (adapter) != (null);
                // With no adapter the click is dropped. The model is passed as it stands and may
                // be null.
                if (adapterJavaLangObjectNull) {
                    // adapter.onClickSelect(callbackArg_0, model)
                    adapter.onClickSelect(callbackArg_0, model);
                }
                break;
            }
            case 2: {
                // model
                com.nd.slp.favorites.vm.FavPhysicalHealthsItemViewModel model = mModel;
                // adapter
                com.nd.slp.favorites.adapter.FavPhysicalHealthsListAdapter adapter = mAdapter;
                // adapter != null
                boolean adapterJavaLangObjectNull = false;



                // adapter != null
                adapterJavaLangObjectNull = (adapter) != (null);
                // Same null guard as the select click; the row click is forwarded with the current
                // model.
                if (adapterJavaLangObjectNull) {
                    // adapter.onClickItem(callbackArg_0, model)
                    adapter.onClickItem(callbackArg_0, model);
                }
                break;
            }
        }
    }
    @NonNull
    public static SlpFavPhysicalHealthsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpFavPhysicalHealthsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent given, DataBindingUtil inflates the layout and creates this binding
        // itself.
        return (SlpFavPhysicalHealthsListItemBinding)DataBindingUtil.<SlpFavPhysicalHealthsListItemBinding>inflate(inflater, R.layout.slp_fav_physical_healths_list_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SlpFavPhysicalHealthsListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpFavPhysicalHealthsListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and hands the view to bind, which checks the layout tag.
        return bind(inflater.inflate(R.layout.slp_fav_physical_healths_list_item, null, false), bindingComponent);
    }
    @NonNull
    public static SlpFavPhysicalHealthsListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpFavPhysicalHealthsListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag. A view from another layout fails here,
        // before any view mapping, with its actual tag in the message.
        if (!"layout/slp_fav_physical_healths_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SlpFavPhysicalHealthsListItemBinding(bindingComponent, view);
    }
}
