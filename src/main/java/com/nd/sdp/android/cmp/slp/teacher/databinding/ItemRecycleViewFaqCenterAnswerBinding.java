/*
 * Binds one answer row of a question-and-answer detail list. It keeps references to the sixteen
 * views mapped from the inflated layout, turns fields of a FaqCenterAnswerInfo model into text,
 * visibility, icons and colors, shows the question title from the view model's observable
 * mQuestionDetail, and sends three clicks to view-model handlers. Setters and change callbacks set
 * bits in mDirtyFlags and request a rebind; executeBindings later takes and clears those bits and
 * updates only the groups of views whose inputs changed. The bits are 0x1 for the model, 0x2 for
 * the question-detail field, 0x4 for the view model and 0x8 for a full refresh.
 */
package com.nd.sdp.android.cmp.slp.teacher.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.nd.sdp.android.cmp.slp.teacher.R;

/**
 * Implements the callback listener interface so the three click wrappers built in the constructor
 * report back to _internalCallbackOnClick with source ids 1, 2 and 3.
 */
public class ItemRecycleViewFaqCenterAnswerBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both tables stay null, so mapBindings locates every view through its binding tag rather
        // than through an include table or an id map.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.support.v7.widget.RecyclerView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.ImageView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.TextView mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    /**
     * tvComment and tvOpposition are public, so callers can reach them directly; the other views
     * are private and change only through executeBindings.
     */
    @NonNull
    public final android.widget.TextView tvComment;
    @NonNull
    public final android.widget.TextView tvOpposition;
    // variables
    @Nullable
    private com.nd.android.slp.teacher.entity.FaqCenterAnswerInfo mModel;
    /**
     * Read again at click time, not cached in the listeners, so a click that arrives before
     * setViewModel does nothing.
     */
    @Nullable
    private com.nd.android.slp.teacher.module.faq.vm.FaqCenterDetailViewModel mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback192;
    @Nullable
    private final android.view.View.OnClickListener mCallback193;
    /**
     * mCallback191 (id 1) goes on tvComment, mCallback192 (id 2) on tvOpposition and mCallback193
     * (id 3) on mboundView14; the id chooses the branch in _internalCallbackOnClick.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback191;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ItemRecycleViewFaqCenterAnswerBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of observed slots: model (0), question-detail field (1) and view
        // model (2), matching the cases in onFieldChange.
        super(bindingComponent, root, 3);
        // The array is sized 16 to cover tag indexes 0 to 15; each slot is cast to its view type
        // below, and the indexes must match the layout's tags.
        final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the tag that mapBindings used to find this view, so the tag string does not
        // remain on the view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.support.v7.widget.RecyclerView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.ImageView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvComment = (android.widget.TextView) bindings[12];
        this.tvComment.setTag(null);
        this.tvOpposition = (android.widget.TextView) bindings[13];
        this.tvOpposition.setTag(null);
        // Attaches this binding to the root view so later lookups on that root find this instance.
        setRootTag(root);
        // listeners
        mCallback192 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback193 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback191 = new android.databinding.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs, so any other pending bits are replaced; 0x8 passes the 0x9, 0x8
        // and 0xe checks in executeBindings, so the next pass rebinds every view and the click
        // listeners.
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit left set means work is pending; executeBindings resets the field to zero
            // under the same lock.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on the variable id; 85 sets the model and 166 sets the view model. Any other
        // id returns false and changes nothing, and a value of the wrong type throws
        // ClassCastException at the cast.
        if (85 == variableId) {
            setModel((com.nd.android.slp.teacher.entity.FaqCenterAnswerInfo) variable);
        }
        else if (166 == variableId) {
            setViewModel((com.nd.android.slp.teacher.module.faq.vm.FaqCenterDetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.nd.android.slp.teacher.entity.FaqCenterAnswerInfo Model) {
        // Moves observation of slot 0 to the new model, so its property changes arrive in
        // onFieldChange case 0; with null, the slot observes nothing.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x1 makes the next pass recompute every model-derived view, but not the question
            // title.
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding itself that variable 85 changed, then schedules the
        // rebind.
        notifyPropertyChanged(85);
        super.requestRebind();
    }
    @Nullable
    public com.nd.android.slp.teacher.entity.FaqCenterAnswerInfo getModel() {
        return mModel;
    }

    public void setViewModel(@Nullable com.nd.android.slp.teacher.module.faq.vm.FaqCenterDetailViewModel ViewModel) {
        // Re-points slot 2 to the new view model; the question-detail field in slot 1 is
        // re-registered during the next executeBindings, which 0x4 triggers through the 0xe check.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
        // The local id is the slot given to updateRegistration. Returning true makes the base
        // class schedule a rebind, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeModel((com.nd.android.slp.teacher.entity.FaqCenterAnswerInfo) object, fieldId);
            case 1 :
                return onChangeViewModelMQuestionDetail((android.databinding.ObservableField<com.nd.android.slp.teacher.net.response.FaqCenterQuestionDetailResponse>) object, fieldId);
            case 2 :
                return onChangeViewModel((com.nd.android.slp.teacher.module.faq.vm.FaqCenterDetailViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(com.nd.android.slp.teacher.entity.FaqCenterAnswerInfo Model, int fieldId) {
        // Only field id 0 marks the model dirty; notifications for any other id return false and
        // cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMQuestionDetail(android.databinding.ObservableField<com.nd.android.slp.teacher.net.response.FaqCenterQuestionDetailResponse> MQuestionDetail, int fieldId) {
        // Bit 0x2 affects only the question title in mboundView2, through the 0xe checks.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(com.nd.android.slp.teacher.module.faq.vm.FaqCenterDetailViewModel ViewModel, int fieldId) {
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
        long dirtyFlags = 0;
        // Copying and clearing under the lock means a change that lands during this pass sets
        // fresh bits and brings another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // These defaults apply when the model is null: counts stay 0 and show as "0", the three
        // flags are false, mboundView7 is visible while mboundView8 and mboundView9 are gone, the
        // support and opposition icons are the normal ones in the grey color, and the answer uses
        // the default background with mboundView15 gone.
        int modelIsSupported = 0;
        int modelCommentCount = 0;
        int modelSupportCount = 0;
        int modelIsOpposed = 0;
        int modelIsAccepted = 0;
        int modelTeachYears = 0;
        int modelOpposeCount = 0;
        boolean modelIsTeacher = false;
        boolean modelIsSupportedInt1 = false;
        boolean modelIsOpposedInt1 = false;
        boolean modelIsAcceptedInt1 = false;
        java.lang.String modelSchoolName = null;
        java.lang.String modelContent = null;
        java.lang.String modelCreateDateStr = null;
        java.lang.String modelAnswerUser = null;
        java.lang.String modelAnswerUserName = null;
        java.lang.String modelGrade = null;
        java.util.List<com.nd.android.slp.teacher.entity.AttachInfo> modelAttachments = null;
        java.lang.String modelCommentCountString = null;
        java.lang.String modelSupportCountString = null;
        java.lang.String modelTeachYearsString = null;
        java.lang.String modelOpposeCountString = null;
        int modelIsTeacherVisibleGone = 0;
        int modelIsTeacherGoneVisible = 0;
        int modelIsAcceptedVisibility = 0;
        int modelIsSupportedColor = 0;
        int modelIsOpposedColor = 0;
        android.graphics.drawable.Drawable modelIsSupportedDrawable = null;
        android.graphics.drawable.Drawable modelIsOpposedDrawable = null;
        android.graphics.drawable.Drawable modelIsAcceptedBackground = null;
        // The fields are copied into locals once, so the whole pass uses one model and one view
        // model even if a setter runs meanwhile.
        com.nd.android.slp.teacher.entity.FaqCenterAnswerInfo model = mModel;
        java.lang.String mViewModelMQuestionDetailTitle = null;
        com.nd.android.slp.teacher.net.response.FaqCenterQuestionDetailResponse mViewModelMQuestionDetailGet = null;
        android.databinding.ObservableField<com.nd.android.slp.teacher.net.response.FaqCenterQuestionDetailResponse> mViewModelMQuestionDetail = null;
        com.nd.android.slp.teacher.module.faq.vm.FaqCenterDetailViewModel viewModel = mViewModel;

        // Runs when the model changed (0x1) or on a full refresh (0x8).
        if ((dirtyFlags & 0x9L) != 0) {



                if (model != null) {
                    // read model.is_supported
                    modelIsSupported = model.getIs_supported();
                    // read model.comment_count
                    modelCommentCount = model.getComment_count();
                    // read model.school_name
                    modelSchoolName = model.getSchool_name();
                    // read model.support_count
                    modelSupportCount = model.getSupport_count();
                    // read model.content
                    modelContent = model.getContent();
                    // read model.isTeacher()
                    modelIsTeacher = model.isTeacher();
                    // read model.attachments
                    modelAttachments = model.getAttachments();
                    // read model.is_opposed
                    modelIsOpposed = model.getIs_opposed();
                    // read model.createDateStr
                    modelCreateDateStr = model.getCreateDateStr();
                    // read model.answer_user
                    modelAnswerUser = model.getAnswer_user();
                    // read model.answer_user_name
                    modelAnswerUserName = model.getAnswer_user_name();
                    // read model.is_accepted
                    modelIsAccepted = model.getIs_accepted();
                    // read model.grade
                    modelGrade = model.getGrade();
                    // read model.teach_years
                    modelTeachYears = model.getTeach_years();
                    // read model.oppose_count
                    modelOpposeCount = model.getOppose_count();
                }
            if((dirtyFlags & 0x9L) != 0) {
                if(modelIsTeacher) {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x20000L;
                }
                else {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x10000L;
                }
            }
            // read model.is_supported == 1
            modelIsSupportedInt1 = (modelIsSupported) == (1);
            // read model.comment_count + ""
            modelCommentCountString = (modelCommentCount) + ("");
            // read model.support_count + ""
            modelSupportCountString = (modelSupportCount) + ("");
            // read model.isTeacher() ? View.VISIBLE : View.GONE
            modelIsTeacherVisibleGone = ((modelIsTeacher) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            // read model.isTeacher() ? View.GONE : View.VISIBLE
            modelIsTeacherGoneVisible = ((modelIsTeacher) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            // read model.is_opposed == 1
            modelIsOpposedInt1 = (modelIsOpposed) == (1);
            // read model.is_accepted == 1
            modelIsAcceptedInt1 = (modelIsAccepted) == (1);
            // read model.teach_years + ""
            modelTeachYearsString = (modelTeachYears) + ("");
            // read model.oppose_count + ""
            modelOpposeCountString = (modelOpposeCount) + ("");
            if((dirtyFlags & 0x9L) != 0) {
                if(modelIsSupportedInt1) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x4000L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(modelIsOpposedInt1) {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x80000L;
                }
                else {
                        dirtyFlags |= 0x1000L;
                        dirtyFlags |= 0x40000L;
                }
            }
            if((dirtyFlags & 0x9L) != 0) {
                if(modelIsAcceptedInt1) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                }
            }


            // read model.is_supported == 1 ? R.drawable.slp_icon_support_across : R.drawable.slp_icon_support_normal
            modelIsSupportedDrawable = ((modelIsSupportedInt1) ? (getDrawableFromResource(mboundView14, R.drawable.slp_icon_support_across)) : (getDrawableFromResource(mboundView14, R.drawable.slp_icon_support_normal)));
            // read model.is_supported == 1 ? R.color.slp_color_f59b42 : R.color.slp_color_999999
            modelIsSupportedColor = ((modelIsSupportedInt1) ? (getColorFromResource(mboundView14, com.nd.app.factory.slp.teacher.R.color.slp_color_f59b42)) : (getColorFromResource(mboundView14, com.nd.slp.student.exam.R.color.slp_color_999999)));
            // read model.is_opposed == 1 ? R.color.slp_color_f59b42 : R.color.slp_color_999999
            modelIsOpposedColor = ((modelIsOpposedInt1) ? (getColorFromResource(tvOpposition, com.nd.app.factory.slp.teacher.R.color.slp_color_f59b42)) : (getColorFromResource(tvOpposition, com.nd.slp.student.exam.R.color.slp_color_999999)));
            // read model.is_opposed == 1 ? R.drawable.slp_icon_opposition_across : R.drawable.slp_icon_opposition_normal
            modelIsOpposedDrawable = ((modelIsOpposedInt1) ? (getDrawableFromResource(tvOpposition, R.drawable.slp_icon_opposition_across)) : (getDrawableFromResource(tvOpposition, R.drawable.slp_icon_opposition_normal)));
            // read model.is_accepted == 1 ? R.drawable.slp_teacher_faq_answer_accept_item_bg : R.drawable.slp_teacher_faq_answer_default_item_bg
            modelIsAcceptedBackground = ((modelIsAcceptedInt1) ? (getDrawableFromResource(mboundView1, R.drawable.slp_teacher_faq_answer_accept_item_bg)) : (getDrawableFromResource(mboundView1, R.drawable.slp_teacher_faq_answer_default_item_bg)));
            // read model.is_accepted == 1 ? View.VISIBLE : View.GONE
            modelIsAcceptedVisibility = ((modelIsAcceptedInt1) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // 0xe covers a question-detail change (0x2), a view-model change (0x4) and a full refresh
        // (0x8).
        if ((dirtyFlags & 0xeL) != 0) {



                if (viewModel != null) {
                    // read viewModel.mQuestionDetail
                    mViewModelMQuestionDetail = viewModel.mQuestionDetail;
                }
                // Re-points slot 1 to the current view model's field on every such pass, so
                // replacing the view model moves the observer with it; when the view model is null
                // the slot is given null.
                updateRegistration(1, mViewModelMQuestionDetail);


                // Each link is checked in turn, so the title stays null if the view model, its
                // field or the field's value is null.
                if (mViewModelMQuestionDetail != null) {
                    // read viewModel.mQuestionDetail.get()
                    mViewModelMQuestionDetailGet = mViewModelMQuestionDetail.get();
                }


                if (mViewModelMQuestionDetailGet != null) {
                    // read viewModel.mQuestionDetail.get().title
                    mViewModelMQuestionDetailTitle = mViewModelMQuestionDetailGet.getTitle();
                }
        }
        // Writes every model-derived value, including the null-model defaults, so a cleared model
        // also resets the row.
        if ((dirtyFlags & 0x9L) != 0) {

            android.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView1, modelIsAcceptedBackground);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, modelContent);
            // The adapter receives the attachment list, which is null when the model is null, for
            // the mboundView11 RecyclerView.
            com.nd.android.slp.teacher.databinding.BindingAdapterUtil.faqCenterPic(this.mboundView11, modelAttachments);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.mboundView14, modelIsSupportedDrawable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView14, modelSupportCountString);
            com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil.setTextColor(this.mboundView14, modelIsSupportedColor);
            this.mboundView15.setVisibility(modelIsAcceptedVisibility);
            // The adapter receives answer_user for the mboundView3 image view.
            com.nd.slp.exam.teacher.databinding.BindingAdapterUtil.attachImageUrl(this.mboundView3, modelAnswerUser);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, modelAnswerUserName);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, modelCreateDateStr);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, modelSchoolName);
            // Visibility is set first, then the adapter fills mboundView7 from the grade, even
            // when the view is gone.
            this.mboundView7.setVisibility(modelIsTeacherGoneVisible);
            com.nd.slp.exam.teacher.databinding.BindingAdapterUtil.displayGradeName(this.mboundView7, modelGrade);
            this.mboundView8.setVisibility(modelIsTeacherVisibleGone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, modelTeachYearsString);
            this.mboundView9.setVisibility(modelIsTeacherVisibleGone);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvComment, modelCommentCountString);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableLeft(this.tvOpposition, modelIsOpposedDrawable);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvOpposition, modelOpposeCountString);
            com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil.setTextColor(this.tvOpposition, modelIsOpposedColor);
        }
        // The listeners are attached only on a full refresh, because the callback objects are
        // final and never change after construction.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView14.setOnClickListener(mCallback193);
            this.tvComment.setOnClickListener(mCallback191);
            this.tvOpposition.setOnClickListener(mCallback192);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The title is set from the value read above, so a null title is passed on when any
            // link was missing.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, mViewModelMQuestionDetailTitle);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Each case reads mModel and mViewModel at click time, so the current model is passed on;
        // the model may be null, and a null view model makes the click do nothing.
        switch(sourceId) {
            case 1: {
                com.nd.android.slp.teacher.entity.FaqCenterAnswerInfo model = mModel;
                com.nd.android.slp.teacher.module.faq.vm.FaqCenterDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);



                if (viewModelJavaLangObjectNull) {

                    // Source id 1 comes from tvComment.
                    viewModel.onCommentClick(model);
                }
                break;
            }
            case 2: {
                com.nd.android.slp.teacher.entity.FaqCenterAnswerInfo model = mModel;
                com.nd.android.slp.teacher.module.faq.vm.FaqCenterDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);



                if (viewModelJavaLangObjectNull) {

                    // Source id 2 comes from tvOpposition.
                    viewModel.onOppositionClick(model);
                }
                break;
            }
            case 3: {
                com.nd.android.slp.teacher.entity.FaqCenterAnswerInfo model = mModel;
                com.nd.android.slp.teacher.module.faq.vm.FaqCenterDetailViewModel viewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;
                viewModelJavaLangObjectNull = (viewModel) != (null);



                if (viewModelJavaLangObjectNull) {

                    // Source id 3 comes from mboundView14, the support count view.
                    viewModel.onSupportClick(model);
                }
                break;
            }
        }
    }
    @NonNull
    public static ItemRecycleViewFaqCenterAnswerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        // Uses the default binding component and no parent.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRecycleViewFaqCenterAnswerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without attaching to a parent, then goes through bind, so the root tag is
        // checked.
        return bind(inflater.inflate(com.nd.app.factory.slp.teacher.R.layout.item_recycle_view_faq_center_answer, null, false), bindingComponent);
    }
    @NonNull
    public static ItemRecycleViewFaqCenterAnswerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRecycleViewFaqCenterAnswerBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding with the given parent and
        // component.
        return android.databinding.DataBindingUtil.<ItemRecycleViewFaqCenterAnswerBinding>inflate(inflater, com.nd.app.factory.slp.teacher.R.layout.item_recycle_view_faq_center_answer, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemRecycleViewFaqCenterAnswerBinding bind(@NonNull View view) {
        // Uses the default binding component for an already inflated view.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRecycleViewFaqCenterAnswerBinding bind(@NonNull View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag; any other view, including one with no tag, throws
        // a RuntimeException that reports the tag it found.
        if (!"layout/item_recycle_view_faq_center_answer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRecycleViewFaqCenterAnswerBinding(bindingComponent, view);
    }
}
