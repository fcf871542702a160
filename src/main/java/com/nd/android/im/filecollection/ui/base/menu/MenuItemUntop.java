/*
 * Untop entry: its label comes from the cscollection_untop string and a click hands the entity to
 * the presenter's untop. The label is read from the given Context each time it is requested.
 */
package com.nd.android.im.filecollection.ui.base.menu;

import android.content.Context;

import com.nd.android.im.filecollection.sdk.domainModel.base.ICSEntity;
import com.nd.app.factory.slp.teacher.R;

public class MenuItemUntop extends BaseMenuItem {
    public MenuItemUntop(IMenuItemPresenter presenter) {
        super(presenter);
    }

    @Override
    public String getLabel(Context context) {
        return context.getString(R.string.cscollection_untop);
    }

    @Override
    public void onClick(Context context, ICSEntity entity) {
        mPresenter.untop(entity);
    }
}
