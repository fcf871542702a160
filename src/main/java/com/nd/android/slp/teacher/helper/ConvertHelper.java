/*
 * Joins lists of codes, or the course fields of class entries, into one string with a separator
 * between items. Each code can be replaced by the display name from a code-title list. The
 * variants that take a name list fall back to the plain join when that list is empty. Every
 * variant returns null, not an empty string, when the input list is empty. The combineForSpace
 * overloads fix the separator to a single space.
 */
package com.nd.android.slp.teacher.helper;

import com.nd.android.slp.teacher.entity.CodeTitleInfo;
import com.nd.android.slp.teacher.utils.EmptyUtil;
import com.nd.sdp.slp.sdk.biz.teacher.entity.TeacherClassInfo;

import java.util.List;

/**
 * 转换数据的帮助类
 */
public class ConvertHelper {

    public ConvertHelper() {
    }

    /**
     * 组合编码,以空格为分隔符来分隔
     * @param toCombineCodes 待转换的编码列表
     * @param codeTitleInfos 转换编码名称
     * @return 转换后的编码
     */
    public static String combineForSpace(List<String> toCombineCodes, List<CodeTitleInfo> codeTitleInfos){
        // For example, codes ["a","b"] with a title entry mapping "a" to "Math" give "Math b".
        return combine(toCombineCodes, codeTitleInfos, " ");
    }

    /**
     * 组合编码，采取空格为分隔符来分隔
     */
    public static String combineForSpace(List<String> toCombineCodes){
        return combine(toCombineCodes, " ");
    }

    /**
     * 组合科目名称
     * @param toCombineCourses 待转换的编码列表
     * @param codeTitleInfos 科目编码名称
     * @return 转换后的编码
     */
    public static String combineCourse(List<TeacherClassInfo> toCombineCourses, List<CodeTitleInfo> codeTitleInfos, String separator){
        String result = null;
        // An empty course list yields null, so callers must handle a null result, not just an
        // empty string.
        if (EmptyUtil.isEmpty(toCombineCourses)) {
            result = null;
        } else if (EmptyUtil.isEmpty(codeTitleInfos)) {
            result = combineCourse(toCombineCourses, separator);
        } else {
            StringBuilder sBuilder = new StringBuilder();
            for (int i = 0; i < toCombineCourses.size(); i++) {
                // The separator is written before every item except the first, so there is no
                // leading or trailing separator. For example, courses A and B with "," give "A,B".
                if (i != 0) {
                    sBuilder.append(separator);
                }
                TeacherClassInfo teacherClassInfo = toCombineCourses.get(i);

                String name = teacherClassInfo.getCourse();
                // Each course scans the whole title list, and the first entry whose code matches
                // supplies the name. A course with no matching entry keeps its raw course code.
                for (CodeTitleInfo codeTitleInfo : codeTitleInfos) {
                    if (codeTitleInfo.getCode().equals(teacherClassInfo.getCourse())) {
                        name = codeTitleInfo.getName();
                        break;
                    }
                }
                sBuilder.append(name);
            }
            result = sBuilder.toString();
        }
        return result;
    }

    /**
     * 组合科目
     */
    public static String combineCourse(List<TeacherClassInfo> toCombineCourses, String separator){
        String result;
        // Same empty-input rule as the named variant: an empty list gives null.
        if (EmptyUtil.isEmpty(toCombineCourses)) {
            result = null;
        } else {
            StringBuilder sBuilder = new StringBuilder();
            for (int i = 0; i < toCombineCourses.size(); i++) {
                if (i != 0) {
                    sBuilder.append(separator);
                }
                // The raw course code is appended with no name lookup.
                sBuilder.append(toCombineCourses.get(i).getCourse());
            }
            result = sBuilder.toString();
        }
        return result;
    }

    /**
     * 组合编码
     *
     * @param toCombineCodes 待转换的编码列表
     * @param codeTitleInfos 转换编码名称
     * @return 转换后的编码
     */
    public static String combine(List<String> toCombineCodes, List<CodeTitleInfo> codeTitleInfos, String separator){
        String result = null;
        if (EmptyUtil.isEmpty(toCombineCodes)) {
            result = null;
        } else if (EmptyUtil.isEmpty(codeTitleInfos)) {
            // With no titles to translate, the plain join is used, so the output is identical to
            // the codes joined by the separator.
            result = combine(toCombineCodes, separator);
        } else {
            StringBuilder sBuilder = new StringBuilder();
            for (int i = 0; i < toCombineCodes.size(); i++) {
                if (i != 0) {
                    sBuilder.append(separator);
                }

                String name = toCombineCodes.get(i);
                for (CodeTitleInfo codeTitleInfo : codeTitleInfos) {
                    // For example, codes ["c1","c2"], a title mapping "c2" to "Algebra" and
                    // separator "/" give "c1/Algebra".
                    if (codeTitleInfo.getCode().equals(toCombineCodes.get(i))) {
                        name = codeTitleInfo.getName();
                        break;
                    }
                }
                sBuilder.append(name);
            }
            result = sBuilder.toString();
        }
        return result;
    }

    /**
     * 组合code
     */
    public static String combine(List<String> toCombineCodes, String separator){
        String result;
        // An empty code list yields null, not "".
        if (EmptyUtil.isEmpty(toCombineCodes)) {
            result = null;
        } else {
            StringBuilder sBuilder = new StringBuilder();
            for (int i = 0; i < toCombineCodes.size(); i++) {
                if (i != 0) {
                    sBuilder.append(separator);
                }
                sBuilder.append(toCombineCodes.get(i));
            }
            result = sBuilder.toString();
        }
        return result;
    }
}
