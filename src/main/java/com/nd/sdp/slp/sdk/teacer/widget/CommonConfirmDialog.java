/*
 * Confirmation dialog on BaseStyleDialog with a fixed theme, a message line, and OK and cancel
 * buttons that call the CommonConfirmListener and then dismiss. onCreate lets the base build its
 * frame, inflates the confirm layout into the container, then sizes the window and wires the
 * buttons, so tv_message, and with it setMessage, works only after onCreate has run.
 */
package com.nd.sdp.slp.sdk.teacer.widget;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.teacer.util.DeviceUtil;

/**
 * 
 * @Description: 通用确认弹出窗
 */
public class CommonConfirmDialog extends BaseStyleDialog {

	private TextView tv_message;
	private CommonConfirmListener commonConfirmListener;

	public CommonConfirmDialog(Context context, CommonConfirmListener commonConfirmListener) {
		// The listener may be null; the buttons then only dismiss.
		this(context, R.style.DownloadDialog);
		this.commonConfirmListener = commonConfirmListener;
	}

	private CommonConfirmDialog(Context context, int theme) {
		super(context, theme);
	}

	private void initComponent() {
		Window dialogWindow = getWindow();
		dialogWindow.setWindowAnimations(R.style.DialogWindowAnim);
		WindowManager.LayoutParams p = dialogWindow.getAttributes();
		// Width is 90% of the screen width, truncated: a 1080-pixel screen gives 972 pixels.
		int screenWidth = DeviceUtil.getScreenWidth(mContext);
		// 0.9为对话框占屏比例
		p.width = (int) (screenWidth * 0.9f);
		p.height = WindowManager.LayoutParams.WRAP_CONTENT;
		dialogWindow.setAttributes(p);
		// Back presses and outside touches do not close it, so the user has to pick a button.
		setCancelable(false);
		getWindow().setGravity(Gravity.CENTER);
		tv_message = (TextView) this.findViewById(R.id.tv_message);
		// The views exist by now, so title and buttons apply at once instead of going to the
		// params.
		setTitle(R.string.slp_confirm);
		setPositiveButton(R.string.slp_ok, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (commonConfirmListener != null) {
					commonConfirmListener.onOk();
				}
				// Dismiss follows the callback, so the callback still sees the dialog showing.
				dismiss();
			}
		});

		setNegativeButton(R.string.slp_cancel, new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (commonConfirmListener != null) {
					commonConfirmListener.onCancel();
				}
				dismiss();
			}
		});
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Must follow super.onCreate, whose init creates the container this layout is inflated
		// into.
		setContentView(R.layout.dialog_common_confirm);
		initComponent();
	}

	public void setMessage(int messageResId) {
		tv_message.setText(messageResId);
	}

	public void setMessage(String message) {
		tv_message.setText(message);
	}

	public void setOkButtonText(String text) {
		// Changes only the label; the click action set in initComponent stays.
		setPositiveButton(text);
	}

	public void setCancelButtonText(String text) {
		setNegativeButton(text);
	}

	/** 确认窗口回调 */
	public interface CommonConfirmListener {
		void onOk();

		void onCancel();
	}
}
