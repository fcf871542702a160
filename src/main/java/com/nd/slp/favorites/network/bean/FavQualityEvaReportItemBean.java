/*
 * Holds one favorited quality evaluation report entry: module code, paper and exam ids, exam name,
 * the student's exam status and a session id. It does not extend BaseFavoriteResponse, but it
 * declares its own favorite_id, top and is_valid fields with the same accessor names, so code
 * written against those names reads either type alike.
 */
package com.nd.slp.favorites.network.bean;

import java.io.Serializable;

/**
 * 质量评估 列表
 */

public class FavQualityEvaReportItemBean  implements Serializable {

    private String qom_module_code; //模块代码
    private String paper_id; //试卷ID
    private String exam_id;//考试 ID
    private String exam_name;//考试名称
    private String exam_status;//学生考试状态
    /**
     * Holds a string whose inline comment calls it a type.
     */
    private String session_id;//类型

    /**
     * Defaults to false here, while BaseFavoriteResponse starts is_valid as true. An entry whose
     * flag is never set therefore reads as invalid.
     */
    private boolean is_valid;
    private boolean top;
    private String favorite_id;

    public String getExam_status() {
        return exam_status;
    }

    /**
     * The only constructor. It sets nothing, so every String is null and both flags are false.
     */
    public FavQualityEvaReportItemBean() {
    }

    public void setExam_status(String exam_status) {
        this.exam_status = exam_status;
    }

    public String getPaper_id() {
        return paper_id;
    }

    public void setPaper_id(String paper_id) {
        this.paper_id = paper_id;
    }

    public String getSession_id() {
        return session_id;
    }

    public void setSession_id(String session_id) {
        this.session_id = session_id;
    }

    public String getExam_id() {
        return exam_id;
    }

    public void setExam_id(String exam_id) {
        this.exam_id = exam_id;
    }

    public String getExam_name() {
        return exam_name;
    }

    public void setExam_name(String exam_name) {
        this.exam_name = exam_name;
    }

    public String getQom_module_code() {
        return qom_module_code;
    }

    public void setQom_module_code(String qom_module_code) {
        this.qom_module_code = qom_module_code;
    }

    public boolean isIs_valid() {
        return is_valid;
    }

    public void setIs_valid(boolean is_valid) {
        this.is_valid = is_valid;
    }

    public boolean isTop() {
        return top;
    }

    public void setTop(boolean top) {
        this.top = top;
    }

    public String getFavorite_id() {
        return favorite_id;
    }

    public void setFavorite_id(String favorite_id) {
        this.favorite_id = favorite_id;
    }
}
