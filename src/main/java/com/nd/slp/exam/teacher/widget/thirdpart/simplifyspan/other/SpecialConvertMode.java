package com.nd.slp.exam.teacher.widget.thirdpart.simplifyspan.other;

/**
 * SpecialUnit转换为SpannableString时的转换模式
 * ONLY_FIRST/ONLY_LAST分别用于限制SpannableString转换时只保留其中的第一个或者最后一个SpecialUnit
 * 默认为FIRST
 */
public class SpecialConvertMode {
    /**
     * 保留第一个SpecialUnit
     */
    public static final int ONLY_FIRST = 1;
    /**
     * 保留最后一个SpecialUnit
     */
    public static final int ONLY_LAST = 2;
    /**
     * 保留所有的SpecialUnit
     */
    public static final int ALL = 3;

    /**
     * The class only groups the mode constants.
     */
    public SpecialConvertMode() {
    }
}
