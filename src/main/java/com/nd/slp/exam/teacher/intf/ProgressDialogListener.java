/*
 * Lets code show a loading dialog whose message is given as text or as a resource id, and dismiss
 * it.
 */
package com.nd.slp.exam.teacher.intf;

/**
 * 加载框显示 消除监听
 */
public interface ProgressDialogListener {
    void showDefaultDialog(String msg);
    void showDefaultDialog(int msgResId);

    /**
     * Overloads that take an OverTimeListener report a timeout through onOvertime.
     */
    void showDefaultDialog(String msg, OverTimeListener overTimeListener);

    void showDefaultDialog(int msgResId, OverTimeListener overTimeListener);

    void dismissDefaultDialog();
}
