/*
 * Binds one row of a reservation history list: a MasterSubscribeBody model supplies the student
 * name, status, reason, attachments and expanded state, and a ReservationRecordVm view model
 * formats them and provides the time-period text, status colour, picture-list settings and click
 * targets. The setters and change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes those bits, recomputes only the values they cover, and writes them
 * to the nine mapped views. Clicks on the status text and the expand toggle come back through
 * _internalCallbackOnClick with source ids 1 and 2. The static inflate and bind factories create
 * instances.
 */
package com.nd.sdp.android.cmp.slp.teacher.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.android.slp.teacher.entity.AttachInfo;
import com.nd.android.slp.teacher.entity.subscribe.MasterSubscribeBody;
import com.nd.android.slp.teacher.module.subscribe.ReservationRecordActivity;
import com.nd.android.slp.teacher.module.subscribe.vm.ReservationRecordVm;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil;

import java.util.List;

/**
 * Implementing OnClickListener.Listener lets the two listeners built in the constructor, each
 * holding this binding and an id, call back into _internalCallbackOnClick.
 */
public class SlpFlowviewItemMasterSubscribeHistoryBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Null because the layout includes no other layouts; every view is found by its position in
     * the bindings array instead.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes =
            null;
    /**
     * Null because no view is mapped by id alone; all nine views come from tagged positions 0 to
     * 8.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds =
            null;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView studentNameView;
    @NonNull
    private final TextView timePeriodView;
    @NonNull
    private final TextView statusView;
    @NonNull
    private final LinearLayout expandLayout;
    @NonNull
    private final TextView reasonView;
    @NonNull
    private final RecyclerView picRecyclerView;
    @NonNull
    private final RelativeLayout expandToggleLayout;
    @NonNull
    private final TextView expandView;
    // variables
    @Nullable
    private MasterSubscribeBody mModel;
    /**
     * Together with mModel, this is one of the two observable inputs; both are read again at click
     * time, not only at bind time.
     */
    @Nullable
    private ReservationRecordVm mViewModel;
    // listeners
    @Nullable
    private final View.OnClickListener cancelCallback;
    /**
     * Both listeners are created once in the constructor and attached only when executeBindings
     * sees the full-invalidate bit 0x4.
     */
    @Nullable
    private final View.OnClickListener expandCallback;
    // 0x1: model, 0x2: viewModel, 0x4: invalidate all
    private long mDirtyFlags = -1;

    public SlpFlowviewItemMasterSubscribeHistoryBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 2 is the number of observed local fields: index 0 for the model and index 1 for the
        // view model, matching updateRegistration and onFieldChange.
        super(bindingComponent, root, 2);
        // Collects 9 views from the inflated tree by their layout tags; the casts below depend on
        // the order of positions 0 to 8 in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Each view's tag is cleared after lookup so that tag is free for other uses.
        this.rootLayout.setTag(null);
        this.studentNameView = (TextView) bindings[1];
        this.studentNameView.setTag(null);
        this.timePeriodView = (TextView) bindings[2];
        this.timePeriodView.setTag(null);
        this.statusView = (TextView) bindings[3];
        this.statusView.setTag(null);
        this.expandLayout = (LinearLayout) bindings[4];
        this.expandLayout.setTag(null);
        this.reasonView = (TextView) bindings[5];
        this.reasonView.setTag(null);
        this.picRecyclerView = (RecyclerView) bindings[6];
        this.picRecyclerView.setTag(null);
        this.expandToggleLayout = (RelativeLayout) bindings[7];
        this.expandToggleLayout.setTag(null);
        this.expandView = (TextView) bindings[8];
        this.expandView.setTag(null);
        setRootTag(root);
        // listeners
        cancelCallback = new OnClickListener(this, 1);
        expandCallback = new OnClickListener(this, 2);
        // This replaces the initial -1 with 0x4, so the first binding pass refreshes every view
        // and also attaches both click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns instead of OR-ing. The bit 0x4 is inside both masks 7 and 0x5 used
                // in executeBindings, so one full pass covers every model and view-model field.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the 0x4 left by the constructor, means a binding pass is
            // still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // These ids select the setter; setModel and setViewModel pass the same numbers to
        // notifyPropertyChanged. Any other id returns false and leaves the binding unchanged.
        if (139 == variableId) {
            setModel((MasterSubscribeBody) variable);
        }
        else if (260 == variableId) {
            setViewModel((ReservationRecordVm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable MasterSubscribeBody Model) {
        // Moves the observer for local field 0 to the new model, so later change events from it
        // reach onFieldChange case 0; passing null only drops the registration.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }
    @Nullable
    public MasterSubscribeBody getModel() {
        return mModel;
    }

    public void setViewModel(@Nullable ReservationRecordVm ViewModel) {
        // Registers the view model as local field 1, routed to onChangeViewModel.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(260);
        super.requestRebind();
    }
    @Nullable
    public ReservationRecordVm getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((MasterSubscribeBody) object, fieldId);
            case 1 :
                return onChangeViewModel((ReservationRecordVm) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(MasterSubscribeBody Model, int fieldId) {
        // Only fieldId 0, the change-everything id in data binding, marks the model dirty. Changes
        // to a single property return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ReservationRecordVm ViewModel, int fieldId) {
        // Same rule as onChangeModel: only a whole-object change on the view model sets bit 0x2.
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
        // Reads and clears the bits under the lock, so a setter that runs during this pass sets
        // fresh bits for the next pass and loses nothing.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int reasonVisibility = 0;
        int modelAttachmentsSize = 0;
        java.lang.String modelStatus = null;
        int picVisibility = 0;
        java.lang.String timePeriodText = null;
        List<AttachInfo> ModelAttachments = null;
        int itemBRId = 0;
        java.lang.String ModelSubscribe_reason = null;
        MasterSubscribeBody Model = mModel;
        boolean modelAttachmentsSizeZero = false;
        Drawable expandDrawable = null;
        java.lang.String modelStatusStrViewModelGetStatusStrModelStatus = null;
        int statusColor = 0;
        boolean modelExpand = false;
        java.lang.String modelStudent_real_name = null;
        boolean viewModelIsEmptyModel = false;
        int expandVisibility = 0;
        RecyclerView.LayoutManager picLayoutManager = null;
        java.lang.String viewModelTrimReasonModelSubscribe_reason = null;
        boolean modelAttachmentsNull = false;
        ReservationRecordVm ViewModel = mViewModel;

        // Mask 7 means the model, the view model or everything changed. With a null model, status,
        // attachments and reason stay null and are passed on as null.
        if ((dirtyFlags & 7) != 0) {
                    if (Model != null) {
                        // read model.status
                        modelStatus = Model.getStatus();
                        // read model.attachments
                        ModelAttachments = Model.getAttachments();
                        // read model.subscribe_reason
                        ModelSubscribe_reason = Model.getSubscribe_reason();
                    }
                // The model is passed to showTimePeriod and isEmpty even when it is null. With a
                // null view model, itemBRId stays 0, the layout manager stays null and isEmpty
                // counts as false.
                if (ViewModel != null) {
                    // read viewModel.showTimePeriod(model, @string/slp_teacher_master_subscribe_time_pattern)
                    timePeriodText = ViewModel.showTimePeriod(Model, R.string.slp_teacher_master_subscribe_time_pattern);
                    // read viewModel.itemBRId
                    itemBRId = ViewModel.itemBRId;
                    // read viewModel.isEmpty(model)
                    viewModelIsEmptyModel = ViewModel.isEmpty(Model);
                    // read viewModel.picLayoutMananger
                    picLayoutManager = ViewModel.getPicLayoutMananger();
                }
            if ((dirtyFlags & 7) != 0) {
                if(viewModelIsEmptyModel) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
            // Without a view model, the status text and reason stay null and statusColor stays 0.
            if (ViewModel != null) {
                // read viewModel.getStatusStr(model.status)
                modelStatusStrViewModelGetStatusStrModelStatus = ViewModel.getStatusStr(modelStatus);
                // read viewModel.getStatusColor(model.status)
                statusColor = ViewModel.getStatusColor(modelStatus);
                // read viewModel.trimReason(model.subscribe_reason)
                viewModelTrimReasonModelSubscribe_reason = ViewModel.trimReason(ModelSubscribe_reason);
            }
            // read viewModel.isEmpty(model) ? View.GONE : View.VISIBLE
            reasonVisibility = ((viewModelIsEmptyModel) ? (View.GONE) : (View.VISIBLE));
            // Mask 0x5 means a model change or a full invalidation. A change to the view model
            // alone does not recompute picture visibility, name or expand state.
            if ((dirtyFlags & 0x5L) != 0) {
                // read model.attachments == null
                modelAttachmentsNull = ModelAttachments == null;
                if ((dirtyFlags & 0x5L) != 0) {
                    if(modelAttachmentsNull) {
                            // Bit 0x1000 marks a null list and 0x800 a non-null list; only 0x800
                            // lets the size be read below, which avoids calling size() on null.
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            }
            // These fields belong only to the model, so a change to the view model alone leaves
            // them as they were.
            if ((dirtyFlags & 0x5L) != 0) {
                if (Model != null) {
                    // read model.expand
                    modelExpand = Model.isExpand();
                    // read model.student_real_name
                    modelStudent_real_name = Model.getStudent_real_name();
                }
                if ((dirtyFlags & 0x5L) != 0) {
                    if(modelExpand) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }
                // read model.expand ? @drawable/slp_teacher_icon_subscribe_up : @drawable/slp_teacher_icon_subscribe_down
                expandDrawable = (modelExpand) ? getDrawableFromResource(expandView, R.drawable.slp_teacher_icon_subscribe_up) : getDrawableFromResource(expandView, R.drawable.slp_teacher_icon_subscribe_down);
                // read model.expand ? View.VISIBLE : View.GONE
                expandVisibility = (modelExpand ? View.VISIBLE : View.GONE);
            }
        }
        if ((dirtyFlags & 0x800L) != 0) {
            // For example, three attachments give size 3, modelAttachmentsSizeZero false and the
            // pictures visible. An empty non-null list gives size 0 and hides them.
            if (ModelAttachments != null) {
                // read model.attachments.size()
                modelAttachmentsSize = ModelAttachments.size();
            }
            // read model.attachments.size() == 0
            modelAttachmentsSizeZero = modelAttachmentsSize == 0;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // read model.attachments == null ? true : model.attachments.size() == 0
            boolean modelAttachmentsEmpty = modelAttachmentsNull ? true : modelAttachmentsSizeZero;
            if ((dirtyFlags & 0x5L) != 0) {
                if(modelAttachmentsEmpty) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // read (model.attachments == null || model.attachments.size() == 0) ? View.GONE : View.VISIBLE
            picVisibility = (modelAttachmentsEmpty ? View.GONE : View.VISIBLE);
        }
        // Views that depend only on the model are written under the same mask that computed their
        // values.
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.studentNameView, modelStudent_real_name);
            this.expandLayout.setVisibility(expandVisibility);
            this.picRecyclerView.setVisibility(picVisibility);
            TextViewBindingAdapter.setDrawableLeft(this.expandView, expandDrawable);
        }
        if ((dirtyFlags & 7) != 0) {
            TextViewBindingAdapter.setText(this.timePeriodView, timePeriodText);
            TextViewBindingAdapter.setText(this.statusView, modelStatusStrViewModelGetStatusStrModelStatus);
            BindingAdapterUtil.setTextColor(this.statusView, statusColor);
            TextViewBindingAdapter.setText(this.reasonView, viewModelTrimReasonModelSubscribe_reason);
            this.reasonView.setVisibility(reasonVisibility);
            // Hands the attachment list, item layout, itemBRId and layout manager to the list
            // helper. This runs on view-model changes too, which re-reads the model's current
            // attachments.
            com.nd.slp.exam.teacher.databinding.BindingAdapterUtil.setRecycleViewData(this.picRecyclerView, ModelAttachments, R.layout.item_recycle_view_subscribe_his_pic, itemBRId, picLayoutManager);
            // The expand toggle shares the reason's visibility, so it disappears whenever the view
            // model reports the model as empty.
            this.expandToggleLayout.setVisibility(reasonVisibility);
        }
        // Only a full invalidation sets 0x4, so the listeners are attached on the first pass and
        // whenever invalidateAll runs, not on ordinary model updates.
        if ((dirtyFlags & 0x4L) != 0) {
            this.statusView.setOnClickListener(cancelCallback);
            this.expandToggleLayout.setOnClickListener(expandCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        switch(sourceId) {
            // Clicking the status text passes the model current at click time to the activity's
            // onCancelSubscribeClick. If the view model or its view is null, nothing happens.
            case 1: {
                // model
                MasterSubscribeBody Model = mModel;
                // viewModel
                ReservationRecordVm ViewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (ViewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    // viewModel.getView() != null
                    boolean viewModelGetViewJavaLangObjectNull = false;
                    // viewModel.getView()
                    ReservationRecordActivity ViewModelGetView = ViewModel.getView();

                    viewModelGetViewJavaLangObjectNull = (ViewModelGetView) != (null);
                    if (viewModelGetViewJavaLangObjectNull) {

                        ViewModelGetView.onCancelSubscribeClick(Model);
                    }
                }
                break;
            }
            // Clicking the toggle asks the view model to expand the current model, which may be
            // null. The view model must be set or the click is ignored.
            case 2: {
                // model
                MasterSubscribeBody Model = mModel;
                // viewModel
                ReservationRecordVm ViewModel = mViewModel;
                // viewModel != null
                boolean viewModelJavaLangObjectNull = false;

                viewModelJavaLangObjectNull = (ViewModel) != (null);
                if (viewModelJavaLangObjectNull) {

                    ViewModel.expand(Model);
                }
                break;
            }
        }
    }

    @NonNull
    public static SlpFlowviewItemMasterSubscribeHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component; the four-argument form inflates the layout through
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpFlowviewItemMasterSubscribeHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (SlpFlowviewItemMasterSubscribeHistoryBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.slp_flowview_item_master_subscribe_history, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SlpFlowviewItemMasterSubscribeHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpFlowviewItemMasterSubscribeHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so the root view gets no layout params from a container; it
        // is then passed to bind to check its tag.
        return bind(inflater.inflate(R.layout.slp_flowview_item_master_subscribe_history, null, false), bindingComponent);
    }
    @NonNull
    public static SlpFlowviewItemMasterSubscribeHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpFlowviewItemMasterSubscribeHistoryBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a view whose root tag matches this layout's tag string is accepted. Any other view
        // throws a RuntimeException naming the tag it actually carries.
        if (!"layout/slp_flowview_item_master_subscribe_history_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SlpFlowviewItemMasterSubscribeHistoryBinding(bindingComponent, view);
    }
}
