/*
 * Horizontally scrolling row of square buttons inside one LinearLayout, styled from XML attributes
 * or fixed defaults. Each init method clears the row and rebuilds it from a count, from titles or
 * from background ids, and addItem appends one button. btnList keeps the buttons in the same order
 * as the layout's children. So the zero-based index passed to OnButtonClickListener and used by
 * the per-item setters is the button's position from the left.
 */
package com.nd.android.slp.teacher.widget;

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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

import com.nd.android.slp.teacher.utils.DisplayUtil;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.common.utils.Log;

import java.util.ArrayList;
import java.util.List;

import unnamed.R$styleable;

/**
 * desc: 横向的button列表，支持自定义按钮背景，按钮大小，按钮数字颜色，按钮文字大小，按钮间距
 * 接管按钮的点击，设置监听OnButtonClickListener到按钮点击事件
 */
public class HorizontalButtonView extends HorizontalScrollView {

    /**
     * Kept in the same order as linearLayout's children and cleared together with them in every
     * init.
     */
    private List<Button> btnList = new ArrayList<>();

    /**
     * Pixel fallbacks converted from dp and sp values; initByAttributes uses them when an
     * attribute is absent.
     */
    private final int default_size;
    private final int default_text_size;
    private final int default_spacing_size;
    private final Drawable default_background;
    private final ColorStateList default_text_color_state_list;

    private LinearLayout linearLayout;
    /**
     * Settings read by createButton; changing them through the setters affects only buttons
     * created afterwards, not those already in the row.
     */
    private int btnSize;
    private float btnTextSize;
    private int holSpacing;
    private Drawable buttonBackground;
    private ColorStateList textColorStateList;
    private OnButtonClickListener buttonClickListener;
    private Context context;



    public HorizontalButtonView(Context context) {
        this(context,null);
    }

    public HorizontalButtonView(Context context, AttributeSet attrs) {
        this(context, attrs, -300672);
    }

    public HorizontalButtonView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Defaults are computed before the attributes are read, because initByAttributes falls
        // back to them.
        default_size = DisplayUtil.dip2px(context,60);
        default_text_size = DisplayUtil.sp2px(context,35);
        default_spacing_size = DisplayUtil.dip2px(context,15);
        default_background = context.getResources().getDrawable(R.drawable.slp_sel_bg_question_btn_common);
        default_text_color_state_list = context.getResources().getColorStateList(R.color.slp_sel_tc_question_btn_common);

        this.context = context;
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R$styleable.HorizontalButtonView, defStyle, 0);
        initByAttributes(a);
        // The TypedArray is recycled once its values are copied into fields, so it must not be
        // read after this.
        a.recycle();

        linearLayout = new LinearLayout(context);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,FrameLayout.LayoutParams.WRAP_CONTENT);
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setGravity(Gravity.CENTER_VERTICAL | Gravity.CENTER_HORIZONTAL);
        addView(linearLayout,lp);
        // Stretches the inner layout to the view's width when the buttons are narrower, so its
        // centered gravity centers them.
        setFillViewport(true);
    }

    // 属性下标：0 按钮大小，1 文字大小，2 按钮间距，3 背景，4 文字颜色
    private void initByAttributes(TypedArray a){
        // Values are read as plain integers and used directly as pixels, for both button width and
        // height and, in createButton, for the text size in COMPLEX_UNIT_PX.
        btnSize = a.getInteger(0,default_size);
        btnTextSize = a.getInteger(1,default_text_size);
        holSpacing = a.getInteger(2, default_spacing_size);
        buttonBackground = a.getDrawable(3);
        if(buttonBackground == null){
            buttonBackground = default_background;
        }
        textColorStateList = a.getColorStateList(4);
        if(textColorStateList == null){
            textColorStateList = default_text_color_state_list;
        }
    }

    /**
     *初始化列表。将增加以1,2,3开始的按钮项
     * @param num 按钮项的数量
     */
    public void init(int num){
        init(0,num);
    }

    /**
     * 初始化列表。将增加以startNum+1开始的按钮项
     * @param startNum 按钮开始的数字
     * @param num  按钮项的数量
     */
    public void init(int startNum,int num){
        // A zero or negative count logs an error and leaves the existing buttons untouched.
        if (num <= 0){
            Log.e(this+"","init failed! num can not less than 0");
            return;
        }
        linearLayout.removeAllViews();
        btnList.clear();

        // Titles are i+1, so startNum 5 and num 3 give buttons "6", "7" and "8".
        for (int i = startNum; i < num+startNum; i++){
            // newDrawable gives each button its own Drawable from the shared constant state, so
            // one button's pressed or selected state does not show on the others.
            addItem(String.valueOf(i+1),buttonBackground.getConstantState().newDrawable());
        }
    }

    /**
     * 初始化列表。将增加按钮项的标题文字由titles数组提供
     * @param titles 按钮项的数量和按钮文字
     */
    public void init(String[] titles){
        // A null array logs and keeps the current buttons; an empty array clears the row and adds
        // nothing.
        if(titles == null){
            Log.e(this+"","init failed! titles array is null");
            return;
        }
        linearLayout.removeAllViews();
        btnList.clear();
        for (int i = 0; i < titles.length; i++){
            addItem(titles[i],buttonBackground.getConstantState().newDrawable());
        }
    }

    /**
     * 初始化列表。将增加按钮项的标记由resource res id提供，顺序为1，2，3...
     * @param backgroundResIds 按钮项的数量和按钮背景图,需要context
     */
    public void init(int[] backgroundResIds){
        if(backgroundResIds == null){
            Log.e(this+"","init failed! backgroundResIds array is null");
            return;
        }
        linearLayout.removeAllViews();
        btnList.clear();
        // Titles run from "1" to n by position, and each button takes the background at the same
        // index.
        for (int i = 0; i < backgroundResIds.length; i++){
            addItem(String.valueOf(i+1),backgroundResIds[i]);
        }
    }

    /**
     * 增加按钮项到列表末尾
     * @param title
     * @param backgroundResId context不为null时使用
     */
    public void addItem(String title,int backgroundResId){
        // Loads the drawable through the context stored in the constructor.
        addItem(title,context.getResources().getDrawable(backgroundResId));
    }

    /**
     * 增加按钮项到列表末尾
     * @param title
     * @param background
     */
    public void addItem(String title, Drawable background) {
        // The first child gets no left margin and every later one gets holSpacing, so three
        // buttons with spacing s have margins 0, s and s.
        Button btn = createButton(title,background,linearLayout.getChildCount() == 0 ? 0 : holSpacing);
        linearLayout.addView(btn);
        btnList.add(btn);
    }

    /**
     * 默认按钮的大小
     * @param defaultButtonSize
     */
    public void setDefaultButtonSize(int defaultButtonSize){
        this.btnSize = defaultButtonSize;
    }

    /**
     * 默认按钮的文字大小
     * @param defaultTextSize
     */
    public void setDefaultTextSize(int defaultTextSize) {
        this.btnTextSize = defaultTextSize;
    }

    /**
     * 默认本列表按钮的间隔
     * @param spacing
     */
    public void setDefaultButtonSpacing(int spacing){
        this.holSpacing = spacing;
    }

    /**
     * 默认按钮背景
     * @param defaultBackground
     */
    public void setDefaultBackground(Drawable defaultBackground) {
        this.buttonBackground = defaultBackground;
    }

    /**
     * 修改按钮背景
     * @param index
     * @param backgroundResId context不为null时使用
     */
    public void setItemBackground(int index,int backgroundResId){
        setItemBackground(index,context.getResources().getDrawable(backgroundResId));
    }

    /**
     * 修改按钮背景
     * @param index
     * @param background
     */
    public void setItemBackground(int index,Drawable background){
        // An index outside 0 to size-1 is logged with an exception for its stack trace and
        // otherwise ignored; nothing is thrown.
        if(index >= 0 && index < btnList.size()){
            Button button = btnList.get(index);
            // setBackground exists from API 16; older versions use setBackgroundDrawable.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                button.setBackground(background);
            } else {
                button.setBackgroundDrawable(background);
            }
        }else {
            Log.w(this+"","setItemBackground index "+index+" size "+btnList.size(),new IndexOutOfBoundsException());
        }
    }

    /**
     * 设置按钮的监听
     * @param buttonClickListener
     */
    public void setButtonClickListener(OnButtonClickListener buttonClickListener) {
        this.buttonClickListener = buttonClickListener;
    }

    /**
     * 全局设置文字颜色
     * @param defaultColor
     */
    public void setDefaultTextColor(@ColorInt int defaultColor) {
        // Wraps one color as a ColorStateList used for every state; like the other defaults, it
        // applies only to buttons added afterwards.
        setDefaultTextColor(ColorStateList.valueOf(defaultColor));
    }

    /**
     * 全局设置文字颜色
     * @param defaultColors
     */
    public void setDefaultTextColor(ColorStateList defaultColors) {
        this.textColorStateList = defaultColors;
    }

    /**
     * 设置指定按钮的文字颜色
     * @param index
     * @param color
     */
    public void setButtonTextColor(int index,@ColorInt int color){
        setButtonTextColor(index,ColorStateList.valueOf(color));
    }

    /**
     * 设置指定按钮的文字颜色
     * @param index
     * @param colors
     */
    public void setButtonTextColor(int index,ColorStateList colors){
        // Uses the same bounds rule as setItemBackground; only the chosen button changes, and
        // textColorStateList is left as it was.
        if(index >= 0 && index < btnList.size()){
            Button button = btnList.get(index);
            button.setTextColor(colors);
        }else {
            Log.w(this+"","setButtonTextColor index "+index+" size "+btnList.size(),new IndexOutOfBoundsException());
        }
    }

    /**
     * 内部使用，创建按钮
     * @param title
     * @param background
     * @param spacing
     * @return
     */
    private Button createButton(String title, Drawable background, int spacing) {

        Button button = new Button(context);
        // Width and height are both btnSize, which makes the buttons square; spacing becomes the
        // left margin only.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(btnSize, btnSize);
        lp.setMargins(spacing, 0, 0, 0);
        button.setLayoutParams(lp);
        button.setTextSize(TypedValue.COMPLEX_UNIT_PX,btnTextSize);
        button.setText(title);
        button.setGravity(Gravity.CENTER);
        // Every button shares this one listener, which maps the clicked view back to its index.
        button.setOnClickListener(clickListener);
        button.setTextColor(textColorStateList);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            button.setBackground(background);
        } else {
            button.setBackgroundDrawable(background);
        }
        return button;
    }

    private OnClickListener clickListener = new OnClickListener() {
        {
        }

        @Override
        public void onClick(View v) {
            // indexOf compares with equals, which View leaves as identity, so this finds the exact
            // button; a view not in btnList gives -1 and the click is ignored.
            int index = btnList.indexOf(v);
            if(index != -1){
                if(buttonClickListener != null){
                    buttonClickListener.onClick(index);
                }else {
                    Log.e(this+"","not found button that clicked in list.");
                }
            }
        }
    };

    /**
     * Receives the zero-based position of the clicked button in btnList.
     */
    public interface OnButtonClickListener{
        public void onClick(int index);
    }
}
