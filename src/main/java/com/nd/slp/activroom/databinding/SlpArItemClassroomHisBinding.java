/*
 * Binds a classroom history list row to a LiveClassroomItemModel and a LiveClassroomHisAdapter. It
 * fills the row's cover image, course icon, title, up to three grade names, lesson type label,
 * start date, student count, duration and cancel-label visibility, and sends row clicks to the
 * adapter. The setters and observed model property changes set bits in mDirtyFlags and request a
 * rebind. executeBindings then takes and clears those bits and updates only the views whose masks
 * match. The model is observed through slot 0, while the adapter is only read when a click
 * arrives. Instances come from the inflate and bind factories, and bind checks the root view's tag
 * before building one.
 */
package com.nd.slp.activroom.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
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
import com.nd.slp.activroom.adapter.LiveClassroomHisAdapter;
import com.nd.slp.activroom.model.LiveClassroomItemModel;

/**
 * The class implements the click Listener so that mCallback249 can route clicks from the root
 * LinearLayout back into _internalCallbackOnClick with source id 1.
 */
public class SlpArItemClassroomHisBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageView ivCourse;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView10;
    @NonNull
    private final TextView mboundView11;
    @NonNull
    private final TextView mboundView4;
    @NonNull
    private final TextView mboundView5;
    @NonNull
    private final TextView mboundView6;
    @NonNull
    private final TextView mboundView7;
    @NonNull
    private final TextView mboundView8;
    @NonNull
    private final TextView mboundView9;
    @NonNull
    public final TextView tvDuration;
    /**
     * This is the single click listener for the row. It is created once in the constructor and
     * attached to mboundView0 only on a pass where the 0x400 bit is set.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback249;
    @Nullable
    private LiveClassroomHisAdapter mAdapter;
    @Nullable
    private LiveClassroomItemModel mLiveClassroomItemModel;
    /**
     * This is a bit set of pending updates, and the flag mapping at the end of the class names
     * each bit. It starts at -1, which has all bits set, and invalidateAll sets it to 0x400 in the
     * constructor.
     */
    private long mDirtyFlags = -1L;

    public SlpArItemClassroomHisBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, used by updateRegistration(0, ...) for the item
        // model.
        super(bindingComponent, root, 1);
        // Collects the 12 tagged views of the row into an array indexed by their tag numbers. The
        // casts below depend on the layout keeping that order, for example index 3 for ivCourse
        // and index 2 for tvDuration.
        Object[] bindings = mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds);
        this.ivCourse = (ImageView) bindings[3];
        // Clearing each view's tag after mapping leaves its tag free for other code.
        this.ivCourse.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView4 = (TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (TextView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvDuration = (TextView) bindings[2];
        this.tvDuration.setTag(null);
        this.setRootTag(root);
        // listeners
        this.mCallback249 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Schedules a first full pass so that every view is filled and the click listener is
        // attached before the row is shown.
        invalidateAll();
    }

    /**
     * Sets only bit 0x400, the flag with no property. Every mask in executeBindings includes that
     * bit, so a full pass refreshes every view and attaches the click listener.
     */
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Reports true while any dirty bit is set, including bits set after the last executeBindings
     * cleared the field.
     */
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Maps the two variable ids this binding accepts, 129 and 7, to their typed setters. For any
     * other id it returns false, which lets the caller know the variable does not belong to this
     * layout.
     */
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (129 == variableId) {
            setLiveClassroomItemModel((LiveClassroomItemModel) variable);
        } else if (7 == variableId) {
            setAdapter((LiveClassroomHisAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Re-registers the observable in slot 0 before storing it, so that property changes from the
     * new model reach onFieldChange and the previous model stops triggering updates. Bit 0x1 makes
     * every model-dependent view re-read on the next pass.
     */
    public void setLiveClassroomItemModel(@Nullable LiveClassroomItemModel LiveClassroomItemModel) {
        updateRegistration(0, LiveClassroomItemModel);
        this.mLiveClassroomItemModel = LiveClassroomItemModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Nullable
    public LiveClassroomItemModel getLiveClassroomItemModel() {
        return mLiveClassroomItemModel;
    }

    /**
     * The adapter is not observed. Its bit 0x2 is left out of mask 0x7fd in executeBindings, so
     * setting it changes no view, and the new value only takes effect through mAdapter when the
     * row is next clicked.
     */
    public void setAdapter(@Nullable LiveClassroomHisAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Nullable
    public LiveClassroomHisAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onChangeLiveClassroomItemModel((LiveClassroomItemModel) object, fieldId);
        }
        return false;
    }

    /**
     * Turns a property id from the model into the single dirty bit for the views that show that
     * property. For example, id 56 sets 0x4, coverImg in the flag mapping, which matches mask
     * 0x405 and reloads only the cover image. Id 0 means the whole model changed and sets 0x1,
     * which every model mask includes. Unknown ids return false and leave the flags unchanged.
     */
    private boolean onChangeLiveClassroomItemModel(LiveClassroomItemModel LiveClassroomItemModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 56) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 6) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 49) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 210) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 243) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 101) {
            synchronized (this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 215) {
            synchronized (this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 121) {
            synchronized (this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock. A property change that arrives while
        // views are being updated then sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String liveClassroomItemModelActualDuration = null;
        java.lang.String liveClassroomItemModelJoinStudentCount = null;
        android.graphics.drawable.Drawable liveClassroomItemModelCourseImageResId = null;
        java.util.List<java.lang.String> liveClassroomItemModelGradeNames = null;
        int liveClassroomItemModelShowTeacherCancelLabel = 0;
        int liveClassroomItemModelGradeNames1JavaLangObjectNullViewGONEViewVISIBLE = 0;
        java.lang.String liveClassroomItemModelTitle = null;
        java.lang.String liveClassroomItemModelGradeNames2 = null;
        com.nd.slp.activroom.adapter.LiveClassroomHisAdapter Adapter = mAdapter;
        java.lang.String liveClassroomItemModelGradeNames0 = null;
        int liveClassroomItemModelLiveType = 0;
        java.lang.String liveClassroomItemModelStartDateFormatted = null;
        java.lang.String liveClassroomItemModelCoverImg = null;
        com.nd.slp.activroom.model.LiveClassroomItemModel liveClassroomItemModel = mLiveClassroomItemModel;
        java.lang.String liveClassroomItemModelGradeNames1 = null;
        int liveClassroomItemModelGradeNames2JavaLangObjectNullViewGONEViewVISIBLE = 0;
        java.lang.String liveClassroomItemModelLiveTypeInt0MboundView9AndroidStringSlpInteractiveClassMboundView9AndroidStringSlpLecture = null;

        // 0x7fd covers bits 0 and 2 through 10, which is every bit except the adapter's 0x2. A
        // pass caused only by setAdapter therefore reads nothing and updates no view.
        if ((dirtyFlags & 0x7fdL) != 0) {


            // 0x481 is made of the full refresh 0x400, gradeNames 0x80 and whole model 0x1. The
            // three grade slots are always read and bound together.
            if ((dirtyFlags & 0x481L) != 0) {
                if (liveClassroomItemModel != null) {
                    // read liveClassroomItemModel.gradeNames
                    liveClassroomItemModelGradeNames = liveClassroomItemModel.getGradeNames();
                }


                // getFromList returns null for an index past the end of the list. A list with one
                // grade therefore gives null for slots 1 and 2, which hides mboundView7 and
                // mboundView8, while mboundView6 is shown without any visibility check.
                if (liveClassroomItemModelGradeNames != null) {
                    // read liveClassroomItemModel.gradeNames.get(2)
                    liveClassroomItemModelGradeNames2 = getFromList(liveClassroomItemModelGradeNames, 2);
                    // read liveClassroomItemModel.gradeNames.get(1)
                    liveClassroomItemModelGradeNames1 = getFromList(liveClassroomItemModelGradeNames, 1);
                    // read liveClassroomItemModel.gradeNames.get(0)
                    liveClassroomItemModelGradeNames0 = getFromList(liveClassroomItemModelGradeNames, 0);
                }


                // read liveClassroomItemModel.gradeNames.get(2) == null
                boolean liveClassroomItemModelGradeNames2JavaLangObjectNull = (liveClassroomItemModelGradeNames2) == (null);
                // read liveClassroomItemModel.gradeNames.get(1) == null
                boolean liveClassroomItemModelGradeNames1JavaLangObjectNull = (liveClassroomItemModelGradeNames1) == (null);

                if ((dirtyFlags & 0x481L) != 0) {
                    if (liveClassroomItemModelGradeNames2JavaLangObjectNull) {
                        dirtyFlags |= 0x1000L;
                    }
                    else {
                        dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x481L) != 0) {
                    if (liveClassroomItemModelGradeNames1JavaLangObjectNull) {
                        dirtyFlags |= 0x4000L;
                    }
                    else {
                        dirtyFlags |= 0x2000L;
                    }
                }


                // read liveClassroomItemModel.gradeNames.get(2) == null ? View.GONE : View.VISIBLE
                liveClassroomItemModelGradeNames2JavaLangObjectNullViewGONEViewVISIBLE = ((liveClassroomItemModelGradeNames2JavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
                // read liveClassroomItemModel.gradeNames.get(1) == null ? View.GONE : View.VISIBLE
                liveClassroomItemModelGradeNames1JavaLangObjectNullViewGONEViewVISIBLE = ((liveClassroomItemModelGradeNames1JavaLangObjectNull) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
            }


            // Each block below reads one model property only when its own bit, the model bit or
            // the full refresh bit is set. For example, 0x409 is 0x400, 0x8 and 0x1 for
            // actualDuration. When the model is null the local keeps its default of null or 0.
            if ((dirtyFlags & 0x409L) != 0) {
                if (liveClassroomItemModel != null) {
                    // read liveClassroomItemModel.actualDuration
                    liveClassroomItemModelActualDuration = liveClassroomItemModel.getActualDuration();
                }
            }
            if ((dirtyFlags & 0x601L) != 0) {
                if (liveClassroomItemModel != null) {
                    // read liveClassroomItemModel.joinStudentCount
                    liveClassroomItemModelJoinStudentCount = liveClassroomItemModel.getJoinStudentCount();
                }
            }
            if ((dirtyFlags & 0x411L) != 0) {
                if (liveClassroomItemModel != null) {
                    // read liveClassroomItemModel.courseImageResId
                    liveClassroomItemModelCourseImageResId = liveClassroomItemModel.getCourseImageResId();
                }
            }
            if ((dirtyFlags & 0x421L) != 0) {
                if (liveClassroomItemModel != null) {
                    // read liveClassroomItemModel.showTeacherCancelLabel
                    liveClassroomItemModelShowTeacherCancelLabel = liveClassroomItemModel.getShowTeacherCancelLabel();
                }
            }
            if ((dirtyFlags & 0x441L) != 0) {
                if (liveClassroomItemModel != null) {
                    // read liveClassroomItemModel.title
                    liveClassroomItemModelTitle = liveClassroomItemModel.getTitle();
                }
            }
            if ((dirtyFlags & 0x501L) != 0) {
                if (liveClassroomItemModel != null) {
                    // read liveClassroomItemModel.startDateFormatted
                    liveClassroomItemModelStartDateFormatted = liveClassroomItemModel.getStartDateFormatted();
                }
            }
            if ((dirtyFlags & 0x405L) != 0) {
                if (liveClassroomItemModel != null) {
                    // read liveClassroomItemModel.coverImg
                    liveClassroomItemModelCoverImg = liveClassroomItemModel.getCoverImg();
                }
            }
            // liveType is read for the model bit and the full refresh only, because the flag
            // mapping has no bit of its own for a liveType change.
            if ((dirtyFlags & 0x401L) != 0) {
                if (liveClassroomItemModel != null) {
                    // read liveClassroomItemModel.liveType
                    liveClassroomItemModelLiveType = liveClassroomItemModel.getLiveType();
                }


                // read (liveClassroomItemModel.liveType) == (0)
                boolean liveClassroomItemModelLiveTypeInt0 = (liveClassroomItemModelLiveType) == (0);

                if ((dirtyFlags & 0x401L) != 0) {
                    if (liveClassroomItemModelLiveTypeInt0) {
                        dirtyFlags |= 0x10000L;
                    }
                    else {
                        dirtyFlags |= 0x8000L;
                    }
                }
                // A liveType of 0 selects the interactive class string and any other value, for
                // example 2, selects the lecture string. A null model leaves liveType at 0 and so
                // shows the interactive class text. The string is resolved from mboundView9's
                // resources, the view it is later set on.
                if (liveClassroomItemModelLiveTypeInt0) {
                    liveClassroomItemModelLiveTypeInt0MboundView9AndroidStringSlpInteractiveClassMboundView9AndroidStringSlpLecture = mboundView9.getResources().getString(R.string.slp_interactive_class);
                }
                else {
                    liveClassroomItemModelLiveTypeInt0MboundView9AndroidStringSlpInteractiveClassMboundView9AndroidStringSlpLecture = mboundView9.getResources().getString(R.string.slp_lecture);
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x411L) != 0) {

            // Masks in this second half repeat the read masks above. This way a view is written
            // only when its value was just recomputed and never with a default left over from a
            // skipped read.
            android.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.ivCourse, liveClassroomItemModelCourseImageResId);
        }
        if ((dirtyFlags & 0x400L) != 0) {

            // Only a full refresh attaches the listener, because it never changes afterwards. The
            // click handler reads mAdapter and mLiveClassroomItemModel when the click happens, so
            // later setter calls need no reattaching.
            this.mboundView0.setOnClickListener(mCallback249);
        }
        if ((dirtyFlags & 0x405L) != 0) {

            // The same 16:9 placeholder drawable is passed twice, in the two drawable positions of
            // loadImage, so any cover that is not loaded shows that placeholder.
            com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil.loadImage(this.mboundView1, liveClassroomItemModelCoverImg, getDrawableFromResource(mboundView1, R.drawable.slp_ic_placeholder_16x9), getDrawableFromResource(mboundView1, R.drawable.slp_ic_placeholder_16x9));
        }
        if ((dirtyFlags & 0x501L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, liveClassroomItemModelStartDateFormatted);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, liveClassroomItemModelJoinStudentCount);
        }
        if ((dirtyFlags & 0x421L) != 0) {

            // The model's int is passed straight to setVisibility, so it has to hold one of the
            // View visibility constants.
            this.mboundView4.setVisibility(liveClassroomItemModelShowTeacherCancelLabel);
        }
        if ((dirtyFlags & 0x441L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, liveClassroomItemModelTitle);
        }
        // Each grade slot is written as text and then shown or hidden by whether that slot is
        // null. The first slot has no visibility change and stays visible even when it is empty.
        if ((dirtyFlags & 0x481L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, liveClassroomItemModelGradeNames0);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView7, liveClassroomItemModelGradeNames1);
            this.mboundView7.setVisibility(liveClassroomItemModelGradeNames1JavaLangObjectNullViewGONEViewVISIBLE);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, liveClassroomItemModelGradeNames2);
            this.mboundView8.setVisibility(liveClassroomItemModelGradeNames2JavaLangObjectNullViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x401L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, liveClassroomItemModelLiveTypeInt0MboundView9AndroidStringSlpInteractiveClassMboundView9AndroidStringSlpLecture);
        }
        if ((dirtyFlags & 0x409L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.tvDuration, liveClassroomItemModelActualDuration);
        }
    }
    // Listener Stub Implementations
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Adapter
        com.nd.slp.activroom.adapter.LiveClassroomHisAdapter Adapter = mAdapter;
        // Adapter != null
        boolean AdapterJavaLangObjectNull = false;
        // liveClassroomItemModel
        com.nd.slp.activroom.model.LiveClassroomItemModel liveClassroomItemModel = mLiveClassroomItemModel;



        AdapterJavaLangObjectNull = (Adapter) != (null);
        if (AdapterJavaLangObjectNull) {


            Adapter.onClickClassroomItem(callbackArg_0, liveClassroomItemModel);
        }
    }
    @NonNull
    public static SlpArItemClassroomHisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpArItemClassroomHisBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (SlpArItemClassroomHisBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.slp_ar_item_classroom_his, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SlpArItemClassroomHisBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates the row with no parent and without attaching it, then binds the detached view
     * through the tag check in bind.
     */
    @NonNull
    public static SlpArItemClassroomHisBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.slp_ar_item_classroom_his, null, false), bindingComponent);
    }
    @NonNull
    public static SlpArItemClassroomHisBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The root view must carry this layout's tag. A view inflated from any other layout, or one
     * with no tag, throws a RuntimeException instead of producing a binding with wrong casts.
     */
    @NonNull
    public static SlpArItemClassroomHisBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/slp_ar_item_classroom_his_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SlpArItemClassroomHisBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): liveClassroomItemModel
        flag 1 (0x2L): adapter
        flag 2 (0x4L): coverImg
        flag 3 (0x8L): actualDuration
        flag 4 (0x10L): courseImageResId
        flag 5 (0x20L): showTeacherCancelLabel
        flag 6 (0x40L): title
        flag 7 (0x80L): gradeNames
        flag 8 (0x100L): startDateFormatted
        flag 9 (0x200L): joinStudentCount
        flag 10 (0x400L): null
        flag 11 (0x800L): gradeNames.get(2) == null ? View.GONE : View.VISIBLE
        flag 12 (0x1000L): gradeNames.get(2) == null ? View.GONE : View.VISIBLE
        flag 13 (0x2000L): gradeNames.get(1) == null ? View.GONE : View.VISIBLE
        flag 14 (0x4000L): gradeNames.get(1) == null ? View.GONE : View.VISIBLE
        flag 15 (0x8000L): (liveClassroomItemModel.liveType) == (0) ? @string/slp_interactive_class : @string/slp_lecture
        flag 16 (0x10000L): (liveClassroomItemModel.liveType) == (0) ? @string/slp_interactive_class : @string/slp_lecture
    flag mapping end*/
}
