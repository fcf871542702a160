package com.lanvatia.cube.output;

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
	}
}
