/*
 * Activity request codes 100 and 101 (hex 0x64 and 0x65), distinct from the codes 10 to 12 in
 * Constant.IntentRequestCode.
 */
package com.nd.android.slp.teacher.constant;

/** 
 * description: 跳转Intent时的请求码
 */
public class IntentRequestCode {

	//年级选择
	public static final int REQUEST_GRADE_SELECT = 0x64;
	//创作作品批阅
	public static final int REQUEST_TO_CREATIVEWORK_MARK = 0x65;

	public IntentRequestCode() {
	}
}
