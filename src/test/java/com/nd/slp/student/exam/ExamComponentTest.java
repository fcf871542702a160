package com.nd.slp.student.exam;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.biz.UserInfoBiz;
import com.nd.slp.exam.teacher.activity.ExamOverviewActivity;
import com.nd.slp.exam.teacher.activity.NewQuestionMarkActivity;
import com.nd.slp.exam.teacher.constant.EPaperMarkBtnType;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.Callable;

import server.DocumentServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The exam component through the host: its teacher routes and events, on data of the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class ExamComponentTest {
    static final String EXAM = "cmp://com.nd.sdp.component.slp.slp-student-exam/";
    static DocumentServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new DocumentServer();
        System.setProperty("appfactory.server", server.url());
        JSONObject data = new JSONObject(new Scanner(ExamComponentTest.class.getResourceAsStream("/e/teacher.json"), "UTF-8")
                .useDelimiter("\\A").next());
        for (Iterator<String> keys = data.keys(); keys.hasNext(); ) {
            String path = keys.next();
            server.put(path, data.get(path).toString());
        }
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signInAsTeacher() throws Exception {
        // Frames come only as the clock is moved: a running loading animation would otherwise ask
        // for frames without end while the test waits.
        ShadowChoreographer.setPaused(true);
        wifi();
        UCManager.getInstance().login("20001", "secret");
        UserInfoBiz.getInstance().reloadUserInfo();
        MapScriptable course = new MapScriptable();
        course.put("course", "SX");
        AppFactory.instance().getIApfEvent().triggerEventSync(RuntimeEnvironment.getApplication(), "event_slp_tea_switch_course", course);
    }

    @Test
    public void theTeacherScreensAnswerTheActivityClassEvent() {
        MapScriptable type = new MapScriptable();
        type.put("type", 2);
        MapScriptable[] replies = AppFactory.instance().getIApfEvent().triggerEventSync(RuntimeEnvironment.getApplication(),
                "event_slp_activity_class", type);
        assertEquals(NewQuestionMarkActivity.class, replies[0].get("activity_class"));
        type.put("type", 12);
        assertEquals(0, AppFactory.instance().getIApfEvent().triggerEventSync(RuntimeEnvironment.getApplication(),
                "event_slp_activity_class", type).length);
    }

    @Test
    public void markRouteOpensTheOverviewOfTheExamOnTheServer() throws Exception {
        final ExamOverviewActivity overview = (ExamOverviewActivity) route("teacher.mark?exam_id=E1&key_class_id=C1&course=SX");
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return "第一单元测".contentEquals(((TextView) overview.findViewById(R.id.exam_title)).getText());
            }
        });
    }

    @Test
    public void aTeacherMarksAnAnswerAndTheScoreIsStoredOnTheServer() throws Exception {
        final ExamOverviewActivity overview = (ExamOverviewActivity) route("teacher.mark?exam_id=E1&key_class_id=C1&course=SX");
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return overview.getMarkBtnStatus() == EPaperMarkBtnType.START;
            }
        });
        overview.onRightButtonClick();
        NewQuestionMarkActivity mark = (NewQuestionMarkActivity) next();
        idle();
        // The score standard of the answer: "0分 错误" and "5分 正确"; the teacher gives 5.
        List<View> choices = find(mark.getWindow().getDecorView(), RadioButton.class);
        assertEquals(2, choices.size());
        ((RadioButton) choices.get(1)).setChecked(true);
        mark.onBackPressed();
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return server.get("/v1/exams/E1/mark") != null;
            }
        });
        JSONObject stored = new JSONArray(server.get("/v1/exams/E1/mark")).getJSONObject(0);
        assertEquals("S30001", stored.getString("session_id"));
        assertEquals("Q1", stored.getString("question_id"));
        assertEquals(5.0, stored.getDouble("score"), 0.001);
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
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

    @Test
    public void markRouteOfAnotherCourseOpensNoExam() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AppFactory.instance().goPage(caller, EXAM + "teacher.mark?exam_id=E1&key_class_id=C1&course=YW");
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    /** A connected Wi-Fi network that tells its type name (Robolectric's default ones have none). */
    static void wifi() {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI,
                0, true, NetworkInfo.State.CONNECTED);
        ReflectionHelpers.setField(info, "mTypeName", "WIFI");
        shadowOf(manager).clearAllNetworks();
        shadowOf(manager).addNetwork(ShadowNetwork.newInstance(1), info);
        shadowOf(manager).setActiveNetworkInfo(info);
    }

    /** Goes to a page of the component from an activity and starts the screen it asks for. */
    static Activity route(String page) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AppFactory.instance().goPage(caller, EXAM + page);
        return next();
    }

    static Activity next() {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("no page was opened", intent);
        try {
            return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class),
                    intent).setup().get();
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 100; i++) {
            // A bounded step: a running animation keeps asking for frames, so "idle until nothing is
            // left" would not end.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.call()) {
                return;
            }
            Thread.sleep(20);
        }
        StringBuilder seen = new StringBuilder();
        for (String[] r : server.requests()) {
            seen.append(java.util.Arrays.toString(r)).append('\n');
        }
        assertTrue("condition not met in time; requests:\n" + seen, condition.call());
    }
}
