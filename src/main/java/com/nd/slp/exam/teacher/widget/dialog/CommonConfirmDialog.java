/*
 * Shows a centred confirm/cancel prompt on top of BaseStyleDialog, with a fixed theme, title and
 * button labels, and a message the caller supplies. onCreate first builds the base frame, then
 * puts the confirm layout into its content container, and only then wires up the message view and
 * the buttons. setMessage therefore works only after the dialog has been created. Each button
 * tells the optional CommonConfirmListener which was pressed, then dismisses the dialog.
 */
package com.nd.slp.exam.teacher.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.exam.teacher.utils.DeviceUtil;

/**
 * 通用确认/取消对话框
 */
public class CommonConfirmDialog extends BaseStyleDialog
{
	private TextView tv_message;
	private CommonConfirmListener commonConfirmListener;

	public CommonConfirmDialog(Context context, CommonConfirmListener commonConfirmListener)
	{
		this(context, R.style.SlpTeDownloadDialog);
		this.commonConfirmListener = commonConfirmListener;
	}

	private CommonConfirmDialog(Context context, int theme)
	{
		super(context, theme);
	}

	private void initComponent()
	{
		Window dialogWindow = getWindow();
		dialogWindow.setWindowAnimations(R.style.SlpTeDialogWindowAnim);
		WindowManager.LayoutParams p = dialogWindow.getAttributes();
		int screenWidth = DeviceUtil.getScreenWidth(mContext);
		// Width is 90% of the screen width, e.g. 1080 px gives 972 px. Height follows the content.
		p.width = (int) (screenWidth * 0.90f); //宽度
		p.height = ViewGroup.LayoutParams.WRAP_CONTENT; //高度
		dialogWindow.setAttributes(p);
		// Not cancelable, so the back key does not close it; only the two buttons do.
		this.setCancelable(false);
		getWindow().setGravity(Gravity.CENTER);

		// Found inside the confirm layout that onCreate placed in the content container.
		tv_message = (TextView) findViewById(R.id.tv_message);
		setTitle(R.string.slp_te_confirm);
		setPositiveButton(R.string.slp_te_ok, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (commonConfirmListener != null) {
					commonConfirmListener.onOk();
				}
				dismiss();
			}
		});
		setNegativeButton(R.string.slp_te_cancel, new View.OnClickListener() {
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
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Must come before initComponent, which looks up tv_message in this layout.
		setContentView(R.layout.slp_te_dialog_common_confirm);
		initComponent();
	}

	public void setMessage(int messageResId)
	{
		tv_message.setText(messageResId);
	}

	public void setMessage(String message)
	{
		tv_message.setText(message);
	}

	/**
	 * Changes only the label. The OK click behaviour set in initComponent stays.
	 */
	public void setOkButtonText(String text)
	{
		setPositiveButton(text);
	}

	public void setCancelButtonText(String text)
	{
		setNegativeButton(text);
	}

	public interface CommonConfirmListener
	{
		public void onOk();

		public void onCancel();
	}
}
