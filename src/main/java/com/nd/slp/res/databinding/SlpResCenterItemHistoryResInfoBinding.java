/*
 * Binds one play-history resource row to a ResPlayHistoryItemModel and routes its two clicks.
 * Setters record dirty bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock, reads each model getter once, and writes titles, images, the
 * rating and visibility flags into the mapped views. The model is observed through registration
 * slot 0, so a whole-object change notification marks it dirty again. Clicks arrive through two
 * numbered callbacks: id 1 passes the row tap to the item listener, and id 2 toggles the model's
 * selection.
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
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil;
import com.nd.slp.res.SlpResCenterConstant;
import com.nd.slp.res.adapter.ResourceHistoryAdapter;
import com.nd.slp.res.listener.ResPlayHistoryItemListener;
import com.nd.slp.res.vm.ResPlayHistoryItemModel;

/**
 * Implements OnClickListener.Listener so both click callbacks end up in _internalCallbackOnClick,
 * told apart by their source ids.
 */
public class SlpResCenterItemHistoryResInfoBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageView btnSelect;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    private final RelativeLayout mboundView1;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final ImageView mboundView11;
    @NonNull
    private final ImageView mboundView12;
    @NonNull
    private final ImageView mboundView13;
    @NonNull
    private final RelativeLayout mboundView15;
    @NonNull
    private final ImageView mboundView4;
    @NonNull
    private final LinearLayout mboundView6;
    @NonNull
    private final ImageView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    public final RatingBar ratingBar;
    @NonNull
    public final RelativeLayout resContentLeftLayout;
    @NonNull
    public final TextView textView2;
    @NonNull
    public final TextView tvProgress;
    @Nullable
    private ResourceHistoryAdapter mAdapter;
    @Nullable
    private ResPlayHistoryItemModel mModel;
    @Nullable
    private ResPlayHistoryItemListener mItemListener;
    /**
     * Dirty bits: 0x1 is the model, 0x2 the item listener and 0x8 a full invalidate. The -1 start
     * value is replaced by 0x8 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // item 点击事件
    @Nullable
    private final View.OnClickListener mCallback247;
    // 选中按钮点击事件
    @Nullable
    private final View.OnClickListener mCallback248;

    public SlpResCenterItemHistoryResInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The third argument reserves one observable slot, which setModel fills as slot 0.
        super(bindingComponent, root, 1);
        // Maps the 16 views of the inflated layout by binding index. Each cast below relies on the
        // layout's index-to-type order, e.g. index 3 is the select ImageView and index 14 the
        // progress TextView.
        Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.btnSelect = (ImageView) bindings[3];
        this.btnSelect.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (RelativeLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (ImageView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (ImageView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView15 = (RelativeLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView4 = (ImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (LinearLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.ratingBar = (RatingBar) bindings[9];
        this.ratingBar.setTag(null);
        this.resContentLeftLayout = (RelativeLayout) bindings[2];
        this.resContentLeftLayout.setTag(null);
        this.textView2 = (TextView) bindings[5];
        this.textView2.setTag(null);
        this.tvProgress = (TextView) bindings[14];
        this.tvProgress.setTag(null);
        // Tags the root with this binding so the binding can be found again from the view.
        setRootTag(root);
        // Source ids 1 and 2 come back as sourceId in _internalCallbackOnClick, so a change here
        // needs the same change in its switch.
        this.mCallback247 = new OnClickListener(this, 1);
        this.mCallback248 = new OnClickListener(this, 2);
        // Sets only bit 0x8, so the first executeBindings writes every view and also attaches the
        // select listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. 0x8 alone passes both the 0x9 and the 0x8 checks in
            // executeBindings, so no pending work is lost.
            this.mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // An unknown id returns false so the caller can tell the variable is not part of this
        // layout. A wrong object type for a known id throws ClassCastException at the cast.
        if (120 == variableId) {
            setItemListener((ResPlayHistoryItemListener) variable);
        } else if (139 == variableId) {
            setModel((ResPlayHistoryItemModel) variable);
        } else if (7 == variableId) {
            setAdapter((ResourceHistoryAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Sets bit 0x2, which executeBindings never tests, so swapping the listener touches no view.
     * The row callback reads mItemListener at click time instead.
     */
    public void setItemListener(@Nullable ResPlayHistoryItemListener itemListener) {
        this.mItemListener = itemListener;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }

    @Nullable
    public ResPlayHistoryItemListener getItemListener() {
        return mItemListener;
    }

    public void setModel(@Nullable ResPlayHistoryItemModel model) {
        // Moves observation slot 0 to the new model before storing it, so change notifications
        // from the previous model stop marking this row dirty.
        updateRegistration(0, model);
        this.mModel = model;
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    @Nullable
    public ResPlayHistoryItemModel getModel() {
        return mModel;
    }

    /**
     * Only stores the reference. No dirty bit, property notification or rebind follows, and
     * executeBindings does not read it.
     */
    public void setAdapter(@Nullable ResourceHistoryAdapter adapter) {
        this.mAdapter = adapter;
    }

    @Nullable
    public ResourceHistoryAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered observable; any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onChangeModel((ResPlayHistoryItemModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeModel(ResPlayHistoryItemModel Model, int fieldId) {
        // Only field id 0, the whole-object change, sets bit 0x1 and returns true to request a
        // rebind. A notification for a single property id returns false and leaves the views as
        // they are.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Copies and clears the bits in one locked step. A setter that runs during binding then
        // sets fresh bits and schedules another pass instead of having them wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        boolean modelValid = false;
        ResPlayHistoryItemListener itemListener = mItemListener;
        String modelTitle = null;
        boolean isMaster = false;
        boolean modelShowDelete = false;
        int modelRecommendViewVISIBLE = 0;
        String textViewString = null;
        boolean modelExcellent = false;
        int modelShowDeleteViewVISIBLE = 0;
        String modelCoverString = null;
        ResPlayHistoryItemModel model = mModel;
        String modelCreatorName = null;
        boolean modelSelected = false;
        boolean modelRecommend = false;
        int masterViewVISIBLE = 0;
        int creatorNameViewVISIBLE = 0;
        int modelValidViewGONE = 0;
        boolean clickEnabled = false;
        String userAvatarUrl = null;
        Drawable selectDrawable = null;
        String playProgress = null;
        float weightedPoint = 0;
        int modelExcellentViewVISIBLE = 0;

        // Bit 0x1 or 0x8 recomputes every model-derived value. With a null model all locals keep
        // their defaults: the row click is disabled, the overlay shows, the creator row hides, the
        // normal select icon is used and the score text reads "0.0".
        if ((dirtyFlags & 0x9L) != 0) {
            if (model != null) {
                modelValid = model.isValid();
                modelTitle = model.getTitle();
                isMaster = model.isMaster();
                modelShowDelete = model.isShowDelete();
                modelExcellent = model.isExcellent();
                modelCoverString = model.getCover();
                modelCreatorName = model.getCreatorName();
                modelSelected = model.isSelected();
                modelRecommend = model.isRecommend();
                userAvatarUrl = model.getUserAvatar();
                playProgress = model.getPlayProgress();
                weightedPoint = model.getWeightedPoint();
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (modelValid) {
                    dirtyFlags |= 0x2000L;
                    dirtyFlags |= 0x8000L;
                } else {
                    dirtyFlags |= 0x1000L;
                    dirtyFlags |= 0x4000L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (isMaster) {
                    dirtyFlags |= 0x200L;
                } else {
                    dirtyFlags |= 0x100L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (modelShowDelete) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (modelExcellent) {
                    dirtyFlags |= 0x80000L;
                } else {
                    dirtyFlags |= 0x40000L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (modelSelected) {
                    dirtyFlags |= 0x20000L;
                } else {
                    dirtyFlags |= 0x10000L;
                }
            }
            if ((dirtyFlags & 0x9L) != 0) {
                if (modelRecommend) {
                    dirtyFlags |= 0x20L;
                } else {
                    dirtyFlags |= 0x10L;
                }
            }
            // an invalid resource shows the overlay and disables the item click
            modelValidViewGONE = modelValid ? View.GONE : View.VISIBLE;
            clickEnabled = modelValid;
            masterViewVISIBLE = isMaster ? View.VISIBLE : View.GONE;
            modelShowDeleteViewVISIBLE = modelShowDelete ? View.VISIBLE : View.GONE;
            modelExcellentViewVISIBLE = modelExcellent ? View.VISIBLE : View.GONE;
            // Only a null creator name hides mboundView6; an empty string counts as present and
            // keeps it visible.
            boolean creatorNameNull = modelCreatorName == null;
            // Picks the select icon from the model's selected flag. Both drawables are resolved
            // against btnSelect.
            selectDrawable = modelSelected
                    ? getDrawableFromResource(btnSelect, R.drawable.slp_res_center_ic_btn_selected)
                    : getDrawableFromResource(btnSelect, R.drawable.slp_res_center_ic_btn_select_normal);
            modelRecommendViewVISIBLE = modelRecommend ? View.VISIBLE : View.GONE;
            // The same weightedPoint feeds both the text and the rating bar, e.g. 3.5f becomes the
            // text "3.5" and a rating of 3.5.
            textViewString = String.valueOf(weightedPoint);
            if ((dirtyFlags & 0x9L) != 0) {
                if (creatorNameNull) {
                    dirtyFlags |= 0x800L;
                } else {
                    dirtyFlags |= 0x400L;
                }
            }
            creatorNameViewVISIBLE = creatorNameNull ? View.GONE : View.VISIBLE;
        }

        // All view writes share one check, so any model change rewrites every view, including both
        // image loads.
        if ((dirtyFlags & 0x9L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.btnSelect, selectDrawable);
            // The row listener is applied again on each model bind, together with its clickable
            // state.
            ViewBindingAdapter.setOnClick(this.mboundView1, mCallback247, clickEnabled);
            TextViewBindingAdapter.setText(this.mboundView10, textViewString);
            this.mboundView11.setVisibility(masterViewVISIBLE);
            this.mboundView12.setVisibility(modelExcellentViewVISIBLE);
            this.mboundView13.setVisibility(modelRecommendViewVISIBLE);
            this.mboundView15.setVisibility(modelValidViewGONE);
            BindingAdapterUtil.loadImage(this.mboundView4, modelCoverString, SlpResCenterConstant.RES_IC_DEFAULT_VIDEO);
            this.mboundView6.setVisibility(creatorNameViewVISIBLE);
            BindingAdapterUtil.loadCircleImage(this.mboundView7, userAvatarUrl,
                    getDrawableFromResource(mboundView7, R.drawable.slp_ic_circle_default_avatar_small));
            TextViewBindingAdapter.setText(this.mboundView8, modelCreatorName);
            RatingBarBindingAdapter.setRating(this.ratingBar, weightedPoint);
            // The left layout, which also carries the select toggle listener, is visible only when
            // the model reports isShowDelete.
            this.resContentLeftLayout.setVisibility(modelShowDeleteViewVISIBLE);
            TextViewBindingAdapter.setText(this.textView2, modelTitle);
            TextViewBindingAdapter.setText(this.tvProgress, playProgress);
        }
        // Only bit 0x8, set by invalidateAll, attaches the select listener; model and listener
        // updates leave it in place. It is attached without a clickable flag, so selection works
        // whether or not the resource is valid.
        if ((dirtyFlags & 0x8L) != 0) {
            this.resContentLeftLayout.setOnClickListener(mCallback248);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch (sourceId) {
            case 1: {
                ResPlayHistoryItemModel model = mModel;
                ResPlayHistoryItemListener itemListener = mItemListener;
                // A row tap with no listener set does nothing.
                if (itemListener != null) {
                    itemListener.onItemClick(callbackArg_0, model);
                }
                break;
            }
            case 2: {
                ResPlayHistoryItemModel model = mModel;
                // Toggling changes only the model. The select icon updates only if the model then
                // reports a change with field id 0 through slot 0.
                if (model != null) {
                    model.toggleSelect();
                }
                break;
            }
            default:
                break;
        }
    }

    @NonNull
    public static SlpResCenterItemHistoryResInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlpResCenterItemHistoryResInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // When attachToRoot is false, root only supplies layout parameters and the row is not
        // added to it.
        return DataBindingUtil.<SlpResCenterItemHistoryResInfoBinding>inflate(inflater, R.layout.slp_res_center_item_history_res_info, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SlpResCenterItemHistoryResInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlpResCenterItemHistoryResInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root view gets no layout parameters from a container. It
        // then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.slp_res_center_item_history_res_info, null, false), bindingComponent);
    }

    @NonNull
    public static SlpResCenterItemHistoryResInfoBinding bind(@NonNull View view) {
      return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlpResCenterItemHistoryResInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must equal this layout's tag string. A view whose tag differs, including a
        // null tag, throws a RuntimeException naming the tag it found.
        if (!"layout/slp_res_center_item_history_res_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SlpResCenterItemHistoryResInfoBinding(bindingComponent, view);
    }
}
