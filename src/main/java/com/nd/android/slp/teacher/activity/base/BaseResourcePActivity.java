/*
 * This is the base for presenter-backed resource screens. It supplies the view-side confirmation
 * dialog for playing video on a mobile network, and on confirmation it hands the title and URL
 * back to the presenter to open the video.
 */
package com.nd.android.slp.teacher.activity.base;

import com.nd.android.slp.teacher.presenter.BaseResourcePresenter;
import com.nd.android.slp.teacher.presenter.viewintf.IBaseResourceView;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.teacer.base.BasePActivity;
import com.nd.sdp.slp.sdk.teacer.widget.CommonConfirmDialog;

/**
 * 资源 教师端 MVP-P基类
 */
public abstract class BaseResourcePActivity<V extends IBaseResourceView,
        T extends BaseResourcePresenter<V>> extends BasePActivity<V, T> implements IBaseResourceView {

    @Override
    public void confirmPlayVideoInMobileNetwork(final String title, final String videoUrl) {
        CommonConfirmDialog commonConfirmDialog = new CommonConfirmDialog(getViewActivity(), new CommonConfirmDialog.CommonConfirmListener() {
            @Override
            public void onOk() {
                // Only the OK path reaches the presenter, and the title and URL are captured from
                // the call, so cancelling leaves playback unstarted.
                mPresenter.openVideo(title, videoUrl);
            }

            @Override
            public void onCancel() {

            }
        });
        // The button text and message are applied to the dialog once it is shown.
        commonConfirmDialog.show();
        commonConfirmDialog.setOkButtonText(getString(R.string.slp_continue_play_video));
        commonConfirmDialog.setMessage(R.string.slp_confirm_play_video_in_mobile_network);
    }

}
