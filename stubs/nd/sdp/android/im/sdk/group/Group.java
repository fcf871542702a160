package nd.sdp.android.im.sdk.group;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import nd.sdp.android.im.sdk.group.enumConst.GroupInvitationPolicy;
import nd.sdp.android.im.sdk.group.invitation.CsSession;
import nd.sdp.android.im.sdk.group.invitation.Invitation;
import nd.sdp.android.im.sdk.group.roles.http.RoleInfo;
import rx.Observable;

/** Stand-in (maker's IM SDK): a group I belong to, kept in memory: members, roles, invitation. */
public class Group {
    private final long gid;
    private final String groupName;
    private final Map<String, GroupMember> members = new HashMap<>();
    private final Map<Integer, RoleInfo> roles = new HashMap<>();
    private RoleInfo myRole;
    private Invitation invitation;

    public Group(long gid, String groupName) {
        this.gid = gid;
        this.groupName = groupName;
    }

    public long getGid() {
        return gid;
    }

    public String getGroupName() {
        return groupName;
    }

    public void addRole(RoleInfo role) {
        roles.put(role.getId(), role);
    }

    public RoleInfo getRole(int roleId) {
        return roles.get(roleId);
    }

    public void addMember(GroupMember member) {
        members.put(member.getUid(), member);
    }

    public GroupMember getGroupMemberByUid(String uid) {
        return members.get(uid);
    }

    public RoleInfo getMyRoleInfo() {
        return myRole;
    }

    public void setMyRoleInfo(RoleInfo role) {
        myRole = role;
    }

    public Invitation getInvitation() {
        return invitation;
    }

    /** An upload session for the invitation's pictures and videos, valid for a day. */
    public Observable<CsSession> getInvitationSessionObservable() {
        return Observable.just(new CsSession(UUID.randomUUID().toString(), "/groups/" + gid + "/invitation",
                System.currentTimeMillis() + 24 * 3600 * 1000L));
    }

    /** Saves the invitation and tells the listeners that the group changed. */
    public Observable<Invitation> updateInvitation(String text, GroupInvitationPolicy policy, int days, List<String> media) {
        invitation = new Invitation(text, policy, days, media);
        Map<String, Object> info = new HashMap<>();
        info.put("invitation", invitation);
        MyGroups.INSTANCE.notifyUpdated(this, info);
        return Observable.just(invitation);
    }
}
