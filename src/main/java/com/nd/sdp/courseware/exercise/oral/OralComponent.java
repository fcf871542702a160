/*
 * Hands each caller a fresh AIOralPresenter; the component holds no state of its own to share
 * between them.
 */
package com.nd.sdp.courseware.exercise.oral;

import com.nd.pad.module.presenter.IPresenter;
import com.nd.smartcan.appfactory.component.ComponentBase;

/**
 * 口语题组件：习题容器为每道口语题的 H5 页面向它要原生的 presenter（录音、评测、播放）。
 * 评测内核（core_android）与模式（分组 a 的 mode_android）由 presenter 从本组件的配置读取。
 */
public class OralComponent extends ComponentBase {

    public IPresenter createPresenter() {
        return new AIOralPresenter();
    }
}
