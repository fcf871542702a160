package com.nd.android.slp.teacher.widget.thirdpart.simplifyspan.other;

/**
 * 特殊块复制转换模式
 * */
public class SpecialConvertMode {
	/**
	 * 只转换第一个，第一个以后的Span全部回复为原字符串
	 * */
	public static final int ONLY_FIRST = 1;
	/**
	 * 只转换最后一个，其他的Span全部回复为原字符串
	 * */
	public static final int ONLY_LAST = 1 << 1;
	/**
	 * 所有Span全部转换
	 * */
	public static final int ALL = 3;

}
