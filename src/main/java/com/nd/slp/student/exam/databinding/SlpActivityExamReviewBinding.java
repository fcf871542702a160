/*
 * Binds the slp_activity_exam_review layout to an ExamReviewModel and an ExamReviewActivity. It
 * shows either an ability-level icon or a linear block in its place, a score text, and a review
 * button whose enabled state and text come from the model. setModel registers for the model's
 * property changes, and onChangeModel turns each changed property id into a dirty bit.
 * executeBindings then calls only the model getters whose bits are set and updates just the
 * matching views. Button clicks go through a numbered callback back to the activity, and inflated
 * title and state stubs are rebound in the same pass.
 */
package com.nd.slp.student.exam.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.ViewStubProxy;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState;
import com.nd.slp.student.exam.ExamReviewActivity;
import com.nd.slp.student.exam.vm.ExamReviewModel;

public class SlpActivityExamReviewBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.title_view_stub, 5);
        sViewsWithIds.put(R.id.question_card_container, 6);
        sViewsWithIds.put(R.id.state_view_stub, 7);
    }

    @NonNull
    public final FrameLayout questionCardContainer;
    @NonNull
    public final ViewStubProxy stateViewStub;
    @NonNull
    public final ViewStubProxy titleViewStub;
    @Nullable
    private ExamReviewActivity mActivity;
    @Nullable
    private CommonLoadingState mLoadingState;
    @Nullable
    private ExamReviewModel mModel;
    /**
     * Dirty bits: 0x1 loading state, 0x2 model replaced or all its properties, 0x4 activity, 0x8
     * field 209, 0x10 field 1, 0x20 field 85, 0x40 field 177, 0x80 field 178, 0x100 full rebind.
     * The masks in executeBindings show that 209 drives showScoreIcon, 1 abilityLevelIcon, 85
     * examScore, 177 reviewButtonEnabled and 178 reviewButtonText.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final TextView mboundView3;
    @NonNull
    private final Button mboundView4;
    /**
     * Click listener for the review button; its source id 1 is handed back to
     * _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback254;

    public SlpActivityExamReviewBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observable slots, matching onFieldChange: 0 for the loading state and 1 for the
        // model.
        super(bindingComponent, root, 2);
        // Eight slots: 0 to 4 are the tagged root, icon, block, score text and button; 5, 6 and 7
        // are the title stub, card container and state stub.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (Button) bindings[4];
        this.mboundView4.setTag(null);
        this.questionCardContainer = (FrameLayout) bindings[6];
        this.stateViewStub = new ViewStubProxy((ViewStub) bindings[7]);
        this.stateViewStub.setContainingBinding(this);
        this.titleViewStub = new ViewStubProxy((ViewStub) bindings[5]);
        this.titleViewStub.setContainingBinding(this);
        setRootTag(root);
        // listeners
        mCallback254 = new OnClickListener(this, 1);
        // Runs after the listener is created so the first pass can attach it under the 0x100 bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Every mask tested in executeBindings includes 0x100, so this one bit makes the next
            // pass refresh every view.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable ids: 5 is the activity, 130 the loading state and 139 the model; unknown ids
        // return false.
        if (5 == variableId) {
            setActivity((ExamReviewActivity) variable);
        } else if (130 == variableId) {
            setLoadingState((CommonLoadingState) variable);
        } else if (139 == variableId) {
            setModel((ExamReviewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * No view depends on bit 0x4, because the click handler reads mActivity at click time, so a
     * replacement activity is used from the next click on.
     */
    public void setActivity(@Nullable ExamReviewActivity activity) {
        this.mActivity = activity;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Nullable
    public ExamReviewActivity getActivity() {
        return mActivity;
    }

    /**
     * Only stores the value; unlike setModel it neither registers for changes nor requests a
     * rebind.
     */
    public void setLoadingState(@Nullable CommonLoadingState loadingState) {
        this.mLoadingState = loadingState;
    }

    @Nullable
    public CommonLoadingState getLoadingState() {
        return mLoadingState;
    }

    public void setModel(@Nullable ExamReviewModel model) {
        // Registering in slot 1 before storing moves the change listener from any previous model
        // to this one, or drops it when null, so later property changes reach onChangeModel.
        updateRegistration(1, model);
        this.mModel = model;
        synchronized (this) {
            // Bit 0x2 is in every model mask, so replacing the model refreshes all model-driven
            // views.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    @Nullable
    public ExamReviewModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLoadingState((CommonLoadingState) object, fieldId);
            case 1:
                return onChangeModel((ExamReviewModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLoadingState(CommonLoadingState loadingState, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeModel(ExamReviewModel model, int fieldId) {
        // Field id 0 means every property changed and maps to the same 0x2 bit as replacing the
        // model; each other known id sets one bit so only its views refresh, and unknown ids
        // return false with no rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        } else if (fieldId == 209) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 1) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 85) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 177) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 178) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear happen together under the lock, so changes flagged while views update
        // mark bits for a later pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults used when the model is null: showScoreIcon false (icon GONE, block VISIBLE),
        // null score text, disabled button, and 0 for the text and icon resources.
        int modelShowScoreIconViewVISIBLEViewGONE = 0;
        int modelShowScoreIconViewGONEViewVISIBLE = 0;
        boolean modelReviewButtonEnabled = false;
        boolean modelShowScoreIcon = false;
        com.nd.slp.student.exam.ExamReviewActivity activity = mActivity;
        String modelExamScore = null;
        com.nd.slp.student.exam.vm.ExamReviewModel model = mModel;
        int modelReviewButtonText = 0;
        int modelAbilityLevelIcon = 0;

        // 0x1fa is the union of 0x100 and every model-related bit; when none is set, no getter is
        // called.
        if ((dirtyFlags & 0x1faL) != 0) {


            if ((dirtyFlags & 0x142L) != 0) {

                    if (model != null) {
                        // read model.reviewButtonEnabled
                        modelReviewButtonEnabled = model.isReviewButtonEnabled();
                    }
            }
            // Example: after the model fires field 209, the local mask is 0x8. Since 0x8 & 0x10a
            // is nonzero, showScoreIcon is read again; since 0x8 & 0x112 is zero, the icon
            // resource is left untouched.
            if ((dirtyFlags & 0x10aL) != 0) {

                    if (model != null) {
                        // read model.showScoreIcon
                        modelShowScoreIcon = model.isShowScoreIcon();
                    }
                // Bits 0x200 to 0x1000 record which branch was taken; they stay in this local copy
                // only.
                if ((dirtyFlags & 0x10aL) != 0) {
                    if(modelShowScoreIcon) {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x1000L;
                    }else {
                        dirtyFlags |= 0x200L;
                        dirtyFlags |= 0x800L;
                    }
                }
                    // read showScoreIcon ? View.GONE : View.VISIBLE
                    modelShowScoreIconViewGONEViewVISIBLE = ((modelShowScoreIcon) ? (View.GONE) : (View.VISIBLE));
                    // read showScoreIcon ? View.VISIBLE : View.GONE
                    modelShowScoreIconViewVISIBLEViewGONE = ((modelShowScoreIcon) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x122L) != 0) {

                    if (model != null) {
                        // read model.examScore
                        modelExamScore = model.getExamScore();
                    }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                    if (model != null) {
                        // read model.reviewButtonText
                        modelReviewButtonText = model.getReviewButtonText();
                    }
            }
            if ((dirtyFlags & 0x112L) != 0) {

                    if (model != null) {
                        // read model.abilityLevelIcon
                        modelAbilityLevelIcon = model.getAbilityLevelIcon();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x10aL) != 0) {

            // Icon and block always take opposite states: true shows mboundView1 and hides
            // mboundView2, and false does the reverse.
            this.mboundView1.setVisibility(modelShowScoreIconViewVISIBLEViewGONE);
            this.mboundView2.setVisibility(modelShowScoreIconViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x112L) != 0) {

            // Receives the model's icon resource id, or 0 when the model is null.
            com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil.setSrc(this.mboundView1, modelAbilityLevelIcon);
        }
        if ((dirtyFlags & 0x122L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, modelExamScore);
        }
        if ((dirtyFlags & 0x142L) != 0) {

            this.mboundView4.setEnabled(modelReviewButtonEnabled);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil.setText(this.mboundView4, modelReviewButtonText);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // Attached only on a full rebind; the listener object never changes, so later passes
            // leave it in place.
            this.mboundView4.setOnClickListener(mCallback254);
        }
        // Stubs that have not been inflated have no binding and are skipped.
        if (stateViewStub.getBinding() != null) {
            executeBindingsOn(stateViewStub.getBinding());
        }
        if (titleViewStub.getBinding() != null) {
            executeBindingsOn(titleViewStub.getBinding());
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {

        com.nd.slp.student.exam.ExamReviewActivity activity = mActivity;
        boolean activityHasValue = false;
        // A null activity makes the click do nothing instead of throwing; sourceId is not checked
        // because this binding creates one callback.
        activityHasValue = activity != null;
        // activity.onClickReadReport(view)
        if(activityHasValue) {
            activity.onClickReadReport(callbackArg_0);
        }
    }
    @NonNull
    public static SlpActivityExamReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlpActivityExamReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<SlpActivityExamReviewBinding>inflate(inflater, R.layout.slp_activity_exam_review, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SlpActivityExamReviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlpActivityExamReviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind so the tag check
        // applies.
        return bind(inflater.inflate(R.layout.slp_activity_exam_review, null, false), bindingComponent);
    }

    @NonNull
    public static SlpActivityExamReviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlpActivityExamReviewBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view without this layout's root tag, for example one from a different layout, causes a
        // RuntimeException that names the tag found.
        if (!"layout/slp_activity_exam_review_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SlpActivityExamReviewBinding(bindingComponent, view);
    }

}
