/*
 * Binds a select-student layout to a fragment and its Model. The layout has a root linear layout,
 * two text views, a plain view and a recycler view. Setter calls and Model change events OR bits
 * into mDirtyFlags and ask for a rebind. executeBindings later copies and clears those bits and
 * only touches views whose bits are set. The Model's selected state decides the text and
 * background colors of textView. The three clickable views reach the fragment through numbered
 * callbacks that read the fragment at click time. Instances come from the static inflate and bind
 * methods, which end in the constructor, and the constructor queues a full first binding.
 */
package com.nd.slp.res.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.Converters;
import android.databinding.adapters.ViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil;
import com.nd.slp.res.fragment.ResCenterSelectStudentFragment;

public class SlpFragmentResCenterSelectStudentBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the recycler view's id to slot 4 of the bindings array so mapBindings finds it by id;
     * the other views fill slots 0 to 3 through their layout tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.myRecyclerViewExt, 4);
    }
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final TextView mboundView1;
    @NonNull
    private final View mboundView3;
    @NonNull
    public final RecyclerView myRecyclerViewExt;
    @NonNull
    public final TextView textView;
    @Nullable
    private ResCenterSelectStudentFragment.Model mModel;
    @Nullable
    private ResCenterSelectStudentFragment mFragment;
    /**
     * Bit set of pending work: 0x1 model replaced, 0x2 fragment replaced, 0x4 model.selected
     * changed, 0x8 full refresh. The starting -1 is overwritten by invalidateAll in the
     * constructor.
     */
    private long mDirtyFlags = -1L;

    // OnClickListeners
    @Nullable
    private final View.OnClickListener mCallback124;
    @Nullable
    private final View.OnClickListener mCallback125;
    @Nullable
    private final View.OnClickListener mCallback123;

    public SlpFragmentResCenterSelectStudentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-field slot, which the Model uses as local field 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.mboundView0 = (LinearLayout) bindings[0];
        // Clearing the tag after mapping removes the marker that was used to find this view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (View) bindings[3];
        this.mboundView3.setTag(null);
        this.myRecyclerViewExt = (RecyclerView) bindings[4];
        this.textView = (TextView) bindings[2];
        this.textView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback124 = new OnClickListener(this, 2);
        mCallback125 = new OnClickListener(this, 3);
        mCallback123 = new OnClickListener(this, 1);
        // Sets the 0x8 bit so the first executeBindings attaches the click listeners and applies
        // the colors.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the ids 139 and 97 are handled. Any other id leaves the binding untouched and
        // returns false, so the caller knows the variable does not belong here.
        if (139 == variableId) {
            setModel((ResCenterSelectStudentFragment.Model) variable);
        }
        else if (97 == variableId) {
            setFragment((ResCenterSelectStudentFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable ResCenterSelectStudentFragment.Model Model) {
        // Stops observing the previous Model and observes this one as local field 0, so its change
        // notifications reach onFieldChange; passing null just stops observing.
        updateRegistration(0, Model);
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }
    @Nullable
    public ResCenterSelectStudentFragment.Model getModel() {
        return mModel;
    }
    public void setFragment(@Nullable ResCenterSelectStudentFragment Fragment) {
        // The fragment is only stored and flagged, and no view reads it during binding, so the 0x2
        // bit alone changes no view. Clicks still pick up the new value because they read
        // mFragment each time.
        this.mFragment = Fragment;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(97);
        super.requestRebind();
    }
    @Nullable
    public ResCenterSelectStudentFragment getFragment() {
        return mFragment;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModel((ResCenterSelectStudentFragment.Model) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModel(ResCenterSelectStudentFragment.Model Model, int fieldId) {
        // Field id 0 means the whole Model reported a change and is treated like a new Model,
        // while 190 sets only the selected bit. Any other field is ignored and returns false, so
        // no rebind is requested.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 190) {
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
        synchronized(this) {
            // Copies and clears the flags under the lock, so changes that arrive during binding
            // set fresh bits and schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean ModelSelected = false;

        ResCenterSelectStudentFragment.Model model = mModel;
        ResCenterSelectStudentFragment fragment = mFragment;

        int textViewDrawableEtTextViewGetResourcesGetColorMboundView1TextViewGetResourcesGetColorTextViewGetResourcesGetColorTextViewGetResourcesGetColor = 0;
        int CharSequenceBindingAdapterModelSelectedRTextViewRAndroidColorWhiteTextViewRSlpResColorSlpResCenterSortBtnSelectedColor = 0;

        // Mask 0xd covers model, model.selected and full refresh, so a fragment-only change (0x2)
        // skips the color work. Example: setModel sets 0x1, and 0x1 & 0xd is 1, so the colors are
        // recomputed.
        if ((dirtyFlags & 0xdL) != 0) {


                // A null Model leaves selected false, so the view gets the unselected colors
                // instead of failing.
                if (model != null) {
                    // read Model.selected
                    ModelSelected = model.isSelected();
                }
            // Selected gives white text on the sort-button selected color. Unselected gives text
            // in that selected color on the f4f4f4 background, so the color swaps roles.
            if((dirtyFlags & 0xdL) != 0) {
                if(ModelSelected) {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
            }


                // read Model.selected ? @android:color/white : @color/slp_res_center_sort_btn_selected_color
                CharSequenceBindingAdapterModelSelectedRTextViewRAndroidColorWhiteTextViewRSlpResColorSlpResCenterSortBtnSelectedColor = ModelSelected ? getColorFromResource(textView, R.color.white) : getColorFromResource(textView, R.color.slp_res_center_sort_btn_selected_color);
                // read Model.selected ? @color/slp_res_center_sort_btn_selected_color : @color/slp_res_center_common_f4f4f4
                textViewDrawableEtTextViewGetResourcesGetColorMboundView1TextViewGetResourcesGetColorTextViewGetResourcesGetColorTextViewGetResourcesGetColor = ModelSelected ? getColorFromResource(textView, R.color.slp_res_center_sort_btn_selected_color) : getColorFromResource(textView, R.color.slp_res_center_common_f4f4f4);
        }
        // Listeners are attached only on a full refresh, because they never change after
        // construction.
        if ((0x8L & dirtyFlags) != 0) {
            this.mboundView1.setOnClickListener(mCallback123);
            this.mboundView3.setOnClickListener(mCallback125);
            this.textView.setOnClickListener(mCallback124);
        }

        if ((dirtyFlags & 0xdL) != 0) {
            // The background color is wrapped as a drawable for the background adapter, while the
            // text color goes to the helper as a raw color int.
            ViewBindingAdapter.setBackground(this.textView, Converters.convertColorToDrawable(textViewDrawableEtTextViewGetResourcesGetColorMboundView1TextViewGetResourcesGetColorTextViewGetResourcesGetColorTextViewGetResourcesGetColor));
            BindingAdapterUtil.setTextColor(this.textView, CharSequenceBindingAdapterModelSelectedRTextViewRAndroidColorWhiteTextViewRSlpResColorSlpResCenterSortBtnSelectedColor);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
            // Fragment != null
            boolean FragmentJavaLangObjectNull = false;
            // Fragment
            ResCenterSelectStudentFragment Fragment = mFragment;



        // The fragment is read once into a local, so it cannot become null between the check and
        // the call; with no fragment set, any click does nothing.
        switch(sourceId) {
            case 1: {
                FragmentJavaLangObjectNull = (Fragment) != (null);
                if (FragmentJavaLangObjectNull) {
                    Fragment.onClickCancel(callbackArg_0);
                }
                break;
            }
            // Only textView confirms; both other views cancel.
            case 2: {
                if (Fragment != null) {
                    Fragment.onClickConfirm(callbackArg_0);
                }
                break;
            }
            case 3: {
                FragmentJavaLangObjectNull = (Fragment) != (null);
                if (FragmentJavaLangObjectNull) {
                    Fragment.onClickCancel(callbackArg_0);
                }
                break;
            }
        }
    }
    /**
     * Uses the default binding component; every inflate form ends in bind or DataBindingUtil,
     * which build this class.
     */
    @NonNull
    public static SlpFragmentResCenterSelectStudentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpFragmentResCenterSelectStudentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (SlpFragmentResCenterSelectStudentBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.slp_fragment_res_center_select_student, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SlpFragmentResCenterSelectStudentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpFragmentResCenterSelectStudentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.slp_fragment_res_center_select_student, null, false), bindingComponent);
    }
    @NonNull
    public static SlpFragmentResCenterSelectStudentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpFragmentResCenterSelectStudentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's marker tag, so a view from any other layout fails here
        // with a RuntimeException.
        if (!"layout/slp_fragment_res_center_select_student_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SlpFragmentResCenterSelectStudentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): model
        flag 1 (0x2L): fragment
        flag 2 (0x4L): model.selected
        flag 3 (0x8L): null
    flag mapping end*/
}
