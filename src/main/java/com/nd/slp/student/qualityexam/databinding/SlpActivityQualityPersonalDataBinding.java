/*
 * Binds slp_activity_quality_personal_data to a QualityPersonalDataVM, filling a FlowLayout with
 * one item view per entry in the view model's observable datas list. Two locals are observed: slot
 * 1 holds the view model and slot 0 holds its list. Setting the view model marks 0x2, and a list
 * change marks 0x1. executeBindings reads itemBRId and datas, moves the list registration to the
 * current list, and hands everything to setFlowViewItem. The activity variable is only stored. The
 * title stub's binding is rebound once that stub has been inflated.
 */
package com.nd.slp.student.qualityexam.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.student.qualityexam.QualityPersonalDataActivity;
import com.nd.slp.student.qualityexam.vm.QualityPersonalDataVM;

public class SlpActivityQualityPersonalDataBinding extends android.databinding.ViewDataBinding  {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 2 is the title stub, found by id. Slots 0 and 1 are tagged views, whose tags the
        // constructor clears.
        sViewsWithIds.put(com.nd.app.factory.slp.teacher.R.id.title_view_stub, 2);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final com.wefika.flowlayout.FlowLayout mboundView1;
    @NonNull
    public final android.databinding.ViewStubProxy titleViewStub;
    // variables
    @Nullable
    private QualityPersonalDataActivity mActivity;
    @Nullable
    private QualityPersonalDataVM mViewModel;

    public SlpActivityQualityPersonalDataBinding(@NonNull android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two observed locals: slot 0 for the datas list and slot 1 for the view model.
        super(bindingComponent, root, 2);
        // Three slots, indices 0 to 2.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.wefika.flowlayout.FlowLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.titleViewStub = new android.databinding.ViewStubProxy((android.view.ViewStub) bindings[2]);
        this.titleViewStub.setContainingBinding(this);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
                // 0x8 stands for "everything". The mask 0xb used in executeBindings is 0x8, 0x2
                // and 0x1 together, so any of them causes the flow layout to be refilled.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 5 selects the activity and 260 the view model. Any other id returns false and changes
        // nothing.
        if (5 == variableId) {
            setActivity((QualityPersonalDataActivity) variable);
        }
        else if (260 == variableId) {
            setViewModel((QualityPersonalDataVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setActivity(@Nullable QualityPersonalDataActivity Activity) {
        // No registration, dirty bit or rebind follows, so setting the activity alone does not
        // update any view.
        this.mActivity = Activity;
    }
    public QualityPersonalDataActivity getActivity() {
        return mActivity;
    }

    public void setViewModel(@Nullable QualityPersonalDataVM ViewModel) {
        // The view model takes observed slot 1. A later whole-object change on it arrives at
        // onFieldChange with localFieldId 1.
        updateRegistration(1, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(260);
        super.requestRebind();
    }
    public QualityPersonalDataVM getViewModel() {
        return mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId 0 is the list and 1 is the view model. Any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelDatas((android.databinding.ObservableList<com.nd.slp.student.qualityexam.model.PersonalDataItem>) object, fieldId);
            case 1 :
                return onChangeViewModel((QualityPersonalDataVM) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelDatas(android.databinding.ObservableList<com.nd.slp.student.qualityexam.model.PersonalDataItem> ViewModelDatas, int fieldId) {
        // A list change reported with field id 0 sets 0x1, which falls inside the 0xb mask and so
        // refills the flow layout on the next pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(QualityPersonalDataVM ViewModel, int fieldId) {
        // Only field id 0 marks the view model dirty. A change reported for any other property id
        // returns false, so the list is not re-read.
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
            mDirtyFlags = 0;
        }
        int viewModelItemBR = 0;
        android.databinding.ObservableList<com.nd.slp.student.qualityexam.model.PersonalDataItem> viewModelDatas = null;
        QualityPersonalDataVM viewModel = mViewModel;

        // Example: an item added to the list sets 0x1. 0x1 & 0xb is nonzero, so the view model's
        // fields are read again.
        if ((dirtyFlags & 0xbL) != 0) {


                // A null view model leaves the item id at 0 and the list null, and both are passed
                // on in that state.
                if (viewModel != null) {
                    // read viewModel.itemBRId
                    viewModelItemBR = viewModel.itemBRId;
                    // read viewModel.datas
                    viewModelDatas = viewModel.datas;
                }
            // Re-registering slot 0 on the list just read means that, if the view model has
            // swapped in a new list, the old list's changes stop arriving. A null list simply
            // clears the slot.
            updateRegistration(0, viewModelDatas);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            // The item layout, the item variable id and the name "viewModel" are passed together
            // with the list, so the adapter can create and bind one item view per entry.
            com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil.setFlowViewItem(this.mboundView1, viewModelDatas, R.layout.slp_flowlayout_item_quality_personal_data, viewModelItemBR, "viewModel", 0);
        }
        // The stub's binding exists only once the stub has been inflated.
        if (this.titleViewStub.getBinding() != null) {
            executeBindingsOn(this.titleViewStub.getBinding());
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    @NonNull
    public static SlpActivityQualityPersonalDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlpActivityQualityPersonalDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil returns the binding class registered for this layout, so the cast holds.
        return (SlpActivityQualityPersonalDataBinding) DataBindingUtil.inflate(inflater, R.layout.slp_activity_quality_personal_data, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SlpActivityQualityPersonalDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlpActivityQualityPersonalDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The root is inflated detached from any parent, then checked by bind.
        return bind(inflater.inflate(R.layout.slp_activity_quality_personal_data, null, false), bindingComponent);
    }

    @NonNull
    public static SlpActivityQualityPersonalDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlpActivityQualityPersonalDataBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag layout/slp_activity_quality_personal_data_0, or this throws.
        if (!"layout/slp_activity_quality_personal_data_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SlpActivityQualityPersonalDataBinding(bindingComponent, view);
    }
}
