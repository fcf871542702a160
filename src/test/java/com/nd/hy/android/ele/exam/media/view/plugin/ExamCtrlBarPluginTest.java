/*
 * Drives an exam control bar on a player inside a Robolectric activity and checks what the player
 * then allows. The bar's OperationHandler is replaced by a rules() stub before play(), so the
 * stub's rules are already in place when content loads. play() then polls until the player reports
 * a state. The static plays counter is shared between the stub and the tests: afterOperation
 * raises it for operation 2, and the video test zeroes it before it counts.
 */
package com.nd.hy.android.ele.exam.media.view.plugin;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.nd.hy.android.ele.exam.media.view.plugin.handler.OperationHandler;
import com.nd.hy.android.plugin.frame.core.model.PluginEntry;
import com.nd.sdp.ele.android.video.ContentProvider;
import com.nd.sdp.ele.android.video.R;
import com.nd.sdp.ele.android.video.VideoPlayer;
import com.nd.sdp.ele.android.video.VideoPlugin;
import com.nd.sdp.ele.android.video.core.listener.OnContentLoadingListener;
import com.nd.sdp.ele.android.video.core.model.Video;
import com.nd.sdp.ele.android.video.delegate.ActivityDelegate;
import com.nd.sdp.ele.android.video.engine.model.VideoState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Collections;

import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The exam control bars put the exam's rules on the player. */
@RunWith(RobolectricTestRunner.class)
public class ExamCtrlBarPluginTest {

    @Test
    public void videoBarWaitsForPermissionThenRefusesPauseAndBackwardSeek() throws Exception {
        VideoPlayer player = player(Robolectric.buildActivity(Activity.class).setup().get());
        new VideoPlugin(player, new PluginEntry("@+id/video_title_bar", null));
        ExamVideoCtrlBarPlugin bar = new ExamVideoCtrlBarPlugin(player, new PluginEntry("@+id/video_ctrl_bar", null));
        // Play (2) and forward (16) are allowed here, while pause (4) and back (8) are not, and
        // the later checks rely on exactly this set.
        bar.mOperationHandler = rules(true, 2, 16);
        // plays is static and outlives a single test, so it is zeroed before this playback is
        // counted.
        plays = 0;
        play(player);
        assertEquals(VideoState.Playing, player.getVideoState());
        assertEquals("one playback counts once", 1, plays);
        // The first child of the player's container is expected to be a TextView whose text
        // includes the URL that play() opened.
        assertTrue(((TextView) ((FrameLayout) player.getActivity().findViewById(CONTAINER)).getChildAt(0))
                .getText().toString().contains("http://media.example/v1.mp4"));

        // With pause not among the allowed operations, the play/pause button is expected to come
        // up disabled.
        assertFalse(bar.findViewById(R.id.btn_ctrl).isEnabled());
        player.pause();
        // The refused pause leaves the state at Playing.
        assertEquals(VideoState.Playing, player.getVideoState());
        player.seekTo(5000);
        player.seekTo(1000);
        // The forward seek to 5000 is accepted and the backward seek to 1000 is refused, because 8
        // is not allowed, so the time stays at 5000.
        assertEquals(5000, player.getTime());
    }

    @Test
    public void audioBarShowsItsButtonOnStartAndAnUnplayableAudioClosesThePage() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VideoPlayer player = player(activity);
        ExamAudioCtrBarPlugin bar = new ExamAudioCtrBarPlugin(player, new PluginEntry("@+id/audio_ctrl_bar", null));
        // Only play (2) is allowed, so the button must still be visible while the seek bar is
        // disabled.
        bar.mOperationHandler = rules(true, 2);
        play(player);
        assertEquals(View.VISIBLE, bar.findViewById(R.id.btn_ctrl).getVisibility());
        assertFalse(bar.findViewById(R.id.sb_video).isEnabled());

        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        VideoPlayer refused = player(other);
        // rules(false) makes isVideoPlayable emit false, and the activity is then expected to be
        // finishing with the player stopped.
        new ExamAudioCtrBarPlugin(refused, new PluginEntry("@+id/audio_ctrl_bar", null)).mOperationHandler = rules(false);
        play(refused);
        assertTrue(other.isFinishing());
        assertEquals(VideoState.Stop, refused.getVideoState());
    }

    /**
     * The id given to the FrameLayout in player() and handed to the builder, so that
     * findViewById(CONTAINER) finds the player's container.
     */
    private static final int CONTAINER = 0x7f0f0001;

    private static VideoPlayer player(Activity activity) {
        FrameLayout container = new FrameLayout(activity);
        container.setId(CONTAINER);
        activity.setContentView(container);
        // The player reaches its activity through ActivityDelegate and renders into the view that
        // carries CONTAINER.
        return new VideoPlayer.Builder().setAppDelegate(new ActivityDelegate(activity)).setContainerId(CONTAINER).build();
    }

    private static void play(VideoPlayer player) throws InterruptedException {
        // start() comes before open(). The provider below answers synchronously with a one-item
        // list.
        player.start();
        player.open(new ContentProvider() {
            @Override
            public void load(OnContentLoadingListener listener) {
                Video video = new Video();
                video.setTitle("听力");
                video.setVideoUrl("http://media.example/v1.mp4");
                listener.onContentLoadingComplete(Collections.singletonList(video));
            }
        });
        // Polls at most 300 times with 10 ms sleeps, about 3 s, and idles the main looper each
        // round so that posted work runs. The loop ends as soon as any state is set, Stop
        // included.
        for (int i = 0; i < 300 && player.getVideoState() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Counts the reports of operation 2 from the rules() stub.
     */
    private static int plays;

    /** Playable or not, and the operations allowed (2 play, 4 pause, 8 back, 16 forward). */
    private static OperationHandler rules(final boolean playable, final Integer... allowed) {
        // For example, rules(true, 2, 16) answers isAllowOperation(16) with true and
        // isAllowOperation(4) with false, while rules(false) with no operations allows none.
        return new OperationHandler() {
            @Override
            public Observable<Boolean> isVideoPlayable(Video video) {
                return Observable.just(playable);
            }

            @Override
            public boolean isCloseButtonVisible() {
                return false;
            }

            @Override
            public boolean isFullScreenVisible() {
                return false;
            }

            @Override
            public boolean isAllowOperation(int operation) {
                // The int argument is boxed, and contains compares by equals, so the match is on
                // value.
                return java.util.Arrays.asList(allowed).contains(operation);
            }

            @Override
            public void afterOperation(int operation) {
                // Only reports of play are counted; every other operation is ignored.
                if (operation == 2) {
                    plays++;
                }
            }
        };
    }
}
