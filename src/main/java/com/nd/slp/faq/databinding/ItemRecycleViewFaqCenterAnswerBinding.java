/*
 * Binds one answer row of a question-detail list. It copies fields of a FaqCenterAnswerInfo answer
 * and of the view model's observed question detail into eighteen views, and sends four view clicks
 * back to the view model. Setters and change callbacks only set bits in mDirtyFlags and ask for a
 * rebind. executeBindings later takes and clears those bits under the object lock and refreshes
 * only the views whose inputs changed: 0x1 is the answer model, 0x2 the question-detail
 * ObservableField, 0x4 the view model and 0x8 a full invalidation. Click listeners are attached
 * only on a full invalidation, which the constructor triggers, so the first pass wires them.
 */
package com.nd.slp.faq.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.adapters.ViewBindingAdapter;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.view.FlowLayout;
import com.nd.slp.faq.teacher.BindingAdapterUtil;
import com.nd.slp.faq.teacher.entity.AttachInfo;
import com.nd.slp.faq.teacher.entity.FaqCenterAnswerInfo;
import com.nd.slp.faq.teacher.entity.KnowledgeTagInfo;
import com.nd.slp.faq.teacher.net.response.FaqCenterQuestionDetailResponse;
import com.nd.slp.faq.teacher.vm.FaqCenterDetailViewModel;

import java.util.List;

/**
 * Implements the click Listener so that each of the four callback objects reports back here with
 * its own source id, which _internalCallbackOnClick switches on to pick the view model method to
 * call.
 */
public class ItemRecycleViewFaqCenterAnswerBinding extends ViewDataBinding implements OnClickListener.Listener {
    
    //region Field
    
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    
    /**
     * Both layout tables are null: the layout has no included layouts and no views held only by
     * id, so every bound view is found by its index in the array built by mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    
    /**
     * Answer shown in this row, read by executeBindings and by every click callback. It may be
     * null; then derived values stay at their defaults: null texts, zero counts and teacher false.
     */
    @Nullable
    private FaqCenterAnswerInfo mModel;
    
    /**
     * Receives click events and supplies mQuestionDetail. When null, clicks are dropped and all
     * question fields bind as null.
     */
    @Nullable
    private FaqCenterDetailViewModel mViewModel;
    
    /**
     * Pending-change bits, guarded by synchronized(this): 0x1 model, 0x2 question-detail field,
     * 0x4 view model, 0x8 full invalidation. It starts with every bit set, but the constructor's
     * invalidateAll call overwrites it with 0x8.
     */
    private long mDirtyFlags = -1L;
    
    /**
     * Each mboundViewN holds the view at index N of the mapBindings array; indices 14 and 15 are
     * exposed publicly as tvComment and tvOpposition.
     */
    @NonNull
    private final RelativeLayout mboundView0;
    
    @NonNull
    private final LinearLayout mboundView1;
    
    /**
     * Filled by setKnowledgeName from the answer's tags together with the question's course and
     * edu period, so it depends on both the model and the view model.
     */
    @NonNull
    private final FlowLayout mboundView10;
    
    @NonNull
    private final TextView mboundView11;
    
    /**
     * Shows the answer's attachment list through faqCenterPic; the list may be null when the model
     * is null.
     */
    @NonNull
    private final RecyclerView mboundView12;
    
    /**
     * Edit button: visible only for the current user's answer on a question whose status is not
     * "resolved". Clicking it calls onEditAnswerClick.
     */
    @NonNull
    private final TextView mboundView13;
    
    /**
     * Support counter: its text, left icon and text color follow support_count and is_supported.
     * Clicking it calls onSupportClick.
     */
    @NonNull
    private final TextView mboundView16;
    
    /**
     * Accepted marker, shown only when is_accepted equals exactly 1.
     */
    @NonNull
    private final ImageView mboundView17;
    
    @NonNull
    private final TextView mboundView2;
    
    @NonNull
    private final ImageView mboundView3;
    
    @NonNull
    private final TextView mboundView4;
    
    @NonNull
    private final TextView mboundView5;
    
    @NonNull
    private final TextView mboundView6;
    
    @NonNull
    private final TextView mboundView7;
    
    @NonNull
    private final TextView mboundView8;
    
    @NonNull
    private final TextView mboundView9;
    
    /**
     * Comment counter showing comment_count; clicks call onCommentClick.
     */
    @NonNull
    public final TextView tvComment;
    
    /**
     * Opposition counter, styled like the support counter but driven by is_opposed and
     * oppose_count. Clicks call onOppositionClick.
     */
    @NonNull
    public final TextView tvOpposition;
    
    /**
     * One click callback per clickable view. The integer given when each is built is the source id
     * used by _internalCallbackOnClick, not its position in the field list.
     */
    @Nullable
    private final View.OnClickListener mCallback239;
    
    @Nullable
    private final View.OnClickListener mCallback241;
    
    @Nullable
    private final View.OnClickListener mCallback238;
    
    @Nullable
    private final View.OnClickListener mCallback240;
    
    //endregion
    
    //region Default

    public ItemRecycleViewFaqCenterAnswerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 reserves observation slots 0 to 2, which updateRegistration uses for the model,
        // the question-detail field and the view model.
        super(bindingComponent, root, 3);
        // Collects the 18 views of the layout into an array indexed by binding index. The casts
        // below rely on the layout holding those view types at those indices.
        Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Each bound view's tag is cleared once a reference to it is kept.
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (FlowLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (RecyclerView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView16 = (TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (ImageView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvComment = (TextView) bindings[14];
        this.tvComment.setTag(null);
        this.tvOpposition = (TextView) bindings[15];
        this.tvOpposition.setTag(null);
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback239 = new OnClickListener(this, 2);
        mCallback241 = new OnClickListener(this, 4);
        mCallback238 = new OnClickListener(this, 1);
        mCallback240 = new OnClickListener(this, 3);
        // Marks everything dirty so the first executeBindings fills every view and attaches the
        // listeners.
        invalidateAll();
    }

    //endregion
    
    //region Logic

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, so earlier bits are dropped. Nothing is lost because 0x8
            // lies inside every mask executeBindings tests (0x9, 0xe, 0xf and 0x8), so every view
            // is recomputed.
            mDirtyFlags = 8L;
        }
        // Only schedules executeBindings; it does not run it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit, including a full invalidation, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by binding variable id; the two ids match those passed to
        // notifyPropertyChanged in setModel and setViewModel. An object of the wrong type fails
        // the cast. Any other id changes nothing and returns false.
        if (139 == variableId) {
            setModel((FaqCenterAnswerInfo) variable);
        }
        else if (260 == variableId) {
            setViewModel((FaqCenterDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable FaqCenterAnswerInfo Model) {
        // Moves observation slot 0 from the old model to the new one, so later notifications from
        // this model reach onFieldChange with slot 0. A null model just drops the old
        // registration.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 makes the next pass reload every model-derived view and the edit-button
            // visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(139);
        // Only schedules a pass; further setter calls before it runs add bits to the same pending
        // pass.
        super.requestRebind();
    }
    @Nullable
    public FaqCenterAnswerInfo getModel() {
        return mModel;
    }

    public void setViewModel(@Nullable FaqCenterDetailViewModel ViewModel) {
        // Slot 2 watches the view model object itself. The mQuestionDetail field inside it is
        // registered separately in slot 1 during executeBindings.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 refreshes the title, the knowledge tags and the edit button, the views that
            // read from the view model.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(260);
        super.requestRebind();
    }
    @Nullable
    public FaqCenterDetailViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change from an observed object by the slot it was registered in. An unknown
        // slot returns false and nothing is rebound.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((FaqCenterAnswerInfo) object, fieldId);
            case 1 :
                // The unchecked cast holds because slot 1 is only ever registered with the
                // mQuestionDetail field.
                return onChangeViewModelMQuestionDetail((ObservableField<FaqCenterQuestionDetailResponse>) object, fieldId);
            case 2 :
                return onChangeViewModel((FaqCenterDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(FaqCenterAnswerInfo Model, int fieldId) {
        // Only field id 0 marks the model dirty. A notification for any other property id returns
        // false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMQuestionDetail(ObservableField<FaqCenterQuestionDetailResponse> MQuestionDetail, int fieldId) {
        // A set() on the ObservableField notifies with id 0 and sets bit 0x2, which refreshes the
        // title, the tags and the edit button.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(FaqCenterDetailViewModel ViewModel, int fieldId) {
        // Same rule for the view model: id 0 sets bit 0x4 and other ids are ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The pending bits are copied and cleared under the lock. A change arriving during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every derived value starts at a default, so a null model yields null texts, zero counts
        // and teacher false rather than a crash.
        int modelIsSupported = 0;
        Drawable modelIsAcceptedBackground = null;
        int modelCommentCount = 0;
        String modelSchoolName = null;
        int modelTeacherViewVISIBLEViewGONE = 0;
        int modelSupportCount = 0;
        String modelContent = null;
        FaqCenterQuestionDetailResponse ViewModelMQuestionDetailGet = null;
        String modelSupportCountJavaLangString = null;
        boolean modelTeacher = false;
        String modelCommentCountJavaLangString = null;
        List<AttachInfo> modelAttachments = null;
        String ViewModelMQuestionDetailTitle = null;
        int modelIsAcceptedViewVISIBLEViewGONE = 0;
        String ViewModelMQuestionDetailStatus = null;
        int modelIsOpposed = 0;
        String modelCreateDateStr = null;
        String modelOpposeCountJavaLangString = null;
        int modelIsCurrentUserAnswerViewVISIBLEViewGONE = 0;
        // Fields are read once into locals, so the whole pass uses one model and one view model
        // even if a setter runs meanwhile.
        FaqCenterAnswerInfo model = mModel;
        List<KnowledgeTagInfo> modelTags = null;
        int modelIsOpposedTextColor = 0;
        int modelIsSupportedTextColor = 0;
        Drawable modelIsSupportedDrawable = null;
        boolean modelIsCurrentUserAnswer = false;
        int ViewModelMQuestionDetailStatusResolvedViewGONEModelIsCurrentUserAnswerViewVISIBLEViewGONE = 0;
        String modelAnswerUser = null;
        String modelAnswerUserName = null;
        String modelTeachYearsJavaLangString = null;
        int modelIsAccepted = 0;
        ObservableField<FaqCenterQuestionDetailResponse> ViewModelMQuestionDetail = null;
        int modelTeacherViewGONEViewVISIBLE = 0;
        String ViewModelMQuestionDetailCourse = null;
        String modelGrade = null;
        boolean viewModelMQuestionDetailStatusResolved = false;
        int modelTeachYears = 0;
        int modelOpposeCount = 0;
        String ViewModelMQuestionDetailEduPeriod = null;
        Drawable modelIsOpposedDrawable = null;
        FaqCenterDetailViewModel viewModel = mViewModel;

        // 0xf means any of the four low bits. Bits above 0x8 are set only on the local copy to
        // record which branch was taken; they never reach mDirtyFlags.
        if ((dirtyFlags & 0xfL) != 0) {

            // 0x9 means the model changed or everything is invalid; only then are the model
            // getters read.
            if ((dirtyFlags & 0x9L) != 0) {

                if (model != null) {
                    modelIsSupported = model.getIs_supported();
                    modelCommentCount = model.getComment_count();
                    modelSchoolName = model.getSchool_name();
                    modelSupportCount = model.getSupport_count();
                    modelContent = model.getContent();
                    modelTeacher = model.isTeacher();
                    modelAttachments = model.getAttachments();
                    modelIsOpposed = model.getIs_opposed();
                    modelCreateDateStr = model.getCreateDateStr();
                    modelAnswerUser = model.getAnswer_user();
                    modelAnswerUserName = model.getAnswer_user_name();
                    modelIsAccepted = model.getIs_accepted();
                    modelGrade = model.getGrade();
                    modelTeachYears = model.getTeach_years();
                    modelOpposeCount = model.getOppose_count();
                }
                // The branch bits set in this and the following blocks are only records. Of all
                // such bits, only 0x40000 is read later.
                if ((dirtyFlags & 0x9L) != 0) {
                    if(modelTeacher) {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200000L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x100000L;
                    }
                }

                // read Model.is_supported == 1
                boolean modelIsSupportedInt1 = (modelIsSupported) == (1);
                // read (Model.comment_count) + ("")
                modelCommentCountJavaLangString = (modelCommentCount) + ("");
                // read (Model.support_count) + ("")
                modelSupportCountJavaLangString = (modelSupportCount) + ("");
                // read Model.isTeacher() ? View.VISIBLE : View.GONE
                modelTeacherViewVISIBLEViewGONE = ((modelTeacher) ? (View.VISIBLE) : (View.GONE));
                // read Model.isTeacher() ? View.GONE : View.VISIBLE
                modelTeacherViewGONEViewVISIBLE = ((modelTeacher) ? (View.GONE) : (View.VISIBLE));
                // read Model.is_opposed == 1
                boolean modelIsOpposedInt1 = (modelIsOpposed) == (1);
                // read Model.is_accepted == 1
                boolean modelIsAcceptedInt1 = (modelIsAccepted) == (1);
                // read (Model.teach_years) + ("")
                modelTeachYearsJavaLangString = (modelTeachYears) + ("");
                // read (Model.oppose_count) + ("")
                modelOpposeCountJavaLangString = (modelOpposeCount) + ("");
                // A flag counts as true only when it equals exactly 1. For example, is_supported 1
                // gives true, while 0 or 2 gives false and selects the normal icon and color.
                if((dirtyFlags & 0x9L) != 0) {
                    if(modelIsSupportedInt1) {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                            dirtyFlags |= 0x10000L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(modelIsOpposedInt1) {
                            dirtyFlags |= 0x2000L;
                            dirtyFlags |= 0x800000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x400000L;
                    }
                }
                if((dirtyFlags & 0x9L) != 0) {
                    if(modelIsAcceptedInt1) {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x100L;
                    }
                }

                // read Model.is_supported == 1 ? @color/slp_color_f59b42 : @color/slp_color_999999
                modelIsSupportedTextColor = getColorFromResource(this.mboundView16, modelIsSupportedInt1 ? R.color.slp_color_f59b42 : R.color.slp_color_999999);
                // read Model.is_supported == 1 ? @drawable/slp_icon_support_across : @drawable/slp_icon_support_normal
                modelIsSupportedDrawable = getDrawableFromResource(this.mboundView16, modelIsSupportedInt1 ? R.drawable.slp_icon_support_across : R.drawable.slp_icon_support_normal);
                // read Model.is_opposed == 1 ? @color/slp_color_f59b42 : @color/slp_color_999999
                modelIsOpposedTextColor = getColorFromResource(this.tvOpposition, modelIsOpposedInt1 ? R.color.slp_color_f59b42 : R.color.slp_color_999999);
                // read Model.is_opposed == 1 ? @drawable/slp_icon_opposition_across : @drawable/slp_icon_opposition_normal
                modelIsOpposedDrawable = getDrawableFromResource(this.tvOpposition, modelIsOpposedInt1 ? R.drawable.slp_icon_opposition_across : R.drawable.slp_icon_opposition_normal);
                // read Model.is_accepted == 1 ? @drawable/slp_teacher_faq_answer_accept_item_bg : @drawable/slp_teacher_faq_answer_default_item_bg
                modelIsAcceptedBackground = getDrawableFromResource(this.mboundView1, modelIsAcceptedInt1 ? R.drawable.slp_teacher_faq_answer_accept_item_bg : R.drawable.slp_teacher_faq_answer_default_item_bg);
                // read Model.is_accepted == 1 ? View.VISIBLE : View.GONE
                modelIsAcceptedViewVISIBLEViewGONE = ((modelIsAcceptedInt1) ? (View.VISIBLE) : (View.GONE));
            }

                if (model != null) {
                    // read Model.tags
                    modelTags = model.getTags();
                }
                if (viewModel != null) {
                    // read ViewModel.mQuestionDetail
                    ViewModelMQuestionDetail = viewModel.mQuestionDetail;
                }
                // Registers slot 1 again on each pass, so a replaced mQuestionDetail instance is
                // observed and the old one released. When the view model or its field is null,
                // slot 1 is cleared.
                updateRegistration(1, ViewModelMQuestionDetail);

                // get() may return null, for example before the question is loaded; then title,
                // status, course and edu period all stay null.
                if (ViewModelMQuestionDetail != null) {
                    // read ViewModel.mQuestionDetail.get()
                    ViewModelMQuestionDetailGet = ViewModelMQuestionDetail.get();
                }

            // 0xe means question detail, view model or full invalidation changed. A model-only
            // change skips reading the title.
            if ((dirtyFlags & 0xeL) != 0) {
                    if (ViewModelMQuestionDetailGet != null) {
                        // read ViewModel.mQuestionDetail.get().title
                        ViewModelMQuestionDetailTitle = ViewModelMQuestionDetailGet.getTitle();
                    }
            }

                if (ViewModelMQuestionDetailGet != null) {
                    // read ViewModel.mQuestionDetail.get().status
                    ViewModelMQuestionDetailStatus = ViewModelMQuestionDetailGet.getStatus();
                    // read ViewModel.mQuestionDetail.get().course
                    ViewModelMQuestionDetailCourse = ViewModelMQuestionDetailGet.getCourse();
                    // read ViewModel.mQuestionDetail.get().edu_period
                    ViewModelMQuestionDetailEduPeriod = ViewModelMQuestionDetailGet.getEdu_period();
                }

                // A null status counts as not resolved. Only the exact, case-sensitive string
                // "resolved" matches.
                if (ViewModelMQuestionDetailStatus != null) {
                    // read ViewModel.mQuestionDetail.get().status.equals("resolved")
                    viewModelMQuestionDetailStatusResolved = ViewModelMQuestionDetailStatus.equals("resolved");
                }
            // Branch bit 0x40000 marks an unresolved question, the only case where
            // isCurrentUserAnswer has to be read.
            if ((dirtyFlags & 0xfL) != 0) {
                if(viewModelMQuestionDetailStatusResolved) {
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x40000L;
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x40000L) != 0) {

                // Read only for an unresolved question; a resolved one hides the edit button
                // whoever wrote the answer.
                if (model != null) {
                    // read Model.isCurrentUserAnswer()
                    modelIsCurrentUserAnswer = model.isCurrentUserAnswer();
                }
            if((dirtyFlags & 0x40000L) != 0) {
                if(modelIsCurrentUserAnswer) {
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x400L;
                }
            }

                // read Model.isCurrentUserAnswer() ? View.VISIBLE : View.GONE
                modelIsCurrentUserAnswerViewVISIBLEViewGONE = ((modelIsCurrentUserAnswer) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0xfL) != 0) {

                // read ViewModel.mQuestionDetail.get().status.equals("resolved") ? View.GONE : (Model.isCurrentUserAnswer() ? View.VISIBLE : View.GONE)
                ViewModelMQuestionDetailStatusResolvedViewGONEModelIsCurrentUserAnswerViewVISIBLEViewGONE = ((viewModelMQuestionDetailStatusResolved) ? (View.GONE) : (modelIsCurrentUserAnswerViewVISIBLEViewGONE));
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {

            // Views fed only by the model are updated when bit 0x1 or 0x8 is set; the accepted
            // background comes from the is_accepted check.
            ViewBindingAdapter.setBackground(this.mboundView1, modelIsAcceptedBackground);
            TextViewBindingAdapter.setText(this.mboundView11, modelContent);
            BindingAdapterUtil.faqCenterPic(this.mboundView12, modelAttachments);
            // is_supported 1 gives the across icon and color slp_color_f59b42. Any other value
            // gives the normal icon and slp_color_999999.
            TextViewBindingAdapter.setDrawableLeft(this.mboundView16, modelIsSupportedDrawable);
            // Counts become text by joining with an empty string: support_count 12 gives "12", and
            // a null model shows "0".
            TextViewBindingAdapter.setText(this.mboundView16, modelSupportCountJavaLangString);
            com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil.setTextColor(this.mboundView16, modelIsSupportedTextColor);
            this.mboundView17.setVisibility(modelIsAcceptedViewVISIBLEViewGONE);
            // Loads the avatar from answer_user through attachImageUrl.
            BindingAdapterUtil.attachImageUrl(this.mboundView3, modelAnswerUser);
            TextViewBindingAdapter.setText(this.mboundView4, modelAnswerUserName);
            TextViewBindingAdapter.setText(this.mboundView5, modelCreateDateStr);
            TextViewBindingAdapter.setText(this.mboundView6, modelSchoolName);
            // A teacher's answer hides the grade view mboundView7 and shows mboundView8 and
            // mboundView9. Other answers do the reverse, so a null model, read as teacher false,
            // shows the grade.
            this.mboundView7.setVisibility(modelTeacherViewGONEViewVISIBLE);
            BindingAdapterUtil.displayGradeName(this.mboundView7, modelGrade);
            this.mboundView8.setVisibility(modelTeacherViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView8, modelTeachYearsJavaLangString);
            this.mboundView9.setVisibility(modelTeacherViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.tvComment, modelCommentCountJavaLangString);
            // Same rule as the support counter: is_opposed 1 picks the across icon and the f59b42
            // color.
            TextViewBindingAdapter.setDrawableLeft(this.tvOpposition, modelIsOpposedDrawable);
            TextViewBindingAdapter.setText(this.tvOpposition, modelOpposeCountJavaLangString);
            com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil.setTextColor(this.tvOpposition, modelIsOpposedTextColor);
        }
        if ((dirtyFlags & 0xfL) != 0) {

            // Runs on any dirty bit because it combines the model's tags with the question's
            // course and edu period.
            BindingAdapterUtil.setKnowledgeName(this.mboundView10, modelTags, ViewModelMQuestionDetailCourse, ViewModelMQuestionDetailEduPeriod);
            // Example: status "open" with isCurrentUserAnswer true gives VISIBLE. Status
            // "resolved" gives GONE for any answer, and a null model gives GONE.
            this.mboundView13.setVisibility(ViewModelMQuestionDetailStatusResolvedViewGONEModelIsCurrentUserAnswerViewVISIBLEViewGONE);
        }
        // Listeners are attached only on a full invalidation; the callback objects are final, so
        // later passes do not need to set them again.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView13.setOnClickListener(mCallback238);
            this.mboundView16.setOnClickListener(mCallback241);
            this.tvComment.setOnClickListener(mCallback239);
            this.tvOpposition.setOnClickListener(mCallback240);
        }
        // The title comes from the question detail, not the answer, so it follows bits 0x2, 0x4
        // and 0x8 and ignores model-only changes.
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.mboundView2, ViewModelMQuestionDetailTitle);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            // Edit button mboundView13.
            case 1: {
                // localize variables for thread safety
                // model
                FaqCenterAnswerInfo model = mModel;
                // viewModel
                FaqCenterDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                // With no view model the click does nothing; the model is passed on even when
                // null.
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onEditAnswerClick(model);
                }
                break;
            }
            // Comment counter tvComment.
            case 2: {
                // localize variables for thread safety
                // model
                FaqCenterAnswerInfo model = mModel;
                // viewModel
                FaqCenterDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onCommentClick(model);
                }
                break;
            }
            // Opposition counter tvOpposition.
            case 3: {
                // localize variables for thread safety
                // model
                FaqCenterAnswerInfo model = mModel;
                // viewModel
                FaqCenterDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onOppositionClick(model);
                }
                break;
            }
            // Support counter mboundView16.
            case 4: {
                // localize variables for thread safety
                // model
                FaqCenterAnswerInfo model = mModel;
                // viewModel
                FaqCenterDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onSupportClick(model);
                }
                break;
            }
        }
    }

    @NonNull
    public static ItemRecycleViewFaqCenterAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the next method, using the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRecycleViewFaqCenterAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The parent gives layout parameters, and attachToRoot decides whether the new view is
        // added to it.
        return (ItemRecycleViewFaqCenterAnswerBinding)DataBindingUtil.<ItemRecycleViewFaqCenterAnswerBinding>inflate(inflater, R.layout.item_recycle_view_faq_center_answer, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemRecycleViewFaqCenterAnswerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRecycleViewFaqCenterAnswerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no layout parameters come from a container, then checks and
        // binds the result.
        return bind(inflater.inflate(R.layout.item_recycle_view_faq_center_answer, null, false), bindingComponent);
    }
    @NonNull
    public static ItemRecycleViewFaqCenterAnswerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRecycleViewFaqCenterAnswerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must equal this layout's tag string, so a view from another layout cannot
        // be bound. Otherwise a RuntimeException naming the actual tag is thrown.
        if (!"layout/item_recycle_view_faq_center_answer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRecycleViewFaqCenterAnswerBinding(bindingComponent, view);
    }

    //endregion
}
