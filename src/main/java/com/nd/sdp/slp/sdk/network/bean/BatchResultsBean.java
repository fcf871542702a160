/*
 * Serializable batch result whose items pair a status string with an untyped payload. No setters
 * exist, so fields stay null unless filled some other way.
 */
package com.nd.sdp.slp.sdk.network.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 批量获取对象返回数据
 *
 */
@Deprecated
public class BatchResultsBean implements Serializable{

	private List<ResultBean> results;

	public BatchResultsBean() {
	}

	public List<ResultBean> getResults() {
		return results;
	}

	/**
	 * 返回数据
	 *
	 */
	public static class ResultBean implements Serializable{

		private String http_status;
		/**
		 * Untyped, so readers must cast it to the expected type.
		 */
		private Object result;

		public ResultBean() {
		}

		public String getHttp_status() {
			return http_status;
		}

		public Object getResult() {
			return result;
		}
	}
}
