/*
 * Shows a two-button tip with a fixed title and theme, using the same setup as the other confirm
 * dialogs built on BaseStyleDialog. It centres the window at 90% of screen width and takes its
 * message view from its own layout, which is placed in the content container. Each button tells
 * the optional CompleteMarkListener which was pressed, then dismisses the dialog.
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
 * 完成判别确认/取消对话框
 */
public class CompleteMarkTipDialog extends BaseStyleDialog
{
	private TextView tv_message;
	private CompleteMarkListener completeMarkListener;

	public CompleteMarkTipDialog(Context context, CompleteMarkListener completeMarkListener)
	{
		this(context, R.style.SlpTeDownloadDialog);
		this.completeMarkListener = completeMarkListener;
	}

	private CompleteMarkTipDialog(Context context, int theme)
	{
		super(context, theme);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// Placed before initComponent, whose lookup of tv_message depends on this layout being in
		// place.
		setContentView(R.layout.slp_te_dialog_complete_mark_tip);
		initComponent();
	}

	private void initComponent()
	{
		Window dialogWindow = getWindow();
		dialogWindow.setWindowAnimations(R.style.SlpTeDialogWindowAnim);
		WindowManager.LayoutParams p = dialogWindow.getAttributes();
		int screenWidth = DeviceUtil.getScreenWidth(mContext);
		// Width is 90% of the screen width, e.g. 720 px gives 648 px.
		p.width = (int) (screenWidth * 0.90f); //宽度
		p.height = ViewGroup.LayoutParams.WRAP_CONTENT; //高度
		dialogWindow.setAttributes(p);
		// The back key cannot close it, so the user has to pick one of the buttons.
		this.setCancelable(false);
		getWindow().setGravity(Gravity.CENTER);

		tv_message = (TextView) findViewById(R.id.tv_message);
		setTitle(R.string.slp_te_go_mark);
		setPositiveButton(R.string.slp_te_ok, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (completeMarkListener != null) {
					completeMarkListener.onOk();
				}
				dismiss();
			}
		});
		setNegativeButton(R.string.slp_te_cancel, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (completeMarkListener != null) {
					completeMarkListener.onCancel();
				}
				dismiss();
			}
		});
	}

	/**
	 * Only valid after onCreate, because tv_message is null until then.
	 */
	public void setMessage(int messageResId)
	{
		tv_message.setText(messageResId);
	}

	public void setMessage(String message)
	{
		tv_message.setText(message);
	}

	public interface CompleteMarkListener
	{
		public void onOk();

		public void onCancel();
	}
}
