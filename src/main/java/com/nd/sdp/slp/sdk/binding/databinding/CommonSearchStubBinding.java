/*
 * Binds the search-bar layout to a CommonSearchModel and an IHandlerSearchStub handler. A bitmask
 * in mDirtyFlags records what changed, and executeBindings later copies the model's text, hint and
 * clear-button visibility into the views. Typing flows back into the model through an inverse text
 * listener. Taps on three views go through numbered click wrappers into _internalCallbackOnClick,
 * which forwards them to model methods together with the current handler.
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
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.binding.intf.IHandlerSearchStub;
import com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil;
import com.nd.sdp.slp.sdk.binding.vm.CommonSearchModel;

/**
 * Implementing the generated Listener lets every click wrapper call back into
 * _internalCallbackOnClick with the source id it was built with.
 */
public class CommonSearchStubBinding extends ViewDataBinding implements android.databinding.generated.callback.OnClickListener.Listener {

    /**
     * Null because the layout includes no other binding layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by resource id rather than by binding tag; the value is their slot in the
     * bindings array.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    // views
    @NonNull
    public final ImageView faqClearSearchBtn;
    @NonNull
    public final View faqSearchTemp;
    @NonNull
    public final EditText faqSearchText;
    @NonNull
    public final LinearLayout llSearchBar;
    @NonNull
    public final LinearLayout llSearchContainer;
    @NonNull
    public final TextView tvSearch;
    // variables
    @Nullable
    private IHandlerSearchStub mHandler;
    @Nullable
    private CommonSearchModel mSearch;

    /**
     * Copies the EditText text into the model whenever it changes. If mSearch is still null, the
     * text is dropped rather than stored.
     */
    private InverseBindingListener faqSearchTextandroidTextAttrChanged = new InverseBindingListener() {
        {
        }

        @Override
        public void onChange() {
            // Inverse of vm.searchText
            //         is vm.setSearchText((String) callbackArg_0)
            String vmSearchTextJavaLangStringFaqSearchTextAndroidText = TextViewBindingAdapter.getTextString(faqSearchText);
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.nd.sdp.slp.sdk.binding.vm.CommonSearchModel vm = mSearch;


            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vm.setSearchText(((String) (vmSearchTextJavaLangStringFaqSearchTextAndroidText)));
            }
        }
    };

    /**
     * Starts with all bits set until the constructor's invalidateAll replaces it with 0x20. Bits:
     * 0x1 model replaced or all fields changed, 0x2 handler, 0x4 field 115, 0x8 field 188, 0x10
     * field 40, 0x20 full rebind.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 5 matches bindings[5], so llSearchBar is looked up by id and never carries a
        // binding tag.
        sViewsWithIds.put(R.id.ll_search_bar, 5);
    }

    @Nullable
    private final android.view.View.OnClickListener mCallback52;
    @Nullable
    private final android.view.View.OnClickListener mCallback53;
    @Nullable
    private final android.view.View.OnClickListener mCallback51;

    public CommonSearchStubBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The 1 reserves one observable slot, local field id 0, which setSearch uses for the
        // model.
        super(bindingComponent, root, 1);
        // The 6 sizes the bindings array for slots 0 to 5.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.faqClearSearchBtn = (ImageView) bindings[3];
        // Clearing the binding tags that mapBindings matched on leaves the views' tags free for
        // other use. llSearchBar is skipped because it was found by id.
        this.faqClearSearchBtn.setTag(null);
        this.faqSearchTemp = (View) bindings[2];
        this.faqSearchTemp.setTag(null);
        this.faqSearchText = (EditText) bindings[1];
        this.faqSearchText.setTag(null);
        this.llSearchBar = (LinearLayout) bindings[5];
        this.llSearchContainer = (LinearLayout) bindings[0];
        this.llSearchContainer.setTag(null);
        this.tvSearch = (TextView) bindings[4];
        this.tvSearch.setTag(null);
        setRootTag(root);
        // listeners
        mCallback52 = new android.databinding.generated.callback.OnClickListener(this, 2);
        mCallback53 = new android.databinding.generated.callback.OnClickListener(this, 3);
        mCallback51 = new android.databinding.generated.callback.OnClickListener(this, 1);
        // Schedules the first full binding, so listeners and model values reach the views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing is enough, because 0x20 is part of every view mask in
            // executeBindings, so all views are rewritten.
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
        boolean variableSet = true;
        // 109 and 186 are the ids of handler and search. Any other id returns false, meaning this
        // layout has no such variable.
        if (109 == variableId) {
            setHandler((IHandlerSearchStub) variable);
        }
        else if (186 == variableId) {
            setSearch((CommonSearchModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable IHandlerSearchStub Handler) {
        // The handler is not observed, and bit 0x2 appears in no mask in executeBindings. The
        // handler is only read when a click happens.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }
    @Nullable
    public IHandlerSearchStub getHandler() {
        return mHandler;
    }

    public void setSearch(@Nullable CommonSearchModel Search) {
        // Starts observing the new model in slot 0 in place of the previous one. Its property
        // changes then arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, Search);
        this.mSearch = Search;
        synchronized(this) {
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
        // Only slot 0 exists, so any other slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeSearch((CommonSearchModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSearch(CommonSearchModel Search, int fieldId) {
        // Field id 0 means every property changed, so bit 0x1 forces all three reads. Returning
        // true asks for a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 115) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 188) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 40) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // Changes to any other model property are ignored and cause no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. A change made while binding runs
        // therefore marks new bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String searchSearchText = null;
        IHandlerSearchStub handler = mHandler;
        int searchClearBtnVisibility = 0;
        int searchHintString = 0;
        CommonSearchModel search = mSearch;

        // 0x3d leaves out the handler bit 0x2. For example, a call to setHandler alone gives 0x2,
        // and this method then touches no view.
        if ((dirtyFlags & 0x3dL) != 0) {


                // Example: a change to field 188 sets 0x8. 0x8 & 0x29 is nonzero, so the text is
                // reread. 0x8 & 0x31 and 0x8 & 0x25 are zero, so visibility and hint keep their
                // old values.
                if (((dirtyFlags & 0x29L) != 0)) {

                        // With no model, the defaults stay: null text, 0 for visibility (the value
                        // of View.VISIBLE) and 0 for the hint.
                        if (search != null) {
                            // read search.searchText
                            searchSearchText = search.getSearchText();
                        }
                }

                if (((dirtyFlags & 0x31L) != 0)) {

                        if (search != null) {
                            // read search.clearBtnVisibility
                            searchClearBtnVisibility = search.getClearBtnVisibility();
                        }
                }

                if (((dirtyFlags & 0x25L) != 0)) {

                        if (search != null) {
                            // read search.hintString
                            searchHintString = search.getHintString();
                        }
                }
        }
        // Listeners never change, so they are attached only on a full rebind.
        if ((dirtyFlags & 0x20L) != 0) {

            this.faqClearSearchBtn.setOnClickListener(mCallback52);
            this.faqSearchTemp.setOnClickListener(mCallback51);
                    // Hooks the inverse listener to text changes, the view-to-model half of the
                    // two-way text binding.
                    TextViewBindingAdapter.setTextWatcher(this.faqSearchText, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, faqSearchTextandroidTextAttrChanged);
            this.tvSearch.setOnClickListener(mCallback53);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            this.faqClearSearchBtn.setVisibility(searchClearBtnVisibility);
        }
        if ((dirtyFlags & 0x25L) != 0) {

            this.faqSearchText.setHint(searchHintString);
        }
        if ((dirtyFlags & 0x29L) != 0) {

            // The model-to-view half of the two-way text binding that pairs with
            // faqSearchTextandroidTextAttrChanged.
            TextViewBindingAdapter.setText(this.faqSearchText, searchSearchText);
        }
        // 0x21 runs only when the model object is replaced or on a full rebind, not when one of
        // its fields changes.
        if ((dirtyFlags & 0x21L) != 0) {

            BindingAdapterUtil.bindHistroyRecord(this.faqSearchText, search);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // Each case reads mHandler and mSearch at tap time, so it uses the latest values. The
        // handler passed on may be null.
        switch(sourceId) {
            case 1: {
                // search != null
                boolean searchJavaLangObjectNull = false;
                // handler
                IHandlerSearchStub handler = mHandler;
                // search
                com.nd.sdp.slp.sdk.binding.vm.CommonSearchModel search = mSearch;



                searchJavaLangObjectNull = (search) != (null);
                // The tap on faqSearchTemp does nothing unless the model reports that it supports
                // instant search.
                if (searchJavaLangObjectNull && search.isSupportInstantSearch()) {

                    search.instantSearch(((IHandlerSearchStub) (handler)));
                }
                break;
            }
            case 2: {
                // search != null
                boolean searchJavaLangObjectNull = false;
                // handler
                IHandlerSearchStub handler = mHandler;
                // search
                com.nd.sdp.slp.sdk.binding.vm.CommonSearchModel search = mSearch;



                searchJavaLangObjectNull = (search) != (null);
                if (searchJavaLangObjectNull) {




                    // The tapped view is passed along, unlike the other two cases.
                    search.agentClickSearchClear(callbackArg_0, ((IHandlerSearchStub) (handler)));
                }
                break;
            }
            case 3: {
                // search != null
                boolean searchJavaLangObjectNull = false;
                // handler
                IHandlerSearchStub handler = mHandler;
                // search
                com.nd.sdp.slp.sdk.binding.vm.CommonSearchModel search = mSearch;



                searchJavaLangObjectNull = (search) != (null);
                if (searchJavaLangObjectNull) {




                    search.agentSearch(((IHandlerSearchStub) (handler)));
                }
                break;
            }
        }
    }
    @NonNull
    public static CommonSearchStubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the application-wide default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommonSearchStubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (CommonSearchStubBinding)DataBindingUtil.<CommonSearchStubBinding>inflate(inflater, R.layout.common_search_stub, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CommonSearchStubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommonSearchStubBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and goes through bind, so the root tag check applies.
        return bind(inflater.inflate(R.layout.common_search_stub, null, false), bindingComponent);
    }
    @NonNull
    public static CommonSearchStubBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommonSearchStubBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the tag data binding gives this layout's root. A view from any other
        // layout fails here with a RuntimeException instead of a later cast error.
        if (!"layout/common_search_stub_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CommonSearchStubBinding(bindingComponent, view);
    }
}
