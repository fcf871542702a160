package nd.sdp.android.im.sdk.group;

/** Stand-in (maker's IM SDK): a member of a group and the id of its role (0: none). */
public class GroupMember {
    private final String uid;
    private final int roleId;

    public GroupMember(String uid, int roleId) {
        this.uid = uid;
        this.roleId = roleId;
    }

    public String getUid() {
        return uid;
    }

    public int getRoleId() {
        return roleId;
    }
}
