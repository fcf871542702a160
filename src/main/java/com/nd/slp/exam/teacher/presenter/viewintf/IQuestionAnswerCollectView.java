/*
 * Screen contract that shows an item's collection state and sets whether its collect button is
 * enabled.
 */
package com.nd.slp.exam.teacher.presenter.viewintf;

import com.nd.sdp.slp.sdk.teacer.intf.IBaseView;

import com.nd.slp.exam.teacher.entity.CollectionItemInfo;

/**
 * Description :收藏及取消收藏
 * </p>
 */
public interface IQuestionAnswerCollectView extends IBaseView {

    void initCollectionInfo(CollectionItemInfo collectionInfo);

    void initCollectButtonEnable(boolean enable);
}
