package com.nd.android.slp.teacher.presenter.viewintf;

import com.nd.sdp.slp.sdk.teacer.intf.IBaseView;

/**
 * 学情分析欢迎页
 */
public interface ILearningAnalyseView extends IBaseView {
}
