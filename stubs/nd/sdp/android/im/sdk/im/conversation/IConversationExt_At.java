package nd.sdp.android.im.sdk.im.conversation;

import java.util.List;

/** Stand-in (maker's IM SDK): the unread messages of a conversation that mention me. */
public interface IConversationExt_At {
    List<AtMeInfo> getAtMsgList();
}
