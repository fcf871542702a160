/*
 * Result callback for one network request, generic in the success value.
 */
package com.nd.android.component.mafnet;

/**
 * 网络请求回调：成功时给出解析后的结果，失败时给出 HTTP 状态码、服务端错误码和错误信息
 * (CallbackConvertor 转换而来)。
 */
public interface IRestfulCallback<T> {

	void onSuccess(T result);

	/**
	 * @param httpCode  HTTP 状态码，非服务端错误时为 -1
	 * @param errorCode 服务端错误码，可能为空串
	 * @param errorMsg  错误信息
	 */
	void onFailure(int httpCode, String errorCode, String errorMsg);
}
