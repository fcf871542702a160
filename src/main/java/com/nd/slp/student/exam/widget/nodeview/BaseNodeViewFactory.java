/*
 * Abstract factory that returns a binder for an item view and an integer view type.
 */
package com.nd.slp.student.exam.widget.nodeview;

import android.view.View;

public abstract class  BaseNodeViewFactory {

    public abstract BaseNodeViewBinder getNodeViewBinder(View view, int type);
}
