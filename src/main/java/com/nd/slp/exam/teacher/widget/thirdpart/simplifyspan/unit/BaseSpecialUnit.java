/*
 * Holds one run of special text together with its alignment and conversion mode, which default to
 * BOTTOM and ONLY_FIRST. The text's start positions are set from outside and read back unchanged.
 */
package com.nd.slp.exam.teacher.widget.thirdpart.simplifyspan.unit;

import com.nd.slp.exam.teacher.widget.thirdpart.simplifyspan.other.SpecialConvertMode;
import com.nd.slp.exam.teacher.widget.thirdpart.simplifyspan.other.SpecialGravity;

/**
 * SpecialUnit处理单位，代表一个连续的特殊文字块
 */
public class BaseSpecialUnit {
    protected String text;//文字
    protected int gravity = SpecialGravity.BOTTOM;//对齐方式
    protected int convertMode = SpecialConvertMode.ONLY_FIRST;//转换方式

    public BaseSpecialUnit(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }

    public int getGravity() {
        return gravity;
    }

    public int getConvertMode() {
        return convertMode;
    }

    /**
     * Null until setStartPoss is called; the array is stored as given, not copied.
     */
    private int[] startPoss;//开始位置集合

    public void setStartPoss(int[] startPoss) {
        this.startPoss = startPoss;
    }

    public int[] getStartPoss() {
        return startPoss;
    }
}
