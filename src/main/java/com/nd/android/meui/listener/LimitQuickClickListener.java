/*
 * Forwards a click to performClick only when more than 300 ms have passed since the last forwarded
 * click, and drops faster clicks.
 */
package com.nd.android.meui.listener;

import android.view.View;

/**
 * 对View加上防误操作，目前对于快速点击忽略
 *
 */
public abstract class LimitQuickClickListener implements View.OnClickListener {
	private final static long OFFSET = 300;
	private long mLastClickTime = 0;

	public LimitQuickClickListener() {
	}

	@Override
	public void onClick(View pV) {
		long _currentClickTime = System.currentTimeMillis();
		if(_currentClickTime - mLastClickTime > OFFSET ){
			 mLastClickTime = _currentClickTime;
			 performClick(pV);
		}
	}

	protected abstract void performClick(View pV);
		
}
