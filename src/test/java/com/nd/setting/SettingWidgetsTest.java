/*
 * Exercises two settings widgets under Robolectric: the pull-to-refresh list's automatic refresh,
 * counted through its listener, and the toast helper's hand-off of a background thread's toast to
 * the main looper. After each doAutoRefresh the paused main looper is advanced by 600 ms, so any
 * delayed refresh has run before the count is read.
 */
package com.nd.setting;

import android.app.Activity;
import android.os.Looper;

import com.nd.setting.utils.ToastHelper;
import com.nd.setting.widget.refresh.PullToRefreshListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The settings widgets: the auto refresh of the pull-to-refresh list, toasts from any thread. */
@RunWith(RobolectricTestRunner.class)
public class SettingWidgetsTest {
    /**
     * Counts down-pull refreshes; JUnit makes a fresh instance for each test, so the count starts
     * at zero.
     */
    private int downs;

    @Test
    public void autoRefreshRunsOnceUntilCompletedAndOnlyWhenPullingDownIsAllowed() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PullToRefreshListView list = new PullToRefreshListView(activity);
        activity.setContentView(list);
        list.setOnRefreshListener(new PullToRefreshListView.OnPullRefreshListener() {
            public void OnDownPullToRefresh() {
                downs++;
            }

            public void OnUpPullToRefresh() {
            }
        });
        list.setMode(PullToRefreshListView.Mode.BOTH);
        list.doAutoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(1, downs);
        assertTrue(list.getSwipeRefreshLayout().isRefreshing());
        // A second auto refresh while the list is still refreshing must not call the listener
        // again, so the count stays 1.
        list.doAutoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(1, downs);

        list.onCompletedRefresh();
        assertFalse(list.getSwipeRefreshLayout().isRefreshing());
        // After completion, a mode without down refresh must keep the auto refresh from reaching
        // the listener; the count still reads 1.
        list.setMode(PullToRefreshListView.Mode.UP_REFRESH);
        list.doAutoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(1, downs);
    }

    @Test
    public void aToastFromABackgroundThreadShowsOnTheMainThread() throws Exception {
        // Registered before the worker posts, and unregistered in finally so later tests start
        // without it.
        ToastHelper.getInstance().register2();
        try {
            Thread worker = new Thread() {
                @Override
                public void run() {
                    ToastHelper.showText("已保存");
                }
            };
            worker.start();
            // Joining first makes sure showText has run before the main looper is drained.
            worker.join();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("已保存", ShadowToast.getTextOfLatestToast());
        } finally {
            ToastHelper.getInstance().unregister2();
        }
    }
}
