/*
 * Full-screen, focusable popup that shows the photo picker layout with take-photo, select-photo
 * and cancel buttons. One listener from the caller receives clicks on all three buttons and on the
 * layout's root. The caller therefore tells them apart by the clicked view.
 */
package com.nd.slp.student.exam.widget.view;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.nd.app.factory.slp.teacher.R;

public class PhotoPickerPopupWindow extends PopupWindow {

    private View mContentView;

    public PhotoPickerPopupWindow(Context context, View.OnClickListener onClickListener) {
        super(context);

        LayoutInflater inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);

        mContentView = inflater.inflate(R.layout.popupwin_photo_picker, null);
        // The root gets the same listener, so a tap outside the three buttons also reaches the
        // caller with the root as the clicked view.
        mContentView.setOnClickListener(onClickListener);
        mContentView.findViewById(R.id.btn_take_photo).setOnClickListener(onClickListener);
        mContentView.findViewById(R.id.btn_select_photo).setOnClickListener(onClickListener);
        mContentView.findViewById(R.id.btn_cancel).setOnClickListener(onClickListener);

        setContentView(mContentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable, so the popup takes key input while it is shown.
        setFocusable(true);
        setAnimationStyle(R.style.AnimBottom);

        ColorDrawable dw = new ColorDrawable(0xb0000000);
        this.setBackgroundDrawable(dw);
    }
}
