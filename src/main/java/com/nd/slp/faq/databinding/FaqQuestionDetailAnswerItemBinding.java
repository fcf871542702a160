/*
 * Shows one answer in a FAQ question-detail list. It copies text, flags and up to five attachment
 * thumbnails from an AnswerItemModel into twenty-one views, and sends twelve click targets to an
 * AnswerItemHandler or a FaqQuestionDetailAdapter. Setters and change callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes those bits, clears them, and
 * updates only the views whose masks they hit. The answer item and each shown attachment are
 * observed through registration slots 0 to 5; the handler and adapter are not observed and are
 * read only when a click arrives.
 */
package com.nd.slp.faq.databinding;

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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil;
import com.nd.sdp.slp.sdk.binding.vm.AttachmentModel;
import com.nd.slp.faq.adapter.FaqQuestionDetailAdapter;
import com.nd.slp.faq.handler.AnswerItemHandler;
import com.nd.slp.faq.vm.AnswerItemModel;

import java.util.List;

/**
 * Implements OnClickListener.Listener so that each of the twelve OnClickListener instances built
 * in the constructor calls back into _internalCallbackOnClick with its own fixed source id.
 */
public class FaqQuestionDetailAnswerItemBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Both lookup tables are null because this layout has no included layouts and no views located
     * only by id; mapBindings finds all 21 views through their position in the bindings array.
     */
    @Nullable
    private static final IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * Bit layout: 1, 2, 8, 16 and 32 are attachment slots 4, 0, 1, 2 and 3. Bit 4 is the whole
     * answer item, 64 the handler and 128 the adapter. 256 up to 0x10000000 each stand for one
     * answer-item property, and 0x20000000 is the full-refresh bit. The starting value -1 is
     * replaced by invalidateAll in the constructor. Every read and write holds the lock on this.
     */
    private long mDirtyFlags = -1L;
    /**
     * The only public view field; it receives the school name read from the answer item.
     */
    @NonNull
    public final TextView faqQuestionSchool;
    @NonNull
    private final RelativeLayout answerLayout;
    @NonNull
    private final ImageView avatarView;
    @NonNull
    private final ImageView attachment1View;
    @NonNull
    private final ImageView attachment2View;
    @NonNull
    private final ImageView attachment3View;
    @NonNull
    private final ImageView attachment4View;
    @NonNull
    private final TextView editableView;
    @NonNull
    private final TextView favoriteView;
    @NonNull
    private final TextView supportView;
    @NonNull
    private final TextView opposeView;
    @NonNull
    private final TextView commentCountView;
    @NonNull
    private final ImageView acceptBtnView;
    @NonNull
    private final TextView answerUserNameView;
    @NonNull
    private final ImageView acceptedView;
    @NonNull
    private final TextView createDateView;
    @NonNull
    private final TextView gradeView;
    @NonNull
    private final TextView teacherTitleView;
    @NonNull
    private final TextView teacherYearsView;
    @NonNull
    private final TextView contentView;
    @NonNull
    private final ImageView attachment0View;
    /**
     * Source of every text, flag and attachment shown; also the value handed to the click
     * callbacks, which read this field at click time rather than a copy taken at bind time.
     */
    @Nullable
    private AnswerItemModel mAnswerItem;
    /**
     * Receives avatar, thumbnail, favorite, support, oppose and comment clicks. Replacing it
     * changes no view; the next click simply picks up the new value.
     */
    @Nullable
    private AnswerItemHandler mHandler;
    /**
     * Receives only the edit and accept clicks (source ids 7 and 12); like the handler, it is read
     * when the click happens.
     */
    @Nullable
    private FaqQuestionDetailAdapter mAdapter;
    /**
     * Each mCallbackN field wraps this binding with source id N minus 53, so mCallback54 carries
     * id 1 and mCallback65 carries id 12. The id picks the branch in _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback59;
    @Nullable
    private final View.OnClickListener mCallback57;
    @Nullable
    private final View.OnClickListener mCallback58;
    @Nullable
    private final View.OnClickListener mCallback55;
    @Nullable
    private final View.OnClickListener mCallback56;
    @Nullable
    private final View.OnClickListener mCallback65;
    @Nullable
    private final View.OnClickListener mCallback64;
    @Nullable
    private final View.OnClickListener mCallback54;
    @Nullable
    private final View.OnClickListener mCallback62;
    @Nullable
    private final View.OnClickListener mCallback63;
    @Nullable
    private final View.OnClickListener mCallback60;
    @Nullable
    private final View.OnClickListener mCallback61;

    /**
     * The 6 passed to the superclass is the number of observable registration slots, matching
     * cases 0 to 5 in onFieldChange. The 21 given to mapBindings is the number of view positions
     * in the bindings array.
     */
    public FaqQuestionDetailAnswerItemBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 6);
        // Index 0 is the root RelativeLayout, 1 to 8 are the header and text views, 9 to 13 are
        // attachment thumbnails 0 to 4, and 14 to 20 are the action views and the accepted badge.
        Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.faqQuestionSchool = (TextView) bindings[4];
        // Each view's tag is cleared once the view has been picked out of the bindings array, so
        // the tags are not left on the view for other code to see.
        this.faqQuestionSchool.setTag((Object) null);
        this.answerLayout = (RelativeLayout) bindings[0];
        this.answerLayout.setTag((Object) null);
        this.avatarView = (ImageView) bindings[1];
        this.avatarView.setTag((Object) null);
        this.attachment1View = (ImageView) bindings[10];
        this.attachment1View.setTag((Object) null);
        this.attachment2View = (ImageView) bindings[11];
        this.attachment2View.setTag((Object) null);
        this.attachment3View = (ImageView) bindings[12];
        this.attachment3View.setTag((Object) null);
        this.attachment4View = (ImageView) bindings[13];
        this.attachment4View.setTag((Object) null);
        this.editableView = (TextView) bindings[14];
        this.editableView.setTag((Object) null);
        this.favoriteView = (TextView) bindings[15];
        this.favoriteView.setTag((Object) null);
        this.supportView = (TextView) bindings[16];
        this.supportView.setTag((Object) null);
        this.opposeView = (TextView) bindings[17];
        this.opposeView.setTag((Object) null);
        this.commentCountView = (TextView) bindings[18];
        this.commentCountView.setTag((Object) null);
        this.acceptBtnView = (ImageView) bindings[19];
        this.acceptBtnView.setTag((Object) null);
        this.answerUserNameView = (TextView) bindings[2];
        this.answerUserNameView.setTag((Object) null);
        this.acceptedView = (ImageView) bindings[20];
        this.acceptedView.setTag((Object) null);
        this.createDateView = (TextView) bindings[3];
        this.createDateView.setTag((Object) null);
        this.gradeView = (TextView) bindings[5];
        this.gradeView.setTag((Object) null);
        this.teacherTitleView = (TextView) bindings[6];
        this.teacherTitleView.setTag((Object) null);
        this.teacherYearsView = (TextView) bindings[7];
        this.teacherYearsView.setTag((Object) null);
        this.contentView = (TextView) bindings[8];
        this.contentView.setTag((Object) null);
        this.attachment0View = (ImageView) bindings[9];
        this.attachment0View.setTag((Object) null);
        // Records this binding on the root view, which lets later lookups from that view return
        // this same binding object.
        this.setRootTag(root);
        // Source ids 1 to 12 are assigned here and decoded by the switch in
        // _internalCallbackOnClick. The listeners are attached to their views only on a full
        // refresh in executeBindings.
        this.mCallback59 = new OnClickListener(this, 6);
        this.mCallback57 = new OnClickListener(this, 4);
        this.mCallback58 = new OnClickListener(this, 5);
        this.mCallback55 = new OnClickListener(this, 2);
        this.mCallback56 = new OnClickListener(this, 3);
        this.mCallback65 = new OnClickListener(this, 12);
        this.mCallback64 = new OnClickListener(this, 11);
        this.mCallback54 = new OnClickListener(this, 1);
        this.mCallback62 = new OnClickListener(this, 9);
        this.mCallback63 = new OnClickListener(this, 10);
        this.mCallback60 = new OnClickListener(this, 7);
        this.mCallback61 = new OnClickListener(this, 8);
        // Forces the first executeBindings pass to fill every view and attach all twelve click
        // listeners.
        this.invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 536870912L;
        }

        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reports true while any dirty bit is still waiting, including the handler and adapter
        // bits that no view reads.
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (20 == variableId) {
            this.setAnswerItem((AnswerItemModel) variable);
        } else if (109 == variableId) {
            this.setHandler((AnswerItemHandler) variable);
        } else if (7 == variableId) {
            this.setAdapter((FaqQuestionDetailAdapter) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    /**
     * updateRegistration moves observation slot 2 to the new model, and later property changes on
     * it arrive in onFieldChange case 2. Passing null leaves slot 2 with nothing to observe. Bit 4
     * appears in every per-view mask, so swapping the item redraws every value.
     */
    public void setAnswerItem(@Nullable AnswerItemModel AnswerItem) {
        this.updateRegistration(2, AnswerItem);
        this.mAnswerItem = AnswerItem;
        synchronized (this) {
            this.mDirtyFlags |= 4L;
        }

        // Tells observers of this binding that its variable 20 changed, using the same id that
        // setVariable maps to this setter.
        this.notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Nullable
    public AnswerItemModel getAnswerItem() {
        return this.mAnswerItem;
    }

    /**
     * Bit 64 is outside both the outer mask 0x3fffff3f and every per-view mask in executeBindings,
     * so the rebind this requests changes no view.
     */
    public void setHandler(@Nullable AnswerItemHandler Handler) {
        this.mHandler = Handler;
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }

        this.notifyPropertyChanged(109);
        super.requestRebind();
    }

    @Nullable
    public AnswerItemHandler getHandler() {
        return this.mHandler;
    }

    /**
     * Bit 128 is likewise outside every mask, so a new adapter only takes effect when the next
     * edit or accept click reads mAdapter.
     */
    public void setAdapter(@Nullable FaqQuestionDetailAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized (this) {
            this.mDirtyFlags |= 128L;
        }

        this.notifyPropertyChanged(7);
        super.requestRebind();
    }

    @Nullable
    public FaqQuestionDetailAdapter getAdapter() {
        return this.mAdapter;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed;
        switch (localFieldId) {
            case 0:
                changed = this.onChangeAttachment4((AttachmentModel) object, fieldId);
                break;
            case 1:
                changed = this.onChangeAttachment0((AttachmentModel) object, fieldId);
                break;
            case 2:
                changed = this.onChangeAnswerItem((AnswerItemModel) object, fieldId);
                break;
            case 3:
                changed = this.onChangeAttachment1((AttachmentModel) object, fieldId);
                break;
            case 4:
                changed = this.onChangeAttachment2((AttachmentModel) object, fieldId);
                break;
            case 5:
                changed = this.onChangeAttachment3((AttachmentModel) object, fieldId);
                break;
            default:
                changed = false;
        }

        return changed;
    }

    /**
     * Only fieldId 0, meaning the whole object changed, counts here. Individual property ids are
     * ignored because thumbnail 4 is bound to the object as a whole. Bit 1 is part of that
     * thumbnail's mask 0x20080005.
     */
    private boolean onChangeAttachment4(AttachmentModel Attachment4, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Bit 2 belongs to thumbnail 0's mask 0x20080006; as with the other attachments, only a
     * whole-object change marks it.
     */
    private boolean onChangeAttachment0(AttachmentModel Attachment0, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * fieldId 0 means the whole item changed and sets bit 4, which redraws everything. Each other
     * id sets one bit that only the views using that property test. For example, id 182 sets
     * 0x1000, and only the school-name mask 0x20001004 contains it. Ids not listed return false
     * and cause no rebind.
     */
    private boolean onChangeAnswerItem(AnswerItemModel AnswerItem, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
                return true;
            }
        } else if (fieldId == 16) {
            synchronized (this) {
                this.mDirtyFlags |= 256L;
                return true;
            }
        } else if (fieldId == 256) {
            synchronized (this) {
                this.mDirtyFlags |= 512L;
                return true;
            }
        } else if (fieldId == 22) {
            synchronized (this) {
                this.mDirtyFlags |= 1024L;
                return true;
            }
        } else if (fieldId == 57) {
            synchronized (this) {
                this.mDirtyFlags |= 2048L;
                return true;
            }
        } else if (fieldId == 182) {
            synchronized (this) {
                this.mDirtyFlags |= 4096L;
                return true;
            }
        } else if (fieldId == 100) {
            synchronized (this) {
                this.mDirtyFlags |= 8192L;
                return true;
            }
        } else if (fieldId == 222) {
            synchronized (this) {
                this.mDirtyFlags |= 16384L;
                return true;
            }
        } else if (fieldId == 238) {
            synchronized (this) {
                this.mDirtyFlags |= 32768L;
                return true;
            }
        } else if (fieldId == 232) {
            synchronized (this) {
                this.mDirtyFlags |= 65536L;
                return true;
            }
        } else if (fieldId == 240) {
            synchronized (this) {
                this.mDirtyFlags |= 131072L;
                return true;
            }
        } else if (fieldId == 46) {
            synchronized (this) {
                this.mDirtyFlags |= 262144L;
                return true;
            }
        } else if (fieldId == 31) {
            synchronized (this) {
                this.mDirtyFlags |= 524288L;
                return true;
            }
        } else if (fieldId == 19) {
            synchronized (this) {
                this.mDirtyFlags |= 1048576L;
                return true;
            }
        } else if (fieldId == 41) {
            synchronized (this) {
                this.mDirtyFlags |= 2097152L;
                return true;
            }
        } else if (fieldId == 92) {
            synchronized (this) {
                this.mDirtyFlags |= 4194304L;
                return true;
            }
        } else if (fieldId == 228) {
            synchronized (this) {
                this.mDirtyFlags |= 8388608L;
                return true;
            }
        } else if (fieldId == 225) {
            synchronized (this) {
                this.mDirtyFlags |= 16777216L;
                return true;
            }
        } else if (fieldId == 153) {
            synchronized (this) {
                this.mDirtyFlags |= 33554432L;
                return true;
            }
        } else if (fieldId == 151) {
            synchronized (this) {
                this.mDirtyFlags |= 67108864L;
                return true;
            }
        } else if (fieldId == 42) {
            synchronized (this) {
                this.mDirtyFlags |= 134217728L;
                return true;
            }
        } else if (fieldId == 2) {
            synchronized (this) {
                this.mDirtyFlags |= 268435456L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Bit 8 belongs to thumbnail 1's mask 0x2008000c.
     */
    private boolean onChangeAttachment1(AttachmentModel Attachment1, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Bit 16 belongs to thumbnail 2's mask 0x20080014.
     */
    private boolean onChangeAttachment2(AttachmentModel Attachment2, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16L;
                return true;
            }
        } else {
            return false;
        }
    }

    /**
     * Bit 32 belongs to thumbnail 3's mask 0x20080024.
     */
    private boolean onChangeAttachment3(AttachmentModel Attachment3, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32L;
                return true;
            }
        } else {
            return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Taking and clearing the bits under the lock means a change that arrives during this pass
        // sets fresh bits and gets its own pass afterward.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        // These defaults are what views receive when the answer item is null: null strings, false
        // flags, and 0 for every int. For visibility 0 equals View.VISIBLE, so the accept button
        // is shown when no item is set.
        AttachmentModel attachment4 = null;
        AttachmentModel attachment0 = null;
        AnswerItemModel answerItem = this.mAnswerItem;
        AnswerItemHandler handler = this.mHandler;
        FaqQuestionDetailAdapter adapter = this.mAdapter;
        AttachmentModel attachment1 = null;
        AttachmentModel attachment2 = null;
        AttachmentModel attachment3 = null;
        List<AttachmentModel> attachments = null;
        String schoolName = null;
        String userAvatar = null;
        String createDate = null;
        String commentCount = null;
        String content = null;
        String answerUserName = null;
        String favorite = null;
        String teacherTitle = null;
        String support = null;
        String oppose = null;
        String teacherYears = null;
        String grade = null;
        boolean answerAccepted = false;
        boolean answerEditable = false;
        boolean supported = false;
        boolean opposed = false;
        boolean student = false;
        boolean teacher = false;
        boolean collection = false;
        int acceptedVisibility = 0;
        int editableVisibility = 0;
        int studentVisibility = 0;
        int teacherVisibility = 0;
        int acceptBtnVisibility = 0;
        int attachment0Visibility = 0;
        int attachment1Visibility = 0;
        int attachment2Visibility = 0;
        int attachment3Visibility = 0;
        int attachment4Visibility = 0;
        int favoriteColor = 0;
        int supportColor = 0;
        int opposeColor = 0;
        Drawable answerBackground = null;
        Drawable favoriteDrawable = null;
        Drawable supportDrawable = null;
        Drawable opposeDrawable = null;
        // The outer mask 0x3fffff3f covers every bit except the handler (64) and adapter (128), so
        // a pass triggered only by those skips all value reads.
        if ((dirtyFlags & 0x3fffff3fL) != 0L) {
            if ((dirtyFlags & 0x20001004L) != 0L) {
                if (answerItem != null) {
                    schoolName = answerItem.getSchoolName();
                }
            }

            if ((dirtyFlags & 0x20000204L) != 0L) {
                if (answerItem != null) {
                    userAvatar = answerItem.getUserAvatar();
                }
            }

            if ((dirtyFlags & 0x20000804L) != 0L) {
                if (answerItem != null) {
                    createDate = answerItem.getCreateDate();
                }
            }

            if ((dirtyFlags & 0x28000004L) != 0L) {
                if (answerItem != null) {
                    commentCount = answerItem.getCommentCount();
                }
            }

            if ((dirtyFlags & 0x20040004L) != 0L) {
                if (answerItem != null) {
                    content = answerItem.getContent();
                }
            }

            // The accepted flag chooses both the row background drawable and whether the accepted
            // badge is shown.
            if ((dirtyFlags & 0x20000104L) != 0L) {
                if (answerItem != null) {
                    answerAccepted = answerItem.isAnswerAccepted();
                }

                if ((dirtyFlags & 0x20000104L) != 0L) {
                    if (answerAccepted) {
                        dirtyFlags |= 0x2000000000000L;
                        dirtyFlags |= 0x8000000000000L;
                    } else {
                        dirtyFlags |= 0x1000000000000L;
                        dirtyFlags |= 0x4000000000000L;
                    }
                }

                // 0 and 8 are View.VISIBLE and View.GONE; a gone badge takes no layout space.
                if (answerAccepted) {
                    acceptedVisibility = 0;
                } else {
                    acceptedVisibility = 8;
                }

                if (answerAccepted) {
                    answerBackground = this.getDrawableFromResource(this.answerLayout, R.drawable.slp_faq_answer_accept_item_bg);
                } else {
                    answerBackground = this.getDrawableFromResource(this.answerLayout, R.drawable.slp_faq_answer_default_item_bg);
                }
            }

            if ((dirtyFlags & 0x20000404L) != 0L) {
                if (answerItem != null) {
                    answerUserName = answerItem.getAnswerUserName();
                }
            }

            if ((dirtyFlags & 0x20400004L) != 0L) {
                if (answerItem != null) {
                    favorite = answerItem.getFavorite();
                }
            }

            if ((dirtyFlags & 0x20008004L) != 0L) {
                if (answerItem != null) {
                    teacherTitle = answerItem.getTeacherTitle();
                }
            }

            // The edit view is shown only when the item reports the answer as editable, and is
            // otherwise removed from layout with GONE.
            if ((dirtyFlags & 0x20100004L) != 0L) {
                if (answerItem != null) {
                    answerEditable = answerItem.getAnswerEditable();
                }

                if ((dirtyFlags & 0x20100004L) != 0L) {
                    if (answerEditable) {
                        dirtyFlags |= 0x8000000000L;
                    } else {
                        dirtyFlags |= 0x4000000000L;
                    }
                }

                if (answerEditable) {
                    editableVisibility = 0;
                } else {
                    editableVisibility = 8;
                }
            }

            if ((dirtyFlags & 0x21000004L) != 0L) {
                if (answerItem != null) {
                    support = answerItem.getSupport();
                }
            }

            // The supported flag picks both the left icon and the text colour of the support view,
            // from a selected and an unselected resource pair.
            if ((dirtyFlags & 0x20800004L) != 0L) {
                if (answerItem != null) {
                    supported = answerItem.isSupported();
                }

                if ((dirtyFlags & 0x20800004L) != 0L) {
                    if (supported) {
                        dirtyFlags |= 0x20000000000000L;
                        dirtyFlags |= 0x2000000000000000L;
                    } else {
                        dirtyFlags |= 0x10000000000000L;
                        dirtyFlags |= 0x1000000000000000L;
                    }
                }

                if (supported) {
                    supportDrawable = this.getDrawableFromResource(this.supportView, R.drawable.slp_student_faq_support);
                } else {
                    supportDrawable = this.getDrawableFromResource(this.supportView, R.drawable.slp_student_faq_un_support);
                }

                if (supported) {
                    supportColor = this.getColorFromResource(this.supportView, R.color.slp_faq_text_is_supported);
                } else {
                    supportColor = this.getColorFromResource(this.supportView, R.color.slp_faq_text_gray);
                }
            }

            // The opposed state reuses the same highlight colour resource as the support view and
            // differs only in its icons.
            if ((dirtyFlags & 0x22000004L) != 0L) {
                if (answerItem != null) {
                    opposed = answerItem.isOpposed();
                }

                if ((dirtyFlags & 0x22000004L) != 0L) {
                    if (opposed) {
                        dirtyFlags |= 0x20000000000L;
                        dirtyFlags |= 0x200000000000000L;
                    } else {
                        dirtyFlags |= 0x10000000000L;
                        dirtyFlags |= 0x100000000000000L;
                    }
                }

                if (opposed) {
                    opposeDrawable = this.getDrawableFromResource(this.opposeView, R.drawable.slp_student_faq_oppose);
                } else {
                    opposeDrawable = this.getDrawableFromResource(this.opposeView, R.drawable.slp_student_faq_un_oppose);
                }

                if (opposed) {
                    opposeColor = this.getColorFromResource(this.opposeView, R.color.slp_faq_text_is_supported);
                } else {
                    opposeColor = this.getColorFromResource(this.opposeView, R.color.slp_faq_text_gray);
                }
            }

            // The student flag controls only the grade view's visibility; the grade text is read
            // separately under bit 0x2000.
            if ((dirtyFlags & 0x20004004L) != 0L) {
                if (answerItem != null) {
                    student = answerItem.isStudent();
                }

                if ((dirtyFlags & 0x20004004L) != 0L) {
                    if (student) {
                        dirtyFlags |= 0x200000000000L;
                    } else {
                        dirtyFlags |= 0x100000000000L;
                    }
                }

                if (student) {
                    studentVisibility = 0;
                } else {
                    studentVisibility = 8;
                }
            }

            if ((dirtyFlags & 0x24000004L) != 0L) {
                if (answerItem != null) {
                    oppose = answerItem.getOppose();
                }
            }

            if ((dirtyFlags & 0x20020004L) != 0L) {
                if (answerItem != null) {
                    teacherYears = answerItem.getTeacherYears();
                }
            }

            // One teacher flag sets the visibility of both the title and the years views in the
            // apply phase.
            if ((dirtyFlags & 0x20010004L) != 0L) {
                if (answerItem != null) {
                    teacher = answerItem.isTeacher();
                }

                if ((dirtyFlags & 0x20010004L) != 0L) {
                    if (teacher) {
                        dirtyFlags |= 0x800000000L;
                    } else {
                        dirtyFlags |= 0x400000000L;
                    }
                }

                if (teacher) {
                    teacherVisibility = 0;
                } else {
                    teacherVisibility = 8;
                }
            }

            // The collection flag picks the favorite view's icon and colour; the favorite text
            // comes separately from getFavorite.
            if ((dirtyFlags & 0x20200004L) != 0L) {
                if (answerItem != null) {
                    collection = answerItem.isCollection();
                }

                if ((dirtyFlags & 0x20200004L) != 0L) {
                    if (collection) {
                        dirtyFlags |= 0x80000000L;
                        dirtyFlags |= 0x80000000000L;
                    } else {
                        dirtyFlags |= 0x40000000L;
                        dirtyFlags |= 0x40000000000L;
                    }
                }

                if (collection) {
                    favoriteColor = this.getColorFromResource(this.favoriteView, R.color.slp_faq_text_is_supported);
                } else {
                    favoriteColor = this.getColorFromResource(this.favoriteView, R.color.slp_faq_text_gray);
                }

                if (collection) {
                    favoriteDrawable = this.getDrawableFromResource(this.favoriteView, R.drawable.ic_slp_faq_favorite_selected);
                } else {
                    favoriteDrawable = this.getDrawableFromResource(this.favoriteView, R.drawable.ic_slp_faq_favorite_unselected);
                }
            }

            // The model supplies the accept button visibility as a ready View constant, passed
            // through unchanged.
            if ((dirtyFlags & 0x30000004L) != 0L) {
                if (answerItem != null) {
                    acceptBtnVisibility = answerItem.getAcceptBtnVisibility();
                }
            }

            if ((dirtyFlags & 0x20002004L) != 0L) {
                if (answerItem != null) {
                    grade = answerItem.getGrade();
                }
            }

            // This mask includes all five attachment slot bits plus the list bit 0x80000. A change
            // to any single attachment therefore re-reads the list, even though only the matching
            // sub-block below runs.
            if ((dirtyFlags & 0x2008003fL) != 0L) {
                if (answerItem != null) {
                    attachments = answerItem.getAttachments();
                }

                // getFromList yields null for a null list or an index past its end.
                // updateRegistration then points slot 0 at the new entry, or stops observing when
                // it is null, so later changes to that attachment reach onChangeAttachment4.
                if ((dirtyFlags & 0x20080005L) != 0L) {
                    if (attachments != null) {
                        attachment4 = getFromList(attachments, 4);
                    }

                    this.updateRegistration(0, attachment4);
                    boolean attachment4IsNull = attachment4 == null;
                    if ((dirtyFlags & 0x20080005L) != 0L) {
                        if (attachment4IsNull) {
                            dirtyFlags |= 0x80000000000000L;
                        } else {
                            dirtyFlags |= 0x40000000000000L;
                        }
                    }

                    // A missing attachment uses 4, View.INVISIBLE, which keeps its space. For a
                    // list of two entries, thumbnails 0 and 1 are shown and 2 to 4 stay blank
                    // without shifting the others.
                    if (attachment4IsNull) {
                        attachment4Visibility = 4;
                    } else {
                        attachment4Visibility = 0;
                    }
                }

                if ((dirtyFlags & 0x20080006L) != 0L) {
                    if (attachments != null) {
                        attachment0 = getFromList(attachments, 0);
                    }

                    this.updateRegistration(1, attachment0);
                    boolean attachment0IsNull = attachment0 == null;
                    if ((dirtyFlags & 0x20080006L) != 0L) {
                        if (attachment0IsNull) {
                            dirtyFlags |= 0x2000000000L;
                        } else {
                            dirtyFlags |= 0x1000000000L;
                        }
                    }

                    if (attachment0IsNull) {
                        attachment0Visibility = 4;
                    } else {
                        attachment0Visibility = 0;
                    }
                }

                if ((dirtyFlags & 0x2008000cL) != 0L) {
                    if (attachments != null) {
                        attachment1 = getFromList(attachments, 1);
                    }

                    this.updateRegistration(3, attachment1);
                    boolean attachment1IsNull = attachment1 == null;
                    if ((dirtyFlags & 0x2008000cL) != 0L) {
                        if (attachment1IsNull) {
                            dirtyFlags |= 0x200000000L;
                        } else {
                            dirtyFlags |= 0x100000000L;
                        }
                    }

                    if (attachment1IsNull) {
                        attachment1Visibility = 4;
                    } else {
                        attachment1Visibility = 0;
                    }
                }

                if ((dirtyFlags & 0x20080014L) != 0L) {
                    if (attachments != null) {
                        attachment2 = getFromList(attachments, 2);
                    }

                    this.updateRegistration(4, attachment2);
                    boolean attachment2IsNull = attachment2 == null;
                    if ((dirtyFlags & 0x20080014L) != 0L) {
                        if (attachment2IsNull) {
                            dirtyFlags |= 0x800000000000L;
                        } else {
                            dirtyFlags |= 0x400000000000L;
                        }
                    }

                    if (attachment2IsNull) {
                        attachment2Visibility = 4;
                    } else {
                        attachment2Visibility = 0;
                    }
                }

                if ((dirtyFlags & 0x20080024L) != 0L) {
                    if (attachments != null) {
                        attachment3 = getFromList(attachments, 3);
                    }

                    this.updateRegistration(5, attachment3);
                    boolean attachment3IsNull = attachment3 == null;
                    if ((dirtyFlags & 0x20080024L) != 0L) {
                        if (attachment3IsNull) {
                            dirtyFlags |= 0x800000000000000L;
                        } else {
                            dirtyFlags |= 0x400000000000000L;
                        }
                    }

                    if (attachment3IsNull) {
                        attachment3Visibility = 4;
                    } else {
                        attachment3Visibility = 0;
                    }
                }
            }
        }

        // From here values are pushed into views; each check repeats the mask used to compute the
        // value, so a view is never set from a default that was not computed this pass.
        if ((dirtyFlags & 0x20001004L) != 0L) {
            TextViewBindingAdapter.setText(this.faqQuestionSchool, schoolName);
        }

        // The background and the accepted badge share bit 0x100 and are always updated together.
        if ((dirtyFlags & 0x20000104L) != 0L) {
            ViewBindingAdapter.setBackground(this.answerLayout, answerBackground);
            this.acceptedView.setVisibility(acceptedVisibility);
        }

        // Listeners are attached only on a full refresh. They read the current fields at click
        // time, so a new item, handler or adapter needs no re-attachment.
        if ((dirtyFlags & 0x20000000L) != 0L) {
            this.avatarView.setOnClickListener(this.mCallback54);
            this.attachment1View.setOnClickListener(this.mCallback56);
            this.attachment2View.setOnClickListener(this.mCallback57);
            this.attachment3View.setOnClickListener(this.mCallback58);
            this.attachment4View.setOnClickListener(this.mCallback59);
            this.editableView.setOnClickListener(this.mCallback60);
            this.favoriteView.setOnClickListener(this.mCallback61);
            this.supportView.setOnClickListener(this.mCallback62);
            this.opposeView.setOnClickListener(this.mCallback63);
            this.commentCountView.setOnClickListener(this.mCallback64);
            this.acceptBtnView.setOnClickListener(this.mCallback65);
            this.attachment0View.setOnClickListener(this.mCallback55);
        }

        if ((dirtyFlags & 0x20000204L) != 0L) {
            // The avatar URL is loaded as a circular image, with the default avatar drawable
            // passed as the fallback.
            BindingAdapterUtil.loadCircleImage(this.avatarView, userAvatar, getDrawableFromResource(this.avatarView, R.drawable.slp_ic_circle_default_avatar));
        }

        if ((dirtyFlags & 0x2008000cL) != 0L) {
            this.attachment1View.setVisibility(attachment1Visibility);
            // loadImage receives the AttachmentModel itself rather than a URL, along with
            // placeholder and error drawables.
            BindingAdapterUtil.loadImage(this.attachment1View, attachment1, getDrawableFromResource(this.attachment1View, R.drawable.slp_ic_thumbnail_place_holder), getDrawableFromResource(this.attachment1View, R.drawable.slp_ic_thumbnail_error));
        }

        if ((dirtyFlags & 0x20080014L) != 0L) {
            this.attachment2View.setVisibility(attachment2Visibility);
            BindingAdapterUtil.loadImage(this.attachment2View, attachment2, getDrawableFromResource(this.attachment2View, R.drawable.slp_ic_thumbnail_place_holder), getDrawableFromResource(this.attachment2View, R.drawable.slp_ic_thumbnail_error));
        }

        if ((dirtyFlags & 0x20080024L) != 0L) {
            this.attachment3View.setVisibility(attachment3Visibility);
            BindingAdapterUtil.loadImage(this.attachment3View, attachment3, getDrawableFromResource(this.attachment3View, R.drawable.slp_ic_thumbnail_place_holder), getDrawableFromResource(this.attachment3View, R.drawable.slp_ic_thumbnail_error));
        }

        if ((dirtyFlags & 0x20080005L) != 0L) {
            this.attachment4View.setVisibility(attachment4Visibility);
            BindingAdapterUtil.loadImage(this.attachment4View, attachment4, getDrawableFromResource(this.attachment4View, R.drawable.slp_ic_thumbnail_place_holder), getDrawableFromResource(this.attachment4View, R.drawable.slp_ic_thumbnail_error));
        }

        if ((dirtyFlags & 0x20100004L) != 0L) {
            this.editableView.setVisibility(editableVisibility);
        }

        if ((dirtyFlags & 0x20200004L) != 0L) {
            TextViewBindingAdapter.setDrawableLeft(this.favoriteView, favoriteDrawable);
            BindingAdapterUtil.setTextColor(this.favoriteView, favoriteColor);
        }

        if ((dirtyFlags & 0x20400004L) != 0L) {
            TextViewBindingAdapter.setText(this.favoriteView, favorite);
        }

        if ((dirtyFlags & 0x20800004L) != 0L) {
            TextViewBindingAdapter.setDrawableLeft(this.supportView, supportDrawable);
            BindingAdapterUtil.setTextColor(this.supportView, supportColor);
        }

        if ((dirtyFlags & 0x21000004L) != 0L) {
            TextViewBindingAdapter.setText(this.supportView, support);
        }

        if ((dirtyFlags & 0x22000004L) != 0L) {
            TextViewBindingAdapter.setDrawableLeft(this.opposeView, opposeDrawable);
            BindingAdapterUtil.setTextColor(this.opposeView, opposeColor);
        }

        if ((dirtyFlags & 0x24000004L) != 0L) {
            TextViewBindingAdapter.setText(this.opposeView, oppose);
        }

        if ((dirtyFlags & 0x28000004L) != 0L) {
            TextViewBindingAdapter.setText(this.commentCountView, commentCount);
        }

        // Applies the visibility value taken from the model; with a null item this is the default
        // 0.
        if ((dirtyFlags & 0x30000004L) != 0L) {
            this.acceptBtnView.setVisibility(acceptBtnVisibility);
        }

        if ((dirtyFlags & 0x20000404L) != 0L) {
            TextViewBindingAdapter.setText(this.answerUserNameView, answerUserName);
        }

        if ((dirtyFlags & 0x20000804L) != 0L) {
            TextViewBindingAdapter.setText(this.createDateView, createDate);
        }

        if ((dirtyFlags & 0x20002004L) != 0L) {
            TextViewBindingAdapter.setText(this.gradeView, grade);
        }

        // The grade view's visibility follows the student flag computed under mask 0x20004004.
        if ((dirtyFlags & 0x20004004L) != 0L) {
            this.gradeView.setVisibility(studentVisibility);
        }

        if ((dirtyFlags & 0x20008004L) != 0L) {
            TextViewBindingAdapter.setText(this.teacherTitleView, teacherTitle);
        }

        // Both teacher-only views share one visibility value, so they are always shown or hidden
        // together.
        if ((dirtyFlags & 0x20010004L) != 0L) {
            this.teacherTitleView.setVisibility(teacherVisibility);
            this.teacherYearsView.setVisibility(teacherVisibility);
        }

        if ((dirtyFlags & 0x20020004L) != 0L) {
            TextViewBindingAdapter.setText(this.teacherYearsView, teacherYears);
        }

        if ((dirtyFlags & 0x20040004L) != 0L) {
            TextViewBindingAdapter.setText(this.contentView, content);
        }

        // Thumbnail 0 is applied last. The order of these blocks does not matter, since each one
        // writes to different views.
        if ((dirtyFlags & 0x20080006L) != 0L) {
            this.attachment0View.setVisibility(attachment0Visibility);
            BindingAdapterUtil.loadImage(this.attachment0View, attachment0, getDrawableFromResource(this.attachment0View, R.drawable.slp_ic_thumbnail_place_holder), getDrawableFromResource(this.attachment0View, R.drawable.slp_ic_thumbnail_error));
        }

    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        switch (sourceId) {
            // Avatar tap: the call is made only when both handler and item are set, and it passes
            // the answer author's user id and role.
            case 1: {
                AnswerItemModel answerItem = this.mAnswerItem;
                AnswerItemHandler handler = this.mHandler;
                if (handler != null) {
                    if (answerItem != null) {
                        handler.onClickUserAvatar(callbackArg_0, answerItem.getAnswerUserId(), answerItem.getRole());
                    }
                }
                break;
            }
            // Thumbnail taps (ids 2 to 6) each pass the whole attachment list plus a fixed index 0
            // to 4 that matches the tapped view.
            case 2: {
                AnswerItemModel answerItem = this.mAnswerItem;
                AnswerItemHandler handler = this.mHandler;
                if (handler != null) {
                    if (answerItem != null) {
                        handler.onClickThumbnail(callbackArg_0, answerItem.getAttachments(), 0);
                    }
                }
                break;
            }
            case 3: {
                AnswerItemModel answerItem = this.mAnswerItem;
                AnswerItemHandler handler = this.mHandler;
                if (handler != null) {
                    if (answerItem != null) {
                        handler.onClickThumbnail(callbackArg_0, answerItem.getAttachments(), 1);
                    }
                }
                break;
            }
            case 4: {
                AnswerItemModel answerItem = this.mAnswerItem;
                AnswerItemHandler handler = this.mHandler;
                if (handler != null) {
                    if (answerItem != null) {
                        handler.onClickThumbnail(callbackArg_0, answerItem.getAttachments(), 2);
                    }
                }
                break;
            }
            case 5: {
                AnswerItemModel answerItem = this.mAnswerItem;
                AnswerItemHandler handler = this.mHandler;
                if (handler != null) {
                    if (answerItem != null) {
                        handler.onClickThumbnail(callbackArg_0, answerItem.getAttachments(), 3);
                    }
                }
                break;
            }
            case 6: {
                AnswerItemModel answerItem = this.mAnswerItem;
                AnswerItemHandler handler = this.mHandler;
                if (handler != null) {
                    if (answerItem != null) {
                        handler.onClickThumbnail(callbackArg_0, answerItem.getAttachments(), 4);
                    }
                }
                break;
            }
            // Edit tap goes to the adapter, not the handler. Only the adapter is checked for null
            // here, and the item is passed as currently held.
            case 7: {
                AnswerItemModel answerItem = this.mAnswerItem;
                FaqQuestionDetailAdapter adapter = this.mAdapter;
                if (adapter != null) {
                    adapter.onClickEditAnswer(callbackArg_0, answerItem);
                }
                break;
            }
            // Favorite, support, oppose (ids 9 and 10) and comment (id 11) taps all follow this
            // pattern: only the handler is null-checked, and the item is forwarded as held.
            case 8: {
                AnswerItemModel answerItem = this.mAnswerItem;
                AnswerItemHandler handler = this.mHandler;
                if (handler != null) {
                    handler.onClickFavorite(callbackArg_0, answerItem);
                }
                break;
            }
            case 9: {
                AnswerItemModel answerItem = this.mAnswerItem;
                AnswerItemHandler handler = this.mHandler;
                if (handler != null) {
                    handler.onClickSupport(callbackArg_0, answerItem);
                }
                break;
            }
            case 10: {
                AnswerItemModel answerItem = this.mAnswerItem;
                AnswerItemHandler handler = this.mHandler;
                if (handler != null) {
                    handler.onClickOppose(callbackArg_0, answerItem);
                }
                break;
            }
            case 11: {
                AnswerItemModel answerItem = this.mAnswerItem;
                AnswerItemHandler handler = this.mHandler;
                if (handler != null) {
                    handler.onClickAddComment(callbackArg_0, answerItem);
                }
                break;
            }
            // Accept tap also goes to the adapter; like the edit tap, it does not check the item
            // for null.
            case 12: {
                AnswerItemModel answerItem = this.mAnswerItem;
                FaqQuestionDetailAdapter adapter = this.mAdapter;
                if (adapter != null) {
                    adapter.onClickAccept(callbackArg_0, answerItem);
                }
                break;
            }
            default:
                break;
        }
    }

    @NonNull
    public static FaqQuestionDetailAnswerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FaqQuestionDetailAnswerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and builds the binding object registered for it,
        // which is then cast to this type.
        return (FaqQuestionDetailAnswerItemBinding) DataBindingUtil.inflate(inflater, R.layout.faq_question_detail_answer_item, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FaqQuestionDetailAnswerItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FaqQuestionDetailAnswerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and without attaching, then runs the same tag check and
        // construction as bind.
        return bind(inflater.inflate(R.layout.faq_question_detail_answer_item, (ViewGroup) null, false), bindingComponent);
    }

    @NonNull
    public static FaqQuestionDetailAnswerItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FaqQuestionDetailAnswerItemBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag string. Any other view, including one with no tag,
        // causes a RuntimeException that reports the tag actually found.
        if (!"layout/faq_question_detail_answer_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn\'t correct on view:" + view.getTag());
        } else {
            return new FaqQuestionDetailAnswerItemBinding(bindingComponent, view);
        }
    }
}
