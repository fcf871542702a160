/*
 * Operations the menu items hand off to, one for each entity action, plus destroy.
 */
package com.nd.android.im.filecollection.ui.base.menu;

import com.nd.android.im.filecollection.sdk.domainModel.base.ICSEntity;

/**
 * 菜单项的操作
 */
public interface IMenuItemPresenter {
    void rename(ICSEntity entity);

    void move(ICSEntity entity);

    void top(ICSEntity entity);

    void untop(ICSEntity entity);

    void delete(ICSEntity entity);

    void forward(ICSEntity entity);

    void forwardNetDisk(ICSEntity entity);

    void destroy();
}
