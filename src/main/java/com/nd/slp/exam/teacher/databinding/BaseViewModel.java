/*
 * Observable base for a view model that keeps one attached view of type V; subclasses supply the
 * binding variable id.
 */
package com.nd.slp.exam.teacher.databinding;

import android.databinding.BaseObservable;

public abstract class BaseViewModel<V> extends BaseObservable {
    protected V mView;

    public BaseViewModel() {
    }

    /**
     * 连接 View
     *
     * @param view
     */
    public void attachView(V view) {
        // Replaces any earlier view; until this is called, getView returns null.
        mView = view;

    }

    /**
     * 得到VariableId
     *
     * @return
     */
    protected abstract int getVariableId();

    /***
     * 得到 View
     * @return
     */
    public V getView() {
        return this.mView;
    }

}
