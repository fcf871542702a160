/*
 * Observable base for view models that keeps the view it serves; the owner calls attachView, then
 * binds the model under getVariableId.
 */
package com.nd.sdp.slp.sdk.teacer.databinding;

import android.databinding.BaseObservable;

/**
 * databinding view model 基类
 */

public abstract class BaseViewModel<V> extends BaseObservable {

    protected V mView;

    public BaseViewModel() {
    }

    public void attachView(V view) {
        mView = view;
    }

    public V getView() {
        return mView;
    }

    /**
     * @return variable id
     */
    protected abstract int getVariableId();

}
