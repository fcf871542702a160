/*
 * Test helpers shared by the resource, favorites and classroom tests. They start a DocumentServer
 * and point the app at it, sign a user in, open component pages and started activities, and pump
 * the main looper while waiting. They also find and tap views by their text. The usual order is
 * startServer once, signIn before each test, open, then waitFor together with texts, tap and
 * shows, and finally last to inspect what the server recorded. waitFor is the only helper that
 * lets posted main-looper work and background replies make progress over time.
 */
package com.nd.slp.res;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.nd.android.meui.Screens;
import com.nd.sdp.slp.sdk.biz.UserInfoBiz;
import com.nd.sdp.slp.sdk.biz.service.CommonCodeService;
import com.nd.sdp.slp.sdk.biz.service.ServiceCallback;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.appfactory.AppFactory;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import server.DocumentServer;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** What the tests of the resource centre, favorites and live classroom share. */
public final class HijSupport {
    /**
     * User info returned by get_user_info for the teacher; its id, 20001, is the account that the
     * one-argument signIn logs in with.
     */
    public static final String TEACHER = "{\"id\":\"20001\",\"real_name\":\"王老师\",\"roles\":[\"TEACHER\"],\"isbind_mobile\":1,"
            + "\"teacher_info\":{\"school_id\":\"s1\",\"teach_infos\":[{\"course\":\"MATH\",\"edu_periods\":[\"P2\"],"
            + "\"classes\":[{\"class_id\":\"c1\",\"class_number\":1}]}]}}";
    /**
     * User info for the three-argument signIn overload when a student account is needed.
     */
    public static final String STUDENT = "{\"id\":\"30001\",\"real_name\":\"小明\",\"roles\":[\"STUDENT\"],"
            + "\"student_info\":{\"edu_period\":\"P2\",\"grade\":\"G4\"}}";

    private HijSupport() {
    }

    /** The server stand-in, the address every setting points at. */
    public static DocumentServer startServer() throws Exception {
        DocumentServer server = new DocumentServer();
        // Set before the server is handed out, so app code reads this address on its first
        // request.
        System.setProperty("appfactory.server", server.url());
        return server;
    }

    /** Signs the teacher in and loads the user as the SDK's init does; networks tell their type (as devices do). */
    public static void signIn(DocumentServer server) throws Exception {
        signIn(server, "20001", TEACHER);
    }

    /** Signs the account in with the user info the server gives for it. */
    public static void signIn(DocumentServer server, String account, String user) throws Exception {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Instead of replacing the networks, gives every existing one the type name WIFI, which a
        // default shadow network lacks.
        for (Network network : manager.getAllNetworks()) {
            ReflectionHelpers.setField(manager.getNetworkInfo(network), "mTypeName", "WIFI");
        }
        UCManager.getInstance().login(account, "secret");
        // Queued before init, so the user that init loads is the JSON passed in here.
        server.put("/v1/users/actions/get_user_info", user);
        UserInfoBiz.evictAll();
        UserInfoBiz.init();
    }

    /** Opens a page of a component as a screen of the app would. */
    public static Activity open(String pageUrl) {
        // goPage is launched from an unstarted plain Activity; it only records the start request,
        // and next then builds and starts the activity that was asked for.
        AppFactory.instance().goPage(Robolectric.buildActivity(Activity.class).get(), pageUrl);
        return next();
    }

    /** Syncs the code tables (courses, report reasons, ...) from the server as the SDK does. */
    public static void syncCodes(DocumentServer server, String json) {
        server.put("/v1/commonapi/get_codes", json);
        // A one-element array, so that the anonymous callback can set the flag that waitFor reads.
        final boolean[] done = new boolean[1];
        Robolectric.buildService(CommonCodeService.class).create().get().syncCommonCode(new ServiceCallback() {
            @Override
            public void onError(Throwable t) {
                // A failed sync fails the test from inside the callback.
                throw new AssertionError(t);
            }

            @Override
            public void onSuccessful() {
                done[0] = true;
            }
        });
        waitFor(() -> done[0]);
    }

    /** Starts the activity that was asked for last. */
    public static Activity next() {
        // getNextStartedActivity removes the intent it returns, so successive calls walk through
        // the start requests in turn. It returns null when none is left, which fails the assertion
        // below.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no page was opened", intent);
        try {
            // The class is resolved from the intent's component name, and setup then takes it
            // through create, start and resume to a visible state.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs the main looper until the condition holds (background requests answer meanwhile). */
    public static void waitFor(Callable<Boolean> done) {
        try {
            // At most 2000 rounds of 10 ms sleeps, about 20 seconds plus idling time. Idling comes
            // first in each round so that posted work runs before the condition is checked again.
            for (int i = 0; i < 2000 && !done.call(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            // The final check turns an unmet condition into a "timed out" failure. This
            // AssertionError is an Error, so the catch below does not wrap it.
            assertTrue("timed out", done.call());
        } catch (Exception e) {
            // Checked exceptions from the condition, and interruption of the sleep, are rethrown
            // as test failures.
            throw new AssertionError(e);
        }
    }

    /** The visible text views under the visible views of the root whose text contains the given text. */
    public static List<TextView> texts(View root, String text) {
        List<TextView> found = new ArrayList<TextView>();
        // Matching is by substring, so searching for "问题1" would also match a text like "问题10".
        if (root instanceof TextView && root.getVisibility() == View.VISIBLE && ((TextView) root).getText().toString().contains(text)) {
            found.add((TextView) root);
        }
        // A hidden group is not searched, so nothing under it is ever reported, whatever its own
        // visibility is.
        if (root instanceof ViewGroup && root.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                found.addAll(texts(((ViewGroup) root).getChildAt(i), text));
            }
        }
        return found;
    }

    /** Taps the text as a finger would: the nearest view around it that takes clicks (a check box or radio button takes its own). */
    public static void tap(Activity page, String text) {
        tap(page.getWindow().getDecorView(), text);
    }

    /** Taps the text in the dialog shown last. */
    public static void tapInDialog(String text) {
        tap(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text);
    }

    public static void tap(View root, String text) {
        View view = null;
        for (TextView found : texts(root, text)) {
            // texts matches by containment, but tap needs the exact text; the first exact match in
            // depth-first order wins.
            if (found.getText().toString().equals(text)) {
                view = found;
                break;
            }
        }
        assertNotNull("no " + text, view);
        // Climbs from the text to the nearest ancestor with a click listener, stopping early at a
        // check box or radio button or at the root. For example, a title inside a clickable row
        // taps the row.
        while (!view.hasOnClickListeners() && !(view instanceof CompoundButton) && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        Screens.tap(view);
        // Idling after the tap lets work posted by the click handler run before the caller
        // continues.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The first shown view of the type on the page. */
    public static <T extends View> T find(Activity page, Class<T> type) {
        T found = find(page.getWindow().getDecorView(), type);
        assertNotNull("no " + type.getSimpleName(), found);
        return found;
    }

    private static <T extends View> T find(View root, Class<T> type) {
        // isShown requires the view and all of its ancestors to be visible and attached, not just
        // the view itself.
        if (type.isInstance(root) && root.isShown()) {
            return type.cast(root);
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                // Depth-first search: the first shown match in child order is returned, and later
                // siblings are not searched.
                T found = find(((ViewGroup) root).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static boolean shows(Activity page, String text) {
        return !texts(page.getWindow().getDecorView(), text).isEmpty();
    }

    /** The request to the path (with or without query) made last: {method, path?query, body}. */
    public static String[] last(DocumentServer server, String path) {
        List<String[]> requests = server.requests();
        for (int i = requests.size() - 1; i >= 0; i--) {
            // Matches the exact path or the path followed by a query. For example, "/v1/favorites"
            // does not match "/v1/favorites/resources", since a "?" must follow the path.
            if (requests.get(i)[1].equals(path) || requests.get(i)[1].startsWith(path + "?")) {
                return requests.get(i);
            }
        }
        // Null when no request for the path was recorded.
        return null;
    }
}
