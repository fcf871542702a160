/*
 * Orders SimpleClassInfo entries by grade, then by a four-digit year at the start of the class
 * name, then by class number, and sort applies this to a list in place. Grades compare by their
 * first run of digits when both yield a non-zero number, and otherwise by plain string order. A
 * null entry sorts after a non-null one.
 */
package com.nd.android.slp.teacher.utils;

import com.nd.sdp.slp.sdk.biz.teacher.entity.SimpleClassInfo;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 班级排序
 */
public class ClassComparatorUtil implements Comparator<SimpleClassInfo> {

    public ClassComparatorUtil() {
    }

    @Override
    public int compare(SimpleClassInfo lhs, SimpleClassInfo rhs) {
        if (lhs == null) {
            return 1;
        } else if (rhs == null) {
            return -1;
        }

        // String order is only the fallback: "Grade 10" sorts before "Grade 9" as strings, but the
        // digit step below gives 10 - 9 = 1 and puts it after.
        int result = lhs.getGrade().compareTo(rhs.getGrade());
        {
            // 取出年级数字进行比较
            int lhsNumber = findDigit(lhs.getGrade());
            int rhsNumber = findDigit(rhs.getGrade());
            // 格式正确时才比较
            if (lhsNumber != 0 && rhsNumber != 0) {
                result = lhsNumber - rhsNumber;
            }
        }

        if (result == 0) {
            // 年限进行比较
            String lhsTimeRange = findYear(lhs.getClass_name());
            String rhsTimeRange = findYear(rhs.getClass_name());
            // 格式正确时比较
            result = lhsTimeRange == null && rhsTimeRange != null ? -1 : (lhsTimeRange != null && rhsTimeRange == null ? 1 : 0);
            if (result != 0) {
                return result;
            }
            if (lhsTimeRange != null && rhsTimeRange != null) {
                result = lhsTimeRange.compareTo(rhsTimeRange);
                if (result != 0) {
                    return result;
                }
            }

            // 班级进行比较
            result = lhs.getClass_number() - rhs.getClass_number();
            // Reduced to its sign, so class 3 against class 5 gives -2 and then -1.
            result = result == 0 ? 0 : (result < 0 ? -1 : 1);
        }

        return result;
    }

    /**
     * 使用正则表达式进行提取年级ID
     */
    private int findDigit(String input) {
        int number = 0;
        Pattern p = Pattern.compile("\\d+");
        Matcher m = p.matcher(input);
        // Zero is returned when no digits are found, which compare() treats as an unusable grade.
        if (m.find()) {
            String classNumber = input.substring(m.start(), m.end());
            number = Integer.parseInt(classNumber);
        }

        return number;
    }

    /**
     * 从班级名开头解析四位年份，没有时返回 null
     */
    private String findYear(String className) {
        String year = null;
        Pattern p = Pattern.compile("\\d{4}");
        Matcher m = p.matcher(className);
        // The year counts only when the first four-digit run starts the name, so "Class 2016"
        // yields null.
        if (m.find() && m.start() == 0) {
            year = className.substring(m.start(), m.end());
        }
        return year;
    }

    public static void sort(List<SimpleClassInfo> classInfos) {
        Collections.sort(classInfos, new ClassComparatorUtil());
    }
}
