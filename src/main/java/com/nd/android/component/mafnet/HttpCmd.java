/*
 * Command that runs one BaseRequest through HttpUtil.execute. HttpUtil therefore handles its cache
 * lookup, network call and cache write, and the response is deserialized into resultClass.
 */
package com.nd.android.component.mafnet;

import com.nd.smartcan.frame.command.RequestCommand;

import java.util.HashMap;

/**
 * 仅对RestFul进行一层封装，以便Http请求加缓存机制可用本地数据库实现
 */
public class HttpCmd<T> extends RequestCommand<T> {
	private BaseRequest baseRequest;
	private Class<T> resultClass;
	private HashMap<String,String> headers;

	public HttpCmd(BaseRequest baseRequest,Class<T> resultClass) {
		this.baseRequest = baseRequest;
		this.resultClass = resultClass;
	}
	
	public HttpCmd(BaseRequest baseRequest,HashMap<String,String> headers,Class<T> resultClass) {
		this.baseRequest = baseRequest;
		this.resultClass = resultClass;
		this.headers = headers;
	}

	@Override
	public T execute() throws Exception {
		// Headers stay null with the two-argument constructor, and HttpUtil then adds none.
		return HttpUtil.execute(baseRequest,headers, resultClass);
	}

}
