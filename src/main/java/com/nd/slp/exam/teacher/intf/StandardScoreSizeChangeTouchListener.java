/*
 * Lets a vertical drag resize a view's height within given bounds. Touch down records the screen
 * Y. Each move applies the change since the previous event to the view's current height through
 * its layout params, and lift-off requests a fresh layout.
 */
package com.nd.slp.exam.teacher.intf;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.nd.slp.exam.teacher.utils.LogUtil;

/**
 * 标准打分工具类，动态改变高度
 */
public class StandardScoreSizeChangeTouchListener implements View.OnTouchListener{
	private View standardScoreView;
	private ViewGroup.LayoutParams layoutParams;
	private int lastY;
	private final int maxHeight;
	private final int minHeight;
	
	
	public StandardScoreSizeChangeTouchListener(View standardScoreView, int maxHeight, int minHeight) {
		this.standardScoreView = standardScoreView;
		layoutParams = standardScoreView.getLayoutParams();
		this.maxHeight = maxHeight;
		this.minHeight = minHeight;
	}
	
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		 int action = event.getAction();  
	        LogUtil.i("TAG", "Touch:" + action);
	        switch (action) {  
	        case MotionEvent.ACTION_DOWN:{  
	        	// Raw screen coordinates stay steady while the resized view shifts under the
	        	// finger.
	        	lastY = (int) event.getRawY();
	        	break;            
	        }  
	        case MotionEvent.ACTION_MOVE: {
	        	 int dy = (int) event.getRawY() - lastY;
	        	 // Dragging up makes dy negative and grows the view: height 300, lastY 800 and
	        	 // finger at 780 give dy -20 and height 320, before clamping.
	        	 int height = standardScoreView.getHeight() - dy;
	        	 if(height < minHeight) {
	        		 height = minHeight;
	        	 } else if (height > maxHeight) {
	        		 height = maxHeight;
	        	 }
	        	 lastY = (int) event.getRawY();
	        	 layoutParams.height = height;
	        	 standardScoreView.setLayoutParams(layoutParams);
	        	 break;
	        }
	        case MotionEvent.ACTION_UP:
	        	standardScoreView.requestLayout();
	            break;  
	        default:{  
	            break;  
	        }  
	        }
		// Returning false leaves each event to the view's own handling.
		return false;
	}
}
