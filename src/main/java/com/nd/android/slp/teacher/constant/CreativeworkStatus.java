/*
 * Maps the two creative-work status codes to Chinese display titles, filling the map once in a
 * static block.
 */
package com.nd.android.slp.teacher.constant;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * 创作作品状态
 */
public class CreativeworkStatus {
	public static final String CWS_NEW = "new";				// 新创建
	public static final String CWS_ASSIGNED = "assigned";	// 已发布
	protected static final Map<String, String> statusMap;
	static{
		statusMap = new LinkedHashMap<String, String>();
		statusMap.put(CWS_NEW, "未发布");
		statusMap.put(CWS_ASSIGNED, "已发布");
	}

	public CreativeworkStatus() {
	}
	
	/**
	 * Looks the code up in statusMap, so any code other than new or assigned, including null,
	 * yields null.
	 */
	public static String getStatusTitle(String aStatusCode) {
		return statusMap.get(aStatusCode);
	}
}
