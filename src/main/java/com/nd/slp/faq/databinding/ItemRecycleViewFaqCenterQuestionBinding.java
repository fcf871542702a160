/*
 * Binds one question row of a FAQ list from a FaqCenterQuestionInfo model. The model fills an
 * image keyed by the asker's id, the asker's name, grade, date, title, knowledge tags, content,
 * course, an attachment icon, an answerer count and a status label. A tap on the row passes the
 * question id to a FaqListViewModel. Setters and view-model notifications only set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the object
 * lock, reads the model once and writes each group of views according to the bits. The status
 * label is the only view that also depends on the view model: the view model's view is passed into
 * the model to choose the label's text and background.
 */
package com.nd.slp.faq.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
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
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.view.FlowLayout;
import com.nd.slp.faq.teacher.BindingAdapterUtil;
import com.nd.slp.faq.teacher.entity.AttachInfo;
import com.nd.slp.faq.teacher.entity.FaqCenterQuestionInfo;
import com.nd.slp.faq.teacher.entity.KnowledgeTagInfo;
import com.nd.slp.faq.teacher.fragment.FaqListFragment;
import com.nd.slp.faq.teacher.vm.FaqListViewModel;

import java.util.List;

public class ItemRecycleViewFaqCenterQuestionBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Pending-change bits: 0x1 view model, 0x2 model, 0x4 full refresh. The field starts at -1,
     * but the constructor's invalidateAll call replaces that with 0x4.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private FaqCenterQuestionInfo mModel;
    @Nullable
    private FaqListViewModel mViewModel;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final ImageView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final FlowLayout mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    // callback
    @Nullable
    private final View.OnClickListener mCallback205;

    public ItemRecycleViewFaqCenterQuestionBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Locates the 12 views; the casts below expect index 0 to be the LinearLayout, 1 and 10
        // ImageViews, 6 the FlowLayout and the rest TextViews.
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (ImageView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (FlowLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback205 = new OnClickListener(this, 1);
        // Schedules the first pass, so the row listener and every model-driven view are applied
        // together.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any pending bits with the single full-refresh bit, which covers both
                // masks used in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes by numeric id: 139 goes to setModel and 260 to setViewModel. Any other id returns
        // false. A value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (139 == variableId) {
            setModel((FaqCenterQuestionInfo) variable);
        }
        else if (260 == variableId) {
            setViewModel((FaqListViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable FaqCenterQuestionInfo model) {
        this.mModel = model;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }
    @Nullable
    public FaqCenterQuestionInfo getModel() {
        return mModel;
    }
    public void setViewModel(@Nullable FaqListViewModel viewModel) {
        // Stops observing the previous view model and observes the new one under local id 0, so
        // its notifications reach onFieldChange.
        updateRegistration(0, viewModel);
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(260);
        super.requestRebind();
    }
    @Nullable
    public FaqListViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((FaqListViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(FaqListViewModel ViewModel, int fieldId) {
        // Only field id 0 marks the view model dirty; any other property id returns false and
        // schedules no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the bits in one locked step. A change during the pass sets new bits and
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelContent = null;
        FaqListFragment viewModelView = null;
        List<AttachInfo> modelAttachments = null;
        int modelAttachmentsSize = 0;
        String modelAnswererCountString = null;
        Drawable modelDrawble = null;
        String modelEduPeriod = null;
        String modelAskUserId = null;
        int modelAnswererCount = 0;
        String modelTitle = null;
        String modelCreateDateStr = null;
        String modelStatusText = null;
        // The fields are read once into locals, so every view in this pass sees the same model and
        // view model even if a setter runs meanwhile.
        FaqCenterQuestionInfo modelData = mModel;
        List<KnowledgeTagInfo> modelTags = null;
        FaqListViewModel viewModelData = mViewModel;
        String modelAskUserName = null;
        int modelAttachmentsSizeGt0ViewVISIBLEViewGONE = 0;
        String modelCourse = null;
        boolean modelAttachmentsSizeGt0 = false;
        String modelGrade = null;

        // 0x7 matches any change, because the status label must be recomputed when the model, the
        // view model or the full-refresh bit changes.
        if ((dirtyFlags & 0x7L) != 0) {
            // Model-only values are read on a model change or a full refresh. When only the view
            // model changed, they stay at their defaults, but the views that use them are also
            // written only under this same 0x6 mask.
            if ((dirtyFlags & 0x6L) != 0) {

                // With a null model every local keeps its default: null strings and lists and a
                // count of 0. The row then shows empty texts, an answerer count of "0" and a
                // hidden attachment icon.
                if (modelData != null) {
                    // read model.content
                    modelContent = modelData.getContent();
                    // read model.attachments
                    modelAttachments = modelData.getAttachments();
                    // read model.eduPeriod
                    modelEduPeriod = modelData.getEdu_period();
                    // read model.askUserId
                    modelAskUserId = modelData.getAsk_user_id();
                    // read model.answerer_count
                    modelAnswererCount = modelData.getAnswerer_count();
                    // read model.title
                    modelTitle = modelData.getTitle();
                    // read model.createDateStr
                    modelCreateDateStr = modelData.getCreateDateStr();
                    // read model.tags
                    modelTags = modelData.getTags();
                    // read model.askUserName
                    modelAskUserName = modelData.getAsk_user_name();
                    // read model.course
                    modelCourse = modelData.getCourse();
                    // read model.grade
                    modelGrade = modelData.getGrade();
                }

                // A null attachment list counts as size 0. Three attachments give size 3, which is
                // greater than 0, so the icon is VISIBLE. A null or empty list gives GONE, so the
                // icon takes no space.
                if (modelAttachments != null) {
                    // read model.attachments.size()
                    modelAttachmentsSize = modelAttachments.size();
                }

                // read Integer.toString(model.answerer_count)
                modelAnswererCountString = Integer.toString(modelAnswererCount);

                // read model.attachments.size() > 0
                modelAttachmentsSizeGt0 = modelAttachmentsSize > 0;
                if((dirtyFlags & 0x6L) != 0) {
                    if(modelAttachmentsSizeGt0) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }

                // read model.attachments.size() > 0 ? View.VISIBLE : View.GONE
                modelAttachmentsSizeGt0ViewVISIBLEViewGONE = ((modelAttachmentsSizeGt0) ? (View.VISIBLE) : (View.GONE));
            }

            // Without a view model, viewModelView stays null and is still passed to getDrawble and
            // getStatusText below.
            if(viewModelData != null) {
                // read viewModel.view
                viewModelView = viewModelData.getView();
            }

            // Text and background come from both objects, so they are recomputed when either one
            // changes. A null model leaves both null, which clears the label's text and
            // background.
            if(modelData != null) {
                // read model.getDrawble(viewModel.view)
                modelDrawble = modelData.getDrawble(viewModelView);
                // read model.getStatusText(viewModel.view)
                modelStatusText = modelData.getStatusText(viewModelView);
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The listener object never changes, so it is attached only on a full refresh.
            this.mboundView0.setOnClickListener(mCallback205);
        }
        // Every purely model-driven view is written only on a model change or a full refresh. A
        // view-model-only change skips this block entirely.
        if ((dirtyFlags & 0x6L) != 0) {
            BindingAdapterUtil.attachImageUrl(this.mboundView1, modelAskUserId);
            this.mboundView10.setVisibility(modelAttachmentsSizeGt0ViewVISIBLEViewGONE);
            TextViewBindingAdapter.setText(this.mboundView11, modelAnswererCountString);
            TextViewBindingAdapter.setText(this.mboundView2, modelAskUserName);
            BindingAdapterUtil.displayGradeName(this.mboundView3, modelGrade);
            TextViewBindingAdapter.setText(this.mboundView4, modelCreateDateStr);
            TextViewBindingAdapter.setText(this.mboundView5, modelTitle);
            BindingAdapterUtil.setKnowledgeName(this.mboundView6, modelTags, modelCourse, modelEduPeriod);
            TextViewBindingAdapter.setText(this.mboundView7, modelContent);
            BindingAdapterUtil.displayCourseName(this.mboundView9, modelCourse);
        }
        // Written under the wider 0x7 mask because this label is the only view that depends on the
        // view model.
        if ((dirtyFlags & 0x7L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView8, modelStatusText);
            ViewBindingAdapter.setBackground(this.mboundView8, modelDrawble);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // model
        FaqCenterQuestionInfo modelData = mModel;
        // viewmodel != null
        boolean viewmodelJavaLangObjectNull = false;
        // model != null
        boolean modelJavaLangObjectNull = false;
        // viewmodel
        FaqListViewModel viewModelData = mViewModel;
        // model.question_id
        String modelQuestionId = null;

        // The tap does nothing unless both a view model and a model are set. When both are set,
        // the model's question id, which may itself be null, goes to toQuestionDetail.
        viewmodelJavaLangObjectNull = (viewModelData) != (null);
        if (viewmodelJavaLangObjectNull) {

            modelJavaLangObjectNull = (modelData) != (null);
            if (modelJavaLangObjectNull) {

                // read model.question_id
                modelQuestionId = modelData.getQuestion_id();

                viewModelData.toQuestionDetail(modelQuestionId);
            }
        }
    }
    @NonNull
    public static ItemRecycleViewFaqCenterQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRecycleViewFaqCenterQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ItemRecycleViewFaqCenterQuestionBinding)DataBindingUtil.<ItemRecycleViewFaqCenterQuestionBinding>inflate(inflater, R.layout.item_recycle_view_faq_center_question, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ItemRecycleViewFaqCenterQuestionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRecycleViewFaqCenterQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then applies the same tag check as bind.
        return bind(inflater.inflate(R.layout.item_recycle_view_faq_center_question, null, false), bindingComponent);
    }
    @NonNull
    public static ItemRecycleViewFaqCenterQuestionBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ItemRecycleViewFaqCenterQuestionBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag does not name this layout, null included, makes this throw a
        // RuntimeException that shows the tag it found; otherwise the view gets a new binding.
        if (!"layout/item_recycle_view_faq_center_question_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemRecycleViewFaqCenterQuestionBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): model
        flag 2 (0x4L): null
        flag 3 (0x8L): model.attachments.size() > 0 ? View.VISIBLE : View.GONE
        flag 4 (0x10L): model.attachments.size() > 0 ? View.VISIBLE : View.GONE
    flag mapping end*/
}
