/*
 * Judges repeats separately for each view id. The last normal click time for each id is kept in a
 * SparseArray, so clicks on different views never block each other.
 */
package com.nd.slp.exam.teacher.intf;

import android.os.SystemClock;
import android.util.SparseArray;
import android.view.View;

import com.nd.slp.exam.teacher.utils.LogUtil;

/**
 * @brief 局部防止重复点击监听器封装
 * 
 *        该类在ARepeatClickListener的基础上进行扩展，提供了构建局部防点击的监听器的实现。
 * 
 * 
 */
public abstract class OnPartRepeatClickListener extends ARepeatClickListener {
	/**
	 * 各控件（按id区分）上一次点击的时间戳
	 */
	private SparseArray<Long> clickTimes;

	public OnPartRepeatClickListener() {
		this.clickTimes = new SparseArray<Long>();
	}

	@Override
	public abstract void onNormalClick(View view);

	/**
	 * 判断是所有的点击事件是否是重复点击
	 * 
	 * @param view
	 *            点击的view
	 * @return true表示点击是重复点击，需要处理；false表示点击不是重复点击
	 */
	@Override
	public boolean isRepeatClick(View view) {
		Long currentClickTime = SystemClock.elapsedRealtime(); // 获取正常点击时间戳
		// Null means this id has had no normal click yet, so the click counts as normal; views
		// sharing an id share one entry.
		Long lastClickTime = clickTimes.get(view.getId());
		if (lastClickTime != null && currentClickTime - lastClickTime < clickRepeatInterval) { // 判断点击是否等同上一次点击
			LogUtil.w("OnGlobalRepeatClickListener", // 不是第一次点击，并且小于规定的时间间隔
							"repeatClick From last normal click to current click interval is " +
									(currentClickTime - lastClickTime) + "ms");
			return true;
		} else {
			// Only normal clicks store a time, so a run of repeats cannot extend the window.
			clickTimes.put(view.getId(), currentClickTime); // 是第一次击或大于规定间隔时间
			return false;
		}
	}
}
