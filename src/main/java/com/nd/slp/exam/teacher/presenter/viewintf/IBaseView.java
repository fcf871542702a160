package com.nd.slp.exam.teacher.presenter.viewintf;

import android.app.Activity;

/**
 * Base view contract every page view builds on. It includes toasts, page states, loading dialogs
 * and the host Activity, which presenters use to start other pages.
 */
public interface IBaseView extends IToastView {

    /**
     * Description  : 关闭当前页面
     */
    void finishActivity();

    /**
     * Description  : 显示数据加载
     */
    void showLoadingView();

    /**
     * Description  : 显示内容界面
     */
    void showContentView();

    /**
     * Description  : 显示空界面
     */
    void showEmptyView();

    /**
     * Description  : 显示指定图片和文字的空界面
     */
    void showEmptyView(int drawableId, int strId);

    /**
     * Description  : 显示错误界面
     */
    void showErrorView();

    /**
     * 根据状态显示对应界面
     *
     * @param drawableId
     * @param strId
     */
    void showErrorView(final int drawableId, final int strId);

    /**
     * Description  : 显示Loading
     *
     * @param resId as 字符资源Id
     */
    void showLoading(int resId);

    /**
     * Description  : 显示Loading
     *
     * @param text as 字符资源
     */
    void showLoading(String text);

    /**
     * Description  : 关闭Loading
     */
    void dismissLoading();

    /**
     * 通过资源Id获取文本资源
     *
     * @param strId resource id
     */
    String getResString(int strId);

    /**
     * 获取视图上下文(Activity)
     */
    Activity getViewActivity();
}
