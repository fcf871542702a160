package com.nd.android.component.mafnet.cache;

/**
 * 验证时间有效性
 */
public class TimeValidUtil {

    /**
     * <pre>
     * 验证时间是否有效
     * 结束时间之前有效，其他无效
     * </pre>
     *
     * @param endTime    结束时间
     * @param verifyTime 验证时间
     * @return boolean
     */
    public static boolean isValid(long endTime, long verifyTime) {
        // Inclusive: start 1000 and length 500 are valid at 1500 and invalid at 1501.
        return verifyTime <= endTime;
    }

    /**
     * <pre>
     * 验证时间是否有效
     * 结束时间之前有效，其他无效
     * </pre>
     *
     * @param startTime   开始时间
     * @param validLength 有效时长
     * @param verifyTime  验证时间
     * @return boolean
     */
    public static boolean isValid(long startTime, int validLength, long verifyTime) {
        // The sum is computed as long, so adding an int length cannot overflow here.
        return isValid(startTime + validLength, verifyTime);
    }
}
