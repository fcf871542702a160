/*
 * Observable binding model for a status filter and a date range on the back-office screen. The
 * status list comes from the platform code table, with a locally built "all statuses" entry
 * inserted at index 0. Local code and name string arrays are also loaded, but only the deprecated
 * getters return them. The start and end dates are held as a pair, and setDateRange notifies both
 * derived bound properties.
 */
package com.nd.slp.activroom.model;

import android.content.res.Resources;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.datastore.CodeTable;
import com.nd.sdp.slp.datastore.SlpDataStoreFactory;
import com.nd.sdp.slp.datastore.realmdata.CommonCodeItemBean;
import com.nd.sdp.slp.sdk.biz.UserInfoBiz;
import com.nd.slp.activroom.BR;

import java.util.Arrays;
import java.util.List;

/**
 * 后台交互界面来自于平台的状态数据接口
 */
public class LiveApplyStatusModel extends BaseObservable {

    @Deprecated
    private List<String> codes;  //来自于本地资源的 status code
    @Deprecated
    private List<String> names; // 来自于本地资源的 status name

    private List<CommonCodeItemBean> itemBeans;

    private Resources resources;

    /**
     * The "all" entry is added at index 0 of the list that getCodeList returns, so that list must
     * be mutable. Each constructor call adds one more entry to whatever list comes back.
     */
    public LiveApplyStatusModel(Resources resources) {
        this.resources = resources;
        // 来自于硬编码的状态code和对应的status name
        codes = Arrays.asList(resources.getStringArray(R.array.slp_ar_classroom_status_code));
        names = Arrays.asList(resources.getStringArray(R.array.slp_ar_classroom_status_name));

        // 来自于平台的状态code和对应的status name
        itemBeans = SlpDataStoreFactory.getCodeList(CodeTable.LIVE_LESSON_APPLY_STATUS);
        // “全部状态”一项不在平台数据中，需要本地添加此项
        itemBeans.add(0, new CommonCodeItemBean(resources.getString(R.string.slp_all_status_name), resources.getString(R.string.slp_all_status_code)));
    }

    @Deprecated
    public List<String> getCodes() {
        return codes;
    }

    @Bindable
    @Deprecated
    public List<String> getNames() {
        return names;
    }

    @Bindable
    public List<CommonCodeItemBean> getStatuses() {
        return itemBeans;
    }

    public String getStartDate() {
        return startDate;
    }

    public String getEndDate() {
        return endDate;
    }

    private String startDate, endDate;

    /**
     * 设置需要查询的区间时间
     *
     * @param startDate
     * @param endDate
     */
    public void setDateRange(String startDate, String endDate) {
        this.startDate = startDate;
        this.endDate = endDate;

        notifyPropertyChanged(BR.dateRangeValue);
        notifyPropertyChanged(BR.dateRange);
    }

    @Bindable
    public String getDateRange() {
        // The template receives the start date and then the end date. For example, with only
        // startDate set, the method returns "" and isDateRangeValue returns false.
        if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
            return String.format(resources.getString(R.string.slp_ar_start_end_date_value), startDate, endDate);
        }
        return "";
    }

    @Bindable
    public boolean isDateRangeValue() {
        return !TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate);
    }

    /**
     * The current user's role is queried each time the binding evaluates this. No setter here
     * notifies it.
     */
    @Bindable
    public boolean isStudentRole() {
        return UserInfoBiz.getInstance().isMatchingRole("STUDENT");
    }

}
