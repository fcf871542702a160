/*
 * Declares the presenter for editing a group invitation and the callback it reports to. The
 * presenter reads the message, policy, days and media tiles from the callback and submits them. It
 * also builds image and video tiles and picker or recorder options, and relays changes to the
 * group. attach() comes before use and release() at the end.
 */
package com.nd.module_im.group.invitation;

import android.content.Context;

import com.nd.android.sdp.common.photopicker.PickerConfig;
import com.nd.android.social.mediaRecorder.bean.VideoInfo;
import com.nd.android.social.mediaRecorder.internal.RecorderOption;
import com.nd.module_im.group.invitation.platter.GroupInvitationImageTile;
import com.nd.module_im.group.invitation.platter.GroupInvitationVideoTile;
import com.nd.sdp.im.editwidget.tilePlatter.platter.IPlatter;

import java.util.List;
import java.util.Map;

import nd.sdp.android.im.sdk.group.Group;
import nd.sdp.android.im.sdk.group.invitation.Invitation;
import nd.sdp.android.im.sdk.group.roles.http.RoleInfo;

/**
 * 群邀请编辑：提交邀请、生成图片/视频块，并转告群的变化
 */
public interface GroupInvitationPresenter {
    /**
     * Supplies the edited values and receives progress, the result, errors and group changes;
     * getPlatter() must give the tiles to submit.
     */
    interface Callback {
        void showProgress();

        void hideProgress();

        void onError(Throwable ex);

        void onSuccess(Invitation invitation);

        String getInvitationMsg();

        String getPolicyValue();

        int getDays();

        IPlatter getPlatter();

        Context getContext();

        void onGroupDeleted(long gid);

        void onRoleChanged(long gid, List<String> uris, RoleInfo roleInfo);

        void onGroupUpdated(Group group, Map<String, Object> infoMap);
    }

    void attach();

    void release();

    void submit();

    GroupInvitationImageTile createImageTile(Context context, String path, InvitationSessionProvider provider);

    GroupInvitationVideoTile createVideoTile(Context context, String path, InvitationSessionProvider provider);

    GroupInvitationVideoTile createVideoTile(Context context, VideoInfo videoInfo, InvitationSessionProvider provider);

    PickerConfig createPickerConfig(int maxCount, int maxVideoCount);

    RecorderOption createRecorderOption();

    /**
     * Forgets the paths recorded as chosen, which the picker config otherwise pre-selects.
     */
    void resetSelection();
}
