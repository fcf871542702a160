package utils;

import android.content.Context;
import android.os.Environment;

import java.io.File;

/**
 * Stand-in (maker's social utilities): the external storage and the app's cache folder on it.
 */
public class CommonSdCardUtils {

    public static boolean isSdCardExist() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** The app's external cache folder, ending with a separator. */
    public static String getSDCardCacheDir(Context context) {
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        dir.mkdirs();
        return dir.getAbsolutePath() + File.separator;
    }
}
