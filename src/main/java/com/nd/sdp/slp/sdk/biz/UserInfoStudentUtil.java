/*
 * Static helpers that answer questions about a student's profile: they filter the course and grade
 * code lists from the data store and check the education period, graduation status and
 * class-student count. Some helpers take a UserInfo argument, while others read the current user
 * from the UserInfoBiz singleton on each call. No state is kept between calls.
 */
package com.nd.sdp.slp.sdk.biz;

import android.text.TextUtils;
import android.util.Log;

import com.nd.sdp.slp.datastore.CodeTable;
import com.nd.sdp.slp.datastore.SlpDataStoreFactory;
import com.nd.sdp.slp.datastore.realmdata.CommonCodeItemBean;
import com.nd.slp.sdk.networkx.data.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class UserInfoStudentUtil {
    private final static String TAG = "UserInfoStudentUtil";
    private UserInfoStudentUtil(){
    }

    /**
     * Keeps the order of the COURSE code list, not the order of the student's available courses,
     * and returns an empty list when the data store gives no list.
     */
    public static List<CommonCodeItemBean> getAvailableCourses(UserInfo userInfo) {
        List<CommonCodeItemBean> result = new ArrayList<>();

        List<CommonCodeItemBean> allCourses = SlpDataStoreFactory.getCodeList(CodeTable.COURSE);
        if (null == allCourses) {
            return result;
        }
        for (CommonCodeItemBean item :
                allCourses) {
            for (String availableCourse : userInfo.getStudent_info().getAvailable_courses()) {
                if (item.getCode().equals(availableCourse)) {
                    result.add(item);
                    // Stops at the first match, so a code listed twice among the available courses
                    // is still added once.
                    break;
                }
            }
        }
        return result;
    }

    /**
     * Returns the GRADE entries whose education period equals the given period, or an empty list
     * when none match or the store has no list.
     */
    public static List<CommonCodeItemBean> getGrade4Period(final String period) {
        List<CommonCodeItemBean> result = new ArrayList<>();

        List<CommonCodeItemBean> allGrades = SlpDataStoreFactory.getCodeList(CodeTable.GRADE);
        if (null != allGrades) {
            for (CommonCodeItemBean item : allGrades) {
                if (item.getEdu_period().equals(period)) {
                    result.add(item);
                }
            }
        }

        return result;
    }

    /**
     * True only when the period is exactly "P3"; a null user, null student info or empty period
     * gives false.
     */
    public static boolean isSeniorPeriod(UserInfo userInfo) {
        String eduPeriod = null;
        if (null != userInfo && null != userInfo.getStudent_info()) {
            eduPeriod = userInfo.getStudent_info().getEdu_period();
        }
        return !TextUtils.isEmpty(eduPeriod) && eduPeriod.equals("P3");
    }

    /**
     * The comparison is case-sensitive, and a null status gives false because the literal calls
     * equals.
     */
    public static boolean isGraduated() {
        UserInfo userInfo = UserInfoBiz.getInstance().getUserInfo();
        if (userInfo != null && userInfo.getStudent_info() != null) {
            String studentStatus = userInfo.getStudent_info().getStudent_status();
            Log.d(TAG, "Student status " + studentStatus);
            if ("graduated".equals(studentStatus)) {
                return true;
            }
        }
        return false;
    }

    /**
     * True only when there is more than one class-student entry; a null or single-entry list gives
     * false.
     */
    public static boolean hasMoreStudentStatus() {
        UserInfo userInfo = UserInfoBiz.getInstance().getUserInfo();
        if (userInfo != null && userInfo.getStudent_info() != null) {
            UserInfo.StudentInfoEntity studentInfoEntity = userInfo.getStudent_info();
            return studentInfoEntity.getClass_students() != null && studentInfoEntity.getClass_students().size() > 1;
        }
        return false;
    }

    /**
     * A null period returns false before the current user is fetched.
     */
    public static boolean isCurrentPeriod(String period) {
        if (period != null) {
            UserInfo userInfo = UserInfoBiz.getInstance().getUserInfo();
            if (userInfo != null && userInfo.getStudent_info() != null) {
                String currentPeriod = userInfo.getStudent_info().getEdu_period();
                return period.equals(currentPeriod);
            }
        }
        return false;
    }
}
