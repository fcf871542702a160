/*
 * Sets up what the app needs from the device before a walk and carries page results between
 * activities. prepare must run before the launcher is built: it destroys services bound since the
 * last call, turns on Robolectric's real service binding and keeps the instrumentation's live
 * record map for the next call, then names each network's type. returnResult is called after a
 * page that was started for a result has been acted on.
 */
package start;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.Map;

import static org.robolectric.Shadows.shadowOf;

/**
 * What a device does for the app and Robolectric leaves out: binding a service of the app starts
 * it when the app binds it and connects the caller to it; each network has a type name; a page
 * that finishes with a result hands it to the page that asked for it.
 */
public final class Device {
    /** The services bound since the last prepare: ended by the next one, as a new process would (no timers left running). */
    private static Map<?, ?> bound = Collections.emptyMap();

    private Device() {
    }

    public static void prepare() {
        // On the first call the map is empty, so nothing is destroyed.
        for (Object record : bound.values()) {
            // Each record's service field is read by reflection; records that have not reached a
            // service are skipped.
            Service service = ReflectionHelpers.getField(record, "service");
            if (service != null) {
                service.onDestroy();
            }
        }
        // Set before the record map is fetched, on every call.
        System.setProperty("robolectric.bindRealServices", "true");
        // Keeps the instrumentation's own map object, not a copy, so services bound later are in
        // it when prepare runs again.
        bound = ReflectionHelpers.getField(ReflectionHelpers.getField(
                Shadow.extract(ShadowInstrumentation.getInstrumentation()), "realBoundServices"), "records");
        Application app = RuntimeEnvironment.getApplication();
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (Network network : manager.getAllNetworks()) {
            NetworkInfo info = manager.getNetworkInfo(network);
            // TYPE_WIFI reads WIFI; every other type, e.g. ethernet, reads MOBILE.
            ReflectionHelpers.setField(info, "mTypeName", info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
        }
    }

    /** Hands the result of a finished page to the page that started it for a result. */
    public static void returnResult(Activity finished, Activity caller, Intent startedWith) {
        // A page that has not finished, or no caller, hands nothing back.
        if (caller != null && finished.isFinishing()) {
            // The caller receives the finished page's result code and intent under the intent it
            // used.
            shadowOf(caller).receiveResult(startedWith, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        }
    }
}
