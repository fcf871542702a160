/*
 * Shows short toasts through one shared instance, cancelling the previous toast before each new
 * one so only the latest from this manager stays visible. Every public showToast overload ends in
 * the five-argument String version: resource ids are turned into text first, and the two-argument
 * forms use the plain text type with no gravity. For the two icon types, initIconTextToast
 * replaces the toast's view with a new LinearLayout holding the icon and then the text, reusing
 * the default toast view's background.
 */
package com.nd.slp.activroom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.LinearLayout.LayoutParams;
import android.widget.TextView;
import android.widget.Toast;

import com.nd.app.factory.slp.teacher.R;

/**
 * Toast封装类
 */
public class ToastManager
{
    
    /**
     * The most recent toast; kept so the next show or cancel() can dismiss it.
     */
    private Toast toast;
    
    private Context m_context;
    
    /**
     * Created on the first getInstance call; the constructor is public, so any other instance
     * keeps its own toast.
     */
    private static ToastManager sInstance;
    
    public final int TOAST_TYPE_TEXT = 0;// 默认类型，只有文字
    
    public final int TOAST_TYPE_TEXT_ICON_VERTICAL = 1;// 自定义的类型翻译为 带ICON并icon、text纵向排列的Toast
    
    public final int TOAST_TYPE_TEXT_ICON_HORIZONTAL = 2;// 自定义的类型翻译为 带ICON并icon、text横向排列的Toast
    
    public ToastManager()
    {
        
    }
    
    public static ToastManager getInstance()
    {
        if (null == sInstance)
        {
            sInstance = new ToastManager();
        }
        return sInstance;
    }
    
    /**
     * @param type
     *            TOAST类型
     * @param content
     *            TOAST内容
     * @param drawable
     *            图片
     * @param gravity
     *            位置
     */
    public void showToast(Context context,
                          int type,
                          String content,
                          int drawable,
                          int gravity)
    {
        // Dismisses the toast this manager showed last before building the new one.
        if (null != toast)
        {
            toast.cancel();
        }
        toast = Toast.makeText(context, content, Toast.LENGTH_SHORT);
        // A type other than 1 or 2, 0 included, leaves the default text toast; drawable and
        // gravity are used only by the icon types.
        switch (type)
        {
            case TOAST_TYPE_TEXT:
                break;
            case TOAST_TYPE_TEXT_ICON_VERTICAL:
                this.initIconTextToast(context, drawable, LinearLayout.VERTICAL, content, gravity);
                break;
            case TOAST_TYPE_TEXT_ICON_HORIZONTAL:
                this.initIconTextToast(context, drawable, LinearLayout.HORIZONTAL, content, gravity);
                break;
            
        }
        toast.show();
    }
    
    public void showToast(Context context, int resId)
    {
        this.showToast(context, context.getString(resId));
    }
    
    /**
     * 显示普通TOAST
     * @param context
     * @param content
     */
    public void showToast(Context context, String content)
    {
        this.showToast(context, TOAST_TYPE_TEXT, content, 0, Gravity.NO_GRAVITY);
    }
    
    /**
     * @param context
     * @param contentid
     *            TOAST内容的字符串资源
     */
    public void showToast(Context context,
                          int type,
                          int contentid,
                          int drawable,
                          int gravity)
    {
        String content = context.getResources().getString(contentid);
        this.showToast(context, type, content, drawable, gravity);
    }
    
    /**
     * @param iconId
     *            图标
     * @param direction
     *            排列方向：0 水平， 1 垂直
     * @param context
     * @param content
     */
    private void initIconTextToast(Context context,
                                   int iconId,
                                   int direction,
                                   String content,
                                   int gravity)
    {
        toast.setGravity(gravity, 0, 0);
        // The default view is read as a LinearLayout only to take its background, which the custom
        // layout reuses so it looks like a standard toast.
        LinearLayout toastView = (LinearLayout) toast.getView();
        Drawable background = toastView.getBackground();
        LinearLayout lyToast = new LinearLayout(context);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        lyToast.setLayoutParams(lp);
        lyToast.setOrientation(direction);
        // Children are centred across the layout's axis: vertically in a row, horizontally in a
        // column, so icon and text line up.
        if (direction == LinearLayout.HORIZONTAL)
        {
            lyToast.setGravity(Gravity.CENTER_VERTICAL);
        }
        else
        {
            lyToast.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        // setBackground exists from API 16; older versions use setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN)
        {
            lyToast.setBackground(background);
        }
        else
        {
            lyToast.setBackgroundDrawable(background);
        }
        
        ImageView ivConllect = new ImageView(context);
        ivConllect.setImageResource(iconId);
        
        TextView tvText = new TextView(context);
        // getDimension returns pixels, so the size is applied in PX units and not scaled a second
        // time.
        tvText.setTextSize(TypedValue.COMPLEX_UNIT_PX, context.getResources()
                .getDimension(R.dimen.slp_ar_font_22));
        tvText.setTextColor(context.getResources().getColor(R.color.slp_ar_color_white));
        tvText.setText(content);
        // A 10-pixel gap sits on the side of the text facing the icon: left in a row, top in a
        // column.
        if (direction == LinearLayout.HORIZONTAL)
        {
            tvText.setGravity(Gravity.CENTER_VERTICAL);
            tvText.setPadding(10, 0, 0, 0);
        }
        else
        {
            tvText.setPadding(0, 10, 0, 0);
            tvText.setGravity(Gravity.CENTER_HORIZONTAL);
        }
        
        // The icon is added first, so it appears left of or above the text.
        lyToast.addView(ivConllect);
        lyToast.addView(tvText);
        
        // Replaces the view makeText created, so only the icon layout is shown.
        toast.setView(lyToast);
        
    }
    
    /**
     * Dismisses the last toast shown by this manager, if there is one.
     */
    public void cancel()
    {
        if (null != toast)
        {
            toast.cancel();
        }
    }
    
}
