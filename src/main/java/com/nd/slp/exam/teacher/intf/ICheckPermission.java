/*
 * Contract for checking a permission list under a caller-chosen request code.
 */
package com.nd.slp.exam.teacher.intf;

import java.util.List;

public interface ICheckPermission {

	void setCheckPermissionListener(ICheckPermissionListener listener);
	
	void checkEssentialPermission(List<String> permissions, int requestCode);
}
