/*
 * Menu entry that shows the localized forward label and, on click, passes the entity to the
 * presenter's forward; the context is used only to build the label.
 */
package com.nd.android.im.filecollection.ui.base.menu;

import android.content.Context;

import com.nd.android.im.filecollection.sdk.domainModel.base.ICSEntity;
import com.nd.app.factory.slp.teacher.R;

/**
 * 发送菜单项
 */

public class MenuItemForward extends BaseMenuItem {

    public MenuItemForward(IMenuItemPresenter presenter) {
        super(presenter);
    }

    @Override
    public String getLabel(Context context) {
        return context.getString(R.string.cscollection_forward);
    }

    @Override
    public void onClick(Context context, ICSEntity entity) {
        mPresenter.forward(entity);
    }
}
