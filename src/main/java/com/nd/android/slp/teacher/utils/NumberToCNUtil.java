/*
 * Converts a non-negative int to Chinese numerals. It first maps each digit to its character, then
 * walks that string right to left to add place names, turn the zero at the 万 position into 万 and
 * drop redundant zeros.
 */
package com.nd.android.slp.teacher.utils;

/**
 * 数字转换中文工具类
 *
 */
public class NumberToCNUtil {

    private static String NUM_CN[] = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static String DIGIT[] = {"", "十", "百", "千", "万", "十", "百", "千", "亿"};

    public NumberToCNUtil() {
    }

    /**
     * 将输入的数字转换为汉字字符串
     */
    public static String transform(int num) {

        String numStr = String.valueOf(num);
        StringBuffer numCNSb = new StringBuffer();
        int i = 0;

        while (i < numStr.length()) {
            String index = String.valueOf(numStr.charAt(i));
            // A minus sign makes Integer.parseInt throw, so negative input is not accepted.
            numCNSb= numCNSb.append(NUM_CN[Integer.parseInt(index)]);

            i++;
        }

        String tempCNStr = String.valueOf(numCNSb);
        i = 0;
        int j = tempCNStr.length();
        // Every edit touches index j-1 or later while j moves left, so indexes below j in numCNSb
        // still match tempCNStr; e.g. 20 gives 二零, the trailing 零 is deleted, then 十 is inserted
        // after 二: 二十.
        while (j > 0) {

            if (tempCNStr.charAt(j - 1) != '零') {
                numCNSb = numCNSb.insert(j, DIGIT[i]);
            } else if (i == 4 && !tempCNStr.substring(Math.max(0, j - 4), j).matches("零*")) {
                numCNSb = numCNSb.replace(j - 1, j, DIGIT[i]);
            } else if (tempCNStr.length() > 1 && (j == tempCNStr.length() || tempCNStr.charAt(j) == '零')) {
                numCNSb = numCNSb.deleteCharAt(j - 1);
            }
            i++;
            j--;
        }

        return numCNSb.toString();

    }
}
