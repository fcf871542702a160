package com.nd.slp.exam.teacher.presenter.viewintf;

import com.nd.sdp.slp.sdk.teacer.intf.IBaseView;

/**
 * Views that play online resources and must ask before playing over a mobile network.
 */
public interface IBaseResourceView extends IBaseView {
    /**
     * 确定在移动网络下播放.
     *
     * @param title 资源名
     * @param url   资源在线播放链接
     */
    void confirmPlayVideoInMobileNetwork(String title, String url);
}
