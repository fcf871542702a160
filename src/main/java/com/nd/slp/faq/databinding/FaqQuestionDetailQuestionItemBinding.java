/*
 * Binds one question-detail item layout of fourteen views to a QuestionItemModel and a
 * QuestionItemHandler. Text views show the item's strings, five thumbnail slots show list indexes
 * 0 to 4 of its attachments, and the avatar and thumbnails pass clicks on to the handler. Setters
 * and model change notices only set bits in mDirtyFlags and request a rebind. executeBindings
 * later takes and clears those bits under the object's lock and updates just the views whose mask
 * overlaps them. The item and each shown attachment are watched as local fields 0 to 5, which
 * onFieldChange maps back to dirty bits.
 */
package com.nd.slp.faq.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Implements the callback listener interface so that all six click listeners built in the
 * constructor end up in _internalCallbackOnClick, where only their source id tells them apart.
 */
public class FaqQuestionDetailQuestionItemBinding extends android.databinding.ViewDataBinding  implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both stay null, so mapBindings is given no included layouts and no extra id-mapped
        // views; every view it returns comes from the layout's own bound views.
        sIncludes = null;
        sViewsWithIds = null;
    }
    
    // views
    @NonNull
    public final android.widget.TextView faqQuestionRange;
    @NonNull
    public final android.widget.TextView faqQuestionSchool;
    @NonNull
    private final android.widget.LinearLayout itemLayout;
    @NonNull
    private final android.widget.ImageView userAvatarView;
    /**
     * attachment0View to attachment4View show list indexes 0 to 4 of the item's attachments. A
     * slot whose index holds no attachment is made INVISIBLE, which keeps its layout space, rather
     * than being removed.
     */
    @NonNull
    private final android.widget.ImageView attachment1View;
    @NonNull
    private final android.widget.ImageView attachment2View;
    @NonNull
    private final android.widget.ImageView attachment3View;
    @NonNull
    private final android.widget.ImageView attachment4View;
    @NonNull
    private final android.widget.TextView userNameView;
    @NonNull
    private final android.widget.TextView createDateView;
    @NonNull
    private final android.widget.TextView gradeView;
    @NonNull
    private final android.widget.TextView titleView;
    @NonNull
    private final android.widget.TextView contentView;
    @NonNull
    private final android.widget.ImageView attachment0View;
    // variables
    @Nullable
    private com.nd.slp.faq.vm.QuestionItemModel mQuestionItem;
    /**
     * The handler is never registered for change notices and is read only when a click arrives, so
     * replacing it needs no view update.
     */
    @Nullable
    private com.nd.slp.faq.handler.QuestionItemHandler mHandler;

    // Custom Callbacks
    @Nullable
    private final android.view.View.OnClickListener thumbnailClickListener0;
    /**
     * Each click listener carries a fixed source id: 1 for the avatar and 2 to 6 for thumbnails 0
     * to 4, so thumbnailClickListenerN carries id N+2.
     */
    @Nullable
    private final android.view.View.OnClickListener avatarClickListener;
    @Nullable
    private final android.view.View.OnClickListener thumbnailClickListener1;
    @Nullable
    private final android.view.View.OnClickListener thumbnailClickListener4;
    @Nullable
    private final android.view.View.OnClickListener thumbnailClickListener2;
    @Nullable
    private final android.view.View.OnClickListener thumbnailClickListener3;
    // Dirty Flag
    private long mDirtyFlags = -1L;

    /**
     * Passes 6 to super, the number of local observed fields, which matches the cases 0 to 5
     * handled by onFieldChange.
     */
    public FaqQuestionDetailQuestionItemBinding(@NonNull final android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 6);
        // Returns 14 views by fixed index: 0 the root layout, 1 the avatar, 2 to 8 the text views,
        // and 9 to 13 thumbnails 0 to 4. The casts below depend on this order.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.faqQuestionRange = (android.widget.TextView) bindings[4];
        // Each mapped view's tag is set to null right after its cast. Only the root gets a new
        // tag, through setRootTag.
        this.faqQuestionRange.setTag(null);
        this.faqQuestionSchool = (android.widget.TextView) bindings[5];
        this.faqQuestionSchool.setTag(null);
        this.itemLayout = (android.widget.LinearLayout) bindings[0];
        this.itemLayout.setTag(null);
        this.userAvatarView = (android.widget.ImageView) bindings[1];
        this.userAvatarView.setTag(null);
        this.attachment1View = (android.widget.ImageView) bindings[10];
        this.attachment1View.setTag(null);
        this.attachment2View = (android.widget.ImageView) bindings[11];
        this.attachment2View.setTag(null);
        this.attachment3View = (android.widget.ImageView) bindings[12];
        this.attachment3View.setTag(null);
        this.attachment4View = (android.widget.ImageView) bindings[13];
        this.attachment4View.setTag(null);
        this.userNameView = (android.widget.TextView) bindings[2];
        this.userNameView.setTag(null);
        this.createDateView = (android.widget.TextView) bindings[3];
        this.createDateView.setTag(null);
        this.gradeView = (android.widget.TextView) bindings[6];
        this.gradeView.setTag(null);
        this.titleView = (android.widget.TextView) bindings[7];
        this.titleView.setTag(null);
        this.contentView = (android.widget.TextView) bindings[8];
        this.contentView.setTag(null);
        this.attachment0View = (android.widget.ImageView) bindings[9];
        this.attachment0View.setTag(null);
        // Stores this binding on the root view, so the binding can later be found again from that
        // view.
        setRootTag(root);
        // listeners
        this.thumbnailClickListener0 = new android.databinding.generated.callback.OnClickListener(this, 2);
        this.avatarClickListener = new android.databinding.generated.callback.OnClickListener(this, 1);
        this.thumbnailClickListener1 = new android.databinding.generated.callback.OnClickListener(this, 3);
        this.thumbnailClickListener4 = new android.databinding.generated.callback.OnClickListener(this, 6);
        this.thumbnailClickListener2 = new android.databinding.generated.callback.OnClickListener(this, 4);
        this.thumbnailClickListener3 = new android.databinding.generated.callback.OnClickListener(this, 5);
        // Runs last, after every final field is assigned. It replaces the initial -1L with 0x10000
        // and requests the first full bind.
        invalidateAll();
    }

    /**
     * Assigns 0x10000 instead of OR-ing it in. No pending work is lost, because every mask tested
     * in executeBindings contains 0x10000. That bit alone redraws every view and is also the only
     * bit that attaches the click listeners.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10000L;
        }
        requestRebind();
    }

    /**
     * Any nonzero bit counts as pending. Because mDirtyFlags starts at -1L and the constructor
     * leaves 0x10000, a new binding reports pending until its first executeBindings pass clears
     * the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Id 165 routes to setQuestionItem and id 109 to setHandler. Any other id leaves this binding
     * untouched and returns false, so the caller can tell that the variable was not taken. A value
     * of the wrong type makes the cast throw ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (165 == variableId) {
            setQuestionItem((com.nd.slp.faq.vm.QuestionItemModel) variable);
        }
        else if (109 == variableId) {
            setHandler((com.nd.slp.faq.handler.QuestionItemHandler) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * updateRegistration(0, ...) runs before the field is replaced, so the new item becomes local
     * field 0 and its notices reach onFieldChange case 0. A previous item stops being watched. Bit
     * 0x1 is in every read mask of executeBindings, so a new item, or null, re-reads and redraws
     * all item views.
     */
    public void setQuestionItem(@Nullable com.nd.slp.faq.vm.QuestionItemModel QuestionItem) {
        updateRegistration(0, QuestionItem);
        this.mQuestionItem = QuestionItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells listeners on this binding itself that variable 165 changed. After that,
        // requestRebind schedules the view update.
        notifyPropertyChanged(165);
        super.requestRebind();
    }
    @Nullable
    public com.nd.slp.faq.vm.QuestionItemModel getQuestionItem() {
        return mQuestionItem;
    }

    /**
     * Sets only bit 0x40, which is left out of the outer read mask 0x1ffbf and out of every view
     * mask. A handler change alone therefore updates no view, and clicks still see the new handler
     * at once because they read mHandler when fired.
     */
    public void setHandler(@Nullable com.nd.slp.faq.handler.QuestionItemHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }
    @Nullable
    public com.nd.slp.faq.handler.QuestionItemHandler getHandler() {
        return mHandler;
    }

    /**
     * Dispatches a change notice by the local field id the object was registered under. Id 0 is
     * the item, from setQuestionItem. Ids 1 to 5 are the attachments at list indexes 2, 0, 3, 1
     * and 4, registered in executeBindings. True tells the caller that a rebind is needed; unknown
     * ids return false.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeQuestionItem((com.nd.slp.faq.vm.QuestionItemModel) object, fieldId);
            case 1 :
                return onChangeQuestionItemAttachments2((com.nd.sdp.slp.sdk.binding.vm.AttachmentModel) object, fieldId);
            case 2 :
                return onChangeQuestionItemAttachments0((com.nd.sdp.slp.sdk.binding.vm.AttachmentModel) object, fieldId);
            case 3 :
                return onChangeQuestionItemAttachments3((com.nd.sdp.slp.sdk.binding.vm.AttachmentModel) object, fieldId);
            case 4 :
                return onChangeQuestionItemAttachments1((com.nd.sdp.slp.sdk.binding.vm.AttachmentModel) object, fieldId);
            case 5 :
                return onChangeQuestionItemAttachments4((com.nd.sdp.slp.sdk.binding.vm.AttachmentModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each field id sets one dirty bit, and executeBindings pairs that bit with one getter and one
     * view. For example, id 256 sets 0x80, and mask 0x10081 then re-reads getUserAvatar and
     * reloads the avatar. The other pairs are 257 → 0x100 user name, 57 → 0x200 create date, 230 →
     * 0x400 target range, 182 → 0x800 school, 100 → 0x1000 grade, 243 → 0x2000 title, 46 → 0x4000
     * content, and 31 → 0x8000 attachments list.
     */
    private boolean onChangeQuestionItem(com.nd.slp.faq.vm.QuestionItemModel QuestionItem, int fieldId) {
        // Field id 0 sets 0x1, the same bit a new item sets, so every item view is re-read. Ids
        // that match no branch return false and cause no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 256) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 257) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 57) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 230) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 182) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 100) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        else if (fieldId == 243) {
            synchronized(this) {
                    mDirtyFlags |= 0x2000L;
            }
            return true;
        }
        else if (fieldId == 46) {
            synchronized(this) {
                    mDirtyFlags |= 0x4000L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized(this) {
                    mDirtyFlags |= 0x8000L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles the attachment at index 2, watched as local field 1. Only a notice with field id 0
     * counts. It sets 0x2, which is found only in mask 0x18003, so only thumbnail 2 is re-read and
     * reloaded.
     */
    private boolean onChangeQuestionItemAttachments2(com.nd.sdp.slp.sdk.binding.vm.AttachmentModel QuestionItemAttachments2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles the attachment at index 0, watched as local field 2. A field-id-0 notice sets 0x4,
     * and only mask 0x18005 reacts to it, refreshing thumbnail 0 alone.
     */
    private boolean onChangeQuestionItemAttachments0(com.nd.sdp.slp.sdk.binding.vm.AttachmentModel QuestionItemAttachments0, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles the attachment at index 3, watched as local field 3. A field-id-0 notice sets 0x8,
     * which only mask 0x18009 contains.
     */
    private boolean onChangeQuestionItemAttachments3(com.nd.sdp.slp.sdk.binding.vm.AttachmentModel QuestionItemAttachments3, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles the attachment at index 1, watched as local field 4. A field-id-0 notice sets 0x10,
     * which only mask 0x18011 contains.
     */
    private boolean onChangeQuestionItemAttachments1(com.nd.sdp.slp.sdk.binding.vm.AttachmentModel QuestionItemAttachments1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Handles the attachment at index 4, watched as local field 5. A field-id-0 notice sets 0x20,
     * which only mask 0x18021 contains.
     */
    private boolean onChangeQuestionItemAttachments4(com.nd.sdp.slp.sdk.binding.vm.AttachmentModel QuestionItemAttachments4, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reads every needed model value first, then writes to the views, each step gated by a bit
     * mask.
     */
    @Override
    protected void executeBindings() {
        // The flags are copied and zeroed under the lock before any model read. A notice that
        // arrives mid-pass therefore sets fresh bits for a later pass instead of being wiped. Item
        // and handler are copied into locals once, so the whole pass works from one snapshot.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every value starts as null or 0 and keeps that default when the item is null. A null
        // item therefore blanks every text view, and all five attachments come out null, which
        // makes every thumbnail INVISIBLE.
        java.lang.String questionItemTargetRange = null;
        com.nd.slp.faq.vm.QuestionItemModel questionItem = mQuestionItem;
        java.lang.String questionItemSchoolName = null;
        java.lang.String questionItemUserAvatar = null;
        com.nd.slp.faq.handler.QuestionItemHandler handler = mHandler;
        int questionItemAttachments1Visibility = 0;
        int questionItemAttachments3Visibility = 0;
        java.lang.String questionItemUserName = null;
        java.lang.String questionItemCreateDate = null;
        com.nd.sdp.slp.sdk.binding.vm.AttachmentModel questionItemAttachments0 = null;
        int questionItemAttachments2Visibility = 0;
        java.lang.String questionItemGrade = null;
        com.nd.sdp.slp.sdk.binding.vm.AttachmentModel questionItemAttachments2 = null;
        int questionItemAttachments0Visibility = 0;
        java.lang.String questionItemTitle = null;
        com.nd.sdp.slp.sdk.binding.vm.AttachmentModel questionItemAttachments4 = null;
        java.util.List<com.nd.sdp.slp.sdk.binding.vm.AttachmentModel> questionItemAttachments = null;
        com.nd.sdp.slp.sdk.binding.vm.AttachmentModel questionItemAttachments3 = null;
        com.nd.sdp.slp.sdk.binding.vm.AttachmentModel questionItemAttachments1 = null;
        java.lang.String questionItemContent = null;
        int questionItemAttachments4Visibility = 0;

        // 0x1ffbf covers bits 0x1 to 0x10000 except 0x40, the handler bit. Each value below is
        // read under the same mask that later guards its view write, so no view is ever written
        // with an unread default.
        if ((dirtyFlags & 0x1ffbfL) != 0) {
            // Each string getter runs when its own bit, 0x1 or 0x10000 is set and the item is
            // non-null. For example, dirtyFlags of 0x800 alone re-reads only the school name and
            // rewrites only faqQuestionSchool.
            if ((dirtyFlags & 0x10801L) != 0 && questionItem != null) {
                // read questionItem.schoolName
                questionItemSchoolName = questionItem.getSchoolName();
            }
            if ((dirtyFlags & 0x10101L) != 0 && questionItem != null) {
                // read questionItem.userName
                questionItemUserName = questionItem.getUserName();
            }
            if ((dirtyFlags & 0x12001L) != 0 && questionItem != null) {
                // read questionItem.title
                questionItemTitle = questionItem.getTitle();
            }
            if ((dirtyFlags & 0x10201L) != 0 && questionItem != null) {
                // read questionItem.createDate
                questionItemCreateDate = questionItem.getCreateDate();
            }
            if ((dirtyFlags & 0x10401L) != 0 && questionItem != null) {
                // read questionItem.targetRange
                questionItemTargetRange = questionItem.getTargetRange();
            }
            // 0x1803f joins the list bit 0x8000, the item bit 0x1, the full-bind bit 0x10000 and
            // the five attachment bits 0x2 to 0x20. The list is therefore fetched whenever any
            // thumbnail may need an update.
            if ((dirtyFlags & 0x1803fL) != 0) {
                if (questionItem != null) {
                    // read questionItem.attachments
                    questionItemAttachments = questionItem.getAttachments();
                }
                // Mask 0x18003 fires on a full bind, a new item, a changed list (0x8000) or a
                // notice from attachment 2 itself (0x2). Notices from the other four attachments
                // skip this block.
                if ((dirtyFlags & 0x18003L) != 0) {
                    // getFromList yields null for an index past the end of the list. With a
                    // two-element list, indexes 2, 3 and 4 come out null, and those slots become
                    // INVISIBLE.
                    if (questionItemAttachments != null) {
                        // read questionItem.attachments.get(2)
                        questionItemAttachments2 = getFromList(questionItemAttachments, 2);
                    }
                    // Registering again at local field 1 on every pass moves the watch to whatever
                    // object now sits at index 2, or drops it when that is null. Notices from a
                    // replaced attachment then no longer reach this binding.
                    updateRegistration(1, questionItemAttachments2);
                    // read questionItem.attachments.get(2) == null
                    boolean questionItemAttachments2Null = (questionItemAttachments2)==(null);
                    if ((dirtyFlags & 0x18003L) != 0) {
                        if(questionItemAttachments2Null) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }
                    // read questionItem.attachments.get(2) == null ? View.INVISIBLE : View.VISIBLE
                    questionItemAttachments2Visibility = ((questionItemAttachments2Null) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                }
                // Same steps for index 0 under local field 2 and mask 0x18005. With a list [a, b],
                // index 0 yields a, so thumbnail 0 becomes VISIBLE and is loaded from a.
                if ((dirtyFlags & 0x18005L) != 0) {
                    if (questionItemAttachments != null) {
                        // read questionItem.attachments.get(0)
                        questionItemAttachments0 = getFromList(questionItemAttachments, 0);
                    }
                    updateRegistration(2, questionItemAttachments0);
                    // read questionItem.attachments.get(0) == null
                    boolean questionItemAttachments0Null = (questionItemAttachments0)==(null);
                    if ((dirtyFlags & 0x18005L) != 0) {
                        if(questionItemAttachments0Null) {
                                dirtyFlags |= 0x4000000L;
                        }
                        else {
                                dirtyFlags |= 0x2000000L;
                        }
                    }
                    // read questionItem.attachments.get(0) == null ? View.INVISIBLE : View.VISIBLE
                    questionItemAttachments0Visibility = ((questionItemAttachments0Null) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                }
                // Same steps for index 3 under local field 3 and mask 0x18009. With only two
                // attachments this yields null, so thumbnail 3 becomes INVISIBLE.
                if ((dirtyFlags & 0x18009L) != 0) {
                    if (questionItemAttachments != null) {
                        // read questionItem.attachments.get(3)
                        questionItemAttachments3 = getFromList(questionItemAttachments, 3);
                    }
                    updateRegistration(3, questionItemAttachments3);
                    // read questionItem.attachments.get(3) == null
                    boolean questionItemAttachments3Null = (questionItemAttachments3)==(null);
                    if ((dirtyFlags & 0x18009L) != 0) {
                        if(questionItemAttachments3Null) {
                                dirtyFlags |= 0x100000L;
                        }
                        else {
                                dirtyFlags |= 0x80000L;
                        }
                    }
                    // read questionItem.attachments.get(3) == null ? View.INVISIBLE : View.VISIBLE
                    questionItemAttachments3Visibility = ((questionItemAttachments3Null) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                }
                // Same steps for index 1 under local field 4 and mask 0x18011.
                if ((dirtyFlags & 0x18011L) != 0) {
                    if (questionItemAttachments != null) {
                        // read questionItem.attachments.get(1)
                        questionItemAttachments1 = getFromList(questionItemAttachments, 1);
                    }
                    updateRegistration(4, questionItemAttachments1);
                    // read questionItem.attachments.get(1) == null
                    boolean questionItemAttachments1Null = (questionItemAttachments1)==(null);
                    if ((dirtyFlags & 0x18011L) != 0) {
                        if(questionItemAttachments1Null) {
                                dirtyFlags |= 0x1000000L;
                        }
                        else {
                                dirtyFlags |= 0x800000L;
                        }
                    }
                    // read questionItem.attachments.get(1) == null ? View.INVISIBLE : View.VISIBLE
                    questionItemAttachments1Visibility = ((questionItemAttachments1Null) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                }
                // Same steps for index 4 under local field 5 and mask 0x18021. Attachments after
                // the fifth get no thumbnail from this binding.
                if ((dirtyFlags & 0x18021L) != 0) {
                    if (questionItemAttachments != null) {
                        // read questionItem.attachments.get(4)
                        questionItemAttachments4 = getFromList(questionItemAttachments, 4);
                    }
                    updateRegistration(5, questionItemAttachments4);
                    // read questionItem.attachments.get(4) == null
                    boolean questionItemAttachments4Null = (questionItemAttachments4)==(null);
                    if ((dirtyFlags & 0x18021L) != 0) {
                        if(questionItemAttachments4Null) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                    }
                    // read questionItem.attachments.get(4) == null ? View.INVISIBLE : View.VISIBLE
                    questionItemAttachments4Visibility = ((questionItemAttachments4Null) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                }
            }
            // Content, grade and avatar follow the same rule as the strings above: each is read
            // only under its own mask and only from a non-null item.
            if ((dirtyFlags & 0x14001L) != 0 && questionItem != null) {
                // read questionItem.content
                questionItemContent = questionItem.getContent();
            }
            if ((dirtyFlags & 0x11001L) != 0 && questionItem != null) {
                // read questionItem.grade
                questionItemGrade = questionItem.getGrade();
            }
            if ((dirtyFlags & 0x10081L) != 0 && questionItem != null) {
                // read questionItem.userAvatar
                questionItemUserAvatar = questionItem.getUserAvatar();
            }
        }

        if ((dirtyFlags & 0x10401L) != 0) {
            // A null value from a null item is passed straight to setText for this view.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.faqQuestionRange, questionItemTargetRange);
        }
        if ((dirtyFlags & 0x10801L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.faqQuestionSchool, questionItemSchoolName);
        }
        // The click listeners are attached only on a pass flagged 0x10000, which invalidateAll
        // sets and the constructor calls. The listener fields are final, so later passes leave the
        // attached listeners in place.
        if ((dirtyFlags & 0x10000L) != 0) {
            this.userAvatarView.setOnClickListener(avatarClickListener);
            this.attachment1View.setOnClickListener(thumbnailClickListener1);
            this.attachment2View.setOnClickListener(thumbnailClickListener2);
            this.attachment3View.setOnClickListener(thumbnailClickListener3);
            this.attachment4View.setOnClickListener(thumbnailClickListener4);
            this.attachment0View.setOnClickListener(thumbnailClickListener0);
        }
        if ((dirtyFlags & 0x10081L) != 0) {
            // Passes the avatar string, which may be null, together with the
            // slp_ic_circle_default_avatar_small drawable, resolved from the view on each call.
            com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil.loadCircleImage(this.userAvatarView, questionItemUserAvatar, getDrawableFromResource(this.userAvatarView, com.nd.app.factory.slp.teacher.R.drawable.slp_ic_circle_default_avatar_small));
        }
        if ((dirtyFlags & 0x18011L) != 0) {
            // Visibility is set before the image load for the same slot. An empty slot passes a
            // null attachment to loadImage while the view is INVISIBLE. Both thumbnail drawables
            // are resolved on each call.
            this.attachment1View.setVisibility(questionItemAttachments1Visibility);
            com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil.loadImage(this.attachment1View, questionItemAttachments1, getDrawableFromResource(this.attachment1View, com.nd.app.factory.slp.teacher.R.drawable.slp_ic_thumbnail_place_holder), getDrawableFromResource(this.attachment1View, com.nd.app.factory.slp.teacher.R.drawable.slp_ic_thumbnail_error));
        }
        if ((dirtyFlags & 0x18003L) != 0) {
            this.attachment2View.setVisibility(questionItemAttachments2Visibility);
            com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil.loadImage(this.attachment2View, questionItemAttachments2, getDrawableFromResource(this.attachment2View, com.nd.app.factory.slp.teacher.R.drawable.slp_ic_thumbnail_place_holder), getDrawableFromResource(this.attachment2View, com.nd.app.factory.slp.teacher.R.drawable.slp_ic_thumbnail_error));
        }
        if ((dirtyFlags & 0x18009L) != 0) {
            this.attachment3View.setVisibility(questionItemAttachments3Visibility);
            com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil.loadImage(this.attachment3View, questionItemAttachments3, getDrawableFromResource(this.attachment3View, com.nd.app.factory.slp.teacher.R.drawable.slp_ic_thumbnail_place_holder), getDrawableFromResource(this.attachment3View, com.nd.app.factory.slp.teacher.R.drawable.slp_ic_thumbnail_error));
        }
        if ((dirtyFlags & 0x18021L) != 0) {
            this.attachment4View.setVisibility(questionItemAttachments4Visibility);
            com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil.loadImage(this.attachment4View, questionItemAttachments4, getDrawableFromResource(this.attachment4View, com.nd.app.factory.slp.teacher.R.drawable.slp_ic_thumbnail_place_holder), getDrawableFromResource(this.attachment4View, com.nd.app.factory.slp.teacher.R.drawable.slp_ic_thumbnail_error));
        }
        // The remaining text views are written under the same masks that read their values above,
        // so an update to one string leaves the others unchanged.
        if ((dirtyFlags & 0x10101L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.userNameView, questionItemUserName);
        }
        if ((dirtyFlags & 0x10201L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.createDateView, questionItemCreateDate);
        }
        if ((dirtyFlags & 0x11001L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.gradeView, questionItemGrade);
        }
        if ((dirtyFlags & 0x12001L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, questionItemTitle);
        }
        if ((dirtyFlags & 0x14001L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.contentView, questionItemContent);
        }
        // Thumbnail 0 is written under mask 0x18005, the same mask that read its attachment and
        // visibility.
        if ((dirtyFlags & 0x18005L) != 0) {
            this.attachment0View.setVisibility(questionItemAttachments0Visibility);
            com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil.loadImage(this.attachment0View, questionItemAttachments0, getDrawableFromResource(this.attachment0View, com.nd.app.factory.slp.teacher.R.drawable.slp_ic_thumbnail_place_holder), getDrawableFromResource(this.attachment0View, com.nd.app.factory.slp.teacher.R.drawable.slp_ic_thumbnail_error));
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Dispatches on the source id fixed in the constructor: 1 for the avatar and 2 to 6 for
        // thumbnails 0 to 4. Each case copies mHandler and mQuestionItem into locals once, so a
        // setter running during the click cannot change them midway.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // handler
                com.nd.slp.faq.handler.QuestionItemHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // questionItem
                com.nd.slp.faq.vm.QuestionItemModel questionItem = mQuestionItem;
                // questionItem.askUserId
                java.lang.String questionItemAskUserId = null;
                // questionItem != null
                boolean questionItemJavaLangObjectNull = false;



                // The handler is checked before the item, and nothing is called unless both are
                // non-null. A click before setHandler or setQuestionItem is silently dropped.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    questionItemJavaLangObjectNull = (questionItem) != (null);
                    if (questionItemJavaLangObjectNull) {


                        // The ask user id is read from the item at click time, not taken from the
                        // last bind, and is passed to the handler together with the clicked view.
                        questionItemAskUserId = questionItem.getAskUserId();

                        handler.onClickUserAvatar(callbackArg_0, questionItemAskUserId);
                    }
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // handler
                com.nd.slp.faq.handler.QuestionItemHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // questionItem
                com.nd.slp.faq.vm.QuestionItemModel questionItem = mQuestionItem;
                // questionItem.attachments
                java.util.List<com.nd.sdp.slp.sdk.binding.vm.AttachmentModel> questionItemAttachments = null;
                // questionItem != null
                boolean questionItemJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    questionItemJavaLangObjectNull = (questionItem) != (null);
                    if (questionItemJavaLangObjectNull) {


                        // Thumbnail clicks pass the whole attachments list, fetched at click time
                        // and possibly null, together with the slot index. Source id 2 sends index
                        // 0.
                        questionItemAttachments = questionItem.getAttachments();

                        handler.onClickThumbnail(callbackArg_0, questionItemAttachments, 0);
                    }
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // handler
                com.nd.slp.faq.handler.QuestionItemHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // questionItem
                com.nd.slp.faq.vm.QuestionItemModel questionItem = mQuestionItem;
                // questionItem.attachments
                java.util.List<com.nd.sdp.slp.sdk.binding.vm.AttachmentModel> questionItemAttachments = null;
                // questionItem != null
                boolean questionItemJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    questionItemJavaLangObjectNull = (questionItem) != (null);
                    if (questionItemJavaLangObjectNull) {


                        questionItemAttachments = questionItem.getAttachments();

                        // Source id 3 is thumbnail 1 and sends index 1 with the same click-time
                        // list.
                        handler.onClickThumbnail(callbackArg_0, questionItemAttachments, 1);
                    }
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // handler
                com.nd.slp.faq.handler.QuestionItemHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // questionItem
                com.nd.slp.faq.vm.QuestionItemModel questionItem = mQuestionItem;
                // questionItem.attachments
                java.util.List<com.nd.sdp.slp.sdk.binding.vm.AttachmentModel> questionItemAttachments = null;
                // questionItem != null
                boolean questionItemJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    questionItemJavaLangObjectNull = (questionItem) != (null);
                    if (questionItemJavaLangObjectNull) {


                        questionItemAttachments = questionItem.getAttachments();

                        // Source id 4 is thumbnail 2 and sends index 2.
                        handler.onClickThumbnail(callbackArg_0, questionItemAttachments, 2);
                    }
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // handler
                com.nd.slp.faq.handler.QuestionItemHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // questionItem
                com.nd.slp.faq.vm.QuestionItemModel questionItem = mQuestionItem;
                // questionItem.attachments
                java.util.List<com.nd.sdp.slp.sdk.binding.vm.AttachmentModel> questionItemAttachments = null;
                // questionItem != null
                boolean questionItemJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    questionItemJavaLangObjectNull = (questionItem) != (null);
                    if (questionItemJavaLangObjectNull) {


                        questionItemAttachments = questionItem.getAttachments();

                        // Source id 5 is thumbnail 3 and sends index 3.
                        handler.onClickThumbnail(callbackArg_0, questionItemAttachments, 3);
                    }
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // handler
                com.nd.slp.faq.handler.QuestionItemHandler handler = mHandler;
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // questionItem
                com.nd.slp.faq.vm.QuestionItemModel questionItem = mQuestionItem;
                // questionItem.attachments
                java.util.List<com.nd.sdp.slp.sdk.binding.vm.AttachmentModel> questionItemAttachments = null;
                // questionItem != null
                boolean questionItemJavaLangObjectNull = false;



                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    questionItemJavaLangObjectNull = (questionItem) != (null);
                    if (questionItemJavaLangObjectNull) {


                        questionItemAttachments = questionItem.getAttachments();

                        // Source id 6 is thumbnail 4 and sends index 4.
                        handler.onClickThumbnail(callbackArg_0, questionItemAttachments, 4);
                    }
                }
                break;
            }
        }
    }

    /**
     * The overloads without a component argument fill it in with
     * DataBindingUtil.getDefaultComponent().
     */
    @NonNull
    public static FaqQuestionDetailQuestionItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FaqQuestionDetailQuestionItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates faq_question_detail_question_item through DataBindingUtil, which honors root
        // and attachToRoot and returns the binding typed as this class.
        return android.databinding.DataBindingUtil.<FaqQuestionDetailQuestionItemBinding>inflate(inflater, com.nd.app.factory.slp.teacher.R.layout.faq_question_detail_question_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FaqQuestionDetailQuestionItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FaqQuestionDetailQuestionItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then hands the view to bind, so the root
        // tag check below still applies.
        return bind(inflater.inflate(com.nd.app.factory.slp.teacher.R.layout.faq_question_detail_question_item, null, false), bindingComponent);
    }
    @NonNull
    public static FaqQuestionDetailQuestionItemBinding bind(@NonNull android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FaqQuestionDetailQuestionItemBinding bind(@NonNull android.view.View view, @Nullable android.databinding.DataBindingComponent bindingComponent) {
        // Any view whose tag is not the expected layout tag string is rejected with a
        // RuntimeException that shows the tag actually found. This covers a view from another
        // layout or one whose tag was overwritten. Otherwise the constructor maps the views and
        // starts the first full bind.
        if (!"layout/faq_question_detail_question_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FaqQuestionDetailQuestionItemBinding(bindingComponent, view);
    }
}
