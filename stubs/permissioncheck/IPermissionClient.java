package permissioncheck;

import android.content.Context;

/**
 * Stand-in (the maker's permission helper): the result of a permission request.
 */
public interface IPermissionClient {
    void onSuccess(Context context);

    void onFailure(Context context);
}
