/*
 * Drives the me component end to end under Robolectric, through the AppFactory host rather than by
 * building its classes directly. A DocumentServer started once for the class serves the page,
 * header and user-info JSON, and its base URL is published in the "appfactory.server" system
 * property before any test runs. Each test logs in (or stays a guest), opens pages or fires host
 * events, then checks views, started intents, local broadcasts or observer counts. The Screens
 * helpers pump the main looper and poll with waitFor because the component's loads finish in the
 * background. The After hook hands every test's end to Screens.settle before the next test starts.
 */
package com.nd.android.meui;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.widget.ListView;
import android.widget.TextView;

import com.nd.android.meui.activity.MeHomePageActivity;
import com.nd.sdp.slp.sdk.biz.UserInfoBiz;
import com.nd.android.meui.activity.QrCodeShowActivity;
import com.nd.android.meui.component.MeComponent;
import com.nd.android.pagesdk.bean.PageCategoryItem;
import com.nd.app.factory.slp.teacher.R;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.dataProvider.KvDataProviderBase;
import com.nd.smartcan.appfactory.dataProvider.outInterface.IKvDataObserver;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;
import com.nd.smartcan.appfactory.vm.PageUri;
import com.nd.smartcan.appfactory.vm.PageWrapper;

import org.json.JSONArray;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import server.DocumentServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static com.nd.android.meui.Screens.caller;
import static com.nd.android.meui.Screens.next;
import static com.nd.android.meui.Screens.tap;
import static com.nd.android.meui.Screens.text;
import static com.nd.android.meui.Screens.waitFor;
import static org.robolectric.Shadows.shadowOf;

/** The me component through the host: its pages, its events, login and logout. */
@RunWith(RobolectricTestRunner.class)
public class MeComponentTest {
    /**
     * Shared by all tests; static because the BeforeClass and AfterClass hooks that create and
     * stop it are static.
     */
    private static DocumentServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new DocumentServer();
        // Set once before any test, so every test and every page sees the same server URL.
        System.setProperty("appfactory.server", server.url());
        // One category holding two items, the first with msg_count 3; the home page test expects
        // four list rows from this, with the category at index 1 and its first item at index 2.
        server.put("/me/pages/MYPAGE/mypage", "{\"page_title\":\"我\",\"categories\":[{\"category_name\":\"学习\","
                + "\"items\":[{\"item_name\":\"收藏\",\"type\":\"cmp\",\"target_uri\":\"cmp://x/y\",\"msg_count\":3},"
                + "{\"item_name\":\"设置\",\"type\":\"cmp\",\"target_uri\":\"cmp://com.nd.social.appsetting/appsetting\"}]}]}");
        // Header of user 20001: the sign text and the single item value "12" are what the home
        // page test reads back from tvSignature and tvNumber.
        server.put("/me/headers/20001", "{\"sign_text\":\"好好学习\",\"items\":[{\"name\":\"积分\",\"value\":\"12\"}]}");
        // Header of user 30003, with no items; only the friend QR code test opens this user's page
        // and waits for this sign text.
        server.put("/me/headers/30003", "{\"sign_text\":\"你好\",\"items\":[]}");
        // User info of 20001 as a teacher of SX; signIn loads it through reloadUserInfo after the
        // login.
        server.put("/v1/users/actions/get_user_info", "{\"id\":\"20001\",\"real_name\":\"王老师\",\"roles\":[\"TEACHER\"],"
                + "\"course\":\"SX\",\"teacher_info\":{\"course\":\"SX\",\"teach_infos\":[]}}");
    }

    /** Signs in as the app does before the me page: the account, then the user info that slp_init loads (the teacher tab's badge and logout need it). */
    private static void signIn() throws Exception {
        UCManager.getInstance().login("20001", "secret");
        UserInfoBiz.getInstance().reloadUserInfo();
    }

    @After
    public void settleBackgroundWork() throws Exception {
        Screens.settle();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    private static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    @Test
    public void homePageShowsTheConfiguredListAndHeader() throws Exception {
        // The PageWrapper is checked without starting anything: the tab entry must map to
        // MeHomePageActivity and carry page_type "page_type_tab".
        UCManager.getInstance().login("20001", "secret");
        PageWrapper tab = AppFactory.instance().getComponent("com.nd.social.me").getPage(app(), new PageUri("cmp://com.nd.social.me/me_HomePage"));
        assertEquals(MeHomePageActivity.class.getName(), tab.getClassName());
        assertEquals("page_type_tab", tab.getParam().get("page_type"));

        AppFactory.instance().goPage(caller(), "cmp://com.nd.social.me/me_HomePage?uid=20001");
        final MeHomePageActivity page = (MeHomePageActivity) next();
        final ListView list = (ListView) page.findViewById(android.R.id.list);
        // The list and the header load separately and asynchronously, so both are polled together;
        // asserting on either right after next() would race the loads.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return list.getAdapter().getCount() == 4 && "好好学习".equals(text(page, R.id.tvSignature));
            }
        });
        assertEquals("我", page.getSupportActionBar().getTitle());
        PageCategoryItem group = (PageCategoryItem) list.getAdapter().getItem(1);
        PageCategoryItem first = (PageCategoryItem) list.getAdapter().getItem(2);
        assertEquals(PageCategoryItem.ItemLevel.GROUP, group.getItemLevel());
        assertEquals(PageCategoryItem.ItemLevel.FIRST, first.getItemLevel());
        assertEquals(0x240, first.getWhat());
        // The name view holds the uid string, not the real_name from the user info.
        assertEquals("20001", text(page, R.id.tvName));
        assertEquals("12", text(page, R.id.tvNumber));
        // The pencil beside one's own name edits the user info.
        tap(page, R.id.ibIcon);
        // The started page belongs to another component, so it is matched by its class name as a
        // string.
        assertEquals("com.nd.sdp.uc.CompleteInfoActivity", shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void homePageWithoutUidOpensOnesOwnPage() {
        UCManager.getInstance().login("20001", "secret");
        // A route with only from=tab must open the home page with no uid extra at all, rather than
        // one with an empty or zero uid.
        AppFactory.instance().goPage(caller(), "cmp://com.nd.social.me/me_HomePage?from=tab");
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals(MeHomePageActivity.class.getName(), intent.getComponent().getClassName());
        assertFalse(intent.hasExtra("uid"));
    }

    @Test
    public void editUserInfoGoesToTheSignInComponent() {
        UCManager.getInstance().login("20001", "secret");
        AppFactory.instance().goPage(app(), "cmp://com.nd.social.me/me_ModifyUserInfo");
        Intent intent = shadowOf(app()).getNextStartedActivity();
        assertEquals("com.nd.sdp.uc.CompleteInfoActivity", intent.getComponent().getClassName());
        // The flag travels as the string "true", so the assertion compares strings, not a boolean
        // extra.
        assertEquals("true", intent.getStringExtra("is_send_event"));
    }

    @Test
    public void eventHubAnswersCacheInfoAndNewVersion() throws Exception {
        signIn();
        // The synchronous trigger returns every handler's reply; only the first reply is read, and
        // its cache_info must list an entry of type 2 whose first path ends in "me".
        MapScriptable[] replies = AppFactory.instance().triggerEventSync(app(), "event_appsetting_get_cache_info", null);
        JSONArray cache = (JSONArray) replies[0].get("cache_info");
        assertEquals(2, cache.getJSONObject(0).getInt("type"));
        assertTrue(cache.getJSONObject(0).getJSONArray("paths").getString(0).endsWith("me"));

        final List<String> broadcasts = new ArrayList<String>();
        // Registered before the event fires, so the new-version broadcast cannot be sent before
        // anyone listens.
        LocalBroadcastManager.getInstance(app()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                broadcasts.add(intent.getAction());
            }
        }, new IntentFilter("com.nd.android.me.new_version"));
        MapScriptable<String, Object> version = new MapScriptable<String, Object>();
        version.put("have_new_version", true);
        AppFactory.instance().triggerEvent(app(), "cmp://com.nd.smartcan.appfactory.demo.main_component/check_have_new_version", version);
        // LocalBroadcastManager delivers through a main-thread handler, so the looper is idled
        // before the broadcasts are counted; exactly one broadcast is expected for the one event.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(MeComponent.isHasNewVersion());
        assertEquals(1, broadcasts.size());
        // The same map is reused with the flag flipped; the static flag must follow it back to
        // false.
        version.put("have_new_version", false);
        AppFactory.instance().triggerEvent(app(), "cmp://com.nd.smartcan.appfactory.demo.main_component/check_have_new_version", version);
        assertFalse(MeComponent.isHasNewVersion());
    }

    @Test
    public void otherUsersHomePageOpensByEventAndByFriendQrCode() throws Exception {
        MapScriptable<String, Object> param = new MapScriptable<String, Object>();
        // The uid is put as a Long and read back with getLongExtra, so its type has to survive the
        // event.
        param.put("uid", 30002L);
        AppFactory.instance().triggerEvent(caller(), "me_goToHomePage", param);
        assertEquals(30002L, shadowOf(app()).getNextStartedActivity().getLongExtra("uid", 0));

        MapScriptable<String, Object> scanned = new MapScriptable<String, Object>();
        scanned.put("result", true);
        // The scanned content's last path segment is the uid 30003, which is why the opened page
        // shows "30003" and loads header 30003.
        scanned.put("content", "http://im.example/s/friend/30003");
        AppFactory.instance().triggerEventSync(caller(), "qrcode_processcontent", scanned);
        final AppCompatActivity page = (AppCompatActivity) next();
        assertEquals("30003", text(page, R.id.tvName));
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "个人主页".equals(String.valueOf(page.getSupportActionBar().getTitle()));
            }
        });
        // The header's background work ends before the test does.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "你好".equals(text(page, R.id.tvSignature));
            }
        });
    }

    @Test
    public void homePageHeaderWatchesNicknameAndVipOnceAndStopsWhenClosed() throws Exception {
        final List<String> watching = new ArrayList<String>();
        // The provider records "key + observer" strings as observers come and go, so the test can
        // count the page's live registrations; a remove drops the first equal entry.
        AppFactory.instance().getDataCenter().addKvDataProvider(new KvDataProviderBase("com.nd.pbl.vip-component:vip-provider", "business_nick_name") {
            @Override
            public synchronized void addObserver(String key, IKvDataObserver observer) {
                super.addObserver(key, observer);
                watching.add(key + observer);
            }

            @Override
            public synchronized void removeObserver(String key, IKvDataObserver observer) {
                super.removeObserver(key, observer);
                watching.remove(key + observer);
            }
        });
        // The page is set up before login, so it is a guest page when the login events arrive.
        ActivityController<MeHomePageActivity> page = Robolectric.buildActivity(MeHomePageActivity.class).setup();
        signIn();
        AppFactory.instance().onLogin(new MapScriptable());
        int watched = watching.size();
        // A second login event must not register the page's observers again: the count stays where
        // the first login left it.
        AppFactory.instance().onLogin(new MapScriptable());
        assertEquals(watched, watching.size());
        // Destroying the page has to remove exactly the two observers it added, leaving any
        // registered elsewhere.
        page.pause().stop().destroy();
        // the page's nickname and VIP observers are gone
        assertEquals(watched - 2, watching.size());
    }

    @Test
    public void myQrCodeShowsMyName() {
        UCManager.getInstance().login("20001", "secret");
        Intent intent = new Intent(app(), QrCodeShowActivity.class).putExtra("uid", 20001L);
        AppCompatActivity page = Robolectric.buildActivity(QrCodeShowActivity.class, intent).setup().get();
        assertEquals("我的二维码", page.getSupportActionBar().getTitle());
        assertEquals("20001", text(page, R.id.group_name));
        // Without a uid extra the page finishes itself during setup instead of showing a code.
        assertTrue(Robolectric.buildActivity(QrCodeShowActivity.class, new Intent(app(), QrCodeShowActivity.class)).setup().get().isFinishing());
    }

    @Test
    public void loginFillsTheGuestPageAndLogoutClosesIt() throws Exception {
        final Activity page = Robolectric.buildActivity(MeHomePageActivity.class).setup().get();
        // Before login the name view shows the login prompt rather than a uid.
        assertEquals("立即登录", text(page, R.id.tvName));
        signIn();
        // onLogin alone refreshes the already open guest page; signIn first supplies the account
        // and user info it reads.
        AppFactory.instance().onLogin(new MapScriptable());
        assertEquals("20001", text(page, R.id.tvName));
        // The header's background work ends before the page closes.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "好好学习".equals(text(page, R.id.tvSignature));
            }
        });
        AppFactory.instance().onLogout(new MapScriptable());
        // The logout event finishes the page instead of turning it back into a guest page.
        assertTrue(page.isFinishing());
    }
}
