/*
 * A plain LinearLayout subclass that has only the context constructor and adds no behaviour.
 */
package com.nd.slp.res.widget.popup;

import android.content.Context;
import android.widget.LinearLayout;

public class ReportCommentPopupView extends LinearLayout {

    public ReportCommentPopupView(Context context) {
        super(context);
    }
}
