package com.nd.android.slp.teacher.presenter.viewintf;

import com.nd.android.slp.teacher.entity.CollectionItemInfo;
import com.nd.sdp.slp.sdk.teacer.intf.IBaseView;

/**
 * 答疑收藏 view
 */
public interface IQuestionAnswerCollectView extends IBaseView{

    /**
     * 刷新收藏数据
     * @param collectionInfo 答疑收藏信息
     */
    void initCollectionInfo(CollectionItemInfo collectionInfo);

    /**
     * 初始化收藏按钮状态
     * @param isEnable 是否可用
     */
    void initCollectButtonEnable(boolean isEnable);

}
