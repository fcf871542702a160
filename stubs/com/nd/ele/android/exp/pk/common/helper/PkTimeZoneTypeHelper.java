package com.nd.ele.android.exp.pk.common.helper;

import com.nd.ele.android.exp.common.utils.TimeUtils;
import com.nd.ele.android.exp.data.model.type.PkTimeZoneType;
import com.nd.sdp.android.ele.timer.core.ServerTimeUtils;

/**
 * Stand-in (maker's e-learning PK module): where now is in a PK's time range and how long until
 * it changes.
 */
public class PkTimeZoneTypeHelper {

    public static PkTimeZoneType getTimeZoneType(String startTime, String endTime) {
        long now = ServerTimeUtils.getServerTimeMillis();
        if (startTime != null && now < TimeUtils.formatLong(startTime)) {
            return PkTimeZoneType.WAITING;
        }
        if (endTime != null && !endTime.isEmpty() && now >= TimeUtils.formatLong(endTime)) {
            return PkTimeZoneType.FINISH;
        }
        return PkTimeZoneType.ONGOING;
    }

    /** Seconds until the PK starts (waiting) or ends (ongoing); -1 when there is no end; 0 when over. */
    public static long getSurplusTime(PkTimeZoneType type, String startTime, String endTime) {
        long now = ServerTimeUtils.getServerTimeMillis();
        if (type == PkTimeZoneType.WAITING) {
            return Math.max(0, (TimeUtils.formatLong(startTime) - now) / 1000);
        }
        if (type == PkTimeZoneType.ONGOING) {
            return endTime == null || endTime.isEmpty() ? -1 : Math.max(0, (TimeUtils.formatLong(endTime) - now) / 1000);
        }
        return 0;
    }
}
