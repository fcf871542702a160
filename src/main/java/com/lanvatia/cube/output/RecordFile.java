/*
 * Describes a recording file by directory and name, with optional reference text and a JSON result
 * attached later. All three constructors chain down to the FileResource directory/name
 * constructor. getRecordFile builds a new File from those two fields on each call, and cloning is
 * always refused with CloneNotSupportedException.
 */
package com.lanvatia.cube.output;

import java.io.File;

/**
 * 录音文件结果，伴随评测文本及JSON评测结果
 * 
 */
public final class RecordFile extends FileResource {

	public String getRefText() {
		return refText;
	}

	public void setRefText(String refText) {
		this.refText = refText;
	}

	private String refText;

	public JsonResult getJsonResult() {
		return jsonResult;
	}

	public void setJsonResult(JsonResult jsonResult) {
		this.jsonResult = jsonResult;
	}

	/**
	 * Declared here but never read or set by the shown methods.
	 */
	protected String id;

	private JsonResult jsonResult;

	public File getRecordFile() {
		return new File(resDir, resName);
	}

	/**
	 * 构造录音结果
	 * 
	 * @param recFile
	 *            {@link{File}}录音文件
	 */
	public RecordFile(File recFile) {
		// The directory is the parent's absolute path; a File with no parent makes getParentFile
		// return null, and this line then throws NullPointerException.
		this(recFile.getParentFile().getAbsolutePath(), recFile.getName());
	}

	/**
	 * 构造录音结果
	 * 
	 * @param recDir
	 * @param recName
	 */
	public RecordFile(String recDir, String recName) {
		this(recDir, recName, null);
	}

	/**
	 * 构造录音结果
	 * 
	 * @param recDir
	 * @param recName
	 * @param refText
	 */
	public RecordFile(String recDir, String recName, String refText) {
		super(recDir, recName);
		setRefText(refText);
	}

	@Override
	public int delete() {
		return 0;
	}

	@SuppressWarnings({ "CloneDoesntCallSuperClone", "CloneDoesntDeclareCloneNotSupportedException" })
	@Override
	protected final Object clone() throws CloneNotSupportedException {
		throw new CloneNotSupportedException();
	}

	@Override
	protected boolean isExist() {
		return false;
	}

	@Override
	public String toString() {
		return super.toString();
	}
}
