/*
 * Checks the important-message plugin against an IM environment that is reset before each test and
 * holds one P2P conversation, "p2p", with peer "2000". The notification factory accepts only
 * messages whose importance flag is non-zero. It prefixes the content with the sender's name for
 * messages from others but not for messages from "1000". The switch config starts on, pushes each
 * change to its monitors, keeps the stored value after clear(), and starts on again for a
 * different logged-in user. The send-side text decorator adds tagged views around a flagged
 * message and removes them once the flag is back to 0.
 */
package com.nd.sdp.android.im.plugin.importantMsg;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.nd.module_im.ImTestSupport;
import com.nd.module_im.plugin.context.ITextItemContext;
import com.nd.sdp.android.im.plugin.importantMsg.enums.ImportantStatus;
import com.nd.sdp.android.im.plugin.importantMsg.notification.ImportantMsgNotificationFactory;
import com.nd.sdp.android.im.plugin.importantMsg.ui.chatItem.ImportantViewHelper;
import com.nd.sdp.android.im.plugin.importantMsg.ui.chatItem.send.ChatItemTextSendDecorator;
import com.nd.sdp.android.im.plugin.importantMsg.ui.utils.ImportantMsgPluginConfig;
import com.nd.smartcan.accountclient.UCManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import nd.sdp.android.im.core.im.messageImpl.MessageImpl;
import nd.sdp.android.im.sdk._IMManager;
import nd.sdp.android.im.sdk.im.enumConst.EntityGroupType;
import nd.sdp.android.im.sdk.im.message.ISDPMessage;
import rx.functions.Action1;

import static com.nd.module_im.ImTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The important-message plugin: its notifications, its per-user switch and its chat item decoration. */
@RunWith(RobolectricTestRunner.class)
public class ImportantMsgPluginTest {
    /**
     * Robolectric's application context, shared by the notification and config checks; the
     * decorator test wraps it in a theme.
     */
    private final Context app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Each test starts from the state ImTestSupport.reset leaves, so conversations or stored
        // switches from an earlier test do not carry over.
        ImTestSupport.reset();
        // Every message built by msg names conversation "p2p", so that conversation is created
        // before any of them.
        _IMManager.instance.createConversation("p2p", "2000", EntityGroupType.P2P);
    }

    /**
     * Builds a message in "p2p" with the given importance flag. The first boolean passed to set is
     * true only when the sender is "1000", and the other two are always false. The tests use 0 for
     * a normal message and 1 to 3 for important ones.
     */
    private static MessageImpl msg(String sender, int flag) {
        return new MessageImpl("p2p", sender, "交作业").set("1000".equals(sender), false, false, flag);
    }

    @Test
    public void onlyImportantMessagesGetTheirNotification() {
        ImportantMsgNotificationFactory factory = new ImportantMsgNotificationFactory();
        // Null and flag 0 are both rejected, so the factory is asked for content only for flagged
        // messages.
        assertFalse(factory.isValid(null));
        assertFalse(factory.isValid(msg("2000", 0)));
        assertTrue(factory.isValid(msg("2000", 3)));
        // Flag 2 from "2000" yields the sender's name, a colon and the level text. Flag 3 from
        // "1000" yields only the level text. await blocks until the content observable delivers.
        assertEquals("张三：[很重要消息]", await(factory.get(msg("2000", 2)).getContentObservable(app)).toString());
        assertEquals("[非常重要消息]", await(factory.get(msg("1000", 3)).getContentObservable(app)).toString());
    }

    @Test
    public void switchIsOnUntilTurnedOffAndKeptPerUser() {
        ImportantMsgPluginConfig config = ImportantMsgPluginConfig.getInstance();
        // clear() empties what the config holds in memory. The reads after it show whether a value
        // survives in storage.
        config.clear();
        // With nothing stored for this user, the switch reads as on.
        assertTrue(await(config.getSwitchStatusObservable("p2p")));
        final List<Boolean> seen = new ArrayList<>();
        // The monitor emits the current value on subscribe and then every change. Both emissions
        // arrive synchronously, which is why seen can be checked right after setSwitchStatus.
        config.getSwitchStatusMonitorObservable("p2p").subscribe(new Action1<Boolean>() {
            @Override
            public void call(Boolean on) {
                seen.add(on);
            }
        });
        config.setSwitchStatus("p2p", false);
        assertEquals(Arrays.asList(true, false), seen);
        config.clear();
        // Still off after clear(), so setSwitchStatus persisted the value rather than only caching
        // it.
        assertFalse(await(config.getSwitchStatusObservable("p2p")));
        // After logging in as user 1001 and clearing again, the switch is back to its default on,
        // so the stored value is kept per user.
        UCManager.getInstance().login("1001", "secret");
        config.clear();
        assertTrue(await(config.getSwitchStatusObservable("p2p")));
    }

    @Test
    public void sentImportantTextIsDecoratedUntilItIsNormalAgain() {
        // The decorator's extra views are built from this context, so they pick up the chat
        // theme's attributes.
        final Context context = new android.view.ContextThemeWrapper(app, com.nd.app.factory.slp.teacher.R.style.im_chat_theme);
        RelativeLayout item = new RelativeLayout(context);
        final LinearLayout bubble = new LinearLayout(context);
        // A RelativeLayout child can only be used as a layout anchor if it has an id; without one
        // it stays NO_ID.
        bubble.setId(View.generateViewId());
        final TextView textView = new TextView(context);
        bubble.addView(textView);
        item.addView(bubble);
        // A one-element array lets the anonymous context below always return the current message,
        // which the test swaps later without rebuilding the decorator.
        final MessageImpl[] message = {msg("1000", 1)};
        // The context hands the decorator the hand-built text view, the bubble as content parent,
        // and the swappable message.
        ChatItemTextSendDecorator decorator = new ChatItemTextSendDecorator(new ITextItemContext() {
            public TextView getMessageTextView() {
                return textView;
            }

            public void setContentColor(int color) {
                textView.setTextColor(color);
            }

            public Context getContext() {
                return context;
            }

            public ISDPMessage getMessage() {
                return message[0];
            }

            public ViewGroup getContentParentView() {
                return bubble;
            }
        });
        // For a flag-1 message, decorating as UNCONFIRMED turns the text white and adds a tip
        // label and icon. They are found by tag from the item root, so they may sit anywhere under
        // it.
        decorator.decorate(ImportantStatus.UNCONFIRMED);
        assertEquals(0xFFFFFFFF, textView.getCurrentTextColor());
        assertEquals("重要", ((TextView) item.findViewWithTag(ImportantViewHelper.TAG_TIP_TEXT)).getText().toString());
        assertNotNull(item.findViewWithTag(ImportantViewHelper.TAG_TIP_ICON));

        // Tapping the trigger removes it and hides the bubble; INVISIBLE rather than GONE keeps
        // the bubble's space. Tapping the menu layout that appears removes the menu and shows the
        // bubble again.
        item.findViewWithTag(ImportantViewHelper.TAG_TRIGGER_BUTTON).performClick();
        assertNull(item.findViewWithTag(ImportantViewHelper.TAG_TRIGGER_BUTTON));
        assertEquals(View.INVISIBLE, bubble.getVisibility());
        item.findViewWithTag(ImportantViewHelper.TAG_MENU_LAYOUT).performClick();
        assertNull(item.findViewWithTag(ImportantViewHelper.TAG_MENU_LAYOUT));
        assertEquals(View.VISIBLE, bubble.getVisibility());

        // With the flag dropped to 0, a second decorate removes every view it added, leaving only
        // the bubble, and restores the theme's normal send text color.
        message[0] = msg("1000", 0);
        decorator.decorate(ImportantStatus.UNCONFIRMED);
        assertEquals(1, item.getChildCount());
        assertEquals(ContextCompat.getColor(app, com.nd.app.factory.slp.teacher.R.color.im_chat_send_text_color), textView.getCurrentTextColor());
    }
}
