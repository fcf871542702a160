/*
 * Gives the screen tests one way to open the activity a route started, read text, tap a view only
 * where a user could, and wait on background work. A tap first lays the window out at 720x1280 and
 * draws it once, then walks up the parents to prove that some part of the view lies on the screen.
 * waitFor and settle both pump the main looper between short sleeps so that posted results run;
 * settle also waits until the network executor and AsyncTask's pool have no work.
 */
package com.nd.android.meui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.AsyncTask;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import com.nd.smartcan.commons.util.helper.ExecutorsHelper;

import java.util.concurrent.Callable;
import java.util.concurrent.ThreadPoolExecutor;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Helpers of the screen tests: open a screen, read it, wait for its background work. */
public class Screens {

    /**
     * setup() takes the activity through create, start and resume, so its views exist on return.
     */
    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static Intent intent(Class<?> type) {
        return new Intent(RuntimeEnvironment.getApplication(), type);
    }

    /** Opens the activity that the app asked for last. */
    public static Activity next() {
        // Takes the recorded intent off the queue, so a second call returns the one started after
        // it; with nothing started the intent is null and the call fails.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        try {
            return open(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent);
        } catch (ClassNotFoundException e) {
            // An unknown class fails the test instead of making every caller handle the checked
            // exception.
            throw new AssertionError(e);
        }
    }

    public static String text(Activity page, int id) {
        return text(page.findViewById(id));
    }

    public static String text(View view) {
        // Fails with a ClassCastException when the view is not a TextView.
        return ((TextView) view).getText().toString();
    }

    /**
     * Taps the view of the given id as a user would: the page is laid out as AppRun draws it
     * (720x1280), and the view must be shown on the screen with a size.
     */
    public static void tap(Activity page, int id) {
        layOut(page);
        tap(page, page.findViewById(id));
    }

    /** Taps a view of the page (e.g. a list row) in the same way. */
    public static void tap(Activity page, View view) {
        layOut(page);
        shown(view).performClick();
    }

    /** Taps a view of any window (a dialog's laid out at its own size within 720x1280) in the same way. */
    public static void tap(View view) {
        shown(view).performClick();
    }

    /** Taps the row at the position of a list (an AdapterView, on any window) in the same way. */
    public static void tapItem(AdapterView<?> list, int position) {
        shown(list);
        // An AdapterView's children are only the rows on screen, so the position is offset by the
        // first visible one; a row scrolled away gives no child and the check fails.
        View row = shown(list.getChildAt(position - list.getFirstVisiblePosition()));
        list.performItemClick(row, position, list.getItemIdAtPosition(position));
    }

    /** Lays the view's window out (a dialog at its own size within 720x1280), draws it as a frame, and checks that the view is shown on the screen with a size, not clipped away by a parent or its scroll. */
    public static View shown(View view) {
        View root = view.getRootView();
        // A window whose width wraps its content, as a dialog's does, is measured at most
        // 720x1280; any other is made exactly that size.
        int mode = root.getLayoutParams() != null && root.getLayoutParams().width == ViewGroup.LayoutParams.WRAP_CONTENT
                ? View.MeasureSpec.AT_MOST : View.MeasureSpec.EXACTLY;
        root.measure(View.MeasureSpec.makeMeasureSpec(720, mode), View.MeasureSpec.makeMeasureSpec(1280, mode));
        // Laid out at its measured size, so a wrapped dialog keeps its own size rather than
        // filling the screen.
        root.layout(0, 0, root.getMeasuredWidth(), root.getMeasuredHeight());
        root.draw(new Canvas(Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888))); // runs scrolls, as a frame does
        // The part of the view that each parent, and the screen, leaves in sight.
        Rect visible = new Rect(0, 0, view.getWidth(), view.getHeight());
        // Stops at the root, or as soon as nothing of the view is left in sight.
        for (View child = view; child != root && !visible.isEmpty(); child = (View) child.getParent()) {
            View parent = (View) child.getParent();
            // Moves the rectangle into the parent's coordinates, less the parent's scroll: a row
            // at top 900 in a list scrolled by 300 lands at 600.
            visible.offset(child.getLeft() - parent.getScrollX(), child.getTop() - parent.getScrollY());
            // When there is no overlap, intersect returns false and leaves the rectangle
            // unchanged, so it has to be emptied explicitly.
            if (!visible.intersect(0, 0, parent.getWidth(), parent.getHeight())) {
                visible.setEmpty();
            }
        }
        // isShown also requires that every ancestor is visible and attached to a window.
        assertTrue("not shown on the screen: " + view, view.isShown() && !visible.isEmpty());
        return view;
    }

    /** Lays the page out as AppRun draws it: 720x1280. */
    public static void layOut(Activity page) {
        // Runs pending main-thread work first, so the layout sees the latest views.
        shadowOf(Looper.getMainLooper()).idle();
        View root = page.getWindow().getDecorView();
        root.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 720, 1280);
    }

    public static Activity caller() {
        // Not set up: it serves only as the context that routes are started from.
        return Robolectric.buildActivity(Activity.class).get();
    }

    /**
     * Waits until the background pools (page commands, async tasks) are idle and what they posted
     * to the main thread has run, so that no work of a test outlives it.
     */
    public static void settle() throws Exception {
        // Both executors must be ThreadPoolExecutors for their active counts to be read; anything
        // else fails the cast.
        final ThreadPoolExecutor commands = (ThreadPoolExecutor) ExecutorsHelper.instance().getNetworkExecutor();
        final ThreadPoolExecutor tasks = (ThreadPoolExecutor) AsyncTask.THREAD_POOL_EXECUTOR;
        // Three rounds, because work that finishes in one pool can post main-thread work that
        // hands a new task to a pool.
        for (int round = 0; round < 3; round++) {
            Thread.sleep(20); // a task just handed to a pool counts as active once its thread runs it
            shadowOf(Looper.getMainLooper()).idle();
            waitFor(new Callable<Boolean>() {
                public Boolean call() {
                    return commands.getActiveCount() == 0 && tasks.getActiveCount() == 0 && tasks.getQueue().isEmpty();
                }
            });
        }
    }

    /**
     * Runs the main looper until the condition holds (at most five seconds). The condition is not
     * asked again once it held: the pools' idleness can end in the meantime.
     */
    public static void waitFor(Callable<Boolean> condition) throws Exception {
        // Asked once before any sleep, so a condition that already holds costs no waiting.
        boolean held = condition.call();
        // Up to 250 rounds of 20 ms, which gives the five seconds.
        for (int i = 0; i < 250 && !held; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
            held = condition.call();
        }
        assertTrue("timed out", held);
    }
}
