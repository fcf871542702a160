/*
 * Binds a list-item layout whose root LinearLayout is clickable, and passes each click to an
 * OnItemClickListener along with the current KnowledgeLevel and position. Callers get an instance
 * from the static inflate or bind factories, then supply the three variables through the setters
 * or setVariable. The setters only store the value, set a dirty bit and schedule a rebind.
 * executeBindings does view work only for the initial-bind bit, where it attaches the click
 * callback once. The click handler reads the fields at click time, so it always sees the latest
 * values.
 */
package com.nd.slp.res.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nd.slp.res.adapter.OnItemClickListener;
import com.nd.slp.res.vm.KnowledgeLevel;

/**
 * Implements the click Listener so that the wrapper built in the constructor can call back into
 * _internalCallbackOnClick.
 */
public class SlpResCenterItemKnowledge2Binding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // variables
    @Nullable
    private OnItemClickListener mItemListener;
    @Nullable
    private KnowledgeLevel mKnowledge;
    @Nullable
    private Integer mPosition;

    // OnClickListener Callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback242;
    // End OnClickListener Callbacks
    // dirty flag
    private  long mDirtyFlags = -1L;


    public SlpResCenterItemKnowledge2Binding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
         // Maps a single view slot; with no includes and no extra ids, slot 0 is the root
         // LinearLayout.
         Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tag that bind() checked, then setRootTag associates this binding with
        // the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);

        // OnClickListener Callbacks
        this.mCallback242 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // post bindings
        invalidateAll();
 }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, leaving only the initial-bind bit; executeBindings
                // tests 0x8 alone, so the variable bits would add no work.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id this layout does not declare, so the caller can tell the value
        // was ignored. A known id with a value of the wrong type throws ClassCastException from
        // the cast.
        boolean variableSet = true;
        if (120 == variableId) {
            setItemListener((OnItemClickListener) variable);
        }
        else if (122 == variableId) {
            setKnowledge((KnowledgeLevel) variable);
        }
        else if (158 == variableId) {
            setPosition((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemListener(@Nullable OnItemClickListener ItemListener) {
        this.mItemListener = ItemListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers with the same id that setVariable accepts, then schedules a rebind.
        // That rebind does no view work for bit 0x1, because the click handler reads mItemListener
        // only when a click happens.
        notifyPropertyChanged(120);
        super.requestRebind();
    }
    @Nullable
    public OnItemClickListener getItemListener() {
        return mItemListener;
    }
    public void setKnowledge(@Nullable KnowledgeLevel Knowledge) {
        this.mKnowledge = Knowledge;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(122);
        super.requestRebind();
    }
    @Nullable
    public KnowledgeLevel getKnowledge() {
        return mKnowledge;
    }
    public void setPosition(@Nullable Integer Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(158);
        super.requestRebind();
    }
    @Nullable
    public Integer getPosition() {
        return mPosition;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always returns false because no observable fields are registered; the super constructor
        // is given a count of 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter running at the same time sets its
            // bit for the next pass instead of losing it. Example: after construction the flags
            // are 0x8, so the listener is attached. A later setKnowledge leaves 0x2, and 0x2 & 0x8
            // is 0, so no view is touched.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // itemListener
        OnItemClickListener itemListener = mItemListener;
        // knowledge
        KnowledgeLevel knowledge = mKnowledge;
        // position
        Integer position = mPosition;

        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback242);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // itemListener
        OnItemClickListener itemListener = mItemListener;
        // position
        Integer position = mPosition;
        // knowledge
        KnowledgeLevel knowledge = mKnowledge;
        boolean itemListenerJavaLangObjectNull = false;
        // itemListener != null
        itemListenerJavaLangObjectNull = (itemListener) != (null);
        // A click before any listener is set does nothing. Knowledge and position are passed even
        // when they are null, so the listener must accept null values.
        if (itemListenerJavaLangObjectNull) {
        // callback: (callbackArg_0, knowledge, position)
        itemListener.onItemClick(callbackArg_0, knowledge, position);
        }
    }

    @NonNull
    public static SlpResCenterItemKnowledge2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpResCenterItemKnowledge2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // Inflates through DataBindingUtil against the given parent, which lets the root's layout
        // parameters be resolved.
        return DataBindingUtil.<SlpResCenterItemKnowledge2Binding>inflate(inflater, com.nd.app.factory.slp.teacher.R.layout.slp_res_center_item_knowledge_2, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static SlpResCenterItemKnowledge2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpResCenterItemKnowledge2Binding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout parameters are not resolved against a
        // container. The tag check then happens in bind.
        return bind(inflater.inflate(com.nd.app.factory.slp.teacher.R.layout.slp_res_center_item_knowledge_2, null, false), bindingComponent);
    }
    @NonNull
    public static SlpResCenterItemKnowledge2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static SlpResCenterItemKnowledge2Binding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for any view whose tag is not this layout's marker. This includes a view from
        // another layout, a view with a null tag, or a root that has already been bound, since the
        // constructor clears the tag.
        if (!"layout/slp_res_center_item_knowledge_2_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SlpResCenterItemKnowledge2Binding(bindingComponent, view);
    }
/* flag mapping
    flag 0 (0x1L): itemListener
    flag 1 (0x2L): knowledge
    flag 2 (0x4L): position
    flag 3 (0x8L): null
flag mapping end*/
}
