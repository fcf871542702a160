/*
 * Runs the document and video players under Robolectric against one local DocumentServer, whose
 * address goes into the appfactory.server property before any test builds an activity. Each test
 * first puts the JSON reply under the request path it expects the player to use, then builds the
 * activity. It then polls with waitFor, which alternates real sleeps with draining the main looper
 * so that replies handled on background threads reach the views. The document test also checks the
 * reading log the player posts back and the page counts it returns on back press.
 */
package com.nd.slp.student.mediaplay;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nd.app.factory.slp.teacher.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.Callable;

import server.DocumentServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The document and video players open with what the server gives them. */
@RunWith(RobolectricTestRunner.class)
public class MediaPlayTest {
    /**
     * Shared by every test in the class: created once in start and stopped once in stop, so
     * replies put by one test stay served to the next.
     */
    static DocumentServer server;

    @BeforeClass
    public static void start() throws Exception {
        server = new DocumentServer();
        // Every test builds its activities after this is set, so the address holds for all of
        // them.
        System.setProperty("appfactory.server", server.url());
    }

    @AfterClass
    public static void stop() {
        server.stop();
    }

    @Test
    public void documentShowsItsPagesAndLogsThePagesRead() throws Exception {
        // One host and two file groups of three names each; the image group gives the pages, so
        // page 2 is host + "/d1" + "/" + "2.png".
        server.put("/v1/resources/actions/get_document_url", "{\"hosts\":[\"http://img.example\"],\"files\":["
                + "{\"type\":\"image\",\"path\":\"/d1\",\"file_names\":[\"1.png\",\"2.png\",\"3.png\"]},"
                + "{\"type\":\"thumbnail\",\"path\":\"/d1/t\",\"file_names\":[\"1.png\",\"2.png\",\"3.png\"]}]}");
        // The id s1 in this reply is the one the later reading segment is posted under
        // (/v1/learning_logs/document/s1/logs).
        server.put("/v1/learning_logs/document/d1", "{\"id\":\"s1\",\"player_pos\":2,\"watched_uniq_pages\":2}");
        final Activity activity = Robolectric.buildActivity(MediaPptPlayingActivity.class,
                MediaPptPlayingActivity.getIntent(RuntimeEnvironment.getApplication(), "d1", "r1", 0)).setup().get();
        final ViewPager pager = (ViewPager) activity.findViewById(R.id.media_viewpager_ppt);
        // The log says page 2 was the last one read: the player opens there.
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // Three file names give a count of 3; the pager is zero-based, so item 1 is the
                // logged player_pos 2.
                return pager.getAdapter().getCount() == 3 && pager.getCurrentItem() == 1;
            }
        });
        assertEquals("http://img.example/d1/2.png", pager.getAdapter().getPageTitle(1));
        // The counter is one-based: item 1 of 3 reads "2/3".
        assertEquals("2/3", ((TextView) activity.findViewById(R.id.tv_pptpreview_number)).getText().toString());

        // Lets some real time pass on page 2 before it is left.
        Thread.sleep(5);
        // Leaving item 1 (page 2) for item 2 closes a segment that starts and ends on page 2.
        pager.setCurrentItem(2);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                // server.get gives null until the player has posted to this path, so this waits
                // for the first segment.
                return server.get("/v1/learning_logs/document/s1/logs") != null;
            }
        });
        // Spaces are stripped so the check below holds whatever spacing the posted JSON uses.
        String segment = server.get("/v1/learning_logs/document/s1/logs").replace(" ", "");
        assertTrue(segment, segment.contains("\"page_start\":2") && segment.contains("\"page_end\":2"));

        activity.onBackPressed();
        Intent result = shadowOf(activity).getResultIntent();
        // After moving to item 2 the last page played is 3, out of 3 in total.
        assertEquals(3, result.getIntExtra(MediaPptPlayingActivity.KEY_PLAY_PAGE, 0));
        assertEquals(3, result.getIntExtra(MediaPptPlayingActivity.KEY_TOTAL_PAGE, 0));
    }

    @Test
    public void documentRecreatedInLandscapeShowsOnePlayer() throws Exception {
        // Locking the screen to landscape recreates a document screen opened in portrait.
        ActivityController<MediaPptPlayingActivity> controller = Robolectric.buildActivity(MediaPptPlayingActivity.class,
                MediaPptPlayingActivity.getIntent(RuntimeEnvironment.getApplication(), "d1", "r1", 0)).setup();
        // Recreating the activity is how the orientation change is reproduced here.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // A second player added on recreation would make this count 2.
        assertEquals(1, ((ViewGroup) controller.get().findViewById(R.id.container)).getChildCount());
    }

    @Test
    public void videoShowsTheAddressOfItsBestQuality() throws Exception {
        // Two qualities: quality 2 outranks 1, so v1.mp4 is the address expected on screen, not
        // low.mp4.
        server.put("/v1/resources/actions/get_video_url", "[{\"quality\":1,\"urls\":[\"http://media.example/low.mp4\"]},"
                + "{\"quality\":2,\"urls\":[\"http://media.example/v1.mp4\"],\"audioIndex\":0}]");
        Activity activity = Robolectric.buildActivity(VideoPlayActivity.class,
                VideoPlayActivity.getIntent(RuntimeEnvironment.getApplication(), "v1", "第一课", "r1", 0)).setup().get();
        final ViewGroup container = (ViewGroup) activity.findViewById(R.id.fl_container);
        waitFor(new Callable<Boolean>() {
            public Boolean call() {
                return container.getChildCount() > 0;
            }
        });
        // The first child shows the title, a newline, then the chosen address.
        assertEquals("第一课\nhttp://media.example/v1.mp4", ((TextView) container.getChildAt(0)).getText().toString());
        assertNotNull(container.findViewById(R.id.btn_ctrl));
    }

    /**
     * Polls up to 500 times with 10 ms sleeps (about 5 s), draining the main looper after each
     * sleep; the final call makes a condition still false fail as "timed out".
     */
    private static void waitFor(Callable<Boolean> condition) throws Exception {
        for (int i = 0; i < 500 && !condition.call(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("timed out", condition.call());
    }
}
