package nd.sdp.android.im.sdk.group.roles.http;

/** Stand-in (maker's IM SDK): a group role and what it allows. */
public class RoleInfo {
    private final int id;
    private final String name;
    private final boolean allowEditInvitation;
    private final boolean allowManageShare;

    public RoleInfo(int id, String name, boolean allowEditInvitation, boolean allowManageShare) {
        this.id = id;
        this.name = name;
        this.allowEditInvitation = allowEditInvitation;
        this.allowManageShare = allowManageShare;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public boolean isAllowEditInvitation() {
        return allowEditInvitation;
    }

    /** Whether the role may manage the group's shared files. */
    public boolean isAllowManageShare() {
        return allowManageShare;
    }
}
