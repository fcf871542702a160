package nd.sdp.android.im.sdk.group.roles;

import android.content.Context;

import nd.sdp.android.im.sdk.group.Group;
import nd.sdp.android.im.sdk.group.MyGroups;
import nd.sdp.android.im.sdk.group.roles.http.RoleInfo;
import rx.Observable;

/** Stand-in (maker's IM SDK): the roles defined in a group, by id. */
public enum GroupRoleManager {
    INSTANCE;

    public Observable<RoleInfo> getRoleByIdObservable(Context context, String gid, int roleId) {
        Group group = MyGroups.INSTANCE.getLocalGroupByGid(Long.parseLong(gid));
        return Observable.just(group == null ? null : group.getRole(roleId));
    }
}
