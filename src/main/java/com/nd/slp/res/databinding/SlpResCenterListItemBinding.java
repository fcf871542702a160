/*
 * Binds one resource list row by pushing a ResourceItemModel's title, cover, creator name and
 * avatar, rating, play count and several boolean badges into the seventeen views of the
 * slp_res_center_list_item layout, and forwards clicks on one container to a
 * ResCenterListItemListener. Setters and model property notifications only set bits in mDirtyFlags
 * and request a rebind. executeBindings later takes and clears those bits under the object lock
 * and refreshes only the views whose bits are set. Bit 0x1 means a new model, 0x2 the listener,
 * 0x4 through 0x8000 one model property each, and 0x10000 a full refresh from invalidateAll.
 */
package com.nd.slp.res.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil;
import com.nd.slp.res.listener.ResCenterListItemListener;
import com.nd.slp.res.vm.ResourceItemModel;

/**
 * Acts as its own click callback target, so clicks from mCallback231 arrive in
 * _internalCallbackOnClick with the source id 1 given at construction.
 */
public class SlpResCenterListItemBinding extends ViewDataBinding implements OnClickListener.Listener{
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    /**
     * Root of the row, binding index 0; its tag is checked in bind before construction.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Binding index 12; its rating is set from model.weightedPoint together with the numeric text
     * in mboundView13.
     */
    @NonNull
    public final android.widget.RatingBar ratingBar;
    /**
     * Binding index 6, showing model.title.
     */
    @NonNull
    public final android.widget.TextView textView2;
    /**
     * Shows model.teacherRecommendTitle, and its visibility follows model.showRecommendTeacher, so
     * two separate dirty bits (0x8 and 0x4) drive it.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Visible when model.teacherRecommend is true, while mboundView3 takes the opposite state, so
     * exactly one of the two is shown.
     */
    @NonNull
    private final android.view.View mboundView2;
    @NonNull
    private final android.view.View mboundView3;
    /**
     * The only view given a click listener, attached once on the full-refresh pass.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.ImageView mboundView5;
    /**
     * Circular avatar image, falling back to the small default avatar drawable.
     */
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.ImageView mboundView9;
    @NonNull
    private final android.widget.ImageView mboundView10;
    /**
     * Rating row container; it becomes INVISIBLE rather than GONE, so its space in the row is
     * kept.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.ImageView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    /**
     * Visible only while model.validated is false.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView16;

    // variables
    @Nullable
    private ResourceItemModel mModel;
    /**
     * Not used during binding; it is read at click time, so replacing it takes effect on the next
     * click without any rebind.
     */
    @Nullable
    private ResCenterListItemListener mItemListener;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback231;

    public SlpResCenterListItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 declares a single observed field slot, slot 0, which setModel fills with the
        // model.
        super(bindingComponent, root, 1);
        // Finds all 17 views of the layout by binding index; the casts below assume the layout
        // keeps these view types at these indices.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared after mapping, leaving the tags free for other use.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.FrameLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView2 = (android.view.View) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.ratingBar = (android.widget.RatingBar) bindings[12];
        this.ratingBar.setTag(null);
        this.textView2 = (android.widget.TextView) bindings[6];
        this.textView2.setTag(null);
        // Links the root view back to this binding.
        setRootTag(root);
        // listeners
        mCallback231 = new OnClickListener(this, 1);
        // Schedules the first full pass, so every view is filled even if no variable is ever set.
        invalidateAll();

    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because the 0x10000 bit is in every test mask in
                // executeBindings and already forces every view to refresh.
                mDirtyFlags = 0x10000L;
        }
        // Only requests a pass; views change when executeBindings runs.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the listener-only bit 0x2, counts as pending even though no
            // view depends on it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 120 selects the item listener and 139 the model; any other id is refused, and the caller
        // sees false.
        if (120 == variableId) {
            // The cast throws ClassCastException if the value has the wrong type; a null value
            // passes and clears the listener.
            setItemListener((ResCenterListItemListener) variable);
        }
        else if (139 == variableId) {
            setModel((ResourceItemModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemListener(@Nullable ResCenterListItemListener ItemListener) {
        this.mItemListener = ItemListener;
        synchronized(this) {
            // Bit 0x2 is absent from every mask tested in executeBindings, so a listener change
            // redraws nothing.
            mDirtyFlags |= 0x2L;
        }
        // Lets observers of this binding learn that the itemListener variable changed.
        notifyPropertyChanged(120);
        super.requestRebind();
    }
    @Nullable
    public ResCenterListItemListener getItemListener() {
        return mItemListener;
    }
    public void setModel(@Nullable ResourceItemModel Model) {
        // Moves the property-change registration from the old model to the new one in slot 0, so
        // later property notifications reach onFieldChange with localFieldId 0.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 is in every model-dependent mask, so a new model, or null, refreshes all
            // model-driven views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }
    @Nullable
    public ResourceItemModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered slot, so every observed change comes through here.
                return onChangeModel((ResourceItemModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(ResourceItemModel Model, int fieldId) {
        // Field id 0 is the all-properties notice and marks the whole model as changed, like
        // setModel does.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 208) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 237) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 236) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 55) {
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
        else if (fieldId == 136) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 89) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 171) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 269) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 173) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 155) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 259) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        // Unknown property ids leave the flags untouched and report no change.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Takes and clears the flags in one locked step, so a change made during this pass sets
        // fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelPlayCount = 0;
        java.lang.String stringValueOfModelWeightedPoint = null;
        boolean modelShowRecommendTeacher = false;
        boolean modelTeacherRecommend = false;
        int modelRatingBarDisplayViewVISIBLEViewINVISIBLE = 0;
        java.lang.String modelUserAvatar = null;
        // Local copy of the listener field.
        com.nd.slp.res.listener.ResCenterListItemListener mItemListener = this.mItemListener;
        float modelWeightedPoint = 0f;
        java.lang.String modelTitle = null;
        boolean modelMasterRes = false;
        boolean modelValidated = false;
        int modelMasterResViewVISIBLEViewGONE = 0;
        boolean modelExcellentRes = false;
        int modelExcellentResViewVISIBLEViewGONE = 0;
        int modelRecommendResViewVISIBLEViewGONE = 0;
        java.lang.String modelTeacherRecommendTitle = null;
        int modelShowRecommendTeacherViewVISIBLEViewGONE = 0;
        boolean modelRatingBarDisplay = false;
        java.lang.String stringValueOfModelPlayCount = null;
        // Reads the field once, so a setModel call during the pass cannot mix two models in one
        // pass.
        com.nd.slp.res.vm.ResourceItemModel model = mModel;
        boolean modelRecommendRes = false;
        int modelValidatedViewGONEViewVISIBLE = 0;
        java.lang.String modelCover = null;
        java.lang.String modelCreatorRealName = null;
        int modelTeacherRecommendViewGONEViewVISIBLE = 0;
        int modelTeacherRecommendViewVISIBLEViewGONE = 0;

        // 0x1fffd covers every bit from 0x1 to 0x10000 except the listener bit 0x2, so a
        // listener-only change skips all model reads.
        if ((dirtyFlags & 0x1fffdL) != 0) {
                if ((dirtyFlags & 0x14001L) != 0) {
                        // With a null model, every value keeps its default: 0, false, 0f or null.
                        if (model != null) {
                            // read model.playCount
                            modelPlayCount = model.getPlayCount();
                        }
                        // A null model still yields text, for example playCount 0 gives "0".
                        stringValueOfModelPlayCount = java.lang.String.valueOf(modelPlayCount);
                }
                if ((dirtyFlags & 0x10005L) != 0) {
                        if (model != null) {
                            // read model.showRecommendTeacher
                            modelShowRecommendTeacher = model.isShowRecommendTeacher();
                        }
                    // This repeats the outer test, so it always holds here.
                    if((dirtyFlags & 0x10005L) != 0) {
                        if(modelShowRecommendTeacher) {
                                dirtyFlags |= 0x100000000L;
                        }
                        else {
                                dirtyFlags |= 0x80000000L;
                        }
                    }


                        // read model.showRecommendTeacher ? View.VISIBLE : View.GONE
                        modelShowRecommendTeacherViewVISIBLEViewGONE = ((modelShowRecommendTeacher) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x10011L) != 0) {
                        if (model != null) {
                            // read model.teacherRecommend
                            modelTeacherRecommend = model.isTeacherRecommend();
                        }
                    if((dirtyFlags & 0x10011L) != 0) {
                        if(modelTeacherRecommend) {
                                dirtyFlags |= 0x4000000L;
                                dirtyFlags |= 0x1000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000L;
                                dirtyFlags |= 0x800000L;
                        }
                    }


                        // read model.teacherRecommend ? View.VISIBLE : View.GONE
                        modelTeacherRecommendViewVISIBLEViewGONE = ((modelTeacherRecommend) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                        // read model.teacherRecommend ? View.GONE : View.VISIBLE
                        modelTeacherRecommendViewGONEViewVISIBLE = ((modelTeacherRecommend) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                if ((dirtyFlags & 0x10801L) != 0) {
                        if (model != null) {
                            // read model.ratingBarDisplay
                            modelRatingBarDisplay = model.isRatingBarDisplay();
                        }
                    if((dirtyFlags & 0x10801L) != 0) {
                        if(modelRatingBarDisplay) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }


                        // read model.ratingBarDisplay ? View.VISIBLE : View.INVISIBLE
                        modelRatingBarDisplayViewVISIBLEViewINVISIBLE = ((modelRatingBarDisplay) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                }
                if ((dirtyFlags & 0x10021L) != 0) {
                        if (model != null) {
                            // read model.cover
                            modelCover = model.getCover();
                        }
                }
                if ((dirtyFlags & 0x10081L) != 0) {
                        if (model != null) {
                            // read model.userAvatar
                            modelUserAvatar = model.getUserAvatar();
                        }
                }
                if ((dirtyFlags & 0x11001L) != 0) {
                        if (model != null) {
                            // read model.weightedPoint
                            modelWeightedPoint = model.getWeightedPoint();
                        }
                        // Float formatting, for example 4.5f gives "4.5" and 4f gives "4.0".
                        stringValueOfModelWeightedPoint = java.lang.String.valueOf(modelWeightedPoint);
                }
                if ((dirtyFlags & 0x10041L) != 0) {
                        if (model != null) {
                            // read model.title
                            modelTitle = model.getTitle();
                        }
                }
                if ((dirtyFlags & 0x10201L) != 0) {
                        if (model != null) {
                            // read model.masterRes
                            modelMasterRes = model.isMasterRes();
                        }
                    if((dirtyFlags & 0x10201L) != 0) {
                        if(modelMasterRes) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }


                        // read model.masterRes ? View.VISIBLE : View.GONE
                        modelMasterResViewVISIBLEViewGONE = ((modelMasterRes) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x18001L) != 0) {
                        if (model != null) {
                            // read model.validated
                            modelValidated = model.isValidated();
                        }
                    if((dirtyFlags & 0x18001L) != 0) {
                        if(modelValidated) {
                                dirtyFlags |= 0x10000000L;
                        }
                        else {
                                dirtyFlags |= 0x8000000L;
                        }
                    }


                        // read model.validated ? View.GONE : View.VISIBLE
                        modelValidatedViewGONEViewVISIBLE = ((modelValidated) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                }
                if ((dirtyFlags & 0x10101L) != 0) {
                        if (model != null) {
                            // read model.creatorRealName
                            modelCreatorRealName = model.getCreatorRealName();
                        }
                }
                if ((dirtyFlags & 0x10401L) != 0) {
                        if (model != null) {
                            // read model.excellentRes
                            modelExcellentRes = model.isExcellentRes();
                        }
                    if((dirtyFlags & 0x10401L) != 0) {
                        if(modelExcellentRes) {
                                dirtyFlags |= 0x40000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000000L;
                        }
                    }


                        // read model.excellentRes ? View.VISIBLE : View.GONE
                        modelExcellentResViewVISIBLEViewGONE = ((modelExcellentRes) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x12001L) != 0) {
                        if (model != null) {
                            // read model.recommendRes
                            modelRecommendRes = model.isRecommendRes();
                        }
                    if((dirtyFlags & 0x12001L) != 0) {
                        if(modelRecommendRes) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                    }


                        // read model.recommendRes ? View.VISIBLE : View.GONE
                        modelRecommendResViewVISIBLEViewGONE = ((modelRecommendRes) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
                if ((dirtyFlags & 0x10009L) != 0) {
                        if (model != null) {
                            // read model.teacherRecommendTitle
                            modelTeacherRecommendTitle = model.getTeacherRecommendTitle();
                        }
                }
        }
        // The apply phase below uses the same masks as the read phase, so a view is written only
        // when its value was just computed.
        if ((dirtyFlags & 0x10005L) != 0) {

            this.mboundView1.setVisibility(modelShowRecommendTeacherViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x10009L) != 0) {

            // A null title, from a null model or getter, is passed through to the text setter
            // unchanged.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, modelTeacherRecommendTitle);
        }
        if ((dirtyFlags & 0x10401L) != 0) {

            this.mboundView10.setVisibility(modelExcellentResViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x10801L) != 0) {

            this.mboundView11.setVisibility(modelRatingBarDisplayViewVISIBLEViewINVISIBLE);
        }
        if ((dirtyFlags & 0x11001L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, stringValueOfModelWeightedPoint);
            // The same float drives the number text and the bar, so the two always agree.
            android.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, modelWeightedPoint);
        }
        if ((dirtyFlags & 0x12001L) != 0) {

            this.mboundView14.setVisibility(modelRecommendResViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x14001L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, stringValueOfModelPlayCount);
        }
        if ((dirtyFlags & 0x18001L) != 0) {

            this.mboundView16.setVisibility(modelValidatedViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x10011L) != 0) {

            this.mboundView2.setVisibility(modelTeacherRecommendViewVISIBLEViewGONE);
            this.mboundView3.setVisibility(modelTeacherRecommendViewGONEViewVISIBLE);
        }
        // Only a full refresh carries bit 0x10000, so the listener is attached on the first pass
        // and not again on property changes.
        if ((dirtyFlags & 0x10000L) != 0) {

            this.mboundView4.setOnClickListener(mCallback231);
        }
        if ((dirtyFlags & 0x10021L) != 0) {

            // Loads the cover URL, with the class constant as the fallback when it is null or
            // fails, through the shared image helper.
            BindingAdapterUtil.loadImage(this.mboundView5, modelCover, com.nd.slp.res.SlpResCenterConstant.RES_IC_DEFAULT_VIDEO);
        }
        if ((dirtyFlags & 0x10081L) != 0) {

            // The fallback avatar drawable is looked up from mboundView7's resources on each pass
            // that touches the avatar.
            BindingAdapterUtil.loadCircleImage(this.mboundView7, modelUserAvatar, getDrawableFromResource(mboundView7, R.drawable.slp_ic_circle_default_avatar_small));
        }
        if ((dirtyFlags & 0x10101L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, modelCreatorRealName);
        }
        if ((dirtyFlags & 0x10201L) != 0) {

            this.mboundView9.setVisibility(modelMasterResViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x10041L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textView2, modelTitle);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // model
        com.nd.slp.res.vm.ResourceItemModel model = mModel;
        // itemListener != null
        boolean itemListenerJavaLangObjectNull = false;
        // itemListener
        com.nd.slp.res.listener.ResCenterListItemListener itemListener = mItemListener;



        // A click with no listener set is ignored.
        itemListenerJavaLangObjectNull = (itemListener) != (null);
        if (itemListenerJavaLangObjectNull) {


            // Passes the clicked view and the current model, which may be null if none was set.
            itemListener.onItemClick(callbackArg_0, model);
        }
    }

    @NonNull
    public static SlpResCenterListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlpResCenterListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with the given parent for layout parameters, attaching only if attachToRoot is
        // true.
        return DataBindingUtil.<SlpResCenterListItemBinding>inflate(inflater, R.layout.slp_res_center_list_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SlpResCenterListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlpResCenterListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so parent layout parameters are not applied, then validates
        // and wraps the view through bind.
        return bind(inflater.inflate(R.layout.slp_res_center_list_item, null, false), bindingComponent);
    }

    @NonNull
    public static SlpResCenterListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlpResCenterListItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root tagged for this exact layout is accepted; any other view, including one with
        // no tag, throws RuntimeException naming the tag found.
        if (!"layout/slp_res_center_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SlpResCenterListItemBinding(bindingComponent, view);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
