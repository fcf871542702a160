/*
 * Asks the user to collect an answer either as a standard answer or as a typical fault, and
 * reports the choice through CollectListener. onCreate puts the message layout into the base
 * frame, sizes the window, makes the dialog non-cancelable and shows the close button. The close
 * button is then the only way out besides the two choice buttons.
 */
package com.nd.android.slp.teacher.widget.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.nd.sdp.android.cmp.slp.teacher.R;

public class CollectDialog extends BaseStyleDialog{
	private TextView tv_message;
	private CollectListener collectListener;
	
	
	public CollectDialog(Context context,CollectListener collectListener) {
		this(context,R.style.DownloadDialog);
		this.collectListener=collectListener;
	}
	
	
	private CollectDialog(Context context, int theme) {
		super(context, theme);
		
	}
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_collect);
		initComponent();
	}
	
	private void initComponent(){
		Window dialogWindow = getWindow();
		dialogWindow.setWindowAnimations(R.style.DialogWindowAnim);
		WindowManager.LayoutParams p = dialogWindow.getAttributes();
		p.width = mContext.getResources().getDimensionPixelOffset(R.dimen.slp_collect_dialog_width);
		p.height = mContext.getResources().getDimensionPixelOffset(R.dimen.slp_collect_dialog_height);
		dialogWindow.setAttributes(p);
		
		// The back key and outside touches no longer close the dialog, which leaves only the
		// buttons, and each of them calls the listener.
		super.setCancelable(false);
		getWindow().setGravity(Gravity.CENTER);
		
		tv_message=(TextView) super.findViewById(R.id.tv_message);
		setTitle(R.string.slp_collect_answer);
		setCloseButton(true);
		setPositiveButton(R.string.slp_collect_standard_answer, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(collectListener!=null){	
					collectListener.onCollectAnswer("standard_answer");
				}
				dismiss();
			}
		});
		setNegativeButton(R.string.slp_collect_type_fault, new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(collectListener!=null){	
					collectListener.onCollectAnswer("typical_fault");
				}
				dismiss();
			}
		});
	}


	/**
	 * tv_message is found in onCreate, so setMessage works only after the dialog has been shown
	 * once.
	 */
	public void setMessage(int messageResId){
		tv_message.setText(messageResId);
	}
	
	public void setMessage(String message){
		tv_message.setText(message);
	}


	@Override
	protected void clickClose() {
		super.clickClose();
		if ( collectListener != null ) {
			collectListener.onCancel();
		}
	}

	public interface CollectListener {
		void onCancel();
		void onCollectAnswer(String answerType);
	}
}
