/*
 * View model for the double-teacher favourites list. It plugs into FavoritesViewModel by supplying
 * the backing observable list, the item layout, the binding ids, and a flag that turns the filter
 * panel on. It holds the course filter state: the available courses and the current selection.
 * Confirming the filter closes the panel and asks the fragment for data again. Most other methods
 * turn a DoubleTeacherFavoriteBean into text, drawables or numbers, reading resources through
 * getView(), so they need an attached view. Professional titles and the avatar placeholder are
 * cached in static fields shared by every instance.
 */
package com.nd.slp.favorites.vm;

import android.databinding.ObservableArrayList;
import android.databinding.ObservableField;
import android.databinding.ObservableList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.datastore.CodeTable;
import com.nd.sdp.slp.datastore.SlpDataStoreFactory;
import com.nd.sdp.slp.datastore.realmdata.CommonCodeItemBean;
import com.nd.slp.favorites.BR;
import com.nd.slp.favorites.fragment.SlpDoubleTeacherFavoritesFragment;
import com.nd.slp.favorites.network.bean.DoubleTeacherFavoriteBean;
import com.nd.smartcan.content.CsManager;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.List;

/**
 * 双师课堂我的收藏
 */
public class DoubleTeacherFavoritesVM extends FavoritesViewModel<SlpDoubleTeacherFavoritesFragment>{

    /**
     * The one list instance handed out by getListInstance.
     */
    private final ObservableList<DoubleTeacherFavoriteBean> doubleTeachers = new ObservableArrayList<DoubleTeacherFavoriteBean>();

    /** 是否展开过滤器 **/
    public final ObservableField<Boolean> isFilterExpand = new ObservableField<Boolean>();

    /**
     * Static caches live for the whole process. The title list stays null until first lookup, and
     * is fetched again while the store keeps returning null.
     */
    private static List<CommonCodeItemBean> sProfessionalList;
    private static Drawable sDefaultPlaceHold;

    public DoubleTeacherFavoritesVM() {
    }

    @Override
    protected int getVariableId() {
        return BR.viewModel;
    }

    @Override
    public String getTransferViewModelName() {
        return "viewModel";
    }

    @Override
    public int getFavoritesItemLayoutId() {
        return R.layout.slp_fav_item_favorites_double_teacher;
    }

    @Override
    public int getFavoritesItemBRId() {
        return com.nd.slp.favorites.BR.model;
    }

    @Override
    public ObservableList<DoubleTeacherFavoriteBean> getListInstance() {
        return doubleTeachers;
    }

    @Override
    public boolean isShowFilter() {
        return true;
    }

    public int flowItemBRId = BR.model;

    /**
     * Only changes the selection; data is requested again later, in doFilter.
     */
    public void checkCourse(CommonCodeItemBean commCode) {
        currentCourse.set(commCode);
    }

    public final ObservableList<CommonCodeItemBean> courses = new ObservableArrayList<>();
    public final ObservableField<CommonCodeItemBean> currentCourse = new ObservableField<>();

    public void onClickFilterCancel() {
        getView().onClickFilterCancel();

    }

    /**
     * Closes the panel before calling requestData with 0 and false, so the request runs with
     * whatever currentCourse holds at that moment.
     */
    public void doFilter() {
        getView().onClickFilterCancel();
        getView().requestData(0, false);
    }

    public void doReset() {
        // Resets to the first course. With an empty list, the current selection is left as it is.
        if (courses.size() > 0) {
            currentCourse.set(courses.get(0));
        }
    }

    public Drawable getCourseDrawable(DoubleTeacherFavoriteBean item) {
        // A course with no mapped icon gives resource id 0, and that case returns null instead of
        // looking up a drawable.
        int resid = getCourseImageResid(item.getCourse());
        return resid == 0 ? null : getView().getResources().getDrawable(resid);
    }

    /**
     * 获取科目对应的图片ID
     */
    public static int getCourseImageResid(String course){
        int res = 0;
        // The course must be non-null, since a switch on a null String throws
        // NullPointerException. Unlisted codes fall to default and return 0, e.g. "XX" gives 0.
        switch (course) {
            case "CN":
                res = R.drawable.slp_favorites_ic_course_cn;
                break;
            case "BI":
                res = R.drawable.slp_favorites_ic_course_bi;
                break;
            case "CH":
                res = R.drawable.slp_favorites_ic_course_ch;
                break;
            case "EN":
                res = R.drawable.slp_favorites_ic_course_en;
                break;
            case "GE":
                res = R.drawable.slp_favorites_ic_course_ge;
                break;
            case "MA":
                res = R.drawable.slp_favorites_ic_course_ma;
                break;
            case "PH":
                res = R.drawable.slp_favorites_ic_course_ph;
                break;
            case "PO":
                res = R.drawable.slp_favorites_ic_course_po;
                break;
            case "HI":
                res = R.drawable.slp_favorites_ic_course_hi;
                break;
            case "DF":
                res = R.drawable.slp_favorites_ic_course_df;
                break;
            default:
                break;
        }
        return res;
    }

    public int dpToPix(int dpValue) {
        // The product is truncated to an int: density 1.5 with 3 dp gives 4.5, which becomes 4 px.
        return (int)(getView().getResources().getDisplayMetrics().density * dpValue);
    }

    public String getHeadPhoto(DoubleTeacherFavoriteBean item) {
        // The item id must parse as a long; otherwise Long.parseLong throws NumberFormatException.
        // It is passed with null and 120 to CsManager.getRealAvatar.
        return item != null ? CsManager.getRealAvatar(Long.parseLong(item.getId()), null, 120) : null;
    }

    public Drawable getHeadPhotoPlaceHold() {
        // Loaded once from the first attached view's resources, then reused by every instance.
        if (sDefaultPlaceHold == null) {
            sDefaultPlaceHold = getView().getResources().getDrawable(R.drawable.slp_avatar_default_large);
        }
        return sDefaultPlaceHold;
    }

    public String getProfessional(DoubleTeacherFavoriteBean item){
        return (item == null) ? null : getProfessionalTitleName(item.getProfessional_title());
    }

    /**
     * 根据编码获取职称名称
     */
    public static String getProfessionalTitleName(String code) {
        // The lookup order is: an empty code gives "", a missing or empty code list gives the code
        // itself, no matching entry gives the code itself, and otherwise the name of the first
        // match is returned.
        if (TextUtils.isEmpty(code)) {
            return "";
        }
        String secondTitle = null;
        List<CommonCodeItemBean> mProfessionalList = getProfessionalList();
        if (mProfessionalList != null && !mProfessionalList.isEmpty()) {
            for (CommonCodeItemBean ci : mProfessionalList) {
                if (code.equals(ci.getCode())) {
                    secondTitle = ci.getName();
                    break;
                }
            }
            if (secondTitle == null){
                secondTitle = code;
            }
        }else{
            secondTitle = code;
        }

        return secondTitle;
    }

    private static List<CommonCodeItemBean> getProfessionalList() {

        // Fetched lazily; a null result leaves the cache empty so the next call asks the store
        // again.
        if (sProfessionalList == null) {
            sProfessionalList = SlpDataStoreFactory.getCodeList(CodeTable.PROFESSIONAL_TITLE);
        }
        return sProfessionalList;
    }

    public String getTeachYears(DoubleTeacherFavoriteBean item) {
        if(item == null){
            return null;
        }

        String format = getView().getString(R.string.slp_favorites_teacher_teach_year);
        // The teaching years value is inserted into the localized format string.
        return String.format(format, item.getTeach_years());
    }

    public Drawable getGuideStateBackground(DoubleTeacherFavoriteBean item) {

        if (item == null) {
            return null;
        }
        // Statuses other than 0, 10 and 20 give a null background.
        int state = item.getGuide_status();
        Drawable drawable = null;

        if (state == 0) {// 离开
            drawable = getView().getResources().getDrawable(R.drawable.slp_favorites_button_bg_leave);
        } else if (state == 10) {// 空闲
            drawable = getView().getResources().getDrawable(R.drawable.slp_favorites_button_bg_free);
        } else if (state == 20) {// 繁忙
            drawable = getView().getResources().getDrawable(R.drawable.slp_favorites_button_bg_busy);
        }

        return drawable;
    }

    public String getGuideState(DoubleTeacherFavoriteBean item){
        if (item == null) {
            return null;
        }
        String statusText;
        int state = item.getGuide_status();
        if (state == 0) {// 离开
            statusText = getView().getString(R.string.slp_favorites_favorites_teacher_state_leave);
        } else if (state == 10) {// 空闲
            statusText = getView().getString(R.string.slp_favorites_favorites_teacher_state_free);
        } else if (state == 20) {// 繁忙
            statusText = getView().getString(R.string.slp_favorites_favorites_teacher_state_busy);
        } else {
            // Unrecognised statuses show no text.
            statusText = "";
        }

        return statusText;
    }

    public float getEvaluate(DoubleTeacherFavoriteBean item) {
        if (item == null) {
            return 0;
        }
        // Rounds half-up to one decimal place for display, e.g. 4.25 becomes 4.3 and 4.24 becomes
        // 4.2.
        double evaluate = new BigDecimal(item.getGuide_student_evaluate()).setScale(1, RoundingMode.HALF_UP).doubleValue();
        return (float)evaluate;
    }

    public String getGuideStudent(DoubleTeacherFavoriteBean item){
        if (item == null) {
            return null;
        }
        String format = getView().getString(R.string.slp_favorites_favorites_teacher_guide_student);
        // The guided-student count is inserted into the localized format string.
        return String.format(format, item.getGuide_student_count());
    }

}
