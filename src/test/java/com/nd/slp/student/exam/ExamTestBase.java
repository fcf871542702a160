/*
 * Shared ground for the component's Robolectric tests: a document server for the whole class,
 * filled from a JSON resource, a quiet device on Wi-Fi, and helpers that open pages, build the
 * screens they start, find and click text, and wait. A subclass calls serve in its @BeforeClass
 * before any page is opened, because the server's address reaches the app through a system
 * property; stopServer closes the server after the class. The main looper is paused, so clicks,
 * routes and waits move its clock themselves in bounded steps.
 */
package com.nd.slp.student.exam;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

import server.DocumentServer;

import static com.nd.android.meui.Screens.shown;
import static com.nd.android.meui.Screens.tap;
import static com.nd.android.meui.Screens.tapItem;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the exam component's tests share: the server stand-in with a part's data, the way to its pages and what they show. */
public abstract class ExamTestBase {
    /**
     * Prefix of every page address of the component; go appends a page name and its query to it.
     */
    static final String EXAM = "cmp://com.nd.sdp.component.slp.slp-student-exam/";
    /**
     * Static, so every test of a class shares it: a document one test puts stays for the tests
     * after it unless that test puts the old one back.
     */
    static DocumentServer server;

    /** Starts the server stand-in with the documents of a resource (server path → JSON). */
    static void serve(String resource) throws Exception {
        server = new DocumentServer();
        // Hands the server's address to the app factory through a system property, so serve must
        // run before any page makes a request.
        System.setProperty("appfactory.server", server.url());
        // Reads the whole resource as one string: the \A delimiter matches only at the start of
        // the input, so next() returns everything.
        JSONObject data = new JSONObject(new Scanner(ExamTestBase.class.getResourceAsStream(resource), "UTF-8")
                .useDelimiter("\\A").next());
        // Each top-level key is a server path; its value, object or array, is stored as the JSON
        // text served for that path.
        for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
            String path = keys.next();
            server.put(path, data.get(path).toString());
        }
    }

    @AfterClass
    public static void stopServer() {
        // Runs once after the last test of the class, because the server is shared by all of them.
        server.stop();
    }

    @Before
    public void quietDevice() {
        // Frames come only as the clock is moved: a running loading animation would otherwise ask
        // for frames without end while the test waits.
        ShadowChoreographer.setPaused(true);
        wifi();
    }

    static void signIn(String account) {
        UCManager.getInstance().login(account, "secret");
    }

    /** Lets the replies still on their way reach the screens of this test, not the next one. */
    static void drain() throws Exception {
        // Fifteen rounds of 50 ms of looper clock and 30 ms of real sleep, about 0.75 s and 0.45 s
        // in all, so background replies can arrive and be delivered.
        for (int i = 0; i < 15; i++) {
            idle();
            Thread.sleep(30);
        }
    }

    static MapScriptable[] event(String name, Object... keyValues) {
        MapScriptable param = new MapScriptable();
        // Keys and values alternate, so the arguments come in pairs and each key must be a String:
        // ("exam_id", "E1") puts E1 under exam_id.
        for (int i = 0; i < keyValues.length; i += 2) {
            param.put((String) keyValues[i], keyValues[i + 1]);
        }
        // Fires the event synchronously and returns the answers of its receivers as the app
        // factory gives them.
        return AppFactory.instance().getIApfEvent().triggerEventSync(RuntimeEnvironment.getApplication(), name, param);
    }

    static void idle() {
        // Moves the paused main looper's clock 50 ms ahead and runs only the tasks that fall due
        // within it.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
    }

    /** Moves the clock past the screens' repeat-click guard (a click within half a second of the last counts as a repeat). */
    static void later() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    /**
     * Depth first with the root before its children, so matches come in layout order; the root
     * itself counts when it matches.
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

    static TextView text(View root, String text) {
        for (View view : find(root, TextView.class)) {
            // Matches on a part of the text, so "期中" would find a view that shows "期中测试"; the
            // first match wins.
            if (((TextView) view).getText().toString().contains(text)) {
                return (TextView) view;
            }
        }
        return null;
    }

    /**
     * True only when each text is found in some TextView of the window; no texts at all gives
     * true.
     */
    static boolean shows(Activity activity, String... texts) {
        for (String text : texts) {
            if (text(activity.getWindow().getDecorView(), text) == null) {
                return false;
            }
        }
        return true;
    }

    /** Clicks the nearest clickable view (or list item) around the text shown. */
    static void click(View root, String text) {
        View view = text(root, text);
        assertNotNull("not shown: " + text, view);
        // Climbs until a view with its own click listener or a direct child of a list, since list
        // rows are clicked through their AdapterView rather than a listener. Such an ancestor must
        // exist below the window's root.
        while (!view.hasOnClickListeners() && !(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        if (view.getParent() instanceof AdapterView) {
            AdapterView<?> list = (AdapterView<?>) view.getParent();
            // The row's position in its list decides which item click is fired.
            tapItem(list, list.getPositionForView(view));
        } else {
            tap(view);
        }
        // Lets the click's handlers run before the caller checks what happened.
        idle();
    }

    static void click(Activity activity, String text) {
        click(activity.getWindow().getDecorView(), text);
    }

    /** A connected Wi-Fi network that tells its type name (Robolectric's default ones have none). */
    static void wifi() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI,
                0, true, NetworkInfo.State.CONNECTED);
        // The name is set by reflection on the field the framework's NetworkInfo keeps, since the
        // shadow's factory takes no type name.
        ReflectionHelpers.setField(info, "mTypeName", "WIFI");
        // The default networks are cleared first, so this Wi-Fi network is the only one and the
        // active one.
        shadowOf(manager).clearAllNetworks();
        shadowOf(manager).addNetwork(ShadowNetwork.newInstance(1), info);
        shadowOf(manager).setActiveNetworkInfo(info);
    }

    /** Goes to a page of the component from an activity and starts the screen it asks for. */
    static Activity route(String page) {
        go(page);
        return next();
    }

    static void go(String page) {
        // Each call starts from a new blank activity, so the page is opened as if from outside the
        // component.
        AppFactory.instance().goPage(Robolectric.buildActivity(Activity.class).setup().get(), EXAM + page);
    }

    static Intent started() {
        idle();
        // Takes the next started intent off the queue, so each start is seen once; a second call
        // returns the one after it, or null.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The class name of the screen started last, null when none. */
    static String startedScreen() {
        Intent intent = started();
        // A started intent is expected to name its component; an implicit one would fail here.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    static Activity next() {
        Intent intent = started();
        assertNotNull("no page was opened", intent);
        try {
            // Creates, starts and resumes the screen with the started intent, so it gets the
            // extras the page put in.
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class),
                    intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static void waitFor(Callable<Boolean> condition) throws Exception {
        // At most 100 tries of 50 ms of looper clock and 20 ms of sleep: up to 5 s of clock and 2
        // s of real time.
        for (int i = 0; i < 100; i++) {
            // A bounded step: a running animation keeps asking for frames, so "idle until nothing is
            // left" would not end.
            idle();
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        // On time-out the failure lists every request the server saw, each as an array, so a
        // missing call shows up; the condition is checked once more before failing.
        StringBuilder seen = new StringBuilder();
        for (String[] r : server.requests()) {
            seen.append(Arrays.toString(r)).append('\n');
        }
        assertTrue("condition not met in time; requests:\n" + seen, condition.call());
    }

    static void waitFor(Activity activity, String... texts) throws Exception {
        try {
            waitFor(() -> shows(activity, texts));
        } catch (AssertionError e) {
            // Adds every text the window shows to the message, so a failed wait tells what was
            // there.
            List<String> shown = new ArrayList<String>();
            for (View view : find(activity.getWindow().getDecorView(), TextView.class)) {
                shown.add(((TextView) view).getText().toString());
            }
            throw new AssertionError("shown: " + shown + "\n" + e.getMessage());
        }
    }
}
