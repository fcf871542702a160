/*
 * Converts each batch item to the class given at construction and collects it into a list, passing
 * the list to onBatchSuccess once all items are added. A conversion error is logged, marks the
 * batch as failed and calls failMethod, after which onAddFinish skips onBatchSuccess; onAddBegin
 * resets both the list and the flag.
 */
package com.nd.sdp.slp.sdk.network;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.nd.sdp.slp.common.intf.IToastView;
import com.nd.smartcan.commons.util.logger.Logger;

import java.lang.ref.Reference;
import java.util.ArrayList;
import java.util.List;

/***
 * 批量响应回调方法
 * 单个响应的类型为Object. 此接口自动解析为Bean类型
 * 
 */
@Deprecated
public abstract class IBatchObjectResponseCallback<T, V extends IToastView> extends IBatchBizCallback<T, V> {

	/**
	 * onBatchSuccess receives this same list object, so a caller that keeps it will see it emptied
	 * when the next batch begins.
	 */
	private List<T> mResultItems = new ArrayList<T>();

	private boolean mAddFailed = false;

	public IBatchObjectResponseCallback(Class<T> resultClass) {
		super(resultClass);
	}
	
	public IBatchObjectResponseCallback(Reference<V> toastView, Class<T> resultClass) {
		super(toastView, resultClass);
	}

	/**
	 * 单个的Item
	 */
	@SuppressWarnings({"unchecked" })
	@Override
	public void addResponseItem(Object result) {
		try {
			T item = null;
			// For String, the item is the JSON text of the raw result rather than a converted
			// bean.
			if (mResultClass == String.class) {
				item = (T) objMapper.writeValueAsString(result);
			} else {
				item = objMapper.convertValue(result, mResultClass);
			}
			mResultItems.add(item);
		} catch (IllegalArgumentException | JsonProcessingException e) {
			Logger.e("IBatchObjectResponseCallback", e.getMessage());
			mAddFailed = true;
			failMethod();
		}
	}

	@Override
	public void onAddFinish() {
		if (mAddFailed) {
			return;
		}
		onBatchSuccess(mResultItems);
	}

	@Override
	public void onAddBegin() {
		mResultItems.clear();
		mAddFailed = false;
	}

	public abstract void onBatchSuccess(List<T> result);
}
