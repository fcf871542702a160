/*
 * Command-line entry that loads the given JSON into a DocumentServer, passes its arguments to Walk
 * through system properties and runs Walk with JUnitCore, printing failure traces and exiting 0 on
 * success, 1 on failure and 2 on bad usage. Walk fills the login page, then follows each page the
 * app opens until nothing opens within the wait or the tab bar is reached, where it clicks every
 * tab after the first and stops. Pages started for a result get their first listed choice picked
 * and the result handed back. Each page reached is laid out at 720x1280 and saved as a numbered
 * PNG.
 */
package start;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.nd.smartcan.appfactory.LauncherActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import server.DocumentServer;

/**
 * The start command: runs the app under Robolectric as a user would. The launcher shows the
 * login page, the account given signs in, and every page reached is drawn to a PNG.
 * Arguments: account password [data.json [out-dir]]; data.json maps server paths to the JSON
 * documents that the server stand-in serves.
 */
public class AppRun {
    public static void main(String[] args) throws Exception {
        // With fewer than two arguments there is no account to sign in with: usage, then exit code
        // 2.
        if (args.length < 2) {
            System.err.println("usage: AppRun account password [data.json [out-dir]]");
            System.exit(2);
        }
        // The walk runs in Robolectric's class loader: it reads its input from system properties.
        System.setProperty("start.account", args[0]);
        System.setProperty("start.password", args[1]);
        // Defaults to target/run when no fourth argument is given; mkdirs' result is not checked.
        File out = new File(args.length > 3 ? args[3] : "target/run");
        out.mkdirs();
        System.setProperty("start.out", out.getAbsolutePath());
        DocumentServer server = new DocumentServer();
        // Without a data file the server starts empty.
        if (args.length > 2) {
            JSONObject data = new JSONObject(new String(Files.readAllBytes(Paths.get(args[2])), StandardCharsets.UTF_8));
            for (Iterator<String> paths = data.keys(); paths.hasNext(); ) {
                String path = paths.next();
                // Same substitution as StartTest.serve: ${server} becomes this server's address.
                server.put(path, data.get(path).toString().replace("${server}", server.url()));
            }
        }
        System.setProperty("appfactory.server", server.url());
        // JUnitCore runs Walk with its own RobolectricTestRunner; failures come back in the result
        // instead of being thrown.
        Result result = new JUnitCore().run(Walk.class);
        for (Failure failure : result.getFailures()) {
            System.err.println(failure.getTrace());
        }
        // Reached even when the walk failed, since failures are only collected, so the server
        // always stops before exit.
        server.stop();
        System.out.println("pages drawn to " + out.getAbsolutePath());
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @RunWith(RobolectricTestRunner.class)
    @Config(qualifiers = "sw320dp-w720dp-h1280dp-normal-mdpi") // the 720x1280 px it draws, at the tests' density, with a phone's resources
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public static class Walk {
        /**
         * File-number prefix; incremented before use, so the first page drawn is 01.
         */
        private int count;

        /**
         * The page next built last; next compares its request for a result with the intent just
         * started.
         */
        private Activity current;
        /**
         * The page that started the current chain for a result; kept until another such request
         * replaces it.
         */
        private Activity caller;
        /**
         * The intent caller used, handed back with the result so the request matches.
         */
        private Intent startedWith;

        @Test
        public void walk() throws Exception {
            Device.prepare();
            // The launcher is never drawn; only the page it opens is.
            Robolectric.buildActivity(LauncherActivity.class).setup();
            Activity page = next();
            draw(page);
            List<View> fields = find(page.getWindow().getDecorView(), EditText.class);
            ((EditText) fields.get(0)).setText(System.getProperty("start.account"));
            ((EditText) fields.get(1)).setText(System.getProperty("start.password"));
            // Drawn again so the second image shows the filled fields.
            draw(page);
            find(page.getWindow().getDecorView(), Button.class).get(0).performClick();
            // The walk ends when next returns null, that is when no page opened within its wait.
            for (page = next(); page != null; page = next()) {
                // A page already finishing is skipped without drawing or picking.
                if (page.isFinishing()) {
                    continue;
                }
                draw(page);
                pickFirstChoice(page);
                View bar = page.getWindow().getDecorView().findViewWithTag("appfactory_tab_bar");
                if (bar != null) {
                    // Each tab is counted as one TextView in the bar, e.g. five labels give tabs 1
                    // to 4 clicked after the first shown.
                    int tabs = find(bar, TextView.class).size();
                    for (int i = 1; i < tabs; i++) {
                        // Looked up again on the page next just returned, since page changes after
                        // every click.
                        find(page.getWindow().getDecorView().findViewWithTag("appfactory_tab_bar"), TextView.class).get(i).performClick();
                        page = next();
                        draw(page);
                    }
                    // Stops after the tabs, whatever else they opened.
                    break;
                }
            }
        }

        /**
         * A page started for a result that lists choices (e.g. the course to teach after the first
         * login) gets its first choice picked; its result goes back to the page that asked.
         */
        private void pickFirstChoice(Activity page) {
            List<View> lists = find(page.getWindow().getDecorView(), RecyclerView.class);
            // Acts only on a page other than the caller, once some page has asked for a result,
            // and only when the first list already has rows.
            if (page != caller && caller != null && !lists.isEmpty() && ((RecyclerView) lists.get(0)).getChildCount() > 0) {
                View item = ((RecyclerView) lists.get(0)).getChildAt(0);
                (item instanceof ViewGroup && ((ViewGroup) item).getChildCount() > 0 ? ((ViewGroup) item).getChildAt(0) : item).performClick();
                // Runs what the click posted before the result is read.
                ShadowLooper.idleMainLooper();
                Device.returnResult(page, caller, startedWith);
            }
        }

        /** The page opened next, waiting up to ten seconds for the app's work in the background. */
        private Activity next() throws InterruptedException {
            Intent intent = null;
            // Up to 100 rounds, about ten seconds of real sleep: each drains and advances the main
            // looper by 100 ms, then polls the application's started intents.
            for (int i = 0; i < 100 && intent == null; i++) {
                ShadowLooper.idleMainLooper();
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
                if (intent == null) {
                    Thread.sleep(100);
                }
            }
            // An intent without a component names no class to build, so it also ends the walk.
            if (intent == null || intent.getComponent() == null) {
                return null;
            }
            if (current != null) {
                // filterEquals compares action, data, type, class and categories but not extras,
                // so a matching for-result request marks current as the caller.
                ShadowActivity.IntentForResult forResult = Shadows.shadowOf(current).getNextStartedActivityForResult();
                if (forResult != null && forResult.intent.filterEquals(intent)) {
                    caller = current;
                    startedWith = forResult.intent;
                }
            }
            try {
                Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
                // current moves on only after the caller check, which needs the page that made the
                // request.
                current = Robolectric.buildActivity(type, intent).setup().get();
                // The page's requests answer on background threads: give them a second to land.
                for (int i = 0; i < 10; i++) {
                    Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                    Thread.sleep(100);
                }
                // Runs whatever the background replies posted during the last sleep.
                Shadows.shadowOf(Looper.getMainLooper()).idle();
                return current;
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }

        private void draw(Activity activity) throws IOException {
            View view = activity.getWindow().getDecorView();
            int width = 720;
            int height = 1280;
            // Measured exactly at 720x1280, the size named in the Config qualifiers, so layout
            // matches the drawn bitmap.
            view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, width, height);
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            // Names such as 03-LoginActivity.png; %02d pads only to two digits, so a 100th page
            // reads 100-.
            File file = new File(System.getProperty("start.out"), String.format("%02d-%s.png", ++count, activity.getClass().getSimpleName()));
            FileOutputStream stream = new FileOutputStream(file);
            // PNG is lossless, so the quality 100 is ignored.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
            stream.close();
            System.out.println("drawn: " + file);
        }

        /**
         * Same depth-first, root-first collection as StartTest.find.
         */
        private static List<View> find(View root, Class<? extends View> type) {
            List<View> found = new ArrayList<View>();
            if (type.isInstance(root)) {
                found.add(root);
            }
            if (root instanceof ViewGroup) {
                for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                    found.addAll(find(((ViewGroup) root).getChildAt(i), type));
                }
            }
            return found;
        }
    }
}
