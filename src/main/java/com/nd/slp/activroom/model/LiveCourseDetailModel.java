/*
 * Binds one live course detail bean to the detail screen. Raw fields become labelled strings
 * through templates read from the given Resources or from the application context. Grade codes are
 * resolved against the platform grade code table on every read, and knowledge codes through the
 * map the caller supplies. A history flag switches the shown count from enrolled to joined
 * students. setEnrollState changes the shared bean and calls notifyChange so all bindings refresh.
 */
package com.nd.slp.activroom.model;

import android.content.res.Resources;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.datastore.CodeTable;
import com.nd.sdp.slp.datastore.SlpDataStoreFactory;
import com.nd.sdp.slp.datastore.realmdata.CommonCodeItemBean;
import com.nd.sdp.slp.sdk.biz.UserInfoBiz;
import com.nd.slp.activroom.helper.CoursePicIdGetUtil;
import com.nd.slp.activroom.network.bean.LiveCourseInfoBean;
import com.nd.smartcan.frame.util.AppContextUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 直播课详情页面中绑定
 */
public class LiveCourseDetailModel extends BaseObservable {

    private LiveCourseInfoBean liveCourseInfoBean;
    private Resources resources;
    private boolean isFromHistory;
    /**
     *  key为知识点的code  ，value 知识点的名字
     */
    private Map<String, String> mapKnowledgeCodeName;

    public LiveCourseDetailModel(Resources resources, LiveCourseInfoBean liveCourseInfoBean, Map<String, String> mapKnowledgeCodeName) {
        this.resources = resources;
        this.liveCourseInfoBean = liveCourseInfoBean;
        this.mapKnowledgeCodeName = mapKnowledgeCodeName;
    }

    /**
     * The prior apply_state is not checked, so call this only on a real change. Each call moves
     * the count by exactly one in the given direction.
     */
    public void setEnrollState(boolean isEnroll) {
        // 报名则课程状态改为已报名，否则改为未报名"no_apply"
        liveCourseInfoBean.setApply_state(isEnroll?"applyed":"no_apply");

        // 报名则报名人数+1，否则-1
        liveCourseInfoBean.setEnroll_student_count(isEnroll?liveCourseInfoBean.getEnroll_student_count()+1:liveCourseInfoBean.getEnroll_student_count()-1);
        notifyChange();
    }



    @Bindable
    public String getActualDuration() {
        long time = liveCourseInfoBean.getActual_duration();
        long hour = (time / 3600); //时
        long min = ((time - hour*3600) / 60); //分
        long sec = (time % 60);// 秒

        String duration = (hour < 10 ? "0" + hour : "" + hour) + ":" + (min < 10 ? "0" + min : "" + min) + ":" + (sec < 10 ? "0" + sec : "" + sec);
        return String.format(AppContextUtils.getContext().getString(R.string.slp_live_classroom_duration), duration);
    }

    @Bindable
    public boolean isFromHistory() {
        return isFromHistory;
    }

    /**
     * This setter does not notify, so it must be called before the binding first reads
     * getEnrollStudentCount or isFromHistory. A later change stays unseen until another
     * notification happens.
     */
    public void setFromHistory(boolean fromHistory) {
        isFromHistory = fromHistory;
    }

    @Bindable
    public String getApply_state() {
        return liveCourseInfoBean.getApply_state();
    }

    @Bindable
    public String getTitle() {
        return liveCourseInfoBean.getTitle();
    }

    /**
     * In history mode the joined count is shown instead of the enrolled count. Both counts come
     * from the same bean.
     */
    @Bindable
    public String getEnrollStudentCount() {
        if(isFromHistory){
            return String.valueOf(liveCourseInfoBean.getJoin_student_count());
        }else {
            return String.valueOf(liveCourseInfoBean.getEnroll_student_count());
        }
    }

    @Bindable
    public Long getDuration() {
        return liveCourseInfoBean.getDuration();
    }

    public Long getStartTime(){
        return liveCourseInfoBean.getStart_time();
    }

    /**
     * A null or empty name is replaced with "", so the label template is still shown, with a blank
     * name.
     */
    @Bindable
    public String getTeacherRealName() {
        String teacherName = "";
        if (!TextUtils.isEmpty(liveCourseInfoBean.getTeacher_real_name())) {
            teacherName = liveCourseInfoBean.getTeacher_real_name();
        }

        return String.format(resources.getString(R.string.slp_ot_course_teacher_label), teacherName);
    }

    @Bindable
    public String getLessonState() {
        return liveCourseInfoBean.getLesson_state();
    }

    @Bindable
    public List<String> getGrade() {
        return convertGradeName(liveCourseInfoBean.getGrade());
    }


    /**
     *  业务“年级”，xml中显示的仍然应该是文字，界面中数据由Code转为String，此方法的功能为：加载对应的code和name
     * @param gradeCodes
     * @return
     */
    private List<String> convertGradeName(List<String> gradeCodes) {
        // The code table is reloaded on every call. Null or empty grade codes, or an empty table,
        // give an empty list. Matching ignores case, unlike the list model. Unknown codes are
        // dropped, and the order follows gradeCodes.
        List<CommonCodeItemBean> codeTableBeanList = SlpDataStoreFactory.getCodeList(CodeTable.GRADE);
        List<String> gradeNames = new ArrayList<>();
        if (null == gradeCodes || gradeCodes.isEmpty() || null == codeTableBeanList || codeTableBeanList.isEmpty()) {
            return gradeNames;
        }

        int codeListSize = codeTableBeanList.size();
        int teachGradeSize = gradeCodes.size();
        String gradeCode;
        for (int j = 0; j < teachGradeSize; j++) {
            gradeCode = gradeCodes.get(j);
            for (int i = 0; i < codeListSize; i++) {
                CommonCodeItemBean codeTableBean = codeTableBeanList.get(i);
                if (codeTableBean.getCode().equalsIgnoreCase(gradeCode)) {
                    gradeNames.add(codeTableBean.getName());
                    break;
                }
            }
        }
        return gradeNames;
    }


    @Bindable
    public String getCoverImg() {
        return liveCourseInfoBean.getCover_img();
    }

    @Bindable
    public String getStartDateFormatted() {
        // start_time is treated as epoch milliseconds. The pattern has a single space between date
        // and time.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        return sdf.format(new Date(liveCourseInfoBean.getStart_time()));
    }

    @Bindable
    public String getSynopsis() {
        String synopsis = "";
        if (!TextUtils.isEmpty(liveCourseInfoBean.getSynopsis())) {
            synopsis = liveCourseInfoBean.getSynopsis();
        }
        return String.format(resources.getString(R.string.slp_ot_course_synopsis_label), synopsis);
    }

    @Bindable
    public String getDurationParse2Minute() {
        // Duration is in seconds, truncated to whole minutes with a floor of 1. For example, 30
        // gives 1, 150 gives 2 and 0 gives 1. A null duration gives "" with no suffix.
        Long duration = liveCourseInfoBean.getDuration();

        String localDuration = "";
        if (duration != null) {
            long min = duration / 60;
            if (min < 1) {
                min = 1;
            }
            localDuration = AppContextUtils.getContext().getString(R.string.slp_ot_course_minute_suffix_label, String.valueOf(min));
        }
        return localDuration;
    }


    @Bindable
    public boolean isEnroll() {
        // The null check comes first, so a missing apply_state reads as not enrolled instead of
        // throwing.
        return liveCourseInfoBean.getApply_state() != null && liveCourseInfoBean.getApply_state().contentEquals("applyed");
    }

    @Bindable
    public boolean isEnrollDisabled() {
        // 已经报名的互动直播课，不可以被再次点名
        return isEnroll() && isInteractionCourse();
    }


    /**
     * Unlike isEnroll, there is no null check here, so a null lesson_state throws
     * NullPointerException.
     */
    @Bindable
    public boolean isCourseStart() {
        // 三种状态 no_start under_way finished
        return !liveCourseInfoBean.getLesson_state().contentEquals("no_start");
    }

    @Bindable
    public boolean isCanGotoStudy() {
        return liveCourseInfoBean.getLesson_state().contentEquals("under_way");
    }


    @Bindable
    public boolean isFullEnroll() {
        // 互动直播课程 报名人数大于等于120 不可点名
        return isInteractionCourse() && (liveCourseInfoBean.getEnroll_student_count() >= 120);
    }

    @Bindable
    public boolean isInteractionCourse() {
        // live_type 为 0 表示互动直播课程
        return liveCourseInfoBean.getLive_type() == 0 ;
    }

    @Bindable
    public Drawable getCourseImageResId() {
        // Uses the square image set, while the list item model uses the flag set for the same
        // course code.
        return CoursePicIdGetUtil.getCourseRectPicId(liveCourseInfoBean.getCourse());
    }

    public String getLessonId(){
        return liveCourseInfoBean.getLive_lesson_id();
    }

    @Bindable
    public boolean isStudentRole() {
        return UserInfoBiz.getInstance().isMatchingRole("STUDENT");
    }

    /**
     *  获取注意事项文本
     * @return
     */
    @Bindable
    public String getAttention(){

        // A null or empty attention gives "" with no label. Otherwise the text is wrapped in the
        // attention template.
        String attention = liveCourseInfoBean.getAttention();
        attention = TextUtils.isEmpty(attention)? "" : String.format(resources.getString(R.string.slp_ar_detail_attention_text), attention);

        return attention;
    }

    /**
     *  获取知识点的名字  String.format(resources.getString(R.string.slp_ar_detail_knowledge_text)
     * @return
     */
    @Bindable
    public String getKnowledgeNames(){

        // Knowledge names are joined with ", ", and any code missing from the map falls back to
        // the code itself. For example, codes ["k1","k2"] with map {k1: "Fractions"} give
        // "Fractions, k2" inside the knowledge template. A null map or an empty list returns ""
        // with no template.
        StringBuilder sbNames = new StringBuilder();
        String name = null;
        // 界面根据知识点code 获取名字
        if(mapKnowledgeCodeName != null && liveCourseInfoBean.getKnowledges()!= null && !liveCourseInfoBean.getKnowledges().isEmpty()){
            // 知识点code
            for(String knowCode : liveCourseInfoBean.getKnowledges()){
                // 根据code 获取名字
                name = mapKnowledgeCodeName.get(knowCode);
                if(TextUtils.isEmpty(name)){
                    name = knowCode;
                }

                // The separator is added only when the builder already holds text, so the first
                // name has no leading comma.
                if(sbNames.toString().isEmpty()){
                    sbNames.append(name);
                    continue;
                }
                sbNames.append(", ").append(name);
            }

            return String.format(resources.getString(R.string.slp_ar_detail_knowledge_text), sbNames.toString());
        }

        return  sbNames.toString();
    }


}
