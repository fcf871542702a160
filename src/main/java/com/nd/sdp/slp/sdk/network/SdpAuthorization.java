/*
 * Builds the headers for an OkHttp request. addAuthorization copies the headers that a
 * ClientResource for the URL supplies, re-encoding values that decode to multi-byte text, and then
 * always adds an Authorization header. getMACContent asks SecurityDelegate for MAC data computed
 * from the method code, the host and the part of the URL after the host, and formats the returned
 * JSON as a MAC header value. No state is kept between calls.
 */
package com.nd.sdp.slp.sdk.network;

import android.text.TextUtils;

import com.nd.smartcan.core.restful.ClientResource;
import com.nd.smartcan.core.security.SecurityDelegate;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.List;

import okhttp3.Request;

import org.apache.http.Header;
import org.json.JSONObject;

@Deprecated
public class SdpAuthorization {

	public SdpAuthorization() {
	}

	protected static void addAuthorization(String url, String method,
			                                   Request.Builder builder) {
		ClientResource resource = new ClientResource(url);
		List<Header> oldHeaders = resource.getHeader();
		String newValue;
		for (Header header : oldHeaders) {
			newValue = header.getValue();
			try {
				// Decoding first keeps an already percent-encoded value from being encoded twice.
				// For example "中" decodes to one character of three UTF-8 bytes, so it is sent as
				// "%E4%B8%AD". An ASCII-only value such as "abc" is sent exactly as it came, not
				// in decoded form.
				String decode = URLDecoder.decode(newValue, "utf-8");
				// 含有非单字节字符时重新编码
				if (decode.length() != decode.getBytes().length) {
					newValue = URLEncoder.encode(decode, "utf-8");
				}
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			} finally {
				// Adding the header in finally means it is still written, with its original value,
				// when decoding or encoding throws.
				builder.addHeader(header.getName(), newValue);
			}
		}

		String mac = getMACContent(url, method);
		// The header is added even when no MAC could be computed, with an empty value.
		if (!TextUtils.isEmpty(mac)) {
			builder.addHeader("Authorization", mac);
		}else {
			builder.addHeader("Authorization", "");
		}
	}

	/**
	 * @param url 正在请求的urL
	 * @param method  请求的方法
	 * @return MAC 认证头内容
	 */
	public static String getMACContent(String url, String method) {

		URI uri = URI.create(url);
		String host = uri.getAuthority();
		String uriStr = getURI(host, uri.toString());

		String content = SecurityDelegate.getInstance().calculateMACContent(stringToMethod(method), host, uriStr, false);

		try {
			JSONObject json = new JSONObject(content);
			StringBuilder builder = new StringBuilder();
			builder.append("MAC id=\"").append(json.optString("access_token"))
					.append("\",").
							append("nonce=\"").append(json.optString("nonce")).append("\",")
					.append("mac=\"").append(json.optString("mac")).append("\"");
			content = builder.toString();

		} catch (Exception e) {
		}
		return content;
	}

	private static String getURI(String host, String url) {
		String uri = "";
		if (host != null && host.length() >= 0) {
			// indexOf takes the first occurrence of the host, which is the authority right after
			// the scheme.
			int index = url.indexOf(host);
			if (index == -1) {
				uri = "";
			} else {
				uri = url.substring(index + host.length());
			}
		}
		return uri;
	}

	/**
	 * Maps an HTTP method name, in any letter case, to the integer code SecurityDelegate expects.
	 * Only "DEPRECATED_GET_OR_POST" is matched case-sensitively, giving -1. Unknown names fall
	 * through to 0, the same code as GET. A null method throws a NullPointerException.
	 */
	private static int stringToMethod(String method) {
		int index = 0;
		if (method.equals("DEPRECATED_GET_OR_POST")) {
			index = -1;
		}else if(method.equalsIgnoreCase("get")) {
			index = 0;
		}else if (method.equalsIgnoreCase("post")) {
			index = 1;
		}else if(method.equalsIgnoreCase("put")){
			index = 2;
		}else if(method.equalsIgnoreCase("delete")) {
			index = 3;
		}else if(method.equalsIgnoreCase("head")) {
			index = 4;
		}else if(method.equalsIgnoreCase("options")) {
			index = 5;
		}else if(method.equalsIgnoreCase("trace")) {
			index = 6;
		}
		return index;
	}
}
