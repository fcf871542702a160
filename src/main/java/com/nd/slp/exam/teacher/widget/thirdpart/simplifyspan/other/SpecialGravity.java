package com.nd.slp.exam.teacher.widget.thirdpart.simplifyspan.other;

/**
 * SpecialUnit的对齐方式
 * 默认BOTTOM
 */
public class SpecialGravity {
    /**
     * 顶部对齐
     */
    public static final int TOP = 1;
    /**
     * 居中对齐
     */
    public static final int CENTER = 2;
    /**
     * 底部对齐
     */
    public static final int BOTTOM = 3;

    /**
     * Only the constants matter here. BaseSpecialUnit defaults to BOTTOM (3).
     */
    public SpecialGravity() {
    }
}
