package com.nd.android.slp.teacher.intf;

/**
 * ViewPager 子页 界面更新在 当前能够显示时进行
 */

public interface ILazyUpdate {
    /**
     * Asks the page to refresh when it can be shown.
     */
    void requestUpdate();
}
