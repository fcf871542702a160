/*
 * Groups an attachment's source file name with a nested AttachDentryInfo and AttachSessionInfo;
 * each of the three fields stays null until its setter is called.
 */
package com.nd.android.slp.teacher.entity;

public class AttachUploadInfo {
	private String source_file_name;
	private AttachDentryInfo upload_info;
	private AttachSessionInfo upload_session;
	
	public AttachUploadInfo() {
	}
	public String getSource_file_name() {
		return source_file_name;
	}
	public void setSource_file_name(String source_file_name) {
		this.source_file_name = source_file_name;
	}
	public AttachDentryInfo getUpload_info() {
		return upload_info;
	}
	public void setUpload_info(AttachDentryInfo upload_info) {
		this.upload_info = upload_info;
	}
	public AttachSessionInfo getUpload_session() {
		return upload_session;
	}
	public void setUpload_session(AttachSessionInfo upload_session) {
		this.upload_session = upload_session;
	}
}
