/*
 * Modal progress dialog with a subtitle line, shown in a transparent window that does not dim the
 * screen behind it.
 */
package com.nd.setting.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;

public class LoadingDialog extends Dialog {
	private TextView subtitleTextView;
	private LinearLayout mLinearLayout;

	public LoadingDialog(Context context) {
		super(context);
		Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        }
		setContentView(R.layout.setting_dialog_loading_view);
		mLinearLayout = (LinearLayout) findViewById(R.id.ll_content);
		subtitleTextView = (TextView) findViewById(R.id.loading_dialog_subtitle);
		// Neither Back nor an outside touch closes it, so the code that shows it must dismiss it
		// itself.
		setCanceledOnTouchOutside(false);
		setCancelable(false);
	}

	public LoadingDialog setSubtitle(String subtitle) {
		subtitleTextView.setText(subtitle);
		// The subtitle is also set as the container's content description, so accessibility
		// services read it. Returning this allows chaining after the constructor.
		mLinearLayout.setContentDescription(subtitle);
		return this;
	}

}
