/*
 * Its only contract is getLayoutId, which returns a layout resource id.
 */
package com.nd.slp.favorites.base;

/**
 * A screen of the favorites component that a FavBaseViewModel is attached to: it names the layout
 * it binds.
 */
public interface IFavBaseView {
    int getLayoutId();
}
