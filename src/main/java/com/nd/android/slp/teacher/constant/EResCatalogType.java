package com.nd.android.slp.teacher.constant;

/**
 * 资源目录类型
 */
public enum EResCatalogType {
	/**
	 * name() gives catalog, video, audio, document or h5, and h5 is all lowercase.
	 */
	catalog,			// 目录
	video,				// 视频
	audio,				// 音频
	document,			// 文档
	h5,					// 动画课件
	other;				// 其他

	EResCatalogType() {
	}
}
