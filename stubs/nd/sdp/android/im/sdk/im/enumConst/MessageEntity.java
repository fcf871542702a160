package nd.sdp.android.im.sdk.im.enumConst;

import android.text.TextUtils;

/**
 * Stand-in (maker's IM SDK): the kind of party an address names. Here a person's address is its
 * numeric uid; an address kept by {@link #register} has the kind given there; any other is unknown.
 */
public enum MessageEntity {
    PERSON, GROUP, DISCUSSION, AGENT_AS_CLIENT, PERSON_TO_AGENT, MP_TO_AGENT, ZHIWANG, AGENT_AS_MC, SLP,
    PSP_TO_AGENT, ANONYMOUS, UNKNOWN;

    private static final java.util.Map<String, MessageEntity> KNOWN = new java.util.HashMap<>();

    public static MessageEntity getType(String uri) {
        if (TextUtils.isEmpty(uri)) {
            return UNKNOWN;
        }
        if (KNOWN.containsKey(uri)) {
            return KNOWN.get(uri);
        }
        return TextUtils.isDigitsOnly(uri) ? PERSON : UNKNOWN;
    }
}
