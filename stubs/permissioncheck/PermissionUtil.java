package permissioncheck;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in (the maker's permission helper): succeeds when every permission asked for is granted;
 * otherwise it asks the system for the missing ones (from an activity) and reports a refusal, so
 * that the caller may try again once they are granted.
 */
public class PermissionUtil {
    private static final int REQUEST_CODE = 0x5e;

    public static void request(Context context, IPermissionClient client, String... permissions) {
        if (missing(context, permissions).isEmpty()) {
            client.onSuccess(context);
        } else {
            client.onFailure(context);
        }
    }

    public static void request(Activity activity, BasePermissionResultListener listener, String... permissions) {
        if (missing(activity, permissions).isEmpty()) {
            listener.onSuccess(activity);
        } else {
            listener.onFailure(activity);
        }
    }

    private static List<String> missing(Context context, String... permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (!missing.isEmpty() && context instanceof Activity) {
            ActivityCompat.requestPermissions((Activity) context, missing.toArray(new String[0]), REQUEST_CODE);
        }
        return missing;
    }
}
