package com.nd.slp.faq;

import android.app.Activity;
import android.content.Intent;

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

import server.DocumentServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The FAQ component through the host: its routes for a teacher, with the server stand-in's data. */
@RunWith(RobolectricTestRunner.class)
public class FaqComponentTest {
    static final String FAQ = "cmp://com.nd.sdp.component.slp.slp-biz-faq/";
    static DocumentServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new DocumentServer();
        System.setProperty("appfactory.server", server.url());
        server.put("/v1/users/actions/get_user_info", "{\"id\":\"20001\",\"real_name\":\"王老师\",\"roles\":[\"TEACHER\"]}");
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void signIn() throws Exception {
        UCManager.getInstance().login("20001", "secret");
        UserInfoBiz.evictAll();
        UserInfoBiz.init();
    }

    @Test
    public void favouriteAnswerOpensItsQuestion() {
        AppFactory.instance().goPage(caller(), FAQ + "student.faq_adopt?id=q%201");
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FaqQuestionDetailActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("q 1", intent.getStringExtra("KEY_QUESTION_ID"));
    }

    static Activity caller() {
        return Robolectric.buildActivity(Activity.class).get();
    }
}
