/*
 * Holds one recommendation record's fields as the caller sets them and turns them into display
 * strings. The counts get a fixed Chinese label prefix, and the stored timestamp is reformatted to
 * minutes with a recommendation suffix. The constructor that takes a ResRecommendRecordItemBean
 * keeps no state from it, so every value comes through the setters.
 */
package com.nd.slp.res.vm;

import android.databinding.BaseObservable;
import android.text.TextUtils;

import com.nd.slp.res.network.bean.ResRecommendRecordItemBean;
import com.nd.slp.res.network.bean.ResourceItemBean;

import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

/**
 * 教师推荐记录的 view model
 */
public class ResRecommendRecordItemModel extends BaseObservable  {

    private String teacherId;
    private boolean isTeacherRecommend;
    private long recommendId;
    private List<ResourceItemBean> resources;
    private String teacherName;
    private String date;
    private String count;
    private String stuCount;

    public List<ResourceItemBean> getResources() {
        return resources;
    }

    public void setResources(List<ResourceItemBean> resources) {
        this.resources = resources;
    }


    public long getRecommendId() {
        return recommendId;
    }

    public void setRecommendId(long recommendId) {
        this.recommendId = recommendId;
    }


    /**
     * 目标学生数量
    */
    public String getStuCount() {
        // The raw string is concatenated as is, so a stuCount that was never set shows as the text
        // null after the label.
        return "目标学生数量 : "+stuCount+"  ";
    }

    public void setStuCount(String stuCount) {
        this.stuCount = stuCount;
    }

    public ResRecommendRecordItemModel(ResRecommendRecordItemBean itemBean) {
    }

    public ResRecommendRecordItemModel() {

    }

    /**
     * 推荐资源数量
     */
    public String getCount() {
        return "推荐资源数量 : "+count+"  ";
    }

    public void setCount(String count) {
        this.count = count;
    }


    /**
     * 获取资源发布日期的格式
     */
    public String getDate()
    {
        // On a blank or unparsable date the result is the suffix alone, so the method never
        // returns null.
        String timeYMD="";
        if(!TextUtils.isEmpty(this.date)){
            try {
                // Expects milliseconds and a numeric zone offset such as +0800; the parsed instant
                // is printed again in the device default time zone, with the seconds dropped.
                DateFormat dfUTC = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSSZ");
                Date date = dfUTC.parse(this.date);
                DateFormat dfYM=new SimpleDateFormat("yyyy-MM-dd HH:mm");
                timeYMD= dfYM.format(date);
            } catch (ParseException e) {
                // A parse failure is only logged, leaving timeYMD empty.
                e.printStackTrace();
            }
        }
        return timeYMD+" 推荐";
    }

    public void setDate(String date) {
        this.date = date;
    }
}
