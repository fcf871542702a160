package com.nd.smartcan.appfactory;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.nd.sdp.slp.sdk.biz.UserInfoBiz;
import com.nd.sdp.uc.LoginActivity;
import com.nd.smartcan.accountclient.UCManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import server.DocumentServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: the launcher shows the login page, signing in leads to the tab page of the page table. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    static DocumentServer server;

    /** The server stand-in that the tab pages read: the signed-in teacher, no other data. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new DocumentServer();
        server.put("/v1/users/actions/get_user_info", "{\"id\":\"20001\",\"roles\":[\"TEACHER\"],\"teacher_info\":"
                + "{\"course\":\"SX\",\"teach_infos\":[{\"course\":\"SX\",\"classes\":[]}]}}");
        System.setProperty("appfactory.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void loginLeadsToTheTabPage() throws Exception {
        // a connected Wi-Fi network that tells its type name (the teacher screens check it; Robolectric's has none)
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI,
                0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(wifi, "mTypeName", "WIFI");
        shadowOf(manager).clearAllNetworks();
        shadowOf(manager).addNetwork(ShadowNetwork.newInstance(1), wifi);
        shadowOf(manager).setActiveNetworkInfo(wifi);
        Robolectric.buildActivity(LauncherActivity.class).setup();
        Activity login = next();
        assertTrue(login instanceof LoginActivity);

        List<View> fields = find(login.getWindow().getDecorView(), EditText.class);
        ((EditText) fields.get(0)).setText("20001");
        ((EditText) fields.get(1)).setText("secret");
        find(login.getWindow().getDecorView(), Button.class).get(0).performClick();
        assertEquals(20001, UCManager.getInstance().getCurrentUserId());
        UserInfoBiz.getInstance().reloadUserInfo(); // what slp_init does (part B's, out of the build until the binding mapper is in)

        Activity page = next();
        while (page.getWindow().getDecorView().findViewWithTag("appfactory_tab_bar") == null) {
            page = next();
        }
        List<String> texts = new ArrayList<String>();
        for (View view : find(page.getWindow().getDecorView().findViewWithTag("appfactory_tab_bar"), TextView.class)) {
            texts.add(((TextView) view).getText().toString());
        }
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("首页", "批阅", "分析", "双师", "我的")));
    }

    @Test
    public void blankPasswordIsRefused() {
        Robolectric.buildActivity(LauncherActivity.class).setup();
        Activity login = next();
        ((EditText) find(login.getWindow().getDecorView(), EditText.class).get(0)).setText("20001");
        find(login.getWindow().getDecorView(), Button.class).get(0).performClick();
        assertNull(UCManager.getInstance().getCurrentUser());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Starts the activity that the last one asked for. */
    static Activity next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no page was opened", intent);
        try {
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static List<View> find(View root, Class<? extends View> type) {
        List<View> found = new ArrayList<View>();
        if (type.isInstance(root)) {
            found.add(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(find(((ViewGroup) root).getChildAt(i), type));
            }
        }
        return found;
    }
}
