/*
 * The marking standard for a paper: a maximum score, a standard code, the paper id and a list of
 * mark items. Jackson binds these under their underscore names and ignores unknown keys. The
 * maximum score is kept as text rather than a number.
 */
package com.nd.android.slp.teacher.entity.question;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class ScoreStandardInfo implements Serializable {

    /**
     * A String, so any arithmetic on it needs the caller to parse it first; a null or non-numeric
     * value would fail that parse.
     */
    private String max_score;
    private String standard_code;
    private String paper_id;
    private List<ScoreStandardItemInfo> mark_items;

    public ScoreStandardInfo() {
    }

    public String getMax_score() {
        return max_score;
    }

    public void setMax_score(String max_score) {
        this.max_score = max_score;
    }

    public String getStandard_code() {
        return standard_code;
    }

    public void setStandard_code(String standard_code) {
        this.standard_code = standard_code;
    }

    public String getPaper_id() {
        return paper_id;
    }

    public void setPaper_id(String paper_id) {
        this.paper_id = paper_id;
    }

    public List<ScoreStandardItemInfo> getMark_items() {
        return mark_items;
    }

    /**
     * Stores the caller's list reference as is; it is null when the JSON has no mark_items key.
     */
    public void setMark_items(List<ScoreStandardItemInfo> mark_items) {
        this.mark_items = mark_items;
    }
}
