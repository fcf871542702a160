/*
 * Builds a full-screen popup menu for choosing where a photo comes from. It inflates a layout and
 * sends clicks on the root view and on the take-photo, select-photo and cancel buttons to one
 * listener given by the caller. It shows itself with a bottom animation over a dark translucent
 * backdrop.
 */
package com.nd.slp.exam.teacher.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.nd.app.factory.slp.teacher.R;

/**
 * 图片选择菜单
 */
public class PhotoPickerPopupWindow extends PopupWindow {

    private View mContentView;

    public PhotoPickerPopupWindow(Context context, View.OnClickListener itemOnClick) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContentView = inflater.inflate(R.layout.slp_te_popupwin_photo_picker, null);

        // The root view gets the same listener, so a tap on the backdrop outside the buttons also
        // reaches the caller.
        mContentView.setOnClickListener(itemOnClick);
        mContentView.findViewById(R.id.btn_take_photo).setOnClickListener(itemOnClick);
        mContentView.findViewById(R.id.btn_select_photo).setOnClickListener(itemOnClick);
        mContentView.findViewById(R.id.btn_cancel).setOnClickListener(itemOnClick);

        setContentView(mContentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        setFocusable(true);
        setAnimationStyle(R.style.SLP_TE_AnimBottom);

        ColorDrawable dw = new ColorDrawable(0xB0000000);
        setBackgroundDrawable(dw);
    }

}
