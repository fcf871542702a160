/*
 * Opens FAQ routes through AppFactory for a signed-in teacher or student and checks which activity
 * each route starts and with what extras. It also holds the static helpers the other FAQ test
 * classes import. signIn runs before every test: it empties the datastore, registers the user's
 * info on the server, signs in and reloads UserInfoBiz, in that order. The screen helpers work
 * together: next takes the intent the last action started, open builds that activity, waitFor
 * polls while draining the main looper, and find, first and tap search the shown view tree.
 */
package com.nd.slp.faq;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nd.android.meui.Screens;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.biz.UserInfoBiz;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.appfactory.AppFactory;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.Map;
import java.util.concurrent.Callable;

import io.realm.Realm;
import server.DocumentServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The FAQ component through the host: its routes for a teacher and a student, with the server stand-in's data. */
@RunWith(RobolectricTestRunner.class)
public class FaqComponentTest {
    static final String FAQ = "cmp://com.nd.sdp.component.slp.slp-biz-faq/";
    static final String TEACHER = "{\"id\":\"20001\",\"real_name\":\"王老师\",\"roles\":[\"TEACHER\"]}";
    /**
     * The student's edu_period P2 is the current period the period test compares against.
     */
    static final String STUDENT = "{\"id\":\"30001\",\"real_name\":\"小明\",\"roles\":[\"STUDENT\"],\"student_info\":{\"edu_period\":\"P2\"}}";
    static DocumentServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new DocumentServer();
        System.setProperty("appfactory.server", server.url());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signInTeacher() throws Exception {
        signIn(server, TEACHER);
    }

    /** Signs in the user whose info the server stand-in then answers (a numeric account is its own uid). */
    static void signIn(DocumentServer server, String user) throws Exception {
        FaqUploadTest.wifi();
        // a fresh install: no codes or knowledge trees that earlier test classes left in the (JVM-wide) datastore stand-in
        Map<?, ?> datastore = ReflectionHelpers.getStaticField(Realm.class, "FILES");
        synchronized (datastore) {
            datastore.clear();
        }
        server.put("/v1/users/actions/get_user_info", user);
        // Worked example: characters 7 to 11 of TEACHER give the id 20001, and of STUDENT give
        // 30001. This holds only while each JSON starts with a five-digit id field.
        UCManager.getInstance().login(user.substring(7, 12), "secret");
        // The cached user info is evicted before init, so it is read again from the info just
        // registered.
        UserInfoBiz.evictAll();
        UserInfoBiz.init();
    }

    @Test
    public void favouriteAnswerOpensItsQuestion() {
        AppFactory.instance().goPage(caller(), FAQ + "student.faq_adopt?id=q%201");
        Intent intent = next();
        assertEquals(FaqQuestionDetailActivity.class.getName(), intent.getComponent().getClassName());
        // The route's q%201 arrives decoded as the extra q 1.
        assertEquals("q 1", intent.getStringExtra("KEY_QUESTION_ID"));
    }

    /** A student's question of another period opens the period alert; of the current one (P2 when unnamed), the question. */
    @Test
    public void studentQuestionOfAnotherPeriodShowsTheAlert() throws Exception {
        signIn(server, STUDENT);
        AppFactory.instance().goPage(caller(), FAQ + "question_detail?id=q1&edu_period=P3");
        // P3 differs from the student's P2, so the route starts the alert activity instead of the
        // question.
        Activity alert = open(next());
        assertTrue(alert instanceof DialogActivity);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        Screens.tap(ShadowDialog.getLatestDialog().findViewById(R.id.positiveButton));
        assertTrue(alert.isFinishing());
        AppFactory.instance().goPage(caller(), FAQ + "question_detail?id=q1");
        Intent detail = next();
        assertEquals(FaqQuestionDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("q1", detail.getStringExtra("KEY_QUESTION_ID"));
    }

    static Activity caller() {
        // Built but never taken through its lifecycle; goPage needs it only as the caller it
        // starts activities from.
        return Robolectric.buildActivity(Activity.class).get();
    }

    static Intent next() {
        // Each call takes the next intent the application started, so two calls return two
        // different starts.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    static Activity open(Intent intent) {
        try {
            // The started component's class is built and taken through setup. A class that cannot
            // be found fails the test instead of throwing a checked exception.
            Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
            return Robolectric.buildActivity(type, intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static void waitFor(Callable<Boolean> condition) throws Exception {
        // Polls up to 250 times, sleeping 20 ms and draining the main looper each time, about five
        // seconds in all, then asserts the condition once more.
        for (int i = 0; i < 250 && !condition.call(); i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.call());
    }

    /** The first view of the given type under root, depth first. */
    static <T extends View> T first(View root, Class<T> type) {
        // Pre-order search: the root itself is checked before its children, and the first match in
        // child order wins.
        if (type.isInstance(root)) {
            return type.cast(root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            T found = first(((ViewGroup) root).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    static View find(Activity activity, String text) {
        return find(activity.getWindow().getDecorView(), text);
    }

    static View find(View root, String text) {
        // A view matches only while shown, and only if its content description or, for a TextView,
        // its text equals the given text exactly.
        if (root.isShown() && (text.equals(String.valueOf(root.getContentDescription()))
                || root instanceof TextView && text.equals(((TextView) root).getText().toString()))) {
            return root;
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            View found = find(((ViewGroup) root).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Waits for the text (or a button's description) to show, then clicks the nearest view around it that takes clicks. */
    static void tap(Activity activity, String text) throws Exception {
        waitFor(() -> find(activity, text) != null);
        View view = find(activity, text);
        // Climbs from the matched view through its parents to the first one with a click listener,
        // such as a row around its title.
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        Screens.tap(view);
    }

}
