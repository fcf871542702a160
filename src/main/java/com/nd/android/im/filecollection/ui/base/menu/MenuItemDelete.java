/*
 * Menu entry that shows the localized delete label and, on click, hands the entity to the
 * presenter's delete; the click context is unused, since the presenter does all the work.
 */
package com.nd.android.im.filecollection.ui.base.menu;

import android.content.Context;

import com.nd.android.im.filecollection.sdk.domainModel.base.ICSEntity;
import com.nd.app.factory.slp.teacher.R;

/**
 * 删除菜单项
 */

public class MenuItemDelete extends BaseMenuItem {

    public MenuItemDelete(IMenuItemPresenter presenter) {
        super(presenter);
    }

    @Override
    public String getLabel(Context context) {
        return context.getString(R.string.cscollection_delete);
    }

    @Override
    public void onClick(Context context, ICSEntity entity) {
        mPresenter.delete(entity);
    }
}
