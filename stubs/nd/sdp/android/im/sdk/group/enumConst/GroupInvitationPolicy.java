package nd.sdp.android.im.sdk.group.enumConst;

/** Stand-in (maker's IM SDK): who may join through an invitation. */
public enum GroupInvitationPolicy {
    BY_REQUEST("by_request"), ALLOW_ALL_INVITEE("allow_all_invitee");

    private final String value;

    GroupInvitationPolicy(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    public static GroupInvitationPolicy getByValue(String value) {
        for (GroupInvitationPolicy policy : values()) {
            if (policy.value.equals(value)) {
                return policy;
            }
        }
        return BY_REQUEST;
    }
}
