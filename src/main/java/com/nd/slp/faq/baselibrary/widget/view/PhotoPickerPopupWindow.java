/*
 * Shows a full-screen, focusable popup that offers to take a photo, pick one, or cancel. Every
 * click, including one on the popup's root view, goes to the single listener passed in, which
 * tells the clicks apart by view id.
 */
package com.nd.slp.faq.baselibrary.widget.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.nd.app.factory.slp.teacher.R;

public class PhotoPickerPopupWindow extends PopupWindow {

    private View mContentView;

    public PhotoPickerPopupWindow(Context context, View.OnClickListener onClickListener) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) context.getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        mContentView = inflater.inflate(R.layout.popupwin_photo_picker, null);

        // Registering the root view as well lets a click outside the three buttons reach the
        // listener, which can then close the popup.
        mContentView.setOnClickListener(onClickListener);
        mContentView.findViewById(R.id.btn_take_photo).setOnClickListener(onClickListener);
        mContentView.findViewById(R.id.btn_select_photo).setOnClickListener(onClickListener);
        mContentView.findViewById(R.id.btn_cancel).setOnClickListener(onClickListener);

        // 设置PhotoPickerPopupWindow的View
        this.setContentView(mContentView);
        // 设置PhotoPickerPopupWindow弹出窗口的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置PhotoPickerPopupWindow弹出窗口的高
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置PhotoPickerPopupWindow弹出窗口可点击
        this.setFocusable(true);
        // 设置输入框跟随布局变化而变化
        this.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        // 设置PhotoPickerPopupWindow弹出窗口动画效果
        this.setAnimationStyle(R.style.AnimBottom);
        // 设置PhotoPickerPopupWindow弹出窗口的背景
        ColorDrawable dw = new ColorDrawable(0xB0000000);
        // ARGB colour: black with alpha 0xB0 (176 of 255), so the screen below shows through
        // dimmed.
        this.setBackgroundDrawable(dw);
    }
}
