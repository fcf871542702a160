package com.nd.android.component.mafnet;

import android.os.Looper;

import com.nd.android.component.mafnet.annotation.ApiProvider;
import com.nd.android.component.mafnet.annotation.CacheProvider;
import com.nd.android.component.mafnet.annotation.RestfulFieldProvider;
import com.nd.android.component.mafnet.annotation.UrlProvider;
import com.nd.android.component.mafnet.cache.CacheHelp;
import com.nd.android.component.mafnet.constant.FieldType;
import com.nd.android.component.mafnet.constant.HttpType;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;
import java.util.HashMap;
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
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @Test
    public void requestGoesToTheServerAndBack() {
        server.put("/v1/exams/e1/marks?class_id=c%201", "{\"total\":2,\"items\":[{\"name\":\"a\"},{\"name\":\"b\"}],\"more\":1}");
        MarkRequest get = new MarkRequest();
        HashMap<String, String> headers = new HashMap<String, String>(Collections.singletonMap("role-type", "TEACHER"));
        Answer<Page> page = new Answer<Page>();
        new HttpCmd<Page>(get, headers, Page.class).post(new CallbackConvertor<Page>(page));
        assertEquals(2, page.await().total);
        assertEquals("b", page.result.items.get(1).name);

        server.put("/v1/marks", "[{\"name\":\"x\"}]");
        MarkPost post = new MarkPost();
        Answer<List<Item>> list = new Answer<List<Item>>();
        new HttpListResponseCmd<Item>(post, Item.class).post(new CallbackConvertor<List<Item>>(list));
        assertEquals("x", list.await().get(0).name);
        String[] sent = server.requests().get(server.requests().size() - 1);
        assertEquals("POST", sent[0]);
        assertEquals("{\"score\":5}", sent[2].replace(" ", ""));
    }

    @Test
    public void failuresReachTheCallback() {
        Answer<Page> missing = new Answer<Page>();
        MarkRequest request = new MarkRequest();
        request.exam_id = "none";
        new HttpCmd<Page>(request, Page.class).post(new CallbackConvertor<Page>(missing));
        assertEquals(404, missing.awaitFailure());

        Answer<Page> offline = new Answer<Page>();
        new HttpCmd<Page>(new Unreachable(), Page.class).post(new CallbackConvertor<Page>(offline));
        assertEquals(1001, offline.awaitFailure());
    }

    @Test
    public void cachedAnswersComeFromMemoryThenFromTheDatabase() {
        server.put("/v1/configs/k", "{\"total\":1}");
        assertEquals(1, fetchConfig().total);
        server.put("/v1/configs/k", "{\"total\":2}");
        int sent = server.requests().size();
        assertEquals(1, fetchConfig().total);
        CacheHelp.clearCache();
        assertEquals(1, fetchConfig().total);
        assertEquals(sent, server.requests().size());
    }

    private static Page fetchConfig() {
        Answer<Page> answer = new Answer<Page>();
        new HttpCmd<Page>(new ConfigRequest(), Page.class).post(new CallbackConvertor<Page>(answer));
        return answer.await();
    }

    public static class Page {
        public int total;
        public List<Item> items;
    }

    public static class Item {
        public String name;
    }

    /** As the app's request base: the annotated path under the server's address. */
    static class ServerRequest extends BaseRequest {
        @Override
        public String getUrl() {
            return server.url() + "/" + super.getUrl();
        }
    }

    @ApiProvider(type = HttpType.GET)
    @UrlProvider(url = "v1/exams/${exam_id}/marks")
    static class MarkRequest extends ServerRequest {
        @RestfulFieldProvider(type = FieldType.BIND)
        String exam_id = "e1";
        @RestfulFieldProvider(type = FieldType.PARAMS)
        String class_id = "c 1";
        @RestfulFieldProvider(ignoreField = true)
        String note = "kept out";
    }

    @ApiProvider(type = HttpType.POST)
    @UrlProvider(url = "v1/marks")
    static class MarkPost extends ServerRequest {
        @RestfulFieldProvider(type = FieldType.FIELD)
        int score = 5;
    }

    @ApiProvider(type = HttpType.GET)
    @UrlProvider(url = "v1/configs/k")
    @CacheProvider(cache = true, validLength = 60000)
    static class ConfigRequest extends ServerRequest {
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
            for (int i = 0; i < 500 && failure == null; i++) {
                shadowOf(Looper.getMainLooper()).idle();
                try {
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    throw new AssertionError(e);
                }
            }
        }

        T await() {
            waitForAnswer();
            assertEquals(Integer.valueOf(0), failure);
            return result;
        }

        int awaitFailure() {
            waitForAnswer();
            assertTrue(failure != null && failure != 0);
            return failure;
        }
    }
}
