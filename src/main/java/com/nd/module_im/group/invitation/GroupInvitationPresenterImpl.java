/*
 * Implements invitation editing against the local group list. submit() looks up the group and
 * gathers the paths of all media tiles. When there is media, it obtains an upload session and
 * checks that it has not expired, then saves the text, policy, days and paths on the group,
 * reporting back on the main thread. Tile creation records each chosen path, which feeds the
 * picker config's pre-selection until resetSelection(). attach() and release() add and remove this
 * object as a group-change listener, and its events are forwarded to the callback unchanged.
 */
package com.nd.module_im.group.invitation;

import android.content.Context;

import com.nd.android.sdp.common.photopicker.PickerConfig;
import com.nd.android.social.mediaRecorder.bean.VideoInfo;
import com.nd.android.social.mediaRecorder.internal.RecorderOption;
import com.nd.module_im.group.invitation.platter.GroupInvitationImageTile;
import com.nd.module_im.group.invitation.platter.GroupInvitationVideoTile;
import com.nd.module_im.group.invitation.platter.PlatterTileType;
import com.nd.module_im.im.util.FileCheckUtil;
import com.nd.sdp.im.editwidget.filetransmit.data.CSSession;
import com.nd.sdp.im.editwidget.tilePlatter.tile.impl.BaseTile;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import nd.sdp.android.im.sdk._IMManager;
import nd.sdp.android.im.sdk.group.Group;
import nd.sdp.android.im.sdk.group.MyGroups;
import nd.sdp.android.im.sdk.group.enumConst.GroupInvitationPolicy;
import nd.sdp.android.im.sdk.group.invitation.Invitation;
import nd.sdp.android.im.sdk.group.roles.http.RoleInfo;
import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;

/**
 * 群邀请编辑的实现：提交时先取上传会话（有图片、视频时，会话须未过期），再保存邀请
 */
public class GroupInvitationPresenterImpl implements GroupInvitationPresenter, MyGroups.GroupChangedListener {
    /** 视频最长 15 秒 */
    private static final int VIDEO_MAX_SECONDS = 15;

    private final Callback mCallback;
    private final long mGroupId;
    /**
     * Holds the paths added by createImageTile() and createVideoTile(), in order; only
     * resetSelection() empties it.
     */
    private final ArrayList<String> mSelected = new ArrayList<>();
    /**
     * The running submit, kept so that release() can cancel it.
     */
    private Subscription mSubmitSubscription;

    public GroupInvitationPresenterImpl(Callback callback, long groupId) {
        mCallback = callback;
        mGroupId = groupId;
    }

    @Override
    public void attach() {
        _IMManager.instance.getMyGroups().addGroupChangedListener(this);
    }

    @Override
    public void release() {
        // Removing the listener and cancelling the submit stops callbacks into a view that is
        // gone.
        _IMManager.instance.getMyGroups().removeGroupChangedListener(this);
        if (mSubmitSubscription != null) {
            mSubmitSubscription.unsubscribe();
        }
    }

    @Override
    public void submit() {
        final Group group = _IMManager.instance.getMyGroups().getLocalGroupByGid(mGroupId);
        // A group missing from the local list is treated as deleted, and nothing is sent.
        if (group == null) {
            mCallback.onGroupDeleted(mGroupId);
            return;
        }
        final List<String> media = new ArrayList<>();
        // Every tile is read as either an image tile or a video tile; the path list keeps the
        // platter order.
        for (BaseTile tile : mCallback.getPlatter().getAllTiles()) {
            media.add(tile instanceof GroupInvitationImageTile ? ((GroupInvitationImageTile) tile).getPath()
                    : ((GroupInvitationVideoTile) tile).getPath());
        }
        // Without media, or when the context cannot provide a session, a single null session is
        // emitted so that the flow below runs the same way.
        Observable<CSSession> session = Observable.just(null);
        if (!media.isEmpty() && mCallback.getContext() instanceof InvitationSessionProvider) {
            session = ((InvitationSessionProvider) mCallback.getContext()).getSessionObservable();
        }
        // The edited values are read once, before the asynchronous work, so later edits do not
        // change this submit.
        final String text = mCallback.getInvitationMsg();
        final GroupInvitationPolicy policy = GroupInvitationPolicy.getByValue(mCallback.getPolicyValue());
        final int days = mCallback.getDays();
        mCallback.showProgress();
        mSubmitSubscription = session.flatMap(new Func1<CSSession, Observable<Invitation>>() {
            @Override
            public Observable<Invitation> call(CSSession csSession) {
                // A session whose expiry time lies before now fails the submit with an error; a
                // null session skips the check.
                if (csSession != null && csSession.getExpireAt() < System.currentTimeMillis()) {
                    return Observable.error(new IllegalStateException("upload session expired"));
                }
                return group.updateInvitation(text, policy, days, media);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<Invitation>() {
            @Override
            public void call(Invitation invitation) {
                mCallback.hideProgress();
                mCallback.onSuccess(invitation);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(Throwable throwable) {
                mCallback.hideProgress();
                mCallback.onError(throwable);
            }
        });
    }

    @Override
    public GroupInvitationImageTile createImageTile(Context context, String path, InvitationSessionProvider provider) {
        // Image paths are recorded without a file check.
        mSelected.add(path);
        GroupInvitationImageTile tile = new GroupInvitationImageTile(path);
        tile.setEditable(true);
        return tile;
    }

    @Override
    public GroupInvitationVideoTile createVideoTile(Context context, String path, InvitationSessionProvider provider) {
        // A missing video file yields null and leaves the selection unchanged.
        if (!FileCheckUtil.isFileExist(path)) {
            return null;
        }
        mSelected.add(path);
        GroupInvitationVideoTile tile = new GroupInvitationVideoTile(path);
        tile.setEditable(true);
        return tile;
    }

    @Override
    public GroupInvitationVideoTile createVideoTile(Context context, VideoInfo videoInfo, InvitationSessionProvider provider) {
        // Delegates with the recorded video's path, so the same existence check applies.
        return createVideoTile(context, videoInfo.getPath(), provider);
    }

    /**
     * 可选数为总数减去已有的块；已有视频时不再可选视频
     */
    @Override
    public PickerConfig createPickerConfig(int maxCount, int maxVideoCount) {
        // Example: maxCount 9 with three tiles already present, one of them a video, and
        // maxVideoCount 1 gives 6 more picks and no video choice; more tiles than maxCount gives
        // 0.
        int used = mCallback.getPlatter().getAllTiles().size();
        int videos = mCallback.getPlatter().getExistedTiles(PlatterTileType.Video.getKey()).size();
        return new PickerConfig.Builder().setMaxCount(Math.max(0, maxCount - used))
                .setVideo(videos < maxVideoCount).setChooseImages(mSelected).build();
    }

    @Override
    public RecorderOption createRecorderOption() {
        // Recordings are limited to VIDEO_MAX_SECONDS and saved under a fixed folder in the app's
        // cache directory.
        return new RecorderOption(VIDEO_MAX_SECONDS,
                new File(mCallback.getContext().getCacheDir(), "group_invitation_video").getPath());
    }

    @Override
    public void resetSelection() {
        mSelected.clear();
    }

    @Override
    public void onGroupDeleted(long gid) {
        mCallback.onGroupDeleted(gid);
    }

    @Override
    public void onRoleChanged(long gid, List<String> uris, RoleInfo roleInfo) {
        mCallback.onRoleChanged(gid, uris, roleInfo);
    }

    @Override
    public void onGroupUpdated(Group group, Map<String, Object> infoMap) {
        mCallback.onGroupUpdated(group, infoMap);
    }
}
