package com.nd.anroid.im.groupshare.sdk.domainModel.tenant;

import com.nd.android.im.filecollection.sdk.domainModel.CSBaseDir;
import com.nd.android.im.filecollection.sdk.domainModel.base.CSEntityBean;
import com.nd.android.im.filecollection.sdk.domainModel.base.ICSEntity;
import com.nd.android.im.filecollection.sdk.imcommon.domainModel.tenant.ITenant;

import nd.sdp.android.im.sdk.group.Group;
import nd.sdp.android.im.sdk.group.MyGroups;
import nd.sdp.android.im.sdk.group.roles.http.RoleInfo;
import rx.Observable;

/**
 * Stand-in (maker's group share SDK): a group's shared files, kept in memory under a root folder;
 * my permission is my role in the group.
 */
public class GSTenant implements ITenant {
    private final long gid;
    private final String convId;
    private final CSBaseDir root;

    public GSTenant(long gid, String convId) {
        this.gid = gid;
        this.convId = convId;
        root = new CSBaseDir(0, -1, "/", new CSEntityBean(null, 0, 1));
    }

    public long getBizID() {
        return gid;
    }

    public String getConvID() {
        return convId;
    }

    public CSBaseDir getRootDir() {
        return root;
    }

    public Observable<ICSEntity> getEntityObservable(long id) {
        return Observable.just(id == root.getID() ? root : find(root, id));
    }

    private static ICSEntity find(CSBaseDir dir, long id) {
        for (ICSEntity entity : dir.getChildren()) {
            if (entity.getID() == id) {
                return entity;
            }
            if (entity instanceof CSBaseDir) {
                ICSEntity found = find((CSBaseDir) entity, id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public Observable<RoleInfo> getPermission() {
        Group group = MyGroups.INSTANCE.getLocalGroupByGid(gid);
        if (group == null || group.getMyRoleInfo() == null) {
            return Observable.error(new IllegalStateException("没有群 " + gid + " 的权限信息"));
        }
        return Observable.just(group.getMyRoleInfo());
    }
}
