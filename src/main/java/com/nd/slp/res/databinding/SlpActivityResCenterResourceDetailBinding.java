/*
 * Connects a resource-detail screen layout to a ResourceDetailActivity, a ResourceDetailModel and
 * a CommonLoadingState. The constructor finds the layout's views once and keeps them in final
 * fields. Setters and change notifications from the observed model set bits in one shared dirty
 * mask. executeBindings takes and clears that mask, re-reads only the model properties whose bits
 * are set, and pushes texts, visibilities, a drawable and click listeners onto the views. Clicks
 * return through ten numbered listeners to _internalCallbackOnClick, which forwards them to the
 * activity held at the moment of the click.
 */
package com.nd.slp.res.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState;
import com.nd.slp.res.ResourceDetailActivity;
import com.nd.slp.res.vm.ResourceDetailModel;

/**
 * Implements the callback listener interface so that all ten numbered click listeners built in the
 * constructor call back into this one object, which tells them apart by source id.
 */
public class SlpActivityResCenterResourceDetailBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {
    
    //region Included Layouts
    @Nullable
    private static final  android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    //endregion Included Layouts
    //region Sparse Array
    @Nullable
    private static final  android.util.SparseIntArray sViewsWithIds;
    //endregion Sparse Array
    //region Class Variables
    @Nullable
    private ResourceDetailActivity mActivity;
    /**
     * Stored and returned exactly as given by setLoadingState and getLoadingState; onFieldChange
     * sends changes on observable slot 0 to onChangeLoadingState.
     */
    @Nullable
    private CommonLoadingState mLoadingState;
    /**
     * Observed on slot 1 once setModel registers it. Every per-view refresh in executeBindings
     * reads its getters, and a null model leaves each view at the default false, zero or null
     * value.
     */
    @Nullable
    private ResourceDetailModel mModel;
    /**
     * Root view, taken from index 0 of the mapped bindings array; the private mboundView fields
     * are indexed by the same slot numbers they carry in their names.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    /**
     * Visible only when model.isMicroCourse() is true, otherwise GONE; mboundView23 always gets
     * the opposite visibility.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView10;
    /**
     * Receives the model introduction, a SpannableStringBuilder, through
     * BindingAdapterUtil.setText.
     */
    @NonNull
    private final android.widget.TextView mboundView11;
    /**
     * Row for the unit exam: clicks go to mCallback199 (source id 6), and it is clickable only
     * while model.isExamClickable() is true.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    /**
     * Question row whose clickability and indicator icon (mboundView16) both follow
     * model.isHasQuestion().
     */
    @NonNull
    private final android.widget.LinearLayout mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.ImageView mboundView16;
    /**
     * Discussion row; it shares the hasDiscussion flag and the discussion title with the row at
     * mboundView24.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.ImageView mboundView19;
    /**
     * Visible only when model.isH5orThirdRes() is true; mediaLayout takes the opposite visibility
     * from the same flag.
     */
    @NonNull
    private final android.widget.RelativeLayout mboundView2;
    @NonNull
    private final android.widget.LinearLayout mboundView20;
    @NonNull
    private final android.widget.TextView mboundView21;
    @NonNull
    private final android.widget.ImageView mboundView22;
    /**
     * Shown only when the model is not a micro course, the mirror of mboundView10.
     */
    @NonNull
    private final android.widget.FrameLayout mboundView23;
    @NonNull
    private final android.widget.LinearLayout mboundView24;
    @NonNull
    private final android.widget.TextView mboundView25;
    @NonNull
    private final android.widget.ImageView mboundView26;
    @NonNull
    private final android.widget.ImageView mboundView3;
    /**
     * Click leads to the activity's onBackPressed through source id 2.
     */
    @NonNull
    private final android.widget.ImageButton mboundView4;
    @NonNull
    private final android.widget.ImageButton mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    /**
     * One TextView carries four bindings: the favorite count label as text, a left drawable chosen
     * by isFavorite, a visibility set by unknownFavoriteStatus, and the favorite click listener.
     */
    @NonNull
    private final android.widget.TextView mboundView7;
    /**
     * Visible only when model.isShowDlnaIcon() is true, otherwise GONE; its click goes to
     * onClickDlna.
     */
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * Taken from index 1 of the bindings array; visible only when the resource is not
     * h5orThirdRes.
     */
    @NonNull
    public final android.widget.FrameLayout mediaLayout;
    /**
     * Found by id through sViewsWithIds (slot 28) rather than by a binding tag, so its tag is left
     * as is and no binding expression touches it.
     */
    @NonNull
    public final android.widget.LinearLayout resourceDetailCourseWareItemLayout;
    @NonNull
    public final android.widget.LinearLayout resourceDetailStudyResourceItemLayout;
    /**
     * Wraps the ViewStub at slot 30; once the stub is inflated with a binding, that binding is
     * executed at the end of each executeBindings pass.
     */
    @NonNull
    public final android.databinding.ViewStubProxy stateViewStub;
    @NonNull
    public final android.databinding.ViewStubProxy titleViewStub;

    /**
     * Bit layout: 0x1 loading state, 0x2 whole model, 0x4 activity, 0x8 through 0x80000 single
     * model properties, 0x100000 full invalidation. Starting at -1 means all bits are set, so the
     * binding reports pending work even before invalidateAll replaces the value.
     */
    private long mDirtyFlags = -1L;
    /**
     * Each of the ten listeners carries a source id from 1 to 10 that _internalCallbackOnClick
     * switches on. The number in the field name does not match that id: mCallback203 carries 10
     * and mCallback194 carries 1.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback203;
    @Nullable
    private final android.view.View.OnClickListener mCallback198;
    @Nullable
    private final android.view.View.OnClickListener mCallback199;
    @Nullable
    private final android.view.View.OnClickListener mCallback201;
    @Nullable
    private final android.view.View.OnClickListener mCallback196;
    @Nullable
    private final android.view.View.OnClickListener mCallback202;
    @Nullable
    private final android.view.View.OnClickListener mCallback197;
    @Nullable
    private final android.view.View.OnClickListener mCallback194;
    @Nullable
    private final android.view.View.OnClickListener mCallback200;
    @Nullable
    private final android.view.View.OnClickListener mCallback195;
    //endregion Class Variables
    //region Constructor
    static {
        // The layout has no included layouts, so mapBindings receives null here.
        sIncludes = null;
        // The four views listed here are found by resource id at slots 27 to 30, after the tagged
        // views at 0 to 26; that is why mapBindings is asked for 31 slots.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_view_stub, 27);
        sViewsWithIds.put(R.id.resource_detail_course_ware_item_layout, 28);
        sViewsWithIds.put(R.id.resource_detail_study_resource_item_layout, 29);
        sViewsWithIds.put(R.id.state_view_stub, 30);
    }
    /**
     * Must receive the root of the slp_activity_res_center_resource_detail layout; the bind
     * factory checks its tag before calling this constructor.
     */
    public SlpActivityResCenterResourceDetailBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable slots: 0 for the loading state and 1 for the model,
        // the same numbers onFieldChange switches on.
        super(bindingComponent, root, 2);
        // Walks the view tree under root and fills a 31-entry array, indexed by binding tag number
        // or by the slots in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        // Clears the tag that marked this view for lookup in mapBindings; every tagged view found
        // above gets the same treatment.
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.LinearLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.ImageView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.LinearLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.ImageView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView2 = (android.widget.RelativeLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView20 = (android.widget.LinearLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.TextView) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView22 = (android.widget.ImageView) bindings[22];
        this.mboundView22.setTag(null);
        this.mboundView23 = (android.widget.FrameLayout) bindings[23];
        this.mboundView23.setTag(null);
        this.mboundView24 = (android.widget.LinearLayout) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView25 = (android.widget.TextView) bindings[25];
        this.mboundView25.setTag(null);
        this.mboundView26 = (android.widget.ImageView) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.ImageButton) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.ImageButton) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.mediaLayout = (android.widget.FrameLayout) bindings[1];
        this.mediaLayout.setTag(null);
        // These two layouts were found by id rather than by tag, so there is no tag to clear.
        this.resourceDetailCourseWareItemLayout = (android.widget.LinearLayout) bindings[28];
        this.resourceDetailStudyResourceItemLayout = (android.widget.LinearLayout) bindings[29];
        this.stateViewStub = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[30]);
        // Links the stub proxy back to this binding so that a binding inflated from the stub is
        // tied to this one.
        this.stateViewStub.setContainingBinding(this);
        this.titleViewStub = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[27]);
        this.titleViewStub.setContainingBinding(this);
        // Stores this binding on the root view so DataBindingUtil can look it up later from the
        // view.
        setRootTag(root);
        // listeners
        mCallback203 = new android.databinding.generated.callback.OnClickListener(this, 10);
        mCallback198 = new android.databinding.generated.callback.OnClickListener(this, 5);
        mCallback199 = new android.databinding.generated.callback.OnClickListener(this, 6);
        mCallback201 = new android.databinding.generated.callback.OnClickListener(this, 8);
        mCallback196 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback202 = new android.databinding.generated.callback.OnClickListener(this, 9);
        mCallback197 = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallback194 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback200 = new android.databinding.generated.callback.OnClickListener(this, 7);
        mCallback195 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Schedules the first full bind; only after it runs are the click listeners attached and
        // the model values shown.
        invalidateAll();
    }
    //endregion Constructor
    //region Invalidate and requestRebind
    @Override
    public void invalidateAll() {
        // Replaces the mask with the full-invalidation bit alone. Every refresh mask in
        // executeBindings includes 0x100000, so the next pass still refreshes every view.
        synchronized(this) {
                mDirtyFlags = 0x100000L;
        }
        // Schedules executeBindings instead of running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit, including the initial -1, means a rebind is due.
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    //endregion Invalidate and requestRebind
    //region setVariable
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variable id 5 selects the activity, 130 the loading state and 139 the model. An object
        // of the wrong type fails the cast with a ClassCastException, and any other id returns
        // false without changing state.
        boolean variableSet = true;
        if (5 == variableId) {
            setActivity((ResourceDetailActivity) variable);
        }
        else if (130 == variableId) {
            setLoadingState((CommonLoadingState) variable);
        }
        else if (139 == variableId) {
            setModel((ResourceDetailModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
    //endregion setVariable
    //region onFieldChange
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean rebindRequired = false;
        // localFieldId is the slot given to updateRegistration: 0 is the loading state and 1 is
        // the model. Changes on any other slot return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
        rebindRequired = onChangeLoadingState((com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState) object, fieldId) || rebindRequired;
                return rebindRequired;
            case 1 :
        rebindRequired = onChangeModel((com.nd.slp.res.vm.ResourceDetailModel) object, fieldId) || rebindRequired;
                return rebindRequired;
        }
        return false;
    }
    private boolean onChangeLoadingState(CommonLoadingState LoadingState, int fieldId) {
        // Field id 0 stands for a change to the whole object rather than to one property.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps each property field id to its own dirty bit and returns true so a rebind is requested.
     * For example, 108 sets 0x8, which executeBindings tests together with 0x2 and 0x100000 in
     * mask 0x10000a to re-read h5orThirdRes and update mboundView2 and mediaLayout. Unknown field
     * ids return false.
     */
    private boolean onChangeModel(ResourceDetailModel Model, int fieldId) {
        // A whole-model change sets 0x2, a bit present in every model-dependent mask, so all model
        // values are re-read.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 108) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 155) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 93) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 92) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 253) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 202) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 243) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 137) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 118) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 83) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 252) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 111) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 169) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        else if (fieldId == 110) {
            synchronized(this) {
                    mDirtyFlags |= 0x10000L;
            }
            return true;
        }
        else if (fieldId == 67) {
            synchronized(this) {
                    mDirtyFlags |= 0x20000L;
            }
            return true;
        }
        else if (fieldId == 114) {
            synchronized(this) {
                    mDirtyFlags |= 0x40000L;
            }
            return true;
        }
        else if (fieldId == 264) {
            synchronized(this) {
                    mDirtyFlags |= 0x80000L;
            }
            return true;
        }
        return false;
    }
    //endregion onFieldChange
    //region Getter & Setter
    public void setActivity(@Nullable ResourceDetailActivity Activity) {
        // Bit 0x4 is outside every mask tested in executeBindings, so the pass this starts changes
        // no view. The click handlers read mActivity at the moment of each click instead.
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Uses the same id, 5, that setVariable maps to the activity.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public ResourceDetailActivity getActivity() {
        return mActivity;
    }
    public void setLoadingState(@Nullable CommonLoadingState LoadingState) {
        // Stores the value only: it registers no observer, sets no dirty bit and requests no
        // rebind.
        this.mLoadingState = LoadingState;
    }
    @Nullable
    public CommonLoadingState getLoadingState() {
        return mLoadingState;
    }
    public void setModel(@Nullable ResourceDetailModel Model) {
        // Moves the slot-1 observer from any previous model to this one, or drops it for null, so
        // later property changes on the new model reach onFieldChange as slot 1.
        updateRegistration(1, Model);
        this.mModel = Model;
        synchronized(this) {
            // 0x2 matches every model mask, so the next pass re-reads all model properties for the
            // new instance.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }
    @Nullable
    public ResourceDetailModel getModel() {
        return mModel;
    }
    //endregion Getter & Setter
    //region executeBindings
    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Takes a snapshot of the flags and clears them under the lock. Changes that arrive during
        // the pass set fresh bits and lead to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are what the views receive when the model is null: null text, false
        // flags, and the visibility chosen for false.
        java.lang.String modelPlayCount = null;
        int modelHasQuestionViewVISIBLEViewINVISIBLE = 0;
        int modelShowDlnaIconViewVISIBLEViewGONE = 0;
        ResourceDetailActivity mActivity = this.mActivity;
        java.lang.String modelFavoriteCountLabel = null;
        java.lang.String modelQuestionTitle = null;
        int modelMicroCourseViewVISIBLEViewGONE = 0;
        boolean modelHasQuestion = false;
        java.lang.String modelVotingTitle = null;
        java.lang.String modelTitle = null;
        int modelH5orThirdResViewVISIBLEViewGONE = 0;
        com.nd.slp.res.vm.ResourceDetailModel model = mModel;
        boolean modelHasVoting = false;
        int modelMicroCourseViewGONEViewVISIBLE = 0;
        boolean modelIsMicroCourse = false;
        android.graphics.drawable.Drawable modelFavoriteFavoriteSelectedMboundView7AndroidDrawableIcSlpResCenterFavoriteUnselected = null;
        boolean modelIsFavorite = false;
        int modelHasVotingViewVISIBLEViewINVISIBLE = 0;
        boolean modelIsExamClickable = false;
        boolean modelH5orThirdRes = false;
        android.text.SpannableStringBuilder modelIntroduction = null;
        boolean modelIsShowDlnaIcon = false;
        int modelHasDiscussionViewVISIBLEViewINVISIBLE = 0;
        int modelH5orThirdResViewGONEViewVISIBLE = 0;
        boolean modelIsUnknownFavoriteStatus = false;
        boolean modelHasDiscussion = false;
        java.lang.String modelUnitExamTitle = null;
        java.lang.String modelDiscussionTitle = null;
        int modelUnknownFavoriteStatusViewINVISIBLEViewVISIBLE = 0;

            // 0x1ffffa covers every bit except 0x1 (loading state) and 0x4 (activity), so only
            // model-related changes cause model reads.
            if ((dirtyFlags & 0x1ffffaL) != 0) {

                    // Example: after setModel the mask holds 0x2; 0x2 & 0x100012 is not zero, so
                    // playCount is read, and the same holds for every block below.
                    if ((dirtyFlags & 0x100012L) != 0) {
                        if (model != null) {
                                // read model.playCount
                            modelPlayCount = model.getPlayCount();
                        }
                    }

                    if ((dirtyFlags & 0x100022L) != 0) {
                        if (model != null) {
                                // read model.favoriteCountLabel
                            modelFavoriteCountLabel = model.getFavoriteCountLabel();
                        }
                    }

                    if ((dirtyFlags & 0x108002L) != 0) {
                        if (model != null) {
                                // read model.questionTitle
                            modelQuestionTitle = model.getQuestionTitle();
                        }
                    }

                    // hasQuestion feeds two outputs, the click state of mboundView14 and the
                    // visibility of mboundView16, so both use this one mask.
                    if ((dirtyFlags & 0x104002L) != 0) {
                        if (model != null) {
                                // read model.hasQuestion
                            modelHasQuestion = model.isHasQuestion();
                        }
                        if((dirtyFlags & 0x104002L) != 0) {
                            if(modelHasQuestion) {
                                    dirtyFlags |= 0x400000L;
                            }
                            else {
                                    dirtyFlags |= 0x200000L;
                            }
                        }
                            // read model.hasQuestion ? View.VISIBLE : View.INVISIBLE
                        modelHasQuestionViewVISIBLEViewINVISIBLE = ((modelHasQuestion) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    }

                    if ((dirtyFlags & 0x180002L) != 0) {
                        if (model != null) {
                                // read model.votingTitle
                            modelVotingTitle = model.getVotingTitle();
                        }
                    }

                    if ((dirtyFlags & 0x100202L) != 0) {
                        if (model != null) {
                                // read model.title
                            modelTitle = model.getTitle();
                        }
                    }

                    if ((dirtyFlags & 0x140002L) != 0) {
                        if (model != null) {
                                // read model.hasVoting
                            modelHasVoting = model.isHasVoting();
                        }
                        if((dirtyFlags & 0x140002L) != 0) {
                            if(modelHasVoting) {
                                    dirtyFlags |= 0x400000000L;
                            }
                            else {
                                    dirtyFlags |= 0x200000000L;
                            }
                        }
                            // read model.hasVoting ? View.VISIBLE : View.INVISIBLE
                        modelHasVotingViewVISIBLEViewINVISIBLE = ((modelHasVoting) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    }

                    // One flag yields two opposite visibilities. When it is true, mboundView10
                    // becomes VISIBLE and mboundView23 GONE; when it is false or the model is
                    // null, the reverse.
                    if ((dirtyFlags & 0x100402L) != 0) {
                        if (model != null) {
                                // read model.isMicroCourse
                            modelIsMicroCourse = model.isMicroCourse();
                        }
                        if((dirtyFlags & 0x100402L) != 0) {
                            if(modelIsMicroCourse) {
                                    dirtyFlags |= 0x4000000L;
                                    dirtyFlags |= 0x40000000L;
                            }
                            else {
                                    dirtyFlags |= 0x2000000L;
                                    dirtyFlags |= 0x20000000L;
                            }
                        }
                            // read isMicroCourse ? View.VISIBLE : View.GONE
                        modelMicroCourseViewVISIBLEViewGONE = ((modelIsMicroCourse) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                            // read isMicroCourse ? View.GONE : View.VISIBLE
                        modelMicroCourseViewGONEViewVISIBLE = ((modelIsMicroCourse) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    }

                    if ((dirtyFlags & 0x100042L) != 0) {
                        if (model != null) {
                                // read model.isFavorite
                            modelIsFavorite = model.isFavorite();
                        }
                        if((dirtyFlags & 0x100042L) != 0) {
                            if(modelIsFavorite) {
                                    dirtyFlags |= 0x100000000L;
                            }
                            else {
                                    dirtyFlags |= 0x80000000L;
                            }
                        }
                            // read isFavorite ? @drawable/ic_slp_res_center_favorite_selected : @drawable/ic_slp_res_center_favorite_unselected
                        modelFavoriteFavoriteSelectedMboundView7AndroidDrawableIcSlpResCenterFavoriteUnselected = ((modelIsFavorite) ? (getDrawableFromResource(mboundView7, R.drawable.ic_slp_res_center_favorite_selected)) : (getDrawableFromResource(mboundView7, R.drawable.ic_slp_res_center_favorite_unselected)));
                    }

                    if ((dirtyFlags & 0x101002L) != 0) {
                        if (model != null) {
                                // read model.examClickable
                            modelIsExamClickable = model.isExamClickable();
                        }
                    }

                    // Mask 0x10000a pairs property bit 0x8 with the whole-model bit 0x2.
                    if ((dirtyFlags & 0x10000aL) != 0) {
                        if (model != null) {
                                // read model.h5orThirdRes
                            modelH5orThirdRes = model.isH5orThirdRes();
                        }
                        if((dirtyFlags & 0x10000aL) != 0) {
                            if(modelH5orThirdRes) {
                                    dirtyFlags |= 0x10000000L;
                                    dirtyFlags |= 0x4000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x8000000L;
                                    dirtyFlags |= 0x2000000000L;
                            }
                        }
                            // read h5orThirdRes ? View.VISIBLE : View.GONE
                        modelH5orThirdResViewVISIBLEViewGONE = ((modelH5orThirdRes) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                            // read h5orThirdRes ? View.GONE : View.VISIBLE
                        modelH5orThirdResViewGONEViewVISIBLE = ((modelH5orThirdRes) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                    }

                    if ((dirtyFlags & 0x100802L) != 0) {
                        if (model != null) {
                                // read model.introduction
                            modelIntroduction = model.getIntroduction();
                        }
                    }

                    if ((dirtyFlags & 0x100102L) != 0) {
                        if (model != null) {
                                // read model.showDlnaIcon
                            modelIsShowDlnaIcon = model.isShowDlnaIcon();
                        }
                        if((dirtyFlags & 0x100102L) != 0) {
                            if(modelIsShowDlnaIcon) {
                                    dirtyFlags |= 0x1000000L;
                            }
                            else {
                                    dirtyFlags |= 0x800000L;
                            }
                        }
                            // read showDlnaIcon ? View.VISIBLE : View.GONE
                        modelShowDlnaIconViewVISIBLEViewGONE = ((modelIsShowDlnaIcon) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                    }

                    // A true unknownFavoriteStatus hides mboundView7 but keeps its space, since
                    // INVISIBLE is used rather than GONE.
                    if ((dirtyFlags & 0x100082L) != 0) {
                        if (model != null) {
                                // read model.unknownFavoriteStatus
                            modelIsUnknownFavoriteStatus = model.isUnknownFavoriteStatus();
                        }
                        if((dirtyFlags & 0x100082L) != 0) {
                            if(modelIsUnknownFavoriteStatus) {
                                    dirtyFlags |= 0x10000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x8000000000L;
                            }
                        }
                            // read unknownFavoriteStatus ? View.INVISIBLE : View.VISIBLE
                        modelUnknownFavoriteStatusViewINVISIBLEViewVISIBLE = ((modelIsUnknownFavoriteStatus) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                    }

                    if ((dirtyFlags & 0x110002L) != 0) {
                        if (model != null) {
                                // read model.hasDiscussion
                            modelHasDiscussion = model.isHasDiscussion();
                        }
                        if((dirtyFlags & 0x110002L) != 0) {
                            if(modelHasDiscussion) {
                                    dirtyFlags |= 0x1000000000L;
                            }
                            else {
                                    dirtyFlags |= 0x800000000L;
                            }
                        }
                            // read hasDiscussion ? View.VISIBLE : View.INVISIBLE
                        modelHasDiscussionViewVISIBLEViewINVISIBLE = ((modelHasDiscussion) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                    }

                    if ((dirtyFlags & 0x102002L) != 0) {
                        if (model != null) {
                                // read model.unitExamTitle
                            modelUnitExamTitle = model.getUnitExamTitle();
                        }
                    }

                    if ((dirtyFlags & 0x120002L) != 0) {
                        if (model != null) {
                                // read model.discussionTitle
                            modelDiscussionTitle = model.getDiscussionTitle();
                        }
                    }
            }
            // batch finished
            if ((dirtyFlags & 0x100402L) != 0) {

                // The apply stage tests the same masks as the read stage, so each view is touched
                // only when one of its inputs may have changed.
                this.mboundView10.setVisibility(modelMicroCourseViewVISIBLEViewGONE);
                this.mboundView23.setVisibility(modelMicroCourseViewGONEViewVISIBLE);
            }
            if ((dirtyFlags & 0x100802L) != 0) {

                // The introduction is a SpannableStringBuilder and goes through
                // BindingAdapterUtil.setText rather than the TextViewBindingAdapter used for plain
                // strings.
                com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil.setText(this.mboundView11, modelIntroduction);
            }
            if ((dirtyFlags & 0x101002L) != 0) {

                // setOnClick attaches the listener and sets the view's clickable flag from the
                // boolean. When examClickable is false the listener stays attached, but the view
                // is not clickable.
                android.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView12, mCallback199, modelIsExamClickable);
            }
            if ((dirtyFlags & 0x102002L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, modelUnitExamTitle);
            }
            if ((dirtyFlags & 0x104002L) != 0) {

                android.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView14, mCallback200, modelHasQuestion);
                this.mboundView16.setVisibility(modelHasQuestionViewVISIBLEViewINVISIBLE);
            }
            if ((dirtyFlags & 0x108002L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView15, modelQuestionTitle);
            }
            if ((dirtyFlags & 0x110002L) != 0) {

                // The two discussion rows share hasDiscussion for clickability and icon
                // visibility, and both listeners (ids 8 and 10) end in onClickDiscussion.
                android.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView17, mCallback201, modelHasDiscussion);
                this.mboundView19.setVisibility(modelHasDiscussionViewVISIBLEViewINVISIBLE);
                android.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView24, mCallback203, modelHasDiscussion);
                this.mboundView26.setVisibility(modelHasDiscussionViewVISIBLEViewINVISIBLE);
            }
            if ((dirtyFlags & 0x120002L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, modelDiscussionTitle);
                // The same discussion title is shown on both discussion rows.
                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView25, modelDiscussionTitle);
            }
            if ((dirtyFlags & 0x10000aL) != 0) {

                // Both views read the same flag with opposite results, so exactly one of them is
                // visible.
                this.mboundView2.setVisibility(modelH5orThirdResViewVISIBLEViewGONE);
                this.mediaLayout.setVisibility(modelH5orThirdResViewGONEViewVISIBLE);
            }
            if ((dirtyFlags & 0x140002L) != 0) {

                android.databinding.adapters.ViewBindingAdapter.setOnClick(this.mboundView20, mCallback202, modelHasVoting);
                this.mboundView22.setVisibility(modelHasVotingViewVISIBLEViewINVISIBLE);
            }
            if ((dirtyFlags & 0x180002L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView21, modelVotingTitle);
            }
            // These listeners do not depend on any model value, so they are attached only on a
            // full invalidation, which the constructor triggers through invalidateAll.
            if ((dirtyFlags & 0x100000L) != 0) {

                this.mboundView3.setOnClickListener(mCallback194);
                this.mboundView4.setOnClickListener(mCallback195);
                this.mboundView5.setOnClickListener(mCallback196);
                this.mboundView7.setOnClickListener(mCallback197);
                this.mboundView8.setOnClickListener(mCallback198);
            }
            if ((dirtyFlags & 0x100012L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, modelPlayCount);
            }
            if ((dirtyFlags & 0x100022L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, modelFavoriteCountLabel);
            }
            if ((dirtyFlags & 0x100042L) != 0) {

                // Sets the left compound drawable chosen by isFavorite.
                android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.mboundView7, modelFavoriteFavoriteSelectedMboundView7AndroidDrawableIcSlpResCenterFavoriteUnselected);
            }
            if ((dirtyFlags & 0x100082L) != 0) {

                this.mboundView7.setVisibility(modelUnknownFavoriteStatusViewINVISIBLEViewVISIBLE);
            }
            if ((dirtyFlags & 0x100102L) != 0) {

                this.mboundView8.setVisibility(modelShowDlnaIconViewVISIBLEViewGONE);
            }
            if ((dirtyFlags & 0x100202L) != 0) {

                android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, modelTitle);
            }
        // batch finished
        if (this.stateViewStub.getBinding() != null) {
            executeBindingsOn(this.stateViewStub.getBinding());
        }
        if (this.titleViewStub.getBinding() != null) {
            executeBindingsOn(this.titleViewStub.getBinding());
        }
    }
    //endregion executeBindings
    //region Callbacks
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case copies mActivity into a local before the null check, so the check and the call
        // use the same reference. A click while no activity is set does nothing.
        switch(sourceId) {
            // Id 10 belongs to mboundView24 and, like id 8 from mboundView17, opens the discussion
            // through onClickDiscussion.
            case 10: {
                // localize variables for thread safety
                // activity
                ResourceDetailActivity Activity = mActivity;
                // activity != null
                boolean ActivityJavaLangObjectNull = false;
                // activity != null
                ActivityJavaLangObjectNull = (Activity) != (null);
                if (ActivityJavaLangObjectNull) {
                    Activity.onClickDiscussion(callbackArg_0);
                }
                break;
            }
            // Id 5 comes from the DLNA icon mboundView8.
            case 5: {
                // localize variables for thread safety
                // activity
                ResourceDetailActivity Activity = mActivity;
                // activity != null
                boolean ActivityJavaLangObjectNull = false;
                // activity != null
                ActivityJavaLangObjectNull = (Activity) != (null);
                if (ActivityJavaLangObjectNull) {
                    Activity.onClickDlna(callbackArg_0);
                }
                break;
            }
            // Id 6 comes from the unit exam row mboundView12, which is clickable only while
            // examClickable is true.
            case 6: {
                // localize variables for thread safety
                // activity
                ResourceDetailActivity Activity = mActivity;
                // activity != null
                boolean ActivityJavaLangObjectNull = false;
                // activity != null
                ActivityJavaLangObjectNull = (Activity) != (null);
                if (ActivityJavaLangObjectNull) {
                    Activity.onClickMicroCourseUnitExam(callbackArg_0);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // activity
                ResourceDetailActivity Activity = mActivity;
                // activity != null
                boolean ActivityJavaLangObjectNull = false;
                // activity != null
                ActivityJavaLangObjectNull = (Activity) != (null);
                if (ActivityJavaLangObjectNull) {
                    Activity.onClickDiscussion(callbackArg_0);
                }
                break;
            }
            // Id 3 comes from the image button mboundView5; the clicked view is passed on to
            // showAsDropDown.
            case 3: {
                // localize variables for thread safety
                // activity
                ResourceDetailActivity Activity = mActivity;
                // activity != null
                boolean ActivityJavaLangObjectNull = false;
                // activity != null
                ActivityJavaLangObjectNull = (Activity) != (null);
                if (ActivityJavaLangObjectNull) {
                    Activity.showAsDropDown(callbackArg_0);
                }
                break;
            }
            // Id 9 comes from the voting row mboundView20.
            case 9: {
                // localize variables for thread safety
                // activity
                ResourceDetailActivity Activity = mActivity;
                // activity != null
                boolean ActivityJavaLangObjectNull = false;
                // activity != null
                ActivityJavaLangObjectNull = (Activity) != (null);
                if (ActivityJavaLangObjectNull) {
                    Activity.onClickMicroCourseVoting(callbackArg_0);
                }
                break;
            }
            // Id 4 comes from the favorite text mboundView7.
            case 4: {
                // localize variables for thread safety
                // activity
                ResourceDetailActivity Activity = mActivity;
                // activity != null
                boolean ActivityJavaLangObjectNull = false;
                // activity != null
                ActivityJavaLangObjectNull = (Activity) != (null);
                if (ActivityJavaLangObjectNull) {
                    Activity.onClickFavorite(callbackArg_0);
                }
                break;
            }
            // Id 1 comes from the image mboundView3 inside the h5orThirdRes block.
            case 1: {
                // localize variables for thread safety
                // activity
                ResourceDetailActivity Activity = mActivity;
                // activity != null
                boolean ActivityJavaLangObjectNull = false;
                // activity != null
                ActivityJavaLangObjectNull = (Activity) != (null);
                if (ActivityJavaLangObjectNull) {
                    Activity.onClickH5Res(callbackArg_0);
                }
                break;
            }
            // Id 7 comes from the question row mboundView14.
            case 7: {
                // localize variables for thread safety
                // activity
                ResourceDetailActivity Activity = mActivity;
                // activity != null
                boolean ActivityJavaLangObjectNull = false;
                // activity != null
                ActivityJavaLangObjectNull = (Activity) != (null);
                if (ActivityJavaLangObjectNull) {
                    Activity.onClickMicroCourseQuestion(callbackArg_0);
                }
                break;
            }
            // Id 2 comes from mboundView4; the clicked view is not passed on, and the activity's
            // back handling runs.
            case 2: {
                // localize variables for thread safety
                // activity
                ResourceDetailActivity Activity = mActivity;
                // activity != null
                boolean ActivityJavaLangObjectNull = false;
                // activity != null
                ActivityJavaLangObjectNull = (Activity) != (null);
                if (ActivityJavaLangObjectNull) {
                    Activity.onBackPressed();
                }
                break;
            }
        }
    }
    //endregion Callbacks
    //region Factories
    @NonNull
    public static SlpActivityResCenterResourceDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, which can be null when none has been set.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpActivityResCenterResourceDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout into root, attaches it when attachToRoot is true,
        // and returns the binding created for it.
        return android.databinding.DataBindingUtil.<SlpActivityResCenterResourceDetailBinding>inflate(inflater, R.layout.slp_activity_res_center_resource_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SlpActivityResCenterResourceDetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpActivityResCenterResourceDetailBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attachment, then goes through bind, so the root tag check
        // below still applies.
        return bind(inflater.inflate(R.layout.slp_activity_res_center_resource_detail, null, false), bindingComponent);
    }
    @NonNull
    public static SlpActivityResCenterResourceDetailBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpActivityResCenterResourceDetailBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; a view inflated from any other layout fails here
        // with a RuntimeException that reports the tag it found.
        if (!"layout/slp_activity_res_center_resource_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // A binding is created on every call; this method does not look up a binding already
        // attached to the view.
        return new SlpActivityResCenterResourceDetailBinding(bindingComponent, view);
    }
    //endregion Factories
}
