/*
 * Binds the FAQ question detail screen. The screen holds an image loaded from the asker id, asker
 * name, date, school, grade, title and content texts, attachment and answer lists, a text shown
 * only when there are no answers, and a layout whose click calls answerQuestion. The view model is
 * observed at slot 1 and its mQuestionDetail observable field at slot 0; a change in either sets
 * dirty bits that executeBindings consumes. Each pass reads the current detail response once,
 * checking every step for null, then works out the no-answers text's visibility through flags 0x8
 * to 0x40 kept only in the local copy. Clicks go through mCallback10 into
 * _internalCallbackOnClick.
 */
package com.nd.sdp.android.cmp.slp.teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nd.app.factory.slp.teacher.R;

/**
 * Implements OnClickListener.Listener so the click wrapper built in the constructor, with source
 * id 1, calls back into _internalCallbackOnClick.
 */
public class ActivityFaqCenterDetailBinding extends ViewDataBinding implements OnClickListener.Listener  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The refresh layout and the scroll view carry ids but no bound values, so they take slots
        // 12 and 13 after the tagged views 0 to 11.
        sViewsWithIds.put(R.id.swipy_layout, 12);
        sViewsWithIds.put(com.nd.qrcode.R.id.scrollView, 13);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.RelativeLayout mboundView11;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.support.v7.widget.RecyclerView mboundView8;
    @NonNull
    private final android.support.v7.widget.RecyclerView mboundView9;
    @NonNull
    public final android.widget.ScrollView scrollView;
    @NonNull
    public final com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout swipyLayout;
    // variables
    @Nullable
    private com.nd.android.slp.teacher.module.faq.vm.FaqCenterDetailViewModel mViewModel;
    // listeners
    @Nullable
    private final View.OnClickListener mCallback10;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityFaqCenterDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two registration slots: 0 for the mQuestionDetail field, registered in executeBindings,
        // and 1 for the view model itself, registered in setViewModel.
        super(bindingComponent, root, 2);
        // The 14 covers array indices 0 through 13.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.RelativeLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.support.v7.widget.RecyclerView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.support.v7.widget.RecyclerView) bindings[9];
        this.mboundView9.setTag(null);
        // The two id-mapped views keep their tags; only the tagged views 0 to 11 are cleared
        // above.
        this.scrollView = (android.widget.ScrollView) bindings[13];
        this.swipyLayout = (com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout) bindings[12];
        setRootTag(root);
        // listeners
        mCallback10 = new OnClickListener(this, 1);
        // Must come after mCallback10 is assigned, because the first pass (bit 0x4) installs that
        // listener on mboundView11.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Leaves only 0x4. That bit falls inside mask 0x7, so every text and list is
                // rebound, and it alone triggers the click listener install.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only id 166 is accepted; any other id returns false and changes nothing. A value of the
        // wrong type throws ClassCastException at the cast.
        if (166 == variableId) {
            setViewModel((com.nd.android.slp.teacher.module.faq.vm.FaqCenterDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.nd.android.slp.teacher.module.faq.vm.FaqCenterDetailViewModel ViewModel) {
        // Moves the slot-1 listener to the new view model, so its notifications reach
        // onFieldChange as localFieldId 1.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x2 lies in mask 0x7, so a new view model causes mQuestionDetail to be read again
            // and every bound text and list to be refreshed.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(166);
        super.requestRebind();
    }
    @Nullable
    public com.nd.android.slp.teacher.module.faq.vm.FaqCenterDetailViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 holds the ObservableField registered during executeBindings, so setting a
                // new detail response on that field lands here.
                return onChangeViewModelMQuestionDetail((android.databinding.ObservableField<com.nd.android.slp.teacher.net.response.FaqCenterQuestionDetailResponse>) object, fieldId);
            case 1 :
                return onChangeViewModel((com.nd.android.slp.teacher.module.faq.vm.FaqCenterDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMQuestionDetail(android.databinding.ObservableField<com.nd.android.slp.teacher.net.response.FaqCenterQuestionDetailResponse> MQuestionDetail, int fieldId) {
        // Only field id 0 sets bit 0x1; notifications with any other field id return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.nd.android.slp.teacher.module.faq.vm.FaqCenterDetailViewModel ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Bits 0x8 to 0x40 are later ORed into the local copy only and never stored, so they
            // are worked out again on every pass.
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMQuestionDetailAskUserId = null;
        com.nd.android.slp.teacher.net.response.FaqCenterQuestionDetailResponse viewModelMQuestionDetailGet = null;
        java.lang.String viewModelMQuestionDetailTitle = null;
        java.lang.String viewModelMQuestionDetailContent = null;
        // Final visibility for mboundView10; the variable ending in 2 holds the size-based value
        // used when the answer list is not null.
        int viewModelMQuestionDetailAnswersSizeInt0VISIBLEInt1GONE = 0;
        java.lang.String viewModelMQuestionDetailGrade = null;
        java.lang.String viewModelMQuestionDetailSchoolName = null;
        com.nd.android.slp.teacher.module.faq.vm.FaqCenterDetailViewModel viewModel = mViewModel;
        java.lang.String viewModelMQuestionDetailAskUserName = null;
        java.lang.String viewModelMQuestionDetailCreateDateStr = null;
        java.util.List<com.nd.android.slp.teacher.entity.FaqCenterAnswerInfo> viewModelMQuestionDetailAnswers = null;
        int viewModelMQuestionDetailAnswersSize = 0;
        boolean viewModelMQuestionDetailAnswersSizeInt0 = false;
        android.databinding.ObservableField<com.nd.android.slp.teacher.net.response.FaqCenterQuestionDetailResponse> viewModelMQuestionDetail = null;
        int viewModelMQuestionDetailAnswersSizeInt0VISIBLEInt1GONE2 = 0;
        java.util.List<com.nd.android.slp.teacher.entity.AttachInfo> viewModelMQuestionDetailAttachments = null;
        boolean viewModelMQuestionDetailAnswersNull = false;

        // Any stored bit, 0x1 (detail field), 0x2 (view model) or 0x4 (invalidateAll), leads to a
        // full read of the detail response.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.mQuestionDetail
                    viewModelMQuestionDetail = viewModel.mQuestionDetail;
                }
                // Runs on every pass so slot 0 follows whichever field the current view model
                // holds; the value registered is whatever was read, possibly null.
                updateRegistration(0, viewModelMQuestionDetail);


                if (viewModelMQuestionDetail != null) {
                    // read viewModel.mQuestionDetail.get()
                    viewModelMQuestionDetailGet = viewModelMQuestionDetail.get();
                }


                // A null response leaves every extracted value null, so the texts, image adapter
                // and both lists receive null.
                if (viewModelMQuestionDetailGet != null) {
                    // read viewModel.mQuestionDetail.get().answers
                    viewModelMQuestionDetailAnswers = viewModelMQuestionDetailGet.getAnswers();
                    // read viewModel.mQuestionDetail.get().title
                    viewModelMQuestionDetailTitle = viewModelMQuestionDetailGet.getTitle();
                    // read viewModel.mQuestionDetail.get().ask_user_name
                    viewModelMQuestionDetailAskUserName = viewModelMQuestionDetailGet.getAsk_user_name();
                    // read viewModel.mQuestionDetail.get().attachments
                    viewModelMQuestionDetailAttachments = viewModelMQuestionDetailGet.getAttachments();
                    // read viewModel.mQuestionDetail.get().ask_user_id
                    viewModelMQuestionDetailAskUserId = viewModelMQuestionDetailGet.getAsk_user_id();
                    // read viewModel.mQuestionDetail.get().school_name
                    viewModelMQuestionDetailSchoolName = viewModelMQuestionDetailGet.getSchool_name();
                    // read viewModel.mQuestionDetail.get().grade
                    viewModelMQuestionDetailGrade = viewModelMQuestionDetailGet.getGrade();
                    // read viewModel.mQuestionDetail.get().CreateDateStr
                    viewModelMQuestionDetailCreateDateStr = viewModelMQuestionDetailGet.getCreateDateStr();
                    // read viewModel.mQuestionDetail.get().content
                    viewModelMQuestionDetailContent = viewModelMQuestionDetailGet.getContent();
                }


            // read viewModel.mQuestionDetail.get().answers == null
            viewModelMQuestionDetailAnswersNull = (viewModelMQuestionDetailAnswers) == (null);
        // Chooses the branch: null answers set 0x40, a present list sets 0x20, and only the 0x20
        // path below reads the list size.
        if((dirtyFlags & 0x7L) != 0) {
            if(viewModelMQuestionDetailAnswersNull) {
                    dirtyFlags |= 0x40L;
            }
            else {
                    dirtyFlags |= 0x20L;
            }
        }
        }
        // Example: a list of 3 answers gives size 3, the comparison with 0 is false, 0x8 is set
        // and the value is GONE; an empty list gives size 0, 0x10 and VISIBLE.
        if ((dirtyFlags & 0x20L) != 0) {

                if (viewModelMQuestionDetailAnswers != null) {
                    // read viewModel.mQuestionDetail.get().answers.size()
                    viewModelMQuestionDetailAnswersSize = viewModelMQuestionDetailAnswers.size();
                }


                // read (viewModel.mQuestionDetail.get().answers.size()) == (0)
                viewModelMQuestionDetailAnswersSizeInt0 = (viewModelMQuestionDetailAnswersSize) == (0);
                if((dirtyFlags & 0x20L) != 0) {
                    if(viewModelMQuestionDetailAnswersSizeInt0) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read (viewModel.mQuestionDetail.get().answers.size()) == (0) ? View.VISIBLE : View.GONE
                viewModelMQuestionDetailAnswersSizeInt0VISIBLEInt1GONE2 = (viewModelMQuestionDetailAnswersSizeInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE);
        }
        // Null answers give VISIBLE directly; otherwise the size-based value is used. So
        // mboundView10 shows for a null or empty answer list and hides once at least one answer
        // exists.
        if ((dirtyFlags & 0x7L) != 0) {

                // read viewModel.mQuestionDetail.get().answers == null ? View.VISIBLE : viewModel.mQuestionDetail.get().answers.size() == 0 ? View.VISIBLE : View.GONE
                viewModelMQuestionDetailAnswersSizeInt0VISIBLEInt1GONE = viewModelMQuestionDetailAnswersNull ? android.view.View.VISIBLE : viewModelMQuestionDetailAnswersSizeInt0VISIBLEInt1GONE2;
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Text fields use the standard setText adapter, while the image, grade, attachments
            // and answers go through three different BindingAdapterUtil classes; the grade is
            // passed to displayGradeName instead of being set as plain text.
            com.nd.slp.exam.teacher.databinding.BindingAdapterUtil.attachImageUrl(this.mboundView1, viewModelMQuestionDetailAskUserId);
            this.mboundView10.setVisibility(viewModelMQuestionDetailAnswersSizeInt0VISIBLEInt1GONE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelMQuestionDetailAskUserName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelMQuestionDetailCreateDateStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, viewModelMQuestionDetailSchoolName);
            com.nd.slp.exam.teacher.databinding.BindingAdapterUtil.displayGradeName(this.mboundView5, viewModelMQuestionDetailGrade);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, viewModelMQuestionDetailTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, viewModelMQuestionDetailContent);
            // The attachments list goes to mboundView8 and the answers list to mboundView9, each
            // through its own adapter method.
            com.nd.android.slp.teacher.databinding.BindingAdapterUtil.faqCenterPic(this.mboundView8, viewModelMQuestionDetailAttachments);
            com.nd.android.slp.teacher.databinding.BindingAdapterUtil.answerList(this.mboundView9, viewModelMQuestionDetailAnswers);
        }
        // 0x4 is set only by invalidateAll, so the click listener is attached on the first pass
        // and after any later invalidation, not on data changes.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView11.setOnClickListener(mCallback10);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // viewModel
        com.nd.android.slp.teacher.module.faq.vm.FaqCenterDetailViewModel viewModel = mViewModel;



        // mViewModel is read at tap time; with no view model the tap does nothing. The source id
        // and the clicked view are not used.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {
            viewModel.answerQuestion();
        }
    }

    @NonNull
    public static ActivityFaqCenterDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFaqCenterDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // This variant passes the parent and attach flag to DataBindingUtil.inflate instead of
        // calling bind directly.
        return (ActivityFaqCenterDetailBinding)DataBindingUtil.<ActivityFaqCenterDetailBinding>inflate(inflater, R.layout.activity_faq_center_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityFaqCenterDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFaqCenterDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the new root goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.activity_faq_center_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityFaqCenterDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityFaqCenterDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without the activity_faq_center_detail tag, including a null tag, throws a
        // RuntimeException whose message shows the tag that was found.
        if (!"layout/activity_faq_center_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityFaqCenterDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.mQuestionDetail
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
        flag 3 (0x8L): viewModel.mQuestionDetail.get().answers.size() == 0 is false
        flag 4 (0x10L): viewModel.mQuestionDetail.get().answers.size() == 0 is true
        flag 5 (0x20L): viewModel.mQuestionDetail.get().answers == null is false
        flag 6 (0x40L): viewModel.mQuestionDetail.get().answers == null is true
    flag mapping end*/
}
