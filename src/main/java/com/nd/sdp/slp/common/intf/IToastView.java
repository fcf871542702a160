/*
 * Shows a prompt either from given text or from a string resource id.
 */
package com.nd.sdp.slp.common.intf;

/**
 * A view that can show a short prompt.
 */
public interface IToastView {
    void showToast(String msg);

    void showToast(int resId);
}
