/*
 * Describes one user: either the signed-in teacher, with teacher_info, or a student from a class
 * list. It is deserialized by Jackson with unknown fields ignored or converted from the SDK user
 * entity. The deprecated course field still carries the teacher's selected course for
 * UserInfoCacheBiz, and compareTo gives the name order used when a class's students are sorted.
 */
package com.nd.sdp.slp.sdk.biz.teacher.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class UserInfo implements Serializable, Comparable<UserInfo> {

    private String id;
    private String real_name;
    private String nick_name;
    private String login_name;
    private String role;
    private TeacherInfo teacher_info; // 教师具体信息
    /**
     * Integer form of the binding flag, kept next to the deprecated boolean bind_mobile; the SDK
     * constructor copies both.
     */
    private int isbind_mobile;// 是否绑定手机
    private int isbind_email;// 是否绑定邮箱
    private String sex;//性别
    private List<String> roles; // 用户角色


    /**
     * Still read and written by UserInfoCacheBiz as the selected course despite the deprecation.
     */
    @Deprecated
    private String course;
    @Deprecated
    private boolean bind_mobile;
    @Deprecated
    private boolean bind_email;
    /**
     * Not set by the SDK constructor; it is filled only from JSON or through setStudent_status.
     */
    private String student_status;//学生状态


    public UserInfo() {
    }

    /**
     * Copies the scalar fields and wraps teacher_info in a new TeacherInfo. It keeps the SDK's
     * roles list object itself rather than copying it. The SDK user must carry teacher info,
     * because the TeacherInfo constructor reads it.
     */
    public UserInfo(com.nd.slp.sdk.networkx.data.UserInfo sdkUserInfo) {
        id = sdkUserInfo.getId();
        real_name = sdkUserInfo.getReal_name();
        nick_name = sdkUserInfo.getNick_name();
        login_name = sdkUserInfo.getLogin_name();
        role = sdkUserInfo.getRole();
        course = sdkUserInfo.getCourse();
        teacher_info = new TeacherInfo(sdkUserInfo.getTeacher_info());
        bind_mobile = sdkUserInfo.isBind_mobile();
        bind_email = sdkUserInfo.isBind_email();
        isbind_mobile = sdkUserInfo.getIsbind_mobile();
        isbind_email = sdkUserInfo.getIsbind_email();
        sex = sdkUserInfo.getSex();
        roles = sdkUserInfo.getRoles();
    }

    public String getStudent_status() {
        return student_status;
    }

    public void setStudent_status(String student_status) {
        this.student_status = student_status;
    }

    public String getId() {

        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    @Deprecated
    public String getCourse() {
        return course;
    }

    @Deprecated
    public void setCourse(String course) {
        this.course = course;
    }

    public String getLogin_name() {
        return login_name;
    }

    public void setLogin_name(String login_name) {
        this.login_name = login_name;
    }

    public String getNick_name() {
        return nick_name;
    }

    public void setNick_name(String nick_name) {
        this.nick_name = nick_name;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public TeacherInfo getTeacher_info() {
        return teacher_info;
    }

    public void setTeacher_info(TeacherInfo teacher_info) {
        this.teacher_info = teacher_info;
    }

    @Deprecated
    public boolean isBind_mobile() {
        return bind_mobile;
    }

    @Deprecated
    public void setBind_mobile(boolean bind_mobile) {
        this.bind_mobile = bind_mobile;
    }

    @Deprecated
    public boolean isBind_email() {
        return bind_email;
    }

    @Deprecated
    public void setBind_email(boolean bind_email) {
        this.bind_email = bind_email;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public List<String> getRoles() {
        return roles;
    }

    public void setRoles(List<String> roles) {
        this.roles = roles;
    }

    public int getIsbind_mobile() {
        return isbind_mobile;
    }

    public void setIsbind_mobile(int isbind_mobile) {
        this.isbind_mobile = isbind_mobile;
    }

    public int getIsbind_email() {
        return isbind_email;
    }

    public void setIsbind_email(int isbind_email) {
        this.isbind_email = isbind_email;
    }

    //默认排序按姓名
    @Override
    public int compareTo(UserInfo info) {
        // Orders by real_name using String.compareTo, which compares UTF-16 char values, so "Li"
        // sorts before "Wang" because L is below W. A null name on either side, or a null
        // argument, yields 0, and the pair is treated as equal.
        return (this.real_name != null && info != null && info.getReal_name() != null) ? this.real_name.compareTo(info.getReal_name()) : 0;
    }
}
