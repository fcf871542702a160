/*
 * Groups MasterSubscribeBody entries under one subscribe_date string, and offers that date
 * reformatted from year-month-day into a Chinese year-month-day form for display.
 */
package com.nd.android.slp.teacher.entity.subscribe;

import com.nd.android.slp.teacher.utils.DateUtil;

import java.io.Serializable;
import java.util.List;

public class MasterSubscribeHistory implements Serializable {

    private String subscribe_date;

    private String dateStr;

    private List<MasterSubscribeBody> bodys;

    public MasterSubscribeHistory() {
    }

    /**
     * Parses subscribe_date to a long with DateUtil using pattern yyyy-MM-dd, then formats that
     * long with pattern yyyy年MM月dd日; if subscribe_date is null it returns an empty string.
     */
    public String getDateStr(){
        if(subscribe_date!=null) {
            long result = DateUtil.parseDate(subscribe_date, "yyyy-MM-dd");
            return DateUtil.formatDate(result, "yyyy年MM月dd日");
        }
        return "";
    }

    public String getSubscribe_date() {
        return subscribe_date;
    }

    public void setSubscribe_date(String subscribe_date) {
        this.subscribe_date = subscribe_date;
    }

    public List<MasterSubscribeBody> getBodys() {
        return bodys;
    }

    public void setBodys(List<MasterSubscribeBody> bodys) {
        this.bodys = bodys;
    }

}
