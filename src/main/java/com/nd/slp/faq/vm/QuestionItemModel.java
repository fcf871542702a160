/*
 * Turns one QuestionItemBean into display-ready values for a data-bound question list item. The
 * constructor does all the work: it looks up grade and course names in code tables, reformats the
 * creation date, and maps the target range and status codes to localized text, color ids and
 * visibility flags. It also wraps each attachment bean in an AttachmentModel. Most getters just
 * return those stored fields. The status name and the two status backgrounds are looked up from
 * the kept Resources each time they are read.
 */
package com.nd.slp.faq.vm;

import android.content.res.Resources;
import android.databinding.BaseObservable;
import android.databinding.Bindable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.nd.app.factory.slp.teacher.R;
import com.nd.sdp.slp.datastore.CodeTable;
import com.nd.sdp.slp.datastore.SlpDataStoreFactory;
import com.nd.sdp.slp.sdk.binding.vm.AttachmentModel;
import com.nd.slp.sdk.networkx.data.AttachmentBean;
import com.nd.sdp.slp.common.utils.DateUtil;
import com.nd.slp.faq.network.bean.QuestionItemBean;
import com.nd.smartcan.content.CsManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class QuestionItemModel extends BaseObservable {
    /**
     * Filled once in the constructor, in the bean's order; the capacity of 5 only sizes the
     * initial array.
     */
    private final List<AttachmentModel> attachments = new ArrayList<>(5);

    private Resources mResources;
    private String askUserId;
    private String questionId;
    private String userAvatar;
    private String userName;
    private String grade;
    private String createDate;
    private String title;
    private String content;
    private String courseName;
    private String schoolName;
    private String targetRange;
    /**
     * Holds View.GONE or View.VISIBLE.
     */
    private int attachmentIconVisibility;
    private String answererCount;
    private String status;
    private String descMultiple;
    private int answerCount;
    private int resolvedViewVisibility;
    /**
     * A color resource id, not a resolved color value; stays 0 when the status is none of the
     * three known codes.
     */
    private int statusTextColor;

    public QuestionItemModel(Resources resources, QuestionItemBean questionSimpleBean) {
        this.mResources = resources;
        this.askUserId = questionSimpleBean.getAsk_user_id();
        this.questionId = questionSimpleBean.getQuestion_id();
        // The asker id is parsed as a long for the avatar lookup (size 120), so a null or
        // non-numeric id throws NumberFormatException here.
        this.userAvatar = CsManager.getRealAvatar(Long.parseLong(questionSimpleBean.getAsk_user_id()), null, 120);
        this.userName = questionSimpleBean.getAsk_user_name();
        this.grade = SlpDataStoreFactory.getItemName(CodeTable.GRADE, questionSimpleBean.getGrade());
        // When the GRADE code table has no name for the code, the raw grade is put into the grade
        // suffix template instead.
        if (TextUtils.isEmpty(grade)) {
            grade = String.format(resources.getString(R.string.slp_grade_suffix), questionSimpleBean.getGrade());
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault());
        // The server date string is parsed by DateUtil and re-rendered at minute precision in the
        // device's default locale.
        this.createDate = format.format(DateUtil.format2Date(questionSimpleBean.getCreate_date()));
        this.title = questionSimpleBean.getTitle();
        this.content = questionSimpleBean.getContent();
        this.courseName = SlpDataStoreFactory.getItemName(CodeTable.COURSE, questionSimpleBean.getCourse());
        this.schoolName = questionSimpleBean.getSchool_name();

        // Empty or "all" in any letter case gives the "all" label. Any value other than the three
        // known ones leaves targetRange null, which descMultiple then shows as the text "null".
        if (TextUtils.isEmpty(questionSimpleBean.getTarget_range()) || questionSimpleBean.getTarget_range().equalsIgnoreCase("all")) {
            this.targetRange = resources.getString(R.string.slp_faq_question_range_all);
        } else if (questionSimpleBean.getTarget_range().equalsIgnoreCase("student_visible")) {
            this.targetRange = resources.getString(R.string.slp_faq_question_range_student);
        } else if (questionSimpleBean.getTarget_range().equalsIgnoreCase("teacher_visible")) {
            this.targetRange = resources.getString(R.string.slp_faq_question_range_teacher);
        }

        List<AttachmentBean> attachmentBeans = questionSimpleBean.getAttachments();
        // A null list and an empty list both hide the attachment icon.
        this.attachmentIconVisibility = attachmentBeans == null || attachmentBeans.isEmpty() ? View.GONE : View.VISIBLE;

        this.answererCount = String.format(resources.getString(R.string.slp_faq_center_answerer_suffix), questionSimpleBean.getAnswerer_count());
        this.status = questionSimpleBean.getStatus();
        if (attachmentBeans != null) {
            for (AttachmentBean bean : questionSimpleBean.getAttachments()) {
                attachments.add(new AttachmentModel(bean));
            }
        }

        String desc = String.format(resources.getString(R.string.slp_faq_question_list_mine_answer_count), questionSimpleBean.getAnswer_count());
        // Joins the range label, the formatted answer count and the formatted date with slashes,
        // in that order.
        descMultiple = String.format("%s/%s/%s", targetRange, desc, createDate);

        //answer count
        answerCount = questionSimpleBean.getAnswer_count();

        //for resolved
        if ("resolved".equals(status)) {
            // The color id picked here pairs with the matching blue, red or orange drawable in
            // getStatusViewBackgroundDrawable.
            resolvedViewVisibility = View.VISIBLE;
            statusTextColor = R.color.holo_blue_light;
        } else if ("unresolved".equals(status)) {
            resolvedViewVisibility = View.GONE;
            statusTextColor = R.color.holo_red_light;
        } else if ("waiting".equals(status)) {
            resolvedViewVisibility = View.GONE;
            statusTextColor = R.color.holo_orange_light;
        }

        // An unknown status sets nothing in the chain above, and the int default 0 equals
        // View.VISIBLE. This line keeps the resolved view hidden for every status except
        // "resolved".
        if (!"resolved".equals(status)) {
            resolvedViewVisibility = View.GONE;
        }
    }

    /**
     * Returns null for any status other than resolved, unresolved or waiting.
     */
    @Bindable
    public Drawable getQuestionStatusButtonBackground() {
        Drawable resDrawable = null;
        if ("resolved".equals(status)) {
            resDrawable = mResources.getDrawable(R.drawable.slp_student_faq_question_status_resolved);
        } else if ("unresolved".equals(status)) {
            resDrawable = mResources.getDrawable(R.drawable.slp_student_faq_question_status_un_resolved);
        } else if ("waiting".equals(status)) {
            resDrawable = mResources.getDrawable(R.drawable.slp_student_faq_question_status_waiting);
        }

        return resDrawable;
    }


    public String getAskUserId() {
        return askUserId;
    }


    public String getQuestionId() {
        return questionId;
    }

    @Bindable
    public String getUserAvatar() {
        return userAvatar;
    }

    @Bindable
    public String getUserName() {
        return userName;
    }

    @Bindable
    public String getGrade() {
        return grade;
    }

    @Bindable
    public String getCreateDate() {
        return createDate;
    }

    @Bindable
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Bindable
    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    @Bindable
    public String getCourseName() {
        return courseName;
    }

    @Bindable
    public String getSchoolName() {
        return schoolName;
    }

    @Bindable
    public String getTargetRange() {
        return targetRange;
    }

    @Bindable
    public int getAttachmentIconVisibility() {
        return attachmentIconVisibility;
    }

    @Bindable
    public String getAnswererCount() {
        return answererCount;
    }


    /**
     * Formats with the Resources passed in, not the stored mResources; it uses the same suffix
     * template as the constructor.
     */
    public void setAnswererCount(Resources resources, int answererCount) {
        this.answererCount = String.format(resources.getString(R.string.slp_faq_center_answerer_suffix), answererCount);
    }

    /**
     * Uses the answer count captured in the constructor; no method changes it afterwards.
     */
    public boolean hasAnswer() {
        return answerCount > 0;
    }

    @Bindable
    public String getStatus() {
        return this.status;
    }

    @Bindable
    public List<AttachmentModel> getAttachments() {
        return attachments;
    }

    @Bindable
    public int getResolvedViewVisibility() {
        return resolvedViewVisibility;
    }

    /**
     * Returns an empty string for an unknown or null status; the local variable shadows the status
     * field.
     */
    @Bindable
    public String getStatusName() {
        String status = "";
        if ("resolved".equals(this.status)) {
            status = mResources.getString(R.string.slp_faq_answer_status_resolved);
        } else if ("unresolved".equals(this.status)) {
            status = mResources.getString(R.string.slp_faq_answer_status_unresolved);
        } else if ("waiting".equals(this.status)) {
            status = mResources.getString(R.string.slp_faq_answer_status_waiting);
        }
        return status;
    }

    @Bindable
    public int getStatusTextColor() {
        return statusTextColor;
    }

    /**
     * Returns null for an unknown status, like getQuestionStatusButtonBackground.
     */
    @Bindable
    public Drawable getStatusViewBackgroundDrawable() {
        Drawable resDrawable = null;
        if ("resolved".equals(this.status)) {
            resDrawable = mResources.getDrawable(R.drawable.slp_faq_shp_rect_rightangle_blue_white);
        } else if ("unresolved".equals(this.status)) {
            resDrawable = mResources.getDrawable(R.drawable.slp_faq_shp_rect_rightangle_red_white);
        } else if ("waiting".equals(this.status)) {
            resDrawable = mResources.getDrawable(R.drawable.slp_faq_shp_rect_rightangle_orange_white);
        }

        return resDrawable;
    }

    @Bindable
    public String getDescMultiple() {
        return descMultiple;
    }
}
