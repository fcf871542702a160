/*
 * Builds a horizontal strip of text labels, one per IndicatorInfo, each with its title and the
 * info's drawable on the left. init appends one item per array entry through addItem. addItem
 * fills in a default size and color when the info leaves them at -1, and it puts a left margin on
 * every item after the first. Items are only ever appended, so calling init twice shows them
 * twice.
 */
package com.nd.android.slp.teacher.widget;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.android.slp.teacher.utils.EmptyUtil;
import com.nd.sdp.android.cmp.slp.teacher.R;

/**
 * 用于显示试题导航界面所对应的指示器。
 * 
 *
 */
public class QuestionNavigatorIndicator extends LinearLayout {

    private final String TAG = getClass().getSimpleName();
    
    public QuestionNavigatorIndicator(Context context) {
        this(context, null);
    }

    public QuestionNavigatorIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuestionNavigatorIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initInner();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public QuestionNavigatorIndicator(Context context, AttributeSet attrs, 
            int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initInner();
    }

    private void initInner() {
        
    }
    
    /**
     * A null or empty array adds nothing; existing items are kept, so this appends rather than
     * replaces.
     */
    public void init(IndicatorInfo[] infos) {
        if (!EmptyUtil.isEmpty(infos)) {
            for (IndicatorInfo indicatorInfo : infos) {
                addItem(indicatorInfo);
            }
        }
    }
    
    public void addItem(IndicatorInfo indicatorInfo) {
        // A null entry is logged with a stack trace and skipped, so the rest of an array still
        // shows.
        if (indicatorInfo == null) {
            Log.e(TAG, "IndicatorInfo can not be null!", new NullPointerException());
            return ;
        }
        
        // -1 means unset and takes the slp_font_18 dimension; any other value is used as pixels,
        // matching the COMPLEX_UNIT_PX unit below.
        final int textSize = indicatorInfo.textSize == -1
                ? getResources().getDimensionPixelOffset(R.dimen.slp_font_18)
                : indicatorInfo.textSize;
        
        // -1 means unset and falls back to slp_color_999999; any other value is used as an ARGB
        // color int.
        final int textColor = indicatorInfo.textColor == -1 
                ? getResources().getColor(R.color.slp_color_999999)
                : indicatorInfo.textColor;
        
        TextView textView = new TextView(getContext());
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        textView.setTextColor(textColor);
        textView.setText(indicatorInfo.getTitle());
        textView.setCompoundDrawablePadding(getResources().getDimensionPixelOffset(
                R.dimen.slp_question_indicator_view_drawable_padding));
        // setCompoundDrawables uses the drawable's existing bounds, so a drawable whose bounds
        // were never set does not appear; a null drawable leaves only the text.
        textView.setCompoundDrawables(indicatorInfo.indicatorDrawable, null, null, null);
        
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // The spacing goes on the left of each item except the first, so gaps appear only between
        // items.
        lp.setMargins(getChildCount() == 0 ? 0 : getResources().getDimensionPixelOffset(
                R.dimen.slp_question_indicator_view_spacing), lp.topMargin, lp.rightMargin, lp.bottomMargin);
        addView(textView, lp);
    }
    
    /**
     * 试题导航界面所对应的指示器上每一个子视图的相关信息。
     * 
     *
     */
    public static class IndicatorInfo {
        private Drawable indicatorDrawable;// 指示器上对应的图片
        
        private String title;// 指示器上对应的文字标题
        
        /**
         * Size in pixels; -1 means unset, and addItem then uses its default.
         */
        private int textSize = -1;// 子视图文字大小对应的像素尺寸，默认使用 slp_font_18，也可以进行设置
        
        private int textColor = -1;// 子视图文字显示颜色值
        
        public IndicatorInfo(String title, Drawable indicatorDrawable) {
            super();
            this.title = title;
            this.indicatorDrawable = indicatorDrawable;
        }

        public int getTextSize() {
            return textSize;
        }

        public void setTextSize(int textSize) {
            this.textSize = textSize;
        }

        @ColorInt
        public int getTextColor() {
            return textColor;
        }

        public void setTextColor(@ColorInt int textColor) {
            this.textColor = textColor;
        }

        public String getTitle() {
            return title;
        }
        
        public Drawable getIndicatorDrawable() {
            return indicatorDrawable;
        }
    }

}
