/*
 * Binds one flow-layout item view to a personal-data entry and its screen's view model. The
 * constructor pulls five views from the inflated root, builds a single click callback and marks
 * everything dirty. Setters store the model or view model, set dirty bits and request a rebind,
 * and a later executeBindings pass pushes title, description and a type-chosen icon onto the
 * views. A click on the inner layout forwards the model's type to the activity held by the view
 * model, and the static inflate and bind factories are the ways instances get created.
 */
package com.nd.slp.student.qualityexam.databinding;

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
import com.nd.slp.student.qualityexam.QualityPersonalDataActivity;
import com.nd.slp.student.qualityexam.model.PersonalDataItem;
import com.nd.slp.student.qualityexam.vm.QualityPersonalDataVM;

public class SlpFlowlayoutItemQualityPersonalDataBinding extends ViewDataBinding implements OnClickListener.Listener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;
    /**
     * Bit 1 marks a view-model change, bit 2 a model change and bit 4 a full refresh; the initial
     * -1 keeps every bit set until invalidateAll in the constructor narrows it to 4.
     */
    private long mDirtyFlags = -1L;
    @NonNull
    private final LinearLayout itemLayout;
    @NonNull
    private final LinearLayout clickLayout;
    @NonNull
    private final ImageView icon;
    @NonNull
    private final TextView titleText;
    @NonNull
    private final TextView descText;
    @Nullable
    private final android.view.View.OnClickListener clickCallback;
    @Nullable
    private PersonalDataItem mModel;
    @Nullable
    private QualityPersonalDataVM mViewModel;

    public SlpFlowlayoutItemQualityPersonalDataBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, slot 0, which setViewModel later fills through
        // updateRegistration.
        super(bindingComponent, root, 1);
        // Views come back in index order 0 to 4, matched only by their tags because includes and
        // viewsWithIds are null; each tag is then cleared once the view has been found.
        Object[] bindings = mapBindings(bindingComponent, root, 5, includes, viewsWithIds);
        this.itemLayout = (LinearLayout)bindings[0];
        this.itemLayout.setTag(null);
        this.clickLayout = (LinearLayout)bindings[1];
        this.clickLayout.setTag(null);
        this.icon = (ImageView)bindings[2];
        this.icon.setTag(null);
        this.titleText = (TextView)bindings[3];
        this.titleText.setTag(null);
        this.descText = (TextView)bindings[4];
        this.descText.setTag(null);
        this.setRootTag(root);
        // The 1 is the sourceId handed back to _internalCallbackOnClick; this class creates only
        // this one callback.
        this.clickCallback = new OnClickListener(this, 1);
        this.invalidateAll();

    }

    public void invalidateAll() {
        synchronized(this) {
            // Assigning 4 replaces any pending bits, and since 4 falls inside the mask 6 the next
            // pass rebinds the text and icon views and also attaches the click listener.
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 139 routes to setModel and 260 to setViewModel; any other id leaves the binding
        // untouched and returns false.
        if(139 == variableId) {
            this.setModel((PersonalDataItem)variable);
        } else if(260 == variableId) {
            this.setViewModel((QualityPersonalDataVM)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setModel(@Nullable PersonalDataItem Model) {
        // The model is not registered for observation, so edits inside the item show up only after
        // setModel is called again or the binding is invalidated.
        this.mModel = Model;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(139);
        super.requestRebind();
    }

    @Nullable
    public PersonalDataItem getModel() {
        return this.mModel;
    }

    public void setViewModel(@Nullable QualityPersonalDataVM ViewModel) {
        // Registering in slot 0 routes the view model's property changes to onFieldChange.
        this.updateRegistration(0, ViewModel);
        this.mViewModel = ViewModel;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(260);
        super.requestRebind();
    }

    @Nullable
    public QualityPersonalDataVM getViewModel() {
        return this.mViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeViewModel((QualityPersonalDataVM)object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeViewModel(QualityPersonalDataVM ViewModel, int fieldId) {
        // Only field id 0 sets bit 1; any other field id returns false and requests no rebind.
        // Because executeBindings reads no view-model data, bit 1 alone updates no view.
        if(fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    protected void executeBindings() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // Copying and zeroing the flags under the lock means a setter called during this pass
            // marks bits for the next pass instead of losing them.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String modelTitle = null;
        String modelDesc = null;
        int modelType = 0;
        PersonalDataItem model = this.mModel;
        boolean modelTypeInt0 = false;
        Drawable iconAndroidDrawableDrawable = null;
        QualityPersonalDataVM viewModel = this.mViewModel;

        // Mask 6 is true for a model change (2) or a full refresh (4). With dirtyFlags = 1, only a
        // view-model change, this block and the view updates below are skipped.
        if((6L & dirtyFlags) != 0L) {
            if(model != null) {
                modelType = model.getType();
                modelTitle = model.getTitle();
                modelDesc = model.getDesc();
            }

            // A null model leaves modelType at 0, so the home drawable is picked and both texts
            // are set to null.
            modelTypeInt0 = modelType == 0;
            if((6L & dirtyFlags) != 0L) {
                if(modelTypeInt0) {
                    dirtyFlags |= 16L;
                } else {
                    dirtyFlags |= 8L;
                }
            }

            if(modelTypeInt0) {
                iconAndroidDrawableDrawable = getDrawableFromResource(this.icon, R.drawable.slp_quality_personal_data_home);
            } else {
                iconAndroidDrawableDrawable = getDrawableFromResource(this.icon, R.drawable.slp_quality_personal_data_phone);
            }
        }

        // The listener is attached only on a full refresh, since it reads mModel and mViewModel at
        // click time and needs no update when they change.
        if((4L & dirtyFlags) != 0L) {
            this.clickLayout.setOnClickListener(this.clickCallback);
        }

        if((6L & dirtyFlags) != 0L) {
            // The icon is applied as the ImageView's background, not its image source.
            ViewBindingAdapter.setBackground(this.icon, iconAndroidDrawableDrawable);
            TextViewBindingAdapter.setText(this.titleText, modelTitle);
            TextViewBindingAdapter.setText(this.descText, modelDesc);
        }

    }

    /**
     * The click does something only when the view model, its view and the model are all non-null;
     * a null at any step ends the method silently. The sourceId is not checked.
     */
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        PersonalDataItem model = this.mModel;
        boolean callbackBindingsViewModelNotNull0 = false;
        boolean callbackBindingsViewModelNotNull1 = false;
        boolean callbackBindingsModelNotNull2 = false;
        int callbackBindingsModelType3 = 0;
        QualityPersonalDataActivity callbackBindingsViewModelView5 = null;
        QualityPersonalDataVM viewModel = this.mViewModel;
        callbackBindingsViewModelNotNull0 = viewModel != null;
        if(callbackBindingsViewModelNotNull0) {
            callbackBindingsViewModelView5 = viewModel.getView();
            callbackBindingsViewModelNotNull1 = callbackBindingsViewModelView5 != null;
            if(callbackBindingsViewModelNotNull1) {
                callbackBindingsModelNotNull2 = model != null;
                if(callbackBindingsModelNotNull2) {
                    callbackBindingsModelType3 = model.getType();
                    callbackBindingsViewModelView5.onItemClick(callbackBindingsModelType3);
                }
            }
        }

    }

    @NonNull
    public static SlpFlowlayoutItemQualityPersonalDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlpFlowlayoutItemQualityPersonalDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (SlpFlowlayoutItemQualityPersonalDataBinding)DataBindingUtil.inflate(inflater, R.layout.slp_flowlayout_item_quality_personal_data, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SlpFlowlayoutItemQualityPersonalDataBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlpFlowlayoutItemQualityPersonalDataBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // The layout is inflated unattached, then bind checks its root tag before building the
        // binding.
        return bind(inflater.inflate(R.layout.slp_flowlayout_item_quality_personal_data, null, false), bindingComponent);
    }

    @NonNull
    public static SlpFlowlayoutItemQualityPersonalDataBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlpFlowlayoutItemQualityPersonalDataBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root lacking this layout tag, or with a null tag, makes bind throw a RuntimeException
        // instead of returning a binding.
        if(!"layout/slp_flowlayout_item_quality_personal_data_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new SlpFlowlayoutItemQualityPersonalDataBinding(bindingComponent, view);
        }
    }
}
