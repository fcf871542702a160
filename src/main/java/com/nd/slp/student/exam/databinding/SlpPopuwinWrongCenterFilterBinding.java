/*
 * Binds a filter popup layout to a WrongCenterDetailVM and keeps the views in step with it. The
 * constructor looks up twelve views, and a bit mask records which of six observed sources changed.
 * On each rebind only the changed values are read and written into the views. Two flow layouts
 * list question types and time types, two text views show the chosen knowledge and quota names,
 * and three views switch visibility. Clicks and long clicks on ten views carry a source id into
 * one dispatcher per event kind, which forwards the event to the view model or its fragment.
 */
package com.nd.slp.student.exam.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ObservableBoolean;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.databinding.generated.callback.OnLongClickListener;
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
import com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil;
import com.nd.slp.student.exam.fragment.WrongCenterDetailFragment;
import com.nd.slp.student.exam.network.bean.CommonCodeItemWrapBean;
import com.nd.slp.student.exam.network.bean.FilterConditions;
import com.nd.slp.student.exam.vm.WrongCenterDetailVM;
import com.wefika.flowlayout.FlowLayout;

/**
 * Implements both callback listener interfaces so the small listener objects built in the
 * constructor can route every click and long click back into the two dispatch methods of this
 * binding.
 */
public class SlpPopuwinWrongCenterFilterBinding extends ViewDataBinding implements OnClickListener.Listener, OnLongClickListener.Listener{

    /**
     * Both tables are null, so mapBindings receives no included-layout or id lookup tables for
     * this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Holds the chosen knowledge name; a click hides its delete icon (source 2) and a long click
     * goes to the view model (source 1).
     */
    public final TextView filterCenterKnowledgeName;
    /**
     * Holds the quota code; a click hides its delete icon (source 5) and a long click goes to the
     * view model (source 4).
     */
    public final TextView filterCenterQuotaName;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final FlowLayout mboundView1;
    @NonNull
    private final View mboundView11;
    @NonNull
    private final ImageView mboundView3;
    @NonNull
    private final LinearLayout mboundView4;
    @NonNull
    private final ImageView mboundView6;
    @NonNull
    private final ImageView mboundView7;
    @NonNull
    private final FlowLayout mboundView8;
    @NonNull
    private final TextView mboundView9;
    /**
     * A click here confirms the filter through the view model (source 9).
     */
    public final TextView textView;
    @Nullable
    private final View.OnClickListener mCallback164;
    @Nullable
    private final View.OnClickListener mCallback165;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback163;
    @Nullable
    private final View.OnClickListener mCallback168;
    @Nullable
    private final View.OnClickListener mCallback172;
    @Nullable
    private final View.OnClickListener mCallback169;
    @Nullable
    private final android.view.View.OnLongClickListener mCallback166;
    @Nullable
    private final View.OnClickListener mCallback170;
    @Nullable
    private final View.OnClickListener mCallback167;
    @Nullable
    private final View.OnClickListener mCallback171;
    /**
     * Pending-change bits. 0x1 is question types, 0x2 is the knowledge delete-icon flag, 0x4 is
     * the quota delete-icon flag, 0x8 is time types, 0x10 is conditions, 0x20 is the view model
     * itself, and 0x40 is a full refresh. The field starts at -1 (all bits set) until the
     * constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private WrongCenterDetailVM mViewModel;

    public SlpPopuwinWrongCenterFilterBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root)
    {
        // The 6 is the number of observed local fields, ids 0 to 5, matching the cases in
        // onFieldChange.
        super(bindingComponent, root, 6);
        // Views are taken by index 0 to 11, and each cast assumes the layout puts that view type
        // at that index.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        filterCenterKnowledgeName = (TextView)bindings[2];
        // Each view's tag is cleared after lookup, and setRootTag below ties the root to this
        // binding.
        filterCenterKnowledgeName.setTag(null);
        filterCenterQuotaName = (TextView)bindings[5];
        filterCenterQuotaName.setTag(null);
        mboundView0 = (LinearLayout)bindings[0];
        mboundView0.setTag(null);
        mboundView1 = (FlowLayout)bindings[1];
        mboundView1.setTag(null);
        mboundView11 = (View)bindings[11];
        mboundView11.setTag(null);
        mboundView3 = (ImageView)bindings[3];
        mboundView3.setTag(null);
        mboundView4 = (LinearLayout)bindings[4];
        mboundView4.setTag(null);
        mboundView6 = (ImageView)bindings[6];
        mboundView6.setTag(null);
        mboundView7 = (ImageView)bindings[7];
        mboundView7.setTag(null);
        mboundView8 = (FlowLayout)bindings[8];
        mboundView8.setTag(null);
        mboundView9 = (TextView)bindings[9];
        mboundView9.setTag(null);
        textView = (TextView)bindings[10];
        textView.setTag(null);
        setRootTag(root);
        // The second argument is the source id that the dispatchers switch on; ids 1 and 4 are
        // long clicks, the rest are clicks.
        mCallback164 = new OnClickListener(this, 2);
        mCallback165 = new OnClickListener(this, 3);
        mCallback163 = new OnLongClickListener(this, 1);
        mCallback168 = new OnClickListener(this, 6);
        mCallback172 = new OnClickListener(this, 10);
        mCallback169 = new OnClickListener(this, 7);
        mCallback166 = new OnLongClickListener(this, 4);
        mCallback170 = new OnClickListener(this, 8);
        mCallback167 = new OnClickListener(this, 5);
        mCallback171 = new OnClickListener(this, 9);
        // Marks everything dirty so the first rebind attaches the listeners and fills every view.
        invalidateAll();
    }

    public void invalidateAll()
    {
        // The flags are guarded by this binding's lock because the change handlers and
        // executeBindings all read and write mDirtyFlags.
        synchronized(this)
        {
            // Assigning 0x40 alone is enough for a full refresh, since every mask tested in
            // executeBindings includes 0x40.
            mDirtyFlags = 64L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings()
    {
        synchronized(this)
        {
            // Stays true until executeBindings takes a snapshot of the flags and clears them.
            return mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable)
    {
        boolean variableSet = true;
        // Only variable id 260 is accepted; any other id returns false and changes nothing. A
        // non-null object of another type fails the cast.
        if(260 == variableId)
        {
            setViewModel((WrongCenterDetailVM)variable);
        } else
        {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable WrongCenterDetailVM viewModel)
    {
        // Registers the view model under local id 5, so its own property changes reach
        // onChangeViewModel.
        updateRegistration(5, viewModel);
        mViewModel = viewModel;
        synchronized(this)
        {
            // Bit 0x20 is part of every group mask, so a new view model recomputes all values.
            mDirtyFlags |= 0x20L;
        }
        // Tells observers of this binding that variable 260 changed, then schedules a rebind.
        notifyPropertyChanged(260);
        super.requestRebind();
    }

    @Nullable
    public WrongCenterDetailVM getViewModel()
    {
        return mViewModel;
    }

    /**
     * Routes a change by local field id to the handler that sets that source's bit. It returns
     * true only when a bit was set, and unknown ids return false.
     */
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
    {
        boolean result;
	switch(localFieldId)
        {
        case 0:
            result = onChangeViewModelQuestionTypes((ObservableList)object, fieldId);break;
        case 1:
            result = onChangeViewModelShowDeleteKnowledgeIcon((ObservableBoolean)object, fieldId);break;
        case 2:
            result = onChangeViewModelShowDeleteQuotaIcon((ObservableBoolean)object, fieldId);break;
        case 3:
            result = onChangeViewModelTimeTypes((ObservableList)object, fieldId);break;
        case 4:
            result = onChangeViewModelConditions((ObservableField)object, fieldId);break;
        case 5:
            result = onChangeViewModel((WrongCenterDetailVM)object, fieldId);break;
        default:
            result = false;
        }
        return result;
    }

    /**
     * Each of the six handlers reacts only to field id 0; any other field id returns false and
     * sets no bit, so no rebind follows.
     */
    private boolean onChangeViewModelQuestionTypes(ObservableList<CommonCodeItemWrapBean> questionTypes, int fieldId)
    {
        boolean result;
        if(fieldId == 0)
        {
            synchronized(this)
            {
                // Bit 0x1 falls in masks 0x61 and 0x69, so the question list is registered again,
                // the item id and width are recomputed, and the first flow layout is refilled.
                mDirtyFlags |= 1L;
            }
            result = true;
        } else
        {
            result = false;
        }
        return result;
    }

    private boolean onChangeViewModelShowDeleteKnowledgeIcon(ObservableBoolean showDeleteKnowledgeIcon, int fieldId)
    {
        boolean result;
        if(fieldId == 0)
        {
            synchronized(this)
            {
                // Bit 0x2 falls in mask 0x62, which re-reads the knowledge flag and sets the first
                // delete icon's visibility.
                mDirtyFlags |= 2L;
            }
            result = true;
        } else
        {
            result = false;
        }
        return result;
    }

    private boolean onChangeViewModelShowDeleteQuotaIcon(ObservableBoolean showDeleteQuotaIcon, int fieldId)
    {
        boolean result;
        if(fieldId == 0)
        {
            synchronized(this)
            {
                // Bit 0x4 falls in mask 0x64, which re-reads the quota flag and sets the second
                // delete icon's visibility.
                mDirtyFlags |= 4L;
            }
            result = true;
        } else
        {
            result = false;
        }
        return result;
    }

    private boolean onChangeViewModelTimeTypes(ObservableList<CommonCodeItemWrapBean> timeTypes, int fieldId)
    {
        boolean result;
        if(fieldId == 0)
        {
            synchronized(this)
            {
                // Bit 0x8 falls in masks 0x68 and 0x69, so the time list is registered again and
                // the second flow layout is refilled.
                mDirtyFlags |= 8L;
            }
            result = true;
        } else
        {
            result = false;
        }
        return result;
    }

    private boolean onChangeViewModelConditions(ObservableField<FilterConditions> conditions, int fieldId)
    {
        boolean result;
        if(fieldId == 0)
        {
            synchronized(this)
            {
                // Bit 0x10 falls in mask 0x70, which recomputes both name texts and the visibility
                // of the quota row container.
                mDirtyFlags |= 0x10L;
            }
            result = true;
        } else
        {
            result = false;
        }
        return result;
    }

    private boolean onChangeViewModel(WrongCenterDetailVM viewModel, int fieldId)
    {
        boolean result;
        if(fieldId == 0)
        {
            synchronized(this)
            {
                // Bit 0x20 is in every mask, so any change to the view model refreshes all views.
                mDirtyFlags |= 0x20L;
            }
            result = true;
        } else
        {
            result = false;
        }
        return result;
    }

    /**
     * Works in two phases: it first reads the values for every dirty group from the view model,
     * then writes them into the views. When the view model is null, each value stays null, false
     * or 0.
     */
    protected void executeBindings()
    {
        Object viewModelQuestionTypes = null;
        int flowItemBRId = 0;
        boolean showDeleteKnowledgeIconGet = false;
        int viewModelShowDeleteKnowledgeIconViewVisibilityInvisibleViewVisibleInt = 0;
        boolean showDeleteQuotaIconGet = false;
        String quotaBizCode = null;
        int dPToPix75 = 0;
        ObservableList viewModelTimeTypes = null;
        ObservableBoolean viewModelShowDeleteKnowledgeIcon = null;
        ObservableBoolean viewModelShowDeleteQuotaIcon = null;
        ObservableField viewModelConditions = null;
        String showKnowledgeName = null;
        long dirtyFlags = 0L;
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // update sets fresh bits for the next pass and is not lost.
        synchronized (this) {
	    dirtyFlags = mDirtyFlags;
	    mDirtyFlags = 0L;
	}
        WrongCenterDetailVM viewModel = mViewModel;
        boolean floatgetShowKnowledgeQuotaMViewModelConditions = false;
        int viewModelShowDeleteQuotaIconViewVisibilityInvisibleViewVisibleInt = 0;
        int floatgetShowKnowledgeQuotaMViewModelConditionsViewVisibleViewGone = 0;
        if((0x7fL & dirtyFlags) != 0L)
        {
            // Worked case: after invalidateAll the flags are 0x40, and 0x40 & 0x61 is nonzero, so
            // the question list is read even though its own bit 0x1 is clear.
            if((dirtyFlags & 0x61L) != 0L)
            {
                if(viewModel != null)
                    viewModelQuestionTypes = viewModel.questionTypes;
                else
                    viewModelQuestionTypes = null;
                // Registering the list each time moves the observer to whatever list the view
                // model now holds.
                updateRegistration(0, (ObservableList)viewModelQuestionTypes);
            }
            // The item id and the width are shared by both flow layouts; they stay 0 when no view
            // model is set.
            if((dirtyFlags & 0x69L) != 0L && viewModel != null)
            {
                flowItemBRId = viewModel.flowItemBRId;
                dPToPix75 = viewModel.dpToPix(75);
            }
            if((0x62L & dirtyFlags) != 0L)
            {
                if(viewModel != null)
                    viewModelShowDeleteKnowledgeIcon = viewModel.showDeleteKnowledgeIcon;
                else
                    viewModelShowDeleteKnowledgeIcon = null;
                updateRegistration(1, viewModelShowDeleteKnowledgeIcon);
                // A missing flag counts as false, which hides the icon.
                showDeleteKnowledgeIconGet = viewModelShowDeleteKnowledgeIcon != null && viewModelShowDeleteKnowledgeIcon.get();
                if((0x62L & dirtyFlags) != 0L)
                    if(showDeleteKnowledgeIconGet)
                        dirtyFlags |= 0x1000L;
                    else
                        dirtyFlags |= 0x800L;
                // 0 is View.VISIBLE and 4 is View.INVISIBLE, so the hidden knowledge icon still
                // keeps its space.
                viewModelShowDeleteKnowledgeIconViewVisibilityInvisibleViewVisibleInt = showDeleteKnowledgeIconGet ? 0 : 4;
            }
            if((dirtyFlags & 0x64L) != 0L)
            {
                if(viewModel != null)
                    viewModelShowDeleteQuotaIcon = viewModel.showDeleteQuotaIcon;
                else
                    viewModelShowDeleteQuotaIcon = null;
                updateRegistration(2, viewModelShowDeleteQuotaIcon);
                showDeleteQuotaIconGet = viewModelShowDeleteQuotaIcon != null && viewModelShowDeleteQuotaIcon.get();
                if((0x64L & dirtyFlags) != 0L)
                    if(showDeleteQuotaIconGet)
                        dirtyFlags |= 0x400L;
                    else
                        dirtyFlags |= 0x200L;
                // Same rule for the quota icon: visible when the flag is true, otherwise invisible
                // but still taking space.
                viewModelShowDeleteQuotaIconViewVisibilityInvisibleViewVisibleInt = showDeleteQuotaIconGet ? 0 : 4;
            }
            if((0x68L & dirtyFlags) != 0L)
            {
                if(viewModel != null)
                    viewModelTimeTypes = viewModel.timeTypes;
                else
                    viewModelTimeTypes = null;
                updateRegistration(3, viewModelTimeTypes);
            }
            if((dirtyFlags & 0x70L) != 0L)
            {
                if(viewModel != null)
                    viewModelConditions = viewModel.conditions;
                else
                    viewModelConditions = null;
                updateRegistration(4, viewModelConditions);
                if(viewModel != null)
                {
                    // All three values come from the conditions field through view model methods.
                    // With no view model, both texts are null and the flag stays false.
                    quotaBizCode = viewModel.getQuotaBizCode((ObservableField<FilterConditions>) viewModelConditions);
                    floatgetShowKnowledgeQuotaMViewModelConditions = viewModel.isShowKnowledgeQuota((ObservableField<FilterConditions>) viewModelConditions);
                    showKnowledgeName = viewModel.showKnowledgeName((ObservableField<FilterConditions>) viewModelConditions);
                }
                if((0x70L & dirtyFlags) != 0L)
                    if(floatgetShowKnowledgeQuotaMViewModelConditions)
                        dirtyFlags |= 0x100L;
                    else
                        dirtyFlags |= 0x80L;
                // 8 is View.GONE, so the container is removed from the layout, unlike the icons,
                // which use 4.
                floatgetShowKnowledgeQuotaMViewModelConditionsViewVisibleViewGone = floatgetShowKnowledgeQuotaMViewModelConditions ? 0 : 8;
            }
        }
        // The listener objects never change, so they are attached only on a full refresh. The
        // constructor's invalidateAll makes this run once.
        if((0x40L & dirtyFlags) != 0L)
        {
            filterCenterKnowledgeName.setOnLongClickListener(mCallback163);
            filterCenterKnowledgeName.setOnClickListener(mCallback164);
            filterCenterQuotaName.setOnLongClickListener(mCallback166);
            filterCenterQuotaName.setOnClickListener(mCallback167);
            mboundView11.setOnClickListener(mCallback172);
            mboundView3.setOnClickListener(mCallback165);
            mboundView6.setOnClickListener(mCallback168);
            mboundView7.setOnClickListener(mCallback169);
            mboundView9.setOnClickListener(mCallback170);
            textView.setOnClickListener(mCallback171);
        }
        if((0x70L & dirtyFlags) != 0L)
        {
            // Both texts and the container visibility come from the same conditions snapshot, so
            // they change together.
            TextViewBindingAdapter.setText(filterCenterKnowledgeName, showKnowledgeName);
            TextViewBindingAdapter.setText(filterCenterQuotaName, quotaBizCode);
            mboundView4.setVisibility(floatgetShowKnowledgeQuotaMViewModelConditionsViewVisibleViewGone);
        }
        // Fills the first flow layout from the question list with a shared item layout, the view
        // model's item id, the string "viewModel" and the computed width.
        if((dirtyFlags & 0x61L) != 0L)
            BindingAdapterUtil.setFlowViewItem(mboundView1, (ObservableList)viewModelQuestionTypes, R.layout.slp_exam_wrong_center_filter_item, flowItemBRId, "viewModel", dPToPix75);
        if((0x62L & dirtyFlags) != 0L)
            mboundView3.setVisibility(viewModelShowDeleteKnowledgeIconViewVisibilityInvisibleViewVisibleInt);
        if((0x64L & dirtyFlags) != 0L)
            mboundView6.setVisibility(viewModelShowDeleteQuotaIconViewVisibilityInvisibleViewVisibleInt);
        // Uses the same item layout, item id and width as the question list, so both flow layouts
        // render their entries alike.
        if((0x68L & dirtyFlags) != 0L)
            BindingAdapterUtil.setFlowViewItem(mboundView8, (ObservableList)viewModelTimeTypes, R.layout.slp_exam_wrong_center_filter_item, flowItemBRId, "viewModel", dPToPix75);
    }

    /**
     * Maps each click source to an action. 2 and 5 hide the knowledge or quota delete icon, 3 and
     * 6 call the delete-icon handlers, 7 opens the knowledge arrow through the fragment, 8 resets,
     * 9 confirms and 10 cancels through the fragment.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0)
    {
        boolean viewModelNull = false;
        switch (sourceId) {
        case 2:
            {
                WrongCenterDetailVM viewModel = mViewModel;
                // Despite its name, this is true when a view model is present; every case does
                // nothing when none is set.
                viewModelNull = (viewModel) != null;
                if (viewModelNull) {
                    viewModel.setIsShowDeleteKnowledgeIcon(false);
                }
                break;
            }
        case 3:
            {
                WrongCenterDetailVM viewModel = mViewModel;
                viewModelNull = (viewModel) != null;
                if (viewModelNull) {
                    viewModel.onClickFilterKnowledgeDeleteIcon();
                }
                break;
            }
        case 5:
            {
                WrongCenterDetailVM viewModel = mViewModel;
                viewModelNull = (viewModel) != null;
                if (viewModelNull) {
                    viewModel.setIsShowDeleteQuotaIcon(false);
                }
                break;
            }
        case 6:
            {
                WrongCenterDetailVM viewModel = mViewModel;
                viewModelNull = (viewModel) != null;
                if (viewModelNull) {
                    viewModel.onClickFilterQuotaDeleteIcon();
                }
                break;
            }
        case 7:
            {
                WrongCenterDetailVM viewModel = mViewModel;
                viewModelNull = (viewModel) != null;
                if (viewModelNull) {
                    // Sources 7 and 10 go through the fragment from getView and are skipped when
                    // it is null.
                    WrongCenterDetailFragment fragment = viewModel.getView();
                    boolean viewModelViewNull = (fragment) != null;
                    if (viewModelViewNull) {
                        fragment.onClickFilterKnowledgeRightArrow(callbackArg_0);
                    }
                }
                break;
            }
        case 8:
            {
                WrongCenterDetailVM viewModel = mViewModel;
                viewModelNull = (viewModel) != null;
                if (viewModelNull) {
                    viewModel.onClickFilterReset();
                }
                break;
            }
        case 9:
            {
                WrongCenterDetailVM viewModel = mViewModel;
                viewModelNull = (viewModel) != null;
                if (viewModelNull) {
                    viewModel.onClickFilterConfirm();
                }
                break;
            }
        case 10:
            {
                WrongCenterDetailVM viewModel = mViewModel;
                viewModelNull = (viewModel) != null;
                if (viewModelNull) {
                    WrongCenterDetailFragment fragment = viewModel.getView();
                    boolean viewModelViewNull = (fragment) != null;
                    if (viewModelViewNull) {
                        fragment.onClickFilterCancel();
                    }
                }
                break;
            }
        }
    }

    /**
     * Long clicks come from the two name texts, source 1 for knowledge and 4 for quota. The view
     * model's return value decides whether the event is consumed.
     */
    public final boolean _internalCallbackOnLongClick(int sourceId, View callbackArg_0)
    {
        boolean result = false;
        switch(sourceId)
        {
        case 1:
            {
                WrongCenterDetailVM viewModel = mViewModel;
                boolean viewModelNotNull = viewModel != null;
                if(viewModelNotNull)
                    result = viewModel.onKnowledgeLongClick();
                break;
            }

        case 4:
            {
                WrongCenterDetailVM viewModel = mViewModel;
                boolean viewModelNotNull = viewModel != null;
                if(viewModelNotNull)
                    result = viewModel.onQuotaLongClick();
                break;
            }
        }
        return result;
    }

	@NonNull
    public static SlpPopuwinWrongCenterFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot)
    {
        // Uses the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

	@NonNull
    public static SlpPopuwinWrongCenterFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent)
    {
        // Inflates the filter layout through DataBindingUtil, which creates the binding for the
        // inflated root.
        return (SlpPopuwinWrongCenterFilterBinding)DataBindingUtil.inflate(inflater, R.layout.slp_popuwin_wrong_center_filter, root, attachToRoot, bindingComponent);
    }

	@NonNull
    public static SlpPopuwinWrongCenterFilterBinding inflate(@NonNull LayoutInflater inflater)
    {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

	@NonNull
    public static SlpPopuwinWrongCenterFilterBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent)
    {
        // Inflates with no parent, then binds, so the result goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.slp_popuwin_wrong_center_filter, null, false), bindingComponent);
    }

	@NonNull
    public static SlpPopuwinWrongCenterFilterBinding bind(@NonNull View view)
    {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

	@NonNull
    public static SlpPopuwinWrongCenterFilterBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent)
    {
        // The root must carry this layout's tag; any other view throws a RuntimeException that
        // shows the tag it found.
        if(!"layout/slp_popuwin_wrong_center_filter_0".equals(view.getTag()))
            throw new RuntimeException((new StringBuilder()).append("view tag isn't correct on view:").append(view.getTag()).toString());
        else
            return new SlpPopuwinWrongCenterFilterBinding(bindingComponent, view);
    }
}
