/*
 * Jackson-bound detail of a collection: the paper and exam ids it belongs to, a name, two counts,
 * an update date, its item list, and valid, top and favorite_id values. Unknown JSON keys are
 * skipped, so extra server fields do not break parsing.
 */
package com.nd.slp.exam.teacher.entity;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.util.Date;
import java.util.List;

/**
 * 批阅集 详情
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CollectionInfo {
	private String paper_id;
	private String exam_id;
	private String name;
	/**
	 * Both counts are primitive ints, so a key missing from the JSON leaves 0, which cannot be
	 * told apart from a real count of zero.
	 */
	private int typical_fault_count;
	private int standard_answer_count;
	/**
	 * Null when absent; how a JSON string or number becomes a Date follows the Jackson mapper's
	 * date settings.
	 */
	private Date update_date;
	private List<CollectionItemInfo> items;
	/**
	 * Primitive booleans default to false when the JSON does not set them.
	 */
	private boolean is_valid;
	private boolean top;
	private String favorite_id;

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

	/**
	 * Returns the held list itself, so edits through it change this object; null when the key was
	 * absent.
	 */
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
