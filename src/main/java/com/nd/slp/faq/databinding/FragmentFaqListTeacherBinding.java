/*
 * Connects the teacher FAQ list layout to three bound objects: a fragment, a question filter model
 * and a list view model. Setters and observer callbacks OR bits into mDirtyFlags and request a
 * rebind, and executeBindings later snapshots those bits and refreshes only the view groups whose
 * inputs changed. The filter model drives three filter labels (text, right-hand drawable and
 * color). The view model's question list drives the recycler and an empty-state image. The
 * fragment is read only when one of three filter rows is clicked, and listeners are attached once,
 * on the full pass that invalidateAll triggers.
 */
package com.nd.slp.faq.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app2m.widget.recyclerview.RecyclerViewExt;
import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.faq.teacher.entity.FaqCenterQuestionInfo;
import com.nd.slp.faq.teacher.vm.FaqListViewModel;

/**
 * Implementing the click Listener lets each shared OnClickListener instance call back into
 * _internalCallbackOnClick with its own source id, so one method dispatches all three filter
 * clicks.
 */
public class FragmentFaqListTeacherBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps the three layout views that have ids but no binding expressions to slots 9, 10 and 11
     * of the array mapBindings fills; slots 0 to 8 hold the expression-bound views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so mapBindings receives null here.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ll_filter, 9);
        sViewsWithIds.put(R.id.swipeLayout, 10);
        sViewsWithIds.put(R.id.stub_common_state_layer, 11);
    }
    // views
    @NonNull
    public final LinearLayout llFilter;
    /**
     * Root of the layout; like every expression-bound view, its tag is cleared in the constructor.
     */
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * mboundView1, mboundView3 and mboundView5 are the clickable filter rows, paired with the
     * labels mboundView2, mboundView4 and mboundView6, whose text, right drawable and color come
     * from the filter model.
     */
    @NonNull
    private final LinearLayout mboundView1;
    @NonNull
    private final TextView mboundView2;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    private final TextView mboundView6;
    /**
     * Empty-state image, set VISIBLE only while the question list has no items.
     */
    @NonNull
    private final ImageView mboundView8;
    /**
     * Taken from slot 7; receives the question list through setFaqListData.
     */
    @NonNull
    public final RecyclerViewExt recycleViewExt;
    /**
     * Wraps a ViewStub that stays uninflated until asked; once it has a binding, executeBindings
     * runs that binding too.
     */
    @NonNull
    public final ViewStubProxy stubCommonStateLayer;
    /**
     * Has an id but no expression, so it is only looked up, never tagged or bound.
     */
    @NonNull
    public final SwipeRefreshLayout swipeLayout;
    // variables
    @Nullable
    private com.nd.slp.faq.teacher.fragment.FaqListFragment mFragment;
    @Nullable
    private com.nd.slp.faq.teacher.vm.FaqQuestionFilterModel mQuestionFilterModel;
    @Nullable
    private FaqListViewModel mViewModel;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback257;
    @Nullable
    private final android.view.View.OnClickListener mCallback258;
    @Nullable
    private final android.view.View.OnClickListener mCallback256;
    // dirty flag
    private long mDirtyFlags = -1L;

    /**
     * Builds the binding over an already inflated root: mapBindings walks the tree and returns 12
     * view slots, the bound views get their tags cleared, and the stub proxy is tied to this
     * binding. The 3 passed to super is the number of observer slots, used as local field ids 0
     * (question list), 1 (filter model) and 2 (view model). It ends with invalidateAll, so the
     * first pass binds everything, including the click listeners.
     */
    public FragmentFaqListTeacherBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 3);
        final Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.llFilter = (LinearLayout) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.recycleViewExt = (RecyclerViewExt) bindings[7];
        this.recycleViewExt.setTag(null);
        this.stubCommonStateLayer = new ViewStubProxy((ViewStub) bindings[11]);
        this.stubCommonStateLayer.setContainingBinding(this);
        this.swipeLayout = (SwipeRefreshLayout) bindings[10];
        // Stores this binding on the root view so it can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback257 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback258 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback256 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // mDirtyFlags starts at -1 (all bits), but invalidateAll overwrites it with 0x10 before
        // any pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Replaces rather than ORs the flags: 0x10 alone passes every mask in executeBindings
        // (0x10, 0x12 and 0x15), so pending partial bits add nothing.
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including one set by an observer callback whose pass has not run
            // yet, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Maps a variable id to its typed setter; 97, 163 and 260 are the same ids those setters
        // pass to notifyPropertyChanged. An object of the wrong type throws ClassCastException at
        // the cast, and an unknown id returns false and changes nothing.
        boolean variableSet = true;
        if (97 == variableId) {
            setFragment((com.nd.slp.faq.teacher.fragment.FaqListFragment) variable);
        }
        else if (163 == variableId) {
            setQuestionFilterModel((com.nd.slp.faq.teacher.vm.FaqQuestionFilterModel) variable);
        }
        else if (260 == variableId) {
            setViewModel((FaqListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets bit 0x8, which no mask in executeBindings tests, so a new fragment triggers a pass that
     * updates no views; the field is read only at click time.
     */
    public void setFragment(@Nullable com.nd.slp.faq.teacher.fragment.FaqListFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }
    @Nullable
    public com.nd.slp.faq.teacher.fragment.FaqListFragment getFragment() {
        return mFragment;
    }
    public void setQuestionFilterModel(@Nullable com.nd.slp.faq.teacher.vm.FaqQuestionFilterModel QuestionFilterModel) {
        // Registers the model in observer slot 1, so its change notifications arrive at
        // onFieldChange with local field id 1; bit 0x2 then schedules the filter-label refresh.
        updateRegistration(1, QuestionFilterModel);
        this.mQuestionFilterModel = QuestionFilterModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(163);
        super.requestRebind();
    }
    @Nullable
    public com.nd.slp.faq.teacher.vm.FaqQuestionFilterModel getQuestionFilterModel() {
        return mQuestionFilterModel;
    }
    public void setViewModel(@Nullable FaqListViewModel ViewModel) {
        // Same pattern in slot 2 with bit 0x4; that bit lies in mask 0x15, so swapping the view
        // model re-reads and re-registers its question list.
        updateRegistration(2, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(260);
        super.requestRebind();
    }
    @Nullable
    public FaqListViewModel getViewModel() {
        return mViewModel;
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a notification by observer slot; the slot numbers match the updateRegistration
        // calls. An unknown slot returns false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMQuestions((ObservableList<FaqCenterQuestionInfo>) object, fieldId);
            case 1 :
                return onChangeQuestionFilterModel((com.nd.slp.faq.teacher.vm.FaqQuestionFilterModel) object, fieldId);
            case 2 :
                return onChangeViewModel((FaqListViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object notification (field id 0) marks the list dirty; bit 0x1 lies in mask
     * 0x15, so the empty-state image and recycler data are refreshed. Any other field id returns
     * false.
     */
    private boolean onChangeViewModelMQuestions(ObservableList<FaqCenterQuestionInfo> ViewModelMQuestions, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeQuestionFilterModel(com.nd.slp.faq.teacher.vm.FaqQuestionFilterModel QuestionFilterModel, int fieldId) {
        // As with the list, only field id 0 counts; a notification for a single property id
        // returns false and sets no bit, so the labels keep their old values until a whole-object
        // change or another setter call.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(FaqListViewModel ViewModel, int fieldId) {
        // Field id 0 sets 0x4, the same bit setViewModel uses, so the question list is re-read and
        // re-registered.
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
        // Takes and clears the flags under the lock, then works from the local copy, so a change
        // that lands mid-pass sets fresh bits and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String questionFilterModelSelectedAreas = null;
        android.graphics.drawable.Drawable questionFilterModelAreaFilterShowMboundView4AndroidDrawableSlpFaqButtonUpSelectedMboundView4AndroidDrawableSlpFaqButtonDownNormal = null;
        android.graphics.drawable.Drawable questionFilterModelQuestionStateFilterShowMboundView2AndroidDrawableSlpFaqButtonUpSelectedMboundView2AndroidDrawableSlpFaqButtonDownNormal = null;
        java.lang.String questionFilterModelSelectStatusName = null;
        int viewModelMQuestionsSizeInt0ViewVISIBLEViewGONE = 0;
        int questionFilterModelAreaFilterShowInt0XFF3fd1adInt0XFF999999 = 0;
        boolean questionFilterModelAreaFilterShow = false;
        com.nd.slp.faq.teacher.fragment.FaqListFragment mFragment = this.mFragment;
        ObservableList<FaqCenterQuestionInfo> viewModelMQuestions = null;
        com.nd.slp.faq.teacher.vm.FaqQuestionFilterModel questionFilterModel = mQuestionFilterModel;
        boolean questionFilterModelGradeFilterShow = false;
        android.graphics.drawable.Drawable questionFilterModelGradeFilterShowMboundView6AndroidDrawableSlpFaqButtonUpSelectedMboundView6AndroidDrawableSlpFaqButtonDownNormal = null;
        boolean viewModelMQuestionsSizeInt0 = false;
        boolean questionFilterModelQuestionStateFilterShow = false;
        int questionFilterModelQuestionStateFilterShowInt0XFF3fd1adInt0XFF999999 = 0;
        int viewModelMQuestionsSize = 0;
        int questionFilterModelGradeFilterShowInt0XFF3fd1adInt0XFF999999 = 0;
        FaqListViewModel viewModel = mViewModel;
        java.lang.String questionFilterModelSelectedGradeName = null;

        // Mask 0x12 covers bit 0x2 (filter model) and 0x10 (full rebind). Example:
        // setQuestionFilterModel leaves 0x2; 0x2 & 0x12 is nonzero, so this block runs, while 0x2
        // & 0x15 is zero, so the list block below is skipped.
        if ((dirtyFlags & 0x12L) != 0) {



                // With a null model the strings stay null and the three flags stay false, so every
                // label gets null text, the down_normal drawable and color 0xff999999.
                if (questionFilterModel != null) {
                    // read questionFilterModel.selectedAreas
                    questionFilterModelSelectedAreas = questionFilterModel.getSelectedAreas();
                    // read questionFilterModel.selectStatusName
                    questionFilterModelSelectStatusName = questionFilterModel.getSelectStatusName();
                    // read questionFilterModel.areaFilterShow
                    questionFilterModelAreaFilterShow = questionFilterModel.isAreaFilterShow();
                    // read questionFilterModel.gradeFilterShow
                    questionFilterModelGradeFilterShow = questionFilterModel.isGradeFilterShow();
                    // read questionFilterModel.questionStateFilterShow
                    questionFilterModelQuestionStateFilterShow = questionFilterModel.isQuestionStateFilterShow();
                    // read questionFilterModel.selectedGradeName
                    questionFilterModelSelectedGradeName = questionFilterModel.getSelectedGradeName();
                }
            if((dirtyFlags & 0x12L) != 0) {
                if(questionFilterModelAreaFilterShow) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x800L;
                }
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(questionFilterModelGradeFilterShow) {
                        dirtyFlags |= 0x4000L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                        dirtyFlags |= 0x20000L;
                }
            }
            if((dirtyFlags & 0x12L) != 0) {
                if(questionFilterModelQuestionStateFilterShow) {
                        dirtyFlags |= 0x100L;
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x8000L;
                }
            }


                // Each flag picks a pair: true gives the up_selected drawable and color
                // 0xff3fd1ad, false gives down_normal and 0xff999999. The area flag drives
                // mboundView4, grade drives mboundView6 and question state drives mboundView2.
                if (questionFilterModelAreaFilterShow) {
                    questionFilterModelAreaFilterShowMboundView4AndroidDrawableSlpFaqButtonUpSelectedMboundView4AndroidDrawableSlpFaqButtonDownNormal = getDrawableFromResource(mboundView4, R.drawable.slp_faq_button_up_selected);
                } else {
                    questionFilterModelAreaFilterShowMboundView4AndroidDrawableSlpFaqButtonUpSelectedMboundView4AndroidDrawableSlpFaqButtonDownNormal = getDrawableFromResource(mboundView4, R.drawable.slp_faq_button_down_normal);
                }

                if (questionFilterModelAreaFilterShow) {
                    questionFilterModelAreaFilterShowInt0XFF3fd1adInt0XFF999999 = 0xff3fd1ad;
                } else {
                    questionFilterModelAreaFilterShowInt0XFF3fd1adInt0XFF999999 = 0xff999999;
                }

                if (questionFilterModelGradeFilterShow) {
                    questionFilterModelGradeFilterShowMboundView6AndroidDrawableSlpFaqButtonUpSelectedMboundView6AndroidDrawableSlpFaqButtonDownNormal = getDrawableFromResource(mboundView6, R.drawable.slp_faq_button_up_selected);
                } else {
                    questionFilterModelGradeFilterShowMboundView6AndroidDrawableSlpFaqButtonUpSelectedMboundView6AndroidDrawableSlpFaqButtonDownNormal = getDrawableFromResource(mboundView6, R.drawable.slp_faq_button_down_normal);
                }

                if (questionFilterModelGradeFilterShow) {
                    questionFilterModelGradeFilterShowInt0XFF3fd1adInt0XFF999999 = 0xff3fd1ad;
                } else {
                    questionFilterModelGradeFilterShowInt0XFF3fd1adInt0XFF999999 = 0xff999999;
                }

                if (questionFilterModelQuestionStateFilterShow) {
                    questionFilterModelQuestionStateFilterShowMboundView2AndroidDrawableSlpFaqButtonUpSelectedMboundView2AndroidDrawableSlpFaqButtonDownNormal = getDrawableFromResource(mboundView2, R.drawable.slp_faq_button_up_selected);
                } else {
                    questionFilterModelQuestionStateFilterShowMboundView2AndroidDrawableSlpFaqButtonUpSelectedMboundView2AndroidDrawableSlpFaqButtonDownNormal = getDrawableFromResource(mboundView2, R.drawable.slp_faq_button_down_normal);
                }

                if (questionFilterModelQuestionStateFilterShow) {
                    questionFilterModelQuestionStateFilterShowInt0XFF3fd1adInt0XFF999999 = 0xff3fd1ad;
                } else {
                    questionFilterModelQuestionStateFilterShowInt0XFF3fd1adInt0XFF999999 = 0xff999999;
                }
        }
        // Mask 0x15 covers 0x1 (list contents), 0x4 (view model) and 0x10 (full rebind).
        if ((dirtyFlags & 0x15L) != 0) {



                if (viewModel != null) {
                    // read viewModel.mQuestions
                    viewModelMQuestions = viewModel.mQuestions;
                }
                // Re-points observer slot 0 at whichever list is current, so adds and removes on a
                // replaced list still reach onChangeViewModelMQuestions; this runs on every pass
                // through this block, even when the list is null.
                updateRegistration(0, viewModelMQuestions);


                // A null view model or null list leaves the size at 0. Example: a list of 3 gives
                // size 3, the comparison is false and the image gets View.GONE; an empty or null
                // list gives size 0 and View.VISIBLE.
                if (viewModelMQuestions != null) {
                    // read viewModel.mQuestions.size()
                    viewModelMQuestionsSize = viewModelMQuestions.size();
                }


                // read viewModel.mQuestions.size() == 0
                viewModelMQuestionsSizeInt0 = (viewModelMQuestionsSize) == (0);
            if((dirtyFlags & 0x15L) != 0) {
                if(viewModelMQuestionsSizeInt0) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }


                // read viewModel.mQuestions.size() == 0 ? View.VISIBLE : View.GONE
                viewModelMQuestionsSizeInt0ViewVISIBLEViewGONE = ((viewModelMQuestionsSizeInt0) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x10L) != 0) {

            // Listeners are attached only on a full pass (bit 0x10) because they never change;
            // partial passes leave them in place.
            this.mboundView1.setOnClickListener(mCallback256);
            this.mboundView3.setOnClickListener(mCallback257);
            this.mboundView5.setOnClickListener(mCallback258);
        }
        // Applies the values computed under the same 0x12 mask above, so every value used here was
        // set in this pass.
        if ((dirtyFlags & 0x12L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.mboundView2, questionFilterModelQuestionStateFilterShowMboundView2AndroidDrawableSlpFaqButtonUpSelectedMboundView2AndroidDrawableSlpFaqButtonDownNormal);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, questionFilterModelSelectStatusName);
            com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil.setTextColor(this.mboundView2, questionFilterModelQuestionStateFilterShowInt0XFF3fd1adInt0XFF999999);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.mboundView4, questionFilterModelAreaFilterShowMboundView4AndroidDrawableSlpFaqButtonUpSelectedMboundView4AndroidDrawableSlpFaqButtonDownNormal);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, questionFilterModelSelectedAreas);
            com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil.setTextColor(this.mboundView4, questionFilterModelAreaFilterShowInt0XFF3fd1adInt0XFF999999);
            android.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.mboundView6, questionFilterModelGradeFilterShowMboundView6AndroidDrawableSlpFaqButtonUpSelectedMboundView6AndroidDrawableSlpFaqButtonDownNormal);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, questionFilterModelSelectedGradeName);
            com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil.setTextColor(this.mboundView6, questionFilterModelGradeFilterShowInt0XFF3fd1adInt0XFF999999);
        }
        if ((dirtyFlags & 0x15L) != 0) {

            // Passes the list itself, possibly null, to setFaqListData for the recycler, while the
            // image visibility uses the value worked out above.
            this.mboundView8.setVisibility(viewModelMQuestionsSizeInt0ViewVISIBLEViewGONE);
            com.nd.slp.faq.teacher.BindingAdapterUtil.setFaqListData(this.recycleViewExt, viewModelMQuestions);
        }
        // The stub's own binding exists only after the stub is inflated; until then this is
        // skipped, and afterwards its pending bindings run as part of this pass.
        if (stubCommonStateLayer.getBinding() != null) {
            executeBindingsOn(stubCommonStateLayer.getBinding());
        }
    }
    /**
     * Entry point for the three click listeners, where sourceId is the id each was built with.
     * Each case reads mFragment once into a local, so a concurrent setFragment cannot null it
     * between the check and the call; with no fragment set, the click does nothing. Any other id
     * does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                com.nd.slp.faq.teacher.fragment.FaqListFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    // Id 1 comes from mboundView1, the row paired with the question-state label.
                    fragment.onQuestionStateFilterClick();
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                com.nd.slp.faq.teacher.fragment.FaqListFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    // Id 2 comes from mboundView3, the row paired with the area label.
                    fragment.onAreaFilterClick();
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                com.nd.slp.faq.teacher.fragment.FaqListFragment fragment = mFragment;
                // fragment != null
                boolean fragmentJavaLangObjectNull = false;


                fragmentJavaLangObjectNull = (fragment) != (null);
                if (fragmentJavaLangObjectNull) {



                    // Id 3 comes from mboundView5, the row paired with the grade label.
                    fragment.onGradeFilterClick();
                }
                break;
            }
        }
    }
    /**
     * Uses the process-wide default DataBindingComponent; DataBindingUtil inflates the layout into
     * root, attached or not as requested, and builds this binding.
     */
    @NonNull
    public static FragmentFaqListTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFaqListTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (FragmentFaqListTeacherBinding)DataBindingUtil.<FragmentFaqListTeacherBinding>inflate(inflater, R.layout.fragment_faq_list_teacher, root, attachToRoot, bindingComponent);
    }
    /**
     * Inflates with no parent and attachToRoot false, then hands the new root to bind, which
     * checks its tag.
     */
    @NonNull
    public static FragmentFaqListTeacherBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FragmentFaqListTeacherBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.fragment_faq_list_teacher, null, false), bindingComponent);
    }
    @NonNull
    public static FragmentFaqListTeacherBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Accepts only a view whose tag equals the layout tag this binding expects; any other tag,
     * including none, throws RuntimeException naming the tag. The tree must also match the layout,
     * because the constructor casts each slot to a fixed view type.
     */
    @NonNull
    public static FragmentFaqListTeacherBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/fragment_faq_list_teacher_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFaqListTeacherBinding(bindingComponent, view);
    }
}
