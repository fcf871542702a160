/*
 * Shared base for resource fragments that supplies the mobile-network video prompt: a confirm
 * dialog whose OK button passes the title and URL to the presenter's openVideo, while cancel
 * leaves the video unplayed.
 */
package com.nd.android.slp.teacher.fragment;

import com.nd.android.slp.teacher.presenter.BaseResourcePresenter;
import com.nd.android.slp.teacher.presenter.viewintf.IBaseResourceView;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.teacer.base.BaseFragment;
import com.nd.sdp.slp.sdk.teacer.widget.CommonConfirmDialog;

public abstract class BaseResourceFragment<V extends IBaseResourceView, T extends BaseResourcePresenter<V>>
        extends BaseFragment<V, T> implements IBaseResourceView {

    @Override
    public void confirmPlayVideoInMobileNetwork(final String title, final String videoUrl) {
        CommonConfirmDialog commonConfirmDialog = new CommonConfirmDialog(getViewActivity(), new CommonConfirmDialog.CommonConfirmListener() {
            @Override
            public void onOk() {
                ((BaseResourcePresenter) mPresenter).openVideo(title, videoUrl);
            }

            @Override
            public void onCancel() {
            }
        });
        commonConfirmDialog.show();
        commonConfirmDialog.setOkButtonText(getString(R.string.slp_continue_play_video));
        commonConfirmDialog.setMessage(R.string.slp_confirm_play_video_in_mobile_network);
    }

}
