/*
 * Rename entry: its label comes from the cscollection_rename string and a click passes the entity
 * to the presenter's rename. The label is read each time it is requested, so it follows the given
 * Context's resources.
 */
package com.nd.android.im.filecollection.ui.base.menu;

import android.content.Context;

import com.nd.android.im.filecollection.sdk.domainModel.base.ICSEntity;
import com.nd.app.factory.slp.teacher.R;

public class MenuItemRename extends BaseMenuItem {
    public MenuItemRename(IMenuItemPresenter presenter) {
        super(presenter);
    }

    @Override
    public String getLabel(Context context) {
        return context.getString(R.string.cscollection_rename);
    }

    @Override
    public void onClick(Context context, ICSEntity entity) {
        mPresenter.rename(entity);
    }
}
