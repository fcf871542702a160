/*
 * Success or failure of a menu action, with no payload.
 */
package com.nd.android.im.filecollection.ui.base.menu;

/**
 * 菜单操作的结果
 */
public interface IMenuItemCallback {
    void success();

    void failed();
}
