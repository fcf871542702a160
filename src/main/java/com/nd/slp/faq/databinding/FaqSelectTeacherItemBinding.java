/*
 * Binds one teacher row to its model: a group-title header that is hidden when its text is empty,
 * four text fields (name, teaching years, resolved count, school) and a circular avatar, and it
 * passes row clicks to an adapter. Setters and property-change callbacks only set bits in
 * mDirtyFlags and ask for a rebind. executeBindings then takes and clears those bits under a lock,
 * calls only the model getters whose bits are set, and pushes the values into the views. Instances
 * come from inflate or bind, which check the root view's tag before building the view references.
 */
package com.nd.slp.faq.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;

import com.nd.app.factory.slp.teacher.R;

/**
 * Implements the click Listener so the single OnClickListener built in the constructor calls back
 * into _internalCallbackOnClick.
 */
public class FaqSelectTeacherItemBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both are null because the layout has no included layouts and no id-only views, so
        // mapBindings finds every view through its tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    public final android.widget.ImageView photoHeader;
    // variables
    @Nullable
    private com.nd.slp.faq.vm.SelectTeacherItemModel mTeacherItem;
    @Nullable
    private com.nd.slp.faq.adapter.FaqSelectTeacherAdapter mAdapter;
    /**
     * Starts with all bits set, but the constructor's invalidateAll overwrites it. Bit 0x1 means
     * the item was replaced or changed as a whole, 0x2 the adapter, 0x4 through 0x80 one model
     * property each, and 0x100 a full refresh.
     */
    private long mDirtyFlags = -1L;

    // OnClickListeners
    @Nullable
    private final android.view.View.OnClickListener mCallback144;

    public FaqSelectTeacherItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 is the number of observable slots; slot 0 holds the teacher item registered in
        // setTeacherItem.
        super(bindingComponent, root, 1);
        // Seven views are indexed in tag order, which is why photoHeader comes from index 2 and
        // not from the end.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.photoHeader = (android.widget.ImageView) bindings[2];
        this.photoHeader.setTag(null);
        setRootTag(root);
        // listeners
        mCallback144 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Forces a first full bind so the views never show layout defaults once a model is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is part of every mask tested in executeBindings, so one pass refreshes
                // every view and the click listener. Assigning instead of OR-ing only drops bits
                // that 0x100 already covers.
                mDirtyFlags = 0x100L;
        }
        // Schedules executeBindings instead of running it here, so several setter calls made
        // together cost one pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the adapter-only bit 0x2, counts as pending even though that
            // bit updates no view.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 233 and 7 are binding variable ids. Any other id returns false, telling the caller this
        // layout has no such variable.
        if (233 == variableId) {
            setTeacherItem((com.nd.slp.faq.vm.SelectTeacherItemModel) variable);
        }
        else if (7 == variableId) {
            setAdapter((com.nd.slp.faq.adapter.FaqSelectTeacherAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setTeacherItem(@Nullable com.nd.slp.faq.vm.SelectTeacherItemModel TeacherItem) {
        // Registers the new item in observable slot 0 so its property changes arrive in
        // onFieldChange with localFieldId 0.
        updateRegistration(0, TeacherItem);
        this.mTeacherItem = TeacherItem;
        synchronized(this) {
            // 0x1 is in all six model masks, so replacing the item rereads every field but does
            // not reattach the click listener.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(233);
        super.requestRebind();
    }
    @Nullable
    public com.nd.slp.faq.vm.SelectTeacherItemModel getTeacherItem() {
        return mTeacherItem;
    }

    public void setAdapter(@Nullable com.nd.slp.faq.adapter.FaqSelectTeacherAdapter Adapter) {
        // The adapter is not observed, and 0x2 is outside 0x1fd, so no view is rebound for it; the
        // click handler reads mAdapter when the click happens.
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        super.requestRebind();
    }
    @Nullable
    public com.nd.slp.faq.adapter.FaqSelectTeacherAdapter getAdapter() {
        return mAdapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other slot is ignored and returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTeacherItem((com.nd.slp.faq.vm.SelectTeacherItemModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTeacherItem(com.nd.slp.faq.vm.SelectTeacherItemModel TeacherItem, int fieldId) {
        // Field id 0 stands for the whole object changing, so it is handled like replacing the
        // item.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 103) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 256) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 257) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 231) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 175) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 182) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        // An unlisted property id sets no bit and returns false, so no rebind follows.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking the flags and clearing them in one locked step means a change made during this
        // pass sets fresh bits and causes another pass, rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String teacherItemGroupTitle = null;
        java.lang.String teacherItemUserAvatar = null;
        java.lang.String teacherItemUserName = null;
        java.lang.String teacherItemTeachYears = null;
        java.lang.String teacherItemResolvedNum = null;
        int groupTitleOrBlankGoneVisible = 0;
        java.lang.String teacherItemSchoolName = null;
        com.nd.slp.faq.vm.SelectTeacherItemModel teacherItem = mTeacherItem;
        com.nd.slp.faq.adapter.FaqSelectTeacherAdapter adapter = mAdapter;
        boolean groupTitleOrBlankString = false;
        java.lang.Boolean groupTitleOrBlankGoneBooleanVisible = null;

        // 0x1fd is every bit except the adapter's 0x2, so an adapter-only change skips all model
        // reads.
        if ((dirtyFlags & 0x1fdL) != 0) {


                // Traced example: a change to field 103 leaves dirtyFlags at 0x4, so 0x4 & 0x105
                // is nonzero and the title is reread, while 0x4 & 0x181 is zero and the school
                // name is left alone.
                if ((dirtyFlags & 0x105L) != 0) {

                        // With no item, the title stays null and TextUtils.isEmpty(null) is true,
                        // so the header is hidden.
                        if (teacherItem != null) {
                            // read teacherItem.groupTitle
                            teacherItemGroupTitle = teacherItem.getGroupTitle();
                        }

                        // read TextUtils.isEmpty(teacherItem.groupTitle)
                        groupTitleOrBlankString = TextUtils.isEmpty(teacherItemGroupTitle);
                    if((dirtyFlags & 0x105L) != 0) {
                        if(groupTitleOrBlankString) {
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }
                        // read TextUtils.isEmpty(teacherItem.groupTitle) ? View.GONE : View.VISIBLE
                        groupTitleOrBlankGoneBooleanVisible = groupTitleOrBlankString;
                    // GONE rather than INVISIBLE, so an empty header takes no space in the row.
                    if (groupTitleOrBlankGoneBooleanVisible) {
                        groupTitleOrBlankGoneVisible = View.GONE;
                    } else {
                        groupTitleOrBlankGoneVisible = View.VISIBLE;
                    }
                }
                if ((dirtyFlags & 0x181L) != 0) {

                        if (teacherItem != null) {
                            // read teacherItem.schoolName
                            teacherItemSchoolName = teacherItem.getSchoolName();
                        }
                }
                if ((dirtyFlags & 0x111L) != 0) {

                        if (teacherItem != null) {
                            // read teacherItem.userName
                            teacherItemUserName = teacherItem.getUserName();
                        }
                }
                if ((dirtyFlags & 0x121L) != 0) {

                        if (teacherItem != null) {
                            // read teacherItem.teachYears
                            teacherItemTeachYears = teacherItem.getTeachYears();
                        }
                }
                if ((dirtyFlags & 0x141L) != 0) {

                        if (teacherItem != null) {
                            // read teacherItem.resolvedNum
                            teacherItemResolvedNum = teacherItem.getResolvedNum();
                        }
                }
                if ((dirtyFlags & 0x109L) != 0) {

                        if (teacherItem != null) {
                            // read teacherItem.userAvatar
                            teacherItemUserAvatar = teacherItem.getUserAvatar();
                        }
                }
        }

        if ((dirtyFlags & 0x100L) != 0) {

            // The listener object never changes, so it is attached only on a full refresh.
            this.mboundView0.setOnClickListener(mCallback144);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, teacherItemGroupTitle);
            this.mboundView1.setVisibility(groupTitleOrBlankGoneVisible);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, teacherItemUserName);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, teacherItemTeachYears);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, teacherItemResolvedNum);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView6, teacherItemSchoolName);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            // The avatar URL may be null when no item is set; the default circle avatar drawable
            // is passed along with it.
            com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil.loadCircleImage(this.photoHeader, teacherItemUserAvatar, getDrawableFromResource(this.photoHeader, R.drawable.slp_ic_circle_default_avatar));
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // teacherItem
        com.nd.slp.faq.vm.SelectTeacherItemModel teacherItem = mTeacherItem;
        // adapter != null
        boolean adapterJavaLangObjectNull = false;
        // adapter
        com.nd.slp.faq.adapter.FaqSelectTeacherAdapter adapter = mAdapter;



        // mTeacherItem and mAdapter were copied to locals first, so a setter running at the same
        // time cannot null the adapter between this check and the call. sourceId is not read
        // because only callback 1 exists.
        adapterJavaLangObjectNull = (adapter) != (null);
        if (adapterJavaLangObjectNull) {




            // The item is passed even when null; with no adapter the click is dropped.
            adapter.onClickTeacherItem(callbackArg_0, teacherItem);
        }
    }
    @NonNull
    public static FaqSelectTeacherItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FaqSelectTeacherItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout, optionally attaches it to root, and returns this
        // binding type.
        return (FaqSelectTeacherItemBinding)android.databinding.DataBindingUtil.<ViewDataBinding>inflate(inflater, R.layout.faq_select_teacher_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FaqSelectTeacherItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FaqSelectTeacherItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and unattached, then goes through bind, so the tag check still
        // applies.
        return bind(inflater.inflate(R.layout.faq_select_teacher_item, null, false), bindingComponent);
    }
    @NonNull
    public static FaqSelectTeacherItemBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FaqSelectTeacherItemBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's tag throws a RuntimeException here rather than
        // failing later on a wrong cast in the constructor.
        if (!"layout/faq_select_teacher_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FaqSelectTeacherItemBinding(bindingComponent, view);
    }
}
