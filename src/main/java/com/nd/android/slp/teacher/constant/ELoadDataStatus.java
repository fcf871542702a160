package com.nd.android.slp.teacher.constant;

/**
 * 加载数据状态
 */
public enum ELoadDataStatus {
	// 初始状态
	status_init,
	// 开始加载
	status_loading,
	// 加载失败
	status_failed,
	// 加载无数据
	status_nodata,
	// 加载成功
	status_success;

	/**
	 * The order is init, loading, failed, nodata, success, and inserting a constant shifts every
	 * later ordinal.
	 */
	ELoadDataStatus() {
	}
}
