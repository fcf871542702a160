/*
 * Click callback that receives the TextView and an associated string.
 */
package com.nd.android.slp.teacher.widget.thirdpart.simplifyspan.other;

import android.widget.TextView;

public interface OnClickableSpanListener {
	void onClick(TextView widget, String str);
}
