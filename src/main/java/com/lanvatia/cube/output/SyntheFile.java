/*
 * Describes a synthesized output file by directory and name, with optional reference text. The
 * constructors chain like RecordFile's, and getSyntheFile builds a new File from the stored fields
 * each time.
 */
package com.lanvatia.cube.output;

import java.io.File;

/**
 * 
 * 文本合成结果
 */
public class SyntheFile extends FileResource {

	public String getRefText() {
		return refText;
	}

	public void setRefText(String refText) {
		this.refText = refText;
	}

	private String refText;

	/**
	 * 构造文本合成结果
	 * 
	 * @param synFile
	 *            {@link{File}}合成文件
	 */
	public SyntheFile(File synFile) {
		// A File with no parent directory throws NullPointerException here.
		this(synFile.getParentFile().getAbsolutePath(), synFile.getName());
	}

	/**
	 * 构造文本合成结果
	 * 
	 * @param resDir
	 * @param resName
	 */
	public SyntheFile(String resDir, String resName) {
		this(resDir, resName, null);
	}

	/**
	 * 构造文本合成结果
	 * 
	 * @param resDir
	 * @param resName
	 * @param refText
	 */
	public SyntheFile(String resDir, String resName, String refText) {
		super(resDir, resName);
		setRefText(refText);
	}

	public File getSyntheFile() {
		return new File(resDir, resName);
	}

	@Override
	protected int delete() {
		return 0;
	}

	@Override
	protected boolean isExist() {
		return false;
	}

}
