/*
 * Bean for one favourited exam paper read from JSON, ignoring unknown keys. It holds the paper and
 * exam ids, the counts of students with typical faults and with standard answers, an update time,
 * nested CollectionItemInfo items, and the validity, pin-to-top and favourite-id values.
 */
package com.nd.android.slp.teacher.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class CollectionInfo {

	private String paper_id;	//试卷id
	private String exam_id;
	private String name;		//考试名称
	/**
	 * Counts are primitives and become 0 when their keys are absent.
	 */
	private int typical_fault_count;	//典型错误人数
	private int standard_answer_count;	//标准答案人数
	/**
	 * The getter returns this same mutable Date instance, so changing it changes the entry.
	 */
	private Date update_date;	//更新时间
	private List<CollectionItemInfo> items;

	/**
	 * Primitive flags default to false when their key is absent.
	 */
	private boolean is_valid;   //试卷是否有效

	private boolean top; //是否置顶

	private String favorite_id; //收藏id

	public CollectionInfo() {
	}

	public String getPaper_id() {
		return paper_id;
	}

	public void setPaper_id(String paper_id) {
		this.paper_id = paper_id;
	}

	public String getExam_id() {
		return exam_id;
	}

	public void setExam_id(String exam_id) {
		this.exam_id = exam_id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public int getTypical_fault_count() {
		return typical_fault_count;
	}

	public void setTypical_fault_count(int typical_fault_count) {
		this.typical_fault_count = typical_fault_count;
	}

	public int getStandard_answer_count() {
		return standard_answer_count;
	}

	public void setStandard_answer_count(int standard_answer_count) {
		this.standard_answer_count = standard_answer_count;
	}

	public Date getUpdate_date() {
		return update_date;
	}

	public void setUpdate_date(Date update_date) {
		this.update_date = update_date;
	}

	public List<CollectionItemInfo> getItems() {
		return items;
	}

	public void setItems(List<CollectionItemInfo> items) {
		this.items = items;
	}

	public boolean is_valid() {
		return is_valid;
	}

	public void setIs_valid(boolean is_valid) {
		this.is_valid = is_valid;
	}

	public boolean isTop() {
		return top;
	}

	public void setTop(boolean top) {
		this.top = top;
	}

	public String getFavorite_id() {
		return favorite_id;
	}

	public void setFavorite_id(String favorite_id) {
		this.favorite_id = favorite_id;
	}
}
