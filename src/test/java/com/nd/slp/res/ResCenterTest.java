package com.nd.slp.res;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import com.nd.android.meui.Screens;
import com.nd.android.slp.teacher.activity.MicrocourseFaqAnswersActivity;
import com.nd.app.factory.slp.teacher.R;
import com.nd.schoollife.ui.post.activity.PostDetailActivity;
import com.nd.sdp.slp.datastore.cache.KnowledgeCache;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.appfactory.nativejs.util.MapScriptable;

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

import java.util.Arrays;

import server.DocumentServer;

import static com.nd.android.meui.Screens.shown;
import static com.nd.slp.res.HijSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The resource centre component through the host, on the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class ResCenterTest {
    /**
     * Route prefix that every page route is appended to, as in RES +
     * "res_center?teach_course_code=MATH".
     */
    static final String RES = "cmp://com.nd.sdp.component.slp-res-center/";
    /**
     * Path of the resource search; answered with FOUND before every test.
     */
    static final String SEARCH = "/v1/resources_rss/actions/search";
    /**
     * A one-item result whose title 分数的意义 is the text most tests wait for and tap, and whose id r1
     * the recommend test expects in its request body.
     */
    static final String FOUND = "{\"total\":1,\"items\":[{\"id\":\"r1\",\"title\":\"分数的意义\",\"origin\":\"master\","
            + "\"creator_id\":\"3\",\"creator_real_name\":\"李老师\",\"play_count\":12,\"weighted_point\":4.5,\"is_valid\":true}]}";
    /**
     * Shared by every test of the class; an answer put on a path stays until it is replaced, which
     * is why the search answer is put again before each test.
     */
    private static DocumentServer server;

    @BeforeClass
    public static void start() throws Exception {
        // Started once; the tests only change the answers it gives.
        server = startServer();
    }

    @AfterClass
    public static void stop() {
        // Stopped once, after the last test of the class.
        server.stop();
    }

    @Before
    public void signIn() throws Exception {
        // Signs in before every test; the student test signs in again on top of this with its own
        // user and role.
        HijSupport.signIn(server);
        server.put(SEARCH, FOUND);
    }

    @Test
    public void resourceCentreListsTheSearchResult() {
        // The course code in the route has to reach the search request, which is asserted on the
        // next lines.
        final Activity page = open(RES + "res_center?teach_course_code=MATH");
        waitFor(() -> shows(page, "分数的意义"));
        assertTrue(last(server, "/v1/resources_rss/actions/search")[1].contains("course=MATH"));
        tap(page, "分数的意义");
        // Tapping a result starts ResourceDetailActivity, which next() returns.
        assertTrue(next() instanceof ResourceDetailActivity);
    }

    @Test
    public void failedSearchShowsTheErrorAndRetryReloads() {
        // A body that is not JSON makes the search fail, so the page shows 重试 instead of the list.
        server.put(SEARCH, "<html>");
        final Activity page = open(RES + "res_center?teach_course_code=MATH");
        waitFor(() -> shows(page, "重试"));
        // The good answer is restored before the tap, so the result can only show if 重试 sends a
        // new request.
        server.put(SEARCH, FOUND);
        tap(page, "重试");
        waitFor(() -> shows(page, "分数的意义"));
    }

    @Test
    public void filterNarrowsTheSearchToThePickedPeriodOriginAndFormat() {
        final Activity page = open(RES + "res_center?teach_course_code=MATH");
        waitFor(() -> shows(page, "分数的意义"));
        // Opens the filter panel, picks period 初中, origin 老师 and format 视频, then confirms.
        tap(page, "筛选");
        tap(page, "初中");
        tap(page, "老师");
        tap(page, "视频");
        tap(page, "确定");
        // The list was already loaded by an earlier search, so the wait is on origin=master, which
        // only the request made after 确定 carries.
        waitFor(() -> last(server, "/v1/resources_rss/actions/search")[1].contains("origin=master"));
        String query = last(server, "/v1/resources_rss/actions/search")[1];
        // 初中 maps to edu_period=P2 and 视频 to asset_type=video, and the course from the route is
        // kept alongside them; the query is the failure message.
        assertTrue(query, query.contains("edu_period=P2") && query.contains("asset_type=video") && query.contains("course=MATH"));
    }

    @Test
    public void knowledgePickedFromTheTreeNarrowsTheSearch() {
        // Knowledge tree for PHYSICS, P2 and 2011, nested W1 > W11 > W111, with one quota whose
        // biz_code and description make the label "1.1 理解惯性".
        server.put("/v1/tags/action/get", "{\"course\":\"PHYSICS\",\"edu_period\":\"P2\",\"curriculum_criteria\":\"2011\",\"tag_type\":\"knowledge\","
                + "\"children\":[{\"code\":\"W1\",\"name\":\"力\",\"children\":[{\"code\":\"W11\",\"name\":\"运动和力\",\"children\":["
                + "{\"code\":\"W111\",\"name\":\"牛顿定律\",\"quotas\":[{\"code\":\"Q1\",\"biz_code\":\"1.1\",\"description\":\"理解惯性\"}]}]}]}]}");
        final boolean[] loaded = new boolean[1];
        // Loads the tree into KnowledgeCache before the page opens; a failed load rethrows its
        // cause as an AssertionError.
        KnowledgeCache.Companion.loadByServer("PHYSICS", "P2", "2011", new KnowledgeCache.Callback() {
            @Override
            public void onError(Throwable t) {
                throw new AssertionError(t);
            }

            @Override
            public void onSuccessful() {
                loaded[0] = true;
            }
        });
        // The page is opened only after the cache reports success, so the filter's knowledge row
        // can read the tree.
        waitFor(() -> loaded[0]);
        // The route's course PHYSICS matches the cached tree, and 初中 below gives the period P2 it
        // was loaded for.
        final FragmentActivity page = (FragmentActivity) open(RES + "res_center?teach_course_code=PHYSICS");
        waitFor(() -> shows(page, "分数的意义"));
        tap(page, "筛选");
        // Knowledge points are picked within a period: the row shows once one is chosen.
        assertFalse(shows(page, "全部知识点"));
        tap(page, "初中");
        // The knowledge row is the parent of its 全部知识点 label; its last child is the arrow that
        // opens the tree.
        ViewGroup knowledge = (ViewGroup) texts(page.getWindow().getDecorView(), "全部知识点").get(0).getParent();
        View arrow = knowledge.getChildAt(knowledge.getChildCount() - 1);
        Screens.tap(arrow);
        // 运动和力 is the second level W11; 牛顿定律 below it is W111.
        waitFor(() -> shows(page, "运动和力"));
        tap(page, "牛顿定律");
        tap(page, "1.1 理解惯性");
        tap(page, "确定");
        // The chosen point's code W111 reaches the search query as knowledge=W111.
        waitFor(() -> last(server, "/v1/resources_rss/actions/search")[1].contains("knowledge=W111"));
    }

    @Test
    public void resourceIsOpenedFavouritedAndUnfavourited() {
        // A local resource r2 with a one-entry document catalog.
        server.put("/v1/resources/r2", "{\"id\":\"r2\",\"title\":\"分数的加法\",\"create_by\":\"3\",\"play_count\":7,"
                + "\"catalog\":[{\"asset_id\":\"a1\",\"type\":\"document\"}]}");
        // The first status read: not a favourite, with 2 people having favourited it.
        server.put("/v1/favorites/RESOURCE/actions/query_status", "{\"is_favorite\":false,\"favorite_num\":2}");
        final Activity page = open(RES + "res_preview?res_id=r2&res_origin=local");
        // Waiting for both the title and the count makes sure the resource and its status have
        // both loaded.
        waitFor(() -> shows(page, "分数的加法") && shows(page, "2人收藏"));
        // The status after favouriting carries favorite_id f9, which the unfavouriting below uses
        // in its DELETE path.
        server.put("/v1/favorites/RESOURCE/actions/query_status", "{\"is_favorite\":true,\"favorite_id\":\"f9\",\"favorite_num\":3}");
        // Tapping the count posts the favourite to /v1/favorites/RESOURCE/r2, and the page then
        // shows 3 from the new status.
        tap(page, "2人收藏");
        waitFor(() -> shows(page, "3人收藏"));
        assertEquals("POST", last(server, "/v1/favorites/RESOURCE/r2")[0]);
        // Opening the preview also posts a play record for r2.
        assertNotNull(last(server, "/v1/resources/r2/actions/play_record"));
        // Answer for the DELETE of favourite f9.
        server.put("/v1/favorites/f9", "{}");
        tap(page, "3人收藏");
        waitFor(() -> shows(page, "2人收藏"));
        assertEquals("DELETE", last(server, "/v1/favorites/f9")[0]);
    }

    @Test
    public void microCourseVideoLeavesItsInfoOnTheScreenOpensItsQuestionAndDiscussionAndItsMenuReportsIt() throws Exception {
        // Micro course m1 with video content, one question q1 and one discussion d1.
        server.put("/v1/micro_courses/m1", "{\"title\":\"分数微课\",\"introduction\":\"认识分数\",\"content\":{\"asset_id\":\"v1\",\"type\":\"video\"},"
                + "\"questions\":[{\"id\":\"q1\",\"title\":\"课后思考一\"}],\"discussions\":[{\"id\":\"d1\",\"title\":\"课堂讨论一\"}]}");
        // Video URL answer for the content's asset.
        server.put("/v1/resources/actions/get_video_url", "[{\"quality\":2,\"urls\":[\"http://media.example/v1.mp4\"]}]");
        server.put("/v1/favorites/RESOURCE/actions/query_status", "{\"is_favorite\":false,\"favorite_num\":2}");
        final Activity page = open(RES + "res_preview?res_id=m1&res_origin=master");
        // 更多 is the menu button; it and the count show once the page has loaded.
        waitFor(() -> shows(page, "2人收藏") && shows(page, "更多"));
        // The title, introduction, question, discussion and count must all stay shown with the
        // video in place; the first view carrying each text is checked.
        for (String text : new String[]{"分数微课", "认识分数", "课后思考一", "课堂讨论一", "2人收藏"}) {
            shown(texts(page.getWindow().getDecorView(), text).get(0));
        }
        // The question's answers are put before the tap, so they are in place when
        // MicrocourseFaqAnswersActivity asks for them.
        server.put("/v1/micro_courses/questions/q1", "{\"id\":\"q1\",\"title\":\"课后思考一\",\"content\":\"先通分再比\"}");
        server.put("/v1/micro_courses/questions/q1/answers", "{\"total\":0,\"items\":[]}");
        tap(page, "课后思考一");
        final Activity question = next();
        assertTrue(question instanceof MicrocourseFaqAnswersActivity);
        // The question's content is shown and its answer list was requested.
        waitFor(() -> shows(question, "先通分再比") && last(server, "/v1/micro_courses/questions/q1/answers") != null);
        tap(page, "课堂讨论一");
        // The discussion's start is checked through its intent: PostDetailActivity with d1 as
        // INT_POST_ID.
        Intent post = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(PostDetailActivity.class.getName(), post.getComponent().getClassName());
        assertEquals("d1", post.getStringExtra("INT_POST_ID"));
        tap(page, "更多");
        // 更多 opens a popup window; its content view holds the 评价 and 举报 items.
        View menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        shown(texts(menu, "评价").get(0));
        tap(menu, "举报");
        assertTrue(next() instanceof SlpResourceReportActivity);
        // Lets pending work finish before the test ends.
        Screens.settle();
    }

    @Test
    public void resourcesAreRecommendedToTheChosenStudents() {
        final Activity centre = open(RES + "res_center?teach_course_code=MATH");
        waitFor(() -> shows(centre, "分数的意义"));
        // 推荐 opens the pick screen, which lists the same search result.
        tap(centre, "推荐");
        final Activity pick = next();
        waitFor(() -> shows(pick, "分数的意义"));
        RecyclerView list = find(pick, RecyclerView.class);
        // The first child of the first row selects r1.
        Screens.tap(((ViewGroup) list.getChildAt(0)).getChildAt(0));
        // Answer for the students of teacher 20001: one class 一班 with students 30001 and 30002.
        server.put("/v1/teachers/20001/students", "{\"classes\":[{\"class_name\":\"一班\",\"students\":["
                + "{\"student_id\":\"30001\",\"student_name\":\"张三\"},{\"student_id\":\"30002\",\"student_name\":\"李四\"}]}]}");
        tap(pick, "选择学生");
        waitFor(() -> shows(pick, "一班"));
        ViewGroup classRow = (ViewGroup) texts(pick.getWindow().getDecorView(), "一班").get(0).getParent();
        // The first child of the class row selects the whole class, so both students are sent.
        Screens.tap(classRow.getChildAt(0));
        tap(pick, "确定");
        waitFor(() -> last(server, "/v1/resources_rss/recommend") != null);
        String body = last(server, "/v1/resources_rss/recommend")[2];
        // The body, index 2, holds the resource r1, both student ids and the course; the body is
        // the failure message.
        assertTrue(body, body.contains("\"r1\"") && body.contains("\"30001\"") && body.contains("\"30002\"") && body.contains("MATH"));
    }

    @Test
    public void recommendRecordShowsEachStudentsProgress() {
        // One record, id 42, for two students and one resource r1.
        server.put("/v1/resources_rss/recommend_teacher", "{\"total\":1,\"items\":[{\"teacher_recommend_id\":42,\"student_count\":2,"
                + "\"create_date\":\"2020-03-01T08:00:00.000+0800\",\"resources\":[{\"id\":\"r1\",\"title\":\"分数的意义\"}]}]}");
        // Progress of record 42: student 30001 at 0.5, which the detail shows as 50%.
        server.put("/v1/resources_rss/recommend/42/progress", "{\"items\":[{\"student_id\":\"30001\",\"student_name\":\"张三\","
                + "\"resources\":[{\"id\":\"r1\",\"progress\":0.5}]}]}");
        Activity centre = open(RES + "res_center?teach_course_code=MATH");
        // right_container in the title bar opens the recommend records.
        Screens.tap(centre.findViewById(R.id.right_container));
        final Activity records = next();
        waitFor(() -> shows(records, "目标学生数量 : 2"));
        assertTrue(last(server, "/v1/resources_rss/recommend_teacher")[1].contains("course=MATH"));
        // The label includes two trailing spaces and has to match exactly.
        tap(records, "推荐资源数量 : 1  ");
        final Activity detail = next();
        waitFor(() -> shows(detail, "分数的意义"));
        // The row sits two levels above the title text; its second child opens the students'
        // progress.
        ViewGroup row = (ViewGroup) texts(detail.getWindow().getDecorView(), "分数的意义").get(0).getParent().getParent();
        Screens.tap(row.getChildAt(1));
        waitFor(() -> shows(detail, "张三") && shows(detail, "50%"));
    }

    @Test
    public void recommendRecordWithoutProgressShowsTheEmptyPage() {
        // Record 43 for no students, with an empty progress list below.
        server.put("/v1/resources_rss/recommend_teacher", "{\"total\":1,\"items\":[{\"teacher_recommend_id\":43,\"student_count\":0,"
                + "\"create_date\":\"2020-03-01T08:00:00.000+0800\",\"resources\":[{\"id\":\"r1\",\"title\":\"分数的意义\"}]}]}");
        server.put("/v1/resources_rss/recommend/43/progress", "{\"items\":[]}");
        Activity centre = open(RES + "res_center?teach_course_code=MATH");
        Screens.tap(centre.findViewById(R.id.right_container));
        final Activity records = next();
        waitFor(() -> shows(records, "目标学生数量 : 0"));
        tap(records, "推荐资源数量 : 1  ");
        final Activity detail = next();
        // Waits for loading to end; an empty progress list must then not show 重试.
        waitFor(() -> !find(detail, SwipeRefreshLayout.class).isRefreshing());
        assertFalse(shows(detail, "重试"));
    }

    @Test
    public void studentSeesTheResourcesTeachersRecommended() throws Exception {
        // Signs in as student 30001, which replaces the teacher sign-in made before the test.
        HijSupport.signIn(server, "30001", STUDENT);
        server.put("/v1/resources_rss/recommend_student", "{\"total\":1,\"items\":[{\"teacher_recommend_id\":42,\"teacher_id\":\"20001\",\"teacher_name\":\"王老师\","
                + "\"create_date\":\"2020-03-01T08:00:00.000+0800\",\"resources\":[{\"id\":\"r3\",\"title\":\"小数的意义\",\"origin\":\"master\"}]}]}");
        // The student route carries no course code.
        Activity centre = open(RES + "res_center");
        Screens.tap(centre.findViewById(R.id.right_container));
        final Activity page = next();
        waitFor(() -> shows(page, "小数的意义") && shows(page, "王老师"));
        // The first page is asked for from offset 0.
        assertTrue(last(server, "/v1/resources_rss/recommend_student")[1].contains("offset=0"));
    }

    @Test
    public void playHistoryListsTheRecordsByDay() {
        // One play record with progress and a play time, grouped under its day.
        server.put("/v1/resources/actions/get_play_records", "{\"total\":1,\"items\":[{\"play_record_id\":\"p1\",\"id\":\"r1\","
                + "\"title\":\"分数的意义\",\"origin\":\"master\",\"progress\":0.5,\"play_time\":\"2020-03-01T08:00:00.000+0800\"}]}");
        final Activity page = open(RES + "res_history");
        waitFor(() -> shows(page, "分数的意义"));
        tap(page, "分数的意义");
        assertTrue(next() instanceof ResourceDetailActivity);
    }

    @Test
    public void resourceIsReportedWithTheChosenReason() {
        // Report reasons from the code table: ad named 广告 and other named 其他.
        syncCodes(server, "[{\"code_type\":\"resource_inform_reason\",\"items\":[{\"code\":\"ad\",\"name\":\"广告\",\"hidden\":\"false\"},"
                + "{\"code\":\"other\",\"name\":\"其他\",\"hidden\":\"false\"}]}]");
        server.put("/v1/resources/r2/inform", "\"ok\"");
        final Activity page = open(RES + "res_report?res_id=r2");
        // Submitting before a reason is chosen sends no inform request.
        tap(page, "提交");
        assertEquals(null, last(server, "/v1/resources/r2/inform"));
        tap(page, "广告");
        tap(page, "提交");
        waitFor(page::isFinishing);
        // Submitting with 广告 finishes the page and sends its code ad as the reason.
        assertTrue(last(server, "/v1/resources/r2/inform")[2].contains("\"reason\":\"ad\""));
    }

    @Test
    public void scannedBoxCodeBindsTheTvBox() {
        // An empty answer for the current binding.
        server.put("/v1/resources/gehua/actions/get_bind_gehua", "{}");
        final Activity page = open(RES + "res_gehua_binding");
        waitFor(() -> page.findViewById(R.id.rt_break).isShown()); // the binding info has loaded
        MapScriptable scanned = new MapScriptable();
        scanned.put("content", "731942");
        // Delivers a scan result the way the QR-code event does, with the scanned code under
        // "content".
        AppFactory.instance().triggerEventSync(page, "qrcode_processcontent_withidentification", scanned);
        // The scanned code has to appear in the code field before binding.
        waitFor(() -> "731942".equals(find(page, EditText.class).getText().toString()));
        tap(page, "绑定机顶盒");
        waitFor(page::isFinishing);
        // The bind request carries the code from the field as bind_code.
        assertTrue(last(server, "/v1/resources/gehua/actions/bind_gehua")[1].endsWith("bind_code=731942"));
    }

    @Test
    public void teacherHomeShowsTheResourceList() {
        // A bare FragmentActivity hosts whatever the event adds to its container.
        final FragmentActivity home = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(home);
        // The container needs an id so the event can place its fragment by container_id.
        container.setId(0x7f0affff);
        home.setContentView(container);
        MapScriptable param = new MapScriptable();
        param.put("fragment_manager", home.getSupportFragmentManager());
        param.put("container_id", container.getId());
        param.put("course_code", "MATH");
        // The event gets the fragment manager, the container id and the course to search.
        AppFactory.instance().triggerEvent(home, "slp_res_show_resource_of_home", param);
        waitFor(() -> shows(home, "分数的意义"));
        // The home list searches with sort_type=index_recommend.
        assertTrue(last(server, "/v1/resources_rss/actions/search")[1].contains("sort_type=index_recommend"));
    }

    @Test
    public void resourceForTheTvBoxWithNoCatalogOpens() {
        // r4 has only a gehua_asset_id and no catalog; the preview still has to show its title.
        server.put("/v1/resources/r4", "{\"id\":\"r4\",\"title\":\"分数的比较\",\"gehua_asset_id\":\"g4\",\"play_count\":1}");
        final Activity page = open(RES + "res_preview?res_id=r4&res_origin=local");
        waitFor(() -> shows(page, "分数的比较"));
    }

    @Test
    public void backOnARecreatedResourceCentreOrPickClosesIt() {
        // Both screens are built with their own getIntent for course MATH.
        for (ActivityController<? extends Activity> controller : Arrays.asList(
                Robolectric.buildActivity(SlpResourceCenterActivity.class, SlpResourceCenterActivity.getIntent(RuntimeEnvironment.getApplication(), "MATH")),
                Robolectric.buildActivity(SlpResSelectRecommendActivity.class, SlpResSelectRecommendActivity.getIntent(RuntimeEnvironment.getApplication(), "MATH")))) {
            controller.setup().recreate(); // as turning the device does
            controller.get().onBackPressed();
            // The class name is the failure message, so a failure names the screen that did not
            // close.
            assertTrue(controller.get().getLocalClassName(), controller.get().isFinishing());
        }
    }

    @Test
    public void nextPageOfRecommendationsIsAddedOnce() throws Exception {
        StringBuilder groups = new StringBuilder();
        // Thirty groups r0 to r29, each with one resource titled 资源 plus its index.
        for (int i = 0; i < 30; i++) {
            groups.append(i == 0 ? "" : ",").append("{\"teacher_recommend_id\":" + i + ",\"teacher_name\":\"王老师\",\"create_date\":"
                    + "\"2020-03-01T08:00:00.000+0800\",\"resources\":[{\"id\":\"r" + i + "\",\"title\":\"资源" + i + "\",\"origin\":\"master\"}]}");
        }
        // The total says 60 while the body has 30 items; the same body answers every page, so one
        // more page makes 60.
        server.put("/v1/resources_rss/recommend_student", "{\"total\":60,\"items\":[" + groups + "]}");
        // Built directly rather than through a route.
        final Activity page = Robolectric.buildActivity(TeacherRecommendActivity.class).setup().get();
        waitFor(() -> shows(page, "资源0"));
        final RecyclerView list = find(page, RecyclerView.class);
        list.scrollBy(0, 100000); // the end: the next page is asked for
        list.scrollBy(0, -10); // back up a little and down to the end again before it answers
        list.scrollBy(0, 100000);
        // Waits for the second page to arrive.
        waitFor(() -> list.getAdapter().getItemCount() >= 60);
        Screens.settle();
        // Exactly 60: reaching the end a second time while the first request is pending must not
        // load that page again, which would make 90.
        assertEquals(60, list.getAdapter().getItemCount());
    }
}
