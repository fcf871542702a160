/*
 * Describes one exam category entry with a title, an image resource id, the exam type and marking
 * mode, plus filter values: class id, keyword, status and assign. It implements Parcelable so it
 * can be put into an Intent or Bundle. writeToParcel and the Parcel constructor form a pair that
 * must handle the same fields in the same order.
 */
package com.nd.android.slp.teacher.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 每个考试类型标题字段实体类
 */
public  class ExamInfo implements Parcelable{
    /**
     * 考试标题
     */
    private String title;
    /**
     * 考试标题对应的图片ID
     */
    private int examImgResId;
    /**
     * 试卷类型
     */
    private String examType;
    /**
     *批阅方式
     */
    private String markMode;
    /**
     *班级id
     */
    private String classId;

    /**
     * 筛选关键字
     */
    private String keyword;
    private String status;
    /**
     * A boxed Boolean starting at null gives three states: unset, true and false.
     */
    private Boolean assign =null;

    public ExamInfo() {
    }

    public ExamInfo(int imgResId, String title, String examType, String markMode) {
        this.examImgResId = imgResId;
        this.title = title;
        this.examType = examType;
        this.markMode = markMode;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public Boolean getAssign() {
        return assign;
    }

    public void setAssign(Boolean assign) {
        this.assign = assign;
    }

    public int getExamImgResId() {
        return examImgResId;
    }

    public void setExamImgResId(int examImgResId) {
        this.examImgResId = examImgResId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getExamType() {
        return examType;
    }

    public void setExamType(String examType) {
        this.examType = examType;
    }

    public String getMarkMode() {
        return markMode;
    }

    public void setMarkMode(String markMode) {
        this.markMode = markMode;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    /**
     * Reads examImgResId, title, examType, markMode and classId in the order writeToParcel writes
     * them; reordering one side alone shifts every value. keyword, status and assign are not
     * parcelled, so after a round trip they are back at null.
     */
    protected ExamInfo(Parcel in) {
        examImgResId = in.readInt();
        title = in.readString();
        examType = in.readString();
        markMode = in.readString();
        classId = in.readString();
    }

    /**
     * Android finds this public static final Creator by name when it rebuilds instances from a
     * Parcel.
     */
    public static final Creator<ExamInfo> CREATOR = new Creator<ExamInfo>() {
        {
        }

        @Override
        public ExamInfo createFromParcel(Parcel in) {
            return new ExamInfo(in);
        }

        @Override
        public ExamInfo[] newArray(int size) {
            return new ExamInfo[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(examImgResId);
        dest.writeString(title);
        dest.writeString(examType);
        dest.writeString(markMode);
        dest.writeString(classId);
    }
}
