/*
 * Adapts a CommandCallback into an IRestfulCallback. Success results pass through unchanged. Each
 * exception is flattened into an HTTP status, a service error code and a message before onFailure
 * is called.
 */
package com.nd.android.component.mafnet;

import android.text.TextUtils;
import android.util.Log;

import com.nd.smartcan.core.restful.ExtraErrorInfo;
import com.nd.smartcan.core.restful.ResourceException;
import com.nd.smartcan.frame.command.CommandCallback;

/**
 * 内部类，用于转化调用IRestfulCallback函数
 */
public final class CallbackConvertor<T> implements CommandCallback<T> {
	private IRestfulCallback<T> restfulCallback;

	public CallbackConvertor(IRestfulCallback<T> callback) {
		this.restfulCallback = callback;
	}

	@Override
	public void onSuccess(T result) {
		// With a null callback, both success and failure are silently dropped.
		if (null != restfulCallback)
			restfulCallback.onSuccess(result);
	}

	@Override
	public void onFail(Exception e) {
		if (null != restfulCallback) {
			// -1 marks failures that carry no HTTP status, meaning any exception other than
			// ResourceException.
			int httpStatusCode = -1;
			String ndCode = "";
			String errMsg = "";
			if (e != null) {
				if (e instanceof ResourceException) {
					ResourceException resourceException = (ResourceException) e;
					httpStatusCode = resourceException.getStatus().getCode();
					ExtraErrorInfo extraInfo = resourceException
							.getExtraErrorInfo();
					if (extraInfo != null) {
						ndCode = extraInfo.getCode();
						errMsg = extraInfo.getMessage();
					}
					// Falls back to the cause's text when the server supplied no message.
					if (TextUtils.isEmpty(errMsg)) {
						errMsg = resourceException.getCause().toString();
					}
				} else {
					Log.e(this + "", "net onFail", e);
					errMsg = e.getMessage();
				}
			} else {
				errMsg = "unknown error!";
			}
			restfulCallback.onFailure(httpStatusCode, ndCode, errMsg);
		}
	}
}
