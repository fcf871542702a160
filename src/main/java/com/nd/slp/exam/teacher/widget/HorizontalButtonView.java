/*
 * Builds a horizontally scrolling row of equal-sized square buttons inside one centered
 * LinearLayout, and keeps a parallel list so that a button's index is its position in the row.
 * Styling comes from styled attributes or fixed defaults, and createButton reads it each time a
 * button is made, so the setDefault methods only affect buttons added afterwards. Each init
 * overload clears the row and rebuilds it through addItem and createButton. Every button shares
 * one click listener, which maps the clicked view back to its index and passes that index to the
 * OnButtonClickListener.
 */
package com.nd.slp.exam.teacher.widget;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.annotation.ColorInt;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.common.utils.Log;
import com.nd.slp.exam.teacher.utils.DisplayUtil;

import java.util.ArrayList;
import java.util.List;

/**
 *
 * 带tag的水平滚动的按钮列表
 *
 */
public class HorizontalButtonView extends HorizontalScrollView {
    private Context context;
    private LinearLayout linearLayout; // 水平滚动的布局
    private int btnSize; // 按钮大小
    private float btnTextSize; // 按钮的tag文字大小
    private int holSpacing; // 水平间距
    private Drawable buttonBackground; // 默认按钮背景
    /**
     * Holds the buttons in the order they were added, and init and addItem keep it in step with
     * linearLayout's children. Indexes here are the positions reported to OnButtonClickListener
     * and the ones accepted by setItemBackground and setButtonTextColor.
     */
    private List<Button> btnList = new ArrayList<>();
    private OnButtonClickListener buttonClickListener;

    /**
     * Field initializers run after the super constructor returns and before the constructor body,
     * so getContext() already works here and the defaults are ready when init(TypedArray) reads
     * them.
     */
    private final int default_size = DisplayUtil.dip2px(getContext(), 60);
    private final int default_text_size = DisplayUtil.sp2px(getContext(), 35);
    private final int default_spacing_size = DisplayUtil.dip2px(getContext(), 15);
    private final Drawable default_background = getContext().getResources().getDrawable(R.drawable.slp_te_sel_bg_question_btn_common);
    private final ColorStateList default_text_color_state_list = getContext().getResources().getColorStateList(R.color.slp_te_sel_tc_question_btn_common);

    public HorizontalButtonView(Context context) {
        this(context, null);
    }

    public HorizontalButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, -300672);
    }

    public HorizontalButtonView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        // Values from defStyleAttr apply where the XML leaves an attribute out; the array is
        // recycled only after init has copied every value out of it.
        final TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs,
                R.styleable.SlpTeHorizontalButtonView, defStyleAttr, 0);
        init(typedArray);
        typedArray.recycle();
        linearLayout = new LinearLayout(context);
        LayoutParams params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        // Because of setFillViewport(true), a row narrower than the scroll view is stretched to
        // its width and CENTER gravity then centers the buttons; a wider row scrolls instead.
        linearLayout.setGravity(Gravity.CENTER);
        addView(linearLayout, params);
        setFillViewport(true); // 子view大小将设置为本view大小
    }

    /**
     * Receives the zero-based index of the clicked button in btnList.
     */
    public interface OnButtonClickListener {
        void onClick(int position);
    }

    // 属性下标依次为：按钮大小、文字大小、间距、背景、文字颜色
    private void init(TypedArray typedArray) {
        // Sizes are read as plain integers and used as pixels: btnSize for both width and height,
        // and btnTextSize with COMPLEX_UNIT_PX. A missing attribute falls back to the dp- or
        // sp-converted defaults.
        btnSize = typedArray.getInteger(0, default_size);
        btnTextSize = typedArray.getInteger(1, default_text_size);
        holSpacing = typedArray.getInteger(2, default_spacing_size);
        buttonBackground = typedArray.getDrawable(3);
        if (buttonBackground == null) {
            buttonBackground = default_background;
        }
        textColorStateList = typedArray.getColorStateList(4);
        if (textColorStateList == null) {
            textColorStateList = default_text_color_state_list;
        }
    }

    /**
     * 根据数量初始化，默认background都为同一个
     * 按钮内容默认以数字顺序填充（从1开始）
     */
    public void init(int num) {
        init(0, num);
    }

    /**
     * 根据起始数字初始化，默认background都为同一个
     * 按钮内容默认以数字顺序填充（从start+1开始）
     */
    public void init(int start, int num) {
        // A zero or negative count leaves the current buttons untouched.
        if (num <= 0) {
            Log.e(this + "", "init failed! num can not less than 0");
            return;
        }
        linearLayout.removeAllViews();
        btnList.clear();
        // Labels run from start+1 to start+num, so start 10 and num 3 give "11", "12" and "13".
        // newDrawable() gives each button its own Drawable built from the shared constant state,
        // so one button's state changes do not show on the others.
        for (int i = start; i < num + start; i++) {
            addItem(String.valueOf(i + 1),
                    buttonBackground.getConstantState().newDrawable());
        }
    }

    /**
     * 根据文字数组进行初始化，默认背景色都为同一个
     */
    public void init(String[] items) {
        if (items == null) {
            Log.e(this + "", "init failed! titles array is null");
            return;
        }
        // A null array keeps the old row, but an empty array still clears it and adds nothing.
        linearLayout.removeAllViews();
        btnList.clear();
        for (int i = 0; i < items.length; i++) {
            addItem(items[i],
                    buttonBackground.getConstantState().newDrawable());
        }
    }

    /**
     * 根据背景色数组进行初始化，按钮文字为从1开始的编号
     */
    public void init(int[] resIds) {
        if (resIds == null) {
            Log.e(this + "", "init failed! backgroundResIds array is null");
            return;
        }
        linearLayout.removeAllViews();
        btnList.clear();
        // Each resource id is resolved through addItem(String, int), so the button count equals
        // resIds.length.
        for (int i = 0; i < resIds.length; i++) {
            addItem(String.valueOf(i + 1), resIds[i]);
        }
    }

    /**
     * 添加单个item
     * @param txt  按钮文字
     * @param backgroundResId  按钮背景色
     */
    public void addItem(String txt, int backgroundResId) {
        addItem(txt, getContext().getResources().getDrawable(backgroundResId));
    }

    /**
     * 添加单个item
     * @param txt  按钮文字
     * @param background  按钮背景色
     */
    public void addItem(String txt, Drawable background) {
        // The margin depends on whether the row is still empty. The first button gets 0 and every
        // later one gets holSpacing on its left, so gaps appear only between buttons.
        final Button button = createButton(txt, background,
                linearLayout.getChildCount() == 0 ? 0 : holSpacing);
        linearLayout.addView(button);
        btnList.add(button);
    }

    /**
     * 设置默认按钮大小
     */
    public void setDefaultButtonSize(int defaultButtonSize) {
        this.btnSize = defaultButtonSize;
    }

    /**
     * 设置默认文字大小
     */
    public void setDefaultTextSize(int defaultTextSize) {
        this.btnTextSize = defaultTextSize;
    }

    /**
     * 设置默认间距大小（不包括第一个item）
     */
    public void setDefaultButtonSpacing(int spacing) {
        this.holSpacing = spacing;
    }

    /**
     * 设置默认背景色
     */
    public void setDefaultBackground(Drawable defaultBackground) {
        // Only the init(int) and init(String[]) overloads use this drawable; callers of addItem
        // pass their own background.
        this.buttonBackground = defaultBackground;
    }

    /**
     * 设置指定item的背景色
     */
    public void setItemBackground(int index, int backgroundResId) {
        setItemBackground(index, getContext().getResources().getDrawable(backgroundResId));
    }

    /**
     * 设置指定item的背景色
     */
    public void setItemBackground(int index, Drawable background) {
        // An out-of-range index logs a warning, with a new exception for its stack trace, and
        // changes nothing.
        if (index < 0 || index >= btnList.size()) {
            Log.w(this + "", "setItemBackground index " + index + " size " + btnList.size(),
                    new IndexOutOfBoundsException());
            return;
        }
        final Button button = btnList.get(index);
        // setBackground exists from API 16; older versions need the deprecated
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= 16) {
            button.setBackground(background);
        } else {
            button.setBackgroundDrawable(background);
        }
    }

    /**
     * 设置点击监听
     */
    public void setButtonClickListener(OnButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }

    /**
     * Set in init(TypedArray) from attribute index 4 or the built-in selector, then applied to
     * each new button by createButton.
     */
    private ColorStateList textColorStateList;

    /**
     * 设置默认文字的颜色
     */
    public void setDefaultTextColor(@ColorInt int defaultColor) {
        setDefaultTextColor(ColorStateList.valueOf(defaultColor));
    }

    /**
     * 设置默认文字的颜色
     * @param defaultColors color selector
     */
    public void setDefaultTextColor(ColorStateList defaultColors) {
        this.textColorStateList = defaultColors;
    }

    /**
     * 设置某个按钮的文字颜色
     */
    public void setButtonTextColor(int index, @ColorInt int color) {
        setButtonTextColor(index, ColorStateList.valueOf(color));
    }

    /**
     * 设置某个按钮的文字颜色
     * @param colors color selector
     */
    public void setButtonTextColor(int index, ColorStateList colors) {
        // Uses the same guard as setItemBackground: an out-of-range index only logs a warning.
        if (index < 0 || index >= btnList.size()) {
            Log.w(this + "", "setButtonTextColor index " + index + " size " + btnList.size(),
                    new IndexOutOfBoundsException());
            return;
        }
        final Button button = btnList.get(index);
        button.setTextColor(colors);
    }

    /**
     * 创建按钮
     */
    private Button createButton(String txt, Drawable background, int spacing) {
        final Button button = new Button(context);
        // LinearLayout.LayoutParams is used because linearLayout is the parent. Only a left margin
        // is set, so the last button has no trailing gap.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(btnSize, btnSize);
        params.setMargins(spacing, 0, 0, 0);
        button.setLayoutParams(params);
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX, btnTextSize);
        button.setText(txt);
        button.setGravity(Gravity.CENTER);
        button.setOnClickListener(clickListener);
        button.setTextColor(textColorStateList);
        if (Build.VERSION.SDK_INT >= 16) {
            button.setBackground(background);
        } else {
            button.setBackgroundDrawable(background);
        }
        return button;
    }

    /**
     * One listener serves all buttons. indexOf finds the view by identity, because View does not
     * override equals, which gives the view's position in btnList. A view that is not in the list
     * is ignored, and with no OnButtonClickListener set the click is only logged.
     */
    private OnClickListener clickListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            final int index = btnList.indexOf(v);
            if (index != -1) {
                if (buttonClickListener != null) {
                    buttonClickListener.onClick(index);
                } else {
                    Log.e(this + "", "not found button that clicked in list.");
                }
            }
        }
    };
}
