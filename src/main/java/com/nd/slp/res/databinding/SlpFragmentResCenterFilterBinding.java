/*
 * Connects the resource-center filter layout to a ResCenterFilterModel and a
 * ResCenterFilterFragment through Android data binding. Setting the model makes the binding
 * observe it. The model's change notifications reach onFieldChange, which sets bits in mDirtyFlags
 * and asks for a rebind. executeBindings takes and clears those bits under the lock, reads only
 * the model properties whose bits are set, and pushes checked states, texts, tags and visibilities
 * onto the views. Clicks on eight views pass through OnClickListener wrappers into
 * _internalCallbackOnClick, which calls the fragment handler matching each wrapper's source id.
 */
package com.nd.slp.res.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil;
import com.nd.slp.res.fragment.ResCenterFilterFragment;
import com.nd.slp.res.vm.ResCenterFilterModel;

/**
 * Implements the click Listener interface so that every wrapper built in the constructor calls
 * back into _internalCallbackOnClick with its own source id.
 */
public class SlpFragmentResCenterFilterBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener{

    /**
     * No included layouts are bound, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists views that have an id but no bound expression. Each one is assigned a slot from 27 to
     * 32 in the bindings array, after slots 0 to 26, which hold the bound views. That gives the 33
     * slots passed to mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds =
            new SparseIntArray();
    static {
         sViewsWithIds.put(R.id.filter_category_radio_group, 27);
        sViewsWithIds.put(R.id.filter_period_radio_group, 28);
        sViewsWithIds.put(R.id.textView4, 29);
        sViewsWithIds.put(R.id.filter_center_course_layout, 30);
        sViewsWithIds.put(R.id.filter_center_origin_radio_group, 31);
        sViewsWithIds.put(R.id.filter_center_format_radio_group, 32);
    }
    // views
    @NonNull
    public final android.widget.RadioButton filterCategoryRadioCourse;
    @NonNull
    public final android.widget.RadioGroup filterCategoryRadioGroup;
    @NonNull
    public final android.widget.RadioButton filterCategoryRadioNoCourse;
    @NonNull
    public final android.widget.TableLayout filterCenterCourseLayout;
    @NonNull
    public final android.widget.RadioButton filterCenterFormatRadioAll;
    @NonNull
    public final android.widget.RadioButton filterCenterFormatRadioDocument;
    @NonNull
    public final android.widget.RadioGroup filterCenterFormatRadioGroup;
    @NonNull
    public final android.widget.RadioButton filterCenterFormatRadioH5;
    @NonNull
    public final android.widget.RadioButton filterCenterFormatRadioVideo;
    @NonNull
    public final android.widget.TextView filterCenterKnowledgeName;
    @NonNull
    public final android.widget.RadioButton filterCenterOriginRadioAll;
    @NonNull
    public final android.widget.RadioGroup filterCenterOriginRadioGroup;
    @NonNull
    public final android.widget.RadioButton filterCenterOriginRadioRecommend;
    @NonNull
    public final android.widget.RadioButton filterCenterOriginRadioTeacher;
    @NonNull
    public final android.widget.TextView filterCenterQuotaName;
    @NonNull
    public final android.widget.RadioButton filterPeriodRadioAll;
    @NonNull
    public final android.widget.RadioGroup filterPeriodRadioGroup;
    @NonNull
    public final android.widget.RadioButton filterPeriodRadioP1;
    @NonNull
    public final android.widget.RadioButton filterPeriodRadioP2;
    @NonNull
    public final android.widget.RadioButton filterPeriodRadioP3;
    /**
     * The private mboundView fields are bound views without a public id. The number in each name
     * is its slot in the bindings array. For example, mboundView11 is slot 11, the knowledge
     * delete icon that receives click source 2.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView11;
    @NonNull
    private final android.widget.LinearLayout mboundView12;
    @NonNull
    private final android.widget.ImageView mboundView14;
    @NonNull
    private final android.widget.ImageView mboundView15;
    @NonNull
    private final android.widget.LinearLayout mboundView16;
    @NonNull
    private final android.widget.TextView mboundView24;
    @NonNull
    private final android.view.View mboundView26;
    @NonNull
    private final android.widget.LinearLayout mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    @NonNull
    public final android.widget.TextView textView;
    @NonNull
    public final android.widget.TextView textView4;
    // variables
    @Nullable
    private ResCenterFilterFragment mFragment;
    /**
     * Holds the model read by executeBindings. It is null until setFilterModel is called, and
     * while it is null every model-dependent value keeps its default.
     */
    @Nullable
    private ResCenterFilterModel mFilterModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallbackKnowledgeDeleteIcon;
    /**
     * Each callback field wraps this binding with a fixed source id. It is created once in the
     * constructor and attached to its view only when a full invalidation runs.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallbackQuotaName;
    @Nullable
    private final android.view.View.OnClickListener mCallbackCancel;
    @Nullable
    private final android.view.View.OnClickListener mCallbackKnowledgeName;
    @Nullable
    private final android.view.View.OnClickListener mCallbackReset;
    @Nullable
    private final android.view.View.OnClickListener mCallbackConfirm;
    @Nullable
    private final android.view.View.OnClickListener mCallbackQuotaDeleteIcon;
    @Nullable
    private final android.view.View.OnClickListener mCallbackKnowledgeRightArrow;
    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x8000. Bit
     * 0x1 means the whole model, 0x2 the fragment, 0x4 through 0x4000 one model property each (see
     * onChangeFilterModel), and 0x8000 a full refresh.
     */
    private long mDirtyFlags = -1L;

    /**
     * The count of 1 passed to super is the number of observable fields. The filter model is the
     * only one, tracked under local id 0.
     */
    public SlpFragmentResCenterFilterBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
		// mapBindings walks the inflated tree and fills the 33-slot array, putting bound views at
		// their binding index and id-only views at their sViewsWithIds slot. Every cast below
		// depends on those slots matching the layout.
		final Object[] bindings = mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds);
        this.filterCategoryRadioCourse = (android.widget.RadioButton) bindings[1];
        // Clearing the tag releases it after mapping, so the tag can later hold the value the
        // button represents. Id-only views such as filterCategoryRadioGroup get no setTag call.
        this.filterCategoryRadioCourse.setTag(null);
        this.filterCategoryRadioGroup = (android.widget.RadioGroup) bindings[27];
        this.filterCategoryRadioNoCourse = (android.widget.RadioButton) bindings[2];
        this.filterCategoryRadioNoCourse.setTag(null);
        this.filterCenterCourseLayout = (android.widget.TableLayout) bindings[30];
        this.filterCenterFormatRadioAll = (android.widget.RadioButton) bindings[20];
        // The three "all" buttons (format, origin and period) get the empty string as their tag
        // here. The other radio buttons receive their value tags in the first full executeBindings
        // pass. Each tag equals the string that the button's checked state is compared against.
        this.filterCenterFormatRadioAll.setTag("");
        this.filterCenterFormatRadioDocument = (android.widget.RadioButton) bindings[22];
        this.filterCenterFormatRadioDocument.setTag(null);
        this.filterCenterFormatRadioGroup = (android.widget.RadioGroup) bindings[32];
        this.filterCenterFormatRadioH5 = (android.widget.RadioButton) bindings[23];
        this.filterCenterFormatRadioH5.setTag(null);
        this.filterCenterFormatRadioVideo = (android.widget.RadioButton) bindings[21];
        this.filterCenterFormatRadioVideo.setTag(null);
        this.filterCenterKnowledgeName = (android.widget.TextView) bindings[10];
        this.filterCenterKnowledgeName.setTag(null);
        this.filterCenterOriginRadioAll = (android.widget.RadioButton) bindings[17];
        this.filterCenterOriginRadioAll.setTag("");
        this.filterCenterOriginRadioGroup = (android.widget.RadioGroup) bindings[31];
        this.filterCenterOriginRadioRecommend = (android.widget.RadioButton) bindings[19];
        this.filterCenterOriginRadioRecommend.setTag(null);
        this.filterCenterOriginRadioTeacher = (android.widget.RadioButton) bindings[18];
        this.filterCenterOriginRadioTeacher.setTag(null);
        this.filterCenterQuotaName = (android.widget.TextView) bindings[13];
        this.filterCenterQuotaName.setTag(null);
        this.filterPeriodRadioAll = (android.widget.RadioButton) bindings[4];
        this.filterPeriodRadioAll.setTag("");
        this.filterPeriodRadioGroup = (android.widget.RadioGroup) bindings[28];
        this.filterPeriodRadioP1 = (android.widget.RadioButton) bindings[5];
        this.filterPeriodRadioP1.setTag(null);
        this.filterPeriodRadioP2 = (android.widget.RadioButton) bindings[6];
        this.filterPeriodRadioP2.setTag(null);
        this.filterPeriodRadioP3 = (android.widget.RadioButton) bindings[7];
        this.filterPeriodRadioP3.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView11 = (android.widget.ImageView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.LinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView14 = (android.widget.ImageView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.LinearLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView24 = (android.widget.TextView) bindings[24];
        this.mboundView24.setTag(null);
        this.mboundView26 = (android.view.View) bindings[26];
        this.mboundView26.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView8 = (android.widget.LinearLayout) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.textView = (android.widget.TextView) bindings[25];
        this.textView.setTag(null);
        this.textView4 = (android.widget.TextView) bindings[29];
        // Stores this binding on the root view so data binding utilities can later find the
        // binding from that view.
        setRootTag(root);
        // listeners
        mCallbackKnowledgeDeleteIcon = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallbackQuotaName = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallbackCancel = new android.databinding.generated.callback.OnClickListener(this, 8);
        mCallbackKnowledgeName = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallbackReset = new android.databinding.generated.callback.OnClickListener(this, 6);
        mCallbackConfirm = new android.databinding.generated.callback.OnClickListener(this, 7);
        mCallbackQuotaDeleteIcon = new android.databinding.generated.callback.OnClickListener(this, 4);
        mCallbackKnowledgeRightArrow = new android.databinding.generated.callback.OnClickListener(this, 5);
        // Schedules the first pass with the full-refresh bit. That pass sets the static tags and
        // listeners and every model-dependent value.
        invalidateAll();
    }

    /**
     * Replaces mDirtyFlags with 0x8000 rather than OR-ing it in. Dropping the pending bits loses
     * nothing, because every mask tested in executeBindings includes 0x8000, so every block runs
     * on the next pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8000L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit is set. This includes 0x2 from setFragment, even though no view
     * depends on that bit.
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
     * Accepts variable id 97 for the fragment and 96 for the filter model. Any other id returns
     * false with nothing changed. A value of the wrong type fails with a ClassCastException at the
     * cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 97: fragment
        if (97 == variableId) {
            setFragment((ResCenterFilterFragment) variable);
        }
        // 96: filterModel
        else if (96 == variableId) {
            setFilterModel((ResCenterFilterModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Marks bit 0x2 and requests a rebind. No mask in executeBindings tests 0x2, so no view
     * changes. The fragment is read only when a click arrives, so replacing it takes effect on the
     * next click.
     */
    public void setFragment(@Nullable ResCenterFilterFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }
    @Nullable
    public ResCenterFilterFragment getFragment() {
        return mFragment;
    }
    /**
     * Marks bit 0x1, which is part of every model-dependent mask. The next pass therefore rereads
     * every model property, including isShowPeriod, which has no bit of its own.
     */
    public void setFilterModel(@Nullable ResCenterFilterModel FilterModel) {
        // Stops observing any previous model and observes the new one under local id 0, the id
        // that onFieldChange switches on. Passing null only stops observation, and the next pass
        // resets the views to their defaults.
        updateRegistration(0, FilterModel);
        this.mFilterModel = FilterModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }
    @Nullable
    public ResCenterFilterModel getFilterModel() {
        return mFilterModel;
    }

    /**
     * Local field 0 is the filter model. Any other local id returns false, which means no rebind
     * is requested.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFilterModel((ResCenterFilterModel) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 signals that the whole object changed, so it sets bit 0x1. Each named property id
     * sets one bit, and returning true makes the caller request a rebind. For example, a
     * notification for id 72 (eduPeriod) sets 0x20, so only the period-button block with mask
     * 0x8021 runs. isShowPeriod has no entry, so a notification for it alone returns false. It is
     * refreshed only by fieldId 0, by a new model or by invalidateAll.
     */
    private boolean onChangeFilterModel(ResCenterFilterModel FilterModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // noCourseType
        else if (fieldId == 146) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // noCourseTypeText
        else if (fieldId == 147) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // noCourseTypeViewTag
        else if (fieldId == 148) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // eduPeriod
        else if (fieldId == 72) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // showCoursesLayout
        else if (fieldId == 197) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // showKnowledgeLayout
        else if (fieldId == 205) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // knowledgeName
        else if (fieldId == 123) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // showDeleteKnowledgeIcon
        else if (fieldId == 199) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // showKnowledgeQuota
        else if (fieldId == 206) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        // quotaBizCode
        else if (fieldId == 170) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        // showDeleteQuotaIcon
        else if (fieldId == 201) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        // resOrigin
        else if (fieldId == 174) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        // assetType
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }

        return false;
    }

    /**
     * Works in two phases. First it reads the model values selected by the dirty bits into locals,
     * then it applies them to views under the same masks. A value is read only when one of its
     * view updates will run.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags atomically. A change notification that arrives during this
        // pass sets fresh bits for the following pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults apply when the model is null or a block is skipped. With a null model,
        // every radio button ends unchecked, texts become null, layouts become GONE and both
        // delete icons become INVISIBLE.
        java.lang.String filterModelNoCourseType = null;
        boolean eduPeriodIsSenior = false;
        java.lang.String filterModelKnowledgeName = null;
        boolean filterModelIsShowDeleteQuotaIcon = false;
        int quotaDeleteIconVisibility = 0;
        boolean filterModelNoCourseTypeNoCourseTypeViewTagName = false;
        java.lang.String filterModelQuotaBizCode = null;
        boolean resOriginIsMaster = false;
        boolean resOriginIsRecommend = false;
        java.lang.String filterModelNoCourseTypeViewTag = null;
        int knowledgeQuotaVisibility = 0;
        int filterModelNoCourseTypeText = 0;
        boolean resOriginIsEmpty = false;
        java.lang.String filterModelResOrigin = null;
        // Copies the field once, so the whole pass reads from one model even if setFilterModel
        // runs concurrently.
        ResCenterFilterModel filterModel = mFilterModel;
        boolean assetTypeIsVideo = false;
        boolean assetTypeIsEmpty = false;
        java.lang.String filterModelAssetType = null;
        boolean filterModelShowCoursesLayout = false;
        int knowledgeLayoutVisibility = 0;
        boolean eduPeriodIsEmpty = false;
        boolean filterModelIsShowPeriod = false;
        int periodVisibility = 0;
        java.lang.String filterModelEduPeriod = null;
        boolean assetTypeIsDocument = false;
        boolean filterModelIsShowKnowledgeQuota = false;
        int coursesLayoutVisibility = 0;
        boolean filterModelNoCourseTypeIsNone = false;
        boolean filterModelIsShowKnowledgeLayout = false;
        boolean assetTypeIsH5 = false;
        boolean filterModelIsShowDeleteKnowledgeIcon = false;
        boolean eduPeriodIsPrimary = false;
        int knowledgeDeleteIconVisibility = 0;
        boolean eduPeriodIsJunior = false;
        int noCourseLayoutVisibility = 0;

        // Mask 0x9001 combines 0x8000 (full refresh), 0x1000 (showDeleteQuotaIcon) and 0x1 (whole
        // model). A notification for showDeleteQuotaIcon alone sets 0x1000, so this block and the
        // matching mboundView14 update run while the unrelated blocks are skipped.
        if ((dirtyFlags & 0x9001L) != 0) {

            if (filterModel != null) {
                // read filterModel.showDeleteQuotaIcon
                filterModelIsShowDeleteQuotaIcon = filterModel.isShowDeleteQuotaIcon();
            }
        if((dirtyFlags & 0x9001L) != 0) {
            if(filterModelIsShowDeleteQuotaIcon) {
                    dirtyFlags |= 0x200000L;
            }
            else {
                    dirtyFlags |= 0x100000L;
            }
        }
        // INVISIBLE rather than GONE keeps the icon's space in the row, so hiding it does not
        // shift the neighbouring views.
        if (filterModelIsShowDeleteQuotaIcon) {
                quotaDeleteIconVisibility = android.view.View.VISIBLE;
        } else {
                quotaDeleteIconVisibility = android.view.View.INVISIBLE;
        }
        }
        // Same pattern for the knowledge delete icon on mboundView11. Bit 0x200 selects it, and
        // the hidden state is also INVISIBLE.
        if ((dirtyFlags & 0x8201L) != 0) {

            if (filterModel != null) {
                // read filterModel.showDeleteKnowledgeIcon
                filterModelIsShowDeleteKnowledgeIcon = filterModel.isShowDeleteKnowledgeIcon();
            }
        if((dirtyFlags & 0x8201L) != 0) {
            if(filterModelIsShowDeleteKnowledgeIcon) {
                    dirtyFlags |= 0x2000000L;
            }
            else {
                    dirtyFlags |= 0x1000000L;
            }
        }
        if (filterModelIsShowDeleteKnowledgeIcon) {
                knowledgeDeleteIconVisibility = android.view.View.VISIBLE;
        } else {
                knowledgeDeleteIconVisibility = android.view.View.INVISIBLE;
        }
        }
        // The three origin buttons depend only on resOrigin (0x2000) or the whole model. A null
        // resOrigin leaves all three unchecked, including the "all" button.
        if ((dirtyFlags & 0xa001L) != 0) {

            if (filterModel != null) {
                // read filterModel.resOrigin
                filterModelResOrigin = filterModel.getResOrigin();
            }


            // The comparisons are exact. "local,third" checks the recommend button, but
            // "third,local" or any other unmatched value leaves every origin button unchecked.
            if (filterModelResOrigin != null) {
                // read filterModel.resOrigin.equals("")
                resOriginIsEmpty = filterModelResOrigin.equals("");
                // read filterModel.resOrigin.equals("master")
                resOriginIsMaster = filterModelResOrigin.equals("master");
                // read filterModel.resOrigin.equals("local,third")
                resOriginIsRecommend = filterModelResOrigin.equals("local,third");
            }
        }
        // Mask 0x8015 adds bit 0x4 (noCourseType) and bit 0x10 (noCourseTypeViewTag). Both values
        // are needed because the no-course button's checked state compares one with the other.
        if ((dirtyFlags & 0x8015L) != 0) {

            if (filterModel != null) {
                // read filterModel.noCourseType
                filterModelNoCourseType = filterModel.getNoCourseType();
                // read filterModel.noCourseTypeViewTag
                filterModelNoCourseTypeViewTag = filterModel.getNoCourseTypeViewTag();
            }
            // The "NONE" comparison depends only on noCourseType, so a change to the view tag
            // alone (0x10) skips this inner block.
            if ((dirtyFlags & 0x8005L) != 0) {

                if (filterModelNoCourseType != null) {
                    // read filterModel.noCourseType.equals("NONE")
                    filterModelNoCourseTypeIsNone = filterModelNoCourseType.equals("NONE");
                }
            if((dirtyFlags & 0x8005L) != 0) {
                if(filterModelNoCourseTypeIsNone) {
                    dirtyFlags |= 0x8000000L;
                }
                else {
                    dirtyFlags |= 0x4000000L;
                }
            }
            // When noCourseType equals "NONE", the course button is checked and mboundView16 is
            // shown. For any other value, including null, the layout is GONE and takes no space.
            if (filterModelNoCourseTypeIsNone) {
                    noCourseLayoutVisibility = android.view.View.VISIBLE;
            } else {
                    noCourseLayoutVisibility = android.view.View.GONE;
            }
            }

            // The no-course button is checked only when noCourseType is non-null and equal to
            // noCourseTypeViewTag. The same view tag is also set as that button's tag, so the tag
            // and the checked test stay in step.
            if (filterModelNoCourseType != null) {
                // read filterModel.noCourseType.equals(filterModel.noCourseTypeViewTag)
                filterModelNoCourseTypeNoCourseTypeViewTagName = filterModelNoCourseType.equals(filterModelNoCourseTypeViewTag);
            }
        }
        // noCourseTypeText is an int that is passed to BindingAdapterUtil.setText for the
        // no-course button. It defaults to 0 when the model is null.
        if ((dirtyFlags & 0x8009L) != 0) {

            if (filterModel != null) {
                // read filterModel.noCourseTypeText
                filterModelNoCourseTypeText = filterModel.getNoCourseTypeText();
            }
        }
        // Bit 0x400 drives the visibility of the quota row mboundView12. When hidden it is GONE,
        // unlike the delete icons.
        if ((dirtyFlags & 0x8401L) != 0) {

            if (filterModel != null) {
                // read filterModel.showKnowledgeQuota
                filterModelIsShowKnowledgeQuota = filterModel.isShowKnowledgeQuota();
            }
        if((dirtyFlags & 0x8401L) != 0) {
            if(filterModelIsShowKnowledgeQuota) {
                    dirtyFlags |= 0x20000L;
            }
            else {
                    dirtyFlags |= 0x10000L;
            }
        }
        if (filterModelIsShowKnowledgeQuota) {
                knowledgeQuotaVisibility = android.view.View.VISIBLE;
        } else {
                knowledgeQuotaVisibility = android.view.View.GONE;
        }
        }
        // Bit 0x20 selects the four period buttons. Each button is checked by comparing eduPeriod
        // with its own tag.
        if ((dirtyFlags & 0x8021L) != 0) {

            if (filterModel != null) {
                // read filterModel.eduPeriod
                filterModelEduPeriod = filterModel.getEduPeriod();
            }


            // A value outside "", "P1", "P2" and "P3", or a null value, leaves all four period
            // buttons unchecked.
            if (filterModelEduPeriod != null) {
                // read filterModel.eduPeriod.equals("")
                eduPeriodIsEmpty = filterModelEduPeriod.equals("");
                // read filterModel.eduPeriod.equals("P3")
                eduPeriodIsSenior = filterModelEduPeriod.equals("P3");
                // read filterModel.eduPeriod.equals("P1")
                eduPeriodIsPrimary = filterModelEduPeriod.equals("P1");
                // read filterModel.eduPeriod.equals("P2")
                eduPeriodIsJunior = filterModelEduPeriod.equals("P2");
            }
        }
        // Bit 0x80 shows or hides the knowledge layout mboundView9. It is GONE when false.
        if ((dirtyFlags & 0x8081L) != 0) {


            if (filterModel != null) {
                // read filterModel.showKnowledgeLayout
                filterModelIsShowKnowledgeLayout = filterModel.isShowKnowledgeLayout();
            }
        if((dirtyFlags & 0x8081L) != 0) {
            if(filterModelIsShowKnowledgeLayout) {
                    dirtyFlags |= 0x800000L;
            }
            else {
                    dirtyFlags |= 0x400000L;
            }
        }
        if (filterModelIsShowKnowledgeLayout) {
                knowledgeLayoutVisibility = android.view.View.VISIBLE;
        } else {
                knowledgeLayoutVisibility = android.view.View.GONE;
        }
        }
        // isShowPeriod is read only under 0x8001, so only a whole-model change or a full refresh
        // updates the period row mboundView3.
        if ((dirtyFlags & 0x8001L) != 0) {

            if (filterModel != null) {
                // read filterModel.showPeriod
                filterModelIsShowPeriod = filterModel.isShowPeriod();
            }
        if((dirtyFlags & 0x8001L) != 0) {
            if(filterModelIsShowPeriod) {
                    dirtyFlags |= 0x80000L;
            }
            else {
                    dirtyFlags |= 0x40000L;
            }
        }
        if (filterModelIsShowPeriod) {
                periodVisibility = android.view.View.VISIBLE;
        } else {
                periodVisibility = android.view.View.GONE;
        }
        }
        // quotaBizCode becomes the text of filterCenterQuotaName. A null value is passed straight
        // through to setText.
        if ((dirtyFlags & 0x8801L) != 0) {

            if (filterModel != null) {
                // read filterModel.quotaBizCode
                filterModelQuotaBizCode = filterModel.getQuotaBizCode();
            }
        }
        // Bit 0x40 drives the courses layout mboundView8. It is GONE when false.
        if ((dirtyFlags & 0x8041L) != 0) {

            if (filterModel != null) {
                // read filterModel.showCoursesLayout
                filterModelShowCoursesLayout = filterModel.isShowCoursesLayout();
            }
        if((dirtyFlags & 0x8041L) != 0) {
            if(filterModelShowCoursesLayout) {
                    dirtyFlags |= 0x20000000L;
            }
            else {
                    dirtyFlags |= 0x10000000L;
            }
        }
        if (filterModelShowCoursesLayout) {
                coursesLayoutVisibility = android.view.View.VISIBLE;
        } else {
                coursesLayoutVisibility = android.view.View.GONE;
        }
        }
        // Bit 0x4000 selects the four format buttons. An asset type such as "audio" matches none
        // of "", "video", "document" or "h5", so all four stay unchecked.
        if ((dirtyFlags & 0xc001L) != 0) {

            if (filterModel != null) {
                // read filterModel.assetType
                filterModelAssetType = filterModel.getAssetType();
            }


            if (filterModelAssetType != null) {
                // read filterModel.assetType.equals("video")
                assetTypeIsVideo = filterModelAssetType.equals("video");
                // read filterModel.assetType.equals("")
                assetTypeIsEmpty = filterModelAssetType.equals("");
                // read filterModel.assetType.equals("document")
                assetTypeIsDocument = filterModelAssetType.equals("document");
                // read filterModel.assetType.equals("h5")
                assetTypeIsH5 = filterModelAssetType.equals("h5");
            }
        }
        // Bit 0x100 refreshes the knowledge name text on filterCenterKnowledgeName.
        if ((dirtyFlags & 0x8101L) != 0) {

            if (filterModel != null) {
                // read filterModel.knowledgeName
                filterModelKnowledgeName = filterModel.getKnowledgeName();
            }
        }
        // batch finished

        if ((dirtyFlags & 0x8000L) != 0) {

            // Runs only on the full-refresh bit, normally from invalidateAll, because these tags
            // and listeners never change afterward. Setting a new model (0x1) does not repeat this
            // block.
            this.filterCategoryRadioCourse.setTag("NONE");
            this.filterCenterFormatRadioDocument.setTag("document");
            this.filterCenterFormatRadioH5.setTag("h5");
            this.filterCenterFormatRadioVideo.setTag("video");
            this.filterCenterKnowledgeName.setOnClickListener(mCallbackKnowledgeName);
            this.filterCenterOriginRadioRecommend.setTag("local,third");
            this.filterCenterOriginRadioTeacher.setTag("master");
            this.filterCenterQuotaName.setOnClickListener(mCallbackQuotaName);
            this.filterPeriodRadioP1.setTag("P1");
            this.filterPeriodRadioP2.setTag("P2");
            this.filterPeriodRadioP3.setTag("P3");
            this.mboundView11.setOnClickListener(mCallbackKnowledgeDeleteIcon);
            this.mboundView14.setOnClickListener(mCallbackQuotaDeleteIcon);
            this.mboundView15.setOnClickListener(mCallbackKnowledgeRightArrow);
            this.mboundView24.setOnClickListener(mCallbackReset);
            this.mboundView26.setOnClickListener(mCallbackCancel);
            this.textView.setOnClickListener(mCallbackConfirm);
        }
        // The course button and the no-course layout share the "NONE" result, so they always
        // update together.
        if ((dirtyFlags & 0x8005L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.filterCategoryRadioCourse, filterModelNoCourseTypeIsNone);
            this.mboundView16.setVisibility(noCourseLayoutVisibility);
        }
        // Bit 0x10 alone updates the no-course button's tag. The checked state below waits for 0x4
        // or 0x10 together with the value computed above.
        if ((dirtyFlags & 0x8011L) != 0) {

            this.filterCategoryRadioNoCourse.setTag(filterModelNoCourseTypeViewTag);
        }
        if ((dirtyFlags & 0x8015L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.filterCategoryRadioNoCourse, filterModelNoCourseTypeNoCourseTypeViewTagName);
        }
        if ((dirtyFlags & 0x8009L) != 0) {

            // Uses BindingAdapterUtil rather than the standard adapter because the value is an
            // int.
            BindingAdapterUtil.setText(this.filterCategoryRadioNoCourse, filterModelNoCourseTypeText);
        }
        // The four format buttons are updated together, so a change in assetType both unchecks the
        // old button and checks the new one in one pass.
        if ((dirtyFlags & 0xc001L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.filterCenterFormatRadioAll, assetTypeIsEmpty);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.filterCenterFormatRadioDocument, assetTypeIsDocument);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.filterCenterFormatRadioH5, assetTypeIsH5);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.filterCenterFormatRadioVideo, assetTypeIsVideo);
        }
        if ((dirtyFlags & 0x8101L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.filterCenterKnowledgeName, filterModelKnowledgeName);
        }
        // The origin buttons are applied together, in the same way as the format buttons.
        if ((dirtyFlags & 0xa001L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.filterCenterOriginRadioAll, resOriginIsEmpty);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.filterCenterOriginRadioRecommend, resOriginIsRecommend);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.filterCenterOriginRadioTeacher, resOriginIsMaster);
        }
        if ((dirtyFlags & 0x8801L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.filterCenterQuotaName, filterModelQuotaBizCode);
        }
        // All four period buttons are applied together from the comparisons against their tags.
        if ((dirtyFlags & 0x8021L) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.filterPeriodRadioAll, eduPeriodIsEmpty);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.filterPeriodRadioP1, eduPeriodIsPrimary);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.filterPeriodRadioP2, eduPeriodIsJunior);
            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.filterPeriodRadioP3, eduPeriodIsSenior);
        }
        // The remaining blocks copy each visibility computed earlier onto its view. Each block is
        // guarded by the same mask as its read, so a view updates only when its input changed.
        if ((dirtyFlags & 0x8201L) != 0) {

            this.mboundView11.setVisibility(knowledgeDeleteIconVisibility);
        }
        if ((dirtyFlags & 0x8401L) != 0) {

            this.mboundView12.setVisibility(knowledgeQuotaVisibility);
        }
        if ((dirtyFlags & 0x9001L) != 0) {

            this.mboundView14.setVisibility(quotaDeleteIconVisibility);
        }
        if ((dirtyFlags & 0x8001L) != 0) {

            this.mboundView3.setVisibility(periodVisibility);
        }
        if ((dirtyFlags & 0x8041L) != 0) {

            this.mboundView8.setVisibility(coursesLayoutVisibility);
        }
        if ((dirtyFlags & 0x8081L) != 0) {

            this.mboundView9.setVisibility(knowledgeLayoutVisibility);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // fragment
        ResCenterFilterFragment fragment = mFragment;
        // fragment != null
        boolean fragmentJavaLangObjectNull = false;


        // Reads mFragment once, so the null check and the call below use the same reference. When
        // no fragment is set, every click is ignored.
        fragmentJavaLangObjectNull = (fragment) != (null);
        // Each case forwards the clicked view to one fragment handler. Source ids that do not
        // appear in the switch do nothing.
        switch(sourceId) {
            case 1: {
                if (fragmentJavaLangObjectNull) {


                    fragment.onClickFilterKnowledgeName(callbackArg_0);
                }
                break;
            }
            case 2: {
                if (fragmentJavaLangObjectNull) {


                    fragment.onClickFilterKnowledgeDeleteIcon(callbackArg_0);
                }
                break;
            }
            case 3: {
                if (fragmentJavaLangObjectNull) {


                    fragment.onClickFilterQuotaName(callbackArg_0);
                }
                break;
            }
            case 4: {
                if (fragmentJavaLangObjectNull) {


                    fragment.onClickFilterQuotaDeleteIcon(callbackArg_0);
                }
                break;
            }
            case 5: {
                if (fragmentJavaLangObjectNull) {


                    fragment.onClickFilterKnowledgeRightArrow(callbackArg_0);
                }
                break;
            }
            case 6: {
                if (fragmentJavaLangObjectNull) {


                    fragment.onClickFilterReset(callbackArg_0);
                }
                break;
            }
            case 7: {
                if (fragmentJavaLangObjectNull) {


                    fragment.onClickFilterConfirm(callbackArg_0);
                }
                break;
            }
            case 8: {
                if (fragmentJavaLangObjectNull) {


                    fragment.onClickFilterCancel(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * Inflates with the default binding component. attachToRoot has its usual LayoutInflater
     * meaning.
     */
    @NonNull
    public static SlpFragmentResCenterFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpFragmentResCenterFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent component) {
        // Goes through DataBindingUtil, which inflates the layout and returns this binding class
        // for it. The cast relies on that layout mapping to this class.
        return (SlpFragmentResCenterFilterBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, com.nd.app.factory.slp.teacher.R.layout.slp_fragment_res_center_filter, root, attachToRoot, component);
    }
    @NonNull
    public static SlpFragmentResCenterFilterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent and does not attach, then binds the resulting root view through the
     * tag check below.
     */
    @NonNull
    public static SlpFragmentResCenterFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent component) {
        return bind(inflater.inflate(com.nd.app.factory.slp.teacher.R.layout.slp_fragment_res_center_filter, null, false), component);
    }
    /**
     * Binds an already-inflated view using the default component.
     */
    @NonNull
    public static SlpFragmentResCenterFilterBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpFragmentResCenterFilterBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent component) {
        // Only the root of this layout carries the tag "layout/slp_fragment_res_center_filter_0".
        // Any other view, including one with a null tag, throws a RuntimeException before any cast
        // or mapping happens.
        if (!"layout/slp_fragment_res_center_filter_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SlpFragmentResCenterFilterBinding(component, view);
    }
}
