/*
 * Builds a list of menu items in call order, all sharing the presenter given to the builder. Each
 * build method returns the builder, so calls can be chained.
 */
package com.nd.android.im.filecollection.ui.base.menu;

import java.util.ArrayList;
import java.util.List;

/**
 * 按添加顺序组装菜单项，每项交给同一个 presenter
 */
public class MenuItemBuilder {
    private final IMenuItemPresenter mPresenter;
    /**
     * Items are appended as they are built; calling the same build method twice adds that item
     * twice.
     */
    private final List<IMenuItem> mItems = new ArrayList<>();

    public MenuItemBuilder(IMenuItemPresenter presenter) {
        mPresenter = presenter;
    }

    public MenuItemBuilder buildMenuItemRename() {
        mItems.add(new MenuItemRename(mPresenter));
        return this;
    }

    public MenuItemBuilder buildMenuItemMove() {
        mItems.add(new MenuItemMove(mPresenter));
        return this;
    }

    public MenuItemBuilder buildMenuItemTop() {
        mItems.add(new MenuItemTop(mPresenter));
        return this;
    }

    public MenuItemBuilder buildMenuItemUntop() {
        mItems.add(new MenuItemUntop(mPresenter));
        return this;
    }

    public MenuItemBuilder buildMenuItemDelete() {
        mItems.add(new MenuItemDelete(mPresenter));
        return this;
    }

    public MenuItemBuilder buildMenuItemForward() {
        mItems.add(new MenuItemForward(mPresenter));
        return this;
    }

    public MenuItemBuilder buildMenuItemForwardNetDisk() {
        mItems.add(new MenuItemForwardNetDisk(mPresenter));
        return this;
    }

    public List<IMenuItem> build() {
        // Returns a copy, so later build calls do not change a list already handed out, and the
        // caller may modify it freely.
        return new ArrayList<>(mItems);
    }
}
