/*
 * Routes each adapter item click to one of two subclass hooks, decided by a subclass-defined
 * repeat test. onItemClick is final: it asks isRepeatItemClick with only the clicked row view. It
 * then passes parent, view, position and id either to onRepeatItemClick, which does nothing unless
 * overridden, or to the abstract onNormalItemClick. clickRepeatInterval is kept for that test, but
 * nothing here reads it.
 */
package com.nd.slp.exam.teacher.intf;

import android.view.View;
import android.widget.AdapterView;

import com.nd.slp.exam.teacher.utils.LogUtil;

/**
 * 防止重复点击监听器封装
 * 
 * 该基类封装了防止重复点击的逻辑，子类实现需要关注的只是防重复点击的具体逻辑判断方式和点击的处理。
 * <ul>
 * <li>防重复点击定义：在规定时间内，对同一个或多个控件进行超过一次的点击</li>
 * <li>正常点击定义：在规定时间内，连续对同一个或多个控件进行一次点击</li>
 * <li>你需要关注的事情：重复点击判断方式、具体点击逻辑的处理</li>
 * </ul>
 * 
 */
public abstract class ARepeatItemClickListener implements AdapterView.OnItemClickListener {

    /** 默认的防重复点击间隔时间 */
    private final int DEFAULT_CLICK_INTERVAL = 500; // 默认间隔时间设为500ms

    /** 防重复点击间隔时间 */
    protected int clickRepeatInterval = DEFAULT_CLICK_INTERVAL;

    /**
     * 构造函数，默认设置防重复点击间隔时间为500ms
     */
    public ARepeatItemClickListener() {
        super();
    }

    /**
     * 构造函数
     * 
     * @param clickRepeatInterval 防重复点击间隔时间
     */
    public ARepeatItemClickListener(int clickRepeatInterval) {
        super();
        // Replaces the 500 ms default; subclasses read this protected field when judging repeats.
        this.clickRepeatInterval = clickRepeatInterval;
    }
    
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position,
            long id) {
        // Only the row view reaches the test, so position and id cannot change the decision.
        if (isRepeatItemClick(view)) {
            LogUtil.d("ARepeatClickListener", "onRepeatClick");
            onRepeatItemClick(parent, view, position, id);
        } else {
            LogUtil.d("ARepeatClickListener", "onNormalClick");
            onNormalItemClick(parent, view, position, id);
        }
        
    }

    /**
     * 防止重复点击的回调，由子类实现
     */
    public void onRepeatItemClick(AdapterView<?> parent, View view, int position,
            long id) {
    }

    /**
     * 正常点击的回调，由子类实现
     */
    public abstract void onNormalItemClick(AdapterView<?> parent, View view, int position,
            long id);
    
    /**
     * 防止重复点击的逻辑判断，由子类实现
     * 
     * @param view 点击的view
     * @return true表示点击是重复点击，需要处理；false表示点击不是重复点击
     */
    public abstract boolean isRepeatItemClick(View view);

}
