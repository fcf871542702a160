/*
 * Binds one classroom list item's views to a LiveClassroomItemModel and forwards the row's click
 * and long click to a LiveClassroomAdapter. Setters and model change notifications record what
 * changed as bits in mDirtyFlags and request a rebind. executeBindings later takes and clears
 * those bits under the instance lock, then updates only the views whose bits are set. The model is
 * registered as observable field 0, so its property changes arrive through onFieldChange. The
 * adapter is read only when a click happens. Instances come from the inflate and bind factories,
 * which require the root view to carry this layout's tag.
 */
package com.nd.slp.activroom.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.databinding.generated.callback.OnLongClickListener;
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
import com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil;
import com.nd.slp.activroom.adapter.LiveClassroomAdapter;
import com.nd.slp.activroom.model.LiveClassroomItemModel;

import java.util.List;

/**
 * The class implements both listener interfaces so that the row's click and long-click callbacks
 * route back into this object, which picks the current adapter and model at event time.
 */
public class SlpArItemClassroomBinding extends ViewDataBinding implements OnClickListener.Listener, OnLongClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final ImageView ivCourse;
    @NonNull
    public final LinearLayout llItem;
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final TextView mboundView3;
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
    @Nullable
    private final View.OnClickListener mCallback15;
    @Nullable
    private final View.OnLongClickListener mCallback16;
    @Nullable
    private LiveClassroomItemModel mLiveClassroomItemModel;
    @Nullable
    private LiveClassroomAdapter mAdapter;
    /**
     * Bit map used below: 0x1 means the model was replaced or fully changed. 0x2 is the adapter.
     * 0x4 to 0x80 are single model properties (cover, course image, title, grades, start date,
     * apply count). 0x100 means everything, including the listeners. The constructor's
     * invalidateAll overwrites the initial -1 with 0x100.
     */
    private long mDirtyFlags = -1L;

    /**
     * Pulls the ten views out of the inflated tree, attaches the two listener stubs and schedules
     * a first full bind. The 1 passed to super matches the single observable slot, index 0, that
     * setLiveClassroomItemModel registers.
     */
    public SlpArItemClassroomBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 1);
        // Views are found by their binding index, 0 to 9, so bindings[0] is the root LinearLayout
        // and bindings[2] the course icon. Clearing each tag afterwards removes the markers that
        // mapBindings relies on.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.ivCourse = (ImageView) bindings[2];
        this.ivCourse.setTag(null);
        this.llItem = (LinearLayout) bindings[0];
        this.llItem.setTag(null);
        this.mboundView1 = (ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (TextView) bindings[3];
        this.mboundView3.setTag(null);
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
        setRootTag(root);
        // listeners
        mCallback15 = new OnClickListener(this, 1);
        // Source ids 1 and 2 are passed back to the callbacks, but both callbacks ignore them
        // because this layout has one clickable view.
        mCallback16 = new OnLongClickListener(this, 2);
        // Without this first invalidation no view would be filled and llItem would get no
        // listeners, since only bit 0x100 attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assignment rather than OR: 0x100 is included in every mask in executeBindings, so
            // one bit already forces every view to refresh.
            mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit, including the adapter bit 0x2 that drives no view, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only these two ids are accepted. Any other id returns false so the caller knows the
        // variable is not part of this layout.
        if (129 == variableId) {
            setLiveClassroomItemModel((LiveClassroomItemModel) variable);
        } else if (7 == variableId) {
            setAdapter((LiveClassroomAdapter) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setLiveClassroomItemModel(@Nullable LiveClassroomItemModel LiveClassroomItemModel) {
        // Moves the observer from the old model to the new one in slot 0, so later property
        // changes from the new model reach onFieldChange.
        updateRegistration(0, LiveClassroomItemModel);
        this.mLiveClassroomItemModel = LiveClassroomItemModel;
        synchronized (this) {
            // Bit 0x1 is present in every per-view mask, so replacing the model refreshes all
            // model-driven views. A null model leaves them with null text and images.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(129);
        super.requestRebind();
    }

    @Nullable
    public LiveClassroomItemModel getLiveClassroomItemModel() {
        return mLiveClassroomItemModel;
    }

    public void setAdapter(@Nullable LiveClassroomAdapter Adapter) {
        // No mask in executeBindings contains 0x2, so a new adapter changes no view. The click
        // callbacks simply read mAdapter when they fire.
        this.mAdapter = Adapter;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Nullable
    public LiveClassroomAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0, the model, is observed. Changes from any other slot are reported as not
        // handled.
        switch (localFieldId) {
            case 0:
                return onChangeLiveClassroomItemModel((LiveClassroomItemModel) object, fieldId);
        }
        return false;
    }

    private boolean onChangeLiveClassroomItemModel(LiveClassroomItemModel LiveClassroomItemModel, int fieldId) {
        // Field id 0 marks the whole model as changed. Each other recognised id sets one bit that
        // maps to one group of views. For example, 243 sets 0x10, and 0x10 & 0x111 is nonzero only
        // for the title text. Unknown ids return false and trigger nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 56) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 49) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 243) {
            synchronized (this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        } else if (fieldId == 101) {
            synchronized (this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        } else if (fieldId == 215) {
            synchronized (this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        } else if (fieldId == 24) {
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
        synchronized (this) {
            // Taking and clearing the flags inside the lock means a change that arrives during
            // this pass sets fresh bits and is handled by the next rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveClassroomItemModel liveClassroomItemModel = mLiveClassroomItemModel;
        Drawable liveClassroomItemModelCourseImageResId = null;
        List<String> liveClassroomItemModelGradeNames = null;
        String liveClassroomItemModelGradeNames0 = null;
        String liveClassroomItemModelGradeNames1 = null;
        String liveClassroomItemModelGradeNames2 = null;
        boolean liveClassroomItemModelGradeNames1JavaLangObjectNull = false;
        boolean liveClassroomItemModelGradeNames2JavaLangObjectNull = false;
        int liveClassroomItemModelGradeNames1JavaLangObjectNullViewGONEViewVISIBLE = 0;
        int liveClassroomItemModelGradeNames2JavaLangObjectNullViewGONEViewVISIBLE = 0;
        String liveClassroomItemModelApplyCount = null;
        String liveClassroomItemModelStartDateFormatted = null;
        int liveClassroomItemModelLiveType = 0;
        boolean liveClassroomItemModelLiveTypeInt0 = false;
        String liveClassroomItemModelLiveTypeInt0MboundView7AndroidStringSlpInteractiveClassMboundView7AndroidStringSlpLecture = null;
        String liveClassroomItemModelTitle = null;
        String liveClassroomItemModelCoverImg = null;

        // 0x1fd is every model-related bit plus 0x100 but not the adapter bit 0x2. An adapter-only
        // change skips all reads.
        if ((dirtyFlags & 0x1fdL) != 0) {

            if ((dirtyFlags & 0x109L) != 0) {

                if (liveClassroomItemModel != null) {
                    // read liveClassroomItemModel.courseImageResId
                    liveClassroomItemModelCourseImageResId = liveClassroomItemModel.getCourseImageResId();
                }
            }
            if ((dirtyFlags & 0x121L) != 0) {

                if (liveClassroomItemModel != null) {
                    // read liveClassroomItemModel.gradeNames
                    liveClassroomItemModelGradeNames = liveClassroomItemModel.getGradeNames();
                }

                // getFromList returns null for a null list or an out-of-range index. With
                // gradeNames ["A","B"], slot 0 is "A", slot 1 is "B" and slot 2 is null, which
                // later hides mboundView6 while mboundView5 shows "B".
                if (liveClassroomItemModelGradeNames != null) {
                    // read getFromList(liveClassroomItemModel.gradeNames, 2)
                    liveClassroomItemModelGradeNames2 = getFromList(liveClassroomItemModelGradeNames, 2);
                    // read getFromList(liveClassroomItemModel.gradeNames, 1)
                    liveClassroomItemModelGradeNames1 = getFromList(liveClassroomItemModelGradeNames, 1);
                    // read getFromList(liveClassroomItemModel.gradeNames, 0)
                    liveClassroomItemModelGradeNames0 = getFromList(liveClassroomItemModelGradeNames, 0);
                }

                // read getFromList(liveClassroomItemModel.gradeNames, 2) == null
                liveClassroomItemModelGradeNames2JavaLangObjectNull = ((liveClassroomItemModelGradeNames2) == (null));
                // read getFromList(liveClassroomItemModel.gradeNames, 1) == null
                liveClassroomItemModelGradeNames1JavaLangObjectNull = ((liveClassroomItemModelGradeNames1) == (null));
                // These extra bits exist only in the local copy and are never written back to
                // mDirtyFlags.
                if ((dirtyFlags & 0x121L) != 0) {
                    if (liveClassroomItemModelGradeNames2JavaLangObjectNull) {
                        dirtyFlags |= 0x1000L;
                    } else {
                        dirtyFlags |= 0x800L;
                    }
                }
                if ((dirtyFlags & 0x121L) != 0) {
                    if (liveClassroomItemModelGradeNames1JavaLangObjectNull) {
                        dirtyFlags |= 0x4000L;
                    } else {
                        dirtyFlags |= 0x2000L;
                    }
                }

                // read getFromList(liveClassroomItemModel.gradeNames, 2) == null ? View.GONE : View.VISIBLE
                liveClassroomItemModelGradeNames2JavaLangObjectNullViewGONEViewVISIBLE = ((liveClassroomItemModelGradeNames2JavaLangObjectNull) ? (View.GONE) : (View.VISIBLE));
                // read getFromList(liveClassroomItemModel.gradeNames, 1) == null ? View.GONE : View.VISIBLE
                liveClassroomItemModelGradeNames1JavaLangObjectNullViewGONEViewVISIBLE = ((liveClassroomItemModelGradeNames1JavaLangObjectNull) ? (View.GONE) : (View.VISIBLE));
            }
            if ((dirtyFlags & 0x181L) != 0) {

                if (liveClassroomItemModel != null) {
                    // read liveClassroomItemModel.applyCount
                    liveClassroomItemModelApplyCount = liveClassroomItemModel.getApplyCount();
                }
            }
            if ((dirtyFlags & 0x141L) != 0) {

                if (liveClassroomItemModel != null) {
                    // read liveClassroomItemModel.startDateFormatted
                    liveClassroomItemModelStartDateFormatted = liveClassroomItemModel.getStartDateFormatted();
                }
            }
            if ((dirtyFlags & 0x101L) != 0) {

                if (liveClassroomItemModel != null) {
                    // read liveClassroomItemModel.liveType
                    liveClassroomItemModelLiveType = liveClassroomItemModel.getLiveType();
                }

                // read liveClassroomItemModel.liveType == 0
                liveClassroomItemModelLiveTypeInt0 = ((liveClassroomItemModelLiveType) == (0));
                // With a null model liveType stays 0, so the text falls back to the
                // interactive-class string rather than the lecture string.
                if ((dirtyFlags & 0x101L) != 0) {
                    if (liveClassroomItemModelLiveTypeInt0) {
                        dirtyFlags |= 0x400L;
                    } else {
                        dirtyFlags |= 0x200L;
                    }
                }

                // read liveClassroomItemModel.liveType == 0 ? @string/slp_interactive_class : @string/slp_lecture
                liveClassroomItemModelLiveTypeInt0MboundView7AndroidStringSlpInteractiveClassMboundView7AndroidStringSlpLecture = ((liveClassroomItemModelLiveTypeInt0) ? (mboundView7.getResources().getString(R.string.slp_interactive_class)) : (mboundView7.getResources().getString(R.string.slp_lecture)));
            }
            if ((dirtyFlags & 0x111L) != 0) {

                if (liveClassroomItemModel != null) {
                    // read liveClassroomItemModel.title
                    liveClassroomItemModelTitle = liveClassroomItemModel.getTitle();
                }
            }
            if ((dirtyFlags & 0x105L) != 0) {

                if (liveClassroomItemModel != null) {
                    // read liveClassroomItemModel.coverImg
                    liveClassroomItemModelCoverImg = liveClassroomItemModel.getCoverImg();
                }
            }
        }
        // Each block below repeats the mask used for reading, so a view is written only when the
        // value computed for it above was actually read in this pass.
        if ((dirtyFlags & 0x109L) != 0) {

            ImageViewBindingAdapter.setImageDrawable(this.ivCourse, liveClassroomItemModelCourseImageResId);
        }
        // Listeners are attached only on a full invalidation. Because they read mAdapter and
        // mLiveClassroomItemModel at click time, later model or adapter swaps need no
        // re-attachment.
        if ((dirtyFlags & 0x100L) != 0) {

            this.llItem.setOnClickListener(mCallback15);
            this.llItem.setOnLongClickListener(mCallback16);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            // The same placeholder drawable is passed twice. When coverImg is null because the
            // model is missing, the second drawable gives BindingAdapterUtil something to show.
            BindingAdapterUtil.loadImage(this.mboundView1, liveClassroomItemModelCoverImg, getDrawableFromResource(mboundView1, R.drawable.slp_ic_placeholder_16x9), getDrawableFromResource(mboundView1, R.drawable.slp_ic_placeholder_16x9));
        }
        if ((dirtyFlags & 0x111L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView3, liveClassroomItemModelTitle);
        }
        // The three grade slots share one bit, 0x20. The first slot keeps its visibility
        // unchanged, while the second and third turn GONE whenever their entry is null.
        if ((dirtyFlags & 0x121L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView4, liveClassroomItemModelGradeNames0);
            TextViewBindingAdapter.setText(this.mboundView5, liveClassroomItemModelGradeNames1);
            this.mboundView5.setVisibility(liveClassroomItemModelGradeNames1JavaLangObjectNullViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.mboundView6, liveClassroomItemModelGradeNames2);
            this.mboundView6.setVisibility(liveClassroomItemModelGradeNames2JavaLangObjectNullViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x101L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView7, liveClassroomItemModelLiveTypeInt0MboundView7AndroidStringSlpInteractiveClassMboundView7AndroidStringSlpLecture);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView8, liveClassroomItemModelStartDateFormatted);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            TextViewBindingAdapter.setText(this.mboundView9, liveClassroomItemModelApplyCount);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {

        // localize variables for thread safety
        LiveClassroomAdapter adapter = mAdapter;
        // Fields are copied to locals so that a concurrent setter cannot swap the adapter between
        // the null check and the call.
        LiveClassroomItemModel liveClassroomItemModel = mLiveClassroomItemModel;
        // adapter != null
        boolean adapterJavaLangObjectNull = false;

        adapterJavaLangObjectNull = (adapter) != (null);
        if (adapterJavaLangObjectNull) {

            // When no adapter is set the click is silently dropped. The model passed along may be
            // null.
            adapter.onClickClassroomItem(callbackArg_0, liveClassroomItemModel);
        }
    }

    @Override
    public final boolean _internalCallbackOnLongClick(int sourceId, View callbackArg_0) {

        boolean result = false;
        // localize variables for thread safety
        LiveClassroomAdapter adapter = mAdapter;
        LiveClassroomItemModel liveClassroomItemModel = mLiveClassroomItemModel;
        // adapter != null
        boolean adapterJavaLangObjectNull = false;

        adapterJavaLangObjectNull = (adapter) != (null);
        if (adapterJavaLangObjectNull) {

            // Returns false when there is no adapter, so the long press is not consumed and normal
            // handling continues.
            result = adapter.onLongClickClassroomItem(callbackArg_0, liveClassroomItemModel);
        }
        return result;
    }

    @NonNull
    public static SlpArItemClassroomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent. The layout id lets DataBindingUtil build this
        // class.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlpArItemClassroomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (SlpArItemClassroomBinding) DataBindingUtil
                .<SlpArItemClassroomBinding>inflate(inflater, R.layout.slp_ar_item_classroom, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static SlpArItemClassroomBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlpArItemClassroomBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so layout params from a future parent are not applied here.
        // The result then goes through the tag check in bind.
        return bind(inflater.inflate(R.layout.slp_ar_item_classroom, null, false), bindingComponent);
    }

    @NonNull
    public static SlpArItemClassroomBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static SlpArItemClassroomBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. A view from a different layout, or one already
        // bound, whose tag was cleared in the constructor, fails this check.
        if ("layout/slp_ar_item_classroom_0".equals(view.getTag())) {
            return new SlpArItemClassroomBinding(bindingComponent, view);
        }
        // The exception message includes the actual tag to show which layout the view came from.
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
