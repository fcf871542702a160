/*
 * Tests three chat features against the reset IM state. BurnSwitch keeps its on/off state per
 * signed-in user and per conversation, and calls its listener on each toggle. BottomMenuLoader
 * merges the chat factory's own menus with items read from a key-value data provider registered in
 * the app data center. The long-press copy item refuses to act while no user is signed in. The
 * delete item removes the message together with the chat file record kept for it.
 */
package com.nd.module_im.viewInterface;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;

import com.nd.android.sdp.im_plugin_sdk.IBottomFunction;
import com.nd.module_im.ImTestSupport;
import com.nd.module_im.chatfilelist.ChatFileManager;
import com.nd.module_im.chatfilelist.model.ChatFileItem;
import com.nd.module_im.viewInterface.burn.BurnSwitch;
import com.nd.module_im.viewInterface.burn.BurnSwitchListener;
import com.nd.module_im.viewInterface.chat.bottomMenu.BottomMenuLoader;
import com.nd.module_im.viewInterface.chat.bottomMenu.IChatBottomFactory;
import com.nd.module_im.viewInterface.chat.bottomMenu.MenuTypes;
import com.nd.module_im.viewInterface.chat.bottomMenu.ProviderMenuItem;
import com.nd.module_im.viewInterface.chat.longClick.MenuItemCopy;
import com.nd.module_im.viewInterface.chat.longClick.MenuItemDelete;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.dataProvider.KvDataProviderBase;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import nd.sdp.android.im.core.im.messageImpl.MessageImpl;
import nd.sdp.android.im.sdk._IMManager;
import nd.sdp.android.im.sdk.im.conversation.IConversation;
import nd.sdp.android.im.sdk.im.enumConst.EntityGroupType;
import nd.sdp.android.im.sdk.im.file.ISDPFile;
import nd.sdp.android.im.sdk.im.message.IFileMessage;
import nd.sdp.android.im.sdk.im.message.IRichMessage;

import static com.nd.module_im.ImTestSupport.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/** The chat's burn switch, bottom menu and long-press menu. */
@RunWith(RobolectricTestRunner.class)
public class ChatMenusTest {
    private Activity activity;

    @Before
    public void setUp() {
        ImTestSupport.reset();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void burnSwitchIsKeptPerUserAndConversation() {
        // Collects the mode passed on each toggle, so the order of toggles can be checked at the
        // end.
        final List<Boolean> resets = new ArrayList<>();
        BurnSwitch burn = new BurnSwitch("p2p", new BurnSwitchListener() {
            @Override
            public void resetActivity(boolean burnMode) {
                resets.add(burnMode);
            }
        });
        assertFalse(burn.isEnabled());
        // Calling the returned action flips the switch and notifies the listener.
        burn.createToggleAction().call();
        assertTrue(burn.isEnabled());
        // A switch on another conversation does not see this one's state.
        assertFalse(new BurnSwitch("other", null).isEnabled());
        // Signing in as 1001 hides the state stored for 1000. Signing back in as 1000 restores it,
        // so the next toggle turns it off.
        UCManager.getInstance().login("1001", "secret");
        assertFalse(burn.isEnabled());
        UCManager.getInstance().login("1000", "secret");
        burn.createToggleAction().call();
        assertFalse(burn.isEnabled());
        // One notification per toggle, true then false; the logins add none.
        assertEquals(Arrays.asList(true, false), resets);
    }

    @Test
    public void providerMenusReplaceTheChatsOwnOfTheSameUrl() {
        final IConversation conversation = _IMManager.instance.createConversation("p2p", "2000", EntityGroupType.P2P);
        KvDataProviderBase provider = new KvDataProviderBase("vote", "com.nd.social.im.GetChatInputMenuItem");
        // The first entry has a title, an icon and a url that matches one of the chat's own menus.
        // The second has no title and must be absent from the result.
        provider.put("1", "[{\"cmpId\":\"vote\",\"icon\":7,\"title\":" + android.R.string.ok + ",\"url\":\"cmp://vote/new\"},"
                + "{\"cmpId\":\"bad\",\"icon\":7,\"url\":\"cmp://bad\"}]");
        AppFactory.instance().getDataCenter().addKvDataProvider(provider);
        // The chat's own items; vote shares its url with the provider's first entry.
        final MenuTypes picture = new MenuTypes("cmp://im/picture", 1, android.R.string.copy, conversation, null);
        final MenuTypes vote = new MenuTypes("cmp://vote/new", 2, android.R.string.cut, conversation, null);
        IChatBottomFactory factory = new IChatBottomFactory() {
            @Override
            public List<IBottomFunction> getMenus(IConversation c) {
                return Arrays.<IBottomFunction>asList(picture, vote);
            }
        };
        // With a first argument of 1 and the third argument false, the provider item replaces the
        // chat's own vote in the same place, keeping the order picture then vote.
        List<IBottomFunction> menus = await(BottomMenuLoader.loadMenus(1, conversation, false, null, factory));
        assertEquals(2, menus.size());
        assertEquals(picture, menus.get(0));
        assertEquals("cmp://vote/new", ((ProviderMenuItem) menus.get(1)).getUrl());
        assertEquals(activity.getString(android.R.string.ok), menus.get(1).getLabel(activity));
        // Passing 3 instead of 1, or true as the third argument, returns the factory's list
        // unchanged.
        assertEquals(Arrays.asList(picture, vote), await(BottomMenuLoader.loadMenus(3, conversation, false, null, factory)));
        assertEquals(Arrays.asList(picture, vote), await(BottomMenuLoader.loadMenus(1, conversation, true, null, factory)));
    }

    static class Rich extends MessageImpl implements IRichMessage {
        Rich() {
            super("p2p", "2000", "<b>明天</b>交作业&amp;");
        }
    }

    /**
     * A file message whose getFile returns null; deletion must still work without a file object.
     */
    static class File extends MessageImpl implements IFileMessage {
        File() {
            super("grp", "2000", "a.txt");
        }

        public ISDPFile getFile() {
            return null;
        }
    }

    @Test
    public void longPressCopiesTextAndDeletesMessagesOfSignedInUsersOnly() {
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Signed out, copy leaves the clipboard empty and shows the user-quit toast instead.
        UCManager.getInstance().logout();
        new MenuItemCopy().onClick(activity, new Rich());
        assertFalse(clipboard.hasPrimaryClip());
        assertEquals(activity.getString(com.nd.module_im.R.string.im_chat_user_quit), ShadowToast.getTextOfLatestToast());

        UCManager.getInstance().login("1000", "secret");
        new MenuItemCopy().onClick(activity, new Rich());
        // The copied text is the rich message with tags removed and &amp; unescaped.
        assertEquals("明天交作业&", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        _IMManager.Conversation group = _IMManager.instance.createConversation("grp", "300", EntityGroupType.GROUP);
        File file = new File();
        group.addMessage(file);
        // Registers a file record in module 2 under the message's local id; deleting the message
        // must clear it.
        ChatFileManager.getInstance().getModule(2).getDao().add(new ChatFileItem(file.getLocalMsgID(), "a.txt"));
        new MenuItemDelete().onClick(activity, file);
        // The record is removed off the test thread, so the test spins for up to 5 s with
        // Thread.yield until the lookup returns null.
        long end = System.currentTimeMillis() + 5000;
        while (ChatFileManager.getInstance().getModule(2).getDao().findByLocalMsgId(file.getLocalMsgID()) != null
                && System.currentTimeMillis() < end) {
            Thread.yield();
        }
        assertTrue(group.getMessages().isEmpty());
        assertNull(ChatFileManager.getInstance().getModule(2).getDao().findByLocalMsgId(file.getLocalMsgID()));
    }
}
