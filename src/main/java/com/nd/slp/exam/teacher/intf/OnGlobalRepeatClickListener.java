/*
 * Treats every click on views that share this listener instance as one stream, judged against a
 * single timestamp.
 */
package com.nd.slp.exam.teacher.intf;

import android.os.SystemClock;
import android.view.View;

import com.nd.slp.exam.teacher.utils.LogUtil;

/**
 * @brief 全局防止重复点击监听器封装
 * 
 * 	该类在ARepeatClickListener的基础上进行扩展，提供了构建全局防点击的监听器的实现。
 * 
 * 
 */
public abstract class OnGlobalRepeatClickListener extends ARepeatClickListener {
	/**上一次点击的时间戳*/
	private long lastClickTime = 0;

	public OnGlobalRepeatClickListener() {
	}

	/**
	 * 判断是所有的点击事件是否是重复点击
	 * 
	 * @param view 点击的view
	 * @return true表示点击是重复点击，需要处理；false表示点击不是重复点击
     */
	@Override
	public boolean isRepeatClick(View view) {
		long currentClickTime = SystemClock.elapsedRealtime();	// 获取正常点击时间戳
		// The gap is measured from the last normal click, because repeats leave lastClickTime
		// unchanged. With a 500 ms interval and a normal click at 1000, a click at 1300 is a
		// repeat and one at 1600 is normal.
		if (currentClickTime - lastClickTime < clickRepeatInterval) {		// 判断点击是否等同上一次点击
			LogUtil.w("OnGlobalRepeatClickListener", 			// 不是第一次点击，并且小于规定的时间间隔
					"repeatClick From last normal click to current click interval is " +
                    (currentClickTime - lastClickTime) + "ms");
			return true;
		} else {
			lastClickTime = currentClickTime; 					// 是第一次击或大于规定间隔时间
			return false;
		}
	}
}
