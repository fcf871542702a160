/*
 * Binds one expandable recommendation-detail row. It caches ten views from the inflated layout
 * plus the content container found by id. It fills cover, avatar, title, creator name and play
 * count from the model, and toggles an arrow icon and a nested RecyclerView on the model's display
 * flag. The model is observed in slot 0, and each of its recognised property change ids sets its
 * own bit in mDirtyFlags. executeBindings then reruns only the lookups and view updates whose
 * masks include that bit, the model bit 1 or the full-rebind bit 256. Clicks on the play area and
 * the expand area go through _internalCallbackOnClick to the adapter's play and item handlers.
 */
package com.nd.slp.res.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil;
import com.nd.slp.res.SlpResCenterConstant;
import com.nd.slp.res.adapter.ResRecommendRecordDetailAdapter;
import com.nd.slp.res.vm.ResRecommendRecordDetailItemModel;

public class SlpResItemRecommendRecordDetailBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    static {
        viewsWithIds.put(R.id.content_container, 10);
    }
    @NonNull
    public final LinearLayout contentContainer;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final LinearLayout playContainer;
    @NonNull
    private final ImageView coverImage;
    @NonNull
    private final ImageView avatarImage;
    @NonNull
    private final TextView creatorNameText;
    @NonNull
    private final TextView playCountText;
    @NonNull
    private final LinearLayout expandContainer;
    @NonNull
    private final ImageView arrowImage;
    @NonNull
    public final RecyclerView myRecyclerViewExt;
    @NonNull
    public final TextView titleText;
    @Nullable
    private final android.view.View.OnClickListener expandContainerClickListener;
    @Nullable
    private final android.view.View.OnClickListener playContainerClickListener;
    @Nullable
    private ResRecommendRecordDetailItemModel mModel;
    @Nullable
    private ResRecommendRecordDetailAdapter mAdapter;
    /**
     * Bit 1 means the model was replaced, 2 the adapter, 4 to 128 one each per observed model
     * field, and 256 a full rebind; the -1 start value is replaced by 256 in the constructor.
     */
    private long mDirtyFlags = -1L;

    public SlpResItemRecommendRecordDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Eleven slots: 0 to 9 come from the layout's binding tags and 10 from viewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 11, includes, viewsWithIds);
        // Found by id, so unlike the other views its tag is left as it is.
        this.contentContainer = (LinearLayout) bindings[10];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.playContainer = (LinearLayout) bindings[1];
        this.playContainer.setTag(null);
        this.coverImage = (ImageView) bindings[2];
        this.coverImage.setTag(null);
        this.avatarImage = (ImageView) bindings[4];
        this.avatarImage.setTag(null);
        this.creatorNameText = (TextView) bindings[5];
        this.creatorNameText.setTag(null);
        this.playCountText = (TextView) bindings[6];
        this.playCountText.setTag(null);
        this.expandContainer = (LinearLayout) bindings[7];
        this.expandContainer.setTag(null);
        this.arrowImage = (ImageView) bindings[8];
        this.arrowImage.setTag(null);
        this.myRecyclerViewExt = (RecyclerView) bindings[9];
        this.myRecyclerViewExt.setTag(null);
        this.titleText = (TextView) bindings[3];
        this.titleText.setTag(null);
        this.setRootTag(root);
        // Source ids 1 and 2 let _internalCallbackOnClick tell the play click from the expand
        // click.
        this.expandContainerClickListener = new OnClickListener(this, 2);
        this.playContainerClickListener = new OnClickListener(this, 1);
        this.invalidateAll();

    }

    public void invalidateAll() {
        synchronized (this) {
            // Full rebind: 256 is part of every mask in executeBindings, so every lookup and view
            // update runs, including the one-time listener setup.
            this.mDirtyFlags = 256L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Same ids as the record row: 139 goes to setModel, 7 goes to setAdapter, and anything else
     * returns false.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (139 == variableId) {
            this.setModel((ResRecommendRecordDetailItemModel) variable);
        } else if (7 == variableId) {
            this.setAdapter((ResRecommendRecordDetailAdapter) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setModel(@Nullable ResRecommendRecordDetailItemModel Model) {
        // Re-points observer slot 0 at the new model; bit 1 alone reruns every model-derived view
        // because it is in each per-field mask.
        this.updateRegistration(0, Model);
        this.mModel = Model;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(139);
        super.requestRebind();
    }

    @Nullable
    public ResRecommendRecordDetailItemModel getModel() {
        return this.mModel;
    }

    /**
     * The adapter feeds only the click handler, which reads it at click time, so bit 2 appears in
     * no mask.
     */
    public void setAdapter(@Nullable ResRecommendRecordDetailAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Nullable
    public ResRecommendRecordDetailAdapter getAdapter() {
        return this.mAdapter;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return this.onChangeModel((ResRecommendRecordDetailItemModel) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Each recognised field id sets one bit, which selects one view group in executeBindings: 55
     * sets 4 (cover), 243 sets 8 (title), 256 sets 16 (avatar), 60 sets 32 (creator name), 155
     * sets 64 (play count) and 68 sets 128 (arrow and list visibility). Id 0 sets the model bit,
     * which reruns them all, and unknown ids return false and cause no rebind.
     */
    private boolean onChangeModel(ResRecommendRecordDetailItemModel Model, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else if (fieldId == 55) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }

            return true;
        } else if (fieldId == 243) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else if (fieldId == 256) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
            }

            return true;
        } else if (fieldId == 60) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
            }

            return true;
        } else if (fieldId == 155) {
            synchronized (this) {
                this.mDirtyFlags |= 64L;
            }

            return true;
        } else if (fieldId == 68) {
            synchronized (this) {
                this.mDirtyFlags |= 128L;
            }

            return true;
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized (this) {
            // Snapshot and clear under the lock so that changes arriving during this pass are kept
            // for the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        Drawable arrowDrawable = null;
        String playCountString = null;
        String modelCreatorRealName = null;
        ResRecommendRecordDetailItemModel Model = this.mModel;
        String modelCover = null;
        String modelTitle = null;
        int recyclerVisibility = 0;
        ResRecommendRecordDetailAdapter Adapter = this.mAdapter;
        String modelUserAvatar = null;
        boolean modelDisplay = false;
        int modelPlayCount = 0;
        // 509 is every bit except the adapter bit, so an adapter-only change skips all model
        // reads.
        if ((dirtyFlags & 509L) != 0L) {
            // Mask 321 is bits 256, 64 and 1. A null model leaves the count at 0, so the text
            // shows "0" rather than nothing; a play count of 12 becomes the string "12".
            if ((dirtyFlags & 321L) != 0L) {
                modelPlayCount = 0;
                if (Model != null) {
                    modelPlayCount = Model.getPlayCount();
                }

                playCountString = String.valueOf(modelPlayCount);
            }

            // Each of the next four masks is 257 plus one field bit: 261 adds 4, 265 adds 8, 289
            // adds 32 and 273 adds 16. A null model leaves that value null.
            if ((dirtyFlags & 261L) != 0L) {
                if (Model != null) {
                    modelCover = Model.getCover();
                }
            }

            if ((dirtyFlags & 265L) != 0L) {
                if (Model != null) {
                    modelTitle = Model.getTitle();
                }
            }

            if ((dirtyFlags & 289L) != 0L) {
                if (Model != null) {
                    modelCreatorRealName = Model.getCreatorRealName();
                }
            }

            if ((dirtyFlags & 273L) != 0L) {
                if (Model != null) {
                    modelUserAvatar = Model.getUserAvatar();
                }
            }

            // Mask 385 is bits 256, 128 and 1; a null model counts as not displayed, giving the
            // down arrow and a hidden list.
            if ((dirtyFlags & 385L) != 0L) {
                if (Model != null) {
                    modelDisplay = Model.isDisplay();
                }

                if ((dirtyFlags & 385L) != 0L) {
                    if (modelDisplay) {
                        dirtyFlags |= 1024L;
                        dirtyFlags |= 4096L;
                    } else {
                        dirtyFlags |= 512L;
                        dirtyFlags |= 2048L;
                    }
                }

                // Expanded shows the up arrow and collapsed the down arrow; the drawable is
                // resolved from the arrow view's resources each time the display flag is rebound.
                arrowDrawable = modelDisplay ? getDrawableFromResource(this.arrowImage, R.drawable.slp_res_center_ic_arrow_up) : getDrawableFromResource(this.arrowImage, R.drawable.slp_res_center_ic_arrow_down);
                // VISIBLE when expanded, GONE otherwise
                recyclerVisibility = modelDisplay ? 0 : 8;
            }
        }

        // Listeners are attached only on a full rebind, since they never change afterwards.
        if ((dirtyFlags & 256L) != 0L) {
            this.playContainer.setOnClickListener(playContainerClickListener);
            this.expandContainer.setOnClickListener(expandContainerClickListener);
        }

        if ((dirtyFlags & 261L) != 0L) {
            // Passes the cover URL, possibly null, together with the RES_IC_DEFAULT_VIDEO constant
            // to the shared loader.
            BindingAdapterUtil.loadImage(this.coverImage, modelCover, SlpResCenterConstant.RES_IC_DEFAULT_VIDEO);
        }

        if ((dirtyFlags & 273L) != 0L) {
            // The default avatar drawable is resolved on each avatar rebind and passed alongside
            // the URL, which may be null.
            BindingAdapterUtil.loadCircleImage(this.avatarImage, modelUserAvatar, getDrawableFromResource(this.avatarImage, R.drawable.slp_ic_circle_default_avatar_small));
        }

        if ((dirtyFlags & 289L) != 0L) {
            TextViewBindingAdapter.setText(this.creatorNameText, modelCreatorRealName);
        }

        if ((dirtyFlags & 321L) != 0L) {
            TextViewBindingAdapter.setText(this.playCountText, playCountString);
        }

        // Arrow and list visibility always change together, both driven by the display flag
        // computed above.
        if ((dirtyFlags & 385L) != 0L) {
            ImageViewBindingAdapter.setImageDrawable(this.arrowImage, arrowDrawable);
            this.myRecyclerViewExt.setVisibility(recyclerVisibility);
        }

        if ((dirtyFlags & 265L) != 0L) {
            TextViewBindingAdapter.setText(this.titleText, modelTitle);
        }

    }

    /**
     * Source 1 is the play container and 2 the expand container. Both read the current model and
     * adapter at click time and do nothing when the adapter is null, and any other source id is
     * ignored.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        ResRecommendRecordDetailItemModel Model;
        ResRecommendRecordDetailAdapter Adapter;
        boolean adapterNotNull;
        switch (sourceId) {
            case 1:
                Model = this.mModel;
                Adapter = this.mAdapter;
                adapterNotNull = Adapter != null;
                if (adapterNotNull) {
                    Adapter.onPlayClick(callbackArg_0, Model);
                }
                break;
            case 2:
                Model = this.mModel;
                Adapter = this.mAdapter;
                adapterNotNull = Adapter != null;
                if (adapterNotNull) {
                    Adapter.onItemClick(callbackArg_0, Model);
                }
                break;
        }
    }

    @NonNull
    public static SlpResItemRecommendRecordDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlpResItemRecommendRecordDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (SlpResItemRecommendRecordDetailBinding) DataBindingUtil.inflate(inflater, R.layout.slp_res_item_recommend_record_detail, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SlpResItemRecommendRecordDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlpResItemRecommendRecordDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached and goes through bind, so the tag check applies here too.
        return bind(inflater.inflate(R.layout.slp_res_item_recommend_record_detail, null, false), bindingComponent);
    }

    @NonNull
    public static SlpResItemRecommendRecordDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlpResItemRecommendRecordDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not this layout's marker, reporting the tag it found.
        if (!"layout/slp_res_item_recommend_record_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new SlpResItemRecommendRecordDetailBinding(bindingComponent, view);
        }
    }
}
