/*
 * Shows short messages from either literal text or a string resource id.
 */
package com.nd.slp.exam.teacher.presenter.viewintf;

public interface IToastView {

    void showToast(String text);

    void showToast(int strId);
}
