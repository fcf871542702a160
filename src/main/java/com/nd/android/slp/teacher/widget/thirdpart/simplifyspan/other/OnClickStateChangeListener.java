/*
 * Callback told when a pressed state changes, with an accompanying int count.
 */
package com.nd.android.slp.teacher.widget.thirdpart.simplifyspan.other;

public interface OnClickStateChangeListener {
	void onStateChange(boolean isPressed, int opClickSpansLength);
}
