/*
 * Base for menu items; it keeps the presenter given at construction for subclasses to call when
 * clicked.
 */
package com.nd.android.im.filecollection.ui.base.menu;

/**
 * 交给 presenter 执行的菜单项
 */
public abstract class BaseMenuItem implements IMenuItem {
    protected IMenuItemPresenter mPresenter;

    public BaseMenuItem(IMenuItemPresenter presenter) {
        mPresenter = presenter;
    }
}
