/*
 * Turns a duration in seconds into display text, using a minutes-and-seconds string resource once
 * at least one full minute has passed and a seconds-only resource otherwise.
 */
package com.nd.ele.android.exp.pk.common.utlis;

import com.nd.app.factory.slp.teacher.R;
import com.nd.hy.android.hermes.frame.base.AppContextUtil;

public class DateUtils {

    /**
     * 格式化用时
     *
     * @param costTime 用时（秒）
     */
    public static String formatCostTime(long costTime) {
        String timeStr;    // 答题用时
        // For 125 seconds, sec is 5 and min is 2, so the minutes form is chosen; 45 seconds gives
        // min 0 and the seconds-only form.
        int sec = (int) (costTime % 60L);
        int min = (int) (costTime / 60L);

        if (min > 0) {
            timeStr = String.format(AppContextUtil.getString(R.string.ele_exp_pk_time_m_s), min, sec);
        } else {
            timeStr = String.format(AppContextUtil.getString(R.string.ele_exp_pk_time_s), sec);
        }

        return timeStr;
    }
}
