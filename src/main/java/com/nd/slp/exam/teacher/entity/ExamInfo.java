/*
 * Carries the settings of an exam list request and of a listing item, and can be passed between
 * Android components as a Parcelable. Only examImgResId, title, examType, markMode and classId go
 * through the parcel; keyword, status and assign are not written, so a copy rebuilt from a parcel
 * has them null.
 */
package com.nd.slp.exam.teacher.entity;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 考试信息
 */
public class ExamInfo implements Parcelable {

	/**
	 * 请求考试列表传递的keyword
	 * 试卷名称：{"like":"试卷名称"}
	 * status : ing（正在进行） ended（已结束）
	 */
	private String keyword;
	private String status;

	/**
	 * 是否是派发
	 */
	private Boolean assign = null;


	private int examImgResId;
	private String title;
	private String examType;
	private String markMode;
	private String classId;// 班级id  可空

	public ExamInfo() {
	}

	public ExamInfo(int examImgResId, String title, String examType, String markMode) {
		this.examImgResId = examImgResId;
		this.title = title;
		this.examType = examType;
		this.markMode = markMode;
	}

	/**
	 * Reads the fields in exactly the order writeToParcel writes them; changing one side without
	 * the other shifts every later value onto the wrong field.
	 */
	protected ExamInfo(Parcel in) {
		this.examImgResId = in.readInt();
		this.title = in.readString();
		this.examType = in.readString();
		this.markMode = in.readString();
		this.classId = in.readString();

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

	@Override
	public int describeContents() {
		// Returns 0 because no file descriptors are written into the parcel.
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.examImgResId);
		dest.writeString(this.title);
		dest.writeString(this.examType);
		dest.writeString(this.markMode);
		// Parcel.writeString accepts null, so a missing class id comes back as null after the
		// round trip.
		dest.writeString(this.classId);
	}

	/**
	 * Android uses this creator to rebuild instances from a parcel and to allocate typed arrays of
	 * them.
	 */
	public static final Creator<ExamInfo> CREATOR = new Creator<ExamInfo>() {
		{
		}

		public ExamInfo createFromParcel(Parcel source) {
			return new ExamInfo(source);
		}

		public ExamInfo[] newArray(int size) {
			return new ExamInfo[size];
		}
	};
}
