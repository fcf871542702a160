package com.lanvatia.cube.output;

import com.nd.sdp.imapp.fix.Hack;

/**
 * 结果格式
 * 
 */
public enum Format {
	/**
	 * MP3
	 */
	MP3, /**
	 * WMV
	 */
	WMV, /**
	 * ZIP
	 */
	ZIP, /**
	 * RAR
	 */
	RAR, /**
	 * JSON
	 */
	JSON;

	/**
	 * Constants take no arguments; AbsResource stores one of them as its format.
	 */
	Format() {
		if (Boolean.FALSE) {
			System.out.println(Hack.class);
		}
	}
}
