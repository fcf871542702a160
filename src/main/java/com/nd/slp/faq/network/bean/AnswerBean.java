/*
 * Carries one answer between the server and the app as plain fields with matching getters and
 * setters, underscores kept in the names. The answerer's profile (role, grade, school, title,
 * teaching years), the user's own vote state and the counts sit side by side with the content and
 * attachments. Nothing is checked or derived: every setter stores exactly what it is given, the
 * int fields start at 0, and the strings start at null.
 */
package com.nd.slp.faq.network.bean;

import com.nd.slp.sdk.networkx.data.AttachmentBean;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * An answer of a question as the FAQ server gives it; the is_* flags are 1 for yes.
 */
public class AnswerBean implements Serializable {
    private String answer_id;
    private String answer_user;
    private String answer_user_name;
    private String role;
    private String content;
    /**
     * The date is kept as text; no format is parsed or checked here.
     */
    private String create_date;
    private String grade;
    private String school_name;
    private String professional_title;
    private int teach_years;
    /**
     * The int flags start at 0, which is not yes, until a value is set.
     */
    private int is_accepted;
    private int is_supported;
    private int is_opposed;
    /**
     * Counts are plain ints with no bound check; a negative value is stored as given.
     */
    private int support_count;
    private int oppose_count;
    private int comment_count;
    /**
     * Unlike the int flags, is_collection is a boolean, and its getter is named getIs_collection
     * rather than isIs_collection.
     */
    private boolean is_collection;
    /**
     * Starts null; nothing here ties it to is_collection.
     */
    private String favorite_id;
    /**
     * Starts as an empty list, so a fresh bean never returns null from getAttachments; only
     * setAttachments(null) can make it null.
     */
    private List<AttachmentBean> attachments = new ArrayList<>();

    public String getAnswer_id() {
        return answer_id;
    }

    public void setAnswer_id(String answer_id) {
        this.answer_id = answer_id;
    }

    public String getAnswer_user() {
        return answer_user;
    }

    public void setAnswer_user(String answer_user) {
        this.answer_user = answer_user;
    }

    public String getAnswer_user_name() {
        return answer_user_name;
    }

    public void setAnswer_user_name(String answer_user_name) {
        this.answer_user_name = answer_user_name;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreate_date() {
        return create_date;
    }

    public void setCreate_date(String create_date) {
        this.create_date = create_date;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public String getProfessional_title() {
        return professional_title;
    }

    public void setProfessional_title(String professional_title) {
        this.professional_title = professional_title;
    }

    public int getTeach_years() {
        return teach_years;
    }

    public void setTeach_years(int teach_years) {
        this.teach_years = teach_years;
    }

    public int getIs_accepted() {
        return is_accepted;
    }

    public void setIs_accepted(int is_accepted) {
        this.is_accepted = is_accepted;
    }

    public int getIs_supported() {
        return is_supported;
    }

    public void setIs_supported(int is_supported) {
        this.is_supported = is_supported;
    }

    public int getIs_opposed() {
        return is_opposed;
    }

    public void setIs_opposed(int is_opposed) {
        this.is_opposed = is_opposed;
    }

    public int getSupport_count() {
        return support_count;
    }

    public void setSupport_count(int support_count) {
        this.support_count = support_count;
    }

    public int getOppose_count() {
        return oppose_count;
    }

    public void setOppose_count(int oppose_count) {
        this.oppose_count = oppose_count;
    }

    public int getComment_count() {
        return comment_count;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public boolean getIs_collection() {
        return is_collection;
    }

    public void setIs_collection(boolean is_collection) {
        this.is_collection = is_collection;
    }

    public String getFavorite_id() {
        return favorite_id;
    }

    public void setFavorite_id(String favorite_id) {
        this.favorite_id = favorite_id;
    }

    /**
     * Returns the held list itself, so adding to it changes this bean.
     */
    public List<AttachmentBean> getAttachments() {
        return attachments;
    }

    /**
     * Stores the caller's list itself, so later changes to that list show through getAttachments.
     */
    public void setAttachments(List<AttachmentBean> attachments) {
        this.attachments = attachments;
    }
}
