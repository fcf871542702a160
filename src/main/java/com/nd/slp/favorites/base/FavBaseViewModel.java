/*
 * Abstract observable view model holding a typed view; attachView stores the view before calling
 * the afterAttachView hook, so overrides can use mView.
 */
package com.nd.slp.favorites.base;

import android.databinding.BaseObservable;

public abstract class FavBaseViewModel<V extends IFavBaseView> extends BaseObservable {

    protected V mView;

    public FavBaseViewModel() {
    }

    public void attachView(V view) {
        this.mView = view;
        this.afterAttachView();
    }

    protected void afterAttachView() {
    }

    protected abstract int getVariableId();

    public V getView() {
        return this.mView;
    }
}
