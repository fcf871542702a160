/*
 * Binds a question-editing screen's layout to three variables: a course-list model, a visibility
 * and invite bean, and the hosting activity. Setters and observed property changes set bits in one
 * shared dirty mask and request a rebind. executeBindings later takes that mask and updates only
 * the affected spinner items, enabled states and texts. Click and item-selected events pass
 * through numbered callback objects and are forwarded to whichever activity is set when the event
 * fires. Static inflate and bind methods build instances, and bind refuses a view whose root tag
 * does not belong to this layout.
 */
package com.nd.slp.faq.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.AdapterViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.databinding.generated.callback.OnItemSelected;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil;
import com.nd.sdp.slp.sdk.binding.vm.CommonCodeModel;
import com.nd.slp.faq.FaqAskModifyQuestionActivity;
import com.nd.slp.faq.vm.CommonVisibleInviteBean;

/**
 * Implements both callback listener interfaces so that the callback objects created in the
 * constructor send every event back here, tagged with a source id.
 */
public class ActivityFaqAskModifyQuestionBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener, android.databinding.generated.callback.OnItemSelected.Listener {

    /**
     * No included layouts, so mapBindings has no include slots to fill.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 8–16 of the bindings array; these views are found by id rather than
     * by binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.title_view_stub, 8);
        sViewsWithIds.put(R.id.ll_qustion, 9);
        sViewsWithIds.put(R.id.tv_subject_tip, 10);
        sViewsWithIds.put(R.id.tv_question_title, 11);
        sViewsWithIds.put(R.id.questionTitle, 12);
        sViewsWithIds.put(R.id.tv_question_describe, 13);
        sViewsWithIds.put(R.id.questionDescribe, 14);
        sViewsWithIds.put(R.id.ppv_answer, 15);
        sViewsWithIds.put(R.id.state_view_stub, 16);
    }
    // views
    @NonNull
    public final android.widget.Spinner courseSpinner;
    @NonNull
    public final android.widget.LinearLayout llQustion;
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.LinearLayout mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    public final com.nd.slp.faq.baselibrary.widget.view.PhotoPickerView ppvAnswer;
    @NonNull
    public final android.widget.EditText questionDescribe;
    @NonNull
    public final android.widget.EditText questionTitle;
    @NonNull
    public final android.databinding.ViewStubProxy stateViewStub;
    @NonNull
    public final android.databinding.ViewStubProxy titleViewStub;
    @NonNull
    public final android.widget.TextView tvQuestionDescribe;
    @NonNull
    public final android.widget.TextView tvQuestionTitle;
    @NonNull
    public final android.widget.TextView tvSubjectTip;
    // variables
    @Nullable
    private CommonCodeModel mCommonCodeModel;
    /**
     * Observed variable; setting it registers this binding in observer slot 1, so its property
     * changes arrive in onFieldChange.
     */
    @Nullable
    private CommonVisibleInviteBean mVisibleInviteBean;
    /**
     * Not registered as an observable; callbacks read it only when an event arrives.
     */
    @Nullable
    private FaqAskModifyQuestionActivity mActivity;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback49;
    /**
     * Source id 3, routed to clickInviteTeacher; mCallback49 uses source id 2 for
     * clickVisibleRange.
     */
    @Nullable
    private final View.OnClickListener mCallback50;
    /**
     * Source id 1 for course spinner selection.
     */
    @Nullable
    private final AdapterViewBindingAdapter.OnItemSelected mCallback48;

    public ActivityFaqAskModifyQuestionBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two observer slots, matching updateRegistration(0, …) and
        // updateRegistration(1, …) in the setters.
        super(bindingComponent, root, 2);
        // Builds a 17-slot array: slots 0–7 hold views located by their binding tags, and slots
        // 8–16 hold the views listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.courseSpinner = (android.widget.Spinner) bindings[1];
        // Clears the binding tag once the view is captured; views found by id keep their tags.
        this.courseSpinner.setTag(null);
        this.llQustion = (android.widget.LinearLayout) bindings[9];
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.ppvAnswer = (com.nd.slp.faq.baselibrary.widget.view.PhotoPickerView) bindings[15];
        this.questionDescribe = (android.widget.EditText) bindings[14];
        this.questionTitle = (android.widget.EditText) bindings[12];
        // Wraps the stub so it can later be inflated and bound, with this binding owning that
        // child binding.
        this.stateViewStub = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[16]);
        this.stateViewStub.setContainingBinding(this);
        this.titleViewStub = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[8]);
        this.titleViewStub.setContainingBinding(this);
        this.tvQuestionDescribe = (android.widget.TextView) bindings[13];
        this.tvQuestionTitle = (android.widget.TextView) bindings[11];
        this.tvSubjectTip = (android.widget.TextView) bindings[10];
        // Tags the root so DataBindingUtil can later find this binding from the view.
        setRootTag(root);
        // listeners
        mCallback49 = new OnClickListener(this, 2);
        // The numbers are the source ids that the _internalCallback methods switch on.
        mCallback50 = new OnClickListener(this, 3);
        mCallback48 = new OnItemSelected(this, 1);
        // Resets the dirty mask to a full rebind, replacing its all-ones starting value, so the
        // first pass attaches listeners and sets every value.
        invalidateAll();
    }

    /**
     * Sets the mask to exactly 0x100, which every mask in executeBindings includes, so the next
     * pass updates everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, even one that only marks the activity, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Ids 43, 261 and 5 are the same ids the setters pass to notifyPropertyChanged; a value of the
     * wrong type fails with a ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (43 == variableId) {
            setCommonCodeModel((CommonCodeModel) variable);
        }
        else if (261 == variableId) {
            setVisibleInviteBean((CommonVisibleInviteBean) variable);
        }
        else if (5 == variableId) {
            setActivity((FaqAskModifyQuestionActivity) variable);
        }
        else {
            // False tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    public void setCommonCodeModel(@Nullable CommonCodeModel commonCodeModel) {
        // Moves the slot-0 observer from any previous model to this one, or clears it when the
        // value is null.
        updateRegistration(0, commonCodeModel);
        this.mCommonCodeModel = commonCodeModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies listeners of this binding itself and then schedules executeBindings; it does
        // not update views synchronously.
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Nullable
    public CommonCodeModel getCommonCodeModel() {
        return mCommonCodeModel;
    }
    public void setVisibleInviteBean(@Nullable CommonVisibleInviteBean visibleInviteBean) {
        // Slot 1 observer, so bean notifications reach onChangeVisibleInviteBean.
        updateRegistration(1, visibleInviteBean);
        this.mVisibleInviteBean = visibleInviteBean;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(261);
        super.requestRebind();
    }
    @Nullable
    public CommonVisibleInviteBean getVisibleInviteBean() {
        return mVisibleInviteBean;
    }
    public void setActivity(@Nullable FaqAskModifyQuestionActivity activity) {
        // No registration, and bit 0x4 is tested by none of the masks in executeBindings: a new
        // activity takes effect when the next click or selection reads mActivity.
        this.mActivity = activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public FaqAskModifyQuestionActivity getActivity() {
        return mActivity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the observer slot from updateRegistration; a true result tells the base
        // class to schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeCommonCodeModel((CommonCodeModel) object, fieldId);
            case 1 :
                return onChangeVisibleInviteBean((CommonVisibleInviteBean) object, fieldId);
        }
        // Unknown slot: change ignored, no rebind.
        return false;
    }
    private boolean onChangeCommonCodeModel(CommonCodeModel commonCodeModel, int fieldId) {
        // Field id 0 is a whole-object notification; it sets the object bit, which every mask for
        // this model includes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 33) {
            // Field 33 sets 0x8, which only the 0x109 checks test, so only the spinner items are
            // refreshed.
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVisibleInviteBean(CommonVisibleInviteBean visibleInviteBean, int fieldId) {
        // Whole-object change sets 0x2, which all four bean masks contain, so every bean-driven
        // view is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 263) {
            // Fields 263, 262, 119 and 234 set 0x10, 0x20, 0x40 and 0x80, which feed the 0x112,
            // 0x122, 0x142 and 0x182 checks in executeBindings respectively.
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 262) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 119) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 234) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // Other field ids do not affect this layout, so no rebind is requested.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Mask bits: 0x1 model, 0x2 bean, 0x4 activity, 0x8 available courses, 0x10 visible-range
        // enabled, 0x20 visible range, 0x40 invite-teacher enabled, 0x80 teacher name, 0x100 full
        // rebind.
        long dirtyFlags = 0;
        // Copies and clears the mask under the lock, so changes made during this pass set fresh
        // bits and trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults are applied when a variable is null: a null course list, disabled views
        // and null texts.
        java.util.List<com.nd.sdp.slp.datastore.realmdata.CommonCodeItemBean> commonCodeModelAvailableCourses = null;
        boolean visibleInviteBeanVisibleRangeEnabled = false;
        java.lang.String visibleInviteBeanTeacherName = null;
        CommonCodeModel commonCodeModel = mCommonCodeModel;
        CommonVisibleInviteBean visibleInviteBean = mVisibleInviteBean;
        java.lang.String visibleInviteBeanVisibleRange = null;
        FaqAskModifyQuestionActivity activity = mActivity;
        boolean visibleInviteBeanInviteTeacherEnabled = false;

        // 0x109 is full rebind, model replaced, or courses changed; with a null model, the spinner
        // receives a null list.
        if ((dirtyFlags & 0x109L) != 0) {
                if (commonCodeModel != null) {
                    // read commonCodeModel.availableCourses
                    commonCodeModelAvailableCourses = commonCodeModel.getAvailableCourses();
                }
        }
        // 0x1f2 is the union of the four bean masks below, so bean values are read only when at
        // least one of them is needed.
        if ((dirtyFlags & 0x1f2L) != 0) {
                // Example: a change notice for field 234 sets 0x80 only; 0x80 & 0x182 is nonzero
                // but is zero for the other three masks, so only the teacher name is read and set.
                if ((dirtyFlags & 0x182L) != 0) {
                    if (visibleInviteBean != null) {
                        // read visibleInviteBean.teacherName
                        visibleInviteBeanTeacherName = visibleInviteBean.getTeacherName();
                    }
                }
                if ((dirtyFlags & 0x142L) != 0) {
                    if (visibleInviteBean != null) {
                        // read visibleInviteBean.inviteTeacherEnabled
                        visibleInviteBeanInviteTeacherEnabled = visibleInviteBean.isInviteTeacherEnabled();
                    }
                }
                if ((dirtyFlags & 0x112L) != 0) {
                    if (visibleInviteBean != null) {
                        // read visibleInviteBean.visibleRangeEnabled
                        visibleInviteBeanVisibleRangeEnabled = visibleInviteBean.isVisibleRangeEnabled();
                    }
                }
                if ((dirtyFlags & 0x122L) != 0) {
                    if (visibleInviteBean != null) {
                        // read visibleInviteBean.visibleRange
                        visibleInviteBeanVisibleRange = visibleInviteBean.getVisibleRange();
                    }
                }
        }

        if ((dirtyFlags & 0x109L) != 0) {
            BindingAdapterUtil.setCommonCodeSpinner(this.courseSpinner, commonCodeModelAvailableCourses);
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Listeners are attached only on a full rebind, because the callback objects never
            // change and look up the activity when the event fires.
            android.databinding.adapters.AdapterViewBindingAdapter.setOnItemSelectedListener(this.courseSpinner, mCallback48, (android.databinding.adapters.AdapterViewBindingAdapter.OnNothingSelected) null, (android.databinding.InverseBindingListener) null);
            this.mboundView2.setOnClickListener(mCallback49);
            this.mboundView5.setOnClickListener(mCallback50);
        }
        // The container and both children share one enabled flag.
        if ((dirtyFlags & 0x112L) != 0) {
            this.mboundView2.setEnabled(visibleInviteBeanVisibleRangeEnabled);
            this.mboundView3.setEnabled(visibleInviteBeanVisibleRangeEnabled);
            this.mboundView4.setEnabled(visibleInviteBeanVisibleRangeEnabled);
        }
        // The text passes through a utility from this module rather than a plain setText.
        if ((dirtyFlags & 0x122L) != 0) {
            com.nd.slp.faq.util.BindingAdapterUtil.setVisibleRangeText(this.mboundView4, visibleInviteBeanVisibleRange);
        }
        // The second container and its two children follow the invite-teacher flag.
        if ((dirtyFlags & 0x142L) != 0) {
            this.mboundView5.setEnabled(visibleInviteBeanInviteTeacherEnabled);
            this.mboundView6.setEnabled(visibleInviteBeanInviteTeacherEnabled);
            this.mboundView7.setEnabled(visibleInviteBeanInviteTeacherEnabled);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, visibleInviteBeanTeacherName);
        }
        // Stub bindings exist only after inflation, and each pass brings any inflated child up to
        // date along with this one.
        if (stateViewStub.getBinding() != null) {
            executeBindingsOn(stateViewStub.getBinding());
        }
        if (titleViewStub.getBinding() != null) {
            executeBindingsOn(titleViewStub.getBinding());
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Read once per event, so a click that arrives before setActivity, or after it is set to
        // null, is dropped.
        FaqAskModifyQuestionActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;

        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {

            // Ids 2 and 3 match mCallback49 and mCallback50; any other id does nothing.
            switch(sourceId) {
                case 2: {

                    activity.clickVisibleRange(callbackArg_0);
                    break;
                }
                case 3: {

                    activity.clickInviteTeacher(callbackArg_0);
                    break;
                }
            }
        }
    }
    @Override
    public final void _internalCallbackOnItemSelected(int sourceId , android.widget.AdapterView callbackArg_0, android.view.View callbackArg_1, int callbackArg_2, long callbackArg_3) {
        // Only one item-selected callback exists, so the source id is not checked.
        FaqAskModifyQuestionActivity activity = mActivity;
        // activity != null
        boolean activityJavaLangObjectNull = false;

        activityJavaLangObjectNull = (activity) != (null);
        if (activityJavaLangObjectNull) {

            // Passes the adapter view, item view, position and row id through unchanged.
            activity.onCourseSelected(callbackArg_0, callbackArg_1, callbackArg_2, callbackArg_3);
        }
    }

    /**
     * Uses the default component; the attachToRoot behaviour is that of LayoutInflater.
     */
    @NonNull
    public static ActivityFaqAskModifyQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Goes through DataBindingUtil, which creates this class from the inflated layout.
     */
    @NonNull
    public static ActivityFaqAskModifyQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityFaqAskModifyQuestionBinding) DataBindingUtil.inflate(inflater, R.layout.activity_faq_ask_modify_question, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityFaqAskModifyQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so layout params that depend on a parent are not applied.
     */
    @NonNull
    public static ActivityFaqAskModifyQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_faq_ask_modify_question, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityFaqAskModifyQuestionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The root tag check is the only guard that the view came from this layout.
     */
    @NonNull
    public static ActivityFaqAskModifyQuestionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_faq_ask_modify_question_0".equals(view.getTag())) {
            // The message includes the tag actually found, which may be null.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // A null component is passed straight to the constructor.
        return new ActivityFaqAskModifyQuestionBinding(bindingComponent, view);
    }
    // dirty flag
    private   long mDirtyFlags = 0xffffffffffffffffL;
}
