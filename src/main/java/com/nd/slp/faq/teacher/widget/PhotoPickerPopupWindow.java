/*
 * Builds a full-size popup with take-photo, select-photo and cancel buttons over a
 * semi-transparent backdrop, animated with a bottom animation style. A single click listener
 * receives clicks on all three buttons and on the content view itself. The caller must therefore
 * tell them apart by view id.
 */
package com.nd.slp.faq.teacher.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.nd.app.factory.slp.teacher.R;

public class PhotoPickerPopupWindow extends PopupWindow {

    private View mContentView;

    public PhotoPickerPopupWindow(Context context,View.OnClickListener onClickListener) {
        super(context);

        final LayoutInflater inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        // 导入布局
        mContentView = inflater.inflate(R.layout.popupwin_photo_picker, null);

        //设置点击事件
        mContentView.setOnClickListener(onClickListener);

        mContentView.findViewById(R.id.btn_take_photo).setOnClickListener(onClickListener);
        mContentView.findViewById(R.id.btn_select_photo).setOnClickListener(onClickListener);
        mContentView.findViewById(R.id.btn_cancel).setOnClickListener(onClickListener);

        setContentView(mContentView);

        // 设置弹出窗体的宽和高
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // Both dimensions match the parent, so the backdrop covers the whole area behind the
        // buttons.
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // 设置弹出窗体可获取焦点
        setFocusable(true);

        // 设置动画
        setAnimationStyle(R.style.SLP_TEACHER_AnimBottom);

        // 设置背景色
        ColorDrawable dw = new ColorDrawable(0xb0000000);
        // 实例化一个ColorDrawable颜色为半透明
        // 设置背景
        setBackgroundDrawable(dw);
    }
}
