/*
 * Builds option lists of code items for filter pickers, from the user info held by UserInfoBiz or
 * from code tables in SlpDataStoreFactory. When containAll is set, as the one-argument constructor
 * does, each getter inserts an "all" entry at index 0 built from string resources, and only when
 * the list is not empty. getAllGradesByUserStage instead filters the grade table by the user's
 * stage and makes the code of its "all" entry the comma-joined codes of the grades it kept. add(0,
 * ...) changes the returned list itself, so the lists handed back by the stores must accept
 * inserts.
 */
package com.nd.sdp.slp.sdk.binding.vm;

import android.content.res.Resources;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.common.SlpSdkConstant;
import com.nd.sdp.slp.datastore.CodeTable;
import com.nd.sdp.slp.datastore.SlpDataStoreFactory;
import com.nd.sdp.slp.datastore.realmdata.CommonCodeItemBean;
import com.nd.sdp.slp.sdk.biz.UserInfoBiz;
import com.nd.sdp.slp.sdk.biz.UserInfoStudentUtil;
import com.nd.slp.sdk.networkx.data.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 公共代码表的视图模型
 */
public class CommonCodeModel extends BaseObservable {
    /**
     * Decides whether each getter prepends an "all" entry.
     */
    private boolean containAll;
    private Resources res;

    public CommonCodeModel(Resources res) {
        // Defaults to including the "all" entry.
        this(res, true);
    }

    public CommonCodeModel(Resources res, boolean containAll) {
        this.res = res;
        this.containAll = containAll;
    }

    /**
     * 可用的所有课程，此接口不准，推荐使用{@link UserInfoStudentUtil#getAvailableCourses(UserInfo)}
     *
     * @return 数据集合
     * @deprecated
     */
    @Bindable
    @Deprecated
    public List<CommonCodeItemBean> getAllCourses() {
        List<CommonCodeItemBean> courses = UserInfoBiz.getInstance().getAllCourses();
        // An empty list stays empty, so a picker never shows an "all" entry with nothing under it.
        if (containAll && !courses.isEmpty()) {
            courses.add(0, new CommonCodeItemBean(res.getString(R.string.slp_all_course_name), res.getString(R.string.slp_all_course_code)));
        }
        return courses;
    }

    /**
     * 可用课程
     *
     * @return
     */
    @Bindable
    public List<CommonCodeItemBean> getAvailableCourses() {
        UserInfo userInfo = UserInfoBiz.getInstance().getUserInfo();
        // Courses are derived from the current user's info by UserInfoStudentUtil.
        List<CommonCodeItemBean> courses = UserInfoStudentUtil.getAvailableCourses(userInfo);
        if (containAll && !courses.isEmpty()) {
            courses.add(0, new CommonCodeItemBean(res.getString(R.string.slp_all_course_name), res.getString(R.string.slp_all_course_code)));
        }
        return courses;
    }

    /**
     * 可用的所有年级
     *
     * @return 所有可用的年级
     * @deprecated 推荐使用{@link #getGrades4Period()}
     */
    @Bindable
    @Deprecated
    public List<CommonCodeItemBean> getAllGrades() {
        List<CommonCodeItemBean> grades = SlpDataStoreFactory.getCodeList(CodeTable.GRADE);
        if (containAll && !grades.isEmpty()) {
            grades.add(0, new CommonCodeItemBean(res.getString(R.string.slp_all_grade_name), res.getString(R.string.slp_all_grade_code)));
        }
        return grades;
    }

    /**
     * 根据用户信息中的周期来初始化可见的年级
     * @return
     */
    @Bindable
    public List<CommonCodeItemBean> getGrades4Period() {
        UserInfo userInfo = UserInfoBiz.getInstance().getUserInfo();
        // Requires that the user info and its student info exist, since both are dereferenced
        // without checks.
        String period = userInfo.getStudent_info().getEdu_period();

        List<CommonCodeItemBean> grades = UserInfoStudentUtil.getGrade4Period(period);
        if (containAll && !grades.isEmpty()) {
            grades.add(0, new CommonCodeItemBean(res.getString(R.string.slp_all_grade_name), res.getString(R.string.slp_all_grade_code)));
        }
        return grades;
    }

    /**
     * 获取所有的学期考试状态{@link CodeTable#EXAM_STATUS}
     *
     * @return
     */
    @Bindable
    public List<CommonCodeItemBean> getAllTermExamStatus() {
        List<CommonCodeItemBean> status = SlpDataStoreFactory.getCodeList(CodeTable.EXAM_STATUS);
        if (containAll && !status.isEmpty()) {
            status.add(0, new CommonCodeItemBean(res.getString(R.string.slp_all_status_name), res.getString(R.string.slp_all_status_code)));
        }
        return status;
    }

    /**
     * 获取所有的单元考试状态,{@link CodeTable#UNIT_EXAM_STATUS}
     *
     * @return
     */
    @Bindable
    public List<CommonCodeItemBean> getAllUnitExamStatus() {
        List<CommonCodeItemBean> status = SlpDataStoreFactory.getCodeList(CodeTable.UNIT_EXAM_STATUS);
        if (containAll && !status.isEmpty()) {
            status.add(0, new CommonCodeItemBean(res.getString(R.string.slp_all_status_name), res.getString(R.string.slp_all_status_code)));
        }
        return status;
    }

    /**
     * 根据不同学段返回可见年级，"全部年级"项的code为各年级code以逗号拼接
     *
     * @return
     */
    @Bindable
    public List<CommonCodeItemBean> getAllGradesByUserStage() {
        List<CommonCodeItemBean> grades = new ArrayList<>();
        String[] allGrades = null;
        String stage = UserInfoBiz.getInstance().getUserInfo().getStudent_info().getStage();
        // Stage P2 takes the junior grade codes and P3 the senior ones. Any other stage, null
        // included, gets an empty array and so an empty result with no "all" entry.
        if ("P2".equals(stage)) {
            allGrades = SlpSdkConstant.GRADE_CODE_OF_JUNIOR;
        } else if ("P3".equals(stage)) {
            allGrades = SlpSdkConstant.GRADE_CODE_OF_SENIOR;
        } else {
            allGrades = new String[0];
        }
        List<CommonCodeItemBean> allGradesTable = SlpDataStoreFactory.getCodeList(CodeTable.GRADE);
        // The result keeps the order of the grade table, not of the constant array. Codes match
        // case-insensitively, and the break adds each grade at most once.
        for (CommonCodeItemBean grade : allGradesTable) {
            for (String code : allGrades) {
                if (grade.getCode().equalsIgnoreCase(code)) {
                    grades.add(grade);
                    break;
                }
            }
        }

        if (containAll && !grades.isEmpty()) {
            // Joins the kept codes with commas, so grades with codes a, b and c give "a,b,c" as
            // the "all" code.
            String allCode = "";
            for (CommonCodeItemBean code : grades) {
                if (TextUtils.isEmpty(allCode)) {
                    allCode = code.getCode();
                } else {
                    allCode += ("," + code.getCode());
                }
            }
            grades.add(0, new CommonCodeItemBean(res.getString(R.string.slp_all_grade_name), allCode));
        }
        return grades;
    }

    /**
     * {@link CodeTable#SUBSCRIBE_STATUS}订阅状态
     *
     * @return
     */
    @Bindable
    public List<CommonCodeItemBean> getAllSubscribeStatus() {
        List<CommonCodeItemBean> status = SlpDataStoreFactory.getCodeList(CodeTable.SUBSCRIBE_STATUS);
        if (containAll && !status.isEmpty()) {
            status.add(0, new CommonCodeItemBean(res.getString(R.string.slp_all_status_name), res.getString(R.string.slp_all_status_code)));
        }
        return status;
    }
}
