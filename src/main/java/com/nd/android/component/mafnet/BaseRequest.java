/*
 * Describes an HTTP request by reflecting on the runtime subclass. Class annotations supply the
 * URL, HTTP method and cache settings. Field annotations sort each declared field into bind
 * arguments, URL-encoded query parameters or body fields. HttpUtil.execute reads the cache
 * settings and getRequestKey first, then getBindMap, getFieldObj, getParamsString, getUrl and
 * getHttpType to build the call. The cache key hashes the URL together with the object's JSON, so
 * two requests with equal field values share one cache entry.
 */
package com.nd.android.component.mafnet;

import android.net.Uri;
import android.util.Log;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.CacheProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.cache.CacheHelp;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.smartcan.commons.util.security.MD5;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

public class BaseRequest {

	public BaseRequest() {
	}

	/**
	 * 请求地址
	 */
	public String getUrl() {
		// Stays empty when the subclass has no @UrlProvider, which HttpUtil then uses as the whole
		// URI base.
		String url = "";
		try {
			// Resolves the runtime subclass, so the annotation is read from the concrete request
			// type rather than from BaseRequest.
			Class<?> classObject = Class.forName(this.getClass().getName());
			boolean flag = classObject.isAnnotationPresent(UrlProvider.class);
			if (flag == true) {
				UrlProvider requestType = classObject
						.getAnnotation(UrlProvider.class);
				url = requestType.url();
			}
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		return url;
	}

	/**
	 * HTTP请求类型，如GET，POST等
	 */
	public HttpType getHttpType() {
		try {
			Class<?> classObject = Class.forName(this.getClass().getName());
			boolean flag = classObject.isAnnotationPresent(ApiProvider.class);
			if (flag == true) {
				ApiProvider requestType = classObject.getAnnotation(ApiProvider.class);
				return requestType.type();
			}
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		// Requests without @ApiProvider default to GET.
		return HttpType.GET;
	}

	/**
	 * 是否要缓存数据
	 */
	public boolean isCache() {
		try {
			Class<?> classObject = Class.forName(this.getClass().getName());
			boolean flag = classObject
					.isAnnotationPresent(CacheProvider.class);
			if (flag == true) {
				CacheProvider cacheProvider = classObject
						.getAnnotation(CacheProvider.class);
				return cacheProvider.cache();
			}
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		// Without @CacheProvider, caching is off, so HttpUtil skips both cache lookup and cache
		// write.
		return false;
	}

	/**
	 * 缓存数据的有效期,单位MS
	 */
	public int getCacheValidLength() {
		try {
			Class<?> classObject = Class.forName(this.getClass().getName());
			boolean flag = classObject
					.isAnnotationPresent(CacheProvider.class);
			if (flag == true) {
				CacheProvider cacheProvider = classObject
						.getAnnotation(CacheProvider.class);
				return cacheProvider.validLength();
			}
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		// Zero is only the fallback when @CacheProvider is absent; in that case isCache is already
		// false.
		return 0;
	}

	/**
	 * 缓存数据所对应的KEY
	 * 
	 * @return 请求地址加上request对象转化成的Json数据经过MD5后得到的值
	 */
	@JsonIgnore
	public String getRequestKey() {
		String jsonStr = "";
		try {
			// Jackson serializes every visible property, including the values of the other public
			// getters here. If serialization fails, jsonStr stays empty and the key depends on the
			// URL alone.
			jsonStr = new ObjectMapper().writeValueAsString(this);
		} catch (JsonProcessingException e) {
			e.printStackTrace();
		}
		Log.d("getRequestKey", "jsonStr=" + jsonStr);
		// The URL and JSON are concatenated before hashing, so the same fields under a different
		// URL give a different key.
		return MD5.getMD5(getUrl() + jsonStr);
	}

	/**
	 * 获取绑定参数 带有注解ignoreField= true的成员不会被纳入bind参数列表
	 */
	public Map<String, Object> getBindMap() {
		Map<String, Object> binds = new HashMap<String, Object>();
		// getDeclaredFields returns only the subclass's own fields, not inherited ones, and the
		// Java spec fixes no order for them.
		Field[] fs = this.getClass().getDeclaredFields();
		for (Field f : fs) {
			try {
				// Needed so private fields can be read; a failed read is logged and that field is
				// skipped.
				f.setAccessible(true);
				RestfulFieldProvider fieldProvider = f
						.getAnnotation(RestfulFieldProvider.class);
				Object value = f.get(this);
				if (fieldProvider == null) {
					continue;
				}
				if (!fieldProvider.ignoreField()
						&& fieldProvider.type() == FieldType.BIND) {
					// The map key is the Java field name, so field names must match the bind
					// placeholders the URL uses.
					binds.put(f.getName(), value);
				}
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
		return binds;
	}

	/**
	 * Removes only the CacheHelp entry for this key; the CacheDao row that HttpUtil also writes is
	 * not touched here.
	 */
	public void deleteCache() {
		CacheHelp.delCache(getRequestKey());
	}
	
	/**
	 * 获取请求参数
	 * 参数会被 URL 编码
	 */
	public String getParamsString()
	{
		StringBuilder paramsBuilder = new StringBuilder();
		Field[] fs = this.getClass().getDeclaredFields();
		for (int i = 0; i < fs.length; i++)
		{
			Field f = fs[i];
			try {
				f.setAccessible(true);
				RestfulFieldProvider fieldProvider = f
						.getAnnotation(RestfulFieldProvider.class);
				Object value = f.get(this);
				if (fieldProvider == null) {
					continue;
				}
				if (!fieldProvider.ignoreField()
						&& fieldProvider.type() == FieldType.PARAMS) {
					// The '&' is only placed between pairs. For page=1 and name "a b" the result
					// is page=1&name=a%20b.
					if (paramsBuilder.length() != 0)
					{
						paramsBuilder.append("&");
					}
					paramsBuilder.append(f.getName());
					paramsBuilder.append("=");
					// String concatenation turns a null field into the text "null" rather than
					// omitting it.
					String valueStr = Uri.encode("" + value);
					paramsBuilder.append(valueStr);
				}
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
		return paramsBuilder.toString();
	}

	/**
	 * 获取请求参数
	 */
	public Object getFieldObj() {
		StringBuilder paramsBuilder = new StringBuilder();
		Field[] fs = this.getClass().getDeclaredFields();
		Map<String, Object> fields = new HashMap<String, Object>();
		for (int i = 0; i < fs.length; i++) {
			Field f = fs[i];
			try {
				f.setAccessible(true);
				RestfulFieldProvider fieldProvider = f
						.getAnnotation(RestfulFieldProvider.class);
				Object value = f.get(this);
				if (fieldProvider == null) {
					// Fields with no RestfulFieldProvider annotation still go into the body map.
					fields.put(f.getName(), value);
					continue;
				}
				if (!fieldProvider.ignoreField()
						&& fieldProvider.type() == FieldType.FIELD) {
					// A completeField return discards any fields already collected in the map.
					if(!fieldProvider.completeField())
						fields.put(f.getName(), value);
					else
						// a complete field is used as the whole request body
						return value;
				}
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		}
		return fields;
	}
}
