/*
 * A comparator that orders classes by grade, then by a four-digit year at the start of the class
 * name, then by class number, with null entries last. Grades compare as strings unless both
 * contain a nonzero number, in which case the numbers decide. The static sort sorts a list in
 * place with a new comparator.
 */
package com.nd.slp.exam.teacher.utils;

import com.nd.sdp.slp.sdk.biz.teacher.entity.SimpleClassInfo;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ClassComparatorUtil implements Comparator<SimpleClassInfo> {


    @Override
    public int compare(SimpleClassInfo lhs, SimpleClassInfo rhs) {
        int result = 0;

        // A null lhs gives 1 even when rhs is also null, so nulls sort after real entries.
        if (lhs == null) {
            result = 1;
        } else if (rhs == null) {
            result = -1;
        } else {
            //先比较年级
            result = lhs.getGrade().compareTo(rhs.getGrade());
            // findDigit parses the first run of digits. "Grade 10" against "Grade 9" sorts first
            // as a string but gives 10 - 9 = 1 numerically, so it goes after. A grade with no
            // digits, or whose number is 0, keeps the string result.
            int lhsInt = findDigit(lhs.getGrade());
            int rhsInt = findDigit(rhs.getGrade());
            //若两个年级都含有非0数字，则按数字进行比较
            if(lhsInt != 0 && rhsInt != 0){
                result = lhsInt - rhsInt;
            }
            //如果年级相等，比较班级名称开头的四位年份（如“xxxx级xx班”），没有年份的排在前面
            //如果年份相同或都没有年份，再比较班级号
            if(result == 0){
                String yearLhs = findYear(lhs.getClass_name());
                String yearRhs = findYear(rhs.getClass_name());

                if(yearLhs == null && yearRhs != null){
                    result = -1;
                } else if(yearLhs != null && yearRhs == null){
                    result = 1;
                } else if(yearLhs != null && yearLhs.compareTo(yearRhs) != 0){
                    // Reached only when both names have a year and the years differ.
                    result = yearLhs.compareTo(yearRhs);

                } else {
                    // Reached when the years are equal or both are absent, and the difference is
                    // reduced to -1, 0 or 1.
                    int i = lhs.getClass_number() - rhs.getClass_number() ;
                    if(i == 0){
                        return result;
                    } else if (i < 0){
                        return -1;
                    } else{
                        return 1;
                    }

                }
            }
        }

        return result;
    }

    public ClassComparatorUtil() {
    }

    private int findDigit(String str) {
        int result = 0;
        Pattern p = Pattern.compile("\\d+");
        Matcher m = p.matcher(str);
        if (m.find()) {
            String s = str.substring(m.start(), m.end());
            result = Integer.parseInt(s);
        }
        return result;
    }

    //类似于2014级X班
    private String findYear(String str) {
        // Only a four-digit run starting at index 0 counts, so "2014级3班" gives "2014" and "A2014"
        // gives null.
        String result = null;
        Pattern p = Pattern.compile("\\d{4}");
        Matcher m = p.matcher(str);
        if (m.find()) {
            if (m.start() == 0)
                result = str.substring(m.start(), m.end());
        }
        return result;
    }

    /**
     * Sorts the caller's list in place.
     */
    public static void sort(List<SimpleClassInfo> classInfos) {
        Collections.sort(classInfos, new ClassComparatorUtil());
    }
}
