/*
 * Single-method callback, told whether burn mode is now on after a switch.
 */
package com.nd.module_im.viewInterface.burn;

/**
 * 阅后即焚模式切换后重置聊天界面
 */
public interface BurnSwitchListener {
    void resetActivity(boolean burnMode);
}
