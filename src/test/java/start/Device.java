package start;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * What a device does for the app and Robolectric leaves out: binding a service of the app starts
 * it and connects the caller to it; each network has a type name; a page that finishes with a
 * result hands it to the page that asked for it.
 */
public final class Device {
    /** The services of the last prepare: ended by the next one, as a new process would (no timers left running). */
    private static final List<Service> STARTED = new ArrayList<Service>();

    private Device() {
    }

    public static void prepare() throws PackageManager.NameNotFoundException {
        for (Service service : STARTED) {
            service.onDestroy();
        }
        STARTED.clear();
        Application app = RuntimeEnvironment.getApplication();
        ServiceInfo[] services = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_SERVICES).services;
        for (ServiceInfo info : services == null ? new ServiceInfo[0] : services) {
            try {
                Class<? extends Service> type = Class.forName(info.name).asSubclass(Service.class);
                Intent intent = new Intent(app, type);
                Service service = Robolectric.buildService(type, intent).create().get();
                STARTED.add(service);
                shadowOf(app).setComponentNameAndServiceForBindServiceForIntent(intent, new ComponentName(app, type), service.onBind(intent));
            } catch (ClassNotFoundException e) {
                // a service of a part that is not in this build
            }
        }
        ConnectivityManager manager = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        for (Network network : manager.getAllNetworks()) {
            NetworkInfo info = manager.getNetworkInfo(network);
            ReflectionHelpers.setField(info, "mTypeName", info.getType() == ConnectivityManager.TYPE_WIFI ? "WIFI" : "MOBILE");
        }
    }

    /** Hands the result of a finished page to the page that started it for a result. */
    public static void returnResult(Activity finished, Activity caller, Intent startedWith) {
        if (caller != null && finished.isFinishing()) {
            shadowOf(caller).receiveResult(startedWith, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        }
    }
}
