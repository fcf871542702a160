/*
 * Observable view model for one answer in a question's answer list, built once from an AnswerBean
 * plus the asker's id and the question status. The constructor copies and converts the bean's
 * fields: numeric flags become booleans, the author id becomes an avatar URL, the date gets a
 * display format, and the role decides whether grade or teacher title and years are filled. Views
 * bind to the getters, and the support, oppose and collection setters change state and call
 * notifyChange so every bound property refreshes. Permission getters compare the logged-in user
 * from UserInfoBiz with the asker or author id and the question status.
 */
package com.nd.slp.faq.vm;

import android.content.res.Resources;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.text.TextUtils;
import android.view.View;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.datastore.CodeTable;
import com.nd.sdp.slp.datastore.SlpDataStoreFactory;
import com.nd.sdp.slp.sdk.binding.vm.AttachmentModel;
import com.nd.sdp.slp.sdk.biz.UserInfoBiz;
import com.nd.slp.sdk.networkx.data.AttachmentBean;
import com.nd.sdp.slp.common.utils.DateUtil;
import com.nd.slp.faq.network.bean.AnswerBean;
import com.nd.smartcan.content.CsManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 回答Model
 */
public class AnswerItemModel extends BaseObservable {
    /**
     * Used during construction to read format strings.
     */
    private Resources res;

    private String askUserId;
    private String answerUserId;
    private String answerId;
    private String userAvatar;
    private String answerUserName;
    private String schoolName;
    private String role;
    private String questionStatus;
    private String grade;
    private String teacherTitle;
    private String teacherYears;
    private String content;
    private boolean isSupported;
    private boolean isOpposed;
    private boolean answerAccepted;
    private boolean isCollection;
    private String favorite_id;
    private int support;
    private int oppose;
    private int commentCount;
    private String createDate;
    /**
     * The reference is final, so bindings always see the same list object, filled once in the
     * constructor.
     */
    private final List<AttachmentModel> attachments = new ArrayList<>(5);

    public AnswerBean getAnswerBean() {
        return answerBean;
    }

    public void setAnswerBean(AnswerBean answerBean) {
        this.answerBean = answerBean;
    }

    /**
     * The source bean is kept for callers that need fields not copied into this model.
     */
    private AnswerBean answerBean;

    /**
     * 构造函数
     * @param res       Resources对象
     * @param bean      回答Bean
     * @param askUserId 提出问题UserId
     * @param questionStatus 提出问题Status
     */
    public AnswerItemModel(Resources res, AnswerBean bean, String askUserId, String questionStatus){
        this.res = res;
        this.askUserId = askUserId;
        this.questionStatus = questionStatus;
        this.answerId = bean.getAnswer_id();
        this.answerUserId = bean.getAnswer_user();
        this.role = bean.getRole();
        // Only a value of exactly 1 counts as true; 0 or any other number is false.
        this.isSupported = bean.getIs_supported() == 1 ? true : false;
        this.isOpposed = bean.getIs_opposed() == 1 ? true : false;
        this.answerAccepted = bean.getIs_accepted() == 1 ? true : false;
        // answerUserId must be a decimal number string, otherwise Long.parseLong throws and
        // construction fails.
        this.userAvatar = CsManager.getRealAvatar(Long.parseLong(answerUserId), null, 120);
        this.answerUserName = bean.getAnswer_user_name();
        this.schoolName = bean.getSchool_name();
        this.content = bean.getContent();
        this.support = bean.getSupport_count();
        this.oppose = bean.getOppose_count();
        this.commentCount = bean.getComment_count();
        this.isCollection = bean.getIs_collection();
        this.favorite_id = bean.getFavorite_id();
        this.answerBean = bean;
        // Displays the date as year-month-day hour:minute in 24-hour time, using the device's
        // default locale.
        SimpleDateFormat sDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        this.createDate = sDateFormat.format(DateUtil.format2Date(bean.getCreate_date()));
        if("STUDENT".equals(role)) {
            // For students the grade code is looked up in the GRADE code table; if no name is
            // found, the raw code is put into the grade suffix string instead.
            this.grade = SlpDataStoreFactory.getItemName(CodeTable.GRADE, bean.getGrade());
            if(TextUtils.isEmpty(grade)) {
                this.grade = String.format(res.getString(R.string.slp_grade_suffix), bean.getGrade());
            }
        }else if("TEACHER".equals(role)){
            // For teachers, the title comes from the PROFESSIONAL_TITLE table and the years are
            // formatted into the years-suffix string; other roles leave grade, title and years
            // null.
            this.teacherTitle = SlpDataStoreFactory.getItemName(CodeTable.PROFESSIONAL_TITLE, bean.getProfessional_title());
            this.teacherYears = String.format(res.getString(R.string.slp_teacher_years_suffix), bean.getTeach_years());
        }
        // bean.getAttachments() must not be null, since the loop would throw.
        for(AttachmentBean att : bean.getAttachments()){
            attachments.add(new AttachmentModel(att));
        }
    }
    public String getFavorite_id() {
        return favorite_id;
    }

    public void setFavorite_id(String favorite_id) {
        this.favorite_id = favorite_id;
    }

    public String getAskUserId(){
        return this.askUserId;
    }

    public String getAnswerUserId(){
        return this.answerUserId;
    }

    public String getAnswerId(){
        return this.answerId;
    }

    @Bindable
    public String getUserAvatar() {
        return userAvatar;
    }

    @Bindable
    public String getAnswerUserName() {
        return answerUserName;
    }

    @Bindable
    public String getSchoolName() {
        return schoolName;
    }

    public String getRole(){
        return role;
    }

    @Bindable
    public String getContent() {
        return content;
    }

    @Bindable
    public String getGrade() {
        return grade;
    }

    @Bindable
    public String getTeacherTitle() {
        return teacherTitle;
    }

    @Bindable
    public String getTeacherYears() {
        return teacherYears;
    }

    @Bindable
    public List<AttachmentModel> getAttachments() {
        return attachments;
    }

    /**
     * Counts are exposed as strings for text bindings, e.g. 4 becomes "4".
     */
    @Bindable
    public String getSupport() {
        return "" + support;
    }

    @Bindable
    public String getFavorite() {
        return "";
    }


    @Bindable
    public String getOppose() {
        return "" + oppose;
    }

    @Bindable
    public String getCreateDate() {
        return createDate;
    }

    public String getQuestionStatus(){
        return questionStatus;
    }

    @Bindable
    public boolean isSupported() {
        return isSupported;
    }

    @Bindable
    public boolean isCollection() {
        return isCollection;
    }

    /**
     * notifyChange refreshes every bound property, not just the collection flag.
     */
    public void setCollection(boolean collection) {
        isCollection = collection;
        notifyChange();
    }

    public void setSupported(boolean isSupported) {
        // The count moves only when the flag actually flips: with support 3 and not supported,
        // setSupported(true) gives 4, and a second setSupported(true) changes nothing.
        if(this.isSupported != isSupported) {
            this.isSupported = isSupported;
            if(this.isSupported) {
                this.support++;
            } else {
                this.support--;
            }
            notifyChange();
        }
    }

    @Bindable
    public boolean isOpposed() {
        return isOpposed;
    }

    /**
     * Same rule as setSupported for the oppose count; the two flags are independent, so setting
     * one does not clear the other.
     */
    public void setOpposed(boolean isOpposed) {
        if(this.isOpposed != isOpposed) {
            this.isOpposed = isOpposed;
            if(this.isOpposed) {
                this.oppose++;
            } else {
                this.oppose--;
            }
            notifyChange();
        }
    }

    @Bindable
    public String getCommentCount() {
        return "" + commentCount;
    }

    @Bindable
    public boolean isAnswerAccepted(){
        return answerAccepted;
    }

    @Bindable
    public boolean isStudent(){
        return "STUDENT".equals(role);
    }

    @Bindable
    public boolean isTeacher(){
        return "TEACHER".equals(role);
    }

    @Bindable
    public boolean isAskUser(){
        // True only when the logged-in user's id equals askUserId; a null askUserId gives false.
        return UserInfoBiz.getInstance().getUserInfo().getId().equals(askUserId);
    }

    @Bindable
    public int getAcceptBtnVisibility(){
        // The accept button shows only to the asker and only while the question status is not
        // "resolved"; any other status, including null, counts as open.
        return (isAskUser() && !"resolved".equals(questionStatus)) ? View.VISIBLE : View.GONE;
    }

    public void setAnswerAccepted(boolean answerAccepted){
        this.answerAccepted = answerAccepted;
    }

    @Bindable
    public boolean getAnswerEditable(){
        // Only the answer's author may edit, and only while the question is not "resolved".
        return (!"resolved".equals(questionStatus)
            && (UserInfoBiz.getInstance().getUserInfo().getId().equals(answerUserId)));
    }
}
