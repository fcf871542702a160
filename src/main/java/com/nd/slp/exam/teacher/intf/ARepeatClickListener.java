package com.nd.slp.exam.teacher.intf;

import android.view.View;

import com.nd.slp.exam.teacher.utils.LogUtil;

/**
 * @brief 防止重复点击监听器封装
 * 
 * 	该基类封装了防止重复点击的逻辑，子类实现需要关注的只是防重复点击的具体逻辑判断方式和点击的处理。<br>
 * 	<ul>
 * 	<li>防重复点击定义：在规定时间内，对同一个或多个控件进行超过一次的点击</li>
 * 	<li>正常点击定义：在规定时间内，连续对同一个或多个控件进行一次点击</li>
 * 	<li>你需要关注的事情：重复点击判断方式、具体点击逻辑的处理</li>
 * 	</ul>
 * 
 * 
 */
public abstract class ARepeatClickListener implements View.OnClickListener {
	
	/**默认的防重复点击间隔时间*/
	private final int DEFAULT_CLICK_INTERVAL = 500;	// 默认间隔时间设为500ms
	
	/**防重复点击间隔时间*/
	protected int clickRepeatInterval = DEFAULT_CLICK_INTERVAL;

	/**
	 * 构造函数，默认设置防重复点击间隔时间为500ms
	 */
	public ARepeatClickListener() {
		super();
	}
	
	/**
	 * 构造函数
	 * 
	 * @param clickRepeatInterval 防重复点击间隔时间
	 */
	public ARepeatClickListener(int clickRepeatInterval) {
		super();
		// No range check. With zero or a negative interval, the time-based subclasses treat every
		// click as normal, because elapsed time is never below it.
		this.clickRepeatInterval = clickRepeatInterval;
	}
	
	/**
	 * Final, so subclasses cannot skip the check. isRepeatClick runs first, then exactly one of
	 * onRepeatClick or onNormalClick gets the click.
	 */
	@Override
	public final void onClick(View v) {
		if (isRepeatClick(v)) {
			LogUtil.d("ARepeatClickListener", "onRepeatClick"); 
			onRepeatClick(v); 
		} else {
			LogUtil.d("ARepeatClickListener", "onNormalClick"); 
			onNormalClick(v);
		}
		
	}

	/**
	 * 防止重复点击的回调，由子类实现<br>
	 * 默认情况下，子类可以忽略实现该方法（用空实现覆盖该方法）
	 * 
	 * @param view 点击的view
	 */
	public void onRepeatClick(View view) {}

	/**
	 * 正常点击的回调，由子类实现
	 * 
	 * @param view 点击的view
	 */
	public abstract void onNormalClick(View view);
	
	/**
	 * 防止重复点击的逻辑判断，由子类实现
	 * 
	 * @param view 点击的view
	 * @return true表示点击是重复点击，需要处理；false表示点击不是重复点击
     */
	public abstract boolean isRepeatClick(View view);
}
