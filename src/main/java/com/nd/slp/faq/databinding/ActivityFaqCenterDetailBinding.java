/*
 * Binds the question-detail screen's layout to a FaqCenterDetailViewModel. The view model's
 * observable question detail fills the asker's avatar, name, date, school, grade, title, content,
 * attachment list and answer list, and it decides whether the no-answer notice and the answer
 * button are shown. Setting the view model, or replacing the detail object, sets bits in
 * mDirtyFlags through setViewModel or onFieldChange and asks for a rebind. executeBindings later
 * takes and clears those bits, derives extra branch bits, and writes the views. A click on the
 * answer button layout reaches _internalCallbackOnClick, which forwards it to the view model's
 * answerQuestion.
 */
package com.nd.slp.faq.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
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
import android.widget.ScrollView;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.view.FlowLayout;
import com.nd.slp.faq.teacher.entity.AttachInfo;
import com.nd.slp.faq.teacher.entity.FaqCenterAnswerInfo;
import com.nd.slp.faq.teacher.net.response.FaqCenterQuestionDetailResponse;
import com.nd.slp.faq.teacher.vm.FaqCenterDetailViewModel;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;

import java.util.List;

public class ActivityFaqCenterDetailBinding extends ViewDataBinding implements OnClickListener.Listener {
    
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    
    /**
     * Maps the three views that carry no binding expression to their slots in the bindings array,
     * found by view id. Slots 0 to 11 are the tagged, bound views, so the array needs the 15
     * entries passed to mapBindings.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.swipy_layout, 12);
        sViewsWithIds.put(R.id.scrollView, 13);
        sViewsWithIds.put(R.id.faq_question_detail_knowledge, 14);
    }
    // views
    @NonNull
    public final FlowLayout faqQuestionDetailKnowledge;
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final ImageView askUserAvatar;
    @NonNull
    private final TextView noAnswerView;
    @NonNull
    private final RelativeLayout answerButtonLayout;
    @NonNull
    private final TextView askUserNameText;
    @NonNull
    private final TextView createDateText;
    @NonNull
    private final TextView schoolNameText;
    @NonNull
    private final TextView gradeText;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView contentText;
    @NonNull
    private final RecyclerView attachmentList;
    @NonNull
    private final RecyclerView answerList;
    @NonNull
    public final ScrollView scrollView;
    @NonNull
    public final SwipyRefreshLayout swipyLayout;
    // variables
    @Nullable
    private FaqCenterDetailViewModel mViewModel;
    /**
     * Starts as -1 (every bit set) until the constructor's invalidateAll replaces it with 0x4.
     * Bits 0x1 to 0x4 mark changed inputs. The higher bits listed in the flag mapping are derived
     * only in the local copy inside executeBindings.
     */
    private long mDirtyFlags = -1L;
    
    /**
     * The only click listener, for the answer button layout. It is built once in the constructor
     * with source id 1 and attached in executeBindings only on passes where bit 0x4 is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public ActivityFaqCenterDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 reserves two observable slots: slot 0 for the view model's question-detail field
        // and slot 1 for the view model itself, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.faqQuestionDetailKnowledge = (FlowLayout) bindings[14];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view. Views in slots 12 to 14 were
        // found by id, so their tags are left alone.
        this.rootLayout.setTag(null);
        this.askUserAvatar = (ImageView) bindings[1];
        this.askUserAvatar.setTag(null);
        this.noAnswerView = (TextView) bindings[10];
        this.noAnswerView.setTag(null);
        this.answerButtonLayout = (RelativeLayout) bindings[11];
        this.answerButtonLayout.setTag(null);
        this.askUserNameText = (TextView) bindings[2];
        this.askUserNameText.setTag(null);
        this.createDateText = (TextView) bindings[3];
        this.createDateText.setTag(null);
        this.schoolNameText = (TextView) bindings[4];
        this.schoolNameText.setTag(null);
        this.gradeText = (TextView) bindings[5];
        this.gradeText.setTag(null);
        this.titleText = (TextView) bindings[6];
        this.titleText.setTag(null);
        this.contentText = (TextView) bindings[7];
        this.contentText.setTag(null);
        this.attachmentList = (RecyclerView) bindings[8];
        this.attachmentList.setTag(null);
        this.answerList = (RecyclerView) bindings[9];
        this.answerList.setTag(null);
        this.scrollView = (ScrollView) bindings[13];
        this.swipyLayout = (SwipyRefreshLayout) bindings[12];
        setRootTag(root);
        // listeners
        mCallback2 = new OnClickListener(this, 1);
        // Sets bit 0x4 so the first executeBindings writes every view and attaches the click
        // listener.
        invalidateAll();
        //noinspection ConstantConditions
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: any pending bits are replaced by 0x4. That bit still passes
                // every 0x7 test in executeBindings, so a full rebind follows anyway.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any input bit waits for executeBindings, which resets mDirtyFlags to 0 at
            // its start.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Variable id 260 is the only one accepted, and it is the same id announced by
            // notifyPropertyChanged in setViewModel. Any other id returns false, so callers can
            // tell the variable was not set here.
            if (260 == variableId) {
                setViewModel((FaqCenterDetailViewModel) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    public void setViewModel(@Nullable FaqCenterDetailViewModel ViewModel) {
        // Points the slot-1 observer at the new view model, so its later whole-object change
        // notices reach onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR keeps bits already pending from other inputs. The rebind then rereads the detail
            // field from the new view model.
            mDirtyFlags |= 0x2L;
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
        // localFieldId is the slot given to updateRegistration: 0 for the question-detail field, 1
        // for the view model. Returning true tells the base class a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMQuestionDetail((ObservableField<FaqCenterQuestionDetailResponse>) object, fieldId);
            case 1 :
                return onChangeViewModel((FaqCenterDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMQuestionDetail(ObservableField<FaqCenterQuestionDetailResponse> ViewModelMQuestionDetail, int fieldId) {
        // Only fieldId 0 sets bit 0x1. Any other property id from the field returns false and
        // causes no rebind.
        switch (fieldId) {
            case 0 :
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                    }
                return true;
        }
        return false;
    }
    private boolean onChangeViewModel(FaqCenterDetailViewModel ViewModel, int fieldId) {
        // Same rule for the view model: only fieldId 0 sets bit 0x2, so a change to a single
        // property of the view model does not rebind this screen.
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                    }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits under the lock. Changes that arrive while the views are being
        // written then set fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelHasAnsweredVisibility = 0;
        int answersSizeZeroVisibility = 0;
        int noAnswerVisibility = 0;
        List<FaqCenterAnswerInfo> mQuestionDetailAnswers = null;
        boolean viewModelHasAnswered = false;
        FaqCenterQuestionDetailResponse mQuestionDetail = null;
        String mQuestionDetailTitle = null;
        String mQuestionDetailStatus = null;
        int mAnswersSize = 0;
        String mQuestionDetailAskUserName = null;
        List<AttachInfo> mQuestionDetailAttachments = null;
        String mQuestionDetailAskUserId = null;
        boolean mQuestionDetailAnswersIsNull = false;
        int answerButtonVisibility = 0;
        String mQuestionDetailSchoolName = null;
        ObservableField<FaqCenterQuestionDetailResponse> viewModelMQuestionDetail = null;
        boolean mQuestionDetailIsResolved = false;
        String mQuestionDetailGrade = null;
        String mQuestionDetailCreateDateStr = null;
        String mQuestionDetailContent = null;
        boolean mQuestionDetailAnswersSizeIsZero = false;
        FaqCenterDetailViewModel viewModel = mViewModel;

        // Any of the three input bits means the whole detail is reread. With a null view model or
        // a null detail, every string and list stays null and the views are written with nulls.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mQuestionDetail
                    viewModelMQuestionDetail = viewModel.mQuestionDetail;
                }
                // Runs on every such pass, so slot 0 tracks whichever field the current view model
                // holds.
                updateRegistration(0, viewModelMQuestionDetail);

                if (viewModelMQuestionDetail != null) {
                    // read viewModel.mQuestionDetail.get()
                    mQuestionDetail = viewModelMQuestionDetail.get();
                }

                if (mQuestionDetail != null) {
                    // read viewModel.mQuestionDetail.answers
                    mQuestionDetailAnswers = mQuestionDetail.getAnswers();
                    // read viewModel.mQuestionDetail.title
                    mQuestionDetailTitle = mQuestionDetail.getTitle();
                    // read viewModel.mQuestionDetail.status
                    mQuestionDetailStatus = mQuestionDetail.getStatus();
                    // read viewModel.mQuestionDetail.ask_user_name
                    mQuestionDetailAskUserName = mQuestionDetail.getAsk_user_name();
                    // read viewModel.mQuestionDetail.attachments
                    mQuestionDetailAttachments = mQuestionDetail.getAttachments();
                    // read viewModel.mQuestionDetail.ask_user_id
                    mQuestionDetailAskUserId = mQuestionDetail.getAsk_user_id();
                    // read viewModel.mQuestionDetail.school_name
                    mQuestionDetailSchoolName = mQuestionDetail.getSchool_name();
                    // read viewModel.mQuestionDetail.grade
                    mQuestionDetailGrade = mQuestionDetail.getGrade();
                    // read viewModel.mQuestionDetail.createDateStr
                    mQuestionDetailCreateDateStr = mQuestionDetail.getCreateDateStr();
                    // read viewModel.mQuestionDetail.content
                    mQuestionDetailContent = mQuestionDetail.getContent();
                }

                // read viewModel.mQuestionDetail.answers == null
                mQuestionDetailAnswersIsNull = (mQuestionDetailAnswers) == (null);
            // Records which side of the answers-null test holds, as bit 0x100 or 0x80. Only the
            // 0x80 branch later counts answers, so size() is never called on a null list.
            if((dirtyFlags & 0x7L) != 0) {
                if(mQuestionDetailAnswersIsNull) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }

                // A null status counts as not resolved. A detail without a status therefore still
                // shows the answer button unless the view model reports an answer.
                if (mQuestionDetailStatus != null) {
                    // read viewModel.mQuestionDetail.status.equals("resolved")
                    mQuestionDetailIsResolved = mQuestionDetailStatus.equals("resolved");
                }
            // Bit 0x400 means resolved and 0x200 means not resolved. hasAnswered is asked only in
            // the 0x200 case.
            if((dirtyFlags & 0x7L) != 0) {
                if(mQuestionDetailIsResolved) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        if ((dirtyFlags & 0x200L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hasAnswered()
                    viewModelHasAnswered = viewModel.hasAnswered();
                }
            // Example: status "open" with hasAnswered false sets 0x8 and gives VISIBLE, while
            // hasAnswered true sets 0x10 and gives GONE.
            if((dirtyFlags & 0x200L) != 0) {
                if(viewModelHasAnswered) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }

                // read viewModel.hasAnswered() ? View.GONE : View.VISIBLE
                viewModelHasAnsweredVisibility = ((viewModelHasAnswered) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x80L) != 0) {

                // Reached only with a non-null list, because bit 0x80 is set only when answers is
                // not null.
                if (mQuestionDetailAnswers != null) {
                    // read mQuestionDetail.answers.size()
                    mAnswersSize = mQuestionDetailAnswers.size();
                }

                // read mQuestionDetail.answers.size() == 0
                mQuestionDetailAnswersSizeIsZero = (mAnswersSize) == (0);
            // Example: an empty list sets 0x40 and makes the notice VISIBLE, while a list of three
            // answers sets 0x20 and gives GONE.
            if((dirtyFlags & 0x80L) != 0) {
                if(mQuestionDetailAnswersSizeIsZero) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }

                // read mQuestionDetail.answers.size() == 0 ? View.VISIBLE : View.GONE
                answersSizeZeroVisibility = ((mQuestionDetailAnswersSizeIsZero) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }

        // Combines the branches. If answers is null the notice is shown outright; otherwise the
        // size result decides. The answer button is hidden when the question is resolved and
        // otherwise follows hasAnswered, so status "resolved" gives GONE without calling
        // hasAnswered.
        if ((dirtyFlags & 0x7L) != 0) {

                // read mQuestionDetail.answers == null ? View.VISIBLE : mQuestionDetail.answers.size() == 0 ? View.VISIBLE : View.GONE
                noAnswerVisibility = ((mQuestionDetailAnswersIsNull) ? (android.view.View.VISIBLE) : (answersSizeZeroVisibility));
                // read mQuestionDetail.status.equals("resolved") ? View.GONE : viewModel.hasAnswered() ? View.GONE : View.VISIBLE
                answerButtonVisibility = ((mQuestionDetailIsResolved) ? (android.view.View.GONE) : (viewModelHasAnsweredVisibility));
        }

        if ((dirtyFlags & 0x7L) != 0) {

            // Avatar, grade, attachment and answer views go through BindingAdapterUtil with the
            // raw ask_user_id, the grade value and the lists. The plain text fields go through
            // TextViewBindingAdapter.
            com.nd.slp.faq.teacher.BindingAdapterUtil.attachImageUrl(this.askUserAvatar, mQuestionDetailAskUserId);
            this.noAnswerView.setVisibility(noAnswerVisibility);
            this.answerButtonLayout.setVisibility(answerButtonVisibility);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.askUserNameText, mQuestionDetailAskUserName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.createDateText, mQuestionDetailCreateDateStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.schoolNameText, mQuestionDetailSchoolName);
            com.nd.slp.faq.teacher.BindingAdapterUtil.displayGradeName(this.gradeText, mQuestionDetailGrade);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, mQuestionDetailTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentText, mQuestionDetailContent);
            com.nd.slp.faq.teacher.BindingAdapterUtil.faqCenterPic(this.attachmentList, mQuestionDetailAttachments);
            com.nd.slp.faq.teacher.BindingAdapterUtil.answerList(this.answerList, mQuestionDetailAnswers);
        }
        // Bit 0x4 comes only from invalidateAll. The listener is therefore set on the first pass
        // after construction, and again only after another invalidateAll, not on data changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.answerButtonLayout.setOnClickListener(mCallback2);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.nd.slp.faq.teacher.vm.FaqCenterDetailViewModel viewModel = mViewModel;


        // mViewModel is copied into a local first, so a concurrent setViewModel cannot null it
        // between the check and the call. With no view model the click is ignored. sourceId is not
        // checked because mCallback2, with id 1, is the only callback.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.answerQuestion();
        }
    }
    @NonNull
    public static ActivityFaqCenterDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With a parent, inflation goes through DataBindingUtil, which builds the binding from the
        // layout. attachToRoot decides whether the new view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFaqCenterDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityFaqCenterDetailBinding)DataBindingUtil.<ActivityFaqCenterDetailBinding>inflate(inflater, R.layout.activity_faq_center_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityFaqCenterDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFaqCenterDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds the detached view, so the layout tag check in
        // bind applies.
        return bind(inflater.inflate(R.layout.activity_faq_center_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityFaqCenterDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFaqCenterDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root of this layout carries this tag. A view from any other layout is rejected with
        // a RuntimeException rather than cast into the wrong fields.
        if (!"layout/activity_faq_center_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFaqCenterDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.mQuestionDetail
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.hasAnswered() is false
        flag 4 (0x10L): viewModel.hasAnswered() is true
        flag 5 (0x20L): mQuestionDetail.answers.size() == 0 is false
        flag 6 (0x40L): mQuestionDetail.answers.size() == 0 is true
        flag 7 (0x80L): mQuestionDetail.answers == null is false
        flag 8 (0x100L): mQuestionDetail.answers == null is true
        flag 9 (0x200L): mQuestionDetail.status.equals("resolved") is false
        flag 10 (0x400L): mQuestionDetail.status.equals("resolved") is true
    flag mapping end*/
}
