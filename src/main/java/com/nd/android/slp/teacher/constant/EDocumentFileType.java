package com.nd.android.slp.teacher.constant;

import com.nd.sdp.imapp.fix.Hack;

/**
 * 文档文件类型
 */
public enum EDocumentFileType {
	/**
	 * name() gives the lowercase strings pdf, html, image and thumbnail, so keep this spelling.
	 */
	pdf,
	html,
	image,
	thumbnail;

	EDocumentFileType() {
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}
}
