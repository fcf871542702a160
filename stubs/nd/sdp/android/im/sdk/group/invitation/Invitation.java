package nd.sdp.android.im.sdk.group.invitation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import nd.sdp.android.im.sdk.group.enumConst.GroupInvitationPolicy;

/**
 * Stand-in (maker's IM SDK): a group's invitation: its text, pictures and videos, its policy and
 * how many days it is valid (0: for ever).
 */
public class Invitation implements Serializable {
    private final String text;
    private final GroupInvitationPolicy policy;
    private final int days;
    private final ArrayList<String> media;

    public Invitation(String text, GroupInvitationPolicy policy, int days, List<String> media) {
        this.text = text;
        this.policy = policy;
        this.days = days;
        this.media = new ArrayList<>(media);
    }

    public String getText() {
        return text;
    }

    public GroupInvitationPolicy getPolicy() {
        return policy;
    }

    public int getDays() {
        return days;
    }

    public List<String> getMedia() {
        return media;
    }
}
