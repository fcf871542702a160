/*
 * A screen that shows a loading dialog from a message string or resource id, optionally told when
 * it times out, and dismisses it.
 */
package com.nd.sdp.slp.sdk.teacer.intf;

/**
 * A screen that shows and hides a loading dialog.
 */
public interface ProgressDialogListener {
    void showDefaultDialog(String message);

    void showDefaultDialog(int message);

    void showDefaultDialog(String message, OverTimeListener listener);

    void showDefaultDialog(int message, OverTimeListener listener);

    void dismissDefaultDialog();
}
