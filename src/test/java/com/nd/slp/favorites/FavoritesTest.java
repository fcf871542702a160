/*
 * Drives the favorites home screen end to end under Robolectric against a DocumentServer that is
 * started once for the class and stopped after all its tests. Before each test the user signs in
 * and two resource favorites, f1 and f2, are seeded. Each test opens the home route, waits for
 * rows by their text, and taps or long-presses them. It then checks the last request the server
 * recorded for a path, reading the path with its query from element 1 and the body from element 2.
 * The choose helper switches the favorite type through the title's popup menu and waits for it to
 * close. Responses for the other paths are put before the action that fetches them.
 */
package com.nd.slp.favorites;

import android.Manifest;
import android.app.Activity;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import com.nd.android.meui.Screens;
import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.res.HijSupport;
import com.nd.slp.res.ResourceDetailActivity;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import server.DocumentServer;

import static com.nd.android.meui.Screens.shown;
import static com.nd.slp.res.HijSupport.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The favorites component through the host, on the server stand-in. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1600dp")
public class FavoritesTest {
    /**
     * Route of the favorites home page that every home-screen test opens through the component
     * host; only the last test reaches the favorites another way, by an event.
     */
    static final String HOME = "cmp://com.nd.sdp.component.slp-favorites-biz/favorites_home";
    /**
     * Static, so one server serves every test of the class; start creates it and stop ends it, and
     * per-test state is replaced in signIn.
     */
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
        // Signs in against the same server before each test, so every screen request it makes is
        // answered by the responses put here.
        HijSupport.signIn(server);
        // Seeds two resource favorites with total 2, so both fit on the first page; tests wait for
        // and tap these titles, and f1 and f2 are the ids the top and delete requests must carry.
        server.put("/v1/favorites/resources", "{\"total\":2,\"items\":["
                + "{\"favorite_id\":\"f1\",\"id\":\"r1\",\"title\":\"分数的意义\",\"origin\":\"master\",\"is_valid\":true},"
                + "{\"favorite_id\":\"f2\",\"id\":\"r2\",\"title\":\"分数的加法\",\"origin\":\"local\",\"is_valid\":true}]}");
    }

    @Test
    public void favouritedResourceIsFoundAndOpened() {
        final Activity page = open(HOME);
        waitFor(() -> shows(page, "分数的加法"));
        // The first page of the list is asked for from offset 0.
        assertTrue(last(server, "/v1/favorites/resources")[1].contains("offset=0"));
        tap(page, "分数的加法");
        // next() is the activity the tap started, so a tapped row must open the resource's detail
        // screen.
        assertTrue(next() instanceof ResourceDetailActivity);
    }

    @Test
    public void favouriteIsSetOnTopAndOthersDeletedInBatch() {
        final Activity page = open(HOME);
        waitFor(() -> shows(page, "分数的加法"));
        // The title's parent is taken as the row, the view that carries the long-click handler.
        View row = (View) texts(page.getWindow().getDecorView(), "分数的加法").get(0).getParent();
        shown(row).performLongClick();
        // The long press opens an AlertDialog of options; item 1 is the one that sends the top
        // action, as the body check for f2 below shows.
        AlertDialog options = (AlertDialog) ShadowDialog.getLatestDialog();
        Screens.tapItem(options.getListView(), 1);
        // The request is made off the test thread, so the test waits until last stops returning
        // null for the path.
        waitFor(() -> last(server, "/v1/favorites/actions/top") != null);
        assertTrue(last(server, "/v1/favorites/actions/top")[2].contains("f2"));

        tap(page, "管理");
        View other = (View) texts(page.getWindow().getDecorView(), "分数的意义").get(0).getParent();
        // In manage mode the first child of the row's container is the select control, so only the
        // f1 row is chosen.
        Screens.tap(((ViewGroup) other.getParent()).getChildAt(0));
        // The answer is put before the confirmation so the batch delete request gets a reply and
        // the row can go.
        server.put("/v1/favorites/actions/batch_delete", "{}");
        tap(page, "删除");
        tapInDialog("删除");
        waitFor(() -> !shows(page, "分数的意义"));
        // Only f1 may be named in the query; the topped f2 stays.
        assertTrue(last(server, "/v1/favorites/actions/batch_delete")[1].endsWith("favorite_id=f1"));
    }

    @Test
    public void faqFavouriteShowsItsPictureInTheViewer() {
        // Course codes are synced so MATH resolves to its name, which the list puts in brackets
        // before the title, e.g. 【数学】怎样通分.
        syncCodes(server, "[{\"code_type\":\"course\",\"items\":[{\"code\":\"MATH\",\"name\":\"数学\",\"hidden\":\"false\"}]}]");
        // One FAQ favorite with two picture attachments, both served by the same server under /img
        // so the viewer's load can be seen.
        server.put("/v1/favorites/faq_answers", "{\"total\":1,\"items\":[{\"favorite_id\":\"f3\",\"question_id\":\"q1\",\"course\":\"MATH\","
                + "\"title\":\"怎样通分\",\"answer\":\"找最小公倍数\",\"attachments\":[{\"id\":\"p1\",\"url\":\"" + server.url() + "/img/p1.png\"},{\"id\":\"p2\",\"url\":\"" + server.url() + "/img/p2.png\"}]}]}");
        final SlpFavoritesHomeActivity page = (SlpFavoritesHomeActivity) open(HOME);
        choose(page, "问答");
        waitFor(() -> shows(page, "【数学】怎样通分"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The third child of the title's parent holds the picture cells; the tap below opens the
        // first one.
        ViewGroup cells = (ViewGroup) ((ViewGroup) texts(page.getWindow().getDecorView(), "怎样通分").get(0).getParent()).getChildAt(2);
        Screens.tap(cells.getChildAt(0));
        // the two pictures are small cells of one row
        assertTrue(shown(cells.getChildAt(1)).getTop() == cells.getChildAt(0).getTop() && cells.getHeight() < 1280 / 6);
        Activity viewer = next();
        assertTrue(viewer instanceof com.nd.slp.favorites.util.PictureExplorerActivity);
        // The pager has one page per attachment: two pictures give a count of 2.
        assertEquals(2, ((ViewPager) viewer.findViewById(R.id.pager)).getAdapter().getCount());
        // The viewer fetches the first picture from the server.
        waitFor(() -> last(server, "/img/p1.png") != null);
    }

    @Test
    public void faqPageLoadedAfterSelectAllIsNotDeletedWithTheChosenOne() {
        // Builds five FAQ items f1 to f5 joined by commas, with none before the first, e.g.
        // {…f1…},{…f2…}.
        StringBuilder page = new StringBuilder();
        for (int i = 1; i <= 5; i++) {
            page.append(i == 1 ? "" : ",").append("{\"favorite_id\":\"f").append(i).append("\",\"question_id\":\"q").append(i)
                    .append("\",\"title\":\"问题").append(i).append("\",\"answer\":\"答").append(i).append("\",\"attachments\":[]}");
        }
        // Total is 7 while only five items come back, so the list knows more remain to load.
        server.put("/v1/favorites/faq_answers", "{\"total\":7,\"items\":[" + page + "]}");
        // Answer keyed by the exact query of the next page: after one of the first five is
        // deleted, four remain, so the next page starts at offset 4 with limit 5 and brings f6 and
        // f7.
        server.put("/v1/favorites/faq_answers?offset=4&limit=5", "{\"total\":6,\"items\":[{\"favorite_id\":\"f6\",\"question_id\":\"q6\",\"title\":\"问题6\",\"answer\":\"答6\",\"attachments\":[]},"
                + "{\"favorite_id\":\"f7\",\"question_id\":\"q7\",\"title\":\"问题7\",\"answer\":\"答7\",\"attachments\":[]}]}");
        final SlpFavoritesHomeActivity home = (SlpFavoritesHomeActivity) open(HOME);
        choose(home, "问答");
        waitFor(() -> shows(home, "问题5"));
        tap(home, "管理");
        // The first child of the selection counter's parent is the select-all control; 完成 then
        // leaves manage mode with that selection made on the first page only.
        Screens.tap(((ViewGroup) texts(home.getWindow().getDecorView(), "已选0项").get(0).getParent()).getChildAt(0));
        tap(home, "完成");
        // deleting one favorite loads the rest of the list
        server.put("/v1/favorites/f1", "{}");
        // A long press on the f1 row and item 0 of the dialog delete it through /v1/favorites/f1,
        // whose answer is put just above.
        shown((View) texts(home.getWindow().getDecorView(), "问题1").get(0).getParent()).performLongClick();
        Screens.tapItem(((AlertDialog) ShadowDialog.getLatestDialog()).getListView(), 0);
        // The second page has arrived once its last item shows.
        waitFor(() -> shows(home, "问题7"));
        tap(home, "管理");
        // Here the row is two levels above the title, and its first child is the select control;
        // only f2 is chosen.
        Screens.tap(((ViewGroup) texts(home.getWindow().getDecorView(), "问题2").get(0).getParent().getParent()).getChildAt(0));
        server.put("/v1/favorites/actions/batch_delete", "{}");
        tap(home, "删除");
        tapInDialog("删除");
        waitFor(() -> !shows(home, "问题2"));
        // The query must end with f2 alone: neither the earlier select-all nor the items loaded
        // after it may be deleted with the chosen one.
        assertTrue(last(server, "/v1/favorites/actions/batch_delete")[1].endsWith("?favorite_id=f2"));
    }

    @Test
    public void masterReportQualityAndHealthFavouritesAreListed() {
        // One master favorite, shown on the double-teacher type.
        server.put("/v1/favorites/masters", "{\"total\":1,\"items\":[{\"favorite_id\":\"f4\",\"id\":\"40001\",\"real_name\":\"陈名师\",\"course\":\"MATH\",\"school_name\":\"一中\",\"guide_student_evaluate\":\"4.5\"}]}");
        // The config value is a JSON string inside JSON, hence the double escaping; its image URL
        // keeps the course, state and size placeholders.
        server.put("/v1/configs/course_image_common", "{\"config_key\":\"course_image_common\",\"value\":\"{\\\"url\\\":\\\"" + server.url() + "/img/${course}_${state}_${size}.png\\\"}\"}");
        server.put("/v1.1/favorites/reports", "{\"total\":1,\"items\":[{\"favorite_id\":\"f5\",\"exam_id\":\"e1\",\"exam_name\":\"期中测验\","
                + "\"course\":\"MATH\",\"status\":\"REPORT_COMPLETED\"}]}");
        final SlpFavoritesHomeActivity page = (SlpFavoritesHomeActivity) open(HOME);
        choose(page, "双师");
        waitFor(() -> shows(page, "陈名师"));
        choose(page, "报告");
        waitFor(() -> shows(page, "期中测验"));
        // Report favorites come from the v1.1 path and are filtered to term tests.
        assertTrue(last(server, "/v1.1/favorites/reports")[1].contains("report_type=TERMTEST"));
        // Each later type's answer is put just before that type is chosen.
        server.put("/v1/favorites/qom_reports", "{\"total\":1,\"items\":[{\"favorite_id\":\"f6\",\"exam_id\":\"e2\",\"exam_name\":\"素养测评一\","
                + "\"qom_module_code\":\"M1\",\"is_valid\":true}]}");
        server.put("/v1/qom/exams/modules", "[]");
        choose(page, "素质测评");
        waitFor(() -> shows(page, "素养测评一"));
        server.put("/v1/favorites/physical_healths", "{\"total\":1,\"items\":[{\"favorite_id\":\"f7\",\"exam_id\":\"e3\",\"exam_name\":\"体测春季\","
                + "\"favorite_type\":\"PHYSICAL_HEALTH_COUNTRY\",\"uts\":\"good\",\"grade\":\"G4\",\"score\":88.5,\"is_valid\":true}]}");
        choose(page, "体质健康");
        waitFor(() -> shows(page, "体测春季"));
    }

    @Test
    public void doubleTeacherFavouritesWithoutAnItemListShowTheEmptyPage() {
        // A total of 0 and no items array at all; the page must still settle.
        server.put("/v1/favorites/masters", "{\"total\":0}");
        final SlpFavoritesHomeActivity page = (SlpFavoritesHomeActivity) open(HOME);
        choose(page, "双师");
        final View container = page.findViewById(R.id.fragment_container);
        // the state layer's first child is the loading view; it goes once the answer is taken in
        waitFor(() -> container.findViewById(R.id.button) != null && last(server, "/v1/favorites/masters") != null
                && ((ViewGroup) container.findViewById(R.id.button).getParent().getParent().getParent()).getChildAt(0).getVisibility() == View.GONE);
        // No retry label shows, so the empty answer is not treated as a failed load.
        assertFalse(shows(page, "重试"));
    }

    @Test
    public void teacherFavouritesPageShowsTheResourceFavourites() {
        // A bare FragmentActivity hosts the fragment, so the event's own fragment manager and
        // container are all it gets.
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        FrameLayout container = new FrameLayout(host);
        // A fixed id is given so container_id can name this FrameLayout to the fragment manager.
        container.setId(0x7f0affff);
        host.setContentView(container);
        MapScriptable param = new MapScriptable();
        param.put("fragment_manager", host.getSupportFragmentManager());
        param.put("container_id", container.getId());
        param.put("course_code", "MATH");
        // The event is handed the fragment manager, container id and course; the test then expects
        // the seeded resource favorites to appear in the host.
        AppFactory.instance().triggerEvent(host, "slp_res_fav_show", param);
        waitFor(() -> shows(host, "分数的意义"));
    }

    /** Picks a favorite type from the title's menu. */
    private static void choose(SlpFavoritesHomeActivity page, String type) {
        // Opening the title menu shows a PopupWindow, read back as the application's latest one.
        page.onMenuExpand(page.getWindow().getDecorView());
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // Waits until the menu holds the wanted type before tapping it.
        waitFor(() -> !texts(menu.getContentView(), type).isEmpty());
        tap(menu.getContentView(), type);
        // Waits for the menu to close, so later shows checks look at the page and not at the
        // menu's entries.
        waitFor(() -> !menu.isShowing());
    }
}
