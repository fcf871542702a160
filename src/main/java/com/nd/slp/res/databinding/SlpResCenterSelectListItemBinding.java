/*
 * Binds one row of a selectable resource list to a ResourceSelectItemModel and shows its cover,
 * title, creator, avatar, rating, play count, badges and selection state in the row's views. It
 * also sends two kinds of click out to an adapter and an item listener. Setters and model property
 * callbacks only set bits in a shared dirty mask and request a rebind. executeBindings later takes
 * a snapshot of that mask, clears it, and refreshes only the views whose bits are set. Bit 0x8000,
 * set by invalidateAll, forces every view update and attaches both click listeners; the listener
 * and adapter are read only when a click arrives.
 */
package com.nd.slp.res.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.RatingBarBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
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
import com.nd.slp.res.SlpResCenterConstant;
import com.nd.slp.res.adapter.ResCenterExtSelectAdapter;
import com.nd.slp.res.listener.ResCenterSelectListItemListener;
import com.nd.slp.res.vm.ResourceSelectItemModel;

/**
 * Implementing the click-callback listener lets both wrapped click listeners funnel into
 * _internalCallbackOnClick, each tagged with its own source id.
 */
public class SlpResCenterSelectListItemBinding extends ViewDataBinding implements OnClickListener.Listener {


    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit mask of pending changes, always read and written under this object's lock; the flag
     * mapping at the end of the class lists what each bit means. It starts with every bit set, but
     * the constructor's invalidateAll replaces it with 0x8000.
     */
    private long mDirtyFlags = -1;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView selectedIcon;
    @NonNull
    private final ImageView masterResIcon;
    @NonNull
    private final ImageView excellentResIcon;
    @NonNull
    private final ImageView recommendResIcon;
    @NonNull
    private final TextView playCountText;
    @NonNull
    private final FrameLayout validatedLayout;
    @NonNull
    private final FrameLayout selectLayout;
    @NonNull
    private final ImageView coverImage;
    @NonNull
    private final ImageView avatarImage;
    @NonNull
    private final TextView creatorNameText;
    @NonNull
    private final LinearLayout ratingBarLayout;
    @NonNull
    public final RatingBar ratingBar;
    @NonNull
    private final TextView weightedPointText;
    @NonNull
    public final TextView textView2;
    /**
     * Read only when a click with source id 2 arrives; changing it marks bit 0x2, which no view
     * update in executeBindings depends on.
     */
    @Nullable
    private ResCenterSelectListItemListener mItemListener;
    @Nullable
    private ResourceSelectItemModel mModel;
    /**
     * Read only when a click with source id 1 arrives; changing it marks bit 0x4, which, like the
     * listener bit, triggers no view update.
     */
    @Nullable
    private ResCenterExtSelectAdapter mAdapter;
    /**
     * Wraps source id 1; it is attached to selectedIcon, so a tap on the icon ends up in the
     * adapter's onImageItemClick.
     */
    @Nullable
    private final View.OnClickListener imageClickListener;
    /**
     * Wraps source id 2; it is attached to selectLayout, so a tap there ends up in the item
     * listener's onItemClick.
     */
    @Nullable
    private final View.OnClickListener itemClickListener;

    public SlpResCenterSelectListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 1 reserves a single observable slot, which setModel uses for the model at
        // local id 0.
        super(bindingComponent, root, 1);
        // Resolves the layout's 15 views into an array; each view's index follows the layout, so
        // the casts below must match it or they fail with ClassCastException.
        Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout)bindings[0];
        // Each view's tag is cleared once the view has been fetched, and setRootTag below ties the
        // root view to this binding.
        this.rootLayout.setTag(null);
        this.selectedIcon = (ImageView)bindings[1];
        this.selectedIcon.setTag(null);
        this.masterResIcon = (ImageView)bindings[10];
        this.masterResIcon.setTag(null);
        this.excellentResIcon = (ImageView)bindings[11];
        this.excellentResIcon.setTag(null);
        this.recommendResIcon = (ImageView)bindings[12];
        this.recommendResIcon.setTag(null);
        this.playCountText = (TextView)bindings[13];
        this.playCountText.setTag(null);
        this.validatedLayout = (FrameLayout)bindings[14];
        this.validatedLayout.setTag(null);
        this.selectLayout = (FrameLayout)bindings[2];
        this.selectLayout.setTag(null);
        this.coverImage = (ImageView)bindings[3];
        this.coverImage.setTag(null);
        this.avatarImage = (ImageView)bindings[5];
        this.avatarImage.setTag(null);
        this.creatorNameText = (TextView)bindings[6];
        this.creatorNameText.setTag(null);
        this.ratingBarLayout = (LinearLayout)bindings[7];
        this.ratingBarLayout.setTag(null);
        this.weightedPointText = (TextView)bindings[9];
        this.weightedPointText.setTag(null);
        this.ratingBar = (RatingBar)bindings[8];
        this.ratingBar.setTag(null);
        this.textView2 = (TextView)bindings[4];
        this.textView2.setTag(null);
        setRootTag(root);
        // listeners
        this.imageClickListener = new OnClickListener(this, 1);
        this.itemClickListener = new OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 32768L;
        }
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
        if (120 == variableId) {
            setItemListener((ResCenterSelectListItemListener) variable);
        }
        else if (139 == variableId) {
            setModel((ResourceSelectItemModel) variable);
        }
        else if (7 == variableId) {
            setAdapter((ResCenterExtSelectAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the listener and marks bit 0x2; since no view depends on that bit, the only effect is
     * that later clicks on selectLayout reach the new listener.
     */
    public void setItemListener(@Nullable ResCenterSelectListItemListener ItemListener) {
        this.mItemListener = ItemListener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }
    @Nullable
    public ResCenterSelectListItemListener getItemListener() {
        return mItemListener;
    }

    public void setModel(@Nullable ResourceSelectItemModel Model) {
        // updateRegistration moves the observation at local id 0 to the new model, so property
        // changes now arrive through onFieldChange for this model.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is in every model-derived mask, so a new model makes the next pass read
            // every property. A null model yields defaults: null title and names, play count "0",
            // weighted point "0.0", badges gone, rating layout invisible, validated layout visible
            // and the unselected icon.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }
    @Nullable
    public ResourceSelectItemModel getModel() {
        return mModel;
    }

    public void setAdapter(@Nullable ResCenterExtSelectAdapter Adapter) {
        // Like setItemListener, this only affects clicks: the adapter is read when selectedIcon is
        // tapped, and bit 0x4 drives no view update.
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public ResCenterExtSelectAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the model, is registered, so any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((ResourceSelectItemModel) object, fieldId);
        }
        return false;
    }
    /**
     * Maps a model property id to its own dirty bit so that only the views using that property
     * refresh. Id 0 means any property may have changed and marks bit 0x1, which refreshes them
     * all. Unknown ids return false. For example, a change to selected (190) sets 0x8, which only
     * the 0x8009 checks in executeBindings match.
     */
    private boolean onChangeModel(ResourceSelectItemModel Model, int fieldId) {
        // any property
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // selected
        else if (fieldId == 190) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // cover
        else if (fieldId == 55) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // title
        else if (fieldId == 243) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // userAvatar
        else if (fieldId == 256) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // creatorRealName
        else if (fieldId == 60) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // ratingBarDisplay
        else if (fieldId == 171) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // weightedPoint
        else if (fieldId == 269) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // masterRes
        else if (fieldId == 136) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // excellentRes
        else if (fieldId == 89) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // recommendRes
        else if (fieldId == 173) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // playCount
        else if (fieldId == 155) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        // validated
        else if (fieldId == 259) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking a snapshot and clearing the mask under the lock means a change that arrives while
        // the views are being updated sets a fresh bit and needs another pass, instead of being
        // lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelPlayCount = 0;
        int modelMasterResSlpResCenterVisibleInvisibleGone = 0;
        ResCenterSelectListItemListener itemListener = mItemListener;
        boolean modelExcellentRes = false;
        String modelCover = null;
        float modelWeightedPoint = 0.0f;
        Drawable modelSelectedSlpResCenterDrawableResource = null;
        int modelRatingBarDisplaySlpResCenterVisibleInvisibleGone = 0;
        String modelWeightedPointJavaLangString = null;
        int modelRecommendResSlpResCenterVisibleInvisibleGone = 0;
        String modelPlayCountJavaLangString = null;
        String modelTitle = null;
        boolean modelRatingBarDisplay = false;
        // The fields are copied into locals once, so the whole pass works on one model reference
        // even if setModel runs meanwhile.
        ResourceSelectItemModel model = mModel;
        boolean modelMasterRes = false;
        String modelCreatorRealName = null;
        boolean modelValidated = false;
        ResCenterExtSelectAdapter adapter = mAdapter;
        int modelValidatedSlpResCenterVisibleInvisibleGone = 0;
        boolean modelRecommendRes = false;
        String modelUserAvatar = null;
        int modelExcellentResSlpResCenterVisibleInvisibleGone = 0;
        boolean modelSelected = false;
        // 0xfff9 covers bit 0x1 and bits 0x8 through 0x8000 and leaves out only the listener and
        // adapter bits. A pass caused only by those two skips every model read.
        if ((dirtyFlags & 0xfff9L) != 0) {
            // Each mask pairs one property bit with 0x1 (model replaced) and 0x8000 (full rebind);
            // for example, 0xa001 = 0x8000 | 0x2000 | 0x1. If only playCount changes, to 42 say,
            // bit 0x2000 matches here and the text becomes "42", while checks such as 0x8201 are
            // skipped.
            if ((dirtyFlags & 0xa001L) != 0) {
                // read model != null ? model.playCount : 0
                modelPlayCount = ((model) != (null)) ? model.getPlayCount() : 0;
                // read String.valueOf(model != null ? model.playCount : 0)
                modelPlayCountJavaLangString = String.valueOf(modelPlayCount);
            }
            if ((dirtyFlags & 0x8801L) != 0) {
                // read model != null ? model.excellentRes : false
                modelExcellentRes = ((model) != (null)) ? model.isExcellentRes() : false;
                if((dirtyFlags & 0x8801L) != 0) {
                    if(modelExcellentRes) {
                            dirtyFlags |= 0x8000000L;
                    }
                    else {
                            dirtyFlags |= 0x4000000L;
                    }
                }
                // read (model != null ? model.excellentRes : false) ? View.VISIBLE : View.GONE
                modelExcellentResSlpResCenterVisibleInvisibleGone = ((modelExcellentRes) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x8011L) != 0) {
                // read model != null ? model.cover : null
                modelCover = ((model) != (null)) ? model.getCover() : null;
            }
            if ((dirtyFlags & 0x8201L) != 0) {
                // read model != null ? model.weightedPoint : 0.0f
                modelWeightedPoint = ((model) != (null)) ? model.getWeightedPoint() : 0.0f;
                // read String.valueOf(model != null ? model.weightedPoint : 0.0f)
                modelWeightedPointJavaLangString = String.valueOf(modelWeightedPoint);
            }
            if ((dirtyFlags & 0x8021L) != 0) {
                // read model != null ? model.title : null
                modelTitle = ((model) != (null)) ? model.getTitle() : null;
            }
            if ((dirtyFlags & 0x8101L) != 0) {
                // read model != null ? model.ratingBarDisplay : false
                modelRatingBarDisplay = ((model) != (null)) ? model.isRatingBarDisplay() : false;
                if((dirtyFlags & 0x8101L) != 0) {
                    if(modelRatingBarDisplay) {
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x100000L;
                    }
                }
                // read (model != null ? model.ratingBarDisplay : false) ? View.VISIBLE : View.INVISIBLE
                modelRatingBarDisplaySlpResCenterVisibleInvisibleGone = ((modelRatingBarDisplay) ? (View.VISIBLE) : (View.INVISIBLE));
            }
            if ((dirtyFlags & 0x8401L) != 0) {
                // read model != null ? model.masterRes : false
                modelMasterRes = ((model) != (null)) ? model.isMasterRes() : false;
                if((dirtyFlags & 0x8401L) != 0) {
                    if(modelMasterRes) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                // read (model != null ? model.masterRes : false) ? View.VISIBLE : View.GONE
                modelMasterResSlpResCenterVisibleInvisibleGone = ((modelMasterRes) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x8081L) != 0) {
                // read model != null ? model.creatorRealName : null
                modelCreatorRealName = ((model) != (null)) ? model.getCreatorRealName() : null;
            }
            if ((dirtyFlags & 0xc001L) != 0) {
                // read model != null ? model.validated : false
                modelValidated = ((model) != (null)) ? model.isValidated() : false;
                if((dirtyFlags & 0xc001L) != 0) {
                    if(modelValidated) {
                            dirtyFlags |= 0x2000000L;
                    }
                    else {
                            dirtyFlags |= 0x1000000L;
                    }
                }
                // read (model != null ? model.validated : false) ? View.GONE : View.VISIBLE
                modelValidatedSlpResCenterVisibleInvisibleGone = ((modelValidated) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x9001L) != 0) {
                // read model != null ? model.recommendRes : false
                modelRecommendRes = ((model) != (null)) ? model.isRecommendRes() : false;
                if((dirtyFlags & 0x9001L) != 0) {
                    if(modelRecommendRes) {
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x400000L;
                    }
                }
                // read (model != null ? model.recommendRes : false) ? View.VISIBLE : View.GONE
                modelRecommendResSlpResCenterVisibleInvisibleGone = ((modelRecommendRes) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x8041L) != 0) {
                // read model != null ? model.userAvatar : null
                modelUserAvatar = ((model) != (null)) ? model.getUserAvatar() : null;
            }
            if ((dirtyFlags & 0x8009L) != 0) {
                // read model != null ? model.selected : false
                modelSelected = ((model) != (null)) ? model.isSelected() : false;
                if((dirtyFlags & 0x8009L) != 0) {
                    if(modelSelected) {
                            dirtyFlags |= 0x80000L;
                    }
                    else {
                            dirtyFlags |= 0x40000L;
                    }
                }
                // read (model != null ? model.selected : false) ? @drawable/slp_res_center_ic_btn_selected : @drawable/slp_res_center_ic_btn_select_normal
                modelSelectedSlpResCenterDrawableResource = ((modelSelected) ? (getDrawableFromResource(selectedIcon, R.drawable.slp_res_center_ic_btn_selected)) : (getDrawableFromResource(selectedIcon, R.drawable.slp_res_center_ic_btn_select_normal)));
            }
        }
        if ((dirtyFlags & 0x8009L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.selectedIcon, modelSelectedSlpResCenterDrawableResource);
        }
        // Click listeners are attached only on a full rebind, since the two listener objects are
        // final. A new adapter or item listener needs no reattachment because each is read at
        // click time.
        if ((dirtyFlags & 0x8000L) != 0) {
            this.selectedIcon.setOnClickListener(imageClickListener);
            this.selectLayout.setOnClickListener(itemClickListener);
        }
        if ((dirtyFlags & 0x8401L) != 0) {
            this.masterResIcon.setVisibility(modelMasterResSlpResCenterVisibleInvisibleGone);
        }
        if ((dirtyFlags & 0x8801L) != 0) {
            this.excellentResIcon.setVisibility(modelExcellentResSlpResCenterVisibleInvisibleGone);
        }
        if ((dirtyFlags & 0x9001L) != 0) {
            this.recommendResIcon.setVisibility(modelRecommendResSlpResCenterVisibleInvisibleGone);
        }
        if ((dirtyFlags & 0xa001L) != 0) {
            // The text shows the play count's decimal string, for example 0 → "0".
            TextViewBindingAdapter.setText(this.playCountText, modelPlayCountJavaLangString);
        }
        if ((dirtyFlags & 0xc001L) != 0) {
            this.validatedLayout.setVisibility(modelValidatedSlpResCenterVisibleInvisibleGone);
        }
        if ((dirtyFlags & 0x8011L) != 0) {
            // loadImage receives the cover string, which is null when the model is null, with
            // SlpResCenterConstant.RES_IC_DEFAULT_VIDEO as its third argument.
            BindingAdapterUtil.loadImage(this.coverImage, modelCover, SlpResCenterConstant.RES_IC_DEFAULT_VIDEO);
        }
        if ((dirtyFlags & 0x8041L) != 0) {
            // The default avatar drawable is fetched again on every pass that reaches this call
            // and is passed along with the avatar string.
            BindingAdapterUtil.loadCircleImage(this.avatarImage, modelUserAvatar, getDrawableFromResource(avatarImage, R.drawable.slp_ic_circle_default_avatar_small));
        }
        if ((dirtyFlags & 0x8081L) != 0) {
            TextViewBindingAdapter.setText(this.creatorNameText, modelCreatorRealName);
        }
        if ((dirtyFlags & 0x8101L) != 0) {
            this.ratingBarLayout.setVisibility(modelRatingBarDisplaySlpResCenterVisibleInvisibleGone);
        }
        if ((dirtyFlags & 0x8201L) != 0) {
            TextViewBindingAdapter.setText(this.weightedPointText, modelWeightedPointJavaLangString);
            // The text and the RatingBar both come from the same weightedPoint read under the
            // 0x8201 check, so within one pass they show the same value.
            RatingBarBindingAdapter.setRating(this.ratingBar, modelWeightedPoint);
        }
        if ((dirtyFlags & 0x8021L) != 0) {
            // Title text is refreshed on a title change (0x20), a model replacement or a full
            // rebind.
            TextViewBindingAdapter.setText(this.textView2, modelTitle);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // itemListener != null
        boolean itemListenerJavaLangObject_null = false;
        // adapter != null
        boolean adapterJavaLangObject_null = false;
        // model
        ResourceSelectItemModel model = mModel;
        // Source id 1 (selectedIcon) goes to the adapter's onImageItemClick and id 2
        // (selectLayout) to the item listener's onItemClick. Each receives the clicked view and
        // the model held at click time, which may be null. A null adapter or listener makes the
        // click do nothing.
        ResCenterExtSelectAdapter adapter = mAdapter;
        // listener
        ResCenterSelectListItemListener itemListener = mItemListener;


        switch(sourceId) {
            case 1: {
                adapterJavaLangObject_null = (adapter) != (null);
                if (adapterJavaLangObject_null) {
                    adapter.onImageItemClick(callbackArg_0, model);
                }
                break;
            }
            case 2: {
                itemListenerJavaLangObject_null = (itemListener) != (null);
                if (itemListenerJavaLangObject_null) {
                    itemListener.onItemClick(callbackArg_0, model);
                }
                break;
            }
        }
    }
    @NonNull
    public static SlpResCenterSelectListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; root and attachToRoot behave as in
        // LayoutInflater.inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpResCenterSelectListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the row layout into the given parent and returns the binding
        // for it.
        return (SlpResCenterSelectListItemBinding)DataBindingUtil.<SlpResCenterSelectListItemBinding>inflate(inflater, R.layout.slp_res_center_select_list_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SlpResCenterSelectListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpResCenterSelectListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the view is not attached anywhere; the result still goes
        // through bind's tag check.
        return bind(inflater.inflate(R.layout.slp_res_center_select_list_item, null, false), bindingComponent);
    }
    @NonNull
    public static SlpResCenterSelectListItemBinding bind(@NonNull View view) {
        // Binds an already inflated view using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpResCenterSelectListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view inflated from this row layout carries this tag. Any other view, including
        // one with a null tag, throws a RuntimeException that names the tag it found.
        if (!"layout/slp_res_center_select_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SlpResCenterSelectListItemBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): itemListener
        flag 2 (0x4L): adapter
        flag 3 (0x8L): model.selected
        flag 4 (0x10L): model.cover
        flag 5 (0x20L): model.title
        flag 6 (0x40L): model.userAvatar
        flag 7 (0x80L): model.creatorRealName
        flag 8 (0x100L): model.ratingBarDisplay
        flag 9 (0x200L): model.weightedPoint
        flag 10 (0x400L): model.masterRes
        flag 11 (0x800L): model.excellentRes
        flag 12 (0x1000L): model.recommendRes
        flag 13 (0x2000L): model.playCount
        flag 14 (0x4000L): model.validated
        flag 15 (0x8000L): null
        flag 16 (0x10000L): IF_TAG_TRUE ? View.VISIBLE : View.GONE
        flag 17 (0x20000L): IF_TAG_TRUE ? View.VISIBLE : View.GONE
        flag 18 (0x40000L): IF_TAG_TRUE ? @drawable/slp_res_center_ic_btn_selected : @drawable/slp_res_center_ic_btn_select_normal
        flag 19 (0x80000L): IF_TAG_TRUE ? @drawable/slp_res_center_ic_btn_selected : @drawable/slp_res_center_ic_btn_select_normal
        flag 20 (0x100000L): IF_TAG_TRUE ? View.VISIBLE : View.INVISIBLE
        flag 21 (0x200000L): IF_TAG_TRUE ? View.VISIBLE : View.INVISIBLE
        flag 22 (0x400000L): IF_TAG_TRUE ? View.VISIBLE : View.GONE
        flag 23 (0x800000L): IF_TAG_TRUE ? View.VISIBLE : View.GONE
        flag 24 (0x1000000L): IF_TAG_TRUE ? View.GONE : View.VISIBLE
        flag 25 (0x2000000L): IF_TAG_TRUE ? View.GONE : View.VISIBLE
        flag 26 (0x4000000L): IF_TAG_TRUE ? View.VISIBLE : View.GONE
        flag 27 (0x8000000L): IF_TAG_TRUE ? View.VISIBLE : View.GONE
      flag mapping end*/
}
