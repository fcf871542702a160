/*
 * Wraps either a micro-course bean or a resource detail bean as an observable data-binding model
 * for a resource detail screen, and also holds favorite data that arrives later. The constructor
 * used decides which bean is non-null, and each bindable getter branches on isMicroCourse to read
 * the matching bean. Unit exam, question and voting sections exist only for micro courses and fall
 * back to a shared no-data string. Favorite data starts as null and is supplied through
 * setFavoriteQueryBean, which refreshes all bindings at once.
 */
package com.nd.slp.res.vm;

import android.content.res.Resources;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.sdk.biz.UserInfoBiz;
import com.nd.slp.res.network.bean.MicroCourseBean;
import com.nd.slp.res.network.bean.ResourceDetailBean;
import com.nd.slp.res.network.bean.favorite.FavoriteQueryBean;

public class ResourceDetailModel extends BaseObservable {

    private Resources resources;
    private MicroCourseBean microCourseBean;
    private ResourceDetailBean resourceDetailBean;
    private FavoriteQueryBean favoriteQueryBean;
    /**
     * True when the source is "third" or the resource's own type is "h5"; it is set in a
     * constructor and no method changes it afterwards.
     */
    private boolean h5orThirdRes;

    public ResourceDetailModel(Resources resources, MicroCourseBean microCourseBean, String source) {
        this.resources = resources;
        this.microCourseBean = microCourseBean;
        // A "third" source wins over the content type; with any other source and null content, the
        // flag keeps its default of false.
        if ("third".equals(source)) {
            h5orThirdRes = true;
        } else if(microCourseBean.getContent() != null) {
            h5orThirdRes =  "h5".equals(microCourseBean.getContent().getType());
        }
    }

    public ResourceDetailModel(Resources resources, ResourceDetailBean resourceDetailBean, String source) {
        this.resources = resources;
        this.resourceDetailBean = resourceDetailBean;
        if ("third".equals(source)) {
            h5orThirdRes = true;
        } else if(resourceDetailBean.getCatalog() != null && !resourceDetailBean.getCatalog().isEmpty()) {
            h5orThirdRes =  "h5".equals(resourceDetailBean.getCatalog().get(0).getType());
        }
    }

    public MicroCourseBean getMicroCourseBean() {
        return microCourseBean;
    }

    public ResourceDetailBean getResourceDetailBean() {
        return resourceDetailBean;
    }

    /**
     * Each constructor sets one bean and leaves the other null, so a non-null micro-course bean
     * means the detail bean is null, and the other way round.
     */
    @Bindable
    public boolean isMicroCourse() {
        return microCourseBean != null;
    }

    @Bindable
    public String getPlayCount() {
        return isMicroCourse() ?
                String.valueOf(microCourseBean.getPlay_count()) :
                String.valueOf(resourceDetailBean.getPlay_count());
    }

    /**
     * The icon shows only when an asset id is present and the type is "video"; for a detail bean
     * the type comes from the first catalog entry, and an empty catalog hides it.
     */
    @Bindable
    public boolean isShowDlnaIcon() {
        return isMicroCourse() ?
                !TextUtils.isEmpty(microCourseBean.getGehua_asset_id()) && microCourseBean.getContent() != null && "video".equals(microCourseBean.getContent().getType()) :
                !TextUtils.isEmpty(resourceDetailBean.getGehua_asset_id()) && resourceDetailBean.getCatalog() != null && !resourceDetailBean.getCatalog().isEmpty() && "video".equals(resourceDetailBean.getCatalog().get(0).getType());
    }

    @Bindable
    public String getTitle() {
        return isMicroCourse() ?
                microCourseBean.getTitle() :
                resourceDetailBean.getTitle();
    }

    /**
     * Returns an empty builder for resources that are not micro courses. Otherwise the prefix and
     * the introduction (empty if null) are joined and colored in two ranges; for a 3-character
     * prefix and "abcd", the black span covers 0 to 3 and the default span covers 3 to 7.
     */
    @Bindable
    public SpannableStringBuilder getIntroduction() {
        SpannableStringBuilder span = new SpannableStringBuilder();
        if (isMicroCourse()) {
            String prefix = resources.getString(R.string.slp_res_center_resource_detail_introduction_prefix);
            String introduction = prefix + (microCourseBean.getIntroduction() != null ? microCourseBean.getIntroduction() : "");
            span.append(introduction);

            ForegroundColorSpan blackSpan = new ForegroundColorSpan(resources.getColor(R.color.slp_black_text));
            ForegroundColorSpan defSpan = new ForegroundColorSpan(resources.getColor(R.color.slp_def_text));

            span.setSpan(blackSpan, 0, prefix.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            span.setSpan(defSpan, prefix.length(), introduction.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return span;
    }

    @Bindable
    public boolean isH5orThirdRes() {
        return h5orThirdRes;
    }

    @Bindable
    public boolean isHasUnitExam() {
        return isMicroCourse() && microCourseBean.getUnit_test() != null;
    }

    /**
     * Falls back to the shared no-data string when no unit test exists, which covers every
     * resource that is not a micro course.
     */
    @Bindable
    public String getUnitExamTitle() {
        return isHasUnitExam() ?
                microCourseBean.getUnit_test().getTitle() :
                resources.getString(R.string.slp_res_center_resource_detail_course_ware_no_data);
    }

    @Bindable
    public boolean isHasQuestion() {
        return isMicroCourse() && microCourseBean.getQuestions() != null && !microCourseBean.getQuestions().isEmpty();
    }

    @Bindable
    public String getQuestionTitle() {
        return isHasQuestion() ?
                microCourseBean.getQuestions().get(0).getTitle() :
                resources.getString(R.string.slp_res_center_resource_detail_course_ware_no_data);
    }

    /**
     * && binds tighter than ||, so this is true when either the micro course or the detail bean
     * has at least one discussion.
     */
    @Bindable
    public boolean isHasDiscussion() {
        return isMicroCourse() && microCourseBean.getDiscussions() != null && !microCourseBean.getDiscussions().isEmpty() ||
                resourceDetailBean != null && resourceDetailBean.getDiscussions() != null && !resourceDetailBean.getDiscussions().isEmpty();
    }

    /**
     * Only the first discussion's title is shown, read from whichever bean made isHasDiscussion
     * true.
     */
    @Bindable
    public String getDiscussionTitle() {
        return isHasDiscussion() ?
                (isMicroCourse() ? microCourseBean.getDiscussions().get(0).getTitle():resourceDetailBean.getDiscussions().get(0).getTitle()) :
                resources.getString(R.string.slp_res_center_resource_detail_course_ware_no_data);
    }

    @Bindable
    public boolean isHasVoting() {
        return isMicroCourse() && microCourseBean.getVotes() != null && !microCourseBean.getVotes().isEmpty();
    }

    @Bindable
    public String getVotingTitle() {
        return isHasVoting() ?
                microCourseBean.getVotes().get(0).getTitle() :
                resources.getString(R.string.slp_res_center_resource_detail_course_ware_no_data);
    }

    @Bindable
    public int getNoMicroCourseBuildingImage() {
        return isMicroCourse() ?
                R.drawable.slp_res_center_transparent_ic :
                R.drawable.slp_res_center_resource_detail_building;
    }

    /**
     * Null favorite data means the query result has not been set yet; in that state isFavorite is
     * false and the count label shows 0.
     */
    @Bindable
    public boolean isUnknownFavoriteStatus() {
        return favoriteQueryBean == null;
    }

    @Bindable
    public boolean isFavorite() {
        return favoriteQueryBean != null && favoriteQueryBean.is_favorite();
    }

    @Bindable
    public String getFavoriteCountLabel() {
        int number = 0;
        if (favoriteQueryBean != null) {
            number = favoriteQueryBean.getFavorite_num();
        }
        return resources.getString(R.string.slp_res_center_favorite_count, number);
    }

    public FavoriteQueryBean getFavoriteQueryBean() {
        return favoriteQueryBean;
    }

    /**
     * Uses notifyChange rather than a per-field notification, because the unknown flag, the
     * favorite flag and the count label all derive from this one bean.
     */
    public void setFavoriteQueryBean(FavoriteQueryBean favoriteQueryBean) {
        this.favoriteQueryBean = favoriteQueryBean;
        notifyChange();
    }

    /**
     * Requires both that the current user matches the "STUDENT" role and that a unit test exists,
     * so resources that are not micro courses are never clickable.
     */
    @Bindable
    public boolean isExamClickable(){
        return UserInfoBiz.getInstance().isMatchingRole("STUDENT") && isHasUnitExam();
    }
}
