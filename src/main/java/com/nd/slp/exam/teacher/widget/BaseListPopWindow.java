/*
 * Base for full-width drop-down pick lists. The constructor checks its inputs, inflates the
 * subclass layout and routes ListView row taps to onItemClick. It then sets the window up as
 * focusable and dismissible by outside taps, and finally calls initComponent and initData. show
 * anchors the window below a view. onItemClick records the tapped position, tells the select
 * listener only when it changed, and always dismisses. Subclasses provide the layout and fill the
 * list.
 */
package com.nd.slp.exam.teacher.widget;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.nd.slp.exam.teacher.intf.IItemSelectListener;
import com.nd.slp.exam.teacher.utils.DisplayUtil;
import com.nd.sdp.slp.sdk.teacer.util.LogUtil;

import java.util.List;

/**
 * 描述: 整屏幕宽度的ListWind
 */
public abstract class BaseListPopWindow<T> extends PopupWindow implements AdapterView.OnItemClickListener,PopupWindow.OnDismissListener {

    /**
     * 唯一标示
     */
    protected final String TAG = getClass().getSimpleName();

    /**
     * Sentinel for no row chosen. Row positions start at 0, so the first tap on any row always
     * differs from it and notifies the listener.
     */
    public static final int NONE_SELECTED = -1;
    /**
     * Field initializers of this class run before its constructor body, so this is -1 while
     * initComponent and initData run. A subclass may call setDefaultSelectPosition from them.
     */
    protected int mLastSelectPos = NONE_SELECTED;
    protected final Context mContext;
    /**
     * Held as passed, so later changes the caller makes to the list are seen here.
     */
    protected final List<T> mDataList;
    protected View mContentView;
    /**
     * Stays null until setSelectListener is called; until then onItemClick skips notifying.
     */
    private IItemSelectListener mSelectListener;

    /**
     * px2dip(1) truncates 1 / density + 0.5: density 2.0 gives 1, and density 3.0 gives 0.83,
     * truncated to 0.
     */
    private int mYOff;

    public BaseListPopWindow(Context context, int width, int height, List<T> datas) {
        mContext = context;
        mDataList = datas;

        // On a null context, null list or empty list, the window gets no content view and no
        // dismiss listener. initComponent and initData are never called.
        if (mContext == null || mDataList == null || mDataList.size() <= 0) {
            LogUtil.e(TAG, TAG + ": mContext == null || mDataList == null || mDataList.size() <= 0");
            // On this path the subclass state that initComponent would set is never set, so
            // subclass methods must cope with it missing.
            return;
        }

        // 设置yoff
        mYOff = DisplayUtil.px2dip(mContext, 1);

        // 布局
        mContentView = View.inflate(mContext, setContentLayout(), null);

        // Only a ListView root routes row taps to onItemClick; any other root layout must handle
        // selection itself.
        if (mContentView instanceof ListView) {
            ((ListView) mContentView).setOnItemClickListener(this);
        }
        setContentView(mContentView);
        // The window is its own dismiss listener. A caller's later setOnDismissListener replaces
        // it, and then onDismiss overrides no longer run.
        setOnDismissListener(this);

        // 设置PopupWindow的属性
        // 设置SelectPicPopupWindow弹出窗体的宽
        this.setWidth(width);
        // 设置SelectPicPopupWindow弹出窗体的高
        this.setHeight(height);
        // 设置SelectPicPopupWindow弹出窗体可点击
        this.setFocusable(true);
        // A tap outside closes the window. The transparent background lets outside touches and
        // back presses dismiss it on older platform versions without drawing anything.
        this.setOutsideTouchable(true);
        this.setBackgroundDrawable(ContextCompat.getDrawable(mContext,
                android.R.color.transparent));
        // 软件模式
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.update();

        // These run inside the super constructor, before subclass field initializers. A subclass
        // field assigned here must not have an initializer, or that initializer will overwrite it.
        // initComponent must run first because initData uses what it sets up.
        initComponent();
        initData();
    }

    public BaseListPopWindow(Context context, List<T> datas) {
        // Defaults to full width and wrap-content height.
        this(context, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, datas);
    }

    /**
     * 设置内容View描述: 无
     *
     * @return int
     */
    public abstract int setContentLayout();

    /**
     * 初始化各组件描述: 无
     */
    protected abstract void initComponent();

    /**
     * 初始化数据描述: 无
     */
    protected abstract void initData();

    /**
     * 显示窗口描述: 无
     *
     * @param parent
     * @return void
     */
    public void show(View parent) {
        if (parent != null) {
            // A null anchor is ignored. The window drops below the anchor, shifted down by mYOff
            // pixels.
            showAsDropDown(parent, 0, mYOff);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Re-tapping the current row only dismisses; the listener hears only real changes.
        if(mLastSelectPos != position){
            // The position is stored before the callback, so getLastSelectPos already returns the
            // new value inside onSelect.
            mLastSelectPos = position;
            if(mSelectListener != null){
                mSelectListener.onSelect(mLastSelectPos);
            }
        }
        // Dismissal follows every tap, changed or not, and reaches onDismiss through the listener
        // set in the constructor.
        dismiss();
    }

    public void setSelectListener(IItemSelectListener selectListener){
        mSelectListener = selectListener;
    }

    /**
     * Sets the selection silently, with no range check. A later tap on this same position will not
     * fire onSelect.
     */
    public void setDefaultSelectPosition(int position){
        mLastSelectPos = position;
    }

    /**
     * Returns NONE_SELECTED (-1) until a row is tapped or setDefaultSelectPosition is called.
     */
    public int getLastSelectPos(){
        return mLastSelectPos;
    }

    /**
     * Empty by default; subclasses override it to react to any close, whether by a row tap, an
     * outside touch or a back press.
     */
    @Override
    public void onDismiss() {
    }
}
