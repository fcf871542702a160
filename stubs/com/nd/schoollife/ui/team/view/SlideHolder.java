package com.nd.schoollife.ui.team.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in (maker's schoollife/forum UI): holds a side menu (its first child) over the content (the
 * others); toggle opens and closes the menu. The direction (side) is kept; the menu covers the
 * content here.
 */
public class SlideHolder extends FrameLayout {
    private int direction = 1;

    public SlideHolder(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        if (getChildCount() > 1) {
            View menu = getChildAt(0);
            removeViewAt(0);
            addView(menu);
            menu.setVisibility(GONE);
        }
    }

    private View menu() {
        return getChildCount() > 1 ? getChildAt(getChildCount() - 1) : null;
    }

    public void setDirection(int direction) {
        this.direction = direction;
    }

    public boolean isOpened() {
        View menu = menu();
        return menu != null && menu.getVisibility() == VISIBLE;
    }

    public void toggle() {
        View menu = menu();
        if (menu != null && (isEnabled() || isOpened())) {
            menu.setVisibility(isOpened() ? GONE : VISIBLE);
        }
    }
}
