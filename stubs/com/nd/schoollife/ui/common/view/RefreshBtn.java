package com.nd.schoollife.ui.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

/** Stand-in (maker's schoollife/forum UI): a refresh button; a tap asks the page (its listener) to refresh. */
public class RefreshBtn extends ImageView {

    public interface RefreshBtnOnClickListener {
        boolean onRefreshOnClick(RefreshBtn v);
    }

    public RefreshBtn(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getContext() instanceof RefreshBtnOnClickListener) {
                    ((RefreshBtnOnClickListener) getContext()).onRefreshOnClick(RefreshBtn.this);
                }
            }
        });
    }

    /** Shows that a refresh runs (one turn). */
    public void refreshingImpl() {
        animate().rotationBy(360).setDuration(600).start();
    }
}
