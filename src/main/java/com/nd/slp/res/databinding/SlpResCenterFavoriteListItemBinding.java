/*
 * Binds one row of a favorites list to a ResourceFavoriteItemModel and forwards the row's clicks
 * and long clicks to a FavoriteAdapter. Setting the model, or a change to one of its observed
 * properties, ORs a bit into mDirtyFlags and asks for a rebind. executeBindings then takes and
 * clears those bits under the lock, reads from the model only the properties whose bits are set,
 * and writes the results into the row's views. The adapter is kept only for the four listener
 * objects, which read mModel and mAdapter at the moment each event fires. The constructor ends
 * with invalidateAll, so the first pass fills every view and attaches the listeners.
 */
package com.nd.slp.res.databinding;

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
import com.nd.slp.res.SlpResCenterConstant;
import com.nd.slp.res.adapter.FavoriteAdapter;
import com.nd.slp.res.vm.ResourceFavoriteItemModel;

/**
 * Implements both callback listener interfaces so the four listener objects made in the
 * constructor can call back into _internalCallbackOnClick and _internalCallbackOnLongClick with
 * their source id.
 */
public class SlpResCenterFavoriteListItemBinding extends ViewDataBinding implements OnClickListener.Listener, OnLongClickListener.Listener {

    /**
     * Both tables are null, so mapBindings receives neither an included-layout table nor an
     * id-to-index table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bit set of pending updates, laid out as in the flag mapping at the end of the class; every
     * read and write happens inside synchronized(this). The -1L start value is replaced by
     * invalidateAll before the constructor returns.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout layoutRoot;
    @NonNull
    private final ImageView selectImage;
    @NonNull
    private final ImageView excellentImage;
    @NonNull
    private final ImageView recommendImage;
    @NonNull
    private final TextView playCountText;
    @NonNull
    private final FrameLayout validFrame;
    @NonNull
    private final LinearLayout itemLayout;
    @NonNull
    private final ImageView coverImage;
    @NonNull
    private final ImageView masterImage;
    @NonNull
    private final ImageView avatarImage;
    @NonNull
    private final TextView creatorNameText;
    @NonNull
    private final TextView weightedPointText;
    /**
     * Unlike the other views these two are public; the rating bar shows weightedPoint and
     * textView2 shows the title.
     */
    @NonNull
    public final RatingBar ratingBar;
    @NonNull
    public final TextView textView2;
    /**
     * May be null; every model read in executeBindings is guarded, and the defaults are used
     * instead.
     */
    @Nullable
    private ResourceFavoriteItemModel mModel;
    @Nullable
    private FavoriteAdapter mAdapter;
    /**
     * The four listener fields are final and created once in the constructor, so attaching them a
     * single time is enough.
     */
    @Nullable
    private final View.OnClickListener mSelectClickListener;
    @Nullable
    private final View.OnLongClickListener mValidFrameLongClickListener;
    @Nullable
    private final View.OnClickListener mItemClickListener;
    @Nullable
    private final View.OnLongClickListener mItemLongClickListener;

    public SlpResCenterFavoriteListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable slots; slot 0 is the one setModel registers and
        // onFieldChange handles.
        super(bindingComponent, root, 1);
        // Fills a 14-slot array from the root's tagged views, and each index is cast to its view
        // type below, e.g. index 4 is the title TextView and index 7 the RatingBar.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.layoutRoot = (LinearLayout) bindings[0];
        // Each view's tag is cleared once that view has been found, and the same step repeats for
        // every view below.
        this.layoutRoot.setTag(null);
        this.selectImage = (ImageView) bindings[1];
        this.selectImage.setTag(null);
        this.excellentImage = (ImageView) bindings[10];
        this.excellentImage.setTag(null);
        this.recommendImage = (ImageView) bindings[11];
        this.recommendImage.setTag(null);
        this.playCountText = (TextView) bindings[12];
        this.playCountText.setTag(null);
        this.validFrame = (FrameLayout) bindings[13];
        this.validFrame.setTag(null);
        this.itemLayout = (LinearLayout) bindings[2];
        this.itemLayout.setTag(null);
        this.coverImage = (ImageView) bindings[3];
        this.coverImage.setTag(null);
        this.masterImage = (ImageView) bindings[9];
        this.masterImage.setTag(null);
        this.avatarImage = (ImageView) bindings[5];
        this.avatarImage.setTag(null);
        this.creatorNameText = (TextView) bindings[6];
        this.creatorNameText.setTag(null);
        this.weightedPointText = (TextView) bindings[8];
        this.weightedPointText.setTag(null);
        this.ratingBar = (RatingBar) bindings[7];
        this.ratingBar.setTag(null);
        this.textView2 = (TextView) bindings[4];
        this.textView2.setTag(null);
        // Stores this binding on the root view so it can later be found from that view.
        setRootTag(root);
        // listeners
        mSelectClickListener = new OnClickListener(this, 1);
        // The number given to each listener is the source id passed back to this class. Ids 1 and
        // 2 reach _internalCallbackOnClick. Ids 3 (item long click) and 4 (validFrame long click)
        // reach _internalCallbackOnLongClick, and both end at onLongClickItem.
        mValidFrameLongClickListener = new OnLongClickListener(this, 4);
        mItemClickListener = new OnClickListener(this, 2);
        mItemLongClickListener = new OnLongClickListener(this, 3);
        // Sets bit 15, the only bit that makes executeBindings attach the listeners above, and it
        // also matches every property mask, so the first pass fills every view.
        invalidateAll();
    }

    /**
     * Assigns rather than ORs 0x8000. Bit 15 appears in every mask that executeBindings tests, so
     * any view-related bit that this overwrite drops is covered by the full pass. The adapter bit
     * 0x2 is also dropped, but that bit matches none of those masks.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 32768L;
        }
        requestRebind();
    }

    /**
     * True from the moment any bit is set until executeBindings takes the flags and zeroes them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only ids 139 (model) and 7 (adapter), the same ids that setModel and setAdapter
     * announce. Any other id returns false. A value of the wrong type fails at the cast with a
     * ClassCastException, while null passes the cast and clears the variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // model
            if (139 == variableId) {
                setModel((ResourceFavoriteItemModel) variable);
            }
            // adapter
            else if (7 == variableId) {
                setAdapter((FavoriteAdapter) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * updateRegistration runs first so that property changes stop arriving from the old model and
     * start arriving from the new one, through slot 0. Bit 0x1 matches every property mask, so
     * every model-derived view is recomputed on the next pass. Passing null drops the observer,
     * and every view then falls back to the defaults.
     */
    public void setModel(@Nullable ResourceFavoriteItemModel Model) {
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that the variable with id 139 changed, then schedules
        // the pass.
        notifyPropertyChanged(139);
        super.requestRebind();
    }
    @Nullable
    public ResourceFavoriteItemModel getModel() {
        return mModel;
    }

    /**
     * The adapter is not observed, and bit 0x2 matches none of the masks in executeBindings, so
     * the pass this triggers writes nothing. Each callback reads mAdapter when it runs, so the new
     * adapter is used from the next click on.
     */
    public void setAdapter(@Nullable FavoriteAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public FavoriteAdapter getAdapter() {
        return mAdapter;
    }

    /**
     * Only slot 0 exists. A true result tells the base class that a rebind is needed, and false
     * for any other slot leaves the views alone.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((ResourceFavoriteItemModel) object, fieldId);
        }
        return false;
    }
    /**
     * Turns a model property id into one dirty bit. Id 0, a change to the whole object, sets 0x1
     * and so refreshes every model field. Id 155 (playCount) sets 0x2000, which only mask 0xa001
     * matches, so only the play-count text is rewritten. For example, 0x2000 & 0xa001 = 0x2000,
     * which is nonzero.
     */
    private boolean onChangeModel(ResourceFavoriteItemModel Model, int fieldId) {
        // model
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // model.selected
        else if (fieldId == 190) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // model.editMode
        else if (fieldId == 71) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // model.top
        else if (fieldId == 246) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // model.cover
        else if (fieldId == 55) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // model.title
        else if (fieldId == 243) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // model.userAvatar
        else if (fieldId == 256) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // model.creatorRealName
        else if (fieldId == 60) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // model.weightedPoint
        else if (fieldId == 269) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // model.masterRes
        else if (fieldId == 136) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // model.excellentRes
        else if (fieldId == 89) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // model.recommendRes
        else if (fieldId == 173) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // model.playCount
        else if (fieldId == 155) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        // model.valid
        else if (fieldId == 258) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        // Any property id not listed above returns false, so no rebind is requested for it.
        return false;
    }

    /**
     * Runs in two phases. First it computes values only for the blocks whose mask matches the
     * taken flags. Then it writes each value into its view under the same mask, so a view is never
     * set from a local that was left at its default.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and zeroing them in one locked step means a change that arrives
            // during this pass sets a fresh bit for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views get when mModel is null. Play count shows "0", the
        // weighted point shows "0.0" with rating 0, and the excellent, master, recommend and
        // select images are GONE. Because valid stays false, invalidModel becomes true and
        // validFrame is VISIBLE.
        int playCount = 0;
        float weightedPoint = 0;
        String weightedPointModelGetWeightedPointString = null;
        java.lang.String userAvatarModelGetUserAvatar = null;
        int recommendResModelRecommendResViewGONEViewVISIBLE = 0;
        boolean masterResModel = false;
        Drawable selectedModelSelectedSelectImageAndroidDrawableSlpResCenterCIcBtnSelectedSelectImageAndroidDrawableSlpResCenterCIcBtnSelectNormal = null;
        boolean editModeModel = false;
        Drawable topModelTopItemLayoutAndroidDrawableSlpResCenterFavoriteItemTopSelectorItemLayoutAndroidDrawableSlpResCenterFavoriteItemSelector = null;
        java.lang.String creatorRealNameModelGetCreatorRealName = null;
        java.lang.String playCountModelGetPlayCountString = null;
        boolean excellentResModel = false;
        int masterResModelMasterImageVISIBLEMasterImageGONE = 0;
        int excellentResModelExcellentImageVISIBLEExcellentImageGONE = 0;
        java.lang.String titleModelGetTitle = null;
        boolean recommendResModel = false;
        boolean topModel = false;
        boolean selectedModel = false;
        java.lang.String coverModelGetCover = null;
        boolean validModel = false;
        ResourceFavoriteItemModel model = mModel;
        FavoriteAdapter adapter = mAdapter;
        int editModeModelVisibility = 0;
        int invalidModelVisibility = 0;
        boolean invalidModel = false;

        // 0xfffd covers bits 0 to 15 except bit 1. An adapter-only change gives 0x2 & 0xfffd = 0,
        // so no model property is read at all.
        if ((dirtyFlags & 0xfffdL) != 0) {


                // Each block's mask is bit 15, bit 0 and the property's own bit. For example,
                // 0xa001 = 0x8000 | 0x2000 | 0x1, so a full invalidate, a new model or a playCount
                // change each recompute the play count.
                if ((dirtyFlags & 0xa001L) != 0) {

                        if (model != null) {
                            // read model.playCount
                            playCount = model.getPlayCount();
                        }
                        // read String.valueOf(model.playCount)
                        playCountModelGetPlayCountString = String.valueOf(playCount);
                }
                // Mask 0x8801 adds the excellentRes bit 0x800; the boolean becomes VISIBLE or GONE
                // for excellentImage.
                if ((dirtyFlags & 0x8801L) != 0) {

                        if (model != null) {
                            // read model.excellentRes
                            excellentResModel = model.isExcellentRes();
                        }
                    if((dirtyFlags & 0x8801L) != 0) {
                        if(excellentResModel) {
                                dirtyFlags |= 0x8000000L;
                        }
                        else {
                                dirtyFlags |= 0x4000000L;
                        }
                    }
                        // read model.excellentRes ? VISIBLE : GONE
                        excellentResModelExcellentImageVISIBLEExcellentImageGONE = ((excellentResModel) ? (View.VISIBLE) : (View.GONE));
                }
                if ((dirtyFlags & 0x8021L) != 0) {

                        if (model != null) {
                            // read model.cover
                            coverModelGetCover = model.getCover();
                        }
                }
                // The float goes through String.valueOf for the text, e.g. 4.5f gives "4.5" and 4f
                // gives "4.0". The raw float is kept for the rating bar.
                if ((dirtyFlags & 0x8201L) != 0) {

                        if (model != null) {
                            // read model.weightedPoint
                            weightedPoint = model.getWeightedPoint();
                        }
                        // read String.valueOf(model.weightedPoint)
                        weightedPointModelGetWeightedPointString = String.valueOf(weightedPoint);
                }
                // top picks one of two background drawables, looked up against itemLayout each
                // time this block runs.
                if ((dirtyFlags & 0x8011L) != 0) {

                        if (model != null) {
                            // read model.top
                            topModel = model.isTop();
                        }
                    if((dirtyFlags & 0x8011L) != 0) {
                        if(topModel) {
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x10000L;
                        }
                    }
                        // read model.top ? @drawable/slp_res_center_favorite_item_top_selector : @drawable/slp_res_center_favorite_item_selector
                        topModelTopItemLayoutAndroidDrawableSlpResCenterFavoriteItemTopSelectorItemLayoutAndroidDrawableSlpResCenterFavoriteItemSelector = ((topModel) ? (getDrawableFromResource(itemLayout, R.drawable.slp_res_center_favorite_item_top_selector)) : (getDrawableFromResource(itemLayout, R.drawable.slp_res_center_favorite_item_selector)));
                }
                if ((dirtyFlags & 0x8041L) != 0) {

                        if (model != null) {
                            // read model.title
                            titleModelGetTitle = model.getTitle();
                        }
                }
                // editMode controls only whether selectImage is shown; its icon comes from the
                // selected block under a separate mask.
                if ((dirtyFlags & 0x8009L) != 0) {

                        if (model != null) {
                            // read model.editMode
                            editModeModel = model.isEditMode();
                        }
                    if((dirtyFlags & 0x8009L) != 0) {
                        if(editModeModel) {
                                dirtyFlags |= 0x20000000L;
                        }
                        else {
                                dirtyFlags |= 0x10000000L;
                        }
                    }
                        // read model.editMode ? VISIBLE : GONE
                        editModeModelVisibility = ((editModeModel) ? (View.VISIBLE) : (View.GONE));
                }
                // The flag is inverted, so validFrame is shown only for a resource that is not
                // valid: valid true gives GONE, valid false gives VISIBLE.
                if ((dirtyFlags & 0xc001L) != 0) {

                        if (model != null) {
                            // read model.valid
                            validModel = model.isValid();
                        }
                    // read !model.valid
                    invalidModel = !validModel;
                    if((dirtyFlags & 0xc001L) != 0) {
                        if(invalidModel) {
                                dirtyFlags |= 0x200000L;
                        }
                        else {
                                dirtyFlags |= 0x100000L;
                        }
                    }
                        // read !model.valid ? VISIBLE : GONE
                        invalidModelVisibility = ((invalidModel) ? (View.VISIBLE) : (View.GONE));
                }
                if ((dirtyFlags & 0x8401L) != 0) {

                        if (model != null) {
                            // read model.masterRes
                            masterResModel = model.isMasterRes();
                        }
                    if((dirtyFlags & 0x8401L) != 0) {
                        if(masterResModel) {
                                dirtyFlags |= 0x80000L;
                        }
                        else {
                                dirtyFlags |= 0x40000L;
                        }
                    }
                        // read model.masterRes ? VISIBLE : GONE
                        masterResModelMasterImageVISIBLEMasterImageGONE = ((masterResModel) ? (View.VISIBLE) : (View.GONE));
                }
                if ((dirtyFlags & 0x8101L) != 0) {

                        if (model != null) {
                            // read model.creatorRealName
                            creatorRealNameModelGetCreatorRealName = model.getCreatorRealName();
                        }
                }
                // recommendRes shows or hides recommendImage through mask 0x9001.
                if ((dirtyFlags & 0x9001L) != 0) {

                        if (model != null) {
                            // read model.recommendRes
                            recommendResModel = model.isRecommendRes();
                        }
                    if((dirtyFlags & 0x9001L) != 0) {
                        if(recommendResModel) {
                                dirtyFlags |= 0x2000000L;
                        }
                        else {
                                dirtyFlags |= 0x1000000L;
                        }
                    }
                        // read model.recommendRes ? VISIBLE : GONE
                        recommendResModelRecommendResViewGONEViewVISIBLE = ((recommendResModel) ? (View.VISIBLE) : (View.GONE));
                }
                if ((dirtyFlags & 0x8081L) != 0) {

                        if (model != null) {
                            // read model.userAvatar
                            userAvatarModelGetUserAvatar = model.getUserAvatar();
                        }
                }
                // selected chooses between the selected and normal button drawables, looked up
                // against selectImage.
                if ((dirtyFlags & 0x8005L) != 0) {

                        if (model != null) {
                            // read model.selected
                            selectedModel = model.isSelected();
                        }
                    if((dirtyFlags & 0x8005L) != 0) {
                        if(selectedModel) {
                                dirtyFlags |= 0x800000L;
                        }
                        else {
                                dirtyFlags |= 0x400000L;
                        }
                    }
                        // read model.selected ? @drawable/slp_res_center_ic_btn_selected : @drawable/slp_res_center_ic_btn_select_normal
                        selectedModelSelectedSelectImageAndroidDrawableSlpResCenterCIcBtnSelectedSelectImageAndroidDrawableSlpResCenterCIcBtnSelectNormal = ((selectedModel) ? (getDrawableFromResource(selectImage, R.drawable.slp_res_center_ic_btn_selected)) : (getDrawableFromResource(selectImage, R.drawable.slp_res_center_ic_btn_select_normal)));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x8005L) != 0) {

            // Icon (0x8005) and visibility (0x8009) are written under separate masks, so toggling
            // selection does not touch visibility and the reverse.
            ImageViewBindingAdapter.setImageDrawable(this.selectImage, selectedModelSelectedSelectImageAndroidDrawableSlpResCenterCIcBtnSelectedSelectImageAndroidDrawableSlpResCenterCIcBtnSelectNormal);
        }
        if ((dirtyFlags & 0x8009L) != 0) {

            this.selectImage.setVisibility(editModeModelVisibility);
        }
        // Only bit 15 reaches this block, so the listeners are attached on an invalidateAll pass
        // and not when just the model or the adapter changes.
        if ((dirtyFlags & 0x8000L) != 0) {

            this.selectImage.setOnClickListener(mSelectClickListener);
            // The long-press listeners on validFrame and itemLayout both lead to onLongClickItem,
            // so either area acts as a long press on the item.
            this.validFrame.setOnLongClickListener(mValidFrameLongClickListener);
            this.itemLayout.setOnClickListener(mItemClickListener);
            this.itemLayout.setOnLongClickListener(mItemLongClickListener);
        }
        if ((dirtyFlags & 0x8801L) != 0) {

            this.excellentImage.setVisibility(excellentResModelExcellentImageVISIBLEExcellentImageGONE);
        }
        if ((dirtyFlags & 0x9001L) != 0) {

            this.recommendImage.setVisibility(recommendResModelRecommendResViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0xa001L) != 0) {

            TextViewBindingAdapter.setText(this.playCountText, playCountModelGetPlayCountString);
        }
        // The inverted valid flag computed above controls validFrame.
        if ((dirtyFlags & 0xc001L) != 0) {

            this.validFrame.setVisibility(invalidModelVisibility);
        }
        if ((dirtyFlags & 0x8011L) != 0) {

            ViewBindingAdapter.setBackground(this.itemLayout, topModelTopItemLayoutAndroidDrawableSlpResCenterFavoriteItemTopSelectorItemLayoutAndroidDrawableSlpResCenterFavoriteItemSelector);
        }
        if ((dirtyFlags & 0x8021L) != 0) {

            // Loads the cover URL into coverImage through BindingAdapterUtil, passing
            // SlpResCenterConstant.RES_IC_DEFAULT_VIDEO as the third argument; the URL is null
            // when there is no model.
            BindingAdapterUtil.loadImage(this.coverImage, coverModelGetCover, SlpResCenterConstant.RES_IC_DEFAULT_VIDEO);
        }
        if ((dirtyFlags & 0x8081L) != 0) {

            // The default avatar drawable is looked up on every pass that reaches this block,
            // whether or not a URL is present.
            BindingAdapterUtil.loadCircleImage(this.avatarImage, userAvatarModelGetUserAvatar, getDrawableFromResource(avatarImage, R.drawable.slp_ic_circle_default_avatar_small));
        }
        if ((dirtyFlags & 0x8101L) != 0) {

            TextViewBindingAdapter.setText(this.creatorNameText, creatorRealNameModelGetCreatorRealName);
        }
        if ((dirtyFlags & 0x8201L) != 0) {

            TextViewBindingAdapter.setText(this.weightedPointText, weightedPointModelGetWeightedPointString);
            // The same float drives both the text and the stars, so the two always match after a
            // pass.
            RatingBarBindingAdapter.setRating(this.ratingBar, weightedPoint);
        }
        if ((dirtyFlags & 0x8401L) != 0) {

            this.masterImage.setVisibility(masterResModelMasterImageVISIBLEMasterImageGONE);
        }
        // The title goes to textView2 only under mask 0x8041.
        if ((dirtyFlags & 0x8041L) != 0) {

            TextViewBindingAdapter.setText(this.textView2, titleModelGetTitle);
        }
    }
    /**
     * Source 1 (selectImage) calls onClickSelect, and source 2 (itemLayout) calls onClickItem.
     * Both fields are read at click time, and with no adapter the click does nothing. The model
     * passed on may be null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // model
                ResourceFavoriteItemModel model = mModel;
                // adapter != null
                boolean adapterJavaLangObjectNull = false;
                // adapter
                FavoriteAdapter adapter = mAdapter;



                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {



                    // Hands over the clicked view and the current model, not a copy held by the
                    // listener.
                    adapter.onClickSelect(callbackArg_0, model);
                }
                break;
            }
            case 2: {
                // model
                ResourceFavoriteItemModel model = mModel;
                // adapter != null
                boolean adapterJavaLangObjectNull = false;
                // adapter
                FavoriteAdapter adapter = mAdapter;



                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {



                    adapter.onClickItem(callbackArg_0, model);
                }
                break;
            }
        }
    }
    /**
     * Sources 3 and 4 both call onLongClickItem and return its result to the view, where true
     * marks the long press as handled. A null adapter, or any other source id, returns false.
     */
    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 3: {
                // handlerResult
                boolean handlerResult = false;
                // model
                ResourceFavoriteItemModel model = mModel;
                // adapter != null
                boolean adapterJavaLangObjectNull = false;
                // adapter
                FavoriteAdapter adapter = mAdapter;



                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {



                    handlerResult = adapter.onLongClickItem(callbackArg_0, model);
                }
                return handlerResult;
            }
            case 4: {
                // handlerResult
                boolean handlerResult = false;
                // model
                ResourceFavoriteItemModel model = mModel;
                // adapter != null
                boolean adapterJavaLangObjectNull = false;
                // adapter
                FavoriteAdapter adapter = mAdapter;



                adapterJavaLangObjectNull = (adapter) != (null);
                if (adapterJavaLangObjectNull) {



                    handlerResult = adapter.onLongClickItem(callbackArg_0, model);
                }
                return handlerResult;
            }
        }
        return false;
    }
    /**
     * With a parent, inflation goes through DataBindingUtil with this row's layout id and the
     * default component.
     */
    @NonNull
    public static SlpResCenterFavoriteListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpResCenterFavoriteListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (SlpResCenterFavoriteListItemBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.slp_res_center_favorite_list_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SlpResCenterFavoriteListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpResCenterFavoriteListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and attachToRoot false, so the root gets no layout params from a
        // parent, and then checks and binds the result.
        return bind(inflater.inflate(R.layout.slp_res_center_favorite_list_item, null, false), bindingComponent);
    }
    /**
     * Uses the default component for a view that is already inflated.
     */
    @NonNull
    public static SlpResCenterFavoriteListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpResCenterFavoriteListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag string is accepted; any other view throws a
        // RuntimeException naming the tag it actually has.
        if (!"layout/slp_res_center_favorite_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // A null bindingComponent is passed through to the constructor as is.
        return new SlpResCenterFavoriteListItemBinding(bindingComponent, view);
    }
/* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): adapter
        flag 2 (0x4L): model.selected
        flag 3 (0x8L): model.editMode
        flag 4 (0x10L): model.top
        flag 5 (0x20L): model.cover
        flag 6 (0x40L): model.title
        flag 7 (0x80L): model.userAvatar
        flag 8 (0x100L): model.creatorRealName
        flag 9 (0x200L): model.weightedPoint
        flag 10 (0x400L): model.masterRes
        flag 11 (0x800L): model.excellentRes
        flag 12 (0x1000L): model.recommendRes
        flag 13 (0x2000L): model.playCount
        flag 14 (0x4000L): model.valid
        flag 15 (0x8000L): null
        flag 16 (0x10000L): model.top ? @drawable/slp_res_center_favorite_item_top_selector : @drawable/slp_res_center_favorite_item_selector
        flag 17 (0x20000L): model.top ? @drawable/slp_res_center_favorite_item_top_selector : @drawable/slp_res_center_favorite_item_selector
        flag 18 (0x40000L): model.masterRes ? VISIBLE : GONE
        flag 19 (0x80000L): model.masterRes ? VISIBLE : GONE
        flag 20 (0x100000L): !model.valid ? VISIBLE : GONE
        flag 21 (0x200000L): !model.valid ? VISIBLE : GONE
        flag 22 (0x400000L): model.selected ? @drawable/slp_res_center_ic_btn_selected : @drawable/slp_res_center_ic_btn_select_normal
        flag 23 (0x800000L): model.selected ? @drawable/slp_res_center_ic_btn_selected : @drawable/slp_res_center_ic_btn_select_normal
        flag 24 (0x1000000L): model.recommendRes ? VISIBLE : GONE
        flag 25 (0x2000000L): model.recommendRes ? VISIBLE : GONE
        flag 26 (0x4000000L): model.excellentRes ? VISIBLE : GONE
        flag 27 (0x8000000L): model.excellentRes ? VISIBLE : GONE
        flag 28 (0x10000000L): model.editMode ? VISIBLE : GONE
        flag 29 (0x20000000L): model.editMode ? VISIBLE : GONE
    flag mapping end*/
}
