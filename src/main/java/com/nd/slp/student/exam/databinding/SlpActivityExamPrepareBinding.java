/*
 * Binds the exam-preparation screen's views to an ExamPrepareModel and sends two button clicks to
 * an ExamPrepareActivity. Setters and observed property changes OR bits into mDirtyFlags under a
 * lock and request a rebind. executeBindings later takes and clears those bits, calls only the
 * model getters whose bits are set, and pushes the values into the bound views. Bit 0x400 marks a
 * full refresh and is part of every mask, so the first pass after construction sets every view and
 * attaches both click listeners. Bindings nested in the title and state stubs are refreshed at the
 * end of each pass.
 */
package com.nd.slp.student.exam.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.nd.app.factory.slp.teacher.R;

public class SlpActivityExamPrepareBinding extends android.databinding.ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the three views found by id to their slots in the bindings array (6, 7 and 8). Slots 0
     * to 5 hold views located by their layout tags.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @NonNull
    public final android.widget.Button btnStartExam;
    @NonNull
    public final android.support.v7.widget.RecyclerView myRecyclerView;
    @NonNull
    public final android.databinding.ViewStubProxy stateViewStub;
    @NonNull
    public final android.databinding.ViewStubProxy titleViewStub;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.Button mboundView4;
    @Nullable
    private com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState mLoadingState;
    @Nullable
    private com.nd.slp.student.exam.vm.ExamPrepareModel mModel;
    @Nullable
    private com.nd.slp.student.exam.ExamPrepareActivity mActivity;
    /**
     * Pending-change bits, read and written only under synchronized(this). Starting at -1 sets
     * every bit, so hasPendingBindings reports true before the first pass; the constructor then
     * narrows the value to 0x400. Bits above 0x400 are set only on the local copy inside
     * executeBindings, never here.
     */
    private long mDirtyFlags = -1L;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_view_stub, 6);
        sViewsWithIds.put(R.id.myRecyclerView, 7);
        sViewsWithIds.put(R.id.state_view_stub, 8);
    }

    public SlpActivityExamPrepareBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observable slots: slot 0 for the loading state and slot 1 for the
        // model, matching the cases in onFieldChange.
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.btnStartExam = (android.widget.Button) bindings[5];
        // Each tagged view has its tag cleared once it has been found, so the tag no longer marks
        // it for lookup.
        this.btnStartExam.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.Button) bindings[4];
        this.mboundView4.setTag(null);
        this.myRecyclerView = (android.support.v7.widget.RecyclerView) bindings[7];
        // The stubs are wrapped so that a layout inflated from them later is tied to this binding
        // and refreshed by executeBindings.
        this.stateViewStub = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[8]);
        this.stateViewStub.setContainingBinding(this);
        this.titleViewStub = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[6]);
        this.titleViewStub.setContainingBinding(this);
        setRootTag(root);
        // listeners
        mCallback11 = new android.databinding.generated.callback.OnClickListener(this, 1);
        mCallback12 = new android.databinding.generated.callback.OnClickListener(this, 2);
        // Must come after both listener fields are assigned, because the first pass it requests
        // attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Because 0x400 alone matches every mask in
                // executeBindings, the next pass rereads every model value and rebinds every view.
                mDirtyFlags = 0x400L;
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
        boolean variableSet = true;
        // Ids 5, 130 and 139 select the activity, the loading state and the model. A value of the
        // wrong type throws ClassCastException, and any other id changes nothing and returns
        // false.
        if (5 == variableId) {
            setActivity((com.nd.slp.student.exam.ExamPrepareActivity) variable);
        }
        else if (130 == variableId) {
            setLoadingState((com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState) variable);
        }
        else if (139 == variableId) {
            setModel((com.nd.slp.student.exam.vm.ExamPrepareModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable com.nd.slp.student.exam.ExamPrepareActivity Activity) {
        this.mActivity = Activity;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // No mask in executeBindings tests bit 0x4. The click handlers read mActivity when a click
        // happens, so a new activity takes effect without any view being rebound.
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Nullable
    public com.nd.slp.student.exam.ExamPrepareActivity getActivity() {
        return mActivity;
    }

    public void setLoadingState(@Nullable com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState loadingState) {
        // Only stores the value. No dirty bit is set, no observer is registered and no rebind is
        // requested.
        this.mLoadingState = loadingState;
    }
    @Nullable
    public com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState getLoadingState() {
        return mLoadingState;
    }

    public void setModel(@Nullable com.nd.slp.student.exam.vm.ExamPrepareModel Model) {
        // Registers this binding as observer of the new model in slot 1, replacing any earlier
        // registration in that slot. The model's property changes then arrive through
        // onFieldChange with localFieldId 1.
        updateRegistration(1, Model);
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x2 is part of every model mask, so a new model, or null, makes the next pass
            // reread all model getters.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }
    @Nullable
    public com.nd.slp.student.exam.vm.ExamPrepareModel getModel() {
        return mModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Dispatches by observable slot. Returning true tells the caller that a rebind is needed;
        // false means the change is ignored.
        switch (localFieldId) {
            case 0 :
                return onChangeLoadingState((com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState) object, fieldId);
            case 1 :
                return onChangeModel((com.nd.slp.student.exam.vm.ExamPrepareModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoadingState(com.nd.sdp.slp.sdk.binding.vm.CommonLoadingState LoadingState, int fieldId) {
        // Field id 0 means the whole object reported a change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModel(com.nd.slp.student.exam.vm.ExamPrepareModel Model, int fieldId) {
        // each observed model property marks its own dirty bit
        if (fieldId == 0) {
            // Field id 0 marks the whole model as changed and reuses the bit that setModel sets,
            // so every view derived from the model is refreshed.
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 241) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 62) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 76) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 207) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 159) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 160) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        // Unknown property ids are ignored and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the bits under the lock means a change that arrives during the pass
        // sets fresh bits and triggers a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean modelTermExam = false;
        java.lang.String modelEndTime = null;
        com.nd.slp.student.exam.ExamPrepareActivity activity = mActivity;
        int modelPrepareButtonText = 0;
        boolean modelPrepareButtonEnabled = false;
        java.lang.String modelBeginTime = null;
        boolean modelDailyExam = false;
        com.nd.slp.student.exam.vm.ExamPrepareModel model = mModel;
        boolean modelShowReadReportButton = false;
        int modelShowReadReportButtonVisibility = 0;

        // 0x7fa is the union of all model masks plus 0x400. For example, if only field 160
        // changed, dirtyFlags is 0x200; that matches only 0x602, so only prepareButtonText is read
        // and only the button text is set.
        if ((dirtyFlags & 0x7faL) != 0) {


                if ((dirtyFlags & 0x41aL) != 0) {
                    // With a null model these reads are skipped, and the defaults declared above
                    // (false, null or 0) are bound instead.
                    if (model != null) {
                        // read model.termExam
                        modelTermExam = model.isTermExam();
                    }
                if((dirtyFlags & 0x41aL) != 0) {
                    // Sets branch bits on the local copy only. 0x2000 is the one a later block
                    // tests, to gate reading dailyExam.
                    if(modelTermExam) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                }


                if ((dirtyFlags & 0x442L) != 0) {


                    if (model != null) {
                        // read model.endTime
                        modelEndTime = model.getEndTime();
                    }
                }


                if ((dirtyFlags & 0x602L) != 0) {


                    if (model != null) {
                        // read model.prepareButtonText
                        modelPrepareButtonText = model.getPrepareButtonText();
                    }
                }


                if ((dirtyFlags & 0x422L) != 0) {


                    if (model != null) {
                        // read model.beginTime
                        modelBeginTime = model.getBeginTime();
                    }
                }


                if ((dirtyFlags & 0x482L) != 0) {


                    if (model != null) {
                        // read model.showReadReportButton
                        modelShowReadReportButton = model.isShowReadReportButton();
                    }
                if((dirtyFlags & 0x482L) != 0) {
                    // The bits 0x10000 and 0x8000 only record which branch was taken; no later
                    // code tests them.
                    if(modelShowReadReportButton) {
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                    }
                }
                    // read safeUnbox(model.showReadReportButton) ? View.VISIBLE : View.GONE
                    modelShowReadReportButtonVisibility = ((modelShowReadReportButton) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }


                if ((dirtyFlags & 0x502L) != 0) {


                    if (model != null) {
                        // read model.prepareButtonEnabled
                        modelPrepareButtonEnabled = model.isPrepareButtonEnabled();
                    }
                }
        }
        // dailyExam is only read when termExam is false
        if ((dirtyFlags & 0x2000L) != 0) {


                if (model != null) {
                    // read model.dailyExam
                    modelDailyExam = model.isDailyExam();
                }
        }
        int modelTermOrDailyExamVisibility = 0;

        // Example: when termExam is true, dailyExam stays false but the result is VISIBLE. With a
        // null model both values are false, so mboundView1 is set to GONE.
        if ((dirtyFlags & 0x41aL) != 0) {


            // read safeUnbox(model.termExam) || safeUnbox(model.dailyExam)
            boolean modelTermOrDailyExam = false;
            // read safeUnbox(model.termExam)
            boolean modelTermExamValue = modelTermExam;
            // read safeUnbox(model.dailyExam)
            boolean modelDailyExamValue = modelDailyExam;
            modelTermOrDailyExam = modelTermExamValue || modelDailyExamValue;
            if((dirtyFlags & 0x41aL) != 0) {
                // The bits 0x1000 and 0x800 only record which branch was taken.
                if(modelTermOrDailyExam) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
            // read safeUnbox(model.termExam) || safeUnbox(model.dailyExam) ? View.VISIBLE : View.GONE
            modelTermOrDailyExamVisibility = ((modelTermOrDailyExam) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x502L) != 0) {

            this.btnStartExam.setEnabled(modelPrepareButtonEnabled);
        }
        if ((dirtyFlags & 0x602L) != 0) {

            // prepareButtonText is an int passed to BindingAdapterUtil.setText. With a null model
            // it is 0.
            com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil.setText(this.btnStartExam, modelPrepareButtonText);
        }
        // Listeners are attached only on a full refresh, because nothing other than invalidateAll
        // sets 0x400.
        if ((dirtyFlags & 0x400L) != 0) {

            this.btnStartExam.setOnClickListener(mCallback12);
            this.mboundView4.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x41aL) != 0) {

            this.mboundView1.setVisibility(modelTermOrDailyExamVisibility);
        }
        if ((dirtyFlags & 0x422L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelBeginTime);
        }
        if ((dirtyFlags & 0x442L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelEndTime);
        }
        if ((dirtyFlags & 0x482L) != 0) {

            this.mboundView4.setVisibility(modelShowReadReportButtonVisibility);
        }
        // A stub that has not been inflated has no binding and is skipped.
        if (stateViewStub.getBinding() != null) {
            executeBindingsOn(stateViewStub.getBinding());
        }
        if (titleViewStub.getBinding() != null) {
            executeBindingsOn(titleViewStub.getBinding());
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
            // sourceId is the number each listener was given in the constructor.
            switch(sourceId) {
                case 1: {

            com.nd.slp.student.exam.ExamPrepareActivity activity = mActivity;
            boolean activityJavaLangObjectNull = false;



            activityJavaLangObjectNull = (activity) != (null);
            // A click while no activity is set does nothing.
            if (activityJavaLangObjectNull) {




                activity.onClickReadReport(callbackArg_0);
            }
                    break;
                }
                case 2: {

            com.nd.slp.student.exam.ExamPrepareActivity activity = mActivity;
            boolean activityJavaLangObjectNull = false;



            activityJavaLangObjectNull = (activity) != (null);
            if (activityJavaLangObjectNull) {




                activity.onClickStartExam(callbackArg_0);
            }
                    break;
                }
            }
    }
    @NonNull
    public static com.nd.slp.student.exam.databinding.SlpActivityExamPrepareBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the default component. The layout is inflated under root and attached to it only
        // when attachToRoot is true.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.nd.slp.student.exam.databinding.SlpActivityExamPrepareBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        return (com.nd.slp.student.exam.databinding.SlpActivityExamPrepareBinding)android.databinding.DataBindingUtil.<com.nd.slp.student.exam.databinding.SlpActivityExamPrepareBinding>inflate(inflater, com.nd.app.factory.slp.teacher.R.layout.slp_activity_exam_prepare, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static com.nd.slp.student.exam.databinding.SlpActivityExamPrepareBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.nd.slp.student.exam.databinding.SlpActivityExamPrepareBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates without a parent and unattached, then checks and wraps the view through bind.
        return bind(inflater.inflate(com.nd.app.factory.slp.teacher.R.layout.slp_activity_exam_prepare, null, false), bindingComponent);
    }
    @NonNull
    public static com.nd.slp.student.exam.databinding.SlpActivityExamPrepareBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static com.nd.slp.student.exam.databinding.SlpActivityExamPrepareBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry this layout's tag. Any other view throws RuntimeException
        // instead of being wrapped.
        if (!"layout/slp_activity_exam_prepare_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new com.nd.slp.student.exam.databinding.SlpActivityExamPrepareBinding(bindingComponent, view);
    }
}
