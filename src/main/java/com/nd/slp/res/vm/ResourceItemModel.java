/*
 * Adapts one resource list item bean into bindable values for a list row, optionally carrying
 * teacher recommendation data. Most getters read straight from the bean. The model adds rating
 * rounding, avatar lookup from the creator id, and a recommendation title built from the
 * recommendation date and the teacher name. Resources come from the application context, so the
 * model needs no activity to be built.
 */
package com.nd.slp.res.vm;

import android.content.res.Resources;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.nd.app.factory.slp.teacher.R;
import com.nd.slp.res.network.bean.ResourceItemBean;
import com.nd.smartcan.appfactory.AppFactory;
import com.nd.smartcan.content.CsManager;

import java.math.BigDecimal;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class ResourceItemModel extends BaseObservable {

    private Resources resources;
    private ResourceItemBean itemBean;
    private boolean isRatingBarDisplay;

    private boolean isTeacherRecommend;
    private long recommendId;
    private String teacherId;
    private String teacherName;
    private String recommendDate;

    /**
     * Plain items show the rating bar; the delegated constructor first sets the flag to false, so
     * this assignment has to come after it.
     */
    public ResourceItemModel(ResourceItemBean itemBean) {
        this(itemBean, false, 0, null, null, null);
        this.isRatingBarDisplay = true;
    }

    /**
     * Recommendation fields may be null; only the title and teacher-visibility getters read them,
     * and those turn nulls into empty text or false.
     */
    public ResourceItemModel(ResourceItemBean itemBean, boolean isTeacherRecommend, @Nullable long recommendId, @Nullable String teacherId, @Nullable String teacherName, @Nullable String recommendDate) {
        this.itemBean = itemBean;
        this.isTeacherRecommend = isTeacherRecommend;
        this.recommendId = recommendId;
        this.teacherId = teacherId;
        this.teacherName = teacherName;
        this.recommendDate = recommendDate;
        this.resources = AppFactory.instance().getIApfApplication().getApplicationContext().getResources();
        this.isRatingBarDisplay = false;
    }

    public ResourceItemBean getItemBean() {
        return itemBean;
    }

    @Bindable
    public String getTitle() {
        return itemBean.getTitle();
    }

    @Bindable
    public String getCreatorRealName() {
        return itemBean.getCreator_real_name();
    }

    @Bindable
    public String getCover() {
        return itemBean.getCover();
    }

    @Bindable
    public boolean isMasterRes() {
        return "master".equals(itemBean.getOrigin());
    }

    @Bindable
    public boolean isRatingBarDisplay() {
        return isRatingBarDisplay;
    }

    /**
     * Compares against the whole origin string "local,third", so an origin of just "local" or just
     * "third" does not count.
     */
    @Bindable
    public boolean isRecommendRes(){
        return "local,third".equals(itemBean.getOrigin());
    }

    @Bindable
    public boolean isExcellentRes(){
        return itemBean.is_excellent();
    }

    @Bindable
    public int getPlayCount(){
        return itemBean.getPlay_count();
    }

    /**
     * Rounds to one decimal place, half up, through BigDecimal before casting to float; for
     * example, 4.25 becomes 4.3 and 4.24 becomes 4.2.
     */
    @Bindable
    public float getWeightedPoint() {
        BigDecimal b = new BigDecimal(itemBean.getWeighted_point());
        double  f1 = b.setScale(1,BigDecimal.ROUND_HALF_UP).doubleValue();
        return (float)f1;
    }

    /**
     * A creator id that fails to parse as a number falls back to user id 0 instead of throwing;
     * the avatar is requested at size 80.
     */
    @Bindable
    public String getUserAvatar(){
        Long userId = 0L;
        try {
            userId = Long.valueOf(itemBean.getCreator_id());
        } catch (NumberFormatException e) {
        }
        return CsManager.getRealAvatar(userId, null, 80);
    }

    @Bindable
    public boolean isTeacherRecommend() {
        return this.isTeacherRecommend;
    }

    @Bindable
    public boolean isShowRecommendTeacher() {
        return !TextUtils.isEmpty(this.teacherId);
    }

    /**
     * The date fills the first slot of the format and the name the second; both default to empty
     * strings, so a missing value still yields a formatted title.
     */
    @Bindable
    public String getTeacherRecommendTitle() {
        return String.format(resources.getString(R.string.slp_res_teacher_recommend_item_title), getRecommendDate(), getTeacherName());
    }

    private String getTeacherName() {
        return  TextUtils.isEmpty(teacherName) ? "" :teacherName;
    }

    /**
     * Parses the stored timestamp and reformats it as year-month-day in the device's default time
     * zone. A null, empty or unparseable value returns an empty string, and parse failures are
     * only printed.
     */
    private String getRecommendDate() {
        String timeYMD = "";
        if (!TextUtils.isEmpty(recommendDate)) {
            try {
                String UTC = "yyyy-MM-dd'T'HH:mm:ss.SSSZ";
                DateFormat dfUTC = new SimpleDateFormat(UTC);
                Date date = dfUTC.parse(recommendDate);
                DateFormat dfSDK = new SimpleDateFormat("yyyy-MM-dd");//要转的想要的时间格式
                timeYMD = dfSDK.format(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
        return timeYMD;
    }

    /**
     * An item counts as valid only when the bean is marked valid and is not deleted.
     */
    @Bindable
    public boolean isValidated(){
        return itemBean.is_valid() && !itemBean.is_deleted();
    }

}
