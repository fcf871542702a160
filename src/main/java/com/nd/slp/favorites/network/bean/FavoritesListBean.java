package com.nd.slp.favorites.network.bean;

/**
 * One page of the report favorites (quality evaluation, physical health): the same total and items
 * as any favorites page.
 */
public class FavoritesListBean<T> extends ListEntity<T> {
}
