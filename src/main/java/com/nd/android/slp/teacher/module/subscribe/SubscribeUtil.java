/*
 * Helper methods for a teacher's bookable time slots, where each bean holds one date string and
 * its slots. filterValidSubscribeRanges calls isRangeOut on every slot and keeps only those that
 * start at least the given number of minutes after now, in Shanghai time. iterRangeWhenEqual finds
 * slots with the same start and end strings in two beans for the same date and passes each pair to
 * a callback. getAllSetSubscribe builds new beans holding only slots flagged as set, then adds or
 * removes one bean's slots on its matching date.
 */
package com.nd.android.slp.teacher.module.subscribe;

import com.nd.android.slp.teacher.entity.subscribe.MasterSubscribeRangeBean;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.TimeZone;

public class SubscribeUtil {
    /**
     * Dates and times are read as wall-clock time in this zone, whatever the device's default zone
     * is.
     */
    private static final String TIME_ZONE = "Asia/Shanghai";
    private static final String DATE_PATTERN_MINUTE = "yyyy-MM-dd HH:mm";

    public SubscribeUtil() {
    }

    /**
     * 删选可预约的时间段
     */
    public static List<MasterSubscribeRangeBean> filterValidSubscribeRanges(List<MasterSubscribeRangeBean> subscribeBeans, int subscribeTimeLimit) {
        // The input beans are changed in place: each kept bean gets a new ranges list, and those
        // same bean objects are returned. Beans with null or empty ranges are dropped. A bean
        // whose slots have all expired is kept with an empty list.
        List<MasterSubscribeRangeBean> validSubscribeBeans = new ArrayList<>();
        if (subscribeBeans != null && subscribeBeans.size() > 0) {
            for (int n = 0; n < subscribeBeans.size(); n++) {
                MasterSubscribeRangeBean subscribeRange = subscribeBeans.get(n);
                if (subscribeRange != null) {
                    List<MasterSubscribeRangeBean.Range> ranges = subscribeRange.getRanges();

                    List<MasterSubscribeRangeBean.Range> validRanges = new ArrayList<>();
                    if (ranges != null && ranges.size() > 0) {
                        for (int m = 0; m < ranges.size(); m++) {
                            MasterSubscribeRangeBean.Range range = ranges.get(m);
                            // A bean with no date keeps none of its slots, because nothing is
                            // added for it.
                            if (subscribeRange.getSubscribe_date() != null) {
                                boolean isOut = isRangeOut(subscribeRange.getSubscribe_date(), range, subscribeTimeLimit);
                                if (!isOut)
                                    validRanges.add(range);
                            }
                        }

                        subscribeRange.setRanges(validRanges);
                        validSubscribeBeans.add(subscribeRange);
                    }
                }
            }
        }

        return validSubscribeBeans;
    }

    /**
     * 判断时间范围是否过期
     */
    public static boolean isRangeOut(String date, MasterSubscribeRangeBean.Range range, int limitTime) {
        boolean result;
        if (date != null && range != null) {
            TimeZone timezone = TimeZone.getTimeZone(TIME_ZONE);
            Calendar calendar = Calendar.getInstance();
            SimpleDateFormat sdf = new SimpleDateFormat(DATE_PATTERN_MINUTE);
            sdf.setTimeZone(timezone);
            // Zero marks a failed parse, and the check below then reports the slot as not out, so
            // the slot is kept.
            long msStartTime = 0;
            try {
                Date startTime = sdf.parse(date + " " + range.getStart_time());
                msStartTime = startTime.getTime();
            } catch (ParseException e) {
                e.printStackTrace();
            }

            long msCurrentTime = calendar.getTimeInMillis();
            // Example: the slot starts at 10:00 and it is now 09:45, which gives 15 whole minutes.
            // With a limit of 30, 15 < 30, so the slot is out. With a limit of 10, the slot is
            // kept. Integer division truncates, so 9m59s counts as 9. Past starts give zero or
            // negative values, so they are out for any positive limit.
            result = msStartTime != 0 && (msStartTime - msCurrentTime) / (1000 * 60) < limitTime;
        } else {
            // A null date or null range is treated as not expired.
            result = false;
        }

        return result;
    }

    public interface CallbackWhenEqual {
        void whenEqual(MasterSubscribeRangeBean.Range src, MasterSubscribeRangeBean.Range dest);
    }

    /**
     * 迭代两个list相同的bean时的操作
     */
    public static void iterRangeWhenEqual(MasterSubscribeRangeBean src, MasterSubscribeRangeBean dest, CallbackWhenEqual callback) {
        // Nothing happens unless both beans carry the same non-null date.
        if (src != null && dest != null && src.getSubscribe_date() != null && src.getSubscribe_date().equals(dest.getSubscribe_date())) {
            List<MasterSubscribeRangeBean.Range> srcRanges = src.getRanges();
            List<MasterSubscribeRangeBean.Range> destRanges = dest.getRanges();

            if (srcRanges != null && destRanges != null) {
                for (MasterSubscribeRangeBean.Range srcRange : srcRanges) {
                    for (MasterSubscribeRangeBean.Range destRange : destRanges) {
                        // Every matching pair triggers the callback. If the same start and end
                        // appear twice in dest, the callback runs once for each copy.
                        if (srcRange.getStart_time() != null && srcRange.getStart_time().equals(destRange.getStart_time())
                                && srcRange.getEnd_time() != null && srcRange.getEnd_time().equals(destRange.getEnd_time())) {
                            if (callback != null) {
                                callback.whenEqual(srcRange, destRange);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * 所有已设置的时间段
     */
    public static List<MasterSubscribeRangeBean> getAllSetSubscribe(List<MasterSubscribeRangeBean> all, boolean isAdd, MasterSubscribeRangeBean bean) {
        // Returns null when all is null. Otherwise it returns new bean objects, but the Range
        // objects in them are the same instances as in the input.
        List<MasterSubscribeRangeBean> list = null;
        if (all != null) {
            list = new ArrayList<>();
            for (MasterSubscribeRangeBean src : all) {
                MasterSubscribeRangeBean newBean = new MasterSubscribeRangeBean();
                newBean.setSubscribe_date(src.getSubscribe_date());
                newBean.setWeek_day(src.getWeek_day());

                List<MasterSubscribeRangeBean.Range> ranges = new ArrayList<>();
                if (src.getRanges() != null) {
                    for (MasterSubscribeRangeBean.Range srcRange : src.getRanges()) {
                        if (srcRange.isSet())
                            ranges.add(srcRange);
                    }
                }

                // The change bean applies only to the entry with the same date. If its date is not
                // in all, it has no effect.
                if (bean != null && bean.getSubscribe_date() != null && bean.getSubscribe_date().equals(src.getSubscribe_date())) {
                    List<MasterSubscribeRangeBean.Range> tmpRanges = bean.getRanges();
                    if (tmpRanges != null) {
                        for (MasterSubscribeRangeBean.Range tmp : tmpRanges) {
                            if (tmp != null) {
                                if (isAdd) {
                                    // Slots are appended without any check for duplicates.
                                    ranges.add(tmp);
                                } else {
                                    for (int i = 0; i < ranges.size(); i++) {
                                        MasterSubscribeRangeBean.Range srcRange = ranges.get(i);
                                        if (tmp.getStart_time() != null && tmp.getStart_time().equals(srcRange.getStart_time())
                                                && tmp.getEnd_time() != null && tmp.getEnd_time().equals(srcRange.getEnd_time())) {
                                            ranges.remove(i);
                                            // The index steps back after a removal so the element
                                            // that shifted into slot i is also checked. This
                                            // removes every copy that matches.
                                            i--;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // Dates left with no set slots are left out of the result.
                if (ranges.size() > 0) {
                    newBean.setRanges(ranges);
                    list.add(newBean);
                }
            }
        }

        return list;
    }
}
