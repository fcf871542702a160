/*
 * Menu entry that shows the localized label for saving to the net disk and, on click, passes the
 * entity to the presenter's forwardNetDisk; the click context is unused.
 */
package com.nd.android.im.filecollection.ui.base.menu;

import android.content.Context;

import com.nd.android.im.filecollection.sdk.domainModel.base.ICSEntity;
import com.nd.app.factory.slp.teacher.R;

/**
 * 存入网盘菜单项
 */

public class MenuItemForwardNetDisk extends BaseMenuItem {

    public MenuItemForwardNetDisk(IMenuItemPresenter presenter) {
        super(presenter);
    }

    @Override
    public String getLabel(Context context) {
        return context.getString(R.string.cscollection_forward_netdisk);
    }

    @Override
    public void onClick(Context context, ICSEntity entity) {
        mPresenter.forwardNetDisk(entity);
    }
}
