package permissioncheck;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.v4.content.ContextCompat;

/**
 * Stand-in (maker's permission helper): checks runtime permissions; granted ones succeed, others
 * fail (the system dialog is not shown here).
 */
public class PermissionUtil {

    public static void request(Activity activity, BasePermissionResultListener listener, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                listener.onFailure(activity);
                return;
            }
        }
        listener.onSuccess(activity);
    }
}
