/*
 * Command for endpoints that return a JSON array. It fetches the raw body through HttpUtil,
 * including its caching, then deserializes the body into a List of resultClass.
 */
package com.nd.android.component.mafnet;

import android.text.TextUtils;

import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.nd.smartcan.frame.command.RequestCommand;

import java.util.HashMap;
import java.util.List;

/**
 * 仅对RestFul进行一层封装，用于返回数据是个List的Http请求
 * 
 */
public class HttpListResponseCmd<T> extends RequestCommand<List<T>> {
	private BaseRequest baseRequest;
	private Class<T> resultClass;
	private HashMap<String,String> headers;

	public HttpListResponseCmd(BaseRequest baseRequest, Class<T> resultClass) {
		this.baseRequest = baseRequest;
		this.resultClass = resultClass;
	}
	
	public HttpListResponseCmd(BaseRequest baseRequest, HashMap<String,String> headers, Class<T> resultClass) {
		this.baseRequest = baseRequest;
		this.resultClass = resultClass;
		this.headers = headers;
	}

	@Override
	public List<T> execute() throws Exception {
		// The body is fetched as a String because a Class object cannot express List<T>; the
		// generic list type is built below instead.
		String response = HttpUtil.execute(baseRequest,headers, String.class);
		List<T> list = null;
		// An empty or null body yields null, not an empty list.
		if (!TextUtils.isEmpty(response)) {
			ObjectMapper objMapper;
			objMapper = new ObjectMapper();
			// Builds the Jackson type List<resultClass> so that each array element is mapped to T.
			JavaType javaType = objMapper.getTypeFactory()
					.constructCollectionType(List.class, resultClass);
			list = objMapper.readValue(response, javaType);
		}
		return list;
	}
}
