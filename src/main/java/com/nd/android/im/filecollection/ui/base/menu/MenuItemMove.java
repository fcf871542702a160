/*
 * Menu entry that shows the localized move label and, on click, passes the entity to the
 * presenter's move; the context is used only to look up the label.
 */
package com.nd.android.im.filecollection.ui.base.menu;

import android.content.Context;

import com.nd.android.im.filecollection.sdk.domainModel.base.ICSEntity;
import com.nd.app.factory.slp.teacher.R;

/**
 * 移动文件菜单项
 */

public class MenuItemMove extends BaseMenuItem {

    public MenuItemMove(IMenuItemPresenter presenter) {
        super(presenter);
    }

    @Override
    public String getLabel(Context context) {
        return context.getString(R.string.cscollection_move);
    }

    @Override
    public void onClick(Context context, ICSEntity entity) {
        mPresenter.move(entity);
    }
}
