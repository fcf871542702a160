/*
 * Connects a title-bar layout to a CommonTitleBar model it observes and to a BaseBindingActivity
 * that receives clicks. The setters and the model's change notifications set bits in mDirtyFlags
 * and request a rebind. executeBindings then takes a copy of those bits, calls only the getters
 * whose bits are set, and pushes the values into the views. Clicks on the left, title and right
 * containers go through numbered callbacks to the handler's methods. Instances come from the
 * inflate or bind factories, and bind first checks the root view's tag.
 */
package com.nd.sdp.slp.sdk.binding.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.generated.callback.OnClickListener;
import android.graphics.Bitmap;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.binding.BaseBindingActivity;
import com.nd.sdp.slp.sdk.binding.vm.CommonTitleBar;

public class CommonTitleBarStubBinding extends ViewDataBinding implements OnClickListener.Listener {

    /**
     * Both are null, so mapBindings gets no included layouts and no extra id-only views, and it
     * collects only the nine tagged views.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final android.widget.LinearLayout layoutRoot;
    @NonNull
    private final android.widget.FrameLayout leftContainer;
    @NonNull
    private final android.widget.ImageView leftIcon;
    @NonNull
    private final android.widget.LinearLayout titleContainer;
    @NonNull
    private final android.widget.ImageView titleDrawable;
    @NonNull
    private final android.widget.FrameLayout rightContainer;
    @NonNull
    private final android.widget.TextView rightText;
    @NonNull
    private final android.widget.ImageView rightIcon;
    @NonNull
    public final com.nd.sdp.slp.sdk.view.MarqueeTextView scrollingText;
    @Nullable
    private final android.view.View.OnClickListener mCallbackTitleText;
    @Nullable
    private final android.view.View.OnClickListener mCallbackTitleRight;
    @Nullable
    private final android.view.View.OnClickListener mCallbackTitleLeft;

    @Nullable
    private BaseBindingActivity mHandler;
    @Nullable
    private CommonTitleBar mTitleBar;
    /**
     * Bit layout: 0x1 is a new titleBar, 0x2 a new handler, 0x4 through 0x100 are single model
     * properties in the order handled by onChangeTitleBar, and 0x200 is a full invalidation. The
     * initial -1 is replaced by 0x200 when the constructor calls invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public CommonTitleBarStubBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // The last argument reserves one observed-field slot, and setTitleBar uses it as slot 0.
        super(bindingComponent, root, 1);
        // Views are indexed by their binding tag number, so scrollingText is index 4 even though
        // its field is declared last.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.layoutRoot = (android.widget.LinearLayout) bindings[0];
        // Each view's tag is cleared after capture, so later uses of the views' tags are not
        // confused with binding tags.
        this.layoutRoot.setTag(null);
        this.leftContainer = (android.widget.FrameLayout) bindings[1];
        this.leftContainer.setTag(null);
        this.leftIcon = (android.widget.ImageView) bindings[2];
        this.leftIcon.setTag(null);
        this.titleContainer = (android.widget.LinearLayout) bindings[3];
        this.titleContainer.setTag(null);
        this.titleDrawable = (android.widget.ImageView) bindings[5];
        this.titleDrawable.setTag(null);
        this.rightContainer = (android.widget.FrameLayout) bindings[6];
        this.rightContainer.setTag(null);
        this.rightText = (android.widget.TextView) bindings[7];
        this.rightText.setTag(null);
        this.rightIcon = (android.widget.ImageView) bindings[8];
        this.rightIcon.setTag(null);
        this.scrollingText = (com.nd.sdp.slp.sdk.view.MarqueeTextView) bindings[4];
        this.scrollingText.setTag(null);
        setRootTag(root);
        // listeners
        mCallbackTitleText = new OnClickListener(this, 2);
        // The ids 1, 2 and 3 passed here select the matching case in _internalCallbackOnClick, so
        // each id must stay paired with its container.
        mCallbackTitleRight = new OnClickListener(this, 3);
        mCallbackTitleLeft = new OnClickListener(this, 1);
        // Without this first invalidation, the click listeners would never be set, because they
        // are applied only when bit 0x200 is present.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment rather than an OR. Dropping other pending bits is
                // harmless because every view mask in executeBindings also includes 0x200.
                mDirtyFlags = 0x200L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts as pending, including the handler bit that executeBindings never
            // tests for view updates.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Variable ids are compared against fixed numbers. An object of the wrong type fails the
        // cast with ClassCastException, and an unknown id returns false without changing anything.
        if (109 == variableId) {
            setHandler((BaseBindingActivity) variable);
        }
        else if (244 == variableId) {
            setTitleBar((CommonTitleBar) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setHandler(@Nullable BaseBindingActivity Handler) {
        // The handler is not observed. Its bit 0x2 appears in no view mask, so a new handler
        // changes nothing on screen. It only changes which object later clicks reach, because the
        // callback reads mHandler at click time.
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(109);
        super.requestRebind();
    }
    @Nullable
    public BaseBindingActivity getHandler() {
        return mHandler;
    }
    public void setTitleBar(@Nullable CommonTitleBar TitleBar) {
        // Registering the model in slot 0 makes its property notifications arrive at onFieldChange
        // with localFieldId 0. Passing null clears the observation.
        updateRegistration(0, TitleBar);
        this.mTitleBar = TitleBar;
        synchronized(this) {
            // Bit 0x1 is part of every model read mask, so replacing the model re-reads all seven
            // getters on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(244);
        super.requestRebind();
    }
    @Nullable
    public CommonTitleBar getTitleBar() {
        return mTitleBar;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field. Returning true makes the base class schedule a
        // rebind, and false ignores the event.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleBar((CommonTitleBar) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleBar(CommonTitleBar TitleBar, int fieldId) {
        // Field id 0 is the data-binding notification that all properties changed, so it is
        // treated like replacing the whole model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 126) {
            // leftVisibility
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 125) {
            // leftImage
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 243) {
            // title
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 245) {
            // titleDrawableRight
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 181) {
            // rightVisibility
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 180) {
            // rightText
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 179) {
            // rightImage
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        // Property ids not handled here set no bit and trigger no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        // The bits are copied and cleared under the lock, so a change that arrives while views are
        // being updated sets fresh bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // handler
        BaseBindingActivity handler = mHandler;
        // titleBar.getRightVisibility()
        int titleBarRightVisibility = 0;
        // titleBar.getLeftImage()
        Bitmap titleBarLeftImage = null;
        // titleBar.getTitleDrawableRight()
        Bitmap titleBarTitleDrawableRight = null;
        // titleBar.getTitle()
        String titleBarTitle = null;
        // titleBar
        CommonTitleBar titleBar = mTitleBar;
        // titleBar.getLeftVisibility()
        int titleBarLeftVisibility = 0;
        // titleBar.getRightImage()
        Bitmap titleBarRightImage = null;
        // titleBar.getRightText()
        String titleBarRightText = null;



        // 0x3fd is every bit except 0x2, so a pass caused only by a new handler reads nothing from
        // the model.
        if ((dirtyFlags & 0x3fdL) != 0) {
                // Each mask combines one property bit with 0x1 and 0x200. For example, 0x209 =
                // 0x200 | 0x8 | 0x1, so the left image is re-read on full invalidation, on its own
                // change, or on a new model.
                if ((dirtyFlags & 0x209L) != 0) {
                        // With a null model, the locals keep their defaults: null images and
                        // texts, and 0 for visibility, which equals View.VISIBLE.
                        if (titleBar != null) {
                            // read titleBar.getLeftImage()
                            titleBarLeftImage = titleBar.getLeftImage();
                        }
                }
                if ((dirtyFlags & 0x221L) != 0) {
                        if (titleBar != null) {
                            // read titleBar.getTitleDrawableRight()
                            titleBarTitleDrawableRight = titleBar.getTitleDrawableRight();
                        }
                }
                if ((dirtyFlags & 0x211L) != 0) {
                        if (titleBar != null) {
                            // read titleBar.getTitle()
                            titleBarTitle = titleBar.getTitle();
                        }
                }
                if ((dirtyFlags & 0x241L) != 0) {
                        if (titleBar != null) {
                            // read titleBar.getRightVisibility()
                            titleBarRightVisibility = titleBar.getRightVisibility();
                        }
                }
                if ((dirtyFlags & 0x205L) != 0) {
                        if (titleBar != null) {
                            // read titleBar.getLeftVisibility()
                            titleBarLeftVisibility = titleBar.getLeftVisibility();
                        }
                }
                if ((dirtyFlags & 0x301L) != 0) {
                        if (titleBar != null) {
                            // read titleBar.getRightImage()
                            titleBarRightImage = titleBar.getRightImage();
                        }
                }
                if ((dirtyFlags & 0x281L) != 0) {
                        if (titleBar != null) {
                            // read titleBar.getRightText()
                            titleBarRightText = titleBar.getRightText();
                        }
                }
        }
        // The listener objects are created once, so they only need attaching on a full
        // invalidation.
        if ((dirtyFlags & 0x200L) != 0) {

            this.leftContainer.setOnClickListener(mCallbackTitleLeft);
            this.titleContainer.setOnClickListener(mCallbackTitleText);
            this.rightContainer.setOnClickListener(mCallbackTitleRight);
        }
        // The same masks gate the writes as the reads, so a view is written only when its value
        // was just read. For example, a leftVisibility change alone gives 0x4, which matches 0x205
        // here and no other view.
        if ((dirtyFlags & 0x205L) != 0) {

            this.leftContainer.setVisibility(titleBarLeftVisibility);
        }
        if ((dirtyFlags & 0x209L) != 0) {

            com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil.setSrc(this.leftIcon, titleBarLeftImage);
        }
        if ((dirtyFlags & 0x221L) != 0) {

            com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil.setSrc(this.titleDrawable, titleBarTitleDrawableRight);
        }
        if ((dirtyFlags & 0x241L) != 0) {

            this.rightContainer.setVisibility(titleBarRightVisibility);
        }
        if ((dirtyFlags & 0x281L) != 0) {

            TextViewBindingAdapter.setText(this.rightText, titleBarRightText);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            com.nd.sdp.slp.sdk.binding.util.BindingAdapterUtil.setSrc(this.rightIcon, titleBarRightImage);
        }
        if ((dirtyFlags & 0x211L) != 0) {

            // The model's title is shown in scrollingText, which sits inside titleContainer. It is
            // not shown in titleContainer itself.
            TextViewBindingAdapter.setText(this.scrollingText, titleBarTitle);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // handler
        BaseBindingActivity handler = mHandler;
        // handler != null
        boolean handlerJavaLangObjectNull = false;



        // sourceId is the id given to each OnClickListener in the constructor: 1 is the left
        // container, 2 the title container and 3 the right container.
        switch(sourceId) {
            case 1: {
                // handler
                handler = mHandler;

                // The handler is re-read at click time, so with no handler set a click is silently
                // ignored.
                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.onClickTitleLeft(callbackArg_0);
                }
                break;
            }
            case 2: {
                // handler
                handler = mHandler;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.onClickTitleText(callbackArg_0);
                }
                break;
            }
            case 3: {
                // handler
                handler = mHandler;

                handlerJavaLangObjectNull = (handler) != (null);
                if (handlerJavaLangObjectNull) {

                    handler.onClickTitleRight(callbackArg_0);
                }
                break;
            }
        }
    }
    @NonNull
    public static CommonTitleBarStubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component and passes the parent and attach flag on to
        // DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommonTitleBarStubBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates the layout and creates the binding for it, so the cast matches
        // this layout's generated type.
        return (CommonTitleBarStubBinding)DataBindingUtil.<CommonTitleBarStubBinding>inflate(inflater, R.layout.common_title_bar_stub, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CommonTitleBarStubBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommonTitleBarStubBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates the layout with no parent and without attaching it, then builds the binding
        // through bind, which includes the tag check.
        return bind(inflater.inflate(R.layout.common_title_bar_stub, null, false), bindingComponent);
    }
    @NonNull
    public static CommonTitleBarStubBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CommonTitleBarStubBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry the layout's binding tag. Any other view, or one whose tag was
        // cleared, fails with a RuntimeException that reports the tag it found.
        if (!"layout/common_title_bar_stub_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        // A null bindingComponent is passed to the constructor unchanged.
        return new CommonTitleBarStubBinding(bindingComponent, view);
    }
}
