package utils;

import android.content.Context;
import android.widget.Toast;

import com.nd.smartcan.frame.exception.DaoException;

/**
 * Stand-in (maker's social utilities): tells the user why a data access failed.
 */
public class SocialErrorMsgHelper {

    public static void toastDaoErrorMsg(Context context, DaoException e) {
        if (context != null && e != null) {
            Toast.makeText(context, e.getStatus() == 0 ? "网络异常" : "请求失败(" + e.getStatus() + ")", Toast.LENGTH_SHORT).show();
        }
    }
}
