/*
 * Observable base for view models that holds the view it serves and reports which binding variable
 * id it is stored under.
 */
package com.nd.android.slp.teacher.databinding;

import android.databinding.BaseObservable;

public abstract class BaseViewModel<V> extends BaseObservable {

	protected V mView;

    /**
     * 获取 binding 数据中 variable 对应的id
     */
    protected abstract int getVariableId();

	public void attachView(V view) {
		mView = view;
	}

    public V getView() {
        return mView;
    }

    public BaseViewModel() {
    }
}
