package com.nd.ele.android.exp.common.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * Stand-in (maker's e-learning exam player): a page header: back on the left, title in the
 * middle, an optional action on the right (id tv_header_right).
 */
public class ExpComSimpleHeader extends FrameLayout {
    private final TextView left;
    private final TextView center;
    private final TextView right;

    public ExpComSimpleHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.rgb(0x1E, 0x88, 0xE5));
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        left = text(context, "返回", Gravity.LEFT | Gravity.CENTER_VERTICAL, pad);
        center = text(context, "", Gravity.CENTER, pad);
        right = text(context, "", Gravity.RIGHT | Gravity.CENTER_VERTICAL, pad);
        right.setId(context.getResources().getIdentifier("tv_header_right", "id", context.getPackageName()));
        right.setVisibility(GONE);
    }

    private TextView text(Context context, String text, int gravity, int pad) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(Color.WHITE);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        view.setPadding(pad, pad, pad, pad);
        addView(view, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, gravity));
        return view;
    }

    public void setCenterText(int textId) {
        center.setText(textId);
    }

    public void setCenterText(CharSequence text) {
        center.setText(text);
    }

    public CharSequence getCenterText() {
        return center.getText();
    }

    /** The back action finishes the screen. */
    public void bindBackAction(final Activity activity) {
        left.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });
    }

    /** Shows the right action as an icon (drawable id, 0 for none) or a word. */
    public void bindRightView(int drawableId, String text, OnClickListener listener) {
        right.setVisibility(VISIBLE);
        right.setText(text == null ? "" : text);
        right.setCompoundDrawablesWithIntrinsicBounds(drawableId, 0, 0, 0);
        right.setOnClickListener(listener);
    }

    public View getLeftView() {
        return left;
    }

    public View getRightView() {
        return right;
    }
}
