/*
 * Drives the live-classroom component through its routes and activities under Robolectric, with a
 * local document server answering the lesson endpoints. The server starts once per class through
 * HijSupport's startServer. Before each test HijSupport's signIn signs a user in, and the lesson
 * list is registered with the single LESSON record. Tests open routes under the AR prefix, poll
 * with waitFor until the lesson title shows, and check both the screens and the last request the
 * server received, whose path with query sits at index 1. Some tests sign in a student, or start
 * from the start screen instead.
 */
package com.nd.slp.activroom;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.FrameLayout;

import com.nd.android.meui.Screens;
import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.biz.teacher.UserInfoCacheBiz;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.StartTest;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;

import org.json.JSONObject;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import server.DocumentServer;

import static com.nd.slp.res.HijSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The live classroom component: its lessons, their detail and the live-class app it starts. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ActivroomTest {
    /**
     * Route prefix of the component; a page name and an optional query follow it.
     */
    static final String AR = "cmp://com.nd.sdp.component.slp.slp-activroom-biz/";
    /**
     * One lesson, reused by the list and detail endpoints. Its enroll count of 30 and join count
     * of 27 differ, so the detail test can tell which one is shown.
     */
    static final String LESSON = "{\"live_lesson_id\":\"L1\",\"title\":\"分数直播课\",\"synopsis\":\"认识分数\",\"course\":\"MA\","
            + "\"start_time\":1583020800000,\"duration\":2700000,\"grade\":[\"G4\"],\"lesson_state\":\"NOT_BEGIN\",\"teacher_real_name\":\"陈名师\","
            + "\"enroll_student_count\":30,\"join_student_count\":27}";
    private static DocumentServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = startServer();
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @Before
    public void signIn() throws Exception {
        com.nd.slp.res.HijSupport.signIn(server);
        server.put("/v1/master/live_lessons", "{\"total\":1,\"items\":[" + LESSON + "]}");
    }

    @Test
    public void liveLessonsOfTheTeachersCourseOpenTheirDetail() {
        // The list filters by the course switched here, so the request must carry course=MA.
        UserInfoCacheBiz.instance().switchCourse("MA");
        final Activity page = open(AR + "activroom_list");
        waitFor(() -> shows(page, "分数直播课"));
        assertTrue(last(server, "/v1/master/live_lessons")[1].contains("course=MA&"));
        tap(page, "分数直播课");
        assertTrue(next() instanceof LiveCourseDetailsActivity);
    }

    @Test
    public void historyListsThePastLessonsToAStudent() throws Exception {
        signInStudent();
        server.put("/v1/master/live_lessons/students", "{\"total\":1,\"items\":[" + LESSON + "]}");
        Activity list = open(AR + "activroom_list");
        Screens.tap(list.findViewById(R.id.right_container));
        final Activity page = next();
        waitFor(() -> shows(page, "分数直播课"));
        assertTrue(last(server, "/v1/master/live_lessons/students")[1].contains("history=true"));
    }

    @Test
    public void doubleTeacherTabShowsTheLiveLessons() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(host);
        // The fragment is added into a container by its id, so the frame needs an id before the
        // event receives it.
        container.setId(0x7f0affff);
        host.setContentView(container);
        MapScriptable param = new MapScriptable();
        param.put("fragment_manager", host.getSupportFragmentManager());
        param.put("fragment_container_id", container.getId());
        // The event gets the host's fragment manager and container id in the map and shows the
        // lesson list there.
        AppFactory.instance().triggerEvent(host, "event_slp_ar_activroom_fragment", param);
        waitFor(() -> shows(host, "分数直播课"));
    }

    @Test
    public void lessonDetailOpenedFromTheHistoryCountsWhoJoined() throws Exception {
        server.put("/v1/master/live_lessons/L1", LESSON);
        final Activity page = open(AR + "lesson_detail?lesson_id=L1&is_from_history=1");
        waitFor(() -> shows(page, "分数直播课") && shows(page, "认识分数"));
        // Opened from the history, the lesson counts who joined, not who enrolled, and offers no enrolling.
        assertTrue(shows(page, "27") && !shows(page, "30") && !shows(page, "报名"));
    }

    @Test
    public void lessonDetailShowsALessonOfACourseWithoutASquareIcon() throws Exception {
        // Only the course changes, to one without a square icon; the page must still render the
        // title and the synopsis.
        server.put("/v1/master/live_lessons/L1", LESSON.replace("\"course\":\"MA\"", "\"course\":\"POL\""));
        final Activity page = open(AR + "lesson_detail?lesson_id=L1&is_from_history=1");
        waitFor(() -> shows(page, "分数直播课") && shows(page, "认识分数"));
    }

    @Test
    public void backOnTheRecreatedLiveClassroomClosesIt() {
        ActivityController<SlpLiveClassroomActivity> controller = Robolectric.buildActivity(SlpLiveClassroomActivity.class).setup();
        // Recreation replaces the activity instance; get() returns the new one, and its back press
        // must still finish it.
        controller.recreate();
        SlpLiveClassroomActivity page = controller.get();
        page.onBackPressed();
        assertTrue(page.isFinishing());
    }

    /** A teacher signed in through the README's start opens a lesson of the 双师 tab. */
    @Test
    public void lessonDetailShowsTheLessonToATeacherSignedInThroughTheStart() throws Exception {
        UCManager.getInstance().logout();
        StartTest.serve(server);
        // The detail endpoint answers with the first lesson of the list StartTest serves, so the
        // detail opened from the tab finds a record.
        server.put("/v1/master/live_lessons/L1", new JSONObject(server.get("/v1/master/live_lessons")).getJSONArray("items").get(0).toString());
        try {
            Activity tab = StartTest.start();
            tap(tab, "双师");
            final Activity lessons = next();
            waitFor(() -> shows(lessons, "一次函数直播课"));
            tap(lessons, "一次函数直播课");
            final Activity page = next();
            assertTrue(page instanceof LiveCourseDetailsActivity);
            waitFor(() -> shows(page, "函数的图像与性质"));
            assertFalse(shows(page, "数据出错了"));
        } finally {
            // Cleared even when the test fails, so stored state from the start flow does not reach
            // later tests.
            StartTest.clearDatastore();
        }
    }

    /** The history reads the student's period and grade: it is the student's screen. */
    private static void signInStudent() throws Exception {
        // Signs in account 30001 with HijSupport's STUDENT info, in place of the user signIn set
        // up before the test.
        com.nd.slp.res.HijSupport.signIn(server, "30001", STUDENT);
    }

    @Test
    public void absentLiveClassAppIsReportedWithItsDownloadAddress() {
        // Android refuses to start an activity that no installed app has.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // The package and activity named here belong to no installed app; the download address is
        // the value the page must report back.
        Intent intent = StartAftApkActivity.getIntent(RuntimeEnvironment.getApplication(), "42",
                "com.nd.aft", "com.nd.aft.MainActivity", "http://127.0.0.1/aft.apk", "open");
        ActivityController<StartAftApkActivity> controller = Robolectric.buildActivity(StartAftApkActivity.class, intent).setup();
        StartAftApkActivity page = controller.get();

        assertTrue(page.isFinishing());
        // The page finishes at once with RESULT_OK. Its result says the start failed and carries
        // the download address unchanged.
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        Intent result = shadowOf(page).getResultIntent();
        assertFalse(result.getBooleanExtra(StartAftApkActivity.KEY_START_APK_RESULT, true));
        assertEquals("http://127.0.0.1/aft.apk", result.getStringExtra(StartAftApkActivity.KEY_START_APK_RESULT_DOWNLOAD));
    }
}
