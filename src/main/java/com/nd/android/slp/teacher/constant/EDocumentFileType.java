/*
 * Four document file kinds, whose name() gives the lower-case constant text.
 */
package com.nd.android.slp.teacher.constant;

/**
 * 文档文件类型
 */
public enum EDocumentFileType {
	pdf,
	html,
	image,
	thumbnail;

	EDocumentFileType() {
	}
}
