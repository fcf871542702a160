/*
 * Reports the enabled state and builds the RxJava Action0 run on a toggle.
 */
package com.nd.module_im.viewInterface.burn;

import rx.functions.Action0;

/**
 * 阅后即焚模式开关
 */
public interface BurnSwitchable {
    boolean isEnabled();

    Action0 createToggleAction();
}
