/*
 * Drives the app from the launcher through login, slp_init and, when needed, a course pick, up to
 * the page holding the view tagged appfactory_tab_bar, against a DocumentServer loaded from
 * src/test/resources/start/data.json. start is that shared walk, public and static so other tests
 * can reuse it together with serve and clearDatastore. next turns the last intent the application
 * started into a built activity, and find collects the views of one type under a root. The server
 * and the appfactory.server property live for the whole class; Realm's static FILES map is emptied
 * afterwards so the data left by this start does not reach later classes in the JVM.
 */
package com.nd.smartcan.appfactory;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import android.support.v7.widget.RecyclerView;

import com.nd.android.meui.Screens;
import com.nd.sdp.slp.sdk.binding.SlpInitActivity;
import com.nd.sdp.slp.sdk.binding.TeacherSwitchCourseActivity;
import com.nd.sdp.uc.LoginActivity;
import com.nd.slp.faq.teacher.FaqCenterActivity;
import com.nd.smartcan.accountclient.UCManager;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.util.ReflectionHelpers;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import io.realm.Realm;
import server.DocumentServer;
import start.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The start: the launcher shows the login page, signing in leads to the tab page of the page table. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    /**
     * One server for all tests of the class, filled once by serve before any test runs.
     */
    static DocumentServer server;

    /** The server stand-in with the data of the README's start command. */
    @BeforeClass
    public static void startServer() throws Exception {
        server = new DocumentServer();
        serve(server);
        System.setProperty("appfactory.server", server.url());
    }

    /** Puts the data of the README's start command on the server. */
    public static void serve(DocumentServer server) throws Exception {
        // The file is read as UTF-8; each key is a request path and each value the JSON served for
        // it.
        JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get("src/test/resources/start/data.json")), StandardCharsets.UTF_8));
        for (Iterator<String> paths = data.keys(); paths.hasNext(); ) {
            String path = paths.next();
            // The value is written back to text and every ${server} becomes this server's own
            // address, e.g. "${server}/a.png" turns into url() + "/a.png".
            server.put(path, data.get(path).toString().replace("${server}", server.url()));
        }
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Cleared after the server stops so no later test class sees codes or trees stored here.
        clearDatastore();
    }

    /** The datastore stand-in is JVM-wide: the start's codes and knowledge tree leave with it. */
    public static void clearDatastore() {
        // Reads the static FILES field of Realm by reflection; ReflectionHelpers throws if no such
        // field exists.
        Map<?, ?> datastore = ReflectionHelpers.getStaticField(Realm.class, "FILES");
        synchronized (datastore) {
            datastore.clear();
        }
    }

    @Test
    public void loginLeadsThroughSlpInitToTheTabPage() throws Exception {
        Activity page = start();
        List<String> texts = new ArrayList<String>();
        // Collects every TextView under the tab bar, in tree order.
        for (View view : find(page.getWindow().getDecorView().findViewWithTag("appfactory_tab_bar"), TextView.class)) {
            texts.add(((TextView) view).getText().toString());
        }
        // containsAll lets the bar hold extra texts in any order; the message prints the texts
        // found.
        assertTrue(texts.toString(), texts.containsAll(java.util.Arrays.asList("首页", "批阅", "分析", "双师", "我的")));
    }

    /** The README's start: teacher 20001 signs in on the launcher's login page; slp_init leads to the tab page. */
    public static Activity start() throws Exception {
        // Ends services bound by any earlier start in this JVM before the launcher runs again.
        Device.prepare();
        Robolectric.buildActivity(LauncherActivity.class).setup();
        Activity login = next();
        assertTrue(login instanceof LoginActivity);

        // In tree order the first field takes the account and the second the password.
        List<View> fields = find(login.getWindow().getDecorView(), EditText.class);
        ((EditText) fields.get(0)).setText("20001");
        ((EditText) fields.get(1)).setText("secret");
        // The first button in tree order is taken as the sign-in button.
        Screens.tap(find(login.getWindow().getDecorView(), Button.class).get(0));
        assertEquals(20001, UCManager.getInstance().getCurrentUserId());

        Activity init = next();
        assertTrue(init.toString(), init instanceof SlpInitActivity);
        Activity page = next();
        // Either the course picker or, when a course is already kept, the page after slp_init.
        if (page instanceof TeacherSwitchCourseActivity) {
            // no course kept for this teacher yet: the teacher picks one; the pick goes back to slp_init
            ShadowActivity.IntentForResult asked = shadowOf(init).getNextStartedActivityForResult();
            RecyclerView list = (RecyclerView) find(page.getWindow().getDecorView(), RecyclerView.class).get(0);
            // Waits for rows: up to 100 rounds of 100 ms real sleep plus 100 ms of main-looper
            // time each.
            for (int i = 0; i < 100 && list.getChildCount() == 0; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            View item = list.getChildAt(0);
            // A row that is a group with children is tapped on its first child, otherwise the row
            // itself.
            Screens.tap(item instanceof ViewGroup && ((ViewGroup) item).getChildCount() > 0 ? ((ViewGroup) item).getChildAt(0) : item);
            shadowOf(Looper.getMainLooper()).idle();
            // returnResult does nothing unless the picker finished after the tap.
            Device.returnResult(page, init, asked.intent);
            page = next();
        }
        // Pages without the tab bar are passed over; next fails the test when nothing more opens,
        // so this loop cannot spin forever.
        while (page.getWindow().getDecorView().findViewWithTag("appfactory_tab_bar") == null) {
            page = next();
        }
        return page;
    }

    /** 答疑中心 of the home tab opens after the start: its grade filter reads the period of each of the start's grades. */
    @Test
    public void faqCentreOpensFromTheHomeAfterTheStart() throws Exception {
        Activity home = start();
        Screens.layOut(home);
        View entry = null;
        for (View view : find(home.getWindow().getDecorView(), TextView.class)) {
            // Keeps the last TextView reading 答疑中心 in tree order, so the later of two matches
            // wins.
            entry = "答疑中心".equals(((TextView) view).getText().toString()) ? view : entry;
        }
        Screens.shown(entry);
        // Climbs to the nearest ancestor with a click listener, since the text itself may not take
        // clicks.
        while (!entry.hasOnClickListeners()) {
            entry = (View) entry.getParent();
        }
        Screens.tap(entry);
        Activity centre = next();
        assertTrue(centre instanceof FaqCenterActivity);
        // A centre that finished on creation would still pass the type check above, hence this
        // check.
        assertFalse(centre.isFinishing());
    }

    @Test
    public void blankPasswordIsRefused() throws Exception {
        // Device.prepare is not called and the password is left blank.
        Robolectric.buildActivity(LauncherActivity.class).setup();
        Activity login = next();
        ((EditText) find(login.getWindow().getDecorView(), EditText.class).get(0)).setText("20001");
        Screens.tap(find(login.getWindow().getDecorView(), Button.class).get(0));
        assertNull(UCManager.getInstance().getCurrentUser());
        // getNextStartedActivity takes the intent off the queue; null means the login page opened
        // nothing.
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** Starts the activity that the last one asked for, waiting up to ten seconds for the app's background work. */
    static Activity next() throws InterruptedException {
        Intent intent = null;
        // Up to 100 rounds: each advances the main looper by 100 ms, then polls the application's
        // queue of started intents and sleeps 100 ms of real time if it is still empty.
        for (int i = 0; i < 100 && intent == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (intent == null) {
                Thread.sleep(100);
            }
        }
        assertNotNull("no page was opened", intent);
        try {
            // The class comes from the intent's component; asSubclass throws ClassCastException
            // for a class that is not an Activity.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            // A missing class fails the test instead of forcing callers to declare the exception.
            throw new AssertionError(e);
        }
    }

    /**
     * Walks the tree depth-first, root first, so index 0 is always the match nearest the top in
     * tree order.
     */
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
