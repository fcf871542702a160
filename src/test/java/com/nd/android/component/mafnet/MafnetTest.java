/*
 * Runs annotated request classes through mafnet against a DocumentServer that is started once for
 * the class and whose URL is published in the appfactory.server system property. Each test
 * registers a response body for a path with put, fires a request through SlpTeacherNetBiz or
 * HttpCmd with an Answer callback, and blocks in Answer until the callback has run. The server
 * records every request as an array whose first element is the method, whose second is the path
 * and whose third is the body; last reads the most recent one.
 */
package com.nd.android.component.mafnet;

import android.os.Looper;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.CacheProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.cache.CacheHelp;
import com.nd.android.component.mafnet.constant.HttpType;
import com.nd.slp.exam.teacher.biz.SlpTeacherNetBiz;
import com.nd.slp.exam.teacher.entity.PaperSummaryInfo;
import com.nd.slp.exam.teacher.entity.mark.QuestionMarkResultInfo;
import com.nd.slp.exam.teacher.entity.resource.VideoUrlInfo;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import server.DocumentServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Annotated requests through mafnet to the server stand-in and back, with the cache. */
@RunWith(RobolectricTestRunner.class)
public class MafnetTest {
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

    @Test
    public void examRequestsGoToTheServerAndBack() {
        // The server answers this path with the JSON given here, and the title is read back from
        // the parsed PaperSummaryInfo.
        server.put("/v1/papers/p1", "{\"paper_id\":\"p1\",\"title\":\"期中\",\"score\":100}");
        Answer<PaperSummaryInfo> paper = new Answer<PaperSummaryInfo>();
        SlpTeacherNetBiz.getPaperSummaryInfo("p1", paper);
        assertEquals("期中", paper.await().getTitle());

        server.put("/v1/resources/actions/get_video_url", "[{\"type\":1,\"urls\":[\"http://media.example/v1.mp4\"]}]");
        Answer<List<VideoUrlInfo>> urls = new Answer<List<VideoUrlInfo>>();
        SlpTeacherNetBiz.getVideoUrl("v 1", "2", null, "1", urls);
        assertEquals("http://media.example/v1.mp4", urls.await().get(0).getUrls().get(0));
        // Splits the recorded path from its query string.
        String[] sent = last()[1].split("\\?");
        assertEquals("/v1/resources/actions/get_video_url", sent[0]);
        // A parameter without a value is left out.
        assertEquals(new HashSet<String>(Arrays.asList("video_id=v%201", "quality=2", "types=1")),
                new HashSet<String>(Arrays.asList(sent[1].split("&"))));

        QuestionMarkResultInfo mark = new QuestionMarkResultInfo();
        mark.setSession_id("s1");
        Answer<String> put = new Answer<String>();
        SlpTeacherNetBiz.putMark("e1", Collections.singletonList(mark), put);
        put.await();
        // putMark sends a PUT to the exam's mark path.
        assertEquals("PUT /v1/exams/e1/mark", last()[0] + " " + last()[1]);
        // The body is the mark list serialized as a JSON array that carries session_id.
        assertTrue(last()[2], last()[2].startsWith("[{") && last()[2].contains("\"session_id\":\"s1\""));
    }

    @Test
    public void failuresReachTheCallback() {
        Answer<PaperSummaryInfo> missing = new Answer<PaperSummaryInfo>();
        SlpTeacherNetBiz.getPaperSummaryInfo("none", missing);
        // A path the server holds no body for yields 404 as the HTTP code in onFailure.
        assertEquals(404, missing.awaitFailure());

        Answer<Page> offline = new Answer<Page>();
        new HttpCmd<Page>(new Unreachable(), Page.class).post(new CallbackConvertor<Page>(offline));
        // The request to port 1 on the loopback address cannot connect, and the failure arrives
        // with code 1001.
        assertEquals(1001, offline.awaitFailure());
    }

    @Test
    public void cachedAnswersComeFromMemoryThenFromTheDatabase() {
        server.put("/v1/configs/k", "{\"total\":1}");
        // The first fetch goes to the server and stores the answer in the cache.
        assertEquals(1, fetchConfig().total);
        server.put("/v1/configs/k", "{\"total\":2}");
        int sent = server.requests().size();
        // The server now holds 2, yet the answer is still 1, because it came from the memory
        // cache.
        assertEquals(1, fetchConfig().total);
        CacheHelp.clearCache();
        // With the memory cache cleared, the old answer still comes from the database.
        assertEquals(1, fetchConfig().total);
        // No request reached the server after the first fetch.
        assertEquals(sent, server.requests().size());
    }

    private static Page fetchConfig() {
        Answer<Page> answer = new Answer<Page>();
        new HttpCmd<Page>(new ConfigRequest(), Page.class).post(new CallbackConvertor<Page>(answer));
        return answer.await();
    }

    private static String[] last() {
        List<String[]> all = server.requests();
        return all.get(all.size() - 1);
    }

    public static class Page {
        /**
         * Filled from the total field of the JSON answer.
         */
        public int total;
    }

    /** No request of the app is cached: this one is. */
    @ApiProvider(type = HttpType.GET)
    @UrlProvider(url = "v1/configs/k")
    @CacheProvider(cache = true, validLength = 60000)
    static class ConfigRequest extends BaseRequest {
        @Override
        public String getUrl() {
            // Puts the server URL in front of the relative URL that BaseRequest.getUrl gives.
            return server.url() + "/" + super.getUrl();
        }
    }

    @ApiProvider(type = HttpType.GET)
    @UrlProvider(url = "v1/x")
    static class Unreachable extends BaseRequest {
        @Override
        public String getUrl() {
            return "http://127.0.0.1:1/" + super.getUrl();
        }
    }

    static class Answer<T> implements IRestfulCallback<T> {
        T result;
        /**
         * Null until a callback runs; 0 marks success, and any other value is the HTTP code from
         * onFailure.
         */
        Integer failure;

        @Override
        public void onSuccess(T result) {
            this.result = result;
            failure = 0;
        }

        @Override
        public void onFailure(int httpCode, String errorCode, String errorMsg) {
            failure = httpCode;
        }

        void waitForAnswer() {
            // Runs up to 500 rounds of idling the main looper and sleeping 10 ms, stopping once
            // either callback has run.
            for (int i = 0; i < 500 && failure == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    // An interrupt fails the test instead of being swallowed.
                    throw new AssertionError(e);
                }
            }
        }

        T await() {
            waitForAnswer();
            // Fails if the wait timed out, which leaves failure null, or if onFailure ran.
            assertEquals(Integer.valueOf(0), failure);
            return result;
        }

        int awaitFailure() {
            waitForAnswer();
            // Also fails when no callback arrived in time.
            assertTrue(failure != null && failure != 0);
            return failure;
        }
    }
}
