/*
 * Models one subscription day: a server date string, a weekday number and a list of time ranges,
 * each holding a student, start and end times and three display flags. The display strings are not
 * read from fields but built on every call. getShortDateStr turns the date into a short month.day
 * label, or a localized today label, and getDateStr appends the weekday name to it. The day and
 * its ranges both implement Serializable, so the whole object graph can be serialized together.
 */
package com.nd.android.slp.teacher.entity.subscribe;

import android.content.Context;
import android.databinding.BaseObservable;
import android.text.TextUtils;

import com.nd.android.slp.teacher.utils.DateUtil;
import com.nd.app.factory.slp.teacher.R;
import com.nd.smartcan.appfactory.AppFactory;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class MasterSubscribeRangeBean implements Serializable {

    private String dateStr;
    private String shortDateStr;
    private String subscribe_date;
    private int week_day;
    private List<Range> ranges;

    /**
     * One time slot within the day. It extends BaseObservable so data-binding layouts can bind to
     * it, but the setters here raise no change notifications themselves.
     */
    public static class Range extends BaseObservable implements Serializable {
        private int status;
        private String student_id;
        private String student_real_name;
        private String start_time;
        private String end_time;
        /**
         * These three flags are set directly by callers and are not derived from status or the
         * student fields.
         */
        private boolean isSubscribed;
        private boolean isSet;
        private boolean isEnable;

        public boolean isSubscribed() {
            return isSubscribed;
        }

        public void setSubscribed(boolean subscribed) {
            isSubscribed = subscribed;
        }

        public boolean isSet() {
            return isSet;
        }

        public void setSet(boolean set) {
            isSet = set;
        }

        public boolean isEnable() {
            return isEnable;
        }

        public void setEnable(boolean enable) {
            isEnable = enable;
        }

        public String getStudent_id() {
            return student_id;
        }

        public void setStudent_id(String student_id) {
            this.student_id = student_id;
        }

        public String getStudent_real_name() {
            return student_real_name;
        }

        public void setStudent_real_name(String student_real_name) {
            this.student_real_name = student_real_name;
        }

        public String getStart_time() {
            return start_time;
        }

        public void setStart_time(String start_time) {
            this.start_time = start_time;
        }

        public String getEnd_time() {
            return end_time;
        }

        public void setEnd_time(String end_time) {
            this.end_time = end_time;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

    }

    public String getShortDateStr() {
        // Falls back to an empty string when the date is null or cannot be parsed, and getDateStr
        // relies on that empty result to skip the weekday suffix.
        String result = "";
        if (subscribe_date != null) {
            Context context = AppFactory.instance().getIApfApplication().getApplicationContext();
            String today = DateUtil.formatDate(new Date().getTime(), "MM.dd");
            // Parses the server pattern yyyy-MM-dd, and a result of -1 is the failure value
            // checked below.
            long subScribeDateLong = DateUtil.parseDate(subscribe_date, "yyyy-MM-dd");
            if (subScribeDateLong != -1) {
                // Both values are formatted as MM.dd, so the comparison with today matches on
                // month and day only, ignoring the year.
                result = DateUtil.formatDate(subScribeDateLong, "MM.dd");
                // A null application context or null today string keeps the plain MM.dd label
                // instead of the localized today text.
                if (context != null && today != null && today.equals(result)) {
                    result = context.getString(R.string.slp_teacher_master_subscribe_today);
                }
            }
        }
        return result;
    }

    public String getDateStr() {
        // A non-empty label gains the weekday name from DateUtil.getWeekStrFromServer(week_day) in
        // parentheses, and an empty label is returned unchanged.
        String date = getShortDateStr();
        if (!TextUtils.isEmpty(date)) {
            date = date + "(" + DateUtil.getWeekStrFromServer(week_day) + ")";
        }
        return date;
    }

    public String getSubscribe_date() {
        return subscribe_date;
    }

    public void setSubscribe_date(String subscribe_date) {
        this.subscribe_date = subscribe_date;
    }

    public int getWeek_day() {
        return week_day;
    }

    public void setWeek_day(int week_day) {
        this.week_day = week_day;
    }

    public List<Range> getRanges() {
        return ranges;
    }

    public void setRanges(List<Range> ranges) {
        this.ranges = ranges;
    }
}
