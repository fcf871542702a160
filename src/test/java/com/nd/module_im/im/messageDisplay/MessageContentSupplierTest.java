/*
 * Checks the texts that the message content suppliers produce for chat bubbles,
 * recent-conversation lines and notifications. setUp gives each test a P2P conversation "p2p" with
 * user 2000 and a group conversation "grp" on group 300. In that group, member 3000 holds the role
 * with both flags true, and the names come from ImTestSupport.reset. Messages come from msg or
 * from small MessageImpl subclasses that each add one message interface. Suppliers answer through
 * observables that await drives to their first value, except getContent, which returns directly.
 */
package com.nd.module_im.im.messageDisplay;

import android.content.Context;
import android.support.v4.util.Pair;

import com.nd.module_im.ImTestSupport;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import nd.sdp.android.im.core.im.messageImpl.MessageImpl;
import nd.sdp.android.im.sdk._IMManager;
import nd.sdp.android.im.sdk.group.Group;
import nd.sdp.android.im.sdk.group.GroupMember;
import nd.sdp.android.im.sdk.group.MyGroups;
import nd.sdp.android.im.sdk.group.roles.http.RoleInfo;
import nd.sdp.android.im.sdk.im.conversation.AtMeInfo;
import nd.sdp.android.im.sdk.im.enumConst.ControlType;
import nd.sdp.android.im.sdk.im.enumConst.EntityGroupType;
import nd.sdp.android.im.sdk.im.message.IControlMessage;
import nd.sdp.android.im.sdk.im.message.IRichMessage;
import nd.sdp.android.im.sdk.im.message.IStreamMessage;

import static com.nd.module_im.ImTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** What the chat list, recent conversations and notifications show of a message. */
@RunWith(RobolectricTestRunner.class)
public class MessageContentSupplierTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final RichMessageContentSupplier text = new RichMessageContentSupplier();

    @Before
    public void setUp() {
        ImTestSupport.reset();
        _IMManager.instance.createConversation("p2p", "2000", EntityGroupType.P2P);
        _IMManager.instance.createConversation("grp", "300", EntityGroupType.GROUP);
        Group group = new Group(300, "三年级");
        group.addRole(new RoleInfo(1, "群主", true, true));
        // Member 3000 holds role 1, so a recall by 3000 in the group is reported as a recall by
        // the group owner.
        group.addMember(new GroupMember("3000", 1));
        MyGroups.INSTANCE.addGroup(group);
    }

    private static MessageImpl msg(String conversation, String sender, String raw) {
        // Marks the message as sent by the signed-in user only when the sender is 1000. The
        // remaining arguments are the same for every message.
        return new MessageImpl(conversation, sender, raw).set("1000".equals(sender), false, false, 0);
    }

    @Test
    public void recalledMessagesSayWhoRecalledThem() {
        MessageImpl own = msg("p2p", "1000", "hi");
        // A recall flag without recaller_uid on the user's own message gives the you-recalled
        // text.
        own.putExtra("recall_flag", "1");
        assertEquals("你撤回了一条消息", await(text.getContentForChatObservable(context, own)).toString());

        MessageImpl byPeer = msg("p2p", "2000", "hi");
        byPeer.putExtra("recall_flag", "1").putExtra("recaller_uid", "2000");
        assertEquals("张三撤回了一条消息", await(text.getContentForChatObservable(context, byPeer)).toString());

        MessageImpl byOwner = msg("grp", "2000", "hi");
        byOwner.putExtra("recall_flag", "1").putExtra("recaller_uid", "3000");
        // Recaller 3000 differs from sender 2000 and holds role 1, so the text names the owner
        // recalling a member's message.
        assertEquals("群主李四撤回了一条成员消息", await(text.getContentForChatObservable(context, byOwner)).toString());

        // in a P2P chat only the chatter's messages get a recall text; others keep their own
        MessageImpl notChatter = msg("p2p", "4000", "原文");
        notChatter.putExtra("recall_flag", "1").putExtra("recaller_uid", "4000");
        assertEquals("原文", await(text.getContentForChatObservable(context, notChatter)).toString());
    }

    @Test
    public void recentConversationLinesNameWhoMentionedMe() {
        _IMManager.Conversation group = (_IMManager.Conversation) _IMManager.instance.getConversation("grp");
        // Two mentions, both from 2000, give a single named prefix. Once a mention from another
        // user is added below, the prefix becomes the generic someone-mentioned-you form.
        group.getAtMsgList().add(new AtMeInfo("2000"));
        group.getAtMsgList().add(new AtMeInfo("2000"));
        Pair<Boolean, CharSequence> line = await(text.getContentForRecentConversationObservable(context, msg("grp", "2000", "开会\n了"), 20));
        // The newline in the message text comes back as a space in the one-line summary.
        assertEquals("[张三@了你]张三：开会 了", line.second.toString());
        // The flag is false for this group line with mentions and true for the plain P2P line
        // below.
        assertEquals(false, line.first);

        group.getAtMsgList().add(new AtMeInfo("3000"));
        line = await(text.getContentForRecentConversationObservable(context, msg("grp", "2000", "开会"), 20));
        assertEquals("[有人@你]张三：开会", line.second.toString());

        line = await(text.getContentForRecentConversationObservable(context, msg("p2p", "2000", "你好"), 20));
        assertEquals("你好", line.second.toString());
        assertEquals(true, line.first);
        // The notification form of the same P2P message, unlike its recent line, prefixes the
        // sender's name.
        assertEquals("张三：你好", await(text.getContentForNotificationObservable(context, msg("p2p", "2000", "你好"))).toString());
    }

    @Test
    public void notificationsNameWhoMentionedMeInPlainText() {
        _IMManager.Conversation group = (_IMManager.Conversation) _IMManager.instance.getConversation("grp");
        group.getAtMsgList().add(new AtMeInfo("2000"));
        assertEquals("[张三@了你]张三：开会", await(text.getContentForNotificationObservable(context, msg("grp", "2000", "开会"))).toString());
    }

    /**
     * Marker subclasses: each implements one message interface so that the supplier takes the
     * matching branch.
     */
    static class Rich extends MessageImpl implements IRichMessage {
        Rich(String raw) {
            super("p2p", "2000", raw);
        }
    }

    static class Shake extends MessageImpl implements IControlMessage {
        Shake(String sender) {
            super("p2p", sender, "shake");
            set("1000".equals(sender), false, false, 0);
        }

        public ControlType getControlType() {
            return ControlType.SHAKING;
        }
    }

    static class Stream extends MessageImpl implements IStreamMessage {
        Stream(String sender) {
            super("p2p", sender, "stream");
            set("1000".equals(sender), false, false, 0);
            // The time is stored shifted left by 32 bits. The expected string below is built from
            // 1500000000 seconds times 1000 ms, so the supplier must read the high bits as
            // seconds.
            time = 1500000000L << 32;
        }

        public String getFileName() {
            return "a.txt";
        }

        public int getType() {
            return 0;
        }
    }

    @Test
    public void eachKindOfMessageHasItsText() {
        // Tags are stripped, the img becomes the picture marker, and &amp; is unescaped to &.
        assertEquals("hi[图片]&", text.getContent(context, new Rich("<b>hi</b><img src=a>&amp;")).toString());
        // Shake wording depends on the sender: from 1000 the user shook the peer, and from 2000
        // the peer shook the user.
        assertEquals("你抖了张三一下", await(new ShakeMessageContentSupplier().getContentObservable(context, new Shake("1000"))).second.toString());
        assertEquals("对方抖了你一下", await(new ShakeMessageContentSupplier().getContentObservable(context, new Shake("2000"))).second.toString());
        String time = com.nd.module_im.common.utils.TimeUtils.getTimeString(1500000000L * 1000);
        // Sent by the user, the stream text says the peer received the file; from the peer, it
        // only says a file was received.
        assertEquals(time + " 张三已收到文件 a.txt", await(new StreamMessageContentSupplier().getContentObservable(context, new Stream("1000"))).second.toString());
        assertEquals(time + " 收到文件 a.txt", await(new StreamMessageContentSupplier().getContentObservable(context, new Stream("2000"))).second.toString());
        // A box message's notification shows only the app-message marker.
        assertEquals("[应用消息]", await(new BoxMessageContentSupplier().getContentForNotificationObservable(context, msg("p2p", "1000", "<box></box>"))).toString());
        // The unknown supplier accepts a null message and still returns text.
        assertTrue(new UnknownMessageContentSupplier().getContent(context, null).toString().contains("未知"));
    }
}
