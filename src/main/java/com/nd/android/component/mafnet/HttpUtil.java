/*
 * Runs a BaseRequest with a two-level cache in front of the network. A valid in-memory entry is
 * returned first; otherwise a valid CacheDao row is parsed and promoted to memory. Expired entries
 * at either level are deleted. On a miss, the URI, headers, bind arguments and body are assembled
 * from the request's reflection methods and sent with its HTTP method. A cacheable result is then
 * stored both in memory and as JSON in the database.
 */
package com.nd.android.component.mafnet;

import android.text.TextUtils;
import android.util.Log;

import com.fasterxml.jackson.core.JsonProcessingException;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.nd.android.component.mafnet.cache.CacheHelp;
import com.nd.android.component.mafnet.cache.CacheInfo;
import com.nd.android.component.mafnet.cache.TimeValidUtil;
import com.nd.android.component.mafnet.db.CacheDao;
import com.nd.android.component.mafnet.db.CacheData;
import com.nd.smartcan.core.restful.ClientResource;
import com.nd.smartcan.core.restful.ExtraErrorInfo;
import com.nd.smartcan.core.restful.ResourceException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class HttpUtil {

	/**
	 * 45 seconds, passed to ClientResource.setReadTimeout.
	 */
	private final static int READ_TIMEOUT = 45 * 1000;// at millisecond

	public HttpUtil() {
	}

	public static <T> T execute(BaseRequest request, Class<T> resultClass)
			throws ResourceException {
		return execute(request, null, resultClass);
	}

	public static <T> T execute(BaseRequest request, HashMap<String,String> headers, Class<T> resultClass)
			throws ResourceException {
		// --Http缓存处理
		String requestKey = null;
		if (request.isCache()) {
			requestKey = request.getRequestKey();
			if (CacheHelp.hasCache(requestKey)) {
				// 有缓存
				if (CacheHelp.isValid(requestKey)) {
					// 缓存还有效,直接返回缓存数据
					CacheInfo<T> cacheInfo = CacheHelp.getCache(requestKey);
					try {
						Log.i("CACHE", "response from cache="
								+ new ObjectMapper().writeValueAsString(

								cacheInfo.getResult()));
					} catch (JsonProcessingException e) {
						e.printStackTrace();
					}
					return cacheInfo.getResult();
				} else {
					// 缓存无效，删除缓存数据
					Log.i("CACHE", "cache invalid, delete old cache");
					// The database row is deleted as well, so the lookup cannot reload the stale
					// entry on the next call.
					CacheHelp.delCache(requestKey);
					new CacheDao().delete(requestKey);
				}
			} else {
				// 内存无缓存，尝试从数据库取缓存
				CacheDao cacheDao = new CacheDao();
				CacheData cacheData = cacheDao.query(requestKey);
				if (cacheData != null) {
					// 验证DB缓存是否仍然有效
					boolean valid = TimeValidUtil.isValid(
							cacheData.getStartTime(),
							cacheData.getValidLength(),
							System.currentTimeMillis());
					if (valid) {
						// 从DB中获取可用的缓存数据,重新加入缓存
						Log.i("CACHE", "response from local_db="
								+ cacheData.getResultJson());
						try {
							// If parsing the stored JSON fails, the exception is only logged and
							// execution falls through to the network request.
							T result = new ObjectMapper().readValue(
									cacheData.getResultJson(), resultClass);
							// The memory entry keeps the stored valid length but uses the current
							// time as its start, not the row's original start time.
							CacheInfo<T> newCacheInfo = new CacheInfo<T>(
									cacheData.getValidLength(),
									System.currentTimeMillis(), result);
							CacheHelp.setCache(requestKey, newCacheInfo);
							return result;
						} catch (IOException e) {
							e.printStackTrace();
						}
					} else {
						// 删除无用的DB缓存
						cacheDao.delete(requestKey);
					}
				}
			}
		}

		Map<String, Object> binds = request.getBindMap();
		Object fieldObj = request.getFieldObj();

		String paramsStr = request.getParamsString();
		String uri;
		if(!TextUtils.isEmpty(paramsStr))
		{
			// For example, base URL /users with params page=1 gives /users?page=1.
			uri = request.getUrl() + "?" + paramsStr;
		}
		else
		{
			uri = request.getUrl();
		}
		ClientResource cr = new ClientResource(uri);
		cr.setReadTimeout(READ_TIMEOUT);
		if(headers != null && headers.size() > 0) {
			for(String arg : headers.keySet()) {
				cr.addHeader(arg, headers.get(arg));
			}
		}
		if (binds != null && !binds.isEmpty()) {
			cr.bindArgument(binds);
		}
		if (fieldObj != null) {
			cr.addField(fieldObj);
		}
		Log.d("HttpUtil execute", "uri="+cr.getURI());
		T result = null;
		// Any type other than these four leaves result null.
		switch (request.getHttpType()) {
		case PUT:
			result = cr.put(resultClass);
			break;
		case POST:
			result = cr.post(resultClass);
			break;
		case DELETE:
			result = cr.delete(resultClass);
			break;
		case GET:
			result = cr.get(resultClass);
			break;
		default:
			break;
		}

		if (request.isCache()) {
			// 数据包含缓存
			CacheInfo<T> newCacheInfo = new CacheInfo<T>(
					request.getCacheValidLength(), System.currentTimeMillis(),
					result);
			// requestKey was set in the first block, since isCache reads the same annotation both
			// times.
			CacheHelp.setCache(requestKey, newCacheInfo);
			// 将可缓存结果保存到数据库
			CacheData cacheData = new CacheData();
			cacheData.setRequestKey(requestKey);
			cacheData.setStartTime(newCacheInfo.getStartTime());
			cacheData.setValidLength(newCacheInfo.getValidLength());
			String resultJson;
			try {
				resultJson = new ObjectMapper().writeValueAsString(result);
				cacheData.setResultJson(resultJson);
				// If serialization fails, the result is still cached in memory but no database row
				// is written.
				new CacheDao().insertOrUpdate(cacheData);
			} catch (JsonProcessingException e) {
				e.printStackTrace();
			}
		}
		return result;
	}

	/**
	 * 根据异常获取错误信息
	 * 
	 * @param ex
	 */
	public static String getExceptionInfo(ResourceException ex) {
		// Uses only the message; the service error code in ExtraErrorInfo is ignored here, unlike
		// in CallbackConvertor.
		String errMsg = "";
		if (ex != null) {
			ExtraErrorInfo extraInfo = ex.getExtraErrorInfo();
			if (extraInfo != null) {
				errMsg = extraInfo.getMessage();
			}
			if (TextUtils.isEmpty(errMsg)) {
				errMsg = ex.getCause().toString();
			}
		}
		return errMsg;
	}
}
