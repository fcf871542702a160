package com.lanvatia.cube.output;

import com.lanvatia.cube.Assignment;

/**
 * JSON结果描述
 * 
 */
public class JsonMessage {

	/**
	 * recordId is derived from id on first request and then cached.
	 */
	private String recordId;
	private byte[] id;
	private byte[] data;
	private int size;

	/**
	 * 获取JSON标识
	 * 
	 */
	public byte[] getId() {
		return id;
	}

	/**
	 * 设置JSON标识
	 * 
	 * @param id
	 */
	public void setId(byte[] id) {
		this.id = id;
	}

	/**
	 * 获取JSON数据
	 * 
	 * @return
	 */
	public byte[] getData() {
		return data;
	}

	/**
	 * 设置JSON数据
	 * 
	 * @param data
	 */
	public void setData(byte[] data) {
		this.data = data;
	}

	/**
	 * 获取JSON数据长度
	 * 
	 * @return
	 */
	public int getSize() {
		return size;
	}

	/**
	 * 设置JSON数据长度
	 * 
	 * @param size
	 */
	public void setSize(int size) {
		this.size = size;
	}

	public String getRecordId() {
		// Computed only once, so a later setId does not change the cached value. The bytes decode
		// with the platform charset, and trim removes padding such as NUL bytes at both ends. A
		// null id throws.
		if (recordId == null) {
			recordId = (new String(getId())).trim();
		}
		return recordId;
	}

	/**
	 * 获取作业数据
	 * 
	 * @return assignment
	 */
	public Assignment getAssignment() {
		return assignment;
	}

	/**
	 * 设置作业数据
	 * 
	 * @param assignment
	 *            the assignment to set
	 */
	public void setAssignment(Assignment assignment) {
		this.assignment = assignment;
	}

	private Assignment assignment;

	/**
	 * 构造JSON消息
	 * 
	 * @param streamId
	 * @param data
	 * @param size
	 * @param assignment
	 */
	public JsonMessage(byte[] streamId, byte[] data, int size,
			Assignment assignment) {
		// The arrays are stored as given, not copied, so later changes by the caller show through.
		this.id = streamId;
		this.data = data;
		this.size = size;
		this.assignment = assignment;
	}

	/**
	 * 转成JSON结果
	 * 
	 * @return
	 */
	public JsonResult toJsonResult() {
		// Only the first size bytes are decoded, so size must not exceed data.length. trim drops
		// leading and trailing control characters and spaces. A new JsonResult is built on every
		// call.
		return new JsonResult((new String(data, 0, size)).trim());
	}

	@Override
	public String toString() {
		return null;
	}
}
