/*
 * Keeps a search bar's EditText, clear ImageView and cancel TextView in step with a
 * CommonSearchModel, and routes their events to a SearchPreviewActivity handler. Setters and model
 * change callbacks only set bits in mDirtyFlags and request a rebind. executeBindings later
 * snapshots those bits and writes just the affected view properties. Text typed into the field
 * flows back into the model through the inverse listener, while clicks go through numbered
 * OnClickListener callbacks to _internalCallbackOnClick. Instances come from the static inflate
 * and bind factories, which check the layout tag.
 */
package com.nd.sdp.slp.sdk.binding.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.InverseBindingListener;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.binding.view.SearchPreviewActivity;
import com.nd.sdp.slp.sdk.binding.vm.CommonSearchModel;

public class CommonSearchPreviewStubBinding extends ViewDataBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    public final EditText etSearch;
    @NonNull
    private final LinearLayout mContainer;
    @NonNull
    private final ImageView mClearButton;
    @NonNull
    private final TextView mCancelText;
    /**
     * The source ids 2 and 1 given in the constructor let _internalCallbackOnClick tell cancel
     * from clear.
     */
    @Nullable
    private final View.OnClickListener mCancelClickListener;
    @Nullable
    private final View.OnClickListener mClearClickListener;
    /**
     * Two-way binding: fired by the text watcher installed in executeBindings, it copies the
     * field's current text into the model; with no model the typed text is dropped.
     */
    private InverseBindingListener etSearchInverseBindingListener = new InverseBindingListener() {
        {
        }

        @Override
        public void onChange() {
            // Inverse of model.getSearchText()
            //         is model.setSearchText((java.lang.String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(etSearch);
            // localize variables for thread safety
            // model != null
            boolean modelJavaLangObjectNull = false;
            // model
            CommonSearchModel model = mSearch;


            modelJavaLangObjectNull = (model) != (null);
            if (modelJavaLangObjectNull) {




                model.setSearchText(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    @Nullable
    private SearchPreviewActivity mHandler;
    /**
     * Reused across rebinds; setValue retargets it at the current handler instead of allocating a
     * new wrapper.
     */
    private AfterTextChangedImpl mHandlerAfterTextChanged;
    @Nullable
    private CommonSearchModel mSearch;
    // 0x01: search
    // 0x02: handler
    // 0x04: search.hintString
    // 0x08: search.searchText
    // 0x10: search.clearBtnVisibility
    // 0x20: invalidate all
    private long mDirtyFlags = -1L;

    public CommonSearchPreviewStubBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observed-object slot, used as local field 0 by setSearch.
        super(bindingComponent, root, 1);
        // mapBindings collects the four tagged views by index; clearing their tags afterwards
        // removes the tags used only for this mapping.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.etSearch = (EditText) bindings[1];
        this.etSearch.setTag(null);
        this.mContainer = (LinearLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mClearButton = (ImageView) bindings[2];
        this.mClearButton.setTag(null);
        this.mCancelText = (TextView) bindings[3];
        this.mCancelText.setTag(null);
        setRootTag(root);
        // listeners
        mCancelClickListener = new OnClickListener(this, 2);
        mClearClickListener = new OnClickListener(this, 1);
        // Schedules the first full binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                // Assigns rather than ORs: 0x20 alone is enough, because every mask tested in
                // executeBindings includes it.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids this layout does not declare, telling the caller the variable was
        // ignored.
        boolean variableSet = true;
        // handler
        if (109 == variableId) {
            setHandler((SearchPreviewActivity) variable);
        }
        // search
        else if (186 == variableId) {
            setSearch((CommonSearchModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Sets only the handler bit, so the next pass reinstalls the text watcher (mask 0x22) without
     * rereading model fields.
     */
    public void setHandler(@Nullable SearchPreviewActivity Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }
    @Nullable
    public SearchPreviewActivity getHandler() {
        return mHandler;
    }

    public void setSearch(@Nullable CommonSearchModel Search) {
        // Moves observation from the previous model to this one, so onFieldChange fires for its
        // property changes.
        updateRegistration(0, Search);
        this.mSearch = Search;
        synchronized(this) {
            // Bit 0x1 is in every model-related mask, so a new model rereads the hint, the text
            // and the clear button visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(186);
        super.requestRebind();
    }
    @Nullable
    public CommonSearchModel getSearch() {
        return mSearch;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeSearch((CommonSearchModel) object, fieldId);
        }
        return false;
    }
    /**
     * Each recognised property sets its own bit and returns true, which makes the binding schedule
     * a rebind; unknown ids return false and change nothing.
     */
    private boolean onChangeSearch(CommonSearchModel Search, int fieldId) {
        // all fields
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // hintString
        else if (fieldId == 115) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // searchText
        else if (fieldId == 188) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // clearBtnVisibility
        else if (fieldId == 40) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing under the lock means changes that arrive during this pass set fresh
        // bits for the next one instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // field commands
        java.lang.String modelSearchText = null;
        TextViewBindingAdapter.AfterTextChanged handlerAfterTextChanged = null;

        // localize variables for thread safety
        // handler
        SearchPreviewActivity handler = mHandler;
        // search.clearBtnVisibility
        int modelClearBtnVisibility = 0;
        // search
        CommonSearchModel search = mSearch;
        // search.hintString
        int modelHintString = 0;


        // On a handler change or full invalidation, build or retarget the after-text-changed
        // wrapper; a null handler leaves the callback null.
        if ((dirtyFlags & 0x22L) != 0) {

                if (handler != null) {
                    // read handler::onSearchTextChanged
                    if (this.mHandlerAfterTextChanged == null) {
                        this.mHandlerAfterTextChanged = new AfterTextChangedImpl();
                    }
                    handlerAfterTextChanged = this.mHandlerAfterTextChanged.setValue(handler);
                }
            }
        // 0x3d combines the model bit, every model property bit and 0x20, so the getters run only
        // when some model data may have changed.
        if ((dirtyFlags & 0x3dL) != 0) {



                // Each property is reread only when its own bit, the model bit or 0x20 is set.
                if (((dirtyFlags & 0x29L) != 0)) {
                        if (search != null) {
                            // read search.searchText
                            modelSearchText = search.getSearchText();
                        }
                }
                if (((dirtyFlags & 0x31L) != 0)) {
                        if (search != null) {
                            // read search.clearBtnVisibility
                            modelClearBtnVisibility = search.getClearBtnVisibility();
                        }
                }


                // Example: a hintString change leaves dirtyFlags at 0x4; masking with 0x29 and
                // 0x31 gives zero and only 0x25 matches, so only the hint is read and set.
                if (((dirtyFlags & 0x25L) != 0)) {


                        if (search != null) {
                            // read search.hintString
                            modelHintString = search.getHintString();
                        }
                }

        }
        // batch finished
        if ((dirtyFlags & 0x25L) != 0) {

            // With a null model, the untouched defaults 0, null and 0 are what these setters
            // receive.
            this.etSearch.setHint(modelHintString);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            TextViewBindingAdapter.setText(this.etSearch, modelSearchText);
        }
        if ((dirtyFlags & 0x22L) != 0) {

            // Only the after-changed hook is supplied; the inverse listener is passed as well so
            // that user edits reach the model.
            TextViewBindingAdapter.setTextWatcher(this.etSearch, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, handlerAfterTextChanged, etSearchInverseBindingListener);
        }
        // The click listeners are fixed objects, so they are attached only on a full invalidation.
        if ((dirtyFlags & 0x20L) != 0) {

            this.mClearButton.setOnClickListener(mClearClickListener);
            this.mCancelText.setOnClickListener(mCancelClickListener);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.mClearButton.setVisibility(modelClearBtnVisibility);
        }
    }
    // callback impls
    public static class AfterTextChangedImpl implements TextViewBindingAdapter.AfterTextChanged {
        /**
         * afterTextChanged calls this without a check; executeBindings keeps it non-null by using
         * the wrapper only when setValue returns it.
         */
        private SearchPreviewActivity value;
        public AfterTextChangedImpl() {
        }
        public AfterTextChangedImpl setValue(SearchPreviewActivity value) {
            this.value = value;
            // Returning null for a null handler lets the caller install no after-changed callback
            // at all.
            return value == null ? null : this;
        }

        @Override
        public void afterTextChanged(Editable arg0) {
            this.value.onSearchTextChanged(arg0);
        }
    }
    /**
     * Dispatches on the source id from the constructor, 2 for the cancel text and 1 for the clear
     * button; each branch reads mHandler once and ignores the click when it is null.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                SearchPreviewActivity handler = mHandler;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {


                    handler.cancel();
                }
                return;
            }
            case 1: {
                // localize variables for thread safety
                // handler != null
                boolean handlerJavaLangObjectNull = false;
                // handler
                SearchPreviewActivity handler = mHandler;


                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {



                    handler.onClickSearchClear(callbackArg_0);
                }
                return;
            }
        }
    }
    @NonNull
    public static CommonSearchPreviewStubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Overloads without a component fall back to the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommonSearchPreviewStubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CommonSearchPreviewStubBinding)DataBindingUtil.<CommonSearchPreviewStubBinding>inflate(inflater, R.layout.common_search_preview_stub, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CommonSearchPreviewStubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommonSearchPreviewStubBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then binds, so the returned binding's root is detached.
        return bind(inflater.inflate(R.layout.common_search_preview_stub, null, false), bindingComponent);
    }
    @NonNull
    public static CommonSearchPreviewStubBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommonSearchPreviewStubBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any view whose tag does not mark it as this layout, so a binding is never built
        // over the wrong view hierarchy.
        if (!"layout/common_search_preview_stub_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommonSearchPreviewStubBinding(bindingComponent, view);
    }
}
