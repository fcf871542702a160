/*
 * Exercises the sdk's non-UI paths against a local DocumentServer: user sync and cache, course
 * switching, batch student fetches, MAC-signed requests, code and knowledge sync into the
 * datastore, search history, favorites and the recommended-exam draw. The server starts once per
 * class with its URL in "appfactory.server". Each test starts logged in with TEACHER as the user
 * answer, and forget drops the cached user afterwards. Asynchronous work is awaited with await(),
 * which polls a condition while running the main looper; Result and Students record callback
 * outcomes for it, and last() finds the newest request to a path. TEACHER, await and
 * last(DocumentServer, String) are also used by the screens test.
 */
package com.nd.sdp.slp.sdk;

import android.app.Activity;
import android.net.Uri;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nd.android.meui.Screens;
import com.nd.sdp.slp.datastore.CodeTable;
import com.nd.sdp.slp.datastore.IStoreLoadBack;
import com.nd.sdp.slp.datastore.SlpDataStoreFactory;
import com.nd.sdp.slp.datastore.StoreManager;
import com.nd.sdp.slp.datastore.cache.KnowledgeCache;
import com.nd.sdp.slp.datastore.knowledge.KnowledgeRealm;
import com.nd.sdp.slp.datastore.realmdata.CommonCode;
import com.nd.sdp.slp.datastore.realmdata.CommonCodeItemBean;
import com.nd.sdp.slp.datastore.realmdata.SearchRecord;
import com.nd.sdp.slp.datastore.realmdata.SearchRecordDao;
import com.nd.sdp.slp.sdk.biz.ReceiveRecommendUnitExam;
import com.nd.sdp.slp.sdk.biz.UserInfoBiz;
import com.nd.sdp.slp.sdk.biz.service.CommonCodeService;
import com.nd.sdp.slp.sdk.biz.service.InitUserInfoService;
import com.nd.sdp.slp.sdk.biz.service.KnowledgeService;
import com.nd.sdp.slp.sdk.biz.service.ServiceCallback;
import com.nd.sdp.slp.sdk.biz.teacher.UserInfoCacheBiz;
import com.nd.sdp.slp.sdk.biz.teacher.entity.SimpleClassInfo;
import com.nd.sdp.slp.sdk.biz.teacher.entity.UserInfo;
import com.nd.sdp.slp.sdk.network.SdkRequestService;
import com.nd.sdp.slp.sdk.network.bean.FavoriteRecordIdResponse;
import com.nd.sdp.slp.sdk.network.biz.FavoritesBiz;
import com.nd.sdp.uc.LoginActivity;
import com.nd.slp.sdk.networkx.RequestClient;
import com.nd.smartcan.accountclient.UCManager;
import com.nd.smartcan.accountclient.core.MacToken;

import org.junit.After;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

import server.DocumentServer;
import start.Device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The slp-sdk's shared jobs against the server stand-in: user, roles, course, batch_get, signing, sync, datastore. */
@RunWith(RobolectricTestRunner.class)
public class SlpSdkTest {
    /**
     * A teacher at school s1 teaching MATH and CHINESE in period P2. MATH lists class c2 before c1
     * so the class sort can be checked, and CHINESE has only c3. Other tests derive users by
     * replacing substrings such as "id":"21001", "isbind_mobile":1 and "roles":["TEACHER"], so
     * these must stay exactly as written.
     */
    static final String TEACHER = "{\"id\":\"21001\",\"real_name\":\"王老师\",\"roles\":[\"TEACHER\"],\"isbind_mobile\":1,"
            + "\"teacher_info\":{\"school_id\":\"s1\",\"teach_infos\":["
            + "{\"course\":\"MATH\",\"edu_periods\":[\"P2\"],\"classes\":[{\"class_id\":\"c2\",\"class_number\":2},{\"class_id\":\"c1\",\"class_number\":1}]},"
            + "{\"course\":\"CHINESE\",\"edu_periods\":[\"P2\"],\"classes\":[{\"class_id\":\"c3\",\"class_number\":3}]}]}}";
    static DocumentServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = new DocumentServer();
        System.setProperty("appfactory.server", server.url());
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @Before
    public void signIn() {
        UCManager.getInstance().login("20001", "secret");
        // Resets the user answer that individual tests overwrite.
        server.put("/v1/users/actions/get_user_info", TEACHER);
    }

    /** Leaves no user or teacher cached for the tests that follow. */
    @After
    public void forget() {
        ReflectionHelpers.setStaticField(UserInfoCacheBiz.class, "biz", null);
        UserInfoBiz.evictAll();
    }

    @Test
    public void userInfoSyncLoadsTheUserAndItsRoles() throws Exception {
        // An empty object is expected to make the sync fail, and awaitFailure must then return a
        // non-null error.
        server.put("/v1/users/actions/get_user_info", "{}");
        Result refused = new Result();
        Robolectric.buildService(InitUserInfoService.class).create().get().syncUserInfo(refused);
        assertNotNull(refused.awaitFailure());

        server.put("/v1/users/actions/get_user_info", TEACHER);
        Result sync = new Result();
        Robolectric.buildService(InitUserInfoService.class).create().get().syncUserInfo(sync);
        sync.await();
        assertTrue(UserInfoBiz.getInstance().isMatchingRole("TEACHER"));
        assertFalse(UserInfoBiz.getInstance().isMatchingRole("STUDENT"));
        // Only the role the user has matches; STUDENT and the empty string do not.
        assertFalse(UserInfoBiz.getInstance().isMatchingRole(""));
    }

    @Test
    public void aUserCacheCutShortByAnInterruptedWriteCountsAsNoUser() throws Exception {
        UserInfoBiz.evictAll();
        // The original cache bytes are kept and restored in finally, or the file is deleted if
        // there was none, so later tests see the cache as it was.
        java.io.File cache = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), "user_info.slp");
        byte[] kept = cache.exists() ? java.nio.file.Files.readAllBytes(cache.toPath()) : null;
        // A JSON text cut off mid-string must read as no user, so even TEACHER does not match.
        java.nio.file.Files.write(cache.toPath(), "{\"id\":\"21001\",\"roles\":[\"TEA".getBytes("UTF-8"));
        try {
            assertFalse(UserInfoBiz.getInstance().isMatchingRole("TEACHER"));
        } finally {
            if (kept != null) {
                java.nio.file.Files.write(cache.toPath(), kept);
            } else {
                cache.delete();
            }
        }
    }

    @Test
    public void switchingCourseKeepsItAndItsClassesInOrder() throws Exception {
        loadUser();
        UserInfoCacheBiz cache = UserInfoCacheBiz.instance();
        cache.clear();
        cache.getCurCourse();
        cache.switchCourse("MATH");
        assertEquals("MATH", cache.getCurCourse());
        List<SimpleClassInfo> classes = cache.getClassListForCurCourse();
        // Classes come back ordered by class number: c1 (number 1) before c2 (number 2), although
        // TEACHER lists c2 first.
        assertEquals("c1", classes.get(0).getClass_id());
        assertEquals("c2", classes.get(1).getClass_id());
        // The sorted list is a copy: the cached one, which other threads sort too, keeps its order.
        assertEquals("c2", cache.getUserInfo().getTeacher_info().getTeach_infos().get(0).getClasses().get(0).getClass_id());
        cache.switchCourse("CHINESE");
        assertEquals("CHINESE", cache.getCurCourse());
        assertEquals("c3", cache.getClassListForCurCourse().get(0).getClass_id());
    }

    @Test
    public void batchGetMergesEachClassesStudentsInUrlOrder() throws Exception {
        loadUser();
        UserInfoCacheBiz cache = UserInfoCacheBiz.instance();
        cache.clear();
        cache.getCurCourse();
        cache.switchCourse("MATH");
        // c1's students are stored as s2, s1, and the callback is expected to hand them back as
        // s1, s2.
        server.put("/v1/schools/s1/classes/c1/students", "{\"items\":[{\"id\":\"s2\",\"real_name\":\"b\"},{\"id\":\"s1\",\"real_name\":\"a\"}]}");
        server.put("/v1/schools/s1/classes/c2/students", "{\"items\":[{\"id\":\"s3\",\"real_name\":\"c\"}]}");
        Students students = new Students();
        cache.getAllStudentsAsync(students);
        await(() -> students.done);
        assertEquals("s1", students.map.get("c1").get(0).getId());
        assertEquals("s2", students.map.get("c1").get(1).getId());
        assertEquals("s3", students.map.get("c2").get(0).getId());
        // The batch_get body must name each class's students path with limit=1000&offset=0.
        String body = last("/v1/commonapi/batch_get")[2];
        assertTrue(body, body.contains("v1/schools/s1/classes/c1/students?limit=1000&offset=0"));

        cache.switchCourse("CHINESE"); // its class c3 has no students stored: the batch answers 404
        Students failed = new Students();
        cache.getAllStudentsAsync(failed);
        await(() -> failed.done);
        assertTrue(failed.failed);
    }

    @Test
    public void aBatchItemThatCannotBeReadFailsTheWholeBatch() throws Exception {
        loadUser();
        UserInfoCacheBiz cache = UserInfoCacheBiz.instance();
        cache.clear();
        cache.getCurCourse();
        cache.switchCourse("MATH");
        // An items value that is not a list must fail the whole batch, not just c1.
        server.put("/v1/schools/s1/classes/c1/students", "{\"items\":\"none\"}");
        server.put("/v1/schools/s1/classes/c2/students", "{\"items\":[{\"id\":\"s3\",\"real_name\":\"c\"}]}");
        Students students = new Students();
        cache.getAllStudentsAsync(students);
        await(() -> students.done);
        // One more idle lets any later posted callback run before the test checks that map stayed
        // null.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(students.failed);
        assertEquals(null, students.map);
    }

    @Test
    public void requestsAreSignedWithTheUsersMacToken() throws Exception {
        server.put("/v1/favorites/resource/r2", "{\"favorite_id\":\"f2\"}");
        // toBlocking().single() waits for the one response on the test thread.
        FavoriteRecordIdResponse favorite = com.nd.sdp.slp.sdk.network.RequestClient.buildService(RuntimeEnvironment.getApplication(),
                SdkRequestService.class).favorite("resource", "r2").toBlocking().single();
        assertEquals("f2", favorite.getFavorite_id());
        List<String[]> requests = server.requests();
        int i = requests.size() - 1;
        // Walks back to the newest request with this exact path. authorization(i) takes the same
        // index as requests().
        while (!requests.get(i)[1].equals("/v1/favorites/resource/r2")) {
            i--;
        }
        assertSigned(server.authorization(i), "POST", "/v1/favorites/resource/r2");

        Uri uri = Uri.parse(RequestClient.getAutoLoginWebUrl("http://page/x"));
        assertTrue(uri.toString(), uri.toString().startsWith(server.url() + "/web/autologin?"));
        assertEquals("http://page/x", uri.getQueryParameter("fromway"));
        // The autologin auth parameter is signed as a GET of "/web/".
        assertSigned(uri.getQueryParameter("auth"), "GET", "/web/");
    }

    /** A MAC of the signed-in user's token over the request's nonce, method, path and host. */
    private static void assertSigned(String authorization, String method, String path) throws Exception {
        MacToken token = UCManager.getInstance().getCurrentUser().getMacToken();
        // The header must have the form MAC id="...",nonce="...",mac="...", with the access token
        // as id.
        Matcher mac = Pattern.compile("\\s*MAC id=\"(.*)\",nonce=\"(.*)\",mac=\"(.*)\"").matcher(String.valueOf(authorization));
        assertTrue(authorization, mac.matches());
        assertEquals(token.getAccessToken(), mac.group(1));
        Mac hmac = Mac.getInstance("HmacSHA256");
        hmac.init(new SecretKeySpec(token.getMacKey().getBytes("UTF-8"), "HmacSHA256"));
        // The signed text is the nonce, method, path and host:port, each followed by "\n". For a
        // nonce n this gives "n\nPOST\n/v1/favorites/resource/r2\n" + host:port + "\n".
        String signed = mac.group(2) + "\n" + method + "\n" + path + "\n" + server.url().substring("http://".length()) + "\n";
        // An HMAC-SHA256 keyed with the MAC key and Base64-encoded with NO_WRAP, so no newline,
        // must equal the header's mac.
        assertEquals(Base64.encodeToString(hmac.doFinal(signed.getBytes("UTF-8")), Base64.NO_WRAP), mac.group(3));
    }

    @Test
    public void codesAndKnowledgeSyncIntoTheStore() throws Exception {
        loadUser();
        // Hidden flags differ in case ("false", "TRUE", "False"); only OLD is hidden, so a single
        // course is expected.
        server.put("/v1/commonapi/get_codes", "[{\"code_type\":\"course\",\"items\":["
                + "{\"code\":\"MATH\",\"name\":\"数学\",\"hidden\":\"false\"},{\"code\":\"OLD\",\"name\":\"旧\",\"hidden\":\"TRUE\"}]},"
                + "{\"code_type\":\"edu_period\",\"items\":[{\"code\":\"P2\",\"name\":\"初中\",\"hidden\":\"False\"}]}]");
        // a first start: nothing stored, so the server's answer gives the asked code type alone
        StoreManager.getInstance().getRealm().delete(CommonCode.class);
        List<String> types = new ArrayList<>();
        // The callback records each code type it is given.
        SlpDataStoreFactory.getCommonCode(RuntimeEnvironment.getApplication(), CodeTable.COURSE, new IStoreLoadBack<CommonCode>() {
            public void loadBack(CommonCode code) {
                types.add(code.getCode_type());
            }

            public void onError(String message) {
            }
        });
        await(() -> !types.isEmpty());
        // With nothing stored, only the asked course type is delivered.
        assertEquals("[course]", types.toString());
        Result codes = new Result();
        Robolectric.buildService(CommonCodeService.class).create().get().syncCommonCode(codes);
        codes.await();
        // After the full sync, the stored course list holds MATH alone.
        List<CommonCodeItemBean> courses = SlpDataStoreFactory.getCodeList(CodeTable.COURSE);
        assertEquals(1, courses.size());
        assertEquals("数学", courses.get(0).getName());

        server.put("/v1/tags/action/get", "{\"id\":\"k1\",\"tag_type\":\"knowledge\",\"name\":\"数学\",\"course\":\"MATH\","
                + "\"edu_period\":\"P2\",\"curriculum_criteria\":\"2011\",\"children\":[{\"code\":\"K1\",\"name\":\"数与代数\","
                + "\"children\":[{\"code\":\"K11\",\"name\":\"方程\",\"hidden\":true},{\"code\":\"K12\",\"name\":\"函数\"}]}]}");
        // a fresh install: no tree of MATH P2 2011 kept (under another id) by an earlier test class
        StoreManager.getInstance().getRealm().delete(KnowledgeRealm.class);
        Result knowledge = new Result();
        Robolectric.buildService(KnowledgeService.class).create().get().syncKnowledge(knowledge);
        knowledge.await();
        // The sync asks for a tree per course taught, CHINESE in P2 included.
        assertTrue(server.requests().stream().anyMatch(r -> r[1].contains("/v1/tags/action/get?course=CHINESE&tag_type=knowledge&edu_period=P2")));
        Map<String, String> names = KnowledgeCache.getCodeNameMap("MATH", "P2", "2011");
        assertEquals("函数", names.get("K12"));
        // The hidden K11 is left out of the code-to-name map, while K12 is kept.
        assertFalse(names.containsKey("K11"));
    }

    @Test
    public void searchRecordsKeepTheNewestPerBusiness() {
        // A unique business key keeps records from earlier runs out of this check.
        String biz = "biz-" + System.nanoTime();
        for (String keyword : new String[]{"a", "b", "c"}) {
            // The keep limit per business is 2 here. After adding a, b and c, adding b again, and
            // querying, the result is [b, c]: newest first, with a dropped.
            SearchRecordDao.add(keyword, biz, 2);
        }
        // A record under another business, which clearRecords(biz) must leave alone.
        SearchRecordDao.add("other", biz + "-x");
        SearchRecordDao.add("b", biz, 2);
        List<String> keywords = new ArrayList<String>();
        for (SearchRecord record : SearchRecordDao.queryRecords(biz)) {
            keywords.add(record.realmGet$keyword());
        }
        assertEquals("[b, c]", keywords.toString());
        SearchRecordDao.clearRecords(biz);
        assertTrue(SearchRecordDao.queryRecords(biz).isEmpty());
        assertEquals(1, SearchRecordDao.queryRecords(biz + "-x").size());
    }

    @Test
    public void favoritingPostsTheItemAndAnswersItsRecord() {
        server.put("/v1/favorites/resource/r1", "{\"favorite_id\":\"f9\"}");
        final FavoriteRecordIdResponse[] answer = new FavoriteRecordIdResponse[1];
        FavoritesBiz.favorite(RuntimeEnvironment.getApplication(), "resource", "r1", new FavoritesBiz.CallBack() {
            @Override
            public void onSuccess(FavoriteRecordIdResponse favoriteIdResponse) {
                answer[0] = favoriteIdResponse;
            }

            @Override
            public void onError(Throwable e) {
                throw new AssertionError(e);
            }
        });
        await(() -> answer[0] != null);
        assertEquals("f9", answer[0].getFavorite_id());
        // The favorite call is sent as a POST to the resource path.
        assertEquals("POST", last("/v1/favorites/resource/r1")[0]);
    }

    @Test
    public void aRecommendedUnitExamIsCheckedThenDrawn() throws Exception {
        Device.prepare();
        // check_result false is expected to bring up a dialog, and confirming it must draw the
        // paper and report true.
        server.put("/v1/papers/p1/actions/draw_check", "{\"check_result\":false}");
        server.put("/v1/papers/p1/actions/draw", "{\"exam_id\":\"e1\",\"title\":\"单元测试\",\"course\":\"MATH\","
                + "\"start_date\":\"\",\"end_date\":\"\",\"paper_id\":\"p1\"}");
        Activity host = Robolectric.buildActivity(LoginActivity.class).setup().get();
        final Boolean[] received = new Boolean[1];
        new ReceiveRecommendUnitExam(host, "p1", ok -> received[0] = ok);
        await(() -> ShadowDialog.getLatestDialog() != null);
        for (TextView button : texts(ShadowDialog.getLatestDialog().getWindow().getDecorView())) {
            // Taps every text view labelled 确定 in the latest dialog.
            if ("确定".contentEquals(button.getText())) {
                Screens.tap(button);
            }
        }
        await(() -> received[0] != null);
        assertTrue(received[0]);
        assertEquals("POST", last("/v1/papers/p1/actions/draw")[0]);

        received[0] = null;
        // No answer is stored for "unknown", and the callback is expected to report false.
        new ReceiveRecommendUnitExam(host, "unknown", ok -> received[0] = ok);
        await(() -> received[0] != null);
        assertFalse(received[0]);
    }

    private static List<TextView> texts(View root) {
        // Collects TextViews, Buttons included, in pre-order.
        List<TextView> found = new ArrayList<TextView>();
        if (root instanceof TextView) {
            found.add((TextView) root);
        }
        for (int i = 0; root instanceof ViewGroup && i < ((ViewGroup) root).getChildCount(); i++) {
            found.addAll(texts(((ViewGroup) root).getChildAt(i)));
        }
        return found;
    }

    private static void loadUser() throws Exception {
        UserInfoBiz.evictAll();
        UserInfoBiz.init();
    }

    private static String[] last(String path) {
        return last(server, path);
    }

    /**
     * Returns the newest record whose path starts with path, read as [method, path, body], and
     * throws if there is none.
     */
    static String[] last(DocumentServer server, String path) {
        List<String[]> requests = server.requests();
        for (int i = requests.size() - 1; i >= 0; i--) {
            if (requests.get(i)[1].startsWith(path)) {
                return requests.get(i);
            }
        }
        throw new AssertionError("no request to " + path);
    }

    static void await(Callable<Boolean> done) {
        try {
            // Runs at most 500 rounds of idle plus a 10 ms sleep, about 5 s. The final call turns
            // a timeout into "no answer", and any exception from the condition becomes an
            // AssertionError.
            for (int i = 0; i < 500 && !done.call(); i++) {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(10);
            }
            assertTrue("no answer", done.call());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Records the outcome of a service sync for await() and awaitFailure().
     */
    static class Result implements ServiceCallback {
        boolean ok;
        Throwable error;

        @Override
        public void onError(Throwable t) {
            error = t;
        }

        @Override
        public void onSuccessful() {
            ok = true;
        }

        void await() {
            SlpSdkTest.await(() -> ok || error != null);
            // If the sync failed, the assertion message shows the error.
            assertTrue(String.valueOf(error), ok);
        }

        Throwable awaitFailure() {
            SlpSdkTest.await(() -> ok || error != null);
            // Returns null when success was reported first.
            return error;
        }
    }

    /**
     * Records the students callback, with done set on both paths so that await() ends on failure
     * too.
     */
    static class Students implements UserInfoCacheBiz.IGetStudentData {
        Map<String, List<UserInfo>> map;
        boolean done;
        boolean failed;

        @Override
        public void onSuccess(Map<String, List<UserInfo>> students) {
            map = students;
            done = true;
        }

        @Override
        public void onFail() {
            // map stays null on failure, which the batch failure test checks.
            failed = true;
            done = true;
        }
    }
}
