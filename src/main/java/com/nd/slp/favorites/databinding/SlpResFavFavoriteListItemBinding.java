/*
 * Binds one favorite-resource list row. It maps the fourteen views of the row layout, copies
 * values from a ResourceFavoriteItemModel into them, and forwards taps and long presses to a
 * FavoriteAdapter. Shared state is a long bit mask of dirty flags guarded by the object's monitor.
 * setModel, setAdapter, invalidateAll and the model's property-change notices (through
 * onFieldChange) set bits and request a rebind. executeBindings later takes and clears the mask
 * and refreshes only the views whose mask overlaps it, while the click callbacks read the current
 * model and adapter when the event happens.
 */
package com.nd.slp.favorites.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.RatingBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.databinding.generated.callback.OnLongClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil;
import com.nd.slp.favorites.SlpResCenterConstant;
import com.nd.slp.favorites.adapter.FavoriteAdapter;
import com.nd.slp.favorites.vm.ResourceFavoriteItemModel;

/**
 * Acts as its own listener target: the four callback objects made in the constructor carry ids 1
 * to 4, and those ids come back as the sourceId in _internalCallbackOnClick or
 * _internalCallbackOnLongClick.
 */
public class SlpResFavFavoriteListItemBinding extends ViewDataBinding implements OnLongClickListener.Listener, OnClickListener.Listener{

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both null, so mapBindings has no include table and no id-only view table to consult; it
        // finds all fourteen views through their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Starts with every bit set, and the constructor's invalidateAll then replaces it with 0x8000
     * alone. 0x1 marks a new or wholly changed model and 0x2 a new adapter. 0x4 through 0x4000
     * each mark one model property reported to onChangeModel, and 0x8000 means refresh every view
     * and attach the listeners.
     */
    private  long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView selectButton;
    @NonNull
    private final ImageView excellentIcon;
    @NonNull
    private final ImageView recommendIcon;
    @NonNull
    private final TextView playCountText;
    @NonNull
    private final FrameLayout validFrame;
    @NonNull
    private final LinearLayout itemLayout;
    @NonNull
    private final ImageView coverImage;
    @NonNull
    private final ImageView avatarImage;
    @NonNull
    private final TextView creatorNameText;
    @NonNull
    private final TextView scoreText;
    @NonNull
    private final ImageView masterIcon;
    /**
     * Only ratingBar and textView2 are public, so callers can reach them directly; the other views
     * are touched only by this binding.
     */
    @NonNull
    public final RatingBar ratingBar;
    @NonNull
    public final TextView textView2;

    /**
     * Registered as observable at local field slot 0 by setModel, and read both in executeBindings
     * and when a callback fires; may be null.
     */
    @Nullable
    private ResourceFavoriteItemModel mModel;

    /**
     * Not observed. Only the callbacks read it, so a new adapter takes effect on the next click
     * without any view refresh.
     */
    @Nullable
    private FavoriteAdapter mAdapter;
    /**
     * Made once in the constructor and attached to views only on a full refresh (bit 0x8000); the
     * id given to each is the case it hits in the callback switches.
     */
    @Nullable
    private final View.OnLongClickListener mCallbackLongClickItem;
    @Nullable
    private final View.OnLongClickListener mCallbackLongClickFrame;
    @Nullable
    private final View.OnClickListener mCallbackSelect;
    @Nullable
    private final View.OnClickListener mCallbackItem;

    public SlpResFavFavoriteListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument is the count of observable local fields; only the model, at slot 0, is
        // observed.
        super(bindingComponent, root, 1);
        // Walks the root's view tree and returns the views indexed by binding tag number. The
        // index order differs from the field order: the title TextView, for example, sits at index
        // 4 and the rating bar at 7.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the binding tag that mapBindings read, once the view has been captured in its
        // field.
        this.rootLayout.setTag(null);
        this.selectButton = (ImageView) bindings[1];
        this.selectButton.setTag(null);
        this.excellentIcon = (ImageView) bindings[10];
        this.excellentIcon.setTag(null);
        this.recommendIcon = (ImageView) bindings[11];
        this.recommendIcon.setTag(null);
        this.playCountText = (TextView) bindings[12];
        this.playCountText.setTag(null);
        this.validFrame = (FrameLayout) bindings[13];
        this.validFrame.setTag(null);
        this.itemLayout = (LinearLayout) bindings[2];
        this.itemLayout.setTag(null);
        this.coverImage = (ImageView) bindings[3];
        this.coverImage.setTag(null);
        this.avatarImage = (ImageView) bindings[5];
        this.avatarImage.setTag(null);
        this.creatorNameText = (TextView) bindings[6];
        this.creatorNameText.setTag(null);
        this.scoreText = (TextView) bindings[8];
        this.scoreText.setTag(null);
        this.masterIcon = (ImageView) bindings[9];
        this.masterIcon.setTag(null);
        this.ratingBar = (RatingBar) bindings[7];
        this.ratingBar.setTag(null);
        this.textView2 = (TextView) bindings[4];
        this.textView2.setTag(null);
        // Links the root view to this binding so the binding can be looked up later from the view.
        setRootTag(root);
        // listeners
        mCallbackLongClickItem = new OnLongClickListener(this, 3);
        mCallbackLongClickFrame = new OnLongClickListener(this, 4);
        mCallbackSelect = new OnClickListener(this, 1);
        mCallbackItem = new OnClickListener(this, 2);
        // Runs last, after every view and callback field is set, so the first pass can fill all
        // views and attach the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Overwrites rather than ORs: 0x8000 is part of every mask executeBindings tests,
                // so it already covers any bit that was pending.
                mDirtyFlags = 0x8000L;
        }
        // Schedules executeBindings instead of running it now, so several changes before the next
        // frame collapse into one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including 0x2 from setAdapter.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Routes the generic variable ids to the typed setters and returns false for any other
            // id, telling the caller the variable is not part of this layout. A value of the wrong
            // type for id 139 or 7 throws ClassCastException at the cast.
            if (139 == variableId) {
                setModel((ResourceFavoriteItemModel) variable);
            }
            else if (7 == variableId) {
                setAdapter((FavoriteAdapter) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setModel(@Nullable ResourceFavoriteItemModel Model) {
        // Moves the observer registration at slot 0 from the old model to the new one, so the new
        // model's property notices reach onFieldChange; it runs before the field is assigned.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // 0x1 is in every view mask, so a new or null model refreshes every bound view. It is
            // not in the listener mask, so the listeners are left as they are.
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the variable with id 139, the one setVariable
        // routes here, has changed.
        notifyPropertyChanged(139);
        super.requestRebind();
    }
    @Nullable
    public ResourceFavoriteItemModel getModel() {
        return mModel;
    }

    public void setAdapter(@Nullable FavoriteAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            // No mask tested in executeBindings holds 0x2, so this rebind repaints nothing. The
            // adapter matters only when a callback fires.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public FavoriteAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the model, is registered. Any other slot returns false, which tells the
        // framework no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((ResourceFavoriteItemModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a property id reported by the model to its own dirty bit and returns true so a rebind
     * is scheduled. Id 0 means the whole model changed and sets 0x1, which every view mask
     * includes. Unknown ids return false and leave the views untouched.
     */
    private boolean onChangeModel(ResourceFavoriteItemModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 190) {
            synchronized(this) {
                    // Example: a notice with id 190 sets 0x4. Of the masks in executeBindings only
                    // 0x8005 holds 0x4, so the next pass recomputes and redraws just the select
                    // button's icon.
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
        else if (fieldId == 55) {
            synchronized(this) {
                    // Example: id 55 sets 0x20, which only mask 0x8021 holds, so only the cover
                    // image is reloaded.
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
        else if (fieldId == 256) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 60) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 269) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 136) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 89) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 173) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 155) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 258) {
            synchronized(this) {
                    // Example: id 258 sets 0x4000, which only mask 0xc001 holds, so only the
                    // visibility of validFrame is recomputed.
                    mDirtyFlags |= 0x4000L;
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
            // Clearing under the lock before any view is touched means a change that arrives
            // during this pass sets fresh bits and causes another pass instead of being lost.
            mDirtyFlags = 0;
        }
        // These defaults stand when the model is null: counts and scores 0, strings null, flags
        // false.
        int modelPlayCount = 0;
        Drawable topBackground = null;
        int modelMasterResViewVISIBLEViewGONE = 0;
        boolean modelExcellentRes = false;
        String modelCover = null;
        float modelWeightedPoint = 0f;
        int modelValidViewVISIBLEViewGONE = 0;
        boolean modelTop = false;
        String scoreTextValue = null;
        int modelRecommendResViewVISIBLEViewGONE = 0;
        String playCountTextValue = null;
        String modelTitle = null;
        boolean modelEditMode = false;
        Drawable selectedIcon = null;
        ResourceFavoriteItemModel model = mModel;
        boolean modelMasterRes = false;
        String modelCreatorRealName = null;
        boolean validModelValid = false;
        FavoriteAdapter adapter = mAdapter;
        boolean modelRecommendRes = false;
        String modelUserAvatar = null;
        int modelExcellentResViewVISIBLEViewGONE = 0;
        int modelEditModeViewVISIBLEViewGONE = 0;
        boolean modelSelected = false;

        if ((dirtyFlags & 0x8011L) != 0) {

                // With a null model, modelTop stays false and the normal selector becomes the
                // background.
                if (model != null) {
                    // read model.top
                    modelTop = model.isTop();
                }
            if((dirtyFlags & 0x8011L) != 0) {
                if(modelTop) {
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x10000L;
                }
            }

                // read model.top ? R.drawable.slp_favorite_item_top_selector : R.drawable.slp_favorite_item_selector
                topBackground = modelTop ? getDrawableFromResource(itemLayout, R.drawable.slp_favorite_item_top_selector) : getDrawableFromResource(itemLayout, R.drawable.slp_favorite_item_selector);
        }
        if ((dirtyFlags & 0x8401L) != 0) {

                if (model != null) {
                    // read model.isMasterRes
                    modelMasterRes = model.isMasterRes();
                }
            if((dirtyFlags & 0x8401L) != 0) {
                if(modelMasterRes) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }

                // read VISIBLE : GONE
                modelMasterResViewVISIBLEViewGONE = modelMasterRes ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x8021L) != 0) {

                if (model != null) {
                    // read model.cover
                    modelCover = model.getCover();
                }
        }
        // The same mask 0x8005 guards setImageDrawable below, so the icon is applied only in a
        // pass that also chose it.
        if ((dirtyFlags & 0x8005L) != 0) {

                if (model != null) {
                    // read model.isSelected
                    modelSelected = model.isSelected();
                }
            if((dirtyFlags & 0x8005L) != 0) {
                if(modelSelected) {
                        dirtyFlags |= 0x2000000L;
                }
                else {
                        dirtyFlags |= 0x1000000L;
                }
            }

                // read model.isSelected ? R.drawable.slp_favorite_ic_btn_selected : R.drawable.slp_fav_ic_btn_select_normal
                selectedIcon = modelSelected ? getDrawableFromResource(selectButton, R.drawable.slp_favorite_ic_btn_selected) : getDrawableFromResource(selectButton, R.drawable.slp_fav_ic_btn_select_normal);
        }
        if ((dirtyFlags & 0x8101L) != 0) {

                if (model != null) {
                    // read model.creatorRealName
                    modelCreatorRealName = model.getCreatorRealName();
                }
        }
        if ((dirtyFlags & 0xc001L) != 0) {

                if (model != null) {
                    // read model.valid
                    validModelValid = model.isValid();
                }

                // read !model.valid
                validModelValid = !validModelValid;
            if((dirtyFlags & 0xc001L) != 0) {
                if(validModelValid) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }

                // read VISIBLE : GONE
                modelValidViewVISIBLEViewGONE = validModelValid ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0xa001L) != 0) {

                if (model != null) {
                    // read model.playCount
                    modelPlayCount = model.getPlayCount();
                }

                // read String.valueOf(model.playCount)
                playCountTextValue = String.valueOf(modelPlayCount);
        }
        if ((dirtyFlags & 0x8009L) != 0) {

                if (model != null) {
                    // read model.editMode
                    modelEditMode = model.isEditMode();
                }
            if((dirtyFlags & 0x8009L) != 0) {
                if(modelEditMode) {
                        dirtyFlags |= 0x20000000L;
                }
                else {
                        dirtyFlags |= 0x10000000L;
                }
            }

                // read VISIBLE : GONE
                modelEditModeViewVISIBLEViewGONE = modelEditMode ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x8041L) != 0) {

                if (model != null) {
                    // read model.title
                    modelTitle = model.getTitle();
                }
        }
        if ((dirtyFlags & 0x8081L) != 0) {

                if (model != null) {
                    // read model.userAvatar
                    modelUserAvatar = model.getUserAvatar();
                }
        }
        if ((dirtyFlags & 0x8201L) != 0) {

                if (model != null) {
                    // read model.weightedPoint
                    modelWeightedPoint = model.getWeightedPoint();
                }

                // read String.valueOf(model.weightedPoint)
                scoreTextValue = String.valueOf(modelWeightedPoint);
        }
        if ((dirtyFlags & 0x9001L) != 0) {

                if (model != null) {
                    // read model.isRecommendRes
                    modelRecommendRes = model.isRecommendRes();
                }
            if((dirtyFlags & 0x9001L) != 0) {
                if(modelRecommendRes) {
                        dirtyFlags |= 0x800000L;
                }
                else {
                        dirtyFlags |= 0x400000L;
                }
            }

                // read VISIBLE : GONE
                modelRecommendResViewVISIBLEViewGONE = modelRecommendRes ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 0x8801L) != 0) {

                if (model != null) {
                    // read model.isExcellentRes
                    modelExcellentRes = model.isExcellentRes();
                }
            if((dirtyFlags & 0x8801L) != 0) {
                if(modelExcellentRes) {
                        dirtyFlags |= 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x4000000L;
                }
            }

                // read VISIBLE : GONE
                modelExcellentResViewVISIBLEViewGONE = modelExcellentRes ? View.VISIBLE : View.GONE;
        }
        // From here, values are pushed to views, each under the same mask that computed it, so a
        // view is written only when its value was read in this pass.
        if ((dirtyFlags & 0x8005L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.selectButton, selectedIcon);
        }
        if ((dirtyFlags & 0x8009L) != 0) {
            this.selectButton.setVisibility(modelEditModeViewVISIBLEViewGONE);
        }
        // Runs only on a full refresh: the callback objects are final, so one attachment after
        // each invalidateAll is enough.
        if ((dirtyFlags & 0x8000L) != 0) {
            this.selectButton.setOnClickListener(mCallbackSelect);
            this.validFrame.setOnLongClickListener(mCallbackLongClickFrame);
            this.itemLayout.setOnClickListener(mCallbackItem);
            this.itemLayout.setOnLongClickListener(mCallbackLongClickItem);
        }
        if ((dirtyFlags & 0x8801L) != 0) {
            this.excellentIcon.setVisibility(modelExcellentResViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x9001L) != 0) {
            this.recommendIcon.setVisibility(modelRecommendResViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xa001L) != 0) {
            TextViewBindingAdapter.setText(this.playCountText, playCountTextValue);
        }
        if ((dirtyFlags & 0xc001L) != 0) {
            this.validFrame.setVisibility(modelValidViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8011L) != 0) {
            ViewBindingAdapter.setBackground(this.itemLayout, topBackground);
        }
        if ((dirtyFlags & 0x8021L) != 0) {
            // Hands the cover URL to the shared image loader, with
            // SlpResCenterConstant.RES_IC_DEFAULT_VIDEO passed as the default argument.
            BindingAdapterUtil.loadImage(this.coverImage, modelCover, SlpResCenterConstant.RES_IC_DEFAULT_VIDEO);
        }
        if ((dirtyFlags & 0x8081L) != 0) {
            // The default round avatar drawable is loaded again on each avatar refresh and passed
            // with the URL to the circular loader.
            BindingAdapterUtil.loadCircleImage(this.avatarImage, modelUserAvatar, getDrawableFromResource(this.avatarImage, R.drawable.slp_ic_circle_default_avatar_small));
        }
        if ((dirtyFlags & 0x8101L) != 0) {
            TextViewBindingAdapter.setText(this.creatorNameText, modelCreatorRealName);
        }
        if ((dirtyFlags & 0x8201L) != 0) {
            // Score text and rating bar share mask 0x8201, so the number and the stars always show
            // the same weightedPoint.
            TextViewBindingAdapter.setText(this.scoreText, scoreTextValue);
            RatingBarBindingAdapter.setRating(this.ratingBar, modelWeightedPoint);
        }
        if ((dirtyFlags & 0x8401L) != 0) {
            this.masterIcon.setVisibility(modelMasterResViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x8041L) != 0) {
            TextViewBindingAdapter.setText(this.textView2, modelTitle);
        }
    }
    // Listener Stub Implementations
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , View callbackArg_0) {
        boolean result = false;
        switch(sourceId) {
            case 3: {
                // Model and adapter are read at event time, not bind time, so the latest setModel
                // and setAdapter values are used; the model passed on may be null.
                ResourceFavoriteItemModel model = mModel;
                FavoriteAdapter adapter = mAdapter;

                boolean adapterNotNull = false;

                adapterNotNull = (adapter) != (null);
                if (adapterNotNull) {
                    result = adapter.onLongClickItem(callbackArg_0, model);
                }
                break;
            }
            case 4: {
                ResourceFavoriteItemModel model = mModel;
                FavoriteAdapter adapter = mAdapter;

                boolean adapterNotNull = false;

                adapterNotNull = (adapter) != (null);
                if (adapterNotNull) {
                    result = adapter.onLongClickItem(callbackArg_0, model);
                }
                break;
            }
        }
        return result;
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                ResourceFavoriteItemModel model = mModel;
                FavoriteAdapter adapter = mAdapter;

                boolean adapterNotNull = false;

                adapterNotNull = (adapter) != (null);
                if (adapterNotNull) {
                    adapter.onClickSelect(callbackArg_0, model);
                }
                break;
            }
            case 2: {
                ResourceFavoriteItemModel model = mModel;
                FavoriteAdapter adapter = mAdapter;

                boolean adapterNotNull = false;

                adapterNotNull = (adapter) != (null);
                if (adapterNotNull) {
                    adapter.onClickItem(callbackArg_0, model);
                }
                break;
            }
        }
    }
    @NonNull
    public static SlpResFavFavoriteListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent that DataBindingUtil holds.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpResFavFavoriteListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the row layout, optionally attaches it to root, and builds this
        // binding for it.
        return (SlpResFavFavoriteListItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.slp_res_fav_favorite_list_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SlpResFavFavoriteListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpResFavFavoriteListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no parent layout params are applied, and then goes through
        // bind and its tag check.
        return bind(inflater.inflate(R.layout.slp_res_fav_favorite_list_item, null, false), bindingComponent);
    }
    @NonNull
    public static SlpResFavFavoriteListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpResFavFavoriteListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag this layout writes. A view from another layout throws here,
        // before any of the casts in the constructor.
        if (!"layout/slp_res_fav_favorite_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // Each call builds a new binding, and its constructor schedules a full refresh.
        return new SlpResFavFavoriteListItemBinding(bindingComponent, view);
    }
}
