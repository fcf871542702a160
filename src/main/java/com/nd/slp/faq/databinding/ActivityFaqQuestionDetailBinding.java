/*
 * Binds the question detail layout to an activity, a loading state and a question detail model,
 * and shows or hides the answer button from that model. Setters store a value, mark a dirty bit
 * and request a rebind. executeBindings clears the bits under the lock and applies only the
 * updates whose mask matches. The detail model is registered in slot 1, so its property changes
 * reach onFieldChange. A click on the answer button goes through a single OnClickListener callback
 * to _internalCallbackOnClick, which forwards it to the activity set at click time.
 */
package com.nd.slp.faq.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.LinearLayout;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState;
import com.nd.slp.faq.FaqQuestionDetailActivity;
import com.nd.slp.faq.vm.QuestionDetailModel;

public class ActivityFaqQuestionDetailBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    private final View.OnClickListener mCallback173;
    /**
     * Bits are 1 for a loading-state change, 2 for the detail set or wholly changed, 4 for the
     * activity, 8 for the detail's field 15 and 16 for a full invalidation. Mask 26 = 16|8|2
     * covers every case that can change the button's visibility.
     */
    private long mDirtyFlags;
    @Nullable
    private FaqQuestionDetailActivity mActivity;
    @Nullable
    private CommonLoadingState mLoadingState;
    @Nullable
    private QuestionDetailModel mQuestionDetail;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final RecyclerView myRecyclerView;
    @NonNull
    public final Button questionDetailAnswerBtn;
    @NonNull
    public final ViewStubProxy stateViewStub;
    @NonNull
    public final ViewStubProxy titleViewStub;

    public ActivityFaqQuestionDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 2);
        this.mDirtyFlags = -1L;
        // Five slots: 0 and 1 are the tagged root and button, and 2 to 4 are the title stub, list
        // and state stub mapped by id in sViewsWithIds.
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.myRecyclerView = (RecyclerView) bindings[3];
        this.questionDetailAnswerBtn = (Button) bindings[1];
        this.questionDetailAnswerBtn.setTag(null);
        this.stateViewStub = new ViewStubProxy((ViewStub) bindings[4]);
        this.stateViewStub.setContainingBinding(this);
        this.titleViewStub = new ViewStubProxy((ViewStub) bindings[2]);
        this.titleViewStub.setContainingBinding(this);
        this.setRootTag(root);
        // Single click callback with source id 1. It is created before invalidateAll so the first
        // pass (bit 16) can attach it.
        this.mCallback173 = new OnClickListener(this, 1);
        this.invalidateAll();

    }

    /**
     * Overwrites the flags with bit 16, which is in both masks of executeBindings. The next pass
     * therefore sets the button visibility and attaches its click listener.
     */
    public void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 16L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Dispatches by variable id to the typed setter and returns false for ids this layout does not
     * use.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (5 == variableId) {
            this.setActivity((FaqQuestionDetailActivity)variable);
        } else if (130 == variableId) {
            this.setLoadingState((CommonLoadingState)variable);
        } else if (162 == variableId) {
            this.setQuestionDetail((QuestionDetailModel)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * The activity is not observed, and bit 4 is in no mask. The click callback reads mActivity
     * when the button is pressed.
     */
    public void setActivity(@Nullable FaqQuestionDetailActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public FaqQuestionDetailActivity getActivity() {
        return this.mActivity;
    }

    /**
     * Only stores the state: it registers nothing, sets no dirty bit and requests no rebind.
     * executeBindings never reads it, so it does not affect these views.
     */
    public void setLoadingState(@Nullable CommonLoadingState LoadingState) {
        this.mLoadingState = LoadingState;
    }

    @Nullable
    public CommonLoadingState getLoadingState() {
        return this.mLoadingState;
    }

    public void setQuestionDetail(@Nullable QuestionDetailModel QuestionDetail) {
        // Slot 1 routes the model's property changes to onChangeQuestionDetail.
        this.updateRegistration(1, QuestionDetail);
        this.mQuestionDetail = QuestionDetail;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(162);
        super.requestRebind();
    }

    @Nullable
    public QuestionDetailModel getQuestionDetail() {
        return this.mQuestionDetail;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeLoadingState((CommonLoadingState) object, fieldId);
            case 1:
                return this.onChangeQuestionDetail((QuestionDetailModel) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLoadingState(CommonLoadingState LoadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeQuestionDetail(QuestionDetailModel QuestionDetail, int fieldId) {
        // Field 0 (the whole model) sets bit 2, and field 15 sets bit 8. Both are in mask 26, so
        // either refreshes the answer button's visibility. Other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            return true;
        } else if (fieldId == 15) {
            synchronized(this) {
                this.mDirtyFlags |= 8L;
            }

            return true;
        } else {
            return false;
        }
    }

    /**
     * The flags are snapshotted and cleared under the lock, so setter calls made during the pass
     * mark a new pass instead of being lost.
     */
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        FaqQuestionDetailActivity mActivity = this.mActivity;
        boolean questionDetailAnswerAbility = false;
        QuestionDetailModel questionDetail = this.mQuestionDetail;
        int questionDetailB = 0;
        if ((dirtyFlags & 26L) != 0L) {
            // A null model leaves answer ability false, which hides the button.
            if (questionDetail != null) {
                questionDetailAnswerAbility = questionDetail.isAnswerAbility();
            }

            if ((dirtyFlags & 26L) != 0L) {
                if (questionDetailAnswerAbility) {
                    dirtyFlags = dirtyFlags | 64L;
                } else {
                    dirtyFlags = dirtyFlags | 32L;
                }
            }

            // 0 is View.VISIBLE and 8 is View.GONE. For example, isAnswerAbility() true gives 0
            // and shows the button, while false gives 8 and removes it from the layout.
            questionDetailB = questionDetailAnswerAbility ? 0 : 8;
        }

        if ((dirtyFlags & 26L) != 0L) {
            this.questionDetailAnswerBtn.setVisibility(questionDetailB);
        }

        if ((dirtyFlags & 16L) != 0L) {
            // The click listener is attached only on a full invalidation, which the constructor
            // triggers once.
            this.questionDetailAnswerBtn.setOnClickListener(this.mCallback173);
        }

        // Inflated stubs have their own bindings executed here to keep them in step. Uninflated
        // stubs return null and are skipped.
        if (this.stateViewStub.getBinding() != null) {
            this.executeBindingsOn(this.stateViewStub.getBinding());
        }

        if (this.titleViewStub.getBinding() != null) {
            this.executeBindingsOn(this.titleViewStub.getBinding());
        }

    }

    /**
     * sourceId is not checked because id 1 is the only callback. A null activity drops the click.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        FaqQuestionDetailActivity mActivity = this.mActivity;
        boolean activityNotNull = mActivity != null;
        if (activityNotNull) {
            mActivity.onClickAnswerBtn(callbackArg_0);
        }

    }

    @NonNull
    public static ActivityFaqQuestionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFaqQuestionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent component) {
        return (ActivityFaqQuestionDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_faq_question_detail, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityFaqQuestionDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFaqQuestionDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent component) {
        return bind(inflater.inflate(R.layout.activity_faq_question_detail, (ViewGroup)null, false), component);
    }

    @NonNull
    public static ActivityFaqQuestionDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityFaqQuestionDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent component) {
        // Only a root whose tag names this layout with suffix _0 is accepted. Any other tag,
        // including null, throws.
        if (!"layout/activity_faq_question_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        } else {
            return new ActivityFaqQuestionDetailBinding(component, view);
        }
    }

    static {
        sIncludes = null;
        // Maps the views that have only an id to slots 2 to 4. sIncludes is null because no bound
        // layouts are included.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view_stub, 2);
        sViewsWithIds.put(R.id.myRecyclerView, 3);
        sViewsWithIds.put(R.id.state_view_stub, 4);
    }
}
