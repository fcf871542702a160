package com.lanvatia.cube.output;

import java.io.File;

/**
 * 文件化结果抽象
 * 
 */
public class FileResource extends AbsResource {

	/**
	 * 获取资源名
	 * 
	 * @return
	 */
	public String getResName() {
		return resName;
	}

	/**
	 * 设置 资源名
	 * 
	 * @param resName
	 */
	public void setResName(String resName) {
		this.resName = resName;
	}

	protected String resName;

	/**
	 * 获取资源目录
	 * 
	 * @return
	 */
	public String getResDir() {
		return resDir;
	}

	/**
	 * 设置资源目录
	 * 
	 * @param resDir
	 */
	public void setResDir(String resDir) {
		this.resDir = resDir;
	}

	protected String resDir;

	/**
	 * 资源大小
	 */
	protected long size;

	/**
	 * 获取资源大小
	 * 
	 * @return
	 */
	public long getSize() {
		// Zero means not yet known, so the size is read from disk on demand. A missing or empty
		// file has length 0 and is looked up again on every call. Any failure, such as a null
		// resName, is dropped and 0 is returned.
		if (0 == size) {
			try {
				setSize(new File(resDir, resName).length());
			} catch (Exception e) {
			}
		}

		return size;
	}

	/**
	 * 设置资源大小
	 * 
	 * @param size
	 */
	public void setSize(long size) {
		this.size = size;
	}

	/**
	 * The base versions report no file and delete nothing.
	 */
	protected boolean isExist() {
		return false;
	}

	protected int delete() {
		return 0;
	}

	/**
	 * Leaves resDir and resName null, so getSize stays 0 and toString gives "null" parts until
	 * both are set.
	 */
	public FileResource() {
	}

	/**
	 * 构造文件化资源
	 * 
	 * @param resDir
	 *            目录
	 * @param resName
	 *            名称
	 */
	public FileResource(String resDir, String resName) {
		setResDir(resDir);
		setResName(resName);
	}

	@Override
	public String toString() {
		// Joins with the platform separator, e.g. "rec" and "a.wav" give "rec/a.wav" on Unix.
		return resDir + File.separator + resName;
	}

}
