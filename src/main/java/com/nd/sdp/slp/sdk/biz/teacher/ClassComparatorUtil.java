/*
 * Orders teacher class entries by grade, then by a four-digit year at the start of the class name,
 * then by class number, with null entries placed last. sort() applies this ordering to a list in
 * place. Two grades are compared by their first run of digits when both have a nonzero one, and
 * otherwise by plain string order.
 */
package com.nd.sdp.slp.sdk.biz.teacher;

import com.nd.sdp.slp.sdk.biz.teacher.entity.SimpleClassInfo;

import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ClassComparatorUtil implements Comparator<SimpleClassInfo> {
    public ClassComparatorUtil() {
    }

    public int compare(SimpleClassInfo lhs, SimpleClassInfo rhs) {
        if(lhs == null) {
            return 1;
        } else if(rhs == null) {
            return -1;
        } else {
            // Example: "Grade 10" against "Grade 9" compares as smaller by string order ('1' <
            // '9'), but the digit values give 10 - 9 = 1, so grade 9 comes first.
            int versionCompare = lhs.getGrade().compareTo(rhs.getGrade());
            int version1 = this.findDigit(lhs.getGrade());
            int version2 = this.findDigit(rhs.getGrade());
            // findDigit returns 0 both when there are no digits and for a literal 0, and in either
            // case the string comparison is kept.
            if(version1 != 0 && version2 != 0) {
                versionCompare = version1 - version2;
            }

            if(versionCompare == 0) {
                String year1 = this.findYear(lhs.getClass_name());
                String year2 = this.findYear(rhs.getClass_name());
                // Names without a leading year sort before names that have one.
                if(year1 == null && year2 != null) {
                    return -1;
                }

                if(year1 != null && year2 == null) {
                    return 1;
                }

                if(year1 != null && year2 != null) {
                    // Years are exactly four digits, so string order matches numeric order, e.g.
                    // "2019" before "2020".
                    versionCompare = year1.compareTo(year2);
                    if(versionCompare != 0) {
                        return versionCompare;
                    }
                }

                // Equal grades and years fall back to ascending class number, and the difference
                // is reduced to -1, 0 or 1.
                versionCompare = lhs.getClass_number() - rhs.getClass_number();
                if(versionCompare == 0) {
                    return 0;
                }

                if(versionCompare < 0) {
                    return -1;
                }

                return 1;
            }

            return versionCompare;
        }
    }

    private int findDigit(String lhs) {
        Pattern p = Pattern.compile("\\d+");
        Matcher m = p.matcher(lhs);
        int version = 0;
        if(m.find()) {
            lhs = lhs.substring(m.start(), m.end());
            version = Integer.parseInt(lhs);
        }

        return version;
    }

    private String findYear(String className) {
        Pattern p = Pattern.compile("\\d{4}");
        Matcher m = p.matcher(className);
        // The digits must start at index 0: "2020 Class 1" gives "2020", while "Class 2020" gives
        // null.
        if(m.find() && m.start() == 0) {
            className = className.substring(m.start(), m.end());
            return className;
        } else {
            return null;
        }
    }

    public static void sort(List<SimpleClassInfo> list) {
        Collections.sort(list, new ClassComparatorUtil());
    }
}
